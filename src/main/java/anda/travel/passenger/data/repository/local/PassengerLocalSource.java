/*
 * Holds the passenger session and passenger history on the device. The login token lives in
 * AppSettings through RetrofitRequestTool. The current and selected passengers, the cached user id
 * and the timestamp live only in fields. The two history lists are loaded lazily from AppSettings,
 * then served from memory and written back whole on each successful addition. addHistoryPassenger
 * and addRentHistory dereference currentPassenger, so setCurrentPassenger must be called with a
 * non-null passenger before them.
 */
package anda.travel.passenger.data.repository.local;

import anda.travel.network.RequestBean;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.passenger.data.entity.BankCardEntity;
import anda.travel.passenger.data.entity.BankcardPayResult;
import anda.travel.passenger.data.entity.BankcardRechargeResult;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.InvoiceEntity;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.passenger.data.entity.KinshipListEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RentPassEntity;
import anda.travel.passenger.data.entity.SelectCarEntity;
import anda.travel.passenger.data.entity.SelectCarTypeEntity;
import anda.travel.passenger.data.entity.UnReadMsgEntity;
import anda.travel.passenger.data.entity.UpgradeEntity;
import anda.travel.passenger.data.passenger.PassengerDataSource;
import anda.travel.passenger.data.params.SaveInvoiceParams;
import anda.travel.utils.AppSettings;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 用来记录登录的本地信息
 */

public class PassengerLocalSource implements PassengerDataSource {

  /**
   * AppSettings key for the persisted passenger history list; lists already saved under one value
   * are no longer read if it changes.
   */
  public final static String HISTORY_PASSENGER_KEY = "UserLocalSource#HISTORY_PASSENGER";
  /**
   * AppSettings key for the separately persisted rent history list.
   */
  public final static String RENT_HISTORY_PASSENGER_KEY = "UserLocalSource#RENT_HISTORY_PASSENGER";
  private AppSettings store;
  /**
   * In-memory mirror of the token; the stored copy stays authoritative because isLoggedIn reloads
   * it on every call.
   */
  private String token;
  /**
   * Memory only, so it starts at 0 for each new instance and is lost when the instance goes.
   */
  private long cachedUserId;
  private long cachedTimestamp;

  /**
   * Set by setCurrentPassenger and nulled by logout; both history add methods read its mobile
   * number and fail with a NullPointerException while it is null.
   */
  private PassengerEntity currentPassenger;
  private PassengerEntity selectedPassenger;
  /**
   * Null means not yet loaded from AppSettings or just cleared; the first read or add fills it
   * from the store.
   */
  private List<PassengerEntity> historyPassengers;

  private RentPassEntity selectedRentPassenger;
  /**
   * Lazily loaded copy of the rent history, with the same null-means-unloaded rule as
   * historyPassengers.
   */
  private List<RentPassEntity> rentHistoryPassengers;

  /**
   * Dagger calls this constructor, through PassengerLocalSourceFactory, with the shared
   * AppSettings store.
   */
  @javax.inject.Inject
  public PassengerLocalSource(AppSettings store) {
    this.store = store;
  }

  @Override
  public boolean isLoggedIn() {
    // Reads the token from AppSettings rather than trusting the field, so a token saved elsewhere
    // through RetrofitRequestTool counts at once; a null or zero-length token means logged out.
    token = RetrofitRequestTool.getToken(store);
    return !TextUtils.isEmpty(token);
  }

  @Override
  public long getCachedUserId() {
    return cachedUserId;
  }

  @Override
  public void setCachedUserId(long userId) {
    this.cachedUserId = userId;
  }

  @Override
  public void logout() {
    // Clears the token before dropping the current passenger; the selected passengers and history
    // lists are left untouched.
    clearToken();
    currentPassenger = null;
  }

  @Override
  public void setCurrentPassenger(PassengerEntity passengerEntity) {
    this.currentPassenger = passengerEntity;
  }

  @Override
  public void clearToken() {
    token = null;
    // Passing null through RetrofitRequestTool removes the persisted token, so isLoggedIn's next
    // store read reports logged out.
    RetrofitRequestTool.saveToken(store, null);
  }

  @Override
  public long getCachedTimestamp() {
    return cachedTimestamp;
  }

  @Override
  public void setCachedTimestamp(long timestamp) {
    this.cachedTimestamp = timestamp;
  }

  @Override
  public void setEnabled(boolean isEnable) {

  }


  @Override
  public Observable<RequestBean> uploadRecording(int deviceType, String deviceToken, String deviceVersion, String appVersion) {
    return null;
  }

  @Override
  public Observable<PassengerEntity> getCurrentPassenger() {
    // Observable.just wraps null too, so after logout this emits a null item rather than
    // completing empty like getSelectedPassenger.
    return Observable.just(currentPassenger);
  }

