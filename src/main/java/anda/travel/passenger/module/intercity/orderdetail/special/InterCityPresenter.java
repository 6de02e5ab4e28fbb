/*
 * Drives the detail screen for one order. refreshDetail fetches the order through the proxy
 * repository. renderOrder maps its main status, sub-status and pay status onto view states,
 * map-controller calls and EventBus notifications, and redraws the route through updateMapRoute
 * only when the driver or the status pair changes. Three RxJava timers share mutable fields with
 * the render path: a countdown that refreshes the order when it completes, a 15-second
 * driver-location poll, and a one-second wait timer that re-syncs the wait time and fare from the
 * server. Socket and payment results reach the presenter only after registerEventBus, and
 * setOrderUuid must run before any request that reads orderUuid.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.base.OnItemActionListener;
import anda.travel.network.RequestBean;
import anda.travel.network.RequestError;
import anda.travel.network.RequestParams;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.config.CarType;
import anda.travel.passenger.data.driver.DriverMapNotifier;
import anda.travel.passenger.data.entity.BankcardRechargeResult;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.RealPointEntity;
import anda.travel.passenger.data.entity.RealPointLibEntity;
import anda.travel.passenger.data.entity.WaitEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.intercity.InterCityRepositoryProxy;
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
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.LocationVO.LocationVOType;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.module.vo.WaitVO;
import anda.travel.passenger.service.socket.message.PushDriverPositionBean;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;
import anda.travel.utils.DeviceUtil;
import anda.travel.utils.Logger;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Holds per-order state that both renders and socket pushes change: order, driverUuid, driverCar,
 * the last status pair and the wait figures. Both EventBus handlers are declared with
 * ThreadMode.MAIN.
 */
public class InterCityPresenter extends BasePresenter implements OrderDetailContract.OrderDetailPresenter {

    /**
     * Proxy repository used to fetch, price and cancel the order and to query coupons. It holds
     * the constructor argument orderRepositoryV1, not the argument named orderRepository.
     */
    private final InterCityRepositoryProxy orderRepository;
    /**
     * Read by refreshDetail and by the wait, alarm, payment and rating requests, so setOrderUuid
     * must be called before any of them.
     */
    private String orderUuid;
    /**
     * Id of the currently assigned driver, or null when the last rendered order had none. It is
     * replaced when a render or a position push names a different driver, and it is passed to
     * postMessage.
     */
    private String driverUuid;
    /**
     * Last rendered order. The position and status pushes read its uuid, origin and destination,
     * so they need at least one completed render.
     */
    private OrderVO order;

    private DriverMapNotifier mapController;
    /**
     * Holds the constructor argument named orderRepository. It serves the wait info, alarm,
     * payment URLs, track points and rating calls.
     */
    private OrderRepository orderExtraRepository;
    private FeedbackRepository tagRepository;
    private final PassengerRepository paymentRepository;
    /**
     * A LocationRepository. Only requestMyLocation uses it, to get the current device location.
     */
    private final LocationRepository couponRepository;

    private OrderDetailContract.OrderDetailView view;
    /**
     * Car marker for the driver. It is rebuilt only when both latitude and longitude are non-zero
     * and stays null until then, which is why the route calls check it for null.
     */
    private CarVO driverCar;

    /**
     * Driver-location poll created by startDriverPolling.
     */
    private Subscription driverLocationSubscription;
    /**
     * Six-tick timer started by showRating and stopped early by finishOrder.
     */
    private Subscription pollSubscription;
    /**
     * Active countdown. startCountdown only creates a new one when this is null or already
     * unsubscribed.
     */
    private Subscription countdownSubscription;
    /**
     * Active wait timer. Like the countdown, it is only created when none is running.
     */
    private Subscription waitTimerSubscription;
    /**
     * Elapsed wait shown on the map. Each timer tick adds 1000, and each server sync overwrites it
     * with the server's wait time.
     */
    private int waitTimeMillis = 0;

    /**
     * Set from the argument of callPhone, chooseCoupon and payByCash. A PayEvent with code 2 sends
     * this id to queryRechargeResult.
     */
    private String payUuid;
    private String pendingPayUuid;
    /**
     * Extra fare for waiting. applyWaitEntity fills it from the server, and it is drawn together
     * with the waiting time.
     */
    private double beyondWaitFare = (double) 0;
    /**
     * Latest fare, written by loadWaitFare and by socket codes 201 and 202. Only the 202 path
     * passes it to the map.
     */
    private double fare = (double) 0;

    /**
     * Status pair from the previous render, starting at 0, so the first render always redraws the
     * route. The wait timer and position pushes branch on lastSubStatus.
     */
    private int lastSubStatus;
    private int lastMainStatus;
    /**
     * True between hideLoadingView and onCancel2. Payment-result events with code 1000 are dropped
     * while it is false.
     */
    private boolean resumed;

