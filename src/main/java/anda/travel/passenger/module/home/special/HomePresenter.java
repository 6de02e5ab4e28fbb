/*
 * Runs the home screen of a ride-booking flow. It reads and writes pickup and destination through
 * addressCache, mirrors them into the shared BookingState (homeManager), and pushes results to the
 * screen object held in view. Control moves through four stages: the home page locates the user,
 * restores cached addresses and polls nearby cars every 15 seconds; openPage searches a route and
 * then requests a fare estimate, which fills cityCode, routeDistance, routeDuration, totalFare,
 * isValuation, benefitUuid and costItems; refresh places the order using those fields; the waiting
 * stage runs a countdown, polls order detail and handles cancellation. hideLoadingView registers
 * with EventBus and onCancel2 unregisters, so the @Subscribe handlers only fire between those two
 * calls. Most Rx subscriptions are added to the inherited disposables container.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.network.RequestError;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CostItemEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.params.SaveOrderParam;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.ErrorEvent;
import anda.travel.passenger.event.HeadBackEvent;
import anda.travel.passenger.event.NotifyEvent;
import anda.travel.passenger.module.airport.AirportActivity;
import anda.travel.passenger.module.home.PageState;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.CostItemsVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.util.StringUtils;
import anda.travel.utils.AppSettings;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class HomePresenter extends BasePresenter
    implements SpecialContract.View2 {
  /**
   * Used only by startLocation, to load the tag list shown with the current tags.
   */
  private final FeedbackRepository locationRepository;
  /**
   * Cleared and rebuilt from the fare entity's cost item list on each non-null fare response.
   */
  public List<CostItemsVO> costItems = new ArrayList<>();
  /**
   * Shared booking state, read and written throughout: page state, pickup and destination,
   * business, tip, remark, tags, order time, order uuid and share and seat settings.
   */
  public BookingState homeManager;
  /**
   * Set only in onFareResponse when isDenominated is 2, and later sent as the fare in
   * buildOrderObservable; until then it keeps its default of 0.
   */
  public double totalFare;
  /**
   * True while the current business's entBusiUuid equals the constant checked in
   * refreshBusinessView and onBusinessChanged. It drives company visibility, and it decides
   * whether a reverse-geocoded address restarts car polling.
   */
  public boolean inBusiness;
  @Inject
  AppSettings userStore;
  @Inject
  BusinessEntityManager cityRepository;
  /**
   * The screen this presenter drives; buildOrderObservable and onPayClick cast it to
   * SpecialHomeFragment to get a Context or Activity.
   */
  private SpecialContract.Presenter view;
  private LocationRepository addressRepository;
  private AddressRepositoryImpl addressCache;
  private PassengerRepository passengerRepository;
  private OrderRepository orderRepository;
  /**
   * Kilometres from the first path of the last route search, passed on to both the fare request
   * and the order.
   */
  private double routeDistance;
  /**
   * Milliseconds, derived from the route's duration in seconds.
   */
  private long routeDuration;
  /**
   * Area code of the last reverse-geocoded pickup. It stays empty until onAddressLocated runs, and
   * stopLocation branches on whether it is set.
   */
  private String adCode;
  /**
   * Set when a fresh device location replaces the cached pickup; onHomeAddressLoaded reads it to
   * decide whether the map move animates, then clears it.
   */
  private boolean isLocationChanged;
  /**
   * The current 15-second car poll; moveMapTo unsubscribes the old one before starting a new one,
   * so only one runs at a time.
   */
  private Subscription routeSub;
  /**
   * Set by openPage and used as the key that selects this city's entry in the fare JSON.
   */
  private String cityCode;
  private int isValuation;
  private String benefitUuid;
  /**
   * The waiting countdown; cancel paths, socket event 900 and onPayClick unsubscribe it so the
   * countdown stops updating.
   */
  private Subscription orderTimeoutSub;
  private final anda.travel.passenger.data.repository.PassengerRepository businessRepository;
  public FareEntity fareEntity;
  /**
   * Gate for moveMapTo: true after hideLoadingView, false after onCancel2.
   */
  private boolean isVisible;

  @Inject
  public HomePresenter(SpecialContract.Presenter presenter, LocationRepository
                       addressRepository, AddressRepositoryImpl addressCache,
                       PassengerRepository passengerRepository, OrderRepository orderRepository,
                       BookingState homeManager, anda.travel.passenger.data.repository.PassengerRepository businessRepository,
                       FeedbackRepository locationRepository) {
    view = presenter;
    this.addressRepository = addressRepository;
    this.addressCache = addressCache;
    this.passengerRepository = passengerRepository;
    this.orderRepository = orderRepository;
    this.homeManager = homeManager;
    this.businessRepository = businessRepository;
    this.locationRepository = locationRepository;
  }

  /**
   * Tear-down paired with hideLoadingView: it blocks moveMapTo, zeroes the countdown display and
   * stops EventBus delivery to this object.
   */
  @Override
  public void onCancel2() {
    super.onCancel2();
    isVisible = false;
    view.showWaitingSeconds(0);
    EventBus.getDefault().unregister(this);
  }

  /**
   * Records the locate time, then fetches the device location; onEndAddressSet stores it as the
   * my-location marker and animates the map there.
   */
  @Override
  public void showLoading() {
    homeManager.setLocateTime(System.currentTimeMillis());
    disposables.add(addressRepository.getCurrentLocation()
                  .compose(RxSchedulers.applySchedulers())
                  .map(AddressVO::createFrom)
                  .subscribe(
    this::onEndAddressSet,
    throwable -> showErrorRes(throwable, R.string.locate_error, view))
                 );
  }

  /**
   * pageState 0 writes the airport as pickup and moves the map; 1 writes it as destination and
   * shows it. Any other value writes nothing, but the view is still rebuilt if both ends are
   * already set.
   */
  @Override
  public void selectAirport(int pageState, AirportEntity airportEntity) {
    AddressVO addressVO = AddressVO.createFrom(airportEntity);
    if (pageState == 0) {
      homeManager.setStartAddress(addressVO);
      homeManager.moveMap(addressVO.getLatlng(), true);
      addressCache.setPickupAddress(AddressEntity.createFrom(airportEntity));
    } else if (pageState == 1) {
      view.showEndAddress(addressVO);
      homeManager.setEndAddress(addressVO);
      addressCache.setDestinationAddress(AddressEntity.createFrom(airportEntity));
    }

    if (hasStartAndEnd()) {
      refreshBusinessView();
    }
  }

  /**
   * Rebuilds the view before registering with EventBus, so UI state is in place before any event
   * handler can run.
   */
  @Override
  public void hideLoadingView() {
    isVisible = true;
    refreshBusinessView();
    EventBus.getDefault().register(this);
  }

  /**
   * Page state is pushed first, so the view gets it even when no business is selected and the
   * method returns early.
   */
  private void refreshBusinessView() {
    view.setPageState(homeManager.getPageState());
    if (homeManager.getBusiness() == null) {
      Logger.e("mCurBusinessEntity = null");
      return;
    }
    String entBusiUuid = homeManager.getBusiness().getEntBusiUuid();
    // Both branches load the pickup and destination from cache; they differ only in the inBusiness
    // flag and the company section's visibility.
    switch (entBusiUuid) {
      case "ENTBUSINESS100000000000000000003":
        inBusiness = true;
        view.setCompanyVisibility(View.VISIBLE);
        loadCompanyAddress();
        loadHomeAddress();
        break;
      default:
        inBusiness = false;
        view.setCompanyVisibility(View.GONE);
        loadCompanyAddress();
        loadHomeAddress();
        break;
    }
    view.showAppointment(homeManager.isAppointment());
    view.showBusinessLabel(homeManager.isAppointment(), homeManager.getBusiness().getLabel());
    if (homeManager.isAppointment()) {
      view.showOrderTime(homeManager.getOrderTime());
    }
    // A tip of 0 means none, so nothing is shown; otherwise the amount is shown with a unit
    // suffix.
    if (homeManager.getTip() != 0) {
      view.onCouponChanged(homeManager.getTip() + "元");
    }
    // On the confirm page the car types are reloaded through showDialog and the selected passenger
    // is shown again.
    if (homeManager.getPageState() == PageState.CONFIRM) {
      showDialog();
      disposables.add(passengerRepository
                    .getSelectedPassenger()
                    .map(PassengerVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::onPassengerLoaded));
    }

    view.onBusinessToggled(homeManager.getBusiness(), homeManager.isAppointment());
    homeManager.setInHome(homeManager.getPageState() == PageState.HOME);

    if (homeManager.getPageState() == PageState.HOME) {
      // concat only subscribes to the live location after the cached pickup completes, and
      // takeFirst stops at the first non-null address. A cached pickup therefore wins and no
      // location request is made; otherwise the fresh location is saved and isLocationChanged
      // makes the map move animate.
      disposables.add(
        Observable.concat(addressCache
                     .getPickupAddress()
                     .map(AddressVO::createFrom), addressRepository.getCurrentLocation()
                     .map(AddressVO::createFrom)
                     .doOnNext(this::saveLocationFromAddress))
        .takeFirst(HomePresenter::isAddressPresent)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(this::onHomeAddressLoaded, this::onHomeLocateError)
      );
      // Separate reads of pickup and destination: whichever arrives second finds both ends set and
      // moves the flow into confirm.
      disposables.add(
        addressCache.getPickupAddress()
        .map(AddressVO::createFrom)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(this::onStartAddressLoaded, this::onGeoLocateError)
      );
      disposables.add(
        addressCache.getDestinationAddress()
        .map(AddressVO::createFrom)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(this::onEndAddressLoaded, this::onPoiLocateError)
      );
    } else if (homeManager.getPageState() == PageState.WAITING) {
      startWaitingTimer();
    }

    // Drops the cached copy first so getOrderDetail returns the current status, not a stale one.
    if (homeManager.getPageState() == PageState.WAITING) {
      orderRepository.removeCachedOrder(homeManager.getOrderUuid());
      disposables.add(orderRepository
                    .getOrderDetail(homeManager.getQueryType(), homeManager.getOrderUuid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
    this::onOrderStatusChanged,
    HomePresenter::logWaitingError
  ));
    }
  }

  private void onPassengerLoaded(PassengerVO passengerVO) {
    view.displayPassenger(passengerVO);
  }

  /**
   * A null address is passed on to onMessageReceived(null) instead of being stored as the pickup.
   */
  private void onStartAddressSet(AddressVO address) {
    if (address == null) {
      view.onMessageReceived(null);
    } else {
      view.showStartAddress(address);
      homeManager.setStartAddress(address);
    }
  }

  private void onEndAddressSet(AddressVO addressVO) {
    LocationVO locationVO = new LocationVO(addressVO.getLatlng(),
        addressVO.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
    homeManager.setMyLocation(locationVO, false);
    homeManager.moveMap(addressVO.getLatlng(), true);
  }

  /**
   * Side effect of the live-location branch in refreshBusinessView: it overwrites the cached
   * pickup and the my-location marker, and sets isLocationChanged for onHomeAddressLoaded.
   */
  private void saveLocationFromAddress(AddressVO addressVO) {

    isLocationChanged = true;

    homeManager.setLocateTime(System.currentTimeMillis());
    addressCache.setPickupAddress(addressVO.toEntity());

    LocationVO locationVO = new LocationVO(addressVO.getLatlng(),
        addressVO.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
    homeManager.setMyLocation(locationVO, false);
  }

  /**
   * Returns a boxed Boolean because it serves as the Rx takeFirst predicate.
   */
  private static Boolean isAddressPresent(AddressVO homeAddressVO) {
    return homeAddressVO != null;
  }

  private void onHomeLocateError(Throwable error) {
    showErrorRes(error, R.string.locate_error, view);
  }

  private void onGeoLocateError(Throwable error) {
    showErrorRes(error, R.string.locate_error, view);
  }

  private void onHomeAddressLoaded(AddressVO addressVO) {
    view.showStartAddress(addressVO);
    homeManager.moveMap(addressVO.getLatlng(), isLocationChanged);
    isLocationChanged = false;
  }

  /**
   * Null means no cached pickup; the map moves without animation because this restores a known
   * address.
   */
  private void onStartAddressLoaded(AddressVO addressVO) {
    if (addressVO == null) {
      return;
    }

    view.showStartAddress(addressVO);
    homeManager.setStartAddress(addressVO);
    homeManager.moveMap(addressVO.getLatlng(), false);

    if (hasStartAndEnd()) {
      homeManager.enterConfirm();
      showDialog();
    }
  }

  /**
   * The destination is stored without being shown here; display of the destination happens in
   * onEndAddressSet2 and selectAirport.
   */
  private void onEndAddressLoaded(AddressVO addressVO) {
    if (addressVO == null) {
      return;
    }

    homeManager.setEndAddress(addressVO);

    if (hasStartAndEnd()) {
      homeManager.enterConfirm();
      showDialog();
    }
  }

  private void onPoiLocateError(Throwable error) {
    showErrorRes(error, R.string.locate_error, view);
  }

  /**
   * Both ends must be set before confirm is entered or a refresh is triggered.
   */
  private boolean hasStartAndEnd() {
    return homeManager.getEndAddress() != null && homeManager.getStartAddress() != null;
  }

  /**
   * Stores the mode first; 1 reloads the cached pickup and 0 the cached destination, while any
   * other value only stores the mode.
   */
  @Override
  public void onAirportTabChanged(int type) {
    homeManager.setAddressMode(type);
    if (type == 1) {
      loadCompanyAddress();
    } else if (type == 0) {
      loadHomeAddress();
    }
  }

  /**
   * Returns when StringUtils.isEmpty reports the sub-status empty. Sub-status 90101 together with
   * cancel object 4 shows the timeout; any other status clears the order state and moves into the
   * trip.
   */
  private void onOrderStatusChanged(OrderEntity order) {
    if (StringUtils.isEmpty(order.getSubStatus())) {
      return;
    }
    if (order.getSubStatus() == 90101 && order.getCancelObject() == 4) {
      view.showWaitingTimeout();
    } else {
      resetOrderState();
      homeManager.enterTrip();
    }
  }

  private static void logWaitingError(Throwable throwable) {
    Logger.e("bin-->", "HomeUIManager#intoWaitingView(): " + throwable);
  }

  /**
   * A start time of 0 means no wait is running. The limit is 330 seconds, and elapsed + 10 >= 330
   * times out at once. Example: started 100 s ago gives count 100; 110 < 330, so the interval
   * emits 230 ticks (0..229), shows 100..329, then completes into pollOrderStatus. Started 325 s
   * ago gives 335 >= 330, so the timeout shows immediately.
   */
  private void startWaitingTimer() {
    if (homeManager.getWaitStartTime() == 0) {
      return;
    }

    int count = (int)((System.currentTimeMillis() - homeManager.getWaitStartTime()) / 1000);
    if (count + 10 >= 330) {
      view.showWaitingTimeout();
    } else {
      orderTimeoutSub = Observable
                        .interval(0, 1, TimeUnit.SECONDS)
                        .compose(RxSchedulers.applySchedulers())
                        .take(330 - count)
                        .subscribe(
    second -> updateWaitingCountdown(count, second),
    this::onWaitingError,
    this::pollOrderStatus
  );
      disposables.add(orderTimeoutSub);
    }
  }

  /**
   * Adds the tick index to the elapsed seconds at start, so the display continues from the real
   * wait time instead of 0.
   */
  private void updateWaitingCountdown(int count, Long second) {
    view.showWaitingSeconds((int)(second + count));
  }

  private void onWaitingError(Throwable throwable) {
    showErrorRes(throwable, R.string.network_error, view);
  }

  /**
   * Runs when the countdown completes; it clears the cache so the final check sees current server
   * state.
   */
  private void pollOrderStatus() {
    orderRepository.removeCachedOrder(homeManager.getOrderUuid());
    disposables.add(orderRepository
                  .getOrderDetail(homeManager.getQueryType(), homeManager.getOrderUuid())
                  .compose(RxSchedulers.applySchedulers())
                  .subscribe(
    this::onOrderPolled,
    Throwable::printStackTrace
  ));
  }

  /**
   * Sub-status 10100 at timeout cancels the order through cancelWaiting; main status 90 shows the
   * timeout; anything else means the order moved on, so state is reset and the trip opens.
   */
  private void onOrderPolled(OrderEntity order) {
    if (order.getSubStatus() == 10100) {
      cancelWaiting();
    } else if (order.getMainStatus() == 90) {
      view.showWaitingTimeout();
    } else {
      resetOrderState();
      homeManager.enterTrip();
    }
  }

  private void onCarPoolListLoaded(ArrayList carpoolEntityList) {
    view.onTagsLoaded(carpoolEntityList, homeManager.getTags());
  }

  private void onNetworkError(Throwable throwable) {
    showErrorRes(throwable, R.string.network_error, view);
  }

  /**
   * The loading dialog is shown on subscribe and hidden after success or error, so both outcomes
   * close it.
   */
  @Override
  public void startLocation() {
    locationRepository
    .getTagArrayList()
    .compose(RxSchedulers.applySchedulers())
    .doOnSubscribe(this::onLoadingStarted)
    .doAfterTerminate(this::onLoadingFinished)
    .subscribe(
    this::onCarPoolListLoaded,
    this::onNetworkError
  );
  }

  /**
   * The remark and tags stored here are sent with the next order in buildOrderObservable.
   */
  @Override
  public void showTagList(String str, ArrayList<String> pickupLabelList) {
    homeManager.setRemark(str);
    homeManager.setTags(pickupLabelList);
  }

  private void onLoadingFinished() {
    view.hideLoadingDialog();
  }

  private void onLoadingStarted() {
    view.showLoadingDialog(false);
  }

  /**
   * Without an area code the device is located and applied as pickup. With one, the city's
   * business list is only refetched when no business is selected or the selected one is the
   * default.
   */
  @Override
  public void stopLocation() {
    if (TextUtils.isEmpty(adCode)) {
      disposables.add(addressRepository.getCurrentLocation()
                    .map(AddressVO::createFrom)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::applyAddress, this::onAddressError)
      );
    } else if (homeManager.getBusiness() == null || homeManager.getBusiness().isDefault()) {
      disposables.add(cityRepository.getBusinessesByAdCode(adCode)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::saveBusinessEntities, Throwable::printStackTrace)
      );
    }
  }

  /**
   * A null location changes nothing; otherwise it becomes the cached pickup, the my-location
   * marker and the shown start, and the map animates to it.
   */
  private void applyAddress(AddressVO address) {
    if (address != null) {
      addressCache.setPickupAddress(address.toEntity());
      LocationVO locationVO = new LocationVO(address.getLatlng(),
          address.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
      homeManager.setMyLocation(locationVO, false);
      view.showStartAddress(address);
      homeManager.moveMap(address.getLatlng(), true);
    }
  }

  private void onAddressError(Throwable error) {
    showErrorRes(error, R.string.locate_error, view);
  }

  private void saveBusinessEntities(List businessEntities) {
    cityRepository.saveBusinesses(businessEntities);
  }

  /**
   * isEmpty asks whether the cached destination stream emits nothing. If it does not,
   * onHomeAddressResult reads the stream again to map and show the value.
   */
  private void loadHomeAddress() {
    disposables.add(addressCache.getDestinationAddress()
                  .isEmpty()
                  .compose(RxSchedulers.applySchedulers())
                  .subscribe(this::onHomeAddressResult)
    );
  }

  /**
   * An absent destination is cleared in the cache, in the view text and in homeManager, so the
   * three copies stay consistent.
   */
  private void onHomeAddressResult(Boolean isAbsent) {
    if (isAbsent) {
      addressCache.setDestinationAddress((AddressEntity)null);
      view.setEndAddressText(null);
      homeManager.setEndAddress((AddressVO)null);
    } else {
      addressCache.getDestinationAddress()
      .map(AddressVO::createFrom)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(this::onEndAddressSet2);
    }
  }

  /**
   * Also handles a stream that emits a null entity, clearing the same three copies.
   */
  private void onEndAddressSet2(AddressVO address) {
    if (address == null) {
      addressCache.setDestinationAddress((AddressEntity)null);
      view.setEndAddressText(null);
      homeManager.setEndAddress((AddressVO)null);
    } else {
      view.showEndAddress(address);
      homeManager.setEndAddress(address);
    }
  }

  /**
   * Same check as loadHomeAddress, but for the cached pickup; a non-empty stream is read again and
   * shown through onStartAddressSet.
   */
  private void loadCompanyAddress() {
    disposables.add(addressCache.getPickupAddress()
                  .isEmpty()
                  .compose(RxSchedulers.applySchedulers())
                  .subscribe(this::onAddressLoaded, Throwable::printStackTrace)
                 );
  }

  /**
   * When the pickup stream is empty, setEndAddressText(null) is the only effect.
   */
  private void onAddressLoaded(Boolean isAbsent) {
    if (isAbsent) {
      view.setEndAddressText(null);
    } else {
      addressCache.getPickupAddress()
      .map(AddressVO::createFrom)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(this::onStartAddressSet, Throwable::printStackTrace);
    }
  }

  /**
   * Posts NotifyEvent 102 with two values per page state; confirm and every state other than
   * waiting post the same pair, and waiting posts the pair that onRouteResult also posts.
   */
  @Override
  public void dismissDialog() {
    if (homeManager.getPageState() == PageState.CONFIRM) {
      EventBus.getDefault().post(new NotifyEvent(102, 48, 218));
    } else if (homeManager.getPageState() == PageState.WAITING) {
      EventBus.getDefault().post(new NotifyEvent(102, 85, 50));
    } else {
      EventBus.getDefault().post(new NotifyEvent(102, 48, 218));
    }
  }

  /**
   * Switches back to an immediate order; the stored order time is left as is, but
   * buildOrderObservable ignores it when not an appointment.
   */
  @Override
  public void finishPage() {
    homeManager.setAppointment(false);
    view.showAppointment(false);
  }

  /**
   * Switches to an appointment and seeds the order time with now, so a time exists before the user
   * picks one.
   */
  @Override
  public void showEmpty() {
    homeManager.setAppointment(true);
    view.showAppointment(true);
    homeManager.setOrderTime(System.currentTimeMillis());
    view.showOrderTime(homeManager.getOrderTime());
  }

  @Override
  public void showWaitingTime(long time) {
    homeManager.setOrderTime(time);
    view.showOrderTime(time);
  }

  @Override
  public void showPassenger(PassengerVO passengerVO) {
    homeManager.setPassenger(passengerVO);
  }

  /**
   * Without a token the user is sent to login and no request is made. zip emits only once both
   * cached addresses have emitted; the pair is then turned into the order request.
   */
  @Override
  public void refresh() {
    if (TextUtils.isEmpty(RetrofitRequestTool.getToken(userStore))) {
      view.toLogin();
      return;
    }

    disposables.add(Observable
                  .zip(addressCache.getPickupAddress(), addressCache.getDestinationAddress(), (
                        AddressEntity start,
                        AddressEntity end) ->
                      new AddressEntity[]{start, end})
                  .compose(RxSchedulers.applySchedulers())
                  .flatMap(
    this::buildOrderObservable
  )
                  .doOnSubscribe(this::onSubmitLoadingStarted)
                  .doAfterTerminate(this::onSubmitLoadingFinished)
                  .subscribe(
    this::onOrderCreated,
    this::onSubmitError
  ));
  }

  /**
   * A non-appointment order sends time 0. Passenger name and mobile are null when no passenger is
   * set. cityCode, routeDistance, totalFare, routeDuration, isValuation and benefitUuid come from
   * the preceding openPage, route and fare steps, so calling refresh before them sends their
   * defaults. It requires a selected business.
   */
  private Observable<OrderEntity> buildOrderObservable(AddressEntity[] addresses) {
    AddressEntity startAddress = addresses[0];
    AddressEntity endAddress = addresses[1];
    long orderTime = homeManager.isAppointment() ?
                     homeManager.getOrderTime() :
                     0;
    SaveOrderParam saveOrderParam = SaveOrderParam.createFrom(
                                      startAddress,
                                      endAddress,
                                      homeManager.isAppointment(),
                                      orderTime,
                                      homeManager.getTip(),
                                      homeManager.getRemark(),
                                      homeManager.getPassenger() == null ?
                                      null :
                                      homeManager.getPassenger().getName(),
                                      homeManager.getPassenger() == null ?
                                      null :
                                      homeManager.getPassenger().getMobile(),
                                      cityCode,
                                      routeDistance,
                                      totalFare,
                                      routeDuration,
                                      startAddress.getAdCode(),
                                      endAddress.getAdCode(),
                                      isValuation,
                                      benefitUuid,
                                      startAddress.getPoiId(),
                                      endAddress.getPoiId(),
                                      homeManager.getShareType(),
                                      homeManager.getSeatCount()
                                    );
    return orderRepository.placeOrder(homeManager.getBusiness().getUuid(), saveOrderParam,
                                       ((SpecialHomeFragment)view)
                             .getContext()).compose(RxSchedulers.applySchedulers());
  }

  private void onSubmitLoadingStarted() {
    view.showLoadingDialog(true);
  }

  private void onSubmitLoadingFinished() {
    view.hideLoadingDialog();
  }

  /**
   * The order uuid stored here is the one that later waiting polls, cancels and socket events
   * match against.
   */
  private void onOrderCreated(OrderEntity order) {
    homeManager.setSubmitting(false);
    homeManager.setOrderUuid(order.getUuid());
  }

  /**
   * Return codes 31001 and 31002 carry order data in getData and are routed to two different view
   * callbacks; 90000 shows the server message; any other RequestError or non-RequestError shows
   * the generic network error.
   */
  private void onSubmitError(Throwable error) {
    if ((error instanceof RequestError)) {
      RequestError requestError = (RequestError)error;
      if (requestError.getReturnCode() == 90000) {
        view.showToast(requestError.getMsg());
      } else if (requestError.getReturnCode() == 31001) {
        showOrderError(requestError.getData(), requestError.getMsg());
      } else if (requestError.getReturnCode() == 31002) {
        onOrderCreateFailed(requestError.getData(), requestError.getMsg());
      } else {
        showErrorRes(error, R.string.network_error, view);
      }
    } else {
      showErrorRes(error, R.string.network_error, view);
    }
  }

  /**
   * Any exception while parsing the data or reading the entity falls back to a toast of the server
   * message; msg + "" turns a null message into the text "null" rather than passing null.
   */
  private void showOrderError(String data, String msg) {
    try {
      HomeOrderEntity entity = JSON.parseObject(data, HomeOrderEntity.class);
      this.view.updateRemark(entity.getOrderUuid(), entity.getEntBusiUuid());
    } catch (Exception e) {
      this.view.showToast(msg + "");
    }
  }

  /**
   * Same parse-or-toast fallback as showOrderError, but the result goes to onLocationChanged.
   */
  private void onOrderCreateFailed(String data, String msg) {
    try {
      HomeOrderEntity entity = JSON.parseObject(data, HomeOrderEntity.class);
      this.view.onLocationChanged(entity.getOrderUuid(), entity.getEntBusiUuid());
    } catch (Exception e) {
      this.view.showToast(msg + "");
    }
  }

  /**
   * User-triggered cancel of the current order with code 10100; success returns home through
   * onOrderCancelled, and failure may refetch the order in onCancelError.
   */
  @Override
  public void showError() {
    disposables.add(orderRepository
                  .cancelOrder(homeManager.getOrderUuid(), null, 10100)
                  .compose(RxSchedulers.applySchedulers())
                  .doOnSubscribe(this::onCancelStarted)
                  .doAfterTerminate(this::onCancelFinished)
                  .subscribe(
    this::onOrderCancelled,
    this::onCancelError
  )
                  );
  }

  private void onCancelStarted() {
    view.showLoadingDialog(true);
  }

  private void onCancelFinished() {
    view.hideLoadingDialog();
  }

  /**
   * Stops the countdown before stopOrderWaiting resets state, so no later tick writes a countdown
   * value over the cleared view.
   */
  private void onOrderCancelled(String data) {
    if (orderTimeoutSub != null && !orderTimeoutSub.isUnsubscribed()) {
      orderTimeoutSub.unsubscribe();
    }
    stopOrderWaiting();
  }

  /**
   * Return code 1100 refetches the order without the cached copy and lets onOrderCancelledStatus
   * decide; other errors show the network message. Any exception in this handling is printed and
   * swallowed.
   */
  private void onCancelError(Throwable error) {
    try {
      if (error instanceof RequestError && ((RequestError)error).getReturnCode() == 1100) {
        orderRepository.removeCachedOrder(homeManager.getOrderUuid());
        disposables.add(orderRepository
                      .getOrderDetail(homeManager.getQueryType(), homeManager.getOrderUuid())
                      .compose(RxSchedulers.applySchedulers())
                      .subscribe(this::onOrderCancelledStatus, Throwable::printStackTrace)
                     );
      } else {
        showErrorRes(error, R.string.network_error, view);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reaching this point means the cancel was refused and the order has a sub-status, so the flow
   * moves into the trip and a toast asks the user to confirm again.
   */
  private void onOrderCancelledStatus(OrderEntity order) {
    if (StringUtils.isEmpty(order.getSubStatus())) {
      return;
    }
    resetOrderState();
    homeManager.enterTrip();
    ToastUtils.getInstance().show("订单状态变化,请重新确认");
  }

  /**
   * Called from onOrderPolled at timeout; unlike showError it shows the timeout on success instead
   * of returning home, and it shows no loading dialog.
   */
  public void cancelWaiting() {
    disposables.add(orderRepository
                  .cancelOrder(homeManager.getOrderUuid(), null, 10100)
                  .compose(RxSchedulers.applySchedulers())
                  .subscribe(
    this::onWaitingCancelled,
    this::onCancelOrderError
  ));
  }

  private void onWaitingCancelled(String data) {
    if (orderTimeoutSub != null && !orderTimeoutSub.isUnsubscribed()) {
      orderTimeoutSub.unsubscribe();
    }
    view.showWaitingTimeout();
  }

  /**
   * Mirrors onCancelError for the timeout cancel path.
   */
  private void onCancelOrderError(Throwable error) {
    try {
      if (error instanceof RequestError && ((RequestError)error).getReturnCode() == 1100) {
        orderRepository.removeCachedOrder(homeManager.getOrderUuid());
        disposables.add(orderRepository
                      .getOrderDetail(homeManager.getQueryType(), homeManager.getOrderUuid())
                      .compose(RxSchedulers.applySchedulers())
                      .subscribe(this::onOrderCancelledEntity, Throwable::printStackTrace)
                     );
      } else {
        showErrorRes(error, R.string.network_error, view);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onOrderCancelledEntity(OrderEntity order) {
    if (StringUtils.isEmpty(order.getSubStatus())) {
      return;
    }
    resetOrderState();
    homeManager.enterTrip();
    ToastUtils.getInstance().show("订单状态变化,请重新确认");
  }

  /**
   * Clears order state and the countdown, then returns to the home page.
   */
  public void stopOrderWaiting() {
    resetOrderState();
    view.showWaitingSeconds(0);
    if (orderTimeoutSub != null) {
      orderTimeoutSub.unsubscribe();
    }
    homeManager.returnHome();
  }

  /**
   * Stops the countdown, then leaves waiting. With a destination it opens the airport screen when
   * this is airport service with a business set, or goes back to confirm otherwise; without a
   * destination it returns home.
   */
  public void onPayClick() {
    view.showWaitingSeconds(0);
    if (orderTimeoutSub != null) {
      orderTimeoutSub.unsubscribe();
    }
    if (homeManager.getEndAddress() != null) {
      if (homeManager.isAirportService() && homeManager.getBusiness() != null) {
        AirportActivity.start(((SpecialHomeFragment)view).getActivity(), homeManager.getBusiness());
      } else {
        homeManager.enterConfirm();
      }
    } else {
      homeManager.returnHome();
    }
  }

  /**
   * The tip is stored here; refreshBusinessView shows it when non-zero, and buildOrderObservable
   * sends it.
   */
  @Override
  public void showStatus(int status) {
    homeManager.setTip(status);
  }

  @Override
  public void showPrice(int price) {
    homeManager.setPrice(price);
  }

  /**
   * Share type 1 selects the carpool total in onFareResponse.
   */
  @Override
  public boolean isAvailable() {
    return homeManager.getShareType() == 1;
  }

  @Override
  public void setCarType(int type) {
    homeManager.saveCarType(type);
  }

  /**
   * Same request as loadAirports (type 1, no filter, current business uuid) but delivers to
   * onAirportsLoaded. It needs a selected business.
   */
  @Override
  public void reloadData() {
    businessRepository
    .getAirports(1, null, homeManager.getBusiness().getUuid())
    .compose(RxSchedulers.applySchedulers())
    .doOnSubscribe(this::onCarTypesLoadStarted)
    .doAfterTerminate(this::onCarTypesLoadFinished)
    .subscribe(
    this::showAirports,
    this::onDriverListError
  );
  }

  private void onCarTypesLoadFinished() {
    view.hideLoadingDialog();
  }

  private void onCarTypesLoadStarted() {
    view.showLoadingDialog(false);
  }

  private void showAirports(ArrayList carEntityList) {
    view.onAirportsLoaded(carEntityList);
  }

  private void onDriverListError(Throwable error) {
    showErrorRes(error, R.string.network_error, view);
  }

  /**
   * Delivers the same list to showAirports instead of onAirportsLoaded.
   */
  @Override
  public void loadAirports() {
    businessRepository
    .getAirports(1, null, homeManager.getBusiness().getUuid())
    .compose(RxSchedulers.applySchedulers())
    .doOnSubscribe(this::onAirportsLoadStarted)
    .doAfterTerminate(this::onAirportsLoadFinished)
    .subscribe(
    this::showAirportList,
    this::onAirportsLoadError
  );
  }

  private void onAirportsLoadFinished() {
    view.hideLoadingDialog();
  }

  private void onAirportsLoadStarted() {
    view.showLoadingDialog(false);
  }

  private void showAirportList(ArrayList airports) {
    view.showAirports(airports);
  }

  private void onAirportsLoadError(Throwable error) {
    showErrorRes(error, R.string.network_error, view);
  }

  /**
   * Delegates to refresh, so this call places the order.
   */
  @Override
  public void hideKeyboard() {
    refresh();
  }

  /**
   * Ignored while the page is hidden. The first tick fires at once; ticks only request cars while
   * the page is HOME, so leaving HOME pauses requests without stopping the timer.
   */
  @Override
  public void moveMapTo(double lng, double lat) {
    if (!isVisible) {
      return;
    }
    if (null != routeSub && !routeSub.isUnsubscribed()) {
      routeSub.unsubscribe();
    }
    // 每15秒刷新一次附近车辆
    routeSub = Observable.interval(0L, 15L, TimeUnit.SECONDS)
               .compose(RxSchedulers.applySchedulers())
               .filter((Long aLong) -> homeManager.getPageState() == PageState.HOME).subscribe(
      time -> requestCarList(lng, lat, time),
      com.socks.library.KLog::e
    );
    disposables.add(routeSub);
  }

  /**
   * Car loading start and end are posted as NotifyEvent 501 true and false. The result is mapped
   * element by element to CarVO and collected back into one list. The tick value is not used.
   */
  private void requestCarList(double lng, double lat, Long time) {
    disposables.add(addressCache.getCars(homeManager.getBusiness().getUuid(), lat,
                                             lng)
                  .doOnSubscribe(
    HomePresenter::postCarLoadingStart
  )
                  .doAfterTerminate(
    HomePresenter::postCarLoadingEnd
  )
                  .flatMapIterable(carEntityList ->
                      carEntityList)
                  .map(CarVO::createFrom)
                  .toList()
                  .compose(RxSchedulers.applySchedulers())
                  .subscribe(cars ->
                      HomePresenter.publishCarList(lat, lng, cars), Throwable::printStackTrace)
                  );
  }

  private static void postCarLoadingEnd() {
    EventBus.getDefault().post(new NotifyEvent(501, false));
  }

  private static void postCarLoadingStart() {
    EventBus.getDefault().post(new NotifyEvent(501, true));
  }

  /**
   * Measures only from the given point to the first car in the list and divides kilometres by
   * 0.25. Example: 1500 m gives 1.5 / 0.25 = 6.0, posted as 6. An empty list posts -1. Event 500
   * carries that number and event 114 the full car list.
   */
  private static void publishCarList(double lat, double lng, List<CarVO> carItems) {
    float min = -1;
    if (carItems.size() > 0) {
      float distance = AMapUtils.calculateLineDistance(new LatLng(lat, lng),
                       carItems.get(0).getLatLng());
      min = distance / 1000 / 0.25f;
    }

    EventBus.getDefault().post(new NotifyEvent(500, (int)min));
    EventBus.getDefault().post(new NotifyEvent(114, carItems));
  }

  @Override
  public boolean isLoggedIn() {
    return passengerRepository.isLoggedIn();
  }

  /**
   * Loads the current business's car types with a loading dialog; the error path hides it and
   * shows the load error.
   */
  @Override
  public void showDialog() {
    disposables.add(passengerRepository
                  .listCarTypes(homeManager.getBusiness().getUuid())
                  .flatMapIterable(list ->
                      list)
                  .toList()
                  .compose(RxSchedulers.applySchedulers())
                  .doOnSubscribe(this::onPassengerLoadStarted)
                  .subscribe(this::showPassengerList, this::onCarPollError));
  }

  private void onPassengerLoadStarted() {
    view.showLoadingDialog(false);
  }

  private void showPassengerList(List passengerVOS) {
    view.onCarTypesLoaded(passengerVOS);
  }

  private void onCarPollError(Throwable throwable) {
    view.showLoadError();
    view.hideLoadingDialog();
  }

  /**
   * Requests a fare estimate, not an order: the cached pickup and destination are zipped and
   * passed with the given values to estimatePrice, and the JSON string result goes to
   * onFareResponse.
   */
  @Override
  public void submitOrder(String carpoolId, double lat, double lon, long carpoolTime, long
                          validTime, boolean isImmediate, int totalSeating, int approveType) {
    disposables.add(Observable.zip(addressCache.getPickupAddress(), addressCache.getDestinationAddress(), (
                                  AddressEntity startAddress, AddressEntity endAddress) ->
                                new AddressEntity[]{startAddress, endAddress})
                  .compose(RxSchedulers.applySchedulers())
                  .flatMap(
    (AddressEntity[] addresses) -> _lambda$1GKcaErjc5HfhYoHVCvK9P9YTWo(this, carpoolId, lat, lon,
        carpoolTime, validTime, isImmediate, totalSeating, approveType, addresses)
  )
                  .doOnSubscribe(this::onSubmitLoadingStarted2)
                  .doAfterTerminate(this::onSubmitLoadingFinished2)
                  .subscribe(
    this::onFareResponse,
    this::onFareError
  ));
  }

  /**
   * 预估价请求（submitOrder 中的 lambda，_$$Lambda$i$1GKcaErjc5HfhYoHVCvK9P9YTWo 也调用它）
   */
  static Observable<String> _lambda$1GKcaErjc5HfhYoHVCvK9P9YTWo(HomePresenter presenter,
      String carpoolId, double lat, double lon, long carpoolTime, long validTime,
      boolean isImmediate, int totalSeating, int approveType, AddressEntity[] addresses) {
      // The zipped pair is index 0 pickup and index 1 destination. The method is static, so the
      // repository is reached through the presenter argument.
      AddressEntity startAddress = addresses[0];
      AddressEntity endAddress = addresses[1];
      return presenter.passengerRepository.estimatePrice(carpoolId, lat, lon, carpoolTime, validTime,
                                   isImmediate, startAddress, endAddress, totalSeating, approveType)
             .compose(RxSchedulers.applySchedulers());
  }

  private void onSubmitLoadingStarted2() {
    view.showLoadingDialog(false);
  }

  private void onSubmitLoadingFinished2() {
    view.hideLoadingDialog();
  }

  /**
   * Clears the loading state and shows the load error, so the fare area does not keep a spinner
   * after a failure.
   */
  private void onFareError(Throwable throwable) {
    view.showLoadError();
    view.hideLoadingDialog();
    com.socks.library.KLog.e(throwable);
  }

  /**
   * The response is a JSON object keyed by city code, and only this city's entry is parsed.
   * isDenominated 2 means a fixed fare: the total is taken from the carpool or normal field, and
   * valuation and benefit values are kept for the order. Example: share type 1 with no coupon
   * calls showFare(carpoolTotal, 0, ...). Any other value shows a meter fare.
   */
  private void onFareResponse(String fareJson) {
    boolean loggedIn = !TextUtils.isEmpty(RetrofitRequestTool.getToken(userStore));

    String data = JSON.parseObject(fareJson).getString(cityCode);
    FareEntity fareEntity = JSON.parseObject(data, FareEntity.class);
    // Stored even when null, so a failed parse also clears the previous fare for public readers.
    this.fareEntity = fareEntity;
    if (fareEntity != null) {
      if (fareEntity.getIsDenominated() == 2) {
        totalFare = isAvailable() ?
                    fareEntity.getCarpoolTotalFare() :
                    fareEntity.getTotalFare();
        isValuation = fareEntity.getIsValuation();
        benefitUuid = fareEntity.getBenefitUuid();
        if (fareEntity.getCouponMoney() != null) {
          view.showFare(totalFare, fareEntity.getCouponMoney(), loggedIn, fareEntity.getRemark(),
                        fareEntity);
        } else {
          view.showFare(totalFare, 0, loggedIn, fareEntity.getRemark(), fareEntity);
        }
      } else {
        view.showMeterFare(fareEntity);
      }
      costItems.clear();//清除所有的费用项
      List<CostItemEntity> costItemBean = fareEntity.getCostItemBean();
      if (costItemBean != null) {
        for (CostItemEntity costItemEntity : costItemBean) {
          costItems.add(CostItemsVO.createFrom(costItemEntity));
        }
      }
    } else {
      view.showMeterFare((FareEntity)null);
    }
  }

  /**
   * Both pickup and destination must be set in homeManager, because their coordinates are read
   * directly. The city code is saved for onFareResponse before the route search starts.
   */
  @Override
  public void openPage(Context context, String cityCode) {
    this.cityCode = cityCode;
    AddressVO from = homeManager.getStartAddress();
    AddressVO to = homeManager.getEndAddress();
    LatLonPoint fromPoint = new LatLonPoint(from.getLat(), from.getLng());
    LatLonPoint toPoint = new LatLonPoint(to.getLat(), to.getLng());
    disposables.add(addressRepository.searchRoute(fromPoint, toPoint)
                  .compose(RxSchedulers.applySchedulers())
                  .subscribe(this::onRouteResult, this::onRouteError)
                 );
  }

  private void onRouteError(Throwable e) {
    view.showLoadError();
    view.hideLoadingDialog();
    showErrorRes(e, R.string.network_error, view);
  }

  /**
   * Uses only the first path. Example: 12500 m becomes 12.5 and 900 s becomes 900000; the fare
   * estimate then starts with these values.
   */
  private void onRouteResult(DriveRouteResult driveRouteResult) {
    DrivePath drivePath = driveRouteResult.getPaths().get(0);

    // 公里数
    routeDistance = drivePath.getDistance() / 1000f;
    // 毫秒
    routeDuration = drivePath.getDuration() * 1000;

    planRoute();

    EventBus.getDefault().post(new NotifyEvent(102, 85, 50));
  }

  /**
   * An appointment uses its chosen time and an immediate order uses now. The share type is passed
   * only when the business has sharing open (1); otherwise 2 is passed.
   */
  public void planRoute() {
    submitOrder(homeManager.getBusiness().getUuid(), homeManager.getTip(), routeDistance,
                routeDuration,
                homeManager.isAppointment() ?
                homeManager.getOrderTime() :
                System.currentTimeMillis(), homeManager.isAppointment(),
                homeManager.getBusiness().getIsShareOpen() == 1 ?
                homeManager.getShareType() : 2, homeManager.getSeatCount());
  }

  /**
   * Event 1001 carries a map LatLng; it is reverse-geocoded only on the HOME page, and the raw
   * entity is cached as pickup before being mapped for display.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMapEvent(NotifyEvent event) {
    switch (event.code) {
      case 1001:
        if (homeManager.getPageState() != PageState.HOME) {
          return;
        }
        LatLng latLng = (LatLng)event.data;
        disposables.add(addressRepository
                      .getAddress(latLng)
                      .doOnNext(this::cacheAddress)
                      .map(AddressVO::createFrom)
                      .compose(RxSchedulers.applySchedulers())
                      .subscribe(this::onAddressLocated, this::onAddressFailed)
                     );
        break;
    }
  }

  private void cacheAddress(AddressEntity address) {
    addressCache.setPickupAddress(address);
  }

  /**
   * Businesses are refetched when a known area code changes, or when no business or the default
   * business is selected. Example: stored code X, new code Y, non-default business gives a
   * refetch; empty stored code with a non-default business gives none. In business mode with
   * address mode 0, car polling restarts at the new point instead of showing the address.
   */
  private void onAddressLocated(AddressVO addressVO) {
    if (!(TextUtils.isEmpty(adCode) || addressVO.getAdCode().equals(adCode)) || (
          homeManager.getBusiness() == null ||
          homeManager.getBusiness().isDefault())) {
      disposables.add(cityRepository.getBusinessesByAdCode(addressVO.getAdCode())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::updateCostItems, (Throwable throwable) ->
      throwable.printStackTrace())
                   );
    }
    adCode = addressVO.getAdCode();
    if (inBusiness && homeManager.getAddressMode() == 0) {
      moveMapTo(addressVO.getLng(), addressVO.getLat());
    } else {
      view.showStartAddress(addressVO);
    }
    EventBus.getDefault().post(new NotifyEvent(200));
  }

  /**
   * Saves the fetched business list for the area through cityRepository.
   */
  private void updateCostItems(List costItemEntities) {
    cityRepository.saveBusinesses(costItemEntities);
  }

  /**
   * A failed reverse geocode clears both the shown start and the cached pickup, so neither keeps
   * the old address.
   */
  private void onAddressFailed(Throwable e) {
    view.showStartAddress((AddressVO)null);
    addressCache.setPickupAddress((AddressEntity)null);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSocketEvent(ErrorEvent event) {
    switch (event.code) {

      case 900:
        String orderUUID = (String)event.data;
        if (homeManager.getOrderUuid().equals(orderUUID)) {
          view.showWaitingTimeout();
          if (null != orderTimeoutSub && !orderTimeoutSub.isUnsubscribed()) {
            orderTimeoutSub.unsubscribe();
          }
        }
        break;

      case 102:
        orderRepository.removeCachedOrder(homeManager.getOrderUuid());
        disposables.add(orderRepository
                      .getOrderDetail(homeManager.getQueryType(), homeManager.getOrderUuid())
                      .compose(RxSchedulers.applySchedulers())
                      .subscribe(this::onOrderPollResult, Throwable::printStackTrace)
                     );
        break;

      case 101:
        if (homeManager.getPageState() == PageState.WAITING) {
          resetOrderState();
          homeManager.enterTrip();
        } else {
          Logger.e("bin-->", "MainPresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
        }
        break;
    }
  }

  /**
   * Any sub-status other than 10100 means the order has progressed, so the flow moves to the trip.
   */
  private void onOrderPollResult(OrderEntity order) {
    if (order.getSubStatus() != 10100) {
      resetOrderState();
      homeManager.enterTrip();
    }
  }

  /**
   * Codes 4, 5 and 3 switch the page state (3 also clears order state); 2 and 100 clear the
   * business state first; 10 restarts the countdown from the stored wait start.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUIEvent(HeadBackEvent event) {
    switch (event.code) {
      case 8:
        view.reloadView();
        break;
      case 4:
        view.setPageState(PageState.CONFIRM);
        break;
      case 5:
        view.setPageState(PageState.WAITING);
        break;
      case 3:
        resetOrderState();
        view.setPageState(PageState.HOME);
        break;
      case 100:
        homeManager.clearBusinessState();
        view.onRemarkChanged((String)event.data);
        break;
      case 2:
        homeManager.clearBusinessState();
        onBusinessChanged((BusinessEntity)event.data);
        break;
      case 10:
        startWaitingTimer();
        break;
    }
  }

  /**
   * entBusiUuid is read from homeManager's current business, not from the event's entity, which
   * only supplies the label. On confirm the constant uuid returns home and other uuids rebuild the
   * view. On home, leaving business mode re-locates the device first. Other page states only
   * update the label and entBusiUuid.
   */
  private void onBusinessChanged(BusinessEntity businessEntity) {
    String entBusiUuid = homeManager.getBusiness().getEntBusiUuid();
    PageState pageState = homeManager.getPageState();
    view.showBusinessLabel(homeManager.isAppointment(), businessEntity.getLabel());
    homeManager.setEntBusiUuid(entBusiUuid);
    switch (pageState) {
      case CONFIRM:
        switch (entBusiUuid) {
          case "ENTBUSINESS100000000000000000003":
            homeManager.returnHome();
            inBusiness = true;
            view.setCompanyVisibility(View.VISIBLE);
            break;
          default:
            inBusiness = false;
            view.setCompanyVisibility(View.GONE);
            refreshBusinessView();
            break;
        }
        break;

      case HOME:
        switch (entBusiUuid) {
          case "ENTBUSINESS100000000000000000003":
            inBusiness = true;
            view.setCompanyVisibility(View.VISIBLE);
            loadCompanyAddress();
            loadHomeAddress();
            break;
          default:
            if (inBusiness) {
              disposables.add(addressRepository
                            .getCurrentLocation()
                            .map(AddressVO::createFrom)
                            .doOnNext(this::saveCurrentLocation)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::showLocationAddress, this::onLocateError)
                           );
            }
            inBusiness = false;
            view.setCompanyVisibility(View.GONE);
            loadCompanyAddress();
            loadHomeAddress();
            view.onRefresh();
            break;
        }
        break;

      default:
        break;
    }
  }

  /**
   * Same writes as saveLocationFromAddress, except that isLocationChanged is left untouched.
   */
  private void saveCurrentLocation(AddressVO addressVO) {
    homeManager.setLocateTime(System.currentTimeMillis());
    addressCache.setPickupAddress(addressVO.toEntity());
    LocationVO locationVO = new LocationVO(addressVO.getLatlng(),
        addressVO.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
    homeManager.setMyLocation(locationVO, false);
  }

  private void showLocationAddress(AddressVO addressVO) {
    view.showStartAddress(addressVO);
    homeManager.moveMap(addressVO.getLatlng(), true);
  }

  private void onLocateError(Throwable error) {
    showErrorRes(error, R.string.locate_error, view);
  }

  /**
   * Both values are cleared together by resetOrderState through setOrderOption(null, 0).
   */
  public void setOrderOption(String passengerUUID, int type) {
    homeManager.setPassengerUuid(passengerUUID);
    homeManager.setOrderType(type);
  }

  /**
   * Clears everything tied to one order (countdown, passenger, tip, destination in both
   * homeManager and cache, remark, tags, order option) but keeps the pickup, so the next order
   * starts from the same place.
   */
  private void resetOrderState() {
    view.showWaitingSeconds(0);

    view.displayPassenger((PassengerVO)null);
    view.resetPassengerView();
    passengerRepository.setSelectedPassenger((PassengerEntity)null);

    homeManager.setTip(0);
    homeManager.setEndAddress((AddressVO)null);

    view.setEndAddressText(null);
    addressCache.setDestinationAddress((AddressEntity)null);

    homeManager.setRemark((String)null);
    homeManager.setTags((ArrayList<String>)null);

    setOrderOption(null, 0);

    view.resetOrderView();
    view.hideLoadingDialog();
  }
}