  @Override
  public void addRentHistory(RentPassEntity user) {
    // Loads the stored list on first use; if the store holds none, it starts a fresh list so the
    // add can proceed.
    if (rentHistoryPassengers == null) {
      rentHistoryPassengers = store.getList(RENT_HISTORY_PASSENGER_KEY, RentPassEntity.class);
    }
    if (rentHistoryPassengers == null) {
      rentHistoryPassengers = new ArrayList<>();
    }
    // The current passenger never goes into their own rent history; this needs both
    // currentPassenger and the entry's getActPassMobile to be non-null.
    if (user.getActPassMobile().equals(currentPassenger.getMobile())) {
      return;
    }
    // Linear duplicate check by getActPassMobile; a repeat returns early, so it keeps its old
    // position instead of moving to the front.
    for (int i = 0; i < rentHistoryPassengers.size(); i++) {
      if (user.getActPassMobile().equals(rentHistoryPassengers.get(i).getActPassMobile())) {
        return;
      }
    }
    // Newest goes first, and the list is capped at 10: with 10 entries, adding makes 11 and
    // remove(10) drops the oldest, leaving 10.
    rentHistoryPassengers.add(0, user);
    if (rentHistoryPassengers.size() > 10) {
      rentHistoryPassengers.remove(10);
    }
    // The whole list is rewritten on every successful add; early returns skip the write.
    store.putList(RENT_HISTORY_PASSENGER_KEY, rentHistoryPassengers);
  }

  @Override
  public void setSelectedRentPassenger(RentPassEntity user) {
    selectedRentPassenger = user;
  }

  @Override
  public Observable<List<RentPassEntity>> getRentHistoryPassengers() {
    // A list already in memory wins over the store, so in-memory changes are seen without
    // rereading AppSettings.
    if (rentHistoryPassengers != null) {
      return Observable.just(rentHistoryPassengers);
    }
    rentHistoryPassengers = store.getList(RENT_HISTORY_PASSENGER_KEY, RentPassEntity.class);
    if (rentHistoryPassengers != null) {
      return Observable.just(rentHistoryPassengers);
    }
    // Nothing stored gives a stream that completes with no item, not an empty list, so subscribers
    // receive no onNext.
    return Observable.empty();
  }


  @Override
  public Observable<RentPassEntity> getSelectedRentPassenger() {
    return null;
  }
  @Override
  public Observable<List<PayTypeEntity>> listAllPayTypes() {
    return null;
  }
  @Override
  public Observable<KinshipListEntity> listKinships() {
    return null;
  }

  @Override
  public Observable<List<PassengerEntity>> getHistoryPassengers() {
    // Same lazy load as getRentHistoryPassengers, against HISTORY_PASSENGER_KEY.
    if (historyPassengers != null) {
      return Observable.just(historyPassengers);
    }
    historyPassengers = store.getList(HISTORY_PASSENGER_KEY, PassengerEntity.class);
    if (historyPassengers != null) {
      return Observable.just(historyPassengers);
    }
    return Observable.empty();
  }

  @Override
  public void addHistoryPassenger(PassengerEntity user) {
    if (historyPassengers == null) {
      historyPassengers = store.getList(HISTORY_PASSENGER_KEY, PassengerEntity.class);
    }
    if (historyPassengers == null) {
      historyPassengers = new ArrayList<>();
    }
    // Skips the logged-in passenger and needs both currentPassenger and user.getMobile() to be
    // non-null.
    if (user.getMobile().equals(currentPassenger.getMobile())) {
      return;
    }
    for (int i = 0; i < historyPassengers.size(); i++) {
      if (user.getMobile().equals(historyPassengers.get(i).getMobile())) {
        return;
      }
    }
    historyPassengers.add(0, user);
    if (historyPassengers.size() > 10) {
      historyPassengers.remove(10);
    }
    store.putList(HISTORY_PASSENGER_KEY, historyPassengers);
  }

  @Override
  public void clearHistoryPassengers() {
    // Nulling both the field and the stored list makes the next read or add go back to AppSettings
    // instead of serving a stale in-memory copy.
    historyPassengers = null;
    store.putList(HISTORY_PASSENGER_KEY, (List<PassengerEntity>) null);
  }

  @Override
  public Observable<PassengerEntity> getSelectedPassenger() {
    // Returns an empty stream rather than a null item when nothing is selected, unlike
    // getCurrentPassenger.
    if (selectedPassenger != null) {
      return Observable.just(selectedPassenger);
    }
    return Observable.empty();
  }

  @Override
  public void setSelectedPassenger(PassengerEntity user) {
    this.selectedPassenger = user;
  }