    /**
     * Stores the injected collaborators. The OrderRepository argument is kept as
     * orderExtraRepository and the InterCityRepositoryProxy argument as orderRepository, so the
     * field names differ from the parameter names.
     */
    @Inject
    public InterCityPresenter(OrderDetailContract.OrderDetailView view, DriverMapNotifier controller,
                              OrderRepository orderRepository, FeedbackRepository tagRepository,
                              PassengerRepository paymentRepository,
                              LocationRepository couponRepository,
                              InterCityRepositoryProxy orderRepositoryV1) {
        this.view = view;
        mapController = controller;
        orderExtraRepository = orderRepository;
        this.tagRepository = tagRepository;
        this.couponRepository = couponRepository;
        this.paymentRepository = paymentRepository;
        this.orderRepository = orderRepositoryV1;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPendingPayUuid(String pendingPayUuid) {
        this.pendingPayUuid = pendingPayUuid;
    }

    @Override
    public void hideLoadingView() {
        // Marks the presenter resumed and reloads the order, so each call also triggers a full
        // re-render.
        resumed = true;
        refreshDetail();
    }

    @Override
    public void onCancel2() {
        // Runs the base behaviour first, then clears resumed so that later payment-result events
        // are ignored.
        super.onCancel2();
        resumed = false;
    }

    @Override
    public void refreshDetail() {
        // Fetches the order by orderUuid, converts it with OrderVO.createFrom and passes it to
        // renderOrder. A failure shows the order-not-found message. Each call adds a new
        // subscription to the inherited disposables.
        disposables.add(orderRepository.getOrder(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::renderOrder, this::onOrderError));
    }

    private void onOrderError(Throwable t) {
        showErrorRes(t, R.string.current_order_not_found_error, view);
    }

    /**
     * Stores the order and applies its status. Main status 10 falls through into 20, where the
     * sub-status switch chooses map and timer actions; main statuses 30, 40 and 90 stop the timers
     * and show finished or cancelled states. The method then syncs the driver, redraws the route
     * if the status pair changed, and always ends with showOrder. Example: re-rendering an order
     * still at sub-status 20400 with the same driver skips updateMapRoute entirely.
     */
    private void renderOrder(OrderVO order) {
        this.order = order;
        switch (order.getMainStatus()) {
            case 10:
            case 20:
                // Only main 10 with sub-status 10100 branches on pay status here. Pay status 200
                // starts the countdown, 500 stops it, and any other pay status changes nothing in
                // this block.
                if (order.getMainStatus() == 10
                        && order.getSubStatus() == 10100) {
                    if (200 == order.getPayStatus()) {
                        //待支付
                        view.setOrderStatus(OrderStatus.WAIT_PAY);
                        EventBus.getDefault().post(new NotifyEvent(666, MapStatus.PAYING));
                        mapController.setOrderStatus(OrderStatus.WAIT_PAY);
                        mapController.removeCarAndBubble();
                        mapController.postLocationWithFlag(new LocationVO(order.getOrigin(),
                                order.getOriginAddress(), LocationVOType.ORIGIN), true);
                        mapController.postLocationWithFlag(new LocationVO(order.getDest(),
                                order.getDestAddress(), LocationVOType.DEST), true);
                        mapController.updateStatus(false);
                        requestMyLocation(false);
                        // Ignored while a countdown is already running, so repeated renders in
                        // this state keep the first countdown.
                        startCountdown(order.getCountdown());
                    } else if (order.getPayStatus() == 500) {
                        view.setOrderStatus(OrderStatus.WAIT_SET_OFF);
                        mapController.postLocationWithFlag(new LocationVO(order.getOrigin(),
                                order.getOriginAddress(), LocationVOType.ORIGIN), true);
                        mapController.postLocationWithFlag(new LocationVO(order.getDest(),
                                order.getDestAddress(), LocationVOType.DEST), true);
                        mapController.postInterCityArea(order.getOriginArea(), order
                                .getDestArea());
                        mapController.updateStatus(false);
                        stopCountdown();
                    }
                }
                // Reached for both main status 10 and 20 because of the fall-through. Sub-statuses
                // not listed here, 10100 included, change nothing.
                switch (order.getSubStatus()) {
                    case 20100:
                        mapController.postStart();
                        view.setOrderStatus(OrderStatus.WAIT_SET_OFF);
                        mapController.postLocationWithFlag(new LocationVO(order.getOrigin(),
                                order.getOriginAddress(), LocationVOType.ORIGIN), true);
                        mapController.postLocationWithFlag(new LocationVO(order.getDest(),
                                order.getDestAddress(), LocationVOType.DEST), true);
                        mapController.postInterCityArea(order.getOriginArea(), order
                                .getDestArea());
                        mapController.updateStatus(false);
                        stopCountdown();
                        break;
                    case 20200://司机去接你
                        mapController.postStart();
                        stopCountdown();
                        EventBus.getDefault().post(new NotifyEvent(666, MapStatus.COME_OVER));
                        // startDriverPolling cancels any earlier poll first, so repeated renders
                        // in this state keep a single poll.
                        startDriverPolling();
                        view.setOrderStatus(OrderStatus.ON_GOING);
                        mapController.setOrderStatus(OrderStatus.ON_GOING);
                        requestMyLocation(true);
                        break;
                    case 20300://司机到达起点
                        mapController.postStart();
                        stopCountdown();
                        EventBus.getDefault().post(new NotifyEvent(666, MapStatus
                                .ARRIVED_ORIGIN));
                        startDriverPolling();
                        // Ignored while a wait timer is running, so repeated renders in the
                        // waiting state do not stack timers.
                        startWaitTimer();
                        view.setOrderStatus(OrderStatus.ON_GOING);
                        mapController.setOrderStatus(OrderStatus.ON_GOING);
                        requestMyLocation(true);
                        break;
                    case 20400://司机开始行程
                        // Ends the wait timer before the trip state is shown, so waiting time
                        // stops being drawn.
                        stopWaitTimer();
                        stopCountdown();
                        EventBus.getDefault().post(new NotifyEvent(666, MapStatus.ONGOING));
                        startDriverPolling();
                        view.setOrderStatus(OrderStatus.ON_GOING);
                        mapController.setOrderStatus(OrderStatus.ON_GOING);
                        // False only posts the MY_LOCATION marker type; true fetches a fresh
                        // location first.
                        requestMyLocation(false);
                        break;
                    case 20500:
                        mapController.postStart();
                        stopCountdown();
                        stopDriverPolling();
                        stopWaitTimer();
                        view.setOrderStatus(OrderStatus.CONFIRM_ARRIVED);
                        EventBus.getDefault().post(new NotifyEvent(666, MapStatus.COMPLETED));
                        mapController.setOrderStatus(OrderStatus.COMPLETED);
                        mapController.removeCarAndBubble();
                        requestMyLocation(false);
                        // driverUuid here still holds the value from before this render, because
                        // the driver block runs after the switch.
                        mapController.postMessage(driverUuid);
                        break;
                }
                break;
            case 30:
                stopWaitTimer();
                stopCountdown();
                stopDriverPolling();
                mapController.postStart();
                view.setOrderStatus(OrderStatus.CONFIRM_ARRIVED);
                EventBus.getDefault().post(new NotifyEvent(666, MapStatus.COMPLETED));
                mapController.setOrderStatus(OrderStatus.COMPLETED);
                mapController.removeCarAndBubble();
                requestMyLocation(false);
                mapController.postMessage(driverUuid);
                break;
            case 40:
                mapController.postStart();
                stopCountdown();
                stopDriverPolling();
                view.setOrderStatus(OrderStatus.COMPLETED);
                EventBus.getDefault().post(new NotifyEvent(666, MapStatus.COMPLETED));
                mapController.setOrderStatus(OrderStatus.COMPLETED);
                mapController.removeCarAndBubble();
                requestMyLocation(false);
                mapController.postMessage(driverUuid);
                break;
            case 90:
                mapController.postStart();
                stopCountdown();
                // Pay status 200 under main status 90 shows the payment state instead of the
                // cancelled state. This branch leaves the location marker and driver label
                // untouched, unlike the else branch.
                if (order.getPayStatus() == 200) {
                    stopDriverPolling();
                    stopWaitTimer();
                    view.setOrderStatus(OrderStatus.WAIT_PAY);
                    EventBus.getDefault().post(new NotifyEvent(666, MapStatus.PAYING));
                    mapController.setOrderStatus(OrderStatus.PAYING);
                    mapController.removeCarAndBubble();
                } else {
                    stopDriverPolling();
                    stopWaitTimer();
                    view.setOrderStatus(OrderStatus.CANCELED);
                    EventBus.getDefault().post(new NotifyEvent(666, MapStatus.CANCELED));
                    mapController.setOrderStatus(OrderStatus.CANCELED);
                    mapController.removeCarAndBubble();
                    requestMyLocation(false);
                    mapController.postMessage(driverUuid);
                }
                break;
        }
        // When a different driver id arrives, the old driver's label is cleared and the route is
        // redrawn with the new car. The id and car are then set again unconditionally, which also
        // covers the first driver seen (driverUuid null). An order without a driver or driver id
        // resets driverUuid to null but keeps driverCar.
        if (order.getDriver() != null && order.getDriver().getUuid() != null) {
            if (driverUuid != null && !driverUuid.equals(order.getDriver().getUuid())) {
                mapController.postMessage(driverUuid);//司机发生改变,清除上一个司机的label
                driverUuid = order.getDriver().getUuid();//更换司机uuid
                // A zero latitude or longitude counts as no position, so driverCar keeps the
                // earlier car.
                if (order.getDriver().getLatLng().latitude != 0.0
                        && order.getDriver().getLatLng().longitude != 0.0) {
                    driverCar = new CarVO(order.getDriver().getLatLng(), CarType.SPECIAL, driverUuid);
                }
                updateMapRoute(order);//司机发生改变,更换路线
            }
            driverUuid = order.getDriver().getUuid();//更换司机uuid
            if (order.getDriver().getLatLng().latitude != 0.0
                    && order.getDriver().getLatLng().longitude != 0.0) {
                driverCar = new CarVO(order.getDriver().getLatLng(), CarType.SPECIAL, driverUuid);
            }
        } else {
            driverUuid = null;
        }
        // Example: the previous render was at sub-status 20200 and this one is at 20300, so the
        // route is redrawn. The same pair twice causes no redraw, and only position pushes move
        // the car.
        if (lastSubStatus != order.getSubStatus() || lastMainStatus != order.getMainStatus()) {
            updateMapRoute(order);
        }

        lastSubStatus = order.getSubStatus();
        lastMainStatus = order.getMainStatus();
        if (order.getDriver() != null) {
            // The driver card is shown only when the order carries a driver, while showOrder runs
            // on every render.
            view.showDriver(order.getDriver());
        }
        view.showOrder(order);
    }

    /**
     * Chooses the map content from the status. Main 30, 40 or 90, or sub-status 20500, draw the
     * recorded track; 20200 draws the car-to-origin route; 20300 draws both pins plus the waiting
     * time; 20400 draws the car-to-destination route. Any other status draws nothing here.
     */
    private void updateMapRoute(OrderVO order) {
        LocationVO originVo = new LocationVO(order.getOrigin(),
                order.getOriginAddress(), LocationVOType.ORIGIN);
        LocationVO destVo = new LocationVO(order.getDest(),
                order.getDestAddress(), LocationVOType.DEST);

        if (order.getMainStatus() == 40
                || order.getMainStatus() == 30
                || order.getSubStatus() == 20500
                || order.getMainStatus() == 90) {
            // Track points are cached locally under the order uuid. The first render without a
            // cache fetches them through changeRoute, which saves them, so later renders read the
            // cache instead.
            List<RealPointLibEntity> points = DataSupport.where("orderUuid=?", order.getUuid()).find(RealPointLibEntity.class);
            if (points == null || points.size() <= 0) {
                changeRoute(order.getUuid(), originVo, destVo);
            } else {
                mapController.postRealPoints(points, originVo, destVo);
            }
        } else if (order.getSubStatus() == 20200) {
            mapController.postStart();
            mapController.postLocationWithFlag(new LocationVO(order.getOrigin(),
                    order.getOriginAddress(), LocationVOType.ORIGIN), true);
            if (driverCar != null) {
                mapController.showCarRoute(driverCar, order.getOrigin());
            }
        } else if (order.getSubStatus() == 20300) {
            mapController.postStart();
            mapController.postLocationWithFlag(new LocationVO(order.getOrigin(),
                    order.getOriginAddress(), LocationVOType.ORIGIN), true);
            mapController.postLocationWithFlag(new LocationVO(order.getDest(),
                    order.getDestAddress(), LocationVOType.DEST), true);
            // Has no effect if renderOrder already started the wait timer, because startWaitTimer
            // ignores calls while one is running.
            startWaitTimer();
            if (driverCar != null) {
                mapController.showWaitingTime(driverCar, waitTimeMillis, beyondWaitFare);
            }
        } else if (order.getSubStatus() == 20400) {
            mapController.postStart();
            mapController.postLocationWithFlag(new LocationVO(order.getDest(),
                    order.getDestAddress(), LocationVOType.DEST), true);
            mapController.postLocationType(LocationVOType.ORIGIN);
            mapController.postLocationType(LocationVOType.MY_LOCATION);
            if (driverCar != null) {
                // Reads this.order, which renderOrder has already set to the same order passed in.
                mapController.showSpecialRoute(driverCar, -999, this.order.getDest());
            }
        }
    }

    /**
     * Runs only when no countdown is active, and time is in seconds. At 5 or less, cancel is
     * hidden at once and no timer starts, so no refresh follows. Otherwise one tick per second
     * runs for time ticks, showing time minus tick. Example: time 8 shows 8 down to 1, hides
     * cancel at tick 3, and calls refreshDetail on completion right after the tick that shows 1,
     * about 7 s in.
     */
    private void startCountdown(long time) {
        if (countdownSubscription == null || countdownSubscription.isUnsubscribed()) {
            if (time <= 5L) {//5秒钟后不能取消
                view.hideCancel();
            } else {
                countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(RxSchedulers.applySchedulers())
                        .take((int) time)
                        .subscribe(tick -> {
                                    // Ticks start at 0, so this fires on the tick where 5 seconds
                                    // remain.
                                    if (time - tick == 5L) {
                                        view.hideCancel();
                                    }
                                    Long countdown = time - tick;
                                    view.showCountdown(countdown);
                                }
                                ,
                                this::onCountdownError, (Action0) this::refreshDetail);

                disposables.add(countdownSubscription);
            }
        }
    }

    private void onCountdownError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    public void stopCountdown() {
        // After this runs, startCountdown may start a fresh countdown, because the old
        // subscription then reports unsubscribed.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    private void requestMyLocation(boolean isCurrent) {
        // True fetches the current location once and posts it as the MY_LOCATION marker, printing
        // any error. False only asks the map to show the MY_LOCATION type.
        if (isCurrent) {
            disposables.add(couponRepository.getCurrentLocation()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::onLocationReceived, (Action1<Throwable>) Throwable::printStackTrace));
        } else {
            mapController.postLocationType(LocationVOType.MY_LOCATION);
        }
    }

