/*
 * Declares the passenger data contract: synchronous accessors and Rx Observables, split into a
 * Local region for session state and passenger history and a Remote region for server operations.
 * PassengerLocalSource implements this contract and gives real bodies to most Local methods. Those
 * methods keep their state in fields and in AppSettings. The history methods depend on the current
 * passenger, so setCurrentPassenger has to run before any history entry is added. Several remote
 * calls take loose HashMap parameters, and this contract does not fix their keys.
 */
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

/**
 * PassengerLocalSource implements this contract and is built through PassengerLocalSourceFactory.
 */
public interface PassengerDataSource {

  //region Local

  boolean isLoggedIn();

  /**
   * PassengerLocalSource keeps this id only in a field, not in AppSettings, so a new instance
   * starts at 0.
   */
  long getCachedUserId();

  void setCachedUserId(long userId);

  /**
   * Wipes the stored token through RetrofitRequestTool as well as the in-memory copy; isLoggedIn
   * re-reads the store, so the store decides login state.
   */
  void clearToken();

  /**
   * Like the cached user id, this is held only in memory by PassengerLocalSource and is 0 until
   * set.
   */
  long getCachedTimestamp();

  void setCachedTimestamp(long timestamp);

  void setEnabled(boolean isEnable);

  /**
   * Locally this clears the token and the current passenger only; the selected passenger and both
   * history lists are kept.
   */
  void logout();

  /**
   * Must be set before addHistoryPassenger or addRentHistory, which compare the added entry's
   * mobile number with this passenger's.
   */
  void setCurrentPassenger(PassengerEntity user);

  /**
   * The local source wraps the field even when it is null, so after logout subscribers get a null
   * item rather than an empty stream.
   */
  Observable<PassengerEntity> getCurrentPassenger();

  void setSelectedPassenger(PassengerEntity user);

  /**
   * Completes without emitting when nothing is selected, so subscribers must handle an empty
   * stream.
   */
  Observable<PassengerEntity> getSelectedPassenger();

  /**
   * Newest first, at most 10 entries; loaded from AppSettings on the first call and served from
   * memory after that, or empty when nothing was ever stored.
   */
  Observable<List<PassengerEntity>> getHistoryPassengers();

  /**
   * Ignores the current passenger and any entry whose mobile number is already listed, so a repeat
   * is not moved to the front.
   */
  void addHistoryPassenger(PassengerEntity user);

  void clearHistoryPassengers();

  void setSelectedRentPassenger(RentPassEntity user);

  Observable<RentPassEntity> getSelectedRentPassenger();

  Observable<List<RentPassEntity>> getRentHistoryPassengers();

  /**
   * Follows the same rules as addHistoryPassenger, compared by getActPassMobile and kept in its
   * own stored list.
   */
  void addRentHistory(RentPassEntity account);
  //endregion

  //region Remote

  Observable<List<SelectCarEntity>> listSelectCars(String storeUuid, long takeTime, String carTypeUuid, Integer page, long returnTime);

  Observable<List<SelectCarTypeEntity>> listSelectCarTypes();

  Observable<List<CarTypeEntity>> listCarTypes(String city);

  Observable<String> editMainFamily(String uuid, String name);

  Observable<String> editSubFamily(String uuid, String name);

  /**
   * Parameters travel as a string map whose keys are chosen by the caller, so implementations and
   * callers must agree on them outside this contract.
   */
  Observable<String> sendBankCardBindCode(HashMap<String, String> map);

  Observable<PassengerEntity> login(String mobile, String captcha, Context context);

  Observable<PassengerEntity> loginByToken(String token, int source);

  Observable<PassengerEntity> getPassengerInfo();

  Observable<List<PayTypeEntity>> listPayTypes(int type);

  Observable<List<PayTypeEntity>> listAllPayTypes();

  Observable<List<BankCardEntity>> listBankCards();

  Observable<BankCardEntity> checkBankCard(String bankAccount);

  Observable<KinshipEntity> addFamilyMember(String mainAccountNickname, String subAccountNickname, String subAccountMobile);

  //查询亲友
  Observable<KinshipListEntity> listKinships();

  Observable<PassengerEntity> thirdPartyLogin(String mobile, String captcha, String openId, String nickName, String headImgUrl,int channel, int isCover);

  Observable<String> updateUserInfo(HashMap<String, Object> map);

  Observable<String> estimatePrice(String busiUuid, double lat, double lng, long planTrip, long planTime, boolean isReserve, AddressEntity start, AddressEntity end, int modelId, int isBackRoute);

  Observable<String> getBankCardRechargeCode(HashMap<String, String> map);

  Observable<BankCardEntity> bindBankCard(HashMap<String, String> map);

  Observable<ArrayList<BalanceDetailEntity>> loadBalanceDetails(int page);

  Observable<ArrayList<InvoiceEntity>> loadInvoices(int nowPage);

  Observable<InvoiceEntity> saveInvoice(SaveInvoiceParams params);

  Observable<String> submitPayment(HashMap<String,String> map);

  Observable<List<OrderEntity>> getMainFamilyOrders(String uuid);

  Observable<List<OrderEntity>> getSubFamilyOrders(String uuid);

  Observable<List<CouponEntity>> redeemCoupon(String redeemCode);

  Observable<String> sendLoginCode(String mobile);

  Observable<String> uploadAvatar(String filePath);

  Observable<String> requestLogout();

  Observable<UnReadMsgEntity> getUnreadMessages();

  Observable<String> cancelSubFamily(String uuid);

  Observable<String> cancelMainFamily(String uuid);

  Observable<ArrayList<HomeAdEntity>> listHomeAds();

  Observable<String> fetchAppConfig();

  Observable<String> removeBankCard(String bankCardUuid);

  Observable<String> getBankPayCode(HashMap<String, String> map);

  Observable<BankcardPayResult> payWithBankcard(HashMap<String, String> params);

  Observable<BankcardRechargeResult> queryRechargeResult(String serialNumber);

  Observable<RequestBean> releaseCoupon(String couponUuid);

  Observable<BankcardPayResult> rechargeWithBankcard(HashMap<String, String> params);


  Observable<UpgradeEntity> checkUpgrade(String version);

  Observable<RequestBean> unbindThirdParty(String openId);

  Observable<RequestBean> uploadRecording(int deviceType, String deviceToken, String deviceVersion, String appVersion);

  //endregion

}
