// Stand-in for the address part of AMap's location service (see AmapPlaces): AMap fills a fix's
// adcode, city, district and address from its own servers, which can't be had here; this shadow
// gives them from the fix's coordinates, as the reverse-geocoding stand-in does. Values the fix
// already holds are kept.
package anda.travel.amapstandin;

import com.amap.api.location.AMapLocation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(AMapLocation.class)
public class ShadowAMapLocation {

    @RealObject
    private AMapLocation real;

    private String[] city() {
        return AmapPlaces.nearestCity(real.getLatitude(), real.getLongitude());
    }

    private String held(String getter) {
        return Shadow.directlyOn(real, AMapLocation.class, getter, new ClassParameter[0]);
    }

    private String orElse(String getter, String value) {
        String own = held(getter);
        return own == null || own.isEmpty() ? value : own;
    }

    @Implementation
    protected String getAdCode() {
        return orElse("getAdCode", city()[0]);
    }

    @Implementation
    protected String getCity() {
        return orElse("getCity", city()[1]);
    }

    @Implementation
    protected String getDistrict() {
        return orElse("getDistrict", city()[2]);
    }

    @Implementation
    protected String getProvince() {
        return orElse("getProvince", city()[3]);
    }

    @Implementation
    protected String getPoiName() {
        return orElse("getPoiName", ShadowGeocodeSearch.building(real.getLatitude(), real.getLongitude()));
    }

    @Implementation
    protected String getAddress() {
        String[] city = city();
        return orElse("getAddress", city[3] + city[1] + city[2] + ShadowGeocodeSearch.building(real.getLatitude(), real.getLongitude()));
    }
}
