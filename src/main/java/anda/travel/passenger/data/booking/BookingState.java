/*
 * Singleton holding the home page's booking flow: page state, chosen business, addresses, trip
 * options and the order being waited on. Page moves go through enterConfirm, returnHome,
 * setOrderUuid and enterTrip. These change pageState and post HeadBackEvent or NotifyEvent on the
 * default EventBus so the screens and the map follow. The remaining methods are plain getters and
 * setters for whoever fills in or submits the order. Setting an order id switches to WAITING and
 * starts the wait clock, and returning home or entering a trip clears both.
 */
package anda.travel.passenger.data.booking;

import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.event.HeadBackEvent;
import anda.travel.passenger.event.NotifyEvent;
import anda.travel.passenger.module.home.PageState;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.PassengerVO;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页叫车的状态：页面状态（首页/确认/等待应答）、当前业务、起终点、预约时间、乘车人、调度费、留言、车型和订单
 * <p>
 * 页面切换通过 HeadBackEvent 通知首页（3:首页 4:确认 5:等待应答 10:开始等待计时 100:打开订单 7:退出），
 * 地图通过 NotifyEvent 通知（101:移动地图 103:我的位置 108:规划路线 109:清除路线）
 */
@Singleton
public class BookingState {

    private final Context context;
    private final AddressRepositoryImpl addressRepository;
    private final OrderRepository orderRepository;

    /**
     * Starts at HOME and is changed only by setPageState and the page-state methods below.
     */
    private PageState pageState = PageState.HOME;
    private BusinessEntity business;
    private String entBusiUuid;
    private String orderUuid;
    /**
     * Milliseconds since the epoch when waiting began; 0 while no order is waited on.
     */
    private long waitStartTime;
    private boolean orderPlaced;
    private boolean submitting;
    private int orderType;
    private String passengerUuid;

    private boolean appointment;
    private long orderTime;
    private PassengerVO passenger;
    private int tip;
    private String remark;
    private ArrayList<String> tags;
    private int seatCount;
    private String carTypeUuid;
    private String carTypeName;
    private int carTypeImage;
    private int serviceType;
    private int shareType;

    private AddressVO startAddress;
    private AddressVO endAddress;
    private LocationVO myLocation;
    /**
     * Boxed so that "never located" can be null; setLocateTime takes a long, so once set it cannot
     * return to null.
     */
    private Long locateTime;
    private int addressMode;
    private boolean inHome = true;

    @Inject
    public BookingState(Context context, AddressRepositoryImpl addressRepository, OrderRepository orderRepository) {
        this.context = context;
        this.addressRepository = addressRepository;
        this.orderRepository = orderRepository;
    }

    //region 页面状态

    public PageState getPageState() {
        return pageState;
    }

    public void setPageState(PageState pageState) {
        this.pageState = pageState;
    }

    /**
     * 起终点都已选好，进入确认叫车
     */
    public void enterConfirm() {
        pageState = PageState.CONFIRM;
        // The route event needs both ends; with either missing, only the page switch below is
        // posted.
        if (startAddress != null && endAddress != null) {
            EventBus.getDefault().post(new NotifyEvent(108,
                    new LocationVO(startAddress.getLatlng(), startAddress.getAddress(), LocationVO.LocationVOType.ORIGIN),
                    new LocationVO(endAddress.getLatlng(), endAddress.getAddress(), LocationVO.LocationVOType.DEST)));
        }
        // Posted whether or not a route was drawn, and after pageState is already CONFIRM.
        EventBus.getDefault().post(new HeadBackEvent(4));
    }

    /**
     * 回到首页：清除终点和当前订单
     */
    public void returnHome() {
        pageState = PageState.HOME;
        // Clearing the order and wait time makes getWaitStartTime read 0 again; startAddress is
        // kept for the next booking.
        orderUuid = null;
        waitStartTime = 0;
        endAddress = null;
        // The address repository keeps its own destination, so it is cleared too to stay in step
        // with endAddress.
        addressRepository.setDestinationAddress(null);
        // The route is removed (109) before the page switches back home (3).
        EventBus.getDefault().post(new NotifyEvent(109));
        EventBus.getDefault().post(new HeadBackEvent(3));
    }

    /**
     * 司机已接单：回到首页并打开订单
     */
    public void enterTrip() {
        // Copied first because the field is nulled below, and the event must still carry the order
        // id.
        String uuid = orderUuid;
        // Unlike returnHome, endAddress, the repository destination and the map route are left as
        // they are.
        pageState = PageState.HOME;
        orderUuid = null;
        waitStartTime = 0;
        EventBus.getDefault().post(new HeadBackEvent(100, uuid));
    }

    /**
     * 返回键：确认页回到首页，首页退出，等待应答时不处理
     */
    public void handleBack() {
        // WAITING reaches the default branch and does nothing, so back is ignored while waiting
        // for a driver.
        switch (pageState) {
            case CONFIRM:
                returnHome();
                break;
            case HOME:
                EventBus.getDefault().post(new HeadBackEvent(7));
                break;
            default:
                break;
        }
    }

