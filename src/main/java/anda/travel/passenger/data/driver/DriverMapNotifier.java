/*
 * Publishes map notifications on the default EventBus, each as a NotifyEvent tagged with a numeric
 * code and a payload such as a DriverCarVO built from a CarVO, route end points or location data.
 * Several of the car-display and route posts also schedule, through a Handler, a delayed follow-up
 * that re-posts a status event derived from the stored OrderStatus. The order id and status are
 * mutable state on this singleton. The status is read when each delayed refresh runs, so a
 * setOrderStatus call between a post and its refresh changes what the refresh sends.
 */
package anda.travel.passenger.data.driver;

import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.RealPointLibEntity;
import anda.travel.passenger.event.NotifyEvent;
import anda.travel.passenger.module.detail.OrderStatus;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.DriverCarVO;
import anda.travel.passenger.module.vo.LocationVO;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class DriverMapNotifier {
    /**
     * Only stored and returned by this class; no method here reads it.
     */
    private String orderId;
    /**
     * Bound to the looper of the thread that constructs this singleton, so every delayed status
     * refresh runs on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Starts as ON_GOING; sendStatus maps it to the pair of numbers carried by the status event.
     */
    private OrderStatus status = OrderStatus.ON_GOING;

    @Inject
    public DriverMapNotifier() {}

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setOrderStatus(OrderStatus status) {
        this.status = status;
    }

    /**
     * Uses the same event code 103 as postLocation, but carries the extra boolean as a second
     * payload item.
     */
    public void postLocationWithFlag(LocationVO vo, boolean test) {
        EventBus.getDefault().post(new NotifyEvent(103, vo, test));
    }

    /**
     * Builds a DriverCarVO with the route distance-and-time bubble, the flag false and both
     * numeric values zero, posts it under code 110 with the end point, then re-posts the status
     * after 1200 ms.
     */
    public void showCarRoute(CarVO carVO, LatLng end) {
        DriverCarVO vo = new DriverCarVO(carVO.getLatLng(),
                carVO.getCarId(),
                carVO.getCarType(),
                DriverCarVO.BubbleType.SHOW_ROUTE_DISTANCE_AND_TIME,
                false,
                0,
                0);
        EventBus.getDefault().post(new NotifyEvent(110, vo, end));
        handler.postDelayed(() -> refreshStatus(), 1200);
    }

    /**
     * Works like showCarRoute, but posts under code 272 and carries both the start and end points.
     */
    public void showCarRouteWithDestination(CarVO carVO, LatLng start, LatLng end) {
        DriverCarVO vo = new DriverCarVO(carVO.getLatLng(),
                    carVO.getCarId(),
                    carVO.getCarType(),
                    DriverCarVO.BubbleType.SHOW_ROUTE_DISTANCE_AND_TIME,
                    false,
                    0,
                    0);
        EventBus.getDefault().post(new NotifyEvent(272, vo, start, end));
        handler.postDelayed(() -> refreshStatus(), 1200);
    }

    /**
     * Posts under the same code 110 as showCarRoute, with a null end point and the no-route bubble
     * type.
     */
    public void showCarNoRoute(CarVO carVO) {
        DriverCarVO vo = new DriverCarVO(carVO.getLatLng(),
                carVO.getCarId(),
                carVO.getCarType(),
                DriverCarVO.BubbleType.SHOW_NO_ROUTE_DISTANCE_AND_TIME,
                false,
                0,
                0);
        EventBus.getDefault().post(new NotifyEvent(110, vo, null));
        handler.postDelayed(() -> refreshStatus(), 1200);
    }

    /**
     * totalFare and time fill the DriverCarVO's two numeric slots, and a status refresh is
     * scheduled only when the whole seconds in time are a multiple of 15.
     */
    public void showWaitingTime(CarVO carVO, int time, double totalFare) {
        DriverCarVO vo = new DriverCarVO(carVO.getLatLng(),
                carVO.getCarId(),
                carVO.getCarType(),
                DriverCarVO.BubbleType.SHOW_WAITING_TIME_AND_MONEY,
                false,
                totalFare,
                time);
        EventBus.getDefault().post(new NotifyEvent(110, vo));
        // Integer division truncates: time 45000 gives 45 and 15999 gives 15, so both refresh
        // after 800 ms, while 46500 gives 46 and schedules nothing; time 0 also refreshes.
        int seconds = (time/1000);
        if (seconds%15 == 0) {
            handler.postDelayed(() -> refreshStatus(), 800);
        }
    }

    /**
     * Unlike the route methods, sets the DriverCarVO flag to true and refreshes after the shorter
     * 800 ms delay.
     */
    public void showCarNoBubble(CarVO carVO) {
        DriverCarVO vo = new DriverCarVO(carVO.getLatLng(),
                carVO.getCarId(),
                carVO.getCarType(),
                DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE,
                true,
                0,
                0);
        EventBus.getDefault().post(new NotifyEvent(110, vo));
        handler.postDelayed(() -> refreshStatus(), 800);
    }

    /**
     * 显示要调整路线
     *
     * @param carVO
     * @param money 加上额外费用
     * @param end   路线目标点
     */
    public void showSpecialRoute(CarVO carVO, double money, LatLng end) {
        // Money fills the first numeric slot and the second stays zero; the event code and the
        // refresh delay match showCarRoute.
        DriverCarVO vo = new DriverCarVO(carVO.getLatLng(),
                carVO.getCarId(),
                carVO.getCarType(),
                DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY,
                true,        //确认显示金额
                money,
                0);
        EventBus.getDefault().post(new NotifyEvent(110, vo, end));
        handler.postDelayed(() -> refreshStatus(), 1200);
    }

    /**
     * Combines showSpecialRoute's money bubble with showCarRouteWithDestination's code 272 and its
     * start and end payload.
     */
    public void showSpecialRouteWithDestination(CarVO carVO, double money, LatLng start, LatLng end) {
        DriverCarVO vo = new DriverCarVO(carVO.getLatLng(),
                carVO.getCarId(),
                carVO.getCarType(),
                DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY,
                true,
                money,
                0);
        EventBus.getDefault().post(new NotifyEvent(272, vo, start, end));
        handler.postDelayed(() -> refreshStatus(), 1200);
    }

    /**
     * 显示附加费用
     *
     * @param carVO
     * @param money 加上额外费用
     */
    public void showSpecialFare(CarVO carVO, double money) {
        // Posts under its own code 120 and, unlike showSpecialRoute, schedules no status refresh.
        DriverCarVO vo = new DriverCarVO(carVO.getLatLng(),
                carVO.getCarId(),
                carVO.getCarType(),
                DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY,
                true,        //确认显示金额
                money,
                0);
        EventBus.getDefault().post(new NotifyEvent(120, vo));
    }

    /**
     * 去除气泡和图标
     */
    public void removeCarAndBubble() {
        // Only the bubble type is set on this DriverCarVO; it is posted under 110 with no refresh
        // scheduled.
        DriverCarVO vo = new DriverCarVO(DriverCarVO.BubbleType.REMOVE_CAR_AND_BUBBLE);
        EventBus.getDefault().post(new NotifyEvent(110, vo));
    }
    /**
     * Uses the same code 110 as the car posts; only the REMOVE_ROUTE_PLANNING bubble type tells it
     * apart.
     */
    public void removeRoutePlanning() {
        DriverCarVO vo = new DriverCarVO(DriverCarVO.BubbleType.REMOVE_ROUTE_PLANNING);
        EventBus.getDefault().post(new NotifyEvent(110, vo));
    }

    public void postLocation(LocationVO vo) {
        EventBus.getDefault().post(new NotifyEvent(103, vo));
    }

    /**
     * Posts code 104 with just the location type as payload.
     */
    public void postLocationType(LocationVO.LocationVOType type) {
        EventBus.getDefault().post(new NotifyEvent(104, type));
    }

    public void postMessage(String message) {
        EventBus.getDefault().post(new NotifyEvent(113, message));
    }

    /**
     * Posts both end points under code 108, then refreshes the status after 800 ms.
     */
    public void postRoute(LocationVO start, LocationVO end) {
        EventBus.getDefault().post(new NotifyEvent(108, start, end));
        handler.postDelayed(() -> refreshStatus(), 800);
    }

    /**
     * Posts the point list ahead of the end points under code 777, followed by an 800 ms status
     * refresh.
     */
    public void postRealPoints(List<RealPointLibEntity> points, LocationVO start, LocationVO end) {
        EventBus.getDefault().post(new NotifyEvent(777, points, start, end));
        handler.postDelayed(() -> refreshStatus(), 800);
    }

    /**
     * Posts code 109 with no payload.
     */
    public void postReset() {
        EventBus.getDefault().post(new NotifyEvent(109));
    }

    /**
     * Target of every delayed refresh; it always sends the non-hidden variant.
     */
    private void refreshStatus() {
        sendStatus(this.status, false);
    }

    /**
     * Posts the status event at once, unlike the delayed refreshes, and hide selects the event
     * code.
     */
    public void updateStatus(boolean hide) {
        sendStatus(this.status, hide);
    }

    /**
     * hide selects code 1022 instead of 102. The two numbers depend on status: ON_GOING sends 50
     * and 100; PAYING, COMPLETED and CANCELED send 20 and 250; any other status falls to 20 and
     * 50.
     */
    private void sendStatus(OrderStatus status, boolean hide) {
        switch (status) {
            case ON_GOING:
                EventBus.getDefault().post(new NotifyEvent(hide ? 1022 : 102, 50, 100));
                break;
            case PAYING:
                EventBus.getDefault().post(new NotifyEvent(hide ? 1022 : 102, 20, 250));
                break;
            case COMPLETED:
                EventBus.getDefault().post(new NotifyEvent(hide ? 1022 : 102, 20, 250));
                break;
            case CANCELED:
                EventBus.getDefault().post(new NotifyEvent(hide ? 1022 : 102, 20, 250));
                break;
            default:
                EventBus.getDefault().post(new NotifyEvent(hide ? 1022 : 102, 20, 50));
                break;
        }

    }

    /**
     * The payload puts the destination area first and the origin area second, in the same order as
     * the parameters.
     */
    public void postInterCityArea(InterCityAreaEntity toAreaEntity, InterCityAreaEntity fromAreaEntity) {
        EventBus.getDefault().post(new NotifyEvent(999, toAreaEntity, fromAreaEntity));
    }

    /**
     * Posts code 1001 with no payload.
     */
    public void postStart() {
        EventBus.getDefault().post(new NotifyEvent(1001));
    }
}
