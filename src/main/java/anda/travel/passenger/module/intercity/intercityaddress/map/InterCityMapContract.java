/*
 * Pairs the presenter and view roles of the map address picker. The view shows location, address
 * and passenger data and moves the map, while the presenter turns a map position into an address
 * and follows the host's start and stop lifecycle.
 */
package anda.travel.passenger.module.intercity.intercityaddress.map;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.PassengerEntity;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

/**
 * 跨城地址地图选点
 */
public interface InterCityMapContract {

    /**
     * onStart and onStop are expected in matching pairs, since the implementation registers with
     * an event bus in one and unregisters in the other.
     */
    interface Presenter extends Callback {
        /**
         * onStart()回调
         */
        void onStart();
        /**
         * onStop()回调
         */
        void onStop();
        /**
         * 搜索地址（逆地址编码）
         *
         * @param latLng 位置经纬度
         */
        void searchAddress(LatLng latLng);
    }

    interface View2 extends LoadingView {
        /**
         * 显示当前定位位置
         *
         * @param location location
         */
        void showLocation(AMapLocation location);
        /**
         * 移动到用户选择的位置
         *
         * @param latLng 要移动到的位置
         */
        void moveTo(LatLng latLng);

        /**
         * 显示解析得到的地址
         *
         * @param address 解析后的选点地址
         */
        void showAddress(AddressEntity address);
        /**
         * 显示用户先关信息
         *
         * @param passenger 乘客信息
         */
        void showPassenger(PassengerEntity passenger);

    }

}