    private void onLocationReceived(AMapLocation location) {
        // The device's own marker is posted with an empty address.
        mapController.postLocation(new LocationVO(new LatLng(location.getLatitude(), location
                .getLongitude()), "", LocationVOType.MY_LOCATION));
    }

    private void loadWaitFare() {
        // Fetches the wait status, converts it with WaitVO.createFrom and stores its beyond-wait
        // fare in fare. A failure shows the network error.
        disposables.add(orderExtraRepository.getWaitStatus(orderUuid)
                .map(WaitVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::applyWaitFare, this::onWaitFareError)
        );
    }

    private void applyWaitFare(WaitVO waitVO) {
        fare = waitVO.getBeyondWaitFare();
    }

    private void onWaitFareError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    /**
     * Handles socket pushes on the main thread. Code 201 is a driver position for this order, 202
     * a fare, 102 triggers a refresh, 70201 refreshes when the data is this order's uuid, and 1000
     * is a payment result. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ErrorEvent event) {
        switch (event.code) {
            case 201:
                PushDriverPositionBean dr = (PushDriverPositionBean) event.data;
                // Pushes for other orders are ignored. The comparison reads order, so it needs a
                // prior render.
                if (dr != null && dr.getDriverPositionBean() != null
                        && dr.getDriverPositionBean().getOrderUuid().equals(order.getUuid())) {
                    LatLng latLng = new LatLng(dr.getDriverPositionBean().getLat(),
                            dr.getDriverPositionBean().getLng());
                    // A different driver id in the push clears the old label and adopts the new id
                    // without re-fetching the order.
                    if (driverUuid != null && !driverUuid.equals(dr.getDriverPositionBean()
                            .getDriverUuid())) {
                        mapController.postMessage(driverUuid);
                        driverUuid = dr.getDriverPositionBean().getDriverUuid();
                    }
                    if (latLng.longitude != 0.0 && latLng.latitude != 0.0) {
                        driverCar = new CarVO(latLng, CarType.SPECIAL, driverUuid);
                    }
                    fare = dr.getDriverPositionBean().getFare();
                    // The redraw depends on lastSubStatus from the last render: 20200 draws car to
                    // origin, 20300 the waiting time, and 20400 car to destination. For other
                    // statuses only the stored car and fare change.
                    if (lastSubStatus == 20200) {
                        mapController.showCarRoute(driverCar, order.getOrigin());
                    } else if (lastSubStatus == 20300) {
                        mapController.showWaitingTime(driverCar, waitTimeMillis, beyondWaitFare);
                    } else if (lastSubStatus == 20400) {
                        mapController.showSpecialRoute(driverCar, -999, order.getDest());
                    }
                }
                break;
            case 202:
                // data must be a Double here. The fare is drawn beside the current car.
                fare = (Double) event.data;
                mapController.showSpecialFare(driverCar, fare);
                break;
            case 102:
                refreshDetail();
                break;
            case 70201:
                // Only a push naming this order's uuid hides the progress view and reloads.
                if (event.data != null && event.data.equals(order.getUuid())) {
                    view.hideProgress();
                    refreshDetail();
                }
                break;
            case 1000:
                // 支付结果
                if (!resumed) {
                    return;
                }
                // data carries the order uuid and extra a Boolean success flag, and results for
                // other orders are ignored. Success also reloads the order; failure only shows a
                // toast.
                if (event.data != null && event.extra != null) {
                    String uuid = (String) event.data;
                    if (uuid.equals(orderUuid)) {
                        if ((Boolean) event.extra) {
                            view.showToast(R.string.pay_bankcard_success);
                            refreshDetail();
                        } else {
                            view.showToast(R.string.pay_bankcard_fail);
                        }
                    }
                }
                break;
        }
    }

    private void startDriverPolling() {
        // Replaces any running poll. It then posts ErrorEvent 301 with driverUuid immediately and
        // every 15 s after that, skipping ticks while no driver is known, until stopDriverPolling
        // runs.
        stopDriverPolling();
        driverLocationSubscription = Observable.interval(0, 15, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(t -> {
                    if (driverUuid != null) {
                        KLog.e("getLocation");
                        EventBus.getDefault().post(new ErrorEvent(301, driverUuid));
                    }
                }, (Action1<Throwable>) KLog::e);
        disposables.add(driverLocationSubscription);
    }

    private void stopDriverPolling() {
        if (driverLocationSubscription != null && !driverLocationSubscription.isUnsubscribed()) {
            driverLocationSubscription.unsubscribe();
        }
    }

    /**
     * Starts only if no wait timer is running and ticks once a second. On tick 0 and every
     * multiple of 15 it requests wait info from the server, and every tick adds 1000 ms and
     * redraws. Example: if tick 0's response reports 60000, tick 0 first shows 1000, then the
     * response sets 60000, and tick 1 shows 61000.
     */
    private void startWaitTimer() {
        if (waitTimerSubscription == null || waitTimerSubscription.isUnsubscribed()) {
            waitTimerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(t -> {
                        if (t == 0) {
                            // Unsubscribing stops later ticks once the last render has left
                            // sub-status 20300. The current tick still sends its request and
                            // advances the counter.
                            if (lastSubStatus != 20300) {
                                stopWaitTimer();
                            }
                            // The response arrives asynchronously, so this tick's increment below
                            // happens before the server value replaces the counter.
                            orderExtraRepository.getWaitInfo(orderUuid)
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(
                                            this::applyWaitEntity,
                                            this::onWaitTickError
                                    );
                        } else if (t % 15 == 0) {
                            if (lastSubStatus != 20300) {
                                stopWaitTimer();
                            }
                            orderExtraRepository.getWaitInfo(orderUuid)
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(
                                            this::applyWaitEntity,
                                            this::onWaitTickError
                                    );
                        }
                        waitTimeMillis += 1000;
                        // The redraw uses driverCar as it stands, which is null until a driver
                        // position has been seen.
                        mapController.showWaitingTime(driverCar, waitTimeMillis, beyondWaitFare);
                    }, (Action1<Throwable>) KLog::e);
            disposables.add(waitTimerSubscription);
        }
    }

