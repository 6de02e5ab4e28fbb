/*
 * Drives the city picker. loadCities and loadHotCities fetch city lists from the address
 * repository and hand them to view.showCities, while loadBuiltInCities builds a list from a string
 * array for view.showAllCities. selectCity asks the passenger repository which businesses a city
 * has, then calls view.onBusinessSelected for matches or shows a toast otherwise. Each
 * subscription is added to disposables from BasePresenter, and failures while loading lists go to
 * showErrorRes with R.string.network_error.
 */
package anda.travel.passenger.module.selectcity;

import android.support.v4.app.Fragment;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.repository.PassengerRepository;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SelectCityPresenterImpl extends BasePresenter implements SelectCityContract.SelectCityPresenter {
    private AddressRepositoryImpl cityRepository;
    private final PassengerRepository businessRepository;
    private SelectCityContract.SelectCityView view;

    @Inject
    public SelectCityPresenterImpl(AddressRepositoryImpl cityRepository, SelectCityContract.SelectCityView view,
                                   PassengerRepository businessRepository) {
        this.cityRepository = cityRepository;
        this.view = view;
        this.businessRepository = businessRepository;
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    /**
     * businessType is passed straight to getCitiesByCode; the fragment calls this with 1 for its
     * origin-style place types.
     */
    @Override
    public void loadCities(int businessType) {
        disposables.add(cityRepository.getCitiesByCode(businessType)
                .compose(RxSchedulers.<List<CityEntity>>applySchedulers())
                .subscribe(this::deliverCities, this::onError2)

        );
    }

    private void deliverCities(List<CityEntity> o) {
        // Update UI
        this.view.showCities(o);
    }

    private void onError2(Throwable e) {
        this.showErrorRes(e, R.string.network_error, this.view);
    }

    @Override
    public void loadBuiltInCities() {

        List<CityEntity> cityEntityList = new ArrayList<>();
        // The cast requires the view to be a Fragment, which holds for SelectCityFragment; any
        // other SelectCityView implementation would throw ClassCastException here.
        List<String> cities = Arrays.asList(((Fragment)view).getResources().getStringArray(R.array.city_array));
        for (String city : cities) {
            // Only the name is set, so these entries reach the view with no adcode.
            CityEntity cityEntity = new CityEntity();
            cityEntity.setCityName(city);
            cityEntityList.add(cityEntity);
        }
        view.showAllCities(cityEntityList);
    }

    @Override
    public void selectCity(CityEntity city) {
        // A null city is ignored without any feedback.
        if (city != null) {
            // Loading is shown on subscribe and hidden after the stream completes or errors, so
            // the indicator clears on both outcomes; errors are only printed.
            disposables.add(
                    businessRepository.getBusinesses(city.getAdcode())
                            .compose(RxSchedulers.applySchedulers())
                            .doOnSubscribe(this::setLoading)
                            .doAfterTerminate(this::hideLoading)
                            .subscribe(businesses -> resolveBusiness(city, businesses), Throwable::printStackTrace));
        }
    }

    private void setLoading() {
        view.showLoadingView2(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void resolveBusiness(CityEntity city, List<BusinessEntity> businesses) {
        if (businesses != null && businesses.size() > 0) {
            boolean isOpen = false;
            for (BusinessEntity businessEntity : businesses) {
                // Every entry with this id calls openBusiness; isOpen only records that at least
                // one entry matched.
                if (businessEntity.getEntBusiUuid().equals("ENTBUSINESS100000000000000000003")) {
                    isOpen = true;
                    openBusiness(businessEntity, city);
                }
            }

            if (!isOpen) {
                ToastUtils.getInstance().showToast("当前城市未开通此业务");
            }
        } else {
            // A null or empty list gets the same toast as a list without the wanted id.
            ToastUtils.getInstance().showToast("当前城市未开通此业务");
        }
    }

    @Override
    public void loadHotCities() {
        // Follows the same path as loadCities but uses getCities(), with onError mirroring
        // onError2.
        disposables.add(cityRepository.getCities()
                .compose(RxSchedulers.<List<CityEntity>>applySchedulers())
                .subscribe(this::deliverHotCities, this::onError)

        );
    }

    private void deliverHotCities(List<CityEntity> o) {
        // Update UI
        this.view.showCities(o);
    }

    private void onError(Throwable e) {
        this.showErrorRes(e, R.string.network_error, this.view);
    }


    private void openBusiness(BusinessEntity businessEntity, CityEntity city){
        view.onBusinessSelected(businessEntity, city);
    }

    @Override
    public void hideLoadingView() {

    }
}
