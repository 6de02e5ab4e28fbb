/*
 * Builds the location part of a request as a map with the keys "adcode", "lng" and "lat". It picks
 * the first usable source in order: the live static location held by LocationRepository, then a
 * JSON snapshot cached in AppSettings, then fixed fallback values. Each call returns a fresh map,
 * so callers may add keys to it.
 */
package anda.travel.passenger.data.params;

import anda.travel.passenger.data.entity.UserLocationEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.utils.AppSettings;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserLocationParams {

    AppSettings mSP;

    @Inject
    public UserLocationParams(AppSettings sp) {
        mSP = sp;
    }

    public HashMap<String, Object> getLocParamsBuilder() {
        HashMap<String, Object> builder = new HashMap<>();
        // The live location is used only when it exists and has a non-empty adcode. A location
        // without an adcode falls through to the cache.
        if (LocationRepository.location != null && !TextUtils.isEmpty(LocationRepository.location.getAdCode())) {
            builder.put("adcode", LocationRepository.location.getAdCode());
            builder.put("lng", LocationRepository.location.getLongitude());
            builder.put("lat", LocationRepository.location.getLatitude());
        } else {
            // The cache is read on every call that misses the live location. Nothing here writes
            // to it.
            String lastLoc = mSP.getString("LAST_LOCTION_INFO");
            // Only null is checked before parsing. Whatever string is stored is handed to fastjson
            // as is.
            if (lastLoc != null) {
                UserLocationEntity cache = JSON.parseObject(lastLoc, UserLocationEntity.class);
                // A cache that parses to null or has no adcode is treated the same as having no
                // cache.
                if (cache == null || TextUtils.isEmpty(cache.getAdCode())) {
                    // The fallback branches put String values, while the other branches put
                    // whatever the getters return. Consumers should therefore not assume one value
                    // type for lng and lat.
                    builder.put("adcode", "340100");
                    builder.put("lng", "117.227308");
                    builder.put("lat", "31.82057");
                } else {
                    builder.put("adcode", cache.getAdCode());
                    builder.put("lng", cache.getLng());
                    builder.put("lat", cache.getLat());
                }
            } else {
                builder.put("adcode", "340100");
                builder.put("lng", "117.227308");
                builder.put("lat", "31.82057");
            }
        }
        return builder;
    }
}
