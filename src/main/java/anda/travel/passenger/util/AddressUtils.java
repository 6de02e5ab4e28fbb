/*
 * Converts AMap location and search results into the app's AddressEntity and LatLng types.
 * stripRegionPrefix removes the province, city and district text from a location's address. The
 * two toAddressEntity overloads map a POI search item or a reverse-geocode result field by field,
 * and toLatLng copies a fix's coordinates. Everything is static, and the private constructor
 * blocks instances.
 */
package anda.travel.passenger.util;

import anda.travel.passenger.data.entity.AddressEntity;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;

/**
 * 高德地图地址转换工具类
 *
 */
public class AddressUtils {

    private AddressUtils() {}

    /**
     * 从AMapLocation 取出去掉省、市、区后的地址
     *
     */
    public static String stripRegionPrefix(AMapLocation aMapLocation) {
        // Only the location itself is null-checked; the address and region strings from it are
        // used as they are.
        if (aMapLocation == null) {
            throw new IllegalArgumentException("参数不能为空");
        }
        String address = aMapLocation.getAddress();
        // replace removes every occurrence of each part. For example, "ProvinceCityDistrictRoad 1"
        // becomes "Road 1". When the province and city names are equal, the second replace finds
        // nothing left to remove.
        address = address.replace(aMapLocation.getProvince(), "")
                .replace(aMapLocation.getCity(), "")
                .replace(aMapLocation.getDistrict(), "");
        return address;
    }


    /**
     * Copies POI fields one to one. The snippet becomes the address, the ad-area name becomes the
     * district, and getLatLonPoint() must be non-null.
     */
    public static AddressEntity toAddressEntity(PoiItem poiItem) {
        AddressEntity addressEntity = new AddressEntity();
        addressEntity.setAddressTitle(poiItem.getTitle());
        addressEntity.setAddress(poiItem.getSnippet());
        addressEntity.setProvince(poiItem.getProvinceName());
        addressEntity.setCity(poiItem.getCityName());
        addressEntity.setDistrict(poiItem.getAdName());
        addressEntity.setLat(poiItem.getLatLonPoint().getLatitude());
        addressEntity.setLng(poiItem.getLatLonPoint().getLongitude());
        addressEntity.setAdCode(poiItem.getAdCode());
        addressEntity.setPoiId(poiItem.getPoiId());
        return addressEntity;
    }

    public static AddressEntity toAddressEntity(RegeocodeAddress address) {
        AddressEntity addressEntity = new AddressEntity();
        String addressTitle;
        // Without a building name, the title drops province, city, district and township from the
        // formatted address. The stored address drops only province and city, so it keeps the
        // district and township.
        if (TextUtils.isEmpty(address.getBuilding())) {

            // replaceFirst treats its first argument as a regular expression and removes only the
            // first match. An empty township becomes an empty pattern, which matches at the start
            // and removes nothing.
            addressTitle = address.getFormatAddress().replaceFirst(address.getProvince(), "")
                    .replaceFirst(address.getCity(), "")
                    .replaceFirst(address.getDistrict(), "")
                    .replaceFirst(TextUtils.isEmpty(address.getTownship()) ? "" : address.getTownship(), "");

            addressEntity.setAddress(address.getFormatAddress().replaceFirst(address.getProvince(), "")
                    .replaceFirst(address.getCity(), ""));

        } else {
            // When a building is present, the title and the address are both the building name.
            addressTitle = address.getBuilding();
            addressEntity.setAddress(address.getBuilding());
        }
        addressEntity.setAddressTitle(addressTitle);
        addressEntity.setProvince(address.getProvince());
        // An empty city falls back to the province name.
        addressEntity.setCity(TextUtils.isEmpty(address.getCity()) ? address.getProvince() : address.getCity());
        addressEntity.setDistrict(address.getDistrict());
        // Coordinates come from the first nearby POI, so the result needs a non-empty POI list; an
        // empty list throws IndexOutOfBoundsException.
        addressEntity.setLat(address.getPois().get(0).getLatLonPoint().getLatitude());
        addressEntity.setLng(address.getPois().get(0).getLatLonPoint().getLongitude());
        addressEntity.setAdCode(address.getAdCode());
        return addressEntity;
    }

    /**
     * 转换成 AMap 的 LatLng
     */
    public static LatLng toLatLng(AMapLocation location) {
        // A direct copy of latitude and longitude; a null location throws.
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
