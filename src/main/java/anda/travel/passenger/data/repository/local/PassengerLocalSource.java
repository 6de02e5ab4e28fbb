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

  public final static String HISTORY_PASSENGER_KEY = "UserLocalSource#HISTORY_PASSENGER";
  public final static String RENT_HISTORY_PASSENGER_KEY = "UserLocalSource#RENT_HISTORY_PASSENGER";
  private AppSettings store;
  private String token;
  private long cachedUserId;
  private long cachedTimestamp;

  private PassengerEntity currentPassenger;
  private PassengerEntity selectedPassenger;
  private List<PassengerEntity> historyPassengers;

  private RentPassEntity selectedRentPassenger;
  private List<RentPassEntity> rentHistoryPassengers;

  @javax.inject.Inject
  public PassengerLocalSource(AppSettings store) {
    this.store = store;
  }

  @Override
  public boolean isLoggedIn() {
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
  public Observable<RequestBean> createRequest(int p1, String p2, String p3, String p4) {
    return null;
  }

  @Override
  public Observable<PassengerEntity> getCurrentPassenger() {
    return Observable.just(currentPassenger);
  }

  @Override
  public void addRentHistory(RentPassEntity user) {
    if (rentHistoryPassengers == null) {
      rentHistoryPassengers = store.getList(RENT_HISTORY_PASSENGER_KEY, RentPassEntity.class);
    }
    if (rentHistoryPassengers == null) {
      rentHistoryPassengers = new ArrayList<>();
    }
    if (user.getActPassMobile().equals(currentPassenger.getMobile())) {
      return;
    }
    for (int i = 0; i < rentHistoryPassengers.size(); i++) {
      if (user.getActPassMobile().equals(rentHistoryPassengers.get(i).getActPassMobile())) {
        return;
      }
    }
    rentHistoryPassengers.add(0, user);
    if (rentHistoryPassengers.size() > 10) {
      rentHistoryPassengers.remove(10);
    }
    store.putList(RENT_HISTORY_PASSENGER_KEY, rentHistoryPassengers);
  }

  @Override
  public void setSelectedRentPassenger(RentPassEntity user) {
    selectedRentPassenger = user;
  }

  @Override
  public Observable<List<RentPassEntity>> getRentHistoryPassengers() {
    if (rentHistoryPassengers != null) {
      return Observable.just(rentHistoryPassengers);
    }
    rentHistoryPassengers = store.getList(RENT_HISTORY_PASSENGER_KEY, RentPassEntity.class);
    if (rentHistoryPassengers != null) {
      return Observable.just(rentHistoryPassengers);
    }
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
    historyPassengers = null;
    store.putList(HISTORY_PASSENGER_KEY, (List<PassengerEntity>) null);
  }

  @Override
  public Observable<PassengerEntity> getSelectedPassenger() {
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
  public Observable<String> estimatePrice(String city, double startLat, double startLng, long startTime, long stopTime, boolean isIntl, AddressEntity start, AddressEntity stop, int carType, int payType) {
    return null;
  }

  @Override
  public Observable<List<SelectCarTypeEntity>> listSelectCarTypes() {
    return null;
  }

  @Override
  public Observable<List<SelectCarEntity>> listSelectCars(String city, long startTime, String carType, Integer payType, long stopTime) {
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
  public Observable<PassengerEntity> getDraftPassenger() {
    return null;
  }

  @Override
  public Observable<String> submitForm(HashMap<String, String> map) {
    return null;
  }
  @Override
  public Observable<String> postParams(HashMap<String, Object> map) {
    return null;
  }

  @Override
  public Observable<String> exchangeCode(String p1, String p2) {
    return null;
  }

  @Override
  public Observable<KinshipEntity> findKinship(String token, String mobile, String sign) {
    return null;
  }
  @Override
  public Observable<String> queryVehicle(String p1) {
    return null;
  }
  @Override
  public Observable<PassengerEntity> addPassenger(String realName, String mobile, String sex, String age, String relationId,int idCardId,int kinshipType) {
    return null;
  }

  @Override
  public Observable<List<OrderEntity>> listOrders(String p1) {
    return null;
  }

  @Override
  public Observable<String> queryString(String p1) {
    return null;
  }

  @Override
  public Observable<ArrayList<InvoiceEntity>> loadInvoices(int page) {
    return null;
  }

  @Override
  public Observable<List<OrderEntity>> listUnfinishedOrders(String token) {
    return null;
  }

  @Override
  public Observable<PassengerEntity> findPassenger(String phone, int sign) {
    return null;
  }

  @Override
  public Observable<String> checkCode(String p1, String p2) {
    return null;
  }

  @Override
  public Observable<String> submitRecharge(HashMap<String, String> map) {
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
  public Observable<BankcardRechargeResult> queryRechargeResult(String orderNo) {
    return null;
  }

  @Override
  public Observable<PassengerEntity> pickPassenger(String orderNo, String token, Context context) {
    return null;
  }

  @Override
  public Observable<String> queryCity(String cityName) {
    return null;
  }

  @Override
  public Observable<BankCardEntity> findBankCard(String id) {
    return null;
  }

  @Override
  public Observable<String> submitRefund(HashMap<String, String> map) {
    return null;
  }

  @Override
  public Observable<String> loadSettings() {
    return null;
  }

  @Override
  public Observable<UpgradeEntity> checkUpgrade(String versionCode) {
    return null;
  }

  @Override
  public Observable<RequestBean> createCancelRequest(String orderId) {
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
  public Observable<RequestBean> createTokenRequest(String token) {
    return null;
  }

  @Override
  public Observable<ArrayList<HomeAdEntity>> listHomeAds() {
    return null;
  }

  @Override
  public Observable<String> fetchAdUrl(String key) {
    return null;
  }

  @Override
  public Observable<String> submitPayment(HashMap<String, String> map) {
    return null;
  }

  @Override
  public Observable<List<CouponEntity>> listCoupons(String p1) {
    return null;
  }
  @Override
  public Observable<UnReadMsgEntity> getUnreadMessages() {
    return null;
  }
  @Override
  public Observable<String> fetchNotice(String key) {
    return null;
  }
  @Override
  public Observable<String> fetchAppConfig() {
    return null;
  }


}
