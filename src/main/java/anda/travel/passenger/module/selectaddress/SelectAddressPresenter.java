/*
 * Drives the address-selection screen. It resolves which city to show, loads the saved addresses,
 * runs keyword and nearby searches, and stores the chosen address according to its PlaceType.
 * Searches turn repository entities into AddressVO lists for View2, with loading calls around each
 * request and an error message on failure. Airport and station origins may first check city
 * coverage against the business from setBusinessEntity, then announce the result through
 * StatusEvents on EventBus. cachedCity and adCode steer both the city shown and the code used in
 * searches.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.StatusEvent;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class SelectAddressPresenter extends BasePresenter implements SelectAddressContract.Presenter {

  /**
   * Field names don't follow the types: cityRepository answers isLoggedIn, and businessRepository
   * provides getAirports.
   */
  private final LocationRepository addressRepository;
  private final PassengerRepository cityRepository;
  private final AddressRepositoryImpl localRepository;
  private final anda.travel.passenger.data.repository.PassengerRepository businessRepository;
  private SelectAddressContract.View2 view;

  /**
   * When this is set, hideLoadingView shows the city without reading the stored pickup address.
   */
  private String cachedCity;
  /**
   * 城市编码
   */
  private String adCode;
  /**
   * This stays null until setBusinessEntity is called. While it is null, airport and station
   * origins skip the coverage query and are accepted directly.
   */
  private BusinessEntity businessEntity;

  @javax.inject.Inject
  public SelectAddressPresenter(LocationRepository addressRepository,
      PassengerRepository cityRepository,
      AddressRepositoryImpl localRepository,
      anda.travel.passenger.data.repository.PassengerRepository businessRepository,
      SelectAddressContract.View2 view) {
    this.addressRepository = addressRepository;
    this.cityRepository = cityRepository;
    this.localRepository = localRepository;
    this.businessRepository = businessRepository;
    this.view = view;
  }

  @Override
  public void hideLoadingView() {
    // A city cached through setCityAndAdCode is shown with located=false. Otherwise the stored
    // pickup address is read and its city is shown with located=true, or the locate error is shown
    // if the read fails.
    if (!TextUtils.isEmpty(cachedCity)) {// 1. 解析当前定位
      view.showCity(cachedCity, false);
    } else {
      disposables.add(localRepository.getPickupAddress()
          .compose(RxSchedulers.compose3())
          .subscribe(this::onLocateSuccess,
              this::onLocateError));
    }

    // Saved addresses load only for a logged-in passenger. An empty source is turned into an
    // error, so the view still receives null for both slots, and each entity in the list is
    // delivered one at a time.
    if (cityRepository.isLoggedIn()) {// 2. 解析常用地址
      disposables.add(localRepository.getAddresses()
          .switchIfEmpty(Observable.error(new Throwable("data is null")))
          .flatMapIterable(arrayList -> arrayList)
          .compose(RxSchedulers.compose3())
          .subscribe(this::onAddressLoaded,
              this::onAddressLoadError)
      );
    }
  }

  @Override
  public void onCancel2() {
    super.onCancel2();
  }

  private void onAddressLoaded(AddressEntity entity) {
    // Type 1 goes to the current-location slot and every other type to the home slot. With
    // entities of types 1 and 2, each slot is filled once; a later entity of the same kind
    // overwrites the earlier one.
    if (entity.getType() == 1) {
      view.showCurrentLocation(AddressVO.createFrom(entity));
    } else {
      view.showHomeAddress(AddressVO.createFrom(entity));
    }
  }

  private void onLocateSuccess(AddressEntity address) {
    view.showCity(address.getCity(), true);
  }

  private void onLocateError(Throwable throwable) {
    showErrorRes(throwable, R.string.locate_error, view);
  }

  private void onAddressLoadError(Throwable throwable) {
    view.showCurrentLocation(null);
    view.showHomeAddress(null);
  }

  @Override
  public void updateAddress(PlaceType placeType, AddressVO address) {
    // Most cases write the address through the local repository and call showCompanyAddress(null).
    // HOME and COMPANY instead wait for the asynchronous save and pass the address on success.
    // DESTINATION, HOME and COMPANY also add the address to history, while the NO_COMMON variants
    // don't.
    switch (placeType) {
      case ORIGIN:
        localRepository.setPickupAddress(address.toEntity());
        view.showCompanyAddress(null);
        break;
      case DESTINATION:
        localRepository.setDestinationAddress(address.toEntity());
        //添加到历史地址
        localRepository.saveHistoryAddress(address.toEntity());
        view.showCompanyAddress(null);
        break;
      case HOME:
        localRepository.setHomeAddress(address.toEntity())
            .compose(RxSchedulers.compose3())
            .subscribe(result -> onHomeSaved(address, result),
                this::onHomeSaveError);
        //添加到历史地址
        localRepository.saveHistoryAddress(address.toEntity());
        break;
      case COMPANY:
        localRepository.setCompanyAddress(address.toEntity())
            .compose(RxSchedulers.compose3())
            .subscribe(result -> onCompanySaved(address, result),
                this::onCompanySaveError);
        //添加到历史地址
        localRepository.saveHistoryAddress(address.toEntity());
        break;
      case ORIGIN_NO_COMMON:
        localRepository.setPickupAddress(address.toEntity());
        view.showCompanyAddress(null);
        break;
      case DEST_NO_COMMON:
        localRepository.setDestinationAddress(address.toEntity());
        view.showCompanyAddress(null);
        break;
      case AIRPORT_CITY_ORIGIN:
        // With a business set, the pickup address is not written here, and onCityQueried posts the
        // events once the query returns a non-empty list. Airport origins query with type 1 and
        // station origins with type 2.
        if (businessEntity != null) {
          queryCityAvailability(1, businessEntity, address);
        } else {
          localRepository.setPickupAddress(address.toEntity());
          EventBus.getDefault().post(new StatusEvent(200, address));
          view.showCompanyAddress(null);
        }
        break;
      case STATION_CITY_ORIGIN:
        if (businessEntity != null) {
          queryCityAvailability(2, businessEntity, address);
        } else {
          localRepository.setPickupAddress(address.toEntity());
          EventBus.getDefault().post(new StatusEvent(400, address));
          view.showCompanyAddress(null);
        }
        break;
      case AIRPORT_CITY_DEST:
        // Destination cases only post an event and store nothing locally.
        EventBus.getDefault().post(new StatusEvent(300, address));
        view.showCompanyAddress(null);
        break;
      case STATION_CITY_DEST:
        EventBus.getDefault().post(new StatusEvent(500, address));
        view.showCompanyAddress(null);
        break;
      default:
        break;
    }
  }

  private void onHomeSaved(AddressVO address, AddressEntity entity) {
    view.showCompanyAddress(address);
  }

  private void onHomeSaveError(Throwable throwable) {
    showErrorRes(throwable, R.string.network_error, view);
  }

  private void onCompanySaved(AddressVO address, AddressEntity entity) {
    view.showCompanyAddress(address);
  }

  private void onCompanySaveError(Throwable throwable) {
    showErrorRes(throwable, R.string.network_error, view);
  }

  /**
   * Looks up airports for the address and the business uuid. The loading state is switched when
   * the query is subscribed and again after it ends, whether it succeeds or fails.
   */
  private void queryCityAvailability(int type, BusinessEntity business, AddressVO address) {
    disposables.add(businessRepository.getAirports(type, address, business.getUuid())
        .compose(RxSchedulers.compose3())
        .doOnSubscribe(this::hideCityLoading)
        .doAfterTerminate(this::showCityLoading)
        .subscribe(cityList -> onCityQueried(type, address, cityList),
            this::onCityQueryError));
  }

  private void hideCityLoading() {
    view.showLoadingView2(false);
  }

  private void showCityLoading() {
    view.hideLoadingView();
  }

  private void onCityQueried(int type, AddressVO address, ArrayList<AirportEntity> cityList) {
    // A non-empty result posts code 200 for type 1, otherwise 400. It then posts a code 100 event
    // carrying the business, a CityEntity built from the address's city and adCode, and the list.
    // A null or empty list only shows a toast.
    if (cityList != null && cityList.size() > 0) {
      EventBus.getDefault().post(
          new StatusEvent(
              (type == 1) ? 200 : 400, address));
      view.showCompanyAddress(null);
      CityEntity cityEntity = new CityEntity();
      cityEntity.setCityName(address.getCity());
      cityEntity.setAdcode(address.getAdCode());
      EventBus.getDefault().post(new StatusEvent(100,
          businessEntity, cityEntity, cityList));
    } else {
      ToastUtils.getInstance().show("当前城市未开通此业务");
    }
  }

  private void onCityQueryError(Throwable throwable) {
    showErrorRes(throwable, R.string.network_error, view);
  }

  @Override
  public void searchAddressInCity(String keyword, String city) {
    // A non-empty keyword searches remotely within the city. A null or empty keyword lists the
    // locally stored addresses for that city instead.
    Observable<List<AddressEntity>> observable = !TextUtils.isEmpty(keyword)
        ? buildSearchObservable(keyword, city) : localRepository.getAddressesByCity(city);
    disposables.add(observable
        .flatMapIterable(addresses -> addresses)
        .map(AddressVO::createFrom)
        .toList()
        .compose(RxSchedulers.compose3())
        .doOnSubscribe(this::hideSearchLoading)
        .doAfterTerminate(this::showSearchLoading)
        .subscribe(cityList -> showSearchResults(cityList),
            this::onSearchError));
  }

  private void hideSearchLoading() {
    view.showLoadingView2(false);
  }

  private void showSearchLoading() {
    view.hideLoadingView();
  }

  private void showSearchResults(List<AddressVO> cities) {
    view.showAddressList(cities);
  }

  private void onSearchError(Throwable throwable) {
    showErrorRes(throwable, R.string.search_address_error, view);
  }

  private Observable<List<AddressEntity>> buildSearchObservable(String keyword, String city) {
    // adCode is used when set; when adCode is null or empty, the city name is passed in its place.
    String cityCode = TextUtils.isEmpty(adCode) ? city : adCode;
    return addressRepository.searchAddresses(keyword, cityCode);
  }

  private Observable<List<AddressEntity>> buildCityObservable(String address) {
    String addressCode = TextUtils.isEmpty(adCode) ? address : adCode;
    // With adCode set, the given text is ignored and adCode is searched instead.
    return addressRepository.searchAddresses(addressCode);
  }

  @Override
  public void setCityAndAdCode(String city, String adCode) {
    this.cachedCity = city;
    // Both values are kept for later calls until they are set again.
    this.adCode = adCode;
  }

  @Override
  public void refreshAddresses() {
    localRepository.clearAddresses();
  }

  @Override
  public void deleteAddress(AddressVO address) {
    localRepository.setDestinationAddress(address.toEntity());
  }

  @Override
  public void searchAddress(String address) {
    // Reads the stored pickup address first. If its city equals the typed text, results come from
    // a search around its coordinates; otherwise they come from buildCityObservable.
    disposables.add(localRepository.getPickupAddress()
        .compose(RxSchedulers.compose3())
        .flatMap(entity -> resolveSearchResult(address, entity))
        .flatMapIterable(addresses -> addresses)
        .map(AddressVO::createFrom)
        .toList()
        .compose(RxSchedulers.compose3())
        .doOnSubscribe(this::hideNearbyLoading)
        .doAfterTerminate(this::showNearbyLoading)
        .subscribe(addresses -> showNearbyResults(addresses),
            this::onNearbyError));
  }

  private Observable<List<AddressEntity>> resolveSearchResult(String address, AddressEntity addressEntity) {
    if (addressEntity.getCity().equals(address)) {
      return addressRepository.searchAround(addressEntity.getLatlng());
    } else {
      return buildCityObservable(address);
    }
  }

  private void hideNearbyLoading() {
    view.showLoadingView2(false);
  }

  private void showNearbyLoading() {
    view.hideLoadingView();
  }

  private void showNearbyResults(List<AddressVO> addresses) {
    view.showAddressList(addresses);
  }

  private void onNearbyError(Throwable throwable) {
    showErrorRes(throwable, R.string.search_address_error, view);
  }

  @Override
  public void searchNearby(String address) {
    // concat runs the three sources one after another and merges them into one list: local keyword
    // matches, local addresses for the text as a city, then online results. When the online
    // results are empty, buildCityObservable is used in their place. In showAddressList, earlier
    // sources win when duplicate titles are dropped.
    disposables.add(Observable
        .concat(
            localRepository.searchAddresses(address),
            localRepository.getAddressesByCity(address),
            localRepository.searchAddressesOnline(address).flatMap(addresses -> resolveSearchList(address, addresses))
        )
        .flatMapIterable(arrayList -> arrayList)
        .map(AddressVO::createFrom)
        .toList()
        .compose(RxSchedulers.compose3())
        .doOnSubscribe(this::hideSearchListLoading)
        .doAfterTerminate(this::showSearchListLoading)
        .subscribe(this::showAddressList,
            this::onSearchFailed));
  }

  private Observable<List<AddressEntity>> resolveSearchList(String address, List<AddressEntity> addresses) {
    if (addresses == null || addresses.size() == 0) {
      return buildCityObservable(address);
    } else {
      return Observable.just(addresses);
    }
  }

  private void hideSearchListLoading() {
    view.showLoadingView2(false);
  }

  private void showSearchListLoading() {
    view.hideLoadingView();
  }

  private void showAddressList(List<AddressVO> addresses) {
    List<AddressVO> addressVOList = removeDuplicateTitles(addresses);
    // For example, 25 entries left after deduplication become the first 20. subList returns a view
    // over the same list.
    if (addressVOList.size() > 20) {//如果获取的地址列表超过20条就截取前20条数据
      addressVOList = addressVOList.subList(0, 20);
    }
    view.showAddressList(addressVOList);
  }

  private void onSearchFailed(Throwable throwable) {
    showErrorRes(throwable, R.string.search_address_error, view);
  }

  /**
   * 去除相同的title的地址
   *
   * @param addresses 需要去重的地址
   * @return 去重后的地址
   */
  private List<AddressVO> removeDuplicateTitles(List<AddressVO> addresses) {
    // Works in place on the given list and keeps the first entry of each title. Titles [A, B, A,
    // null, A] become [A, B, null]. Entries with a null or empty title are never removed.
    for (int i = 0; i < addresses.size() - 1; i++) {
      for (int j = addresses.size() - 1; j > i; j--) {
        if (!TextUtils.isEmpty(addresses.get(j).getTitle())
            && addresses.get(j).getTitle().equals(addresses.get(i).getTitle())) {
          addresses.remove(j);
        }
      }
    }
    return addresses;
  }

  /**
   * Call this before updateAddress for airport and station origins so they go through the coverage
   * query.
   */
  public void setBusinessEntity(BusinessEntity businessEntity) {
    this.businessEntity = businessEntity;
  }
}
