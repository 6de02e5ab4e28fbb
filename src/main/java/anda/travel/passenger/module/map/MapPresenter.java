/*
 * Drives the map view from two sources: NotifyEvent messages on the default EventBus and Rx
 * queries to three repositories. onCreate registers the presenter and onDestroy unregisters it. In
 * between, onMapEvent receives each event on the main thread, picks a case by its integer code,
 * and casts data, extra and extra2 to the types the matching view method takes. Repository results
 * go through RxSchedulers, are kept in the inherited disposables and are passed to the view.
 * Failures show the network error string, except in the passenger lookup, which registers a
 * network receiver instead. Event 101 stores the camera center that hideLoadingView later reads
 * back to reposition the camera.
 */
package anda.travel.passenger.module.map;

import anda.travel.passenger.ALS.bean.ALSSyncData;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.NotifyEvent;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.DriverCarVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class MapPresenter extends BasePresenter implements MapContract.Presenter {

    /**
     * Last driver car delivered by event 110, 120 or 272; each of those cases overwrites it before
     * handing it to the view.
     */
    private DriverCarVO driverCar;
    private MapContract.View view;
    /**
     * Stores and returns the camera center: written in case 101 of onMapEvent and read in
     * hideLoadingView.
     */
    private AddressRepositoryImpl locationRepo;
    private PassengerRepository userRepo;
    /**
     * Used in this class only for the driving route search in drawRoute.
     */
    private LocationRepository areaRepo;

    @Inject
    public MapPresenter(MapContract.View view, AddressRepositoryImpl locationRepo, PassengerRepository userRepo, LocationRepository areaRepo) {
        this.view = view;
        this.locationRepo = locationRepo;
        this.userRepo = userRepo;
        this.areaRepo = areaRepo;
    }

    /**
     * Reads the saved camera center and moves the camera there with the flag false, and does
     * nothing unless the inherited active flag is set; a failed read shows the network error
     * string.
     */
    @Override
    public void hideLoadingView() {
        if (active) {
            disposables.add(locationRepo.getCameraCenter()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(MapPresenter.this::moveCamera, MapPresenter.this::showLocationError));
        }
    }

    private void moveCamera(LatLng location) {
        view.moveCamera(location, false);
    }

    private void showLocationError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    /**
     * Runs on the main thread so view methods can be called directly, and only receives events
     * while registered between onCreate and onDestroy. Each code expects fixed payload types, so a
     * payload of another type throws ClassCastException; codes with no case are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(NotifyEvent event) {
        switch (event.code) {
            case 111:
                CarVO carCar = (CarVO) event.data;
                view.showCar(carCar);
                break;
            case 110:
                this.driverCar = (DriverCarVO) event.data;
                view.showDriverCarAt(driverCar, (LatLng) event.extra);
                break;
            case 120:
                this.driverCar = (DriverCarVO) event.data;
                view.showDriverCar(driverCar);
                break;
            case 105:
                // data must be a non-null Boolean, because the cast unboxes it and null would
                // throw NullPointerException.
                boolean visible = (Boolean) event.data;
                view.showLoading(visible);
                break;
            case 106:
                LocationVO fromLocation = (LocationVO) event.data;
                LocationVO toLocation = (LocationVO) event.extra;
                view.showOriginDestination(fromLocation, toLocation);
                break;
            case 115:
                view.resetMap();
                break;
            case 1022:
                // Cases 1022 and 102 pass the same two integers and differ only in the last flag,
                // true here.
                int startAt = (Integer) event.data;
                int progress = (Integer) event.extra;
                view.updateProgress(startAt, progress, true);
                break;
            case 102:
                // Reuses startAt and progress declared under case 1022, since the whole switch
                // shares one scope; they must be assigned here because jumping straight to this
                // case skips their initialisation.
                startAt = (Integer) event.data;
                progress = (Integer) event.extra;
                view.updateProgress(startAt, progress, false);
                break;
            case 200:
                // Undoes the registerNetworkReceiver call made by showUserError.
                view.unregisterNetworkReceiver();
                break;
            case 201:
                view.refreshCars();
                break;
            case 107:
                view.startTimer();
                break;
            case 108:
                LocationVO startLocation = (LocationVO) event.data;
                LocationVO endLocation = (LocationVO) event.extra;
                view.planRoute(startLocation, endLocation);
                break;
            case 109:
                view.hideBubble();
                break;
            case 272://司机行驶路线
                // Stores the driver car, then draws its route from extra to extra2.
                this.driverCar = (DriverCarVO) event.data;
                LatLng start = (LatLng) event.extra;
                LatLng end = (LatLng) event.extra2;
                view.showDriverRoute(driverCar, start, end);
                break;
            case 103:
                LocationVO location = (LocationVO) event.data;
                // extra is optional: null counts as false, otherwise it must be a Boolean.
                view.addLocationMarker(location, event.extra != null && (boolean) event.extra);
                break;
            case 101:
                LatLng cameraCenter = (LatLng) event.data;
                // Saved before moving so hideLoadingView can later restore this center; extra must
                // be a non-null Boolean because it is unboxed.
                locationRepo.saveCameraCenter(cameraCenter);
                view.moveCamera(cameraCenter, (boolean) event.extra);
                break;
            case 113:
                view.showMessage((String) event.data);
                break;
            case 112:
                CarVO removingCar = (CarVO) event.data;
                view.removeCar(removingCar);
                break;
            case 114:
                List<CarVO> cars = (List<CarVO>) event.data;
                // A null list is skipped, but an empty list still reaches showCars.
                if (cars != null) view.showCars(cars);
                break;
            case 999:
                // Both areas are required, and if either is missing nothing is shown; return acts
                // like break here because nothing follows the switch.
                if (event.data == null || event.extra == null) return;
                InterCityAreaEntity fromArea = (InterCityAreaEntity) event.data;
                InterCityAreaEntity toArea = (InterCityAreaEntity) event.extra;
                view.showInterCityArea(fromArea, toArea);
                break;
            case 666:
                MapStatus status = (MapStatus) event.data;
                view.showPopup(status);
                break;
            case 104:
                LocationVO.LocationVOType type = (LocationVO.LocationVOType) event.data;
                view.setLocationType(type);
                break;
            case 1001:
                // Clears the map only for a null payload, so a non-null payload such as the LatLng
                // posted by showCenter does nothing in this case.
                if (event.data == null) view.clearMap();
                break;
            case 9009:
                ALSSyncData alsData = (ALSSyncData) event.data;
                view.updateAlsData(alsData);
                break;
            case 500:
                int state = (Integer) event.data;
                view.updateStatus(state);
                break;
            case 888:
                view.cancelOrder();
                break;
            case 555:
                view.hideLoading();
                break;
            case 777:
                List points = (List) event.data;
                view.showRealPoints(points, (LocationVO) event.extra, (LocationVO) event.extra2);
                break;
            case 501:
                boolean isVisible = (Boolean) event.data;
                view.setNailVisible(isVisible);
                break;
        }
    }

    /**
     * Posts code 1001 on the default EventBus, so every registered subscriber, including this
     * presenter's onMapEvent, receives it on the main thread.
     */
    @Override
    public void showCenter(LatLng location) {
        EventBus.getDefault().post(new NotifyEvent(1001, location));
    }

    /**
     * Searches a driving route from start to end, also passing startPoi to the search; needDraw
     * becomes the showAll argument of view.showDriveRoute, and errors show the network error
     * string.
     */
    @Override
    public void drawRoute(LatLonPoint start, LatLonPoint end, LatLonPoint startPoi, boolean needDraw) {
        disposables.add(areaRepo
                .searchDriveRoute(start, end, startPoi)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> showRoute(needDraw, result), this::showRouteError));
    }

    private void showRoute(boolean showAll, DriveRouteResult result) {
        view.showDriveRoute(result, showAll);
    }

    private void showRouteError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    /**
     * Fetches the current passenger; switchIfEmpty turns an empty result into an error, so both a
     * missing passenger and a failed query end in showUserError, while a found passenger's avatar
     * goes to view.showTip.
     */
    @Override
    public void requestMyLocationMarker() {
        disposables.add(userRepo.getCurrentPassenger()
                .compose(RxSchedulers.applySchedulers())
                .switchIfEmpty(Observable.error(new Throwable("No user information")))
                .subscribe(MapPresenter.this::showHeader, MapPresenter.this::showUserError));
    }

    /**
     * Ignores the error's details and only has the view register its network receiver; event 200
     * unregisters it.
     */
    private void showUserError(Throwable error) {
        view.registerNetworkReceiver();
    }

    /**
     * Pairs with onCreate; after this, onMapEvent stops receiving events.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate() {
        // Must run before any events are expected; registering the same instance twice without
        // onDestroy in between makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    //头部信息
    private void showHeader(PassengerEntity user) {
        // user is the item emitted by getCurrentPassenger; only its avatar is passed on.
        Logger.d("dev-->", "MapPresenter#showHeader(): ");
        view.showTip(user.getAvatar());
    }
}