    private void applyWaitEntity(WaitEntity waitEntity) {
        // Server values replace the locally counted wait time and fare, so the one-second count
        // restarts from the server's figure.
        beyondWaitFare = WaitVO.createFrom(waitEntity).getBeyondWaitFare();
        waitTimeMillis = WaitVO.createFrom(waitEntity).getWaitTime();
    }

    private void onWaitTickError(Throwable t) {
        // An error whose message equals one fixed server text is only printed; any other failure
        // shows the network error.
        if (t instanceof RequestError && "订单状态异常".equals(((RequestError) t).getMsg())) {
            t.printStackTrace();
        } else {
            showErrorRes(t, R.string.network_error, view);
        }
    }

    private void stopWaitTimer() {
        if (waitTimerSubscription != null && !waitTimerSubscription.isUnsubscribed()) {
            waitTimerSubscription.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        switch (event.code) {
            case 2:
                if (payUuid != null) {
                    disposables.add(paymentRepository.queryRechargeResult(payUuid)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(InterCityPresenter::showMessage, (Action1<Throwable>) Throwable::printStackTrace));
                }
                break;
            default:
                break;
        }
    }

    private static void showMessage(BankcardRechargeResult bean) {
        // A success value of exactly 1 counts as success; any other value shows the failure
        // message.
        ToastUtils.getInstance().showResource(bean.getSuccess() == 1 ? R.string.pay_bankcard_success : R.string.pay_bankcard_fail);
    }

    @Override
    public void showInvoice() {
        // Passes true to updateStatus, while the render paths pass false.
        mapController.updateStatus(true);
    }

    @Override
    public void loadOrderDetail(String bis_uuid, String carType) {
        // Requests a price estimate for bis_uuid and carType. On success the order is reloaded and
        // the returned text is shown as the price.
        disposables.add(orderRepository.getPriceEstimate(bis_uuid, carType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onComplaintSubmitted, this::onComplaintError));
    }

    private void onComplaintSubmitted(String result) {
        refreshDetail();
        view.showPrice(result);
    }

    private void onComplaintError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    @Override
    public void cancelOrder(String orderUuid) {
        // Cancels with a fixed second argument of 1. Success only shows a toast; the screen is not
        // reloaded here.
        disposables.add(orderRepository.cancelOrder(orderUuid, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onCancelSuccess, this::onCancelError));
    }

    private void onCancelSuccess(String result) {
        view.showToast(R.string.order_cancel_success);
    }

    private void onCancelError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    @Override
    public void startTimer() {
        // Only hands orderUuid to showToast3; no timer is started.
        view.showToast3(orderUuid);
    }

    @Override
    public void stopTimer() {
        // Sends addAlarm for this order with argument 2. The loading view opens on subscribe, and
        // doAfterTerminate closes it after either success or error.
        disposables.add(orderExtraRepository.addAlarm(orderUuid, 2)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onCallPoliceStart)
                .doAfterTerminate(this::onCallPoliceEnd)
                .subscribe(this::onCallPoliceSuccess, this::onCallPoliceError));
    }

