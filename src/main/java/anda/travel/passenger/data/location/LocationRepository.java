/*
 * Runs a single AMap location client in high-accuracy mode that reports every 2 seconds, and keeps
 * the latest successful fix in a static field shared by every caller. Each successful fix that has
 * an area code is also saved as JSON in app settings. Every successful fix is then pushed to a
 * PublishSubject, so callers still waiting for a first fix receive it. Geocoding, POI search and
 * drive-route search are wrapped in Observable.fromCallable, so the blocking AMap calls run only
 * on subscription and on whichever scheduler the caller chooses.
 */
package anda.travel.passenger.data.location;

import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.UserLocationEntity;
import anda.travel.passenger.util.AddressUtils;
import anda.travel.utils.AppSettings;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 定位与高德搜索：持续定位（每2秒），保存最近一次定位结果；逆地理编码、POI搜索、驾车路线规划
 */
@Singleton
public class LocationRepository {

    /**
     * 最近一次定位成功的结果
     */
    public static AMapLocation location;

    /**
     * Set by field injection after the constructor has run; onLocationChanged uses it to save each
     * fix that has an area code.
     */
    @Inject
    AppSettings appSettings;

    private final Context context;
    private final AMapLocationClient locationClient;
    /**
     * A PublishSubject emits only the fixes that arrive after a caller subscribes, so
     * getCurrentLocation returns the cached fix first when one exists.
     */
    private final PublishSubject<AMapLocation> locationSubject = PublishSubject.create();

    @Inject
    public LocationRepository(Context context) {
        this.context = context;
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The client keeps reporting every 2000 ms. setNeedAddress(true) makes each fix carry
        // address fields, such as the area code read in onLocationChanged.
        option.setInterval(2000);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this::onLocationChanged);
        // Location updates start inside the constructor, so building this singleton is what begins
        // them.
        locationClient.startLocation();
    }

    private void onLocationChanged(AMapLocation aMapLocation) {
        // A non-zero error code marks a failed fix. It is dropped here, so neither the cached
        // location nor any subscriber sees it.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        location = aMapLocation;
        // 有区域编码时记下这次的位置，未定位时请求参数取它
        if (!TextUtils.isEmpty(aMapLocation.getAdCode())) {
            UserLocationEntity entity = new UserLocationEntity();
            entity.setAdCode(aMapLocation.getAdCode());
            entity.setLat(aMapLocation.getLatitude());
            entity.setLng(aMapLocation.getLongitude());
            // Each new fix that has an area code overwrites the previous JSON stored under this
            // key.
            appSettings.putString("LAST_LOCTION_INFO", JSON.toJSONString(entity));
        }
        // The fix is emitted last, after the cache and settings are updated, so a subscriber that
        // reads location gets this same fix.
        locationSubject.onNext(aMapLocation);
    }

    /**
     * 当前位置：已定位时直接返回，否则等待下一次定位成功
     */
    public Observable<AMapLocation> getCurrentLocation() {
        // Once any fix has arrived, the cached fix is returned at once, however old it is. Before
        // that, take(1) waits for the next successful fix and completes after it.
        if (location != null) {
            return Observable.just(location);
        }
        return locationSubject.take(1);
    }

    /**
     * 最近一次定位成功的结果，未定位时为 null
     */
    public AMapLocation getLocation() {
        return location;
    }

    /**
     * 逆地理编码：经纬度转地址
     */
    public Observable<AddressEntity> getAddress(LatLng latLng) {
        // Runs lazily: the blocking geocode call happens on subscription, and any exception it
        // throws reaches the subscriber's onError.
        return Observable.fromCallable(() -> {
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                    200, GeocodeSearch.AMAP);
            return AddressUtils.toAddressEntity(new GeocodeSearch(context).getFromLocation(query));
        });
    }

    /**
     * 按关键字在城市内搜索地点
     */
    public Observable<List<AddressEntity>> searchAddresses(String keyword, String city) {
        return Observable.fromCallable(() -> {
            // The empty category string applies no type filter, and city narrows the search; the
            // overload below passes an empty city.
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
            return toAddresses(new PoiSearch(context, query).searchPOI());
        });
    }

    /**
     * 按关键字搜索地点
     */
    public Observable<List<AddressEntity>> searchAddresses(String keyword) {
        // Runs the same search with the city set to an empty string.
        return searchAddresses(keyword, "");
    }

    /**
     * 搜索周边地点
     */
    public Observable<List<AddressEntity>> searchAround(LatLng latLng) {
        return Observable.fromCallable(() -> {
            // There is no keyword; the type string names four POI categories joined by '|'.
            PoiSearch.Query query = new PoiSearch.Query("", "商务住宅|公司企业|交通设施服务|地名地址信息", "");
            PoiSearch poiSearch = new PoiSearch(context, query);
            // Limits the results to a 1000-metre circle around latLng.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));
            return toAddresses(poiSearch.searchPOI());
        });
    }

    /**
     * Maps POI results to AddressEntity in order. A null result or a null POI list gives an empty
     * list, never null.
     */
    private static List<AddressEntity> toAddresses(PoiResult result) {
        List<AddressEntity> addresses = new ArrayList<>();
        if (result != null && result.getPois() != null) {
            for (PoiItem item : result.getPois()) {
                addresses.add(AddressUtils.toAddressEntity(item));
            }
        }
        return addresses;
    }

    /**
     * 驾车路线规划
     */
    public Observable<DriveRouteResult> searchRoute(LatLonPoint from, LatLonPoint to) {
        return searchDriveRoute(from, to, null);
    }

    /**
     * 驾车路线规划，途经 startPoi（可为空）
     */
    public Observable<DriveRouteResult> searchDriveRoute(LatLonPoint start, LatLonPoint end, LatLonPoint startPoi) {
        return Observable.fromCallable(() -> {
            // With no startPoi the waypoint list is null, so the route runs straight from start to
            // end; otherwise that one point becomes a waypoint.
            List<LatLonPoint> passedBy = startPoi == null ? null : Collections.singletonList(startPoi);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    new RouteSearch.FromAndTo(start, end), RouteSearch.DrivingDefault, passedBy, null, "");
            // calculateDriveRoute blocks and throws on failure, and fromCallable turns that into
            // onError.
            return new RouteSearch(context).calculateDriveRoute(query);
        });
    }
}