  @Override
  public Observable<String> estimatePrice(String busiUuid, double lat, double lng, long planTrip, long planTime, boolean isReserve, AddressEntity start, AddressEntity end, int modelId, int isBackRoute) {
    return null;
  }

  @Override
  public Observable<List<SelectCarTypeEntity>> listSelectCarTypes() {
    return null;
  }

  @Override
  public Observable<List<SelectCarEntity>> listSelectCars(String storeUuid, long takeTime, String carTypeUuid, Integer page, long returnTime) {
    return null;
  }

  @Override
  public Observable<List<CarTypeEntity>> listCarTypes(String city) {
    return null;
  }

  @Override
  public Observable<ArrayList<BalanceDetailEntity>> loadBalanceDetails(int page) {
    return null;
  }

  @Override
  public Observable<List<PayTypeEntity>> listPayTypes(int orderType) {
    return null;
  }

  @Override
  public Observable<PassengerEntity> getPassengerInfo() {
    return null;
  }

  @Override
  public Observable<String> sendBankCardBindCode(HashMap<String, String> map) {
    return null;
  }
  @Override
  public Observable<String> updateUserInfo(HashMap<String, Object> map) {
    return null;
  }

  @Override
  public Observable<String> editSubFamily(String uuid, String name) {
    return null;
  }

  @Override
  public Observable<KinshipEntity> addFamilyMember(String mainAccountNickname, String subAccountNickname, String subAccountMobile) {
    return null;
  }
  @Override
  public Observable<String> removeBankCard(String bankCardUuid) {
    return null;
  }
  @Override
  public Observable<PassengerEntity> thirdPartyLogin(String mobile, String captcha, String openId, String nickName, String headImgUrl,int channel,int isCover) {
    return null;
  }

  @Override
  public Observable<List<OrderEntity>> getMainFamilyOrders(String uuid) {
    return null;
  }

  @Override
  public Observable<String> sendLoginCode(String mobile) {
    return null;
  }

  @Override
  public Observable<ArrayList<InvoiceEntity>> loadInvoices(int nowPage) {
    return null;
  }

  @Override
  public Observable<List<OrderEntity>> getSubFamilyOrders(String uuid) {
    return null;
  }

  @Override
  public Observable<PassengerEntity> loginByToken(String token, int source) {
    return null;
  }

  @Override
  public Observable<String> editMainFamily(String uuid, String name) {
    return null;
  }

  @Override
  public Observable<String> getBankCardRechargeCode(HashMap<String, String> map) {
    return null;
  }

  @Override
  public Observable<BankCardEntity> bindBankCard(HashMap<String, String> map) {
    return null;
  }

  @Override
  public Observable<BankcardPayResult> payWithBankcard(HashMap<String, String> params) {
    return null;
  }

  @Override
  public Observable<BankcardRechargeResult> queryRechargeResult(String serialNumber) {
    return null;
  }

  @Override
  public Observable<PassengerEntity> login(String mobile, String captcha, Context context) {
    return null;
  }

  @Override
  public Observable<String> uploadAvatar(String filePath) {
    return null;
  }

  @Override
  public Observable<BankCardEntity> checkBankCard(String bankAccount) {
    return null;
  }

  @Override
  public Observable<String> getBankPayCode(HashMap<String, String> map) {
    return null;
  }

  @Override
  public Observable<String> requestLogout() {
    return null;
  }

  @Override
  public Observable<UpgradeEntity> checkUpgrade(String versionCode) {
    return null;
  }

  @Override
  public Observable<RequestBean> releaseCoupon(String couponUuid) {
    return null;
  }

  @Override
  public Observable<BankcardPayResult> rechargeWithBankcard(HashMap<String, String> params) {
    return null;
  }
  @Override
  public Observable<List<BankCardEntity>> listBankCards() {
    return null;
  }
  @Override
  public Observable<InvoiceEntity> saveInvoice(SaveInvoiceParams params) {
    return null;
  }
  @Override
  public Observable<RequestBean> unbindThirdParty(String openId) {
    return null;
  }

  @Override
  public Observable<ArrayList<HomeAdEntity>> listHomeAds() {
    return null;
  }

  @Override
  public Observable<String> cancelMainFamily(String uuid) {
    return null;
  }

  @Override
  public Observable<String> submitPayment(HashMap<String, String> map) {
    return null;
  }

  @Override
  public Observable<List<CouponEntity>> redeemCoupon(String redeemCode) {
    return null;
  }
  @Override
  public Observable<UnReadMsgEntity> getUnreadMessages() {
    return null;
  }
  @Override
  public Observable<String> cancelSubFamily(String uuid) {
    return null;
  }
  @Override
  public Observable<String> fetchAppConfig() {
    return null;
  }


}
