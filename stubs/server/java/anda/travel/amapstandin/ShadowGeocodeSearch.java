// Stand-in for AMap's reverse geocoding (see AmapPlaces): the address of a point is its
// nearest known city and district, the point itself standing for the building.
package anda.travel.amapstandin;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

@Implements(GeocodeSearch.class)
public class ShadowGeocodeSearch {

    private GeocodeSearch.OnGeocodeSearchListener listener;

    @Implementation
    protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        return address(query.getPoint());
    }

    @Implementation
    protected void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = new RegeocodeResult(query, address(query.getPoint()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // Always reports 1000, AMap's success code, and answers from local data. AMap's
                // search goes over the network and can report failure codes, and its synchronous
                // getFromLocation can throw AMapException.
                listener.onRegeocodeSearched(result, 1000);
            }
        });
    }

    /** The name the stand-in gives the building at a point: its district and coordinates */
    static String building(double lat, double lng) {
        String[] city = AmapPlaces.nearestCity(lat, lng);
        return String.format(Locale.US, "%s(%.4f,%.4f)", city[2], lat, lng);
    }

    static RegeocodeAddress address(LatLonPoint point) {
        String[] city = AmapPlaces.nearestCity(point.getLatitude(), point.getLongitude());
        String building = building(point.getLatitude(), point.getLongitude());
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(city[3]);
        address.setCity(city[1]);
        address.setDistrict(city[2]);
        address.setAdCode(city[0]);
        address.setTownship("");
        address.setBuilding(building);
        address.setFormatAddress(city[3] + city[1] + city[2] + building);
        PoiItem poi = new PoiItem("", point, building, city[2]);
        poi.setCityName(city[1]);
        poi.setAdCode(city[0]);
        address.setPois(new ArrayList<>(Collections.singletonList(poi)));
        return address;
    }
}
