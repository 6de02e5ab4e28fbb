package anda.travel.passenger.data.passenger;

import anda.travel.network.RequestBean;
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
import anda.travel.passenger.data.params.SaveInvoiceParams;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface PassengerDataSource {

  //region Local

  boolean isLoggedIn();

  long getCachedUserId();

  void setCachedUserId(long userId);

  void clearToken();

  long getCachedTimestamp();

  void setCachedTimestamp(long timestamp);

  void setEnabled(boolean isEnable);

  void logout();

  void setCurrentPassenger(PassengerEntity user);

  Observable<PassengerEntity> getCurrentPassenger();

  void setSelectedPassenger(PassengerEntity user);

  Observable<PassengerEntity> getSelectedPassenger();

  Observable<List<PassengerEntity>> getHistoryPassengers();

  void addHistoryPassenger(PassengerEntity user);

  void clearHistoryPassengers();

  void setSelectedRentPassenger(RentPassEntity user);

  Observable<RentPassEntity> getSelectedRentPassenger();

  Observable<List<RentPassEntity>> getRentHistoryPassengers();

  void addRentHistory(RentPassEntity account);
  //endregion

  //region Remote

  Observable<List<SelectCarEntity>> listSelectCars(String lonlat, long from, String departure, Integer arrival, long to);

  Observable<List<SelectCarTypeEntity>> listSelectCarTypes();

  Observable<List<CarTypeEntity>> listCarTypes(String city);

  Observable<String> checkCode(String smsCode, String mobile);

  Observable<String> exchangeCode(String smsCode, String frsTag);

  Observable<String> submitForm(HashMap<String, String> map);

  Observable<PassengerEntity> pickPassenger(String p1, String p2, Context context);

  Observable<PassengerEntity> findPassenger(String token, int tag);

  Observable<PassengerEntity> getDraftPassenger();

  Observable<List<PayTypeEntity>> listPayTypes(int type);

  Observable<List<PayTypeEntity>> listAllPayTypes();

  Observable<List<BankCardEntity>> listBankCards();

  Observable<BankCardEntity> findBankCard(String id);

  Observable<KinshipEntity> findKinship(String token, String mobile, String realName);

  //查询亲友
  Observable<KinshipListEntity> listKinships();

  Observable<PassengerEntity> addPassenger(String realName, String mobile, String sex, String age, String relation,int idNumber, int id);

  Observable<String> postParams(HashMap<String, Object> map);

  Observable<String> estimatePrice(String prodcon, double fl, double fe, long currentTime, long stopTime, boolean type, AddressEntity address, AddressEntity toaddress, int tag, int id);

  Observable<String> submitRecharge(HashMap<String, String> map);

  Observable<BankCardEntity> bindBankCard(HashMap<String, String> map);

  Observable<ArrayList<BalanceDetailEntity>> loadBalanceDetails(int page);

  Observable<ArrayList<InvoiceEntity>> loadInvoices(int statusType);

  Observable<InvoiceEntity> saveInvoice(SaveInvoiceParams params);

  Observable<String> submitPayment(HashMap<String,String> map);

  Observable<List<OrderEntity>> listOrders(String token);

  Observable<List<OrderEntity>> listUnfinishedOrders(String token);

  Observable<List<CouponEntity>> listCoupons(String token);

  Observable<String> queryString(String id);

  Observable<String> queryCity(String city);

  Observable<String> loadSettings();

  Observable<UnReadMsgEntity> getUnreadMessages();

  Observable<String> fetchNotice(String type);

  Observable<String> fetchAdUrl(String type);

  Observable<ArrayList<HomeAdEntity>> listHomeAds();

  Observable<String> fetchAppConfig();

  Observable<String> queryVehicle(String token);

  Observable<String> submitRefund(HashMap<String, String> map);

  Observable<BankcardPayResult> payWithBankcard(HashMap<String, String> params);

  Observable<BankcardRechargeResult> queryRechargeResult(String orderNo);

  Observable<RequestBean> createCancelRequest(String orderId);

  Observable<BankcardPayResult> rechargeWithBankcard(HashMap<String, String> params);


  Observable<UpgradeEntity> checkUpgrade(String version);

  Observable<RequestBean> createTokenRequest(String token);

  Observable<RequestBean> createRequest(int src, String srpn, String srtt, String src16);

  //endregion

}
