/*
 * Runs the intercity booking screen. It collects an origin, a destination, a departure time, a
 * passenger and a car type, asks the repositories for areas, car types, price estimates and the
 * current order, and finally submits an order. Selections arrive as EventBus ResultEvents in
 * onContractEvent, which writes the shared fields (addresses, areas, uuids, selectTime, passenger)
 * and starts the follow-up requests. Changing the origin or the destination clears the choices
 * that depend on it. Requests are added to disposables and report through the view field, mostly
 * with a loader shown on subscribe and hidden after termination.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.network.RequestError;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.common.PassengerConstants;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.InterCityContentEntity;
import anda.travel.passenger.data.entity.InterCityOrderEntity;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.data.intercity.InterCityRepositoryProxy;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.event.ResultEvent;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.utils.AppSettings;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterCityPresenter extends BasePresenter implements InterCityContract.View2 {

    @Inject
    AppSettings userCache;

    /**
     * Receives every UI call this class makes.
     */
    private InterCityContract.Presenter view;
    private FeedbackRepository passengerRepo;
    private PassengerRepository cityRepo;
    private InterCityRepositoryProxy orderRepo;

    private AddressEntity originAddress;
    private AddressEntity destAddress;
    private InterCityAreaEntity originArea;
    /**
     * Set only through setStartArea and read only by showPassengerPicker; it is kept apart from
     * originArea.
     */
    private InterCityAreaEntity startArea;
    private InterCityAreaEntity destArea;
    /**
     * Uuids of originArea and destArea, copied when a complete selection arrives; getCarTypes and
     * getEvaluates send them.
     */
    private String originUuid;
    private String destUuid;
    private InterCitySelectTimeEntity selectTime;
    private PassengerVO passenger;
    /**
     * Rider count. It starts at 1, showCarTypeCount never stores less than 1, and applying a car
     * type with fewer seats lowers it.
     */
    private int personCount = 1;
    /**
     * Seat count of the applied car type, or 0 when none is applied; showCarTypeSelector treats 0
     * as no choice.
     */
    private int seating;
    private String remark;
    /**
     * Names in the same order as carTypes, rebuilt on each onCarTypesLoaded and handed to
     * setTagList.
     */
    private List<String> carTypeNames = new ArrayList<>();
    private List<CarTypeEntity> carTypes = new ArrayList<>();
    /**
     * Uuid of the applied car type, null when none; onCarTypesLoaded auto-selects the first type
     * only while this is null.
     */
    private String carTypeUuid;
    /**
     * Taken from the chosen time entry's uuid and sent with the order.
     */
    private String classesUuid;
    /**
     * 常用语选择
     */
    private ArrayList<String> remarkOptions = new ArrayList<>();

    /**
     * 是否本人乘车
     */
    private boolean isSelfDrive = true;

    @Inject
    public InterCityPresenter(
            InterCityContract.Presenter view, FeedbackRepository passengerRepo,
        PassengerRepository cityRepo, InterCityRepositoryProxy orderRepo) {
        this.view = view;
        this.passengerRepo = passengerRepo;
        this.cityRepo = cityRepo;
        this.orderRepo = orderRepo;
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        // Lets onContractEvent receive ResultEvents. EventBus rejects a second registration of the
        // same subscriber, so this must not run again before onCancel2 unregisters.
        EventBus.getDefault().register(this);
        loadRideNotice(false);
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
        // Stops event delivery; this pairs with the register call in hideLoadingView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getWord() {
        return carTypeUuid;
    }

    /**
     * Fetches the passenger profile only when a non-empty token exists and no passenger is set
     * yet. The estimate and the current-order load run either way, and loadCurrentOrder makes its
     * own token check.
     */
    @Override
    public void showRentCarPriceDetail() {
        if (!TextUtils.isEmpty(RetrofitRequestTool.getToken(userCache))) {
            if (passenger == null) {
                loadPassenger();
            }
        }
        showPersonNumberPicker();
        loadCurrentOrder();
    }

    private void loadPassenger() {
        // Errors are only printed, so passenger stays null and a later call tries again.
        disposables.add(cityRepo.getCurrentPassenger()
                .compose(RxSchedulers.io_main()).subscribe(
                this::fillPassenger, Throwable::printStackTrace
        ));
    }

    private void fillPassenger(PassengerEntity data) {
        // Fills the passenger only if none was chosen while the request was in flight, so a choice
        // made through the passenger event wins over the profile.
        if (passenger == null) {
            isSelfDrive = true;
            passenger = new PassengerVO();
            passenger.setName(data.getNickname());
            passenger.setMobile(data.getMobile());
        }
    }

    @Override
    public void showAddressPicker() {
        // Loads the tag list and passes it to setWordTags together with the remarkOptions picked
        // so far.
        disposables.add(passengerRepo.getTagArrayList()
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(this::showCarTypeLoading)
                .doAfterTerminate(this::hideCarTypeLoading)
                .subscribe(this::showRemarkOptions, this::handleCarTypesError));
    }

    private void showCarTypeLoading() {
        view.showLoadingView2(false);
    }

    private void hideCarTypeLoading() {
        view.hideLoadingView();
    }

    private void showRemarkOptions(ArrayList<TagEntity> data) {
        view.setWordTags(data, remarkOptions);
    }

    private void handleCarTypesError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void showPassengerInfo(String remark, ArrayList<String> remarkOptions) {
        // Copies into the existing list rather than keeping the caller's list; remarkOptions must
        // not be null.
        this.remarkOptions.clear();
        this.remarkOptions.addAll(remarkOptions);
        this.remark = remark;
    }

    @Override
    public void showPersonNumber(int item) {
        // Ignores an index past the end of carTypes. With 2 types, item 2 does nothing and item 1
        // applies the second type.
        if (carTypes == null || carTypes.size() <= item) return;
        applyCarType(carTypes.get(item));
    }

    @Override
    public void setStrokeConfirmEnabled(boolean isOriginCityChanged) {
        // Both areas must be chosen before car types can be loaded.
        if (!isRideNoticeChecked()) {
            view.showToast(R.string.please_select_address);
            return;
        }
        if (originUuid != null && destUuid != null) {
            // flatMapIterable followed by toList merges whatever lists getCarTypes emits into one
            // list, delivered when the source completes.
            disposables.add(orderRepo.getCarTypes(originUuid, destUuid)
                    .flatMapIterable(list -> list).toList()
                    .compose(RxSchedulers.io_main())
                    .doOnSubscribe(this::showRouteLoading)
                    .doAfterTerminate(this::hideRouteLoading)
                    .subscribe(types -> handleCarTypes(isOriginCityChanged, types), this::handleRouteError));
        }
    }

    private void showRouteLoading() {
        view.showLoadingView2(false);
    }

    private void hideRouteLoading() {
        view.hideLoadingView();
    }

    private void handleCarTypes(boolean isOriginCityChanged, List<CarTypeEntity> types) {
        onCarTypesLoaded(types);
        // Only an origin change refreshes the tag list; the destination path passes false.
        if (isOriginCityChanged) {
            view.setTagList(carTypeNames);
        }
    }

    private void handleRouteError(Throwable error) {
        // Nothing is shown to the user apart from hiding the loader, which doAfterTerminate also
        // does.
        view.hideLoadingView();
    }

    /**
     * Replaces carTypes and rebuilds carTypeNames from it. A null or empty list clears the applied
     * car type. Otherwise the first entry is applied only when nothing is applied yet, so an
     * earlier carTypeUuid is kept. The view gets 8 when there is at most one type and 0 otherwise,
     * so 3 types give 0.
     */
    public void onCarTypesLoaded(List<CarTypeEntity> carTypes) {
        this.carTypes = carTypes;
        carTypeNames.clear();
        if (carTypes == null || carTypes.size() == 0) {
            applyCarType((CarTypeEntity) null);
            return;
        }
        if (carTypeUuid == null && carTypes.get(0) != null) {
            applyCarType(carTypes.get(0));
        }
        for (CarTypeEntity carTypeEntity : carTypes) {
            carTypeNames.add(carTypeEntity.getName());
        }
        view.updatePersonNumber(carTypes.size() <= 1 ? 8 : 0);
    }

    /**
     * Stores the uuid and seat count and tells the view, also for null. With 5 riders and 4 seats
     * the user sees a toast, and showCarTypeCount(4) sets personCount to 4 and requests an
     * estimate. The estimate call below then runs once more.
     */
    private void applyCarType(CarTypeEntity carType) {
        carTypeUuid = carType == null ? null : carType.getUuid();
        seating = carType == null ? 0 : carType.getSeating();
        view.setCarType(carType);
        // A null car type stops here without touching personCount or requesting an estimate.
        if (carType == null) return;
        if (personCount > seating) {
            view.showToast("当前车型的最大乘车人数" + seating);
            showCarTypeCount(seating);
        }
        showPersonNumberPicker();
    }

    @Override
    public void loadRideNotice(boolean asked) {
        // asked is handed unchanged to showRideNotice; errors show the network error message.
        disposables.add(orderRepo.getInterCityContent()
                .compose(RxSchedulers.io_main())
                .subscribe(content -> applyContent(asked, content), this::handleContentError));
    }

    private void applyContent(boolean asked, InterCityContentEntity content) {
        view.showRideNotice(asked, content);
    }

    private void handleContentError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void showSelectTimePicker() {
        disposables.add(orderRepo.getAreas()
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(this::showTimeLoading)
                .doAfterTerminate(this::hideTimeLoading)
                .subscribe(this::showSelectTimes, this::handleSelectTimesError));
    }

    private void showTimeLoading() {
        view.showLoadingView2(false);
    }

    private void hideTimeLoading() {
        view.hideLoadingView();
    }

    private void showSelectTimes(List<InterCityAreaEntity> data) {
        view.setAreaList(data);
    }

    private void handleSelectTimesError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void showPassengerPicker() {
        // The destination list is loaded for startArea, which only setStartArea provides.
        if (startArea == null) {
            view.showToast("请先选择起点");
            return;
        }
        disposables.add(orderRepo.getAreasByCity(startArea.getUuid())
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(this::showDestLoading)
                .doAfterTerminate(this::hideDestLoading)
                .subscribe(this::showDestinations, this::handleDestError));
    }

    private void showDestLoading() {
        view.showLoadingView2(false);
    }

    private void hideDestLoading() {
        view.hideLoadingView();
    }

    private void showDestinations(List<InterCityAreaEntity> data) {
        view.setDestAreaList(data);
    }

    private void handleDestError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void showPersonNumberPicker() {
        // The loading flag is reset before the guard, so this also happens when no estimate is
        // requested.
        view.setLoading(false);
        if (!canEstimate()) return;
        // originAddress, destAddress and selectTime are read without null checks, so both
        // addresses must be set whenever canEstimate passes.
        disposables.add(orderRepo.getEvaluates(originUuid, destUuid, "ENTBUSINESS100000000000000000007",
                personCount, originAddress.getLng(), originAddress.getLat(), destAddress.getLng(),
                destAddress.getLat(), selectTime.getEarlyStart(), originAddress.getAdCode())
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(this::showEstimateLoading)
                .doAfterTerminate(this::hideEstimateLoading)
                .subscribe(this::showEstimate, this::handleEstimateError));
    }

    private void showEstimateLoading() {
        view.showLoadingView2(false);
    }

    private void hideEstimateLoading() {
        view.hideLoadingView();
    }

    private void showEstimate(List data) {
        view.showEvaluateList(data);
    }

    private void handleEstimateError(Throwable e) {
        // The order view is refreshed before the error message is shown.
        view.refreshOrder();
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void showCarTypeCount(int count) {
        // A count of 0 is stored as 1, but the view still gets the raw value: count 0 gives
        // personCount 1 and setPoolingPrice(0).
        personCount = count == 0 ? 1 : count;
        view.setPoolingPrice(count);
        showPersonNumberPicker();
    }

    @Override
    public void showWordPicker() {
        // buildOrderEntity reads originAddress, destAddress and selectTime directly, so this must
        // run only once all three are set. On success the new order's uuid goes to setErrorTip.
        disposables.add(orderRepo.createOrder(buildOrderEntity())
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(this::showOrderLoading)
                .doAfterTerminate(this::hideOrderLoading)
                .subscribe(this::onOrderCreated, this::handleOrderError));
    }

    private void showOrderLoading() {
        view.showLoadingView2(false);
    }

    private void hideOrderLoading() {
        view.hideLoadingView();
    }

    private void onOrderCreated(OrderEntity orderEntity) {

        view.setErrorTip(orderEntity.getUuid());
    }

    private void handleOrderError(Throwable e) {
        // Return code 90000 shows the server message. Codes 31001 and 31002 carry an existing
        // order as JSON in data. Any other code, and any error that is not a RequestError, shows
        // the generic network error.
        if (e instanceof RequestError) {
            RequestError error = (RequestError) e;
            if (error.getReturnCode() == 90000) {
                view.showToast(error.getMsg());
            } else if (error.getReturnCode() == 31001) {
                handlePendingOrder(error.getData(), error.getMsg());
            } else if (error.getReturnCode() == 31002) {
                handleWaitingOrder(error.getData(), error.getMsg());
            } else {
                showErrorRes(e, R.string.network_error, view);
            }
        } else {
            showErrorRes(e, R.string.network_error, view);
        }
    }

    /**
     * Parses data into a HomeOrderEntity and passes its order and business uuids to setPriceTexts.
     * Any exception on the way, such as a failed parse, falls back to a toast with the server
     * message.
     */
    private void handlePendingOrder(String data, String msg) {
        try {
            HomeOrderEntity order = JSON.parseObject(data, HomeOrderEntity.class);
            view.setPriceTexts(order.getOrderUuid(), order.getEntBusiUuid());
        } catch (Exception e) {
            view.showToast("" + msg);
        }
    }

    /**
     * Works like handlePendingOrder but sends the parsed order to setRentPriceText.
     */
    private void handleWaitingOrder(String data, String msg) {
        try {
            HomeOrderEntity order = JSON.parseObject(data, HomeOrderEntity.class);
            view.setRentPriceText(order.getOrderUuid(), order.getEntBusiUuid());
        } catch (Exception e) {
            view.showToast("" + msg);
        }
    }

    @Override
    public void showCarTypeSelector() {
        // A car type counts as chosen only when it has both a uuid and a non-zero seat count.
        if (carTypeUuid == null || seating == 0) {
            view.showToast("请选择车型");
            return;
        }
        view.onCarTypeSelected(seating);
    }

    public void loadCurrentOrder() {
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(userCache))) {
            return;
        }
        disposables.add(orderRepo.getHomeOrder()
                .compose(RxSchedulers.io_main())
                .subscribe(this::dispatchOrderStatus, this::handleLoadError));
    }

    private void dispatchOrderStatus(HomeOrderEntity order) {
        // Null orders and status 9 are ignored. Statuses 1 to 4 each go to a different view
        // setter, along with the fixed business string also sent for estimates; other statuses do
        // nothing.
        if (order == null || order.getStatus() == 9) return;
        switch (order.getStatus()) {
            case 1:
                view.setRentPriceText(order.getOrderUuid(), "ENTBUSINESS100000000000000000007");
                break;
            case 2:
                view.setAddressTexts(order.getOrderUuid(), "ENTBUSINESS100000000000000000007");
                break;
            case 3:
                view.setPriceTexts(order.getOrderUuid(), "ENTBUSINESS100000000000000000007");
                break;
            case 4:
                view.setRechargeText(order.getOrderUuid(), "ENTBUSINESS100000000000000000007");
                break;
            default:
                break;
        }
    }

    private void handleLoadError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    /**
     * Runs on the main thread and applies one selection per event code; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContractEvent(ResultEvent event) {
        switch (event.code) {
            case PassengerConstants.INTERCITY_REQUEST_3535:
                passenger = (PassengerVO) event.data;
                // A null passenger clears the choice and sets isSelfDrive to false, so the order
                // gets typeSelf 2 and no name or mobile.
                isSelfDrive = passenger != null;
                view.setPassenger(passenger);
                break;
            case PassengerConstants.INTERCITY_REQUEST_3585:
                originAddress = (AddressEntity) event.data;
                originArea = (InterCityAreaEntity) event.extra;
                // Dependent state is cleared before the null check, so even an incomplete origin
                // event clears the car type, destination and time. In that case originUuid keeps
                // its old value.
                resetOnOriginChange();
                if (originAddress == null || originArea == null) return;
                originUuid = originArea.getUuid();
                view.setOriginAddress(originAddress, originArea);
                break;
            case PassengerConstants.INTERCITY_REQUEST_3595:
                destAddress = (AddressEntity) event.data;
                InterCityAreaEntity tmp = (InterCityAreaEntity) event.extra;
                // The car type and time are reset only when a different destination replaces an
                // earlier one. A then B resets, A then A does not, and a first destination does
                // not.
                if (destArea != null && tmp != null && !destArea.getUuid().equals(tmp.getUuid())) {
                    destArea = (InterCityAreaEntity) event.extra;
                    applyCarType((CarTypeEntity) null);
                    clearSelectTime();
                    view.requestCarTypes();
                }
                // destArea takes the new value even when the event is incomplete and the method
                // returns below.
                destArea = tmp;
                if (destAddress == null || destArea == null) return;
                destUuid = destArea.getUuid();
                view.setDestAddress(destAddress, destArea);
                // Loads car types for the new route without refreshing the tag list.
                setStrokeConfirmEnabled(false);
                break;
            case PassengerConstants.INTERCITY_REQUEST_3555:
                selectTime = (InterCitySelectTimeEntity) event.data;
                // A null time leaves classesUuid at its previous value.
                if (selectTime == null) return;
                classesUuid = selectTime.getUuid();
                view.setSelectTime(selectTime);
                showPersonNumberPicker();
                break;
        }
    }

    /**
     * Clears everything chosen after the origin and asks the view to request car types again.
     */
    private void resetOnOriginChange() {
        applyCarType((CarTypeEntity) null);
        clearDestination();
        clearSelectTime();
        view.requestCarTypes();
    }

    private void clearSelectTime() {
        selectTime = null;
        view.setSelectTime((InterCitySelectTimeEntity) null);
    }

    private void clearDestination() {
        destAddress = null;
        destArea = null;
        view.setDestAddress((AddressEntity) null, (InterCityAreaEntity) null);
    }

    /**
     * True once both areas and a departure time are chosen.
     */
    private boolean canEstimate() {
        return isRideNoticeChecked() && selectTime != null;
    }

    @Override
    public boolean isRideNoticeChecked() {
        return originArea != null && destArea != null;
    }

    /**
     * Passenger name and mobile are set only when a passenger exists, and missing POI ids become
     * empty strings. busiUuid comes from the view, tripType is 1 when view.isValidRoute() is true
     * and 2 otherwise, and typeSelf is 1 when isSelfDrive holds and 2 otherwise.
     */
    private InterCityOrderEntity buildOrderEntity() {
        InterCityOrderEntity entity = new InterCityOrderEntity();
        entity.setActualNum(personCount);
        if (passenger != null) {
            entity.setActualName(passenger.getName());
            entity.setActualMobile(passenger.getMobile());
        }
        entity.setBusiUuid(view.getOriginCity());
        entity.setRemark(remark);
        entity.setOriginAdcode(originAddress.getAdCode());
        entity.setOriginLng(originAddress.getLng());
        entity.setOriginLat(originAddress.getLat());
        entity.setOriginCity(originAddress.getCity());
        entity.setOriginTitle(originAddress.getAddressTitle());
        entity.setOrigin(originAddress.getAddress());
        entity.setDestAdcode(destAddress.getAdCode());
        entity.setDestLng(destAddress.getLng());
        entity.setDestLat(destAddress.getLat());
        entity.setDestCity(destAddress.getCity());
        entity.setDestTitle(destAddress.getAddressTitle());
        entity.setDest(destAddress.getAddress());
        entity.setTypeSelf(isSelfDrive ? 1 : 2);
        entity.setVehLvUuid(carTypeUuid);
        entity.setSource(1);
        entity.setDeviceTyp(1);
        entity.setAppVersion("1.2.2");
        entity.setOriginPoi(originAddress.getPoiId() == null ? "" : originAddress.getPoiId());
        entity.setDestPoi(destAddress.getPoiId() == null ? "" : destAddress.getPoiId());
        entity.setTypeTrip(7);
        entity.setOriginUuid(originUuid);
        entity.setDestUuid(destUuid);
        entity.setEarlyStart(selectTime.getEarlyStart());
        entity.setLateStart(selectTime.getLateStart());
        entity.setTripType(view.isValidRoute() ? 1 : 2);
        entity.setIsCity(1);
        entity.setClassesUuid(classesUuid);
        return entity;
    }

    /**
     * Must be called before showPassengerPicker, which will not run while startArea is null.
     */
    public void setStartArea(InterCityAreaEntity area){
        startArea=area;
    }
}
