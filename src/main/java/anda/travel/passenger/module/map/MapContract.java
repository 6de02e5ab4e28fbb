/*
 * Defines the two sides of the map screen. The Presenter receives lifecycle calls, centre updates,
 * route drawing and location-marker requests. The View is asked to draw markers, cars, routes,
 * areas and popups, and to show status, progress, loading and messages. Presenter extends
 * Callback, and View is a LoadingView parameterised with this Presenter.
 */
package anda.travel.passenger.module.map;

import anda.travel.passenger.ALS.bean.ALSSyncData;
import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.RealPointLibEntity;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.DriverCarVO;
import anda.travel.passenger.module.vo.LocationVO;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;

import java.util.List;

public interface MapContract {

    interface Presenter extends Callback {
        //地图中心
        void showCenter(LatLng latLng);

        void drawRoute(LatLonPoint startPoint, LatLonPoint endPoint, LatLonPoint point, boolean carAnimal);

        void requestMyLocationMarker();

        /**
         * onCreate and onDestroy let the view forward its lifecycle to the presenter.
         */
        void onDestroy();

        void onCreate();
    }

    interface View extends LoadingView<Presenter> {
        //添加定位的Marker
        Marker addLocationMarker(LocationVO locationVO, boolean flag);
        //更新当前状态
        void updateStatus(int status);
        //更新时间进度条
        void updateProgress(int maxDuration, int remainDuration, boolean immediate);

        void updateAlsData(ALSSyncData alsSyncData);
        //显示跨城的区域
        void showInterCityArea(InterCityAreaEntity nowArea, InterCityAreaEntity targetArea);

        void showPopup(MapStatus mapStatus);

        void showCar(CarVO carVO);

        void showDriverCar(DriverCarVO driverCarVO);
        //展示车
        void showDriverCarAt(DriverCarVO driverCarVO, LatLng latLng);

        void showDriverRoute(DriverCarVO driverCarVO, LatLng from, LatLng to);

        void setLocationType(LocationVO.LocationVOType locationVOType);
        //显示出发点和目的地
        void showOriginDestination(LocationVO arise, LocationVO destination);
        //当前中心
        void moveCamera(LatLng latLng, boolean needZoom);
        //展示路径
        void showDriveRoute(DriveRouteResult result, boolean overview);

        void showCars(List<CarVO> carVOList);

        void showRealPoints(List<RealPointLibEntity> realPointLibEntityList, LocationVO arise, LocationVO destination);

        void showLoading(boolean isShowLoad);

        void clearMap();
        //移除车
        void removeCar(CarVO carVO);

        void removeCar(String carId);

        void planRoute(LocationVO arise,LocationVO destination);

        void showMessage(String msg);

        void startTimer();

        void showTip(String addressTip);

        void setNailVisible(boolean visible);

        void hideBubble();

        void resetMap();

        /**
         * Registering and unregistering are separate calls, so whoever registers the receiver also
         * needs to unregister it.
         */
        void registerNetworkReceiver();

        void unregisterNetworkReceiver();
        //刷新
        void refreshCars();

        void hideLoading();

        void cancelOrder();
    }
}
