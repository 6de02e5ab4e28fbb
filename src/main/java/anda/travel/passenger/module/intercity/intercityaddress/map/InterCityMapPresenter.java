/*
 * Drives the map address picker: it turns a picked map position into an address, loads the current
 * location and the logged-in passenger, and applies addresses that arrive as events. Each load
 * runs through RxSchedulers and reports back through the view, and searchAddress and loadPassenger
 * keep their subscriptions in the base class's disposables. onStart registers on the default
 * EventBus and, when a token exists, loads the passenger; onStop unregisters.
 */
package anda.travel.passenger.module.intercity.intercityaddress.map;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.common.PassengerConstants;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.ResultEvent;
import anda.travel.utils.AppSettings;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class InterCityMapPresenter extends BasePresenter implements InterCityMapContract.Presenter {
    /**
     * Set by field injection after the constructor returns, so it is null inside the constructor
     * and first usable from onStart on.
     */
    @Inject
    AppSettings userSession;
    private InterCityMapContract.View2 view;
    private LocationRepository addressDataSource;
    private final PassengerRepository passengerDataSource;

    @Inject
    public InterCityMapPresenter(InterCityMapContract.View2 view,
                              LocationRepository addressDataSource,
                              PassengerRepository passengerDataSource){
        this.view = view;
        this.addressDataSource = addressDataSource;
        this.passengerDataSource = passengerDataSource;
    }
    @Override
    public void searchAddress(LatLng location) {
        // A null position is ignored and no error is shown.
        if (location != null) {
            disposables.add(addressDataSource
                    .getAddress(location)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::showAddress, this::showError));
        }
    }

    private void showAddress(AddressEntity address) {
        view.showAddress(address);
    }

    private void showError(Throwable throwable) {
        // Failures show the search_address_error string through the base class helper, not the raw
        // exception.
        showErrorRes(throwable, R.string.search_address_error, view);
    }


    /**
     * 定位当前位置
     */
    public void loadCurrentLocation() {
        // Errors here are only printed; the view is not told.
        addressDataSource
                .getCurrentLocation()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showLocation,
                        Throwable::printStackTrace);
    }

    /**
     * 回调得到定位位置
     *
     * @param location 定位回调
     */
    private void showLocation(AMapLocation location) {
        view.showLocation(location);
    }

    /**
     * 获取乘客信息
     */
    public void loadPassenger() {
        // switchIfEmpty turns an empty result, meaning no current passenger, into an error that is
        // only printed, so the view then receives nothing.
        disposables.add(passengerDataSource
                .getCurrentPassenger()
                .compose(RxSchedulers.applySchedulers())
                .switchIfEmpty(Observable.error(new Throwable("No user information")))
                .subscribe(this::showPassenger,
                        Throwable::printStackTrace));
    }
    private void showPassenger(PassengerEntity passenger) {
        view.showPassenger(passenger);
    }

    @Override
    public void onStart() {
        // EventBus throws when the same subscriber registers twice, so each onStart needs an
        // onStop before the next one.
        EventBus.getDefault().register(this);
        String token = RetrofitRequestTool.getToken(userSession);
        // TextUtils.isEmpty treats null and an empty string alike, so without a token the
        // passenger is never requested.
        if (!TextUtils.isEmpty(token)) {
            loadPassenger();
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * ThreadMode.MAIN delivers the event on the Android main thread, so the view calls below run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterCityMapEvent(ResultEvent event) {
        // Only INTERCITY_REQUEST_3565 is handled and other codes are ignored; for that code, data
        // must be an AddressEntity or the cast throws ClassCastException.
        switch (event.code){
            case PassengerConstants.INTERCITY_REQUEST_3565:
                AddressEntity entity =  (AddressEntity) event.data;
                if(entity != null){
                    // Shows the address, then moves the map to its coordinates; a null entity
                    // changes nothing.
                    view.showAddress(entity);
                    view.moveTo(entity.getLatlng());
                }
                break;
        }
    }
}
