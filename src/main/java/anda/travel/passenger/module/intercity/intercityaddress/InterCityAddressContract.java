/*
 * Declares the MVP pair for intercity address search: the fragment implements View2, and the
 * presenter receives search, choice and city-saving calls from it.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.module.vo.AddressVO;

import java.util.List;

public interface InterCityAddressContract {

    interface View2 extends LoadingView {
        /**
         * Receives the result list; the fragment treats null and empty alike and shows an
         * empty-state text.
         */
        void showAddresses(List<AddressVO> addresses);

        /**
         * Returns true when the back press was consumed.
         */
        boolean handleBackPressed();
    }

    interface Presenter extends Callback {

        /***
         * 搜索地址列表
         */
        void searchAddress(String keyword);

        void chooseAddress(PlaceType type, AddressVO address);

        void updateLocation(String keyword, String currentCity);

        void saveLocation(String city, String address);

        /**
         * 保存下用户选择的起点所在城市。
         */
        void saveOrigin(String city);

        /**
         * 保存下用户选择的终点所在城市
         */
        void saveDestination(String city);
    }

}
