/*
 * Drives the order-detail screen for a special-car order. It loads the order, turns its main and
 * sub status into a view state, map markers and routes through DriverMapNotifier, and starts or
 * stops two RxJava timers. handleOrder is the hub: startTimer fetches the order and passes it
 * there, and EventBus events (reload requests, driver position pushes, fare updates, pay results)
 * update the shared fields driverUuid, carVO, fare, subStatus and the share fields that later map
 * calls read. The remaining contract methods each wrap one repository request, usually toggle the
 * loading view around it, and hand the result to the view. registerBus must be called for the
 * @Subscribe handlers to receive anything.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.base.OnItemActionListener;
import anda.travel.network.RequestBean;
import anda.travel.network.RequestError;
import anda.travel.network.RequestParams;
import anda.travel.passenger.ALS.bean.ALSSyncData;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.config.CarType;
import anda.travel.passenger.data.driver.DriverMapNotifier;
import anda.travel.passenger.data.entity.BankcardRechargeResult;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.RealPointEntity;
import anda.travel.passenger.data.entity.RealPointLibEntity;
import anda.travel.passenger.data.entity.WaitEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.event.ErrorEvent;
import anda.travel.passenger.event.NotifyEvent;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.module.detail.OrderStatus;
import anda.travel.passenger.module.map.MapStatus;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.module.vo.WaitVO;
import anda.travel.passenger.service.socket.message.PushDriverPositionBean;
import anda.travel.utils.DeviceUtil;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscription;

public class SpecialDetailPresenter extends BasePresenter implements SpecialDetailContract.Presenter {
    private final LocationRepository locationRepository;

    private OrderRepository orderRepository;
    private FeedbackRepository feedbackRepository;
    private DriverMapNotifier driverMapNotifier;
    private final PassengerRepository passengerRepository;
    /**
     * Subscription of the 15-second interval that posts driver position requests; each
     * startOrderTimer call replaces it and stopOrderTimer ends it.
     */
    private Subscription orderTimer2;
    /**
     * Subscription of the one-second waiting tick; startWaitTimer leaves a live one in place
     * instead of starting a second.
     */
    private Subscription waitTimer;
    private String orderUuid;
    private String sessionUuid;
    /**
     * True between hideLoadingView and onCancel2; bank-card result events (code 1000) are ignored
     * while it is false.
     */
    private boolean resumed;
    /**
     * Uuid of the driver last seen in an order or a position push; null when the order has no
     * driver, which makes pushLocation post nothing.
     */
    private String driverUuid;
    private int mainStatus;
    private int subStatus;
    /**
     * Starts empty rather than null, and every comparison puts the literal first, so a missing
     * value just fails to match.
     */
    private String shareSubStatus = "";
    private int shareStatus;
    private int carpool;
    private OrderVO order;
    private CarVO carVO;
    /**
     * Waiting time drawn on the map; grows by 1000 on each one-second tick and is overwritten by
     * the server value every 15 ticks.
     */
    private int waitTime = 0;
    private double waitFare = 0;
    /**
     * Fare handed to the route display: the order's total fare when isDenominated is 2, otherwise
     * -999; position pushes, code 202 events and wait-fare results overwrite it later.
     */
    private double fare = 0;
    private SpecialDetailContract.View2 view;
    /**
     * Uuid of the last payment request; a PayEvent with code 2 looks up the recharge result for
     * this value.
     */
    private String payUuid;

    /**
     * Injected; it only stores the collaborators, so nothing loads until hideLoadingView or
     * startTimer runs.
     */
    @Inject
    public SpecialDetailPresenter(SpecialDetailContract.View2 view, DriverMapNotifier driverMapNotifier,
                           OrderRepository orderRepository, FeedbackRepository feedbackRepository,
                           PassengerRepository passengerRepository, LocationRepository locationRepository) {
        this.view = view;
        this.driverMapNotifier = driverMapNotifier;
        this.orderRepository = orderRepository;
        this.feedbackRepository = feedbackRepository;
        this.locationRepository = locationRepository;
        this.passengerRepository = passengerRepository;
    }


    // 设置订单 ID
    public void setOrderUuid(String uuid) {
        // Must be set before startTimer, since every order request and the code 1000 event filter
        // use this value.
        this.orderUuid = uuid;
    }

    /**
     * Sent with the order detail request together with orderUuid.
     */
    public void setSessionUuid(String uuid) {
        this.sessionUuid = uuid;
    }

    @Override
    public void hideLoadingView() {
        // Marks the screen active before loading, so bank-card results that arrive afterwards are
        // handled.
        resumed = true;
        startTimer();
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
        // Cleared after the base cancel, so later code 1000 events are dropped.
        resumed = false;
    }

    @Override
    public void startTimer() {
        // Clears the cached entry for this order before the detail request. Each call adds a new
        // subscription; it also runs on code 102 events and on successful code 1000 results.
        orderRepository.removeCachedOrder(orderUuid);

        // The order is converted to OrderVO before switching to the main thread, where handleOrder
        // runs; a failure shows the not-found message.
        disposables.add(orderRepository.getOrderDetail(sessionUuid, orderUuid)
                .map(OrderVO::createFrom)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::handleOrder, this::onOrderError)
        );
    }

    private void onOrderError(Throwable error) {
        showErrorRes(error, R.string.current_order_not_found_error, view);
    }

    private void handleOrder(OrderVO order) {
        // Kept so the socket handler can read origin, destination and carpool points between
        // reloads.
        this.order = order;

        // Example: isDenominated 2 with total fare 35.5 gives fare 35.5; null or any other value
        // gives -999, which the map calls then receive in place of a fare.
        if (this.order.getIsDenominated() != null && this.order.getIsDenominated() == 2) {
            fare = order.getTotalFare();
        } else {
            fare = -999;
        }
        // The share fields are copied before the map update, because position pushes later choose
        // routes from these copies.
        shareStatus = order.getShareStatus();
        shareSubStatus = order.getShareSubStatus();
        carpool = order.getCarpool();

        // For main status 20 each sub-status posts its MapStatus, sets ON_GOING and decides the
        // timers: 20100 starts none, 20200 starts the order timer, 20300 starts both, and 20400 or
        // 20500 keep only the order timer. Any other sub-status changes nothing here.
        if (order.getMainStatus() == 20) {
            switch (order.getSubStatus()) {
                case 20100:
                    EventBus.getDefault().post(new NotifyEvent(666, MapStatus.REPLIED));
                    view.showOrderDetail(OrderStatus.ON_GOING);
                    driverMapNotifier.setOrderStatus(OrderStatus.ON_GOING);
                    updateMyLocation(true);
                    break;
                case 20200:
                    EventBus.getDefault().post(new NotifyEvent(666, MapStatus.COME_OVER));
                    startOrderTimer();
                    view.showOrderDetail(OrderStatus.ON_GOING);
                    driverMapNotifier.setOrderStatus(OrderStatus.ON_GOING);
                    updateMyLocation(true);
                    break;
                case 20300:
                    EventBus.getDefault().post(new NotifyEvent(666, MapStatus.ARRIVED_ORIGIN));
                    startOrderTimer();
                    startWaitTimer();
                    view.showOrderDetail(OrderStatus.ON_GOING);
                    driverMapNotifier.setOrderStatus(OrderStatus.ON_GOING);
                    updateMyLocation(true);
                    break;
                case 20400:
                case 20500:
                    EventBus.getDefault().post(new NotifyEvent(666, MapStatus.ONGOING));
                    startOrderTimer();
                    stopWaitTimer();
                    view.showOrderDetail(OrderStatus.ON_GOING);
                    driverMapNotifier.setOrderStatus(OrderStatus.ON_GOING);
                    updateMyLocation(false);
                    break;
                default:
                    break;
            }
        } else if (order.getMainStatus() == 30 ||
                (order.getMainStatus() == 90 && order.getPayStatus() == 200)) {

            // Reached for main status 30, or 90 with pay status 200; this test comes before the
            // plain 90 branch, so main 90 with pay 100 shows CANCELED instead. Both timers stop
            // and the car and bubble are removed.
            stopOrderTimer();
            stopWaitTimer();
            view.showOrderDetail(OrderStatus.PAYING);
            EventBus.getDefault().post(new NotifyEvent(666, MapStatus.PAYING));
            driverMapNotifier.setOrderStatus(OrderStatus.PAYING);
            driverMapNotifier.removeCarAndBubble();
            updateMyLocation(false);
            // driverUuid here is still the value from the previous order, since it is refreshed
            // only further down.
            driverMapNotifier.postMessage(driverUuid);
        } else if (order.getMainStatus() == 40) {
            // Only the order timer stops here; a running waiting timer stops itself at its next
            // 15-tick check, because subStatus will no longer be 20300.
            stopOrderTimer();
            view.showOrderDetail(OrderStatus.COMPLETED);
            EventBus.getDefault().post(new NotifyEvent(666, MapStatus.COMPLETED));
            driverMapNotifier.setOrderStatus(OrderStatus.COMPLETED);
            driverMapNotifier.removeCarAndBubble();
            updateMyLocation(false);
            driverMapNotifier.postMessage(driverUuid);
        } else if (order.getMainStatus() == 90) {

            stopOrderTimer();
            stopWaitTimer();
            view.showOrderDetail(OrderStatus.CANCELED);
            EventBus.getDefault().post(new NotifyEvent(666, MapStatus.CANCELED));
            driverMapNotifier.setOrderStatus(OrderStatus.CANCELED);
            driverMapNotifier.removeCarAndBubble();
            updateMyLocation(false);
            driverMapNotifier.postMessage(driverUuid);
        }

        // Without a driver the uuid is cleared so pushLocation stops posting; carVO keeps its last
        // value.
        if (order.getDriver() == null || order.getDriver().getUuid() == null) {
            driverUuid = null;
        } else {
            // When the driver changed, the old uuid is posted to the notifier before it is
            // replaced.
            if (driverUuid != null && !driverUuid.equals(order.getDriver().getUuid())) {
                driverMapNotifier.postMessage(driverUuid);
                driverUuid = order.getDriver().getUuid();
                if (order.getDriver().getLatLng().latitude != 0.0 && order.getDriver().getLatLng().longitude != 0.0) {
                    carVO = new CarVO(order.getDriver().getLatLng(), CarType.SPECIAL, driverUuid);
                }
            }

            driverUuid = order.getDriver().getUuid();
            // A zero latitude or longitude keeps the previous carVO, so a position with a zero
            // coordinate is never used for the car.
            if (order.getDriver().getLatLng().latitude != 0.0 && order.getDriver().getLatLng().longitude != 0.0) {
                carVO = new CarVO(order.getDriver().getLatLng(), CarType.SPECIAL, driverUuid);
            }
        }
        // Runs before subStatus and mainStatus are updated, but it reads from the order argument,
        // so it sees the new values.
        updateMapMarkers(order);

        // Stored for the socket handler and the waiting tick, which both branch on subStatus.
        subStatus = order.getSubStatus();
        mainStatus = order.getMainStatus();

        view.showDriver(order.getDriver());
        view.showOrder(order);

        if (this.order.getDriver() != null) {
            // Posts the driver uuid under event code 9001 each time an order with a driver is
            // handled.
            EventBus.getDefault().post(new ErrorEvent(9001, this.order.getDriver().getUuid()));
        }
    }

    
    private void updateMapMarkers(OrderVO order) {
        // The origin and destination markers built here are used only by the ended-order branch
        // and by the 20100 route.
        LocationVO origin = new LocationVO(order.getOrigin(), order.getOriginAddress(),
                LocationVO.LocationVOType.ORIGIN);
        LocationVO dest = new LocationVO(order.getDest(), order.getDestAddress(),
                LocationVO.LocationVOType.DEST);

        // For main status 30, 40 or 90 the trip track comes from the local LitePal table first.
        // Only when no rows exist for the order does estimateRoute fetch it, and it also saves the
        // rows, so a second visit reads from the table.
        if (order.getMainStatus() == 40 ||
                order.getMainStatus() == 30 ||
                order.getMainStatus() == 90) {
            List<RealPointLibEntity> realPoints =
                    DataSupport.where("orderUuid=?", order.getUuid()).find(RealPointLibEntity.class);
            if (realPoints != null && realPoints.size() > 0) {
                driverMapNotifier.postRealPoints(realPoints, origin, dest);
            } else {
                estimateRoute(order.getUuid(), origin, dest);
            }
            driverMapNotifier.postLocationType(LocationVO.LocationVOType.CARPOOL);
        } else {

            // Ongoing orders first post the ORIGIN, DEST and CARPOOL types without coordinates;
            // the sub-status branches below then post the markers they need.
            driverMapNotifier.postLocationType(LocationVO.LocationVOType.ORIGIN);
            driverMapNotifier.postLocationType(LocationVO.LocationVOType.DEST);
            driverMapNotifier.postLocationType(LocationVO.LocationVOType.CARPOOL);

            updateMyLocation(false);
            // In sub-status 20200 for a carpool order whose share status is not 2: share
            // sub-status 10020 draws the car route with the origin and the carpool origin, 10040
            // shows the car without a route, 10010 or 20010 draws the plain car-to-origin route,
            // and any other value draws nothing. Non-carpool orders always get the plain route.
            if (order.getSubStatus() == 20200) {
                if (order.getCarpool() == 1 && order.getShareStatus() != 2) {
                    if (!"10010".equals(order.getShareSubStatus()) && !"20010".equals(order.getShareSubStatus())
                            && order.getShareStatus() != 2) {
                        if ("10020".equals(order.getShareSubStatus())) {
                            driverMapNotifier.postLocation(new LocationVO(order.getOrigin(), order.getOriginAddress(),
                                    LocationVO.LocationVOType.ORIGIN));
                            driverMapNotifier.postLocation(new LocationVO(new LatLng(order.getCarpoolOriginLat(), order.getCarpoolOriginLng()), "",
                                    LocationVO.LocationVOType.CARPOOL));
                            driverMapNotifier.showCarRouteWithDestination(carVO, order.getOrigin(), new LatLng(order.getCarpoolOriginLat(), order.getCarpoolOriginLng()));
                            updateMyLocation(true);
                        } else if ("10040".equals(order.getShareSubStatus())) {
                            driverMapNotifier.showCarNoRoute(carVO);
                            driverMapNotifier.postLocation(new LocationVO(order.getOrigin(), order.getOriginAddress(),
                                    LocationVO.LocationVOType.ORIGIN));
                            driverMapNotifier.postLocation(new LocationVO(new LatLng(order.getCarpoolOriginLat(), order.getCarpoolOriginLng()), "",
                                    LocationVO.LocationVOType.CARPOOL));
                            driverMapNotifier.removeRoutePlanning();
                            updateMyLocation(true);
                        }
                    } else {
                        driverMapNotifier.postLocation(new LocationVO(order.getOrigin(), order.getOriginAddress(),
                                LocationVO.LocationVOType.ORIGIN));
                        driverMapNotifier.showCarRoute(carVO, order.getOrigin());
                        updateMyLocation(true);
                    }
                } else {
                    driverMapNotifier.postLocation(new LocationVO(order.getOrigin(), order.getOriginAddress(),
                            LocationVO.LocationVOType.ORIGIN));
                    driverMapNotifier.showCarRoute(carVO, order.getOrigin());
                }

            } else if (order.getSubStatus() == 20300) {
                // In sub-status 20300 a carpool order with share status not 2 draws the origin and
                // a route-less car only for share sub-status 10030 or 20030. A non-carpool order
                // shows origin, destination and the waiting time, and startWaitTimer leaves an
                // already running timer in place.
                if (order.getCarpool() == 1 && order.getShareStatus() != 2) {
                    if ("10030".equals(order.getShareSubStatus()) || "20030".equals(order.getShareSubStatus())) {
                        driverMapNotifier.postLocation(new LocationVO(order.getOrigin(), order.getOriginAddress(),
                                LocationVO.LocationVOType.ORIGIN));
                        driverMapNotifier.showCarNoRoute(carVO);
                        updateMyLocation(true);
                    }
                } else {
                    driverMapNotifier.postLocation(new LocationVO(order.getOrigin(), order.getOriginAddress(),
                            LocationVO.LocationVOType.ORIGIN));
                    driverMapNotifier.postLocation(new LocationVO(order.getDest(), order.getDestAddress(),
                            LocationVO.LocationVOType.DEST));
                    startWaitTimer();
                    driverMapNotifier.showWaitingTime(carVO, waitTime, waitFare);
                }
            } else if (order.getSubStatus() == 20400
                    || order.getSubStatus() == 20500) {
                // In sub-status 20400 or 20500 the carpool share sub-status picks the target:
                // 30010 or 40010 the destination, 20020 a route to the carpool origin, 20040 no
                // route, and 30020 the destination together with the carpool destination; other
                // values draw nothing.
                if (order.getCarpool() == 1 && order.getShareStatus() != 2) {
                    if (String.valueOf("30010").equals(order.getShareSubStatus())
                            || String.valueOf("40010").equals(order.getShareSubStatus())) {
                        driverMapNotifier.postLocation(new LocationVO(order.getDest(), order.getDestAddress(),
                                LocationVO.LocationVOType.DEST));
                        driverMapNotifier.showSpecialRoute(carVO, fare, order.getDest());
                    } else if (String.valueOf("20020").equals(order.getShareSubStatus())) {
                        driverMapNotifier.showCarRoute(carVO, new LatLng(order.getCarpoolOriginLat(), order.getCarpoolOriginLng()));
                        driverMapNotifier.postLocation(new LocationVO(new LatLng(order.getCarpoolOriginLat(), order.getCarpoolOriginLng()), "",
                                LocationVO.LocationVOType.CARPOOL));
                        driverMapNotifier.postLocation(new LocationVO(order.getDest(), order.getDestAddress(),
                                LocationVO.LocationVOType.DEST));
                        updateMyLocation(false);
                    } else if (String.valueOf("20040").equals(order.getShareSubStatus())) {
                        driverMapNotifier.showCarNoRoute(carVO);
                        driverMapNotifier.postLocation(new LocationVO(new LatLng(order.getCarpoolOriginLat(), order.getCarpoolOriginLng()), "",
                                LocationVO.LocationVOType.CARPOOL));
                        driverMapNotifier.postLocation(new LocationVO(order.getDest(), order.getDestAddress(),
                                LocationVO.LocationVOType.DEST));
                        driverMapNotifier.removeRoutePlanning();
                        updateMyLocation(false);
                    } else if ("30020".equals(shareSubStatus)) {
                        driverMapNotifier.postLocation(new LocationVO(order.getDest(), order.getDestAddress(),
                                LocationVO.LocationVOType.DEST));
                        driverMapNotifier.postLocation(new LocationVO(new LatLng(order.getCarpoolDestLat(), order.getCarpoolDestLng()), "",
                                LocationVO.LocationVOType.CARPOOL));
                        driverMapNotifier.showCarRouteWithDestination(carVO, order.getDest(), new LatLng(order.getCarpoolDestLat(), order.getCarpoolDestLng()));
                        updateMyLocation(true);
                    }
                } else {
                    driverMapNotifier.postLocation(new LocationVO(order.getDest(), order.getDestAddress(),
                            LocationVO.LocationVOType.DEST));
                    driverMapNotifier.postLocationType(LocationVO.LocationVOType.MY_LOCATION);
                    // Same fare choice as handleOrder: the stored fare for isDenominated 2,
                    // otherwise -999.
                    if (this.order.getIsDenominated() == 2) {
                        driverMapNotifier.showSpecialRoute(carVO, fare, order.getDest());
                    } else {
                        driverMapNotifier.showSpecialRoute(carVO, -999, this.order.getDest());
                    }
                }


            } else if (order.getSubStatus() == 20100) {
                // Sub-status 20100 draws the origin-to-destination route and the car without a
                // route.
                driverMapNotifier.postRoute(origin, dest);
                driverMapNotifier.showCarNoRoute(carVO);
            }
        }
    }

    private void updateMyLocation(boolean visible) {
        // True asks the location repository for the current position and draws it once it arrives,
        // only printing failures; false posts the MY_LOCATION type with no coordinates.
        if (visible) {
            disposables.add(locationRepository.getCurrentLocation()
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(this::drawMyLocation, Throwable::printStackTrace)
            );
        } else {
            driverMapNotifier.postLocationType(LocationVO.LocationVOType.MY_LOCATION);
        }
    }

    private void drawMyLocation(AMapLocation location) {
        driverMapNotifier.postLocation(new LocationVO(new LatLng(location.getLatitude(), location.getLongitude()), "", LocationVO.LocationVOType.MY_LOCATION));
    }

    private void loadWaitFare() {
        // Requests the waiting status and stores its beyond-wait fare into fare; failures show the
        // network error.
        disposables.add(orderRepository.getWaitStatus(orderUuid)
                .map(WaitVO::createFrom)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::applyWaitFare, this::onWaitFareError)
        );
    }

    private void applyWaitFare(WaitVO vo) {
        fare = vo.getBeyondWaitFare();
    }

    private void onWaitFareError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ErrorEvent event) {
        // Code 102 reloads the order, first dismissing the dialog when the payload is true; a null
        // payload skips the dismiss but still reloads.
        if (event.code == 102) {
            if (event.data != null && (boolean) event.data) {
                view.dismissDialog();
            }
            startTimer();

        } else if (event.code == 1000) {

            // Bank-card result (code 1000): handled only while resumed, with both payloads set and
            // the data equal to this order's uuid. Extra true toasts success and reloads the
            // order; false only toasts failure.
            if (!resumed || event.data == null || event.extra == null || !((String) event.data).equals(orderUuid)) {
                return;
            }
            if ((boolean) event.extra) {
                view.showToast(R.string.pay_bankcard_success);
                startTimer();
            } else {
                view.showToast(R.string.pay_bankcard_fail);
            }
        } else if (event.code == 201) {

            // Code 201 carries a driver position push; a null payload is ignored.
            PushDriverPositionBean positionBean = (PushDriverPositionBean) event.data;
            if (positionBean == null) {
                return;
            }
            LatLng latLng = new LatLng(positionBean.getDriverPositionBean().getLat(), positionBean.getDriverPositionBean().getLng());
            // A push from a different driver posts the old uuid and switches to the new one; a
            // null driverUuid stays null.
            if (driverUuid != null && !driverUuid.equals(positionBean.getDriverPositionBean().getDriverUuid())) {
                driverMapNotifier.postMessage(driverUuid);
                driverUuid = positionBean.getDriverPositionBean().getDriverUuid();
            }

            // Same zero-coordinate rule as handleOrder: the car position moves only for non-zero
            // coordinates.
            if (latLng.longitude != 0.0 && latLng.latitude != 0.0) {
                carVO = new CarVO(latLng, CarType.SPECIAL, driverUuid);
            }

            // The pushed fare always replaces the stored fare, even when isDenominated is not 2;
            // the display calls below still pass -999 in that case.
            fare = positionBean.getDriverPositionBean().getFare();
            // Redraws only the route for the last known sub-status. Example: subStatus 20200 with
            // share status 2 draws the car-to-origin route, while share sub-status 10040 draws the
            // route with the carpool origin.
            if (subStatus == 20200) {
                if (shareStatus == 2 ||
                        "10010".equals(shareSubStatus) ||
                        "20010".equals(shareSubStatus)) {
                    driverMapNotifier.showCarRoute(carVO, order.getOrigin());
                } else if ("10020".equals(shareSubStatus) ||
                        "10040".equals(shareSubStatus)) {
                    driverMapNotifier.showCarRouteWithDestination(carVO, order.getOrigin(), new LatLng(order.getCarpoolOriginLat(), order.getCarpoolOriginLng()));
                }
            } else if (subStatus == 20300) {
                driverMapNotifier.showWaitingTime(carVO, waitTime, waitFare);
            } else if (subStatus == 20400 ||
                    subStatus == 20500) {
                // Any share status other than 1, as well as share sub-status 30010 or 40010,
                // routes to the destination, with the fare chosen as in handleOrder.
                if (shareStatus != 1 ||
                        String.valueOf("30010").equals(shareSubStatus) ||
                        String.valueOf("40010").equals(shareSubStatus)) {
                    if (order.getIsDenominated() == 2) {
                        driverMapNotifier.showSpecialRoute(carVO, fare, order.getDest());
                    } else {
                        driverMapNotifier.showSpecialRoute(carVO, -999, order.getDest());
                    }

                } else if (String.valueOf("20020").equals(shareSubStatus) ||
                        String.valueOf("20040").equals(shareSubStatus)) {
                    if (order.getIsDenominated() == 2) {
                        driverMapNotifier.showSpecialRoute(carVO, fare, new LatLng(order.getCarpoolOriginLat(), order.getCarpoolOriginLng()));
                    } else {
                        driverMapNotifier.showSpecialRoute(carVO, -999, new LatLng(order.getCarpoolOriginLat(), order.getCarpoolOriginLng()));
                    }
                } else if ("30020".equals(shareSubStatus)) {
                    if (order.getIsDenominated() == 2) {
                        driverMapNotifier.showSpecialRouteWithDestination(carVO, fare, order.getDest(), new LatLng(order.getCarpoolDestLat(), order.getCarpoolDestLng()));
                    } else {
                        driverMapNotifier.showSpecialRouteWithDestination(carVO, -999, order.getDest(), new LatLng(order.getCarpoolDestLat(), order.getCarpoolDestLng()));
                    }
                }
            }
        } else if (event.code == 202) {

            // Code 202 carries only a fare as a boxed double; it replaces the stored fare and is
            // shown on the current car.
            fare = (double) event.data;
            driverMapNotifier.showSpecialFare(carVO, fare);
        } else if (event.code == 9000) {
            // Code 9000 is forwarded as NotifyEvent 9009 only when the open_als resource flag is
            // true and the synced order's uuid equals the loaded order's; it is dropped while no
            // order has loaded.
            if (!view.getContext().getResources().getBoolean(R.bool.open_als)) return;
            if (event.data == null) return;
            ALSSyncData syncData = (ALSSyncData) event.data;
            if (syncData.getOrder() == null || order == null || !order.getUuid().equals(syncData.getOrder().getOrderUuid())) {
                return;
            }
            EventBus.getDefault().post(new NotifyEvent(9009, syncData));
        }
    }

    private void startOrderTimer() {
        // Stops any previous timer first so only one runs; the new one ticks at once and then
        // every 15 seconds, so each call restarts the cycle.
        stopOrderTimer();
        orderTimer2 = Observable.interval(0, 15, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::pushLocation, com.socks.library.KLog::e);
        disposables.add(orderTimer2);
    }

    private void pushLocation(Long tick) {
        // Each tick requests the driver's position by posting event 301 with the driver uuid; with
        // no driver the tick does nothing.
        if (driverUuid != null) {
            com.socks.library.KLog.e("getLocation");
            EventBus.getDefault().post(new ErrorEvent(301, driverUuid));

        }

    }

    private void stopOrderTimer() {
        // Does nothing when no timer exists or it has already ended.
        if (orderTimer2 != null && !orderTimer2.isUnsubscribed()) {
            orderTimer2.unsubscribe();
        }
    }


    /*
     * 等待计费
     */
    private void startWaitTimer() {
        // Returns while a waiting timer is active, so repeated calls from handleOrder and
        // updateMapMarkers share one timer; a stopped timer is replaced by a new one.
        if (waitTimer != null && !waitTimer.isUnsubscribed()) {
            return;
        }
        waitTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onWaitTick, com.socks.library.KLog::e);
        disposables.add(waitTimer);
    }

    private void onWaitTick(Long tick) {
        // Every 15th tick, starting with tick 0, polls the waiting info; for example ticks 0, 15
        // and 30 poll, tick 7 does not. If subStatus has left 20300 the timer is stopped, but this
        // last poll still goes out.
        if (tick == 0 || tick % 15 == 0) {

            if (subStatus != 20300) {
                stopWaitTimer();
            }
            orderRepository.getWaitInfo(orderUuid)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(this::applyWaitEntity,
                            this::onPollError);
        }
        // Between polls the time advances 1000 per tick, so after a poll that returned 60000 the
        // next tick shows 61000; the map is redrawn on every tick.
        waitTime = 1000 + waitTime;
        driverMapNotifier.showWaitingTime(carVO, waitTime, waitFare);

    }

    private void applyWaitEntity(WaitEntity Entity) {
        // Both waiting values are replaced by the server's, discarding the locally counted time.
        waitFare = WaitVO.createFrom(Entity).getBeyondWaitFare();
        waitTime = WaitVO.createFrom(Entity).getWaitTime();
    }

    private void onPollError(Throwable error) {
        // A RequestError with that exact message is only printed and shows no toast; any other
        // failure shows the network error.
        if (error instanceof RequestError && "订单状态异常".equals(((RequestError) error).getMsg())) {
            error.printStackTrace();
        } else {
            showErrorRes(error, R.string.network_error, view);
        }
    }

    private void stopWaitTimer() {
        // Also called from onWaitTick itself once the order has left sub-status 20300.
        if (waitTimer != null && !waitTimer.isUnsubscribed()) {
            waitTimer.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Only code 2 with a stored payUuid starts the query; loadOrder, cancelOrder, unsubscribe
        // and callDriver each set payUuid before their requests.
        if (event.code == 2 && payUuid != null) {
            disposables.add(passengerRepository.queryRechargeResult(payUuid)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(bean -> showPayResult(bean), Throwable::printStackTrace)
            );
        }
    }

    private static void showPayResult(BankcardRechargeResult bean) {
        // A success flag of 1 shows the success string, any other value the failure string; being
        // static, it uses the global toast rather than the view.
        ToastUtils.getInstance().showResource(bean.getSuccess() == 1 ? R.string.pay_bankcard_success : R.string.pay_bankcard_fail);
    }

    @Override
    public void dispose() {
        // Passes true to updateStatus, while relocate passes false.
        driverMapNotifier.updateStatus(true);
    }

    /**
     * 定位按钮：地图重新显示订单的全部标记
     */
    public void relocate() {
        driverMapNotifier.updateStatus(false);
    }

    @Override
    public void refreshOrder() {
        // Hands the order uuid to view.showError; no request is made here.
        view.showError(orderUuid);
    }

    @Override
    public void selectPayType(int payType) {
        // Sends an alarm for the order with payType as the second argument; the success toast
        // appears only when payType is 1, and the response text is ignored.
        orderRepository.addAlarm(orderUuid, payType)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(s -> onPoliceCalled(payType, s), this::onCallPoliceError);
    }

    private void onPoliceCalled(int status, String res) {
        if (status == 1) {
            view.showToast(R.string.call_police_success);
        }
    }

    private void onCallPoliceError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void loadOrder(String couponUuid) {
        // Remembers the coupon uuid as payUuid so a later code 2 PayEvent looks up its result. The
        // loading view is shown on subscribe and hidden on terminate, which covers both success
        // and error.
        payUuid = couponUuid;
        disposables.add(orderRepository.getBalanceTradeUrl(orderUuid, couponUuid)
                .observeOn(RxSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingDone)
                .doOnTerminate(this::showLoadingStart)
                .subscribe(SpecialDetailPresenter.this::onCouponApplied, this::onCouponError)
        );
    }

    private void showLoadingDone() {
        view.showLoadingView2(false);
    }

    private void showLoadingStart() {
        view.hideLoadingView();
    }

    private void onCouponApplied(String res) {
        // The returned string is not used; success only calls view.showLoading.
        view.showLoading();
    }

    private void onCouponError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void cancelOrder(String couponUuid) {
        // Same pattern as loadOrder, but against the corporate balance endpoint.
        payUuid = couponUuid;
        disposables.add(orderRepository.getCorporateBalanceTradeUrl(orderUuid, couponUuid)
                .observeOn(RxSchedulers.mainThread())
                .doOnSubscribe(this::showCancelDone)
                .doOnTerminate(this::showCancelStart)
                .subscribe(this::onCancelCouponDone, this::onCancelCouponError)
        );
    }

    private void showCancelDone() {
        view.showLoadingView2(false);
    }

    private void showCancelStart() {
        view.hideLoadingView();
    }

    private void onCancelCouponDone(String res) {
        view.showLoading();
    }

    private void onCancelCouponError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void checkPayState() {
        // Fetches the cash-pay info for the order and passes the entity to the view unchanged.
        disposables.add(orderRepository.getCashPayInfo(orderUuid)
                .observeOn(RxSchedulers.mainThread())
                .doOnSubscribe(this::showCashPayDone)
                .doOnTerminate(this::showCashPayStart)
                .subscribe(this::showCashPay, this::onCashPayError)
        );
    }

    private void showCashPayDone() {
        view.showLoadingView2(false);
    }

    private void showCashPayStart() {
        view.hideLoadingView();
    }

    private void showCashPay(CashPayEntity entity) {
        view.showCashPay(entity);
    }

    private void onCashPayError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void subscribe() {
        // Loads pay types with argument 1 and shows them with flag true; on error the view still
        // receives null with the same flag.
        disposables.add(passengerRepository.listPayTypes(1)
                .observeOn(RxSchedulers.mainThread())
                .doOnSubscribe(this::showOptionsDone)
                .doOnTerminate(this::showOptionsStart)
                .subscribe(this::showOptions, this::onOptionsError)
        );
    }

    private void showOptionsDone() {
        view.showLoadingView2(false);
    }

    private void showOptionsStart() {
        view.hideLoadingView();
    }

    private void showOptions(List list) {
        view.showPayTypes(list, true);
    }

    private void onOptionsError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
        view.showPayTypes(null,true);
    }

    @Override
    public void unsubscribe(String payUuid) {
        // Stores the given uuid as payUuid, then requests WeChat pay info with the device info
        // taken from the view's context.
        this.payUuid = payUuid;
        disposables.add(orderRepository.getWechatPayInfo(orderUuid, payUuid, DeviceUtil.getDeviceInfo(view.getContext()))
                .observeOn(RxSchedulers.mainThread())
                .doOnSubscribe(this::showAlipayDone)
                .doOnTerminate(this::showAlipayStart)
                .subscribe(this::showWechatPay, this::onAlipayError)
        );
    }

    private void showAlipayDone() {
        view.showLoadingView2(false);
    }

    private void showAlipayStart() {
        view.hideLoadingView();
    }

    private void showWechatPay(WechatEntity payEntity) {
        view.showWechatPay(payEntity);
    }

    private void onAlipayError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void payOrder(String wxMsg) {

    }

    @Override
    public void callDriver(String phone) {
        // Stores the phone argument as payUuid and passes it as the second argument of the Alipay
        // trade URL request; the returned string is shown as a toast.
        payUuid = phone;
        disposables.add(orderRepository.getAlipayTradeUrl(orderUuid, phone)
                .observeOn(RxSchedulers.mainThread())
                .doOnSubscribe(this::showWechatDone)
                .doOnTerminate(this::showWechatStart)
                .subscribe(this::showWechatResult, this::onWechatError)
        );
    }

    private void showWechatDone() {
        view.showLoadingView2(false);
    }

    private void showWechatStart() {
        view.hideLoadingView();
    }

    private void showWechatResult(String res) {
        view.showToast2(res);
    }

    private void onWechatError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }


    @Override
    public void checkUpgrade() {
        // Fetches tags, converts each with TagVO.createFrom and collects them back into one list,
        // so the view receives a single list once the stream completes.
        disposables.add(feedbackRepository.getTagList()
                .flatMapIterable(list -> toIterableList(list))
                .map(TagVO::createFrom)
                .toList()
                .observeOn(RxSchedulers.mainThread())
                .doOnSubscribe(this::showTagsDone)
                .doOnTerminate(this::showTagsStart)
                .subscribe(this::showTags, this::onTagsError)
        );
    }

    private void showTagsDone() {
        view.showLoadingView2(false);
    }

    private void showTagsStart() {
        view.hideLoadingView();
    }

    private void showTags(List<TagVO> list) {
        view.showTags(list);
    }

    private void onTagsError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void createOrder(int tagId, String longInfo, String shortInfo) {
        // Submits a rating with the tag and both texts; on success the view gets the same three
        // values back, and failures are only logged.
        disposables.add(orderRepository.addRate(orderUuid, tagId, longInfo, shortInfo)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(s -> showCommentResult(tagId, longInfo, shortInfo, s), error -> logCommentError(error))
        );
    }

    private void showCommentResult(int tagId, String longInfo, String shortInfo, String s) {
        view.showOrderCreated(tagId, longInfo, shortInfo);
    }

    private static void logCommentError(Throwable error) {
        Logger.e("dbg-->", "SpecialDetailPresenter#onComment(): " + error);
    }
    
    
    @Override
    public void rateOrder(String originId, String destId, String carpoolId) {
        // Requests the fare detail for the three ids; an empty carpoolId reaches the view as null.
        disposables.add(orderRepository.getFareDetail(originId, destId, carpoolId)
                .observeOn(RxSchedulers.mainThread())
                .doOnSubscribe(this::showCostDone)
                .doOnTerminate(this::showCostStart)
                .subscribe(s -> showCost(carpoolId, s), this::onCostError)
        );
    }

    private void showCostDone() {
        view.showLoadingView2(false);
    }

    private void showCostStart() {
        view.hideLoadingView();
    }

    private void showCost(String carpoolId, FareEntity s) {
        view.showCost(CostVO.createFrom(s), TextUtils.isEmpty(carpoolId) ? null : carpoolId);
    }

    private void onCostError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    
    
    @Override
    public void estimateRoute(String orderUuid, LocationVO origin, LocationVO dest) {
        // Fetches the real trip points, tags each with the order uuid, saves them all with LitePal
        // and then posts them; these saved rows are what updateMapMarkers finds on the next
        // ended-order load. On failure null points are posted, so the notifier still receives
        // origin and destination.
        disposables.add(orderRepository.getRealPoints(orderUuid)
                .flatMapIterable(list -> toIterable(list))
                .map(entity -> toRealPointLib(orderUuid, entity))
                .toList()
                .observeOn(RxSchedulers.mainThread())
                .subscribe(entities -> saveAndShowPoints(origin, dest, entities),
                        error -> onRealPointError(origin, dest, error)
                ));
    }

    private static RealPointLibEntity toRealPointLib(String orderUuid, RealPointEntity entity) {
        return RealPointLibEntity.createForm(entity, orderUuid);
    }

    private void saveAndShowPoints(LocationVO origin, LocationVO dest,
                                   List<RealPointLibEntity> entities) {
        DataSupport.saveAll(entities);
        driverMapNotifier.postRealPoints(entities, origin, dest);
    }

    private void onRealPointError(LocationVO origin, LocationVO dest, Throwable error) {
        error.printStackTrace();
        driverMapNotifier.postRealPoints(null, origin, dest);
    }

    @Override
    public void setCallback(OnItemActionListener callback) {
        // Lists bank cards and reports them through the callback as action 1, or as action 0 with
        // null on error; a null callback receives nothing.
        disposables.add(passengerRepository.listBankCards()
                .observeOn(RxSchedulers.mainThread())
                .subscribe(list -> notifyCarTypes(callback, list),
                        error -> notifyCarTypesError(callback, error)));
    }

    private static void notifyCarTypes(OnItemActionListener callback, List types) {
        if (callback != null) {
            callback.onAction(1, types);
        }
    }

    private static void notifyCarTypesError(OnItemActionListener callback, Throwable error) {
        if (callback != null) {
            callback.onAction(0, null);
        }
    }

    
    @Override
    public void updateOrderStatus(String couponUuid, String accountUuid) {
        // Sends orderUuid, couponUuid and the account uuid as familyAccountUuid; success only
        // notifies the view, and the response text is ignored.
        RequestParams params = new RequestParams.Builder().putParam("orderUuid", orderUuid)
                .putParam("couponUuid", couponUuid).putParam("familyAccountUuid", accountUuid)
                .build();
        disposables.add(passengerRepository.submitPayment(params)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onApplyDone, this::onApplyError)
        );
    }

    private void onApplyDone(String res) {
        view.onPaymentSubmitted();
    }

    private void onApplyError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void subscribe2() {
        // Same request as subscribe, but the view receives flag false, including the null list on
        // error.
        disposables.add(passengerRepository.listPayTypes(1)
                .observeOn(RxSchedulers.mainThread())
                .doOnSubscribe(this::showPayTypesLoading)
                .doOnTerminate(this::hidePayTypesLoading)
                .subscribe(this::showPayTypeList, this::onPayTypeListError)
        );
    }

    private void showPayTypesLoading() {
        view.showLoadingView2(false);
    }

    private void hidePayTypesLoading() {
        view.hideLoadingView();
    }

    private void showPayTypeList(List list) {
        view.showPayTypes(list, false);
    }

    private void onPayTypeListError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
        view.showPayTypes(null, false);
    }

    public void registerBus() {
        // Must be called for onSocketEvent and onPayEvent to run; pair it with unregisterBus so
        // the bus stops holding the presenter.
        EventBus.getDefault().register(this);
    }

    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * Identity helpers that widen a List to Iterable for flatMapIterable.
     */
    private static Iterable<RealPointEntity> toIterable(List<RealPointEntity> list) {
        return list;
    }
    private static <T> Iterable<T> toIterableList(List<T> list) {
        return list;
    }
}