    public void setInHome(boolean inHome) {
        this.inHome = inHome;
    }

    //endregion

    //region 业务

    public BusinessEntity getBusiness() {
        return business;
    }

    public void setBusiness(BusinessEntity business) {
        this.business = business;
    }

    public void setEntBusiUuid(String entBusiUuid) {
        this.entBusiUuid = entBusiUuid;
    }

    /**
     * 查询订单时的业务类型
     */
    public String getQueryType() {
        // Returns entBusiUuid as last passed to setEntBusiUuid, which is stored apart from
        // business; null until set.
        return entBusiUuid;
    }

    /**
     * 当前是否接送机业务
     */
    public boolean isAirportService() {
        // True only when a business is set and its id equals this fixed string; with no business
        // the result is false.
        return business != null && "ENTBUSINESS100000000000000000003".equals(business.getEntBusiUuid());
    }

    /**
     * 切换业务时清除本次叫车的选项
     */
    public void clearBusinessState() {
        // Resets this trip's options only. Business, addresses, appointment, order time, shareType
        // and the chosen car type name and image stay as they were.
        tip = 0;
        remark = null;
        tags = null;
        seatCount = 0;
        carTypeUuid = null;
        serviceType = 0;
        passenger = null;
    }

    //endregion

    //region 订单

    public String getOrderUuid() {
        return orderUuid;
    }

    /**
     * 下单成功：记下订单，进入等待应答
     */
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
        // Wall-clock start of the wait. pageState is set before the events below, so their
        // listeners already see WAITING.
        waitStartTime = System.currentTimeMillis();
        pageState = PageState.WAITING;
        // Event 5 switches to the waiting page and event 10 then starts its timer, in that order.
        EventBus.getDefault().post(new HeadBackEvent(5));
        EventBus.getDefault().post(new HeadBackEvent(10));
    }

    /**
     * 恢复一个等待应答中的订单
     */
    public void restoreOrder(String orderUuid) {
        // Takes the same path as a new order, so the wait clock restarts at the current time
        // rather than at the order's own creation.
        setOrderUuid(orderUuid);
    }

    public long getWaitStartTime() {
        return waitStartTime;
    }

    public void setOrderPlaced(boolean orderPlaced) {
        this.orderPlaced = orderPlaced;
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }

    /**
     * 所选车型的图标（HomePresenter.setOrderOption 的第二个参数，确认页的车型项显示它）
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
        // Both fields receive the same value, and getCarTypeImage returns it.
        this.carTypeImage = orderType;
    }

    /**
     * 所选车型的名称（HomePresenter.setOrderOption 的第一个参数，确认页的车型项显示它）
     */
    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
        // Both fields receive the same value, and getCarTypeName returns it.
        this.carTypeName = passengerUuid;
    }

    //endregion

    //region 叫车选项

    public boolean isAppointment() {
        return appointment;
    }

    public void setAppointment(boolean appointment) {
        this.appointment = appointment;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public PassengerVO getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengerVO passenger) {
        this.passenger = passenger;
    }

    /**
     * 调度费
     */
    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * 拼车人数
     */
    public int getSeatCount() {
        return seatCount;
    }

    public void saveCarType(int seatCount) {
        // Stores only seatCount, which getSeatCount reads back.
        this.seatCount = seatCount;
    }

    public String getCarTypeUuid() {
        return carTypeUuid;
    }

    public void setCarTypeUuid(String carTypeUuid) {
        this.carTypeUuid = carTypeUuid;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public int getCarTypeImage() {
        return carTypeImage;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * 1:拼车 2:不拼车
     */
    public void setPrice(int shareType) {
        // Stores the value that getShareType returns.
        this.shareType = shareType;
    }

    //endregion

    //region 地址与地图

    public AddressVO getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(AddressVO startAddress) {
        this.startAddress = startAddress;
    }

    public AddressVO getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(AddressVO endAddress) {
        // Only stores the address; the address repository and the map are not touched here.
        this.endAddress = endAddress;
    }

    public int getAddressMode() {
        return addressMode;
    }

    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
    }

    public void setLocateTime(long locateTime) {
        this.locateTime = locateTime;
    }

    /**
     * 最近一次定位的时间，未定位时为 null
     */
    public Long getLastActiveTime() {
        // Null until setLocateTime is first called.
        return locateTime;
    }

    /**
     * 在地图上标出我的位置
     */
    public void setMyLocation(LocationVO myLocation, boolean flag) {
        this.myLocation = myLocation;
        // Stored first, then posted as event 103 with the same location and flag.
        EventBus.getDefault().post(new NotifyEvent(103, myLocation, flag));
    }

    /**
     * 移动地图中心
     */
    public void moveMap(LatLng latLng, boolean animate) {
        // Only posts event 101; no state in this object changes.
        EventBus.getDefault().post(new NotifyEvent(101, latLng, animate));
    }

    //endregion
}