    private void onCallPoliceStart() {
        view.showLoadingView2(false);
    }

    private void onCallPoliceEnd() {
        view.hideLoadingView();
    }

    private void onCallPoliceSuccess(String result) {
        view.showToast(R.string.call_police_success);
    }

    private void onCallPoliceError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    @Override
    public void callPhone(String channel) {
        // Records channel in payUuid for a later code-2 PayEvent, then requests a balance trade
        // URL. Success only calls showLoading; the returned string is not passed on.
        payUuid = channel;
        disposables.add(orderExtraRepository.getBalanceTradeUrl(orderUuid, channel)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onPayStart)
                .doAfterTerminate(this::onPayEnd)
                .subscribe(this::onPaySuccess, this::onPayError));
    }

    private void onPayStart() {
        view.showLoadingView2(false);
    }

    private void onPayEnd() {
        view.hideLoadingView();
    }

    private void onPaySuccess(String result) {
        view.showLoading();
    }

    private void onPayError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    @Override
    public void showRoute() {
        // Loads cash-pay information for the order and passes the entity to showCashPay, with the
        // loading view shown around the request.
        disposables.add(orderExtraRepository.getCashPayInfo(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onCashPayStart)
                .doAfterTerminate(this::onCashPayEnd)
                .subscribe(this::onCashPayLoaded, this::onCashPayError));
    }

    private void onCashPayStart() {
        view.showLoadingView2(false);
    }

    private void onCashPayEnd() {
        view.hideLoadingView();
    }

    private void onCashPayLoaded(CashPayEntity tips) {
        view.showCashPay(tips);
    }

    private void onCashPayError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    @Override
    public void showCancelDialog() {
        // Lists pay types with argument 1 and shows them with flag true. On error the message is
        // shown and showPayTypes still receives null with the same flag.
        disposables.add(paymentRepository.listPayTypes(1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onCouponsStart)
                .doAfterTerminate(this::onCouponsEnd)
                .subscribe(this::onCouponsLoaded, this::onCouponsError));
    }

    private void onCouponsStart() {
        view.showLoadingView2(false);
    }

    private void onCouponsEnd() {
        view.hideLoadingView();
    }

    private void onCouponsLoaded(List coupons) {
        view.showPayTypes(coupons, true);
    }

    private void onCouponsError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
        view.showPayTypes(null, true);
    }

    @Override
    public void requestPay(String orderUuid, int reason) {
        // Cancels with the given reason. Success toasts and reloads, and errors go to
        // onCancelWithReasonError, which may re-check the order status.
        orderRepository.cancelOrder(orderUuid, reason)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onCancelStart)
                .doAfterTerminate(this::onCancelEnd)
                .subscribe(this::onCancelConfirmed, t -> onCancelWithReasonError(orderUuid, reason, t));
    }

    private void onCancelStart() {
        view.showLoadingView2(false);
    }

    private void onCancelEnd() {
        view.hideLoadingView();
    }

    private void onCancelConfirmed(String result) {
        view.showToast(R.string.order_cancel_success);
        refreshDetail();
    }

    private void onCancelWithReasonError(String orderUuid, int reason, Throwable t) {
        // Return code 1100 re-fetches the order and hands it to checkStatusChanged; other errors
        // show the network message. Exceptions raised while handling are printed rather than
        // propagated.
        try {
            if (t instanceof RequestError && ((RequestError) t).getReturnCode() == 1100) {
                // 状态变化，再次获取车单信息
                disposables.add(orderRepository.getOrder(orderUuid)
                        .map(OrderVO::createFrom)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(order ->
                                checkStatusChanged(reason, order), (Action1<Throwable>) Throwable::printStackTrace));
            } else {
                showErrorRes(t, R.string.network_error, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkStatusChanged(int reason, OrderVO order) {
        // Compares the reason argument directly with the fetched sub-status. Example: reason 20200
        // and a fetched sub-status of 20300 re-render and ask for confirmation; equal values do
        // nothing.
        if (reason != order.getSubStatus()) {
            renderOrder(order);
            view.showToast("订单状态变化,请重新确认");
        }
    }

    @Override
    public void openPage(String orderUuid, int reason, Class target) {
        // Cancels with the given reason. On success it opens target and closes the hosting
        // activity; errors use the same 1100 re-check as requestPay.
        orderRepository.cancelOrder(orderUuid, reason)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onNavStart)
                .doAfterTerminate(this::onNavEnd)
                .subscribe(bis -> navigateTo(target, bis), t -> onCancelRetryError(orderUuid, reason, t));
    }

    private void onNavStart() {
        view.showLoadingView2(false);
    }

    private void onNavEnd() {
        view.hideLoadingView();
    }

    /**
     * Requires the view to be an InterCityDetailFragment, otherwise the cast throws
     * ClassCastException. The bis result is ignored.
     */
    private void navigateTo(Class target, String bis) {
        ((InterCityDetailFragment) view).startActivity(new Intent(view.getContext(), target));
        ((InterCityDetailFragment) view).getActivity().finish();
    }

    private void onCancelRetryError(String orderUuid, int reason, Throwable t) {
        // Same handling as onCancelWithReasonError, but the re-check goes through
        // refreshIfChanged.
        try {
            if (t instanceof RequestError && ((RequestError) t).getReturnCode() == 1100) {
                // 状态变化，再次获取车单信息
                disposables.add(orderRepository.getOrder(orderUuid)
                        .map(OrderVO::createFrom)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(order ->
                                refreshIfChanged(reason, order), (Action1<Throwable>) Throwable::printStackTrace));
            } else {
                showErrorRes(t, R.string.network_error, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshIfChanged(int reason, OrderVO order) {
        if (reason != order.getSubStatus()) {
            renderOrder(order);
            view.showToast("订单状态变化,请重新确认");
        }
    }

    @Override
    public void cancelPay(String orderUuid) {
        // Requests the order status. Any success toasts a payment-success message and reloads, and
        // the returned string itself is ignored.
        disposables.add(orderRepository.getOrderStatus(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onBalancePayStart)
                .doAfterTerminate(this::onBalancePayEnd)
                .subscribe(this::onBalancePaid, this::onBalancePayError));
    }

    private void onBalancePayStart() {
        view.showLoadingView2(false);
    }

    private void onBalancePayEnd() {
        view.hideLoadingView();
    }

    private void onBalancePaid(String result) {
        view.showToast("支付成功");
        refreshDetail();
    }

    private void onBalancePayError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    @Override
    public void showRating() {
        // Emits ticks 0 to 5, one per second (six ticks in all), to showWaitTime. finishOrder can
        // stop it early.
        pollSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .take(6)
                .subscribe(this::onPollTick);
    }

    private void onPollTick(Long t) {
        view.showWaitTime(t);
    }

    @Override
    public void finishOrder() {
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

    @Override
    public void chooseCoupon(String coupon) {
        // Records coupon in payUuid and requests a trade URL. On success the returned string goes
        // to showError.
        payUuid = coupon;
        disposables.add(orderExtraRepository.getAlipayTradeUrl(orderUuid, coupon)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onPasswordPayStart)
                .doAfterTerminate(this::onPasswordPayEnd)
                .subscribe(this::onPasswordPaid, this::onPasswordPayError));
    }

    private void onPasswordPayStart() {
        view.showLoadingView2(false);
    }

    private void onPasswordPayEnd() {
        view.hideLoadingView();
    }

    private void onPasswordPaid(String msg) {
        view.showError(msg);
    }

    private void onPasswordPayError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    @Override
    public void payByCash(String channel) {
        // Records channel in payUuid and requests pay info, adding device details taken from the
        // view's context. The resulting entity goes to showWechatPay.
        payUuid = channel;
        disposables.add(orderExtraRepository.getWechatPayInfo(orderUuid, channel, DeviceUtil.getDeviceInfo(view
                .getContext()))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onWechatPayStart)
                .doAfterTerminate(this::onWechatPayEnd)
                .subscribe(this::onWechatPayLoaded, this::onWechatPayError));
    }

    private void onWechatPayStart() {
        view.showLoadingView2(false);
    }

    private void onWechatPayEnd() {
        view.hideLoadingView();
    }

    private void onWechatPayLoaded(WechatEntity map) {
        view.showWechatPay(map);
    }

    private void onWechatPayError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    @Override
    public void toTimeSelect() {
        // Fetches the tag list, converts each entry with TagVO.createFrom, collects them back into
        // one list, and shows it with the loading view around the request.
        disposables.add(tagRepository.getTagList()
                .flatMapIterable(tags -> tags)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onTagsStart)
                .doAfterTerminate(this::onTagsEnd)
                .subscribe(this::onTagsLoaded, this::onTagsError));
    }

    private void onTagsStart() {
        view.showLoadingView2(false);
    }

    private void onTagsEnd() {
        view.hideLoadingView();
    }

    private void onTagsLoaded(List<TagVO> tagResult) {
        view.showTags(tagResult);
    }

    private void onTagsError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    @Override
    public void submitComment(int score, String tags, String content) {
        // 评分至少为1
        if (score == 0) {
            score = 1;
        }
        // A copy is needed because score is reassigned above and lambdas may capture only
        // effectively final locals.
        int finalScore = score;
        // Failures are only logged, so the user gets no feedback when rating fails.
        disposables.add(orderExtraRepository.addRate(orderUuid, score, content, tags)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> onCommentSuccess(finalScore, tags, content, result),
                        t -> onCommentError(t)));
    }

    private void onCommentSuccess(int score, String tags, String content, String result) {
        view.showCommentSuccess(score, tags, content);
    }

    private static void onCommentError(Throwable t) {
        Logger.e("dev-->", "SpecialDetailPresenter#onComment(): " + t);
    }

    @Override
    public void selectCoupon(String orderUuid, String queryUuid, String couponUuid) {
        // Without a queryUuid the method returns silently and no request is made.
        if (queryUuid == null) {
            return;
        }
        disposables.add(orderRepository.getCoupon(queryUuid, couponUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onCouponQueryStart)
                .doAfterTerminate(this::onCouponQueryEnd)
                .subscribe(entity -> onCouponQueried(couponUuid, entity), this::onCouponQueryError));
    }

    private void onCouponQueryStart() {
        view.showLoadingView2(false);
    }

    private void onCouponQueryEnd() {
        view.hideLoadingView();
    }

    /**
     * A null entity leaves the view unchanged; otherwise the coupon amount is shown with
     * couponUuid.
     */
    private void onCouponQueried(String couponUuid, CouponEntity entity) {
        if (entity != null) {
            view.showCouponMoney(entity.getCpnMoney(), couponUuid);
        }
    }

    private void onCouponQueryError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    @Override
    public void changeRoute(String orderUuid, LocationVO origin, LocationVO dest) {
        // Fetches the order's track points and converts each one into a cache entity tagged with
        // orderUuid. The list is saved locally and then drawn, so updateMapRoute finds the cache
        // next time. On failure the map still gets origin and destination, with null points.
        disposables.add(orderExtraRepository.getRealPoints(orderUuid)
                .flatMapIterable(points -> points)
                .map(entity -> toLibEntity(orderUuid, entity))
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(points -> onRealPointsLoaded(origin, dest, points),
                        t -> onRealPointsError(origin, dest, t)));
    }

    private static RealPointLibEntity toLibEntity(String orderUuid, RealPointEntity entity) {
        return RealPointLibEntity.createForm(entity, orderUuid);
    }

    private void onRealPointsLoaded(LocationVO origin, LocationVO dest, List points) {
        DataSupport.saveAll(points);
        mapController.postRealPoints(points, origin, dest);
    }

    private void onRealPointsError(LocationVO origin, LocationVO dest, Throwable t) {
        t.printStackTrace();
        mapController.postRealPoints(null, origin, dest);
    }

    @Override
    public void loadList(OnItemActionListener listener) {
        // The listener receives code 1 with the list on success and code 0 with null on failure. A
        // null listener is skipped.
        disposables.add(paymentRepository.listBankCards()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(list -> onListLoaded(listener, list), t -> onListError(listener, t)));
    }

    private static void onListLoaded(OnItemActionListener listener, List list) {
        if (listener != null) {
            listener.onAction(1, list);
        }
    }

    private static void onListError(OnItemActionListener listener, Throwable t) {
        if (listener != null) {
            listener.onAction(0, null);
        }
    }

    @Override
    public void payByFamilyAccount(String couponUuid, String familyAccountUuid) {
        // Builds the request from orderUuid and the two ids. Success calls showFamilyPaySuccess,
        // and failure shows the network error.
        RequestParams params = new RequestParams.Builder()
                .putParam("orderUuid", orderUuid)
                .putParam("couponUuid", couponUuid)
                .putParam("familyAccountUuid", familyAccountUuid)
                .build();
        disposables.add(paymentRepository.submitPayment(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onFamilyPaySuccess, this::onFamilyPayError));
    }

    private void onFamilyPaySuccess(String result) {
        view.showFamilyPaySuccess();
    }

    private void onFamilyPayError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    @Override
    public void onDriverArrived() {
        // Same pay-type request as showCancelDialog, but the view receives flag false, on error as
        // well.
        disposables.add(paymentRepository.listPayTypes(1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onPaymentListStart)
                .doAfterTerminate(this::onPaymentListEnd)
                .subscribe(this::onPaymentListLoaded, this::onPaymentListError));
    }

    private void onPaymentListStart() {
        view.showLoadingView2(false);
    }

    private void onPaymentListEnd() {
        view.hideLoadingView();
    }

    private void onPaymentListLoaded(List coupons) {
        view.showPayTypes(coupons, false);
    }

    private void onPaymentListError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
        view.showPayTypes(null, false);
    }

    public void registerEventBus() {
        // Subscribes onSocketEvent and onPayEvent. Pair it with unregisterEventBus, because
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void payByWechat(String channel) {

    }
}
