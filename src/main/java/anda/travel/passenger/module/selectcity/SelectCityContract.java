/*
 * Pairs the city picker's presenter and view. The presenter loads city lists and checks a chosen
 * city's businesses, and the view shows those lists or moves on once a business is found.
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;

import java.util.List;

public interface SelectCityContract {
    interface SelectCityPresenter extends Callback {
        void loadCities(int businessType);

        void selectCity(CityEntity city);

        void loadBuiltInCities();

        void loadHotCities();
    }

    interface SelectCityView extends LoadingView<SelectCityPresenter> {

        void showCities(List<CityEntity> cities);

        void showAllCities(List<CityEntity> cities);

        void onBusinessSelected(BusinessEntity businessEntity, CityEntity city);
    }
}
