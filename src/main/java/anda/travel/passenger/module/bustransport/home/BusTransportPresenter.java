/*
 * Presenter for the bus home screen. It fetches city lists from the bus repository, with a loading
 * indicator for the pickers or quietly at startup. After the quiet fetch, it matches the saved
 * pickup address against the list to preset the origin city. Results and errors go back to the
 * view through the contract methods.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.bus.BusRepositoryImpl;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class BusTransportPresenter extends BasePresenter implements BusTransportContract.Presenter {


    private BusTransportContract.View2 view;
    public LocationRepository locationRepository;
    private final BusRepositoryImpl busRepository;
    public final AddressRepositoryImpl dataManager;


    @Inject
    public BusTransportPresenter(BusTransportContract.View2 view, LocationRepository locationRepository,
                                 BusRepositoryImpl busRepository, AddressRepositoryImpl dataManager) {
        this.view = view;
        this.locationRepository = locationRepository;
        this.busRepository = busRepository;
        this.dataManager = dataManager;
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }


    /**
     * Works in two steps: it first checks whether a pickup address exists, then, only if one does,
     * reads it again and matches its city. With no address, the current origin is left alone.
     */
    public void loadCities(List<BusCityEntity> cities) {

        disposables.add(dataManager.getPickupAddress()
                .isEmpty()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(isEmpty -> onCurrentCityChecked(cities, isEmpty), Throwable::printStackTrace));
    }

    private void onCurrentCityChecked(List cities, Boolean isEmpty) {
        if (!isEmpty) {
            this.dataManager.getPickupAddress().map(AddressVO::createFrom).compose(RxSchedulers.applySchedulers())
                    .subscribe(addressVO -> this.matchCurrentCity(cities, addressVO), Throwable::printStackTrace);
        }
    }

    /**
     * Every city equal to the address city is passed to setOriginCity, so with duplicates the last
     * one wins; no match or missing input clears the origin. Example: list [X, Y] with address
     * city Y sets origin Y.
     */
    private void matchCurrentCity(List cities, AddressVO addressVO) {
        if (addressVO != null && cities != null) {
            boolean hasMatch = false;
            String currentCity = addressVO.getCity();

            for (BusCityEntity cityEntity : (List<BusCityEntity>) cities) {
                if (currentCity.equals(cityEntity.getCity())) {
                    hasMatch = true;
                    this.view.setOriginCity(cityEntity);
                }
            }

            if (!hasMatch) {
                this.view.setOriginCity((BusCityEntity) null);
            }
        } else {
            this.view.setOriginCity((BusCityEntity) null);
        }

    }


    /**
     * Shows loading when subscribed and hides it after success or error. The same type is passed
     * back so the view opens the matching picker.
     */
    @Override
    public void fetchCities(int type,String originCity) {
        disposables.add(busRepository.getBusCities(type,originCity)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(cities -> {
                    showCities(type,cities);
                }, this::onError2));
    }

    @Override
    public void hideLoadingView() {
    }

    private void showLoading() {
        view.showLoadingView2(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showCities(int type,List<BusCityEntity> cities) {
        view.showCityList(type,cities);
    }


    private void onError2(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }


    /**
     * Same request as fetchCities but with no loading indicator. On success it runs the pickup
     * match and hands the list and the current location to the view.
     */
    @Override
    public void fetchCachedCities(int type,String originCity) {
        disposables.add(busRepository.getBusCities(type,originCity)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onCitiesFetched, this::onError));
    }

    private void onCitiesFetched(List<BusCityEntity> cities) {
        loadCities(cities);
        view.onCitiesLoaded(cities, locationRepository.getLocation());
    }

    private void onError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }
}
