/*
 * Contract between the bus home screen and its presenter. The presenter fetches city lists, where
 * type 1 means origin and 2 destination, and sends results back through the view methods: the list
 * to pick from, the loaded list with the current location, and the origin city matched for the
 * user.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.BusCityEntity;

import com.amap.api.location.AMapLocation;

import java.util.List;

public interface BusTransportContract {
    interface View2 extends LoadingView<Presenter> {

        void showCityList(int type, List<BusCityEntity> cities);

        void setOriginCity(BusCityEntity currentCity);

        void onCitiesLoaded(List<BusCityEntity> cities, AMapLocation aMapLocation);
    }

    interface Presenter extends Callback {
        void fetchCities(int orginCity,String city);

        void fetchCachedCities(int destCity,String city);

    }
}
