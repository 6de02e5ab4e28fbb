/*
 * Pairs the city picker's presenter and view: the view asks the presenter to load or select
 * cities, and the presenter answers through showCities and onAddressConfirmed.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
public interface SelectCityContract {
    interface SelectCityPresenter extends Callback {
        void loadCities();

        /**
         * addressType is the number the fragment passes: 1 for airport place types, 2 for station
         * place types.
         */
        void selectCity(int addressType, CityEntity city);
    }

    interface SelectCityView extends LoadingView<SelectCityPresenter> {

        void showCities(List<CityEntity> cities);

        void onAddressConfirmed(BusinessEntity businessEntity, CityEntity city,ArrayList<AirportEntity> airportEntity);


    }
}
