/*
 * Implements PassengerDataSource as a thin network repository: nearly every method forwards to one
 * of three injected API interfaces and returns that call's rx Observable as is. Many requests
 * start from the map returned by UserLocationParams.getLocParamsBuilder(), add their own fields,
 * and return Observable.empty() when that map is null, so the caller gets completion without any
 * item. The only state kept between calls is a shared passenger-info Observable, which
 * getCurrentPassenger fills and logout clears.
 */
package anda.travel.passenger.data.remote2;

import anda.travel.network.RequestBean;
import anda.travel.network.RetrofitUtil;
import anda.travel.passenger.api.PassengerApiService;
import anda.travel.passenger.api.RentCarApi;
import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.config.BusinessEntityManager;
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
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.utils.DeviceInfo;
import anda.travel.utils.crypto.DigestUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;

public class PassengerRepositoryImpl implements PassengerDataSource {

    /**
     * Serves the verification code, login, car type, home ad, upgrade check and price estimate
     * calls.
     */
    private final PassengerApiService apiService;
    /**
     * Serves account, passenger info, invoice, family, bank card, payment and coupon calls.
     */
    private final UserApi bizApi;
    /**
     * Serves the rental car type, store car and last rental passenger calls.
     */
    private final RentCarApi extraApi;
    private final BusinessEntityManager carService;
    private final Context context;
    private final UserLocationParams locationParams;

    /**
     * Shared passenger-info request built by getCurrentPassenger; cacheTime holds the
     * System.currentTimeMillis() value at which it was built.
     */
    private Observable<PassengerEntity> cachedPassenger;
    private long cacheTime;
    /**
     * Called by PassengerRepositoryImpl_Factory.get(), which passes one instance of each
     * dependency.
     */
    @Inject
    PassengerRepositoryImpl(PassengerApiService apiService, UserApi bizApi, BusinessEntityManager carService, Context context, UserLocationParams locationParams, RentCarApi extraApi) {
        this.apiService = apiService;
        this.bizApi = bizApi;
        this.context = context;
        this.carService = carService;
        this.locationParams = locationParams;
        this.extraApi = extraApi;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public Observable<String> sendLoginCode(String mobile) {
        return apiService.sendCode(1, mobile);
    }

    @Override
    public Observable<PassengerEntity> login(String mobile, String captcha, Context context) {
        // The location map is the base of the request body; when it is null no request is sent and
        // the Observable completes empty.
        HashMap<String, Object> commParams = locationParams.getLocParamsBuilder();
        if (commParams == null) {
            return Observable.empty();
        }
        commParams.put("deviceType", "1");
        commParams.put("mobile", mobile);
        commParams.put("identifyCode", captcha);
        commParams.put("appVersion", "1.2.2");
        commParams.put("deviceVersion", Build.MODEL + " - " + Build.VERSION.SDK_INT);
        commParams.put("deviceToken", DeviceInfo.getDeviceId(context));
        commParams.put("source", 1);
        commParams.put("imei", DeviceInfo.getDeviceId(context));
        // TextUtils.isEmpty treats null and "" alike, so a missing IMSI, MAC or IP is sent as ""
        // rather than null; each of these getters is called a second time to read the value it
        // just checked.
        commParams.put("imsi",  TextUtils.isEmpty(DeviceInfo.getImsi(context)) ? "" : DeviceInfo.getImsi(context));
        commParams.put("mac",  TextUtils.isEmpty(DeviceInfo.getMacAddress()) ? "" : DeviceInfo.getMacAddress());
        commParams.put("ip", TextUtils.isEmpty(DeviceInfo.getIpAddress(context)) ? "" : DeviceInfo.getIpAddress(context));
        return apiService.login(commParams);
    }

    @Override
    public void clearToken() {

    }

    @Override
    public Observable<PassengerEntity> loginByToken(String token, int source) {
        HashMap<String, Object> commParams = locationParams.getLocParamsBuilder();
        // No null check on the map here; String.valueOf turns a missing adcode entry into the text
        // "null" before it is sent.
        return apiService.loginByToken(token, String.valueOf(commParams.get("adcode")), source);
    }

    @Override
    public Observable<RequestBean> unbindThirdParty(String openId) {
        return apiService.requestToken(openId);
    }

    @Override
    public Observable<PassengerEntity> thirdPartyLogin(String mobile, String captcha, String openId, String nickName, String headImgUrl, int channel, int isCover) {
        // Builds the same device and login fields as login, plus the third-party account fields
        // openId, nickName, headImgUrl, channel and isCover.
        HashMap<String, Object> commParams = locationParams.getLocParamsBuilder();
        if (commParams == null) {
            return Observable.empty();
        }
        commParams.put("openId", openId);
        commParams.put("nickName", nickName);
        commParams.put("headImgUrl", headImgUrl);
        commParams.put("channel", channel);
        commParams.put("isCover", isCover);
        commParams.put("deviceType", "1");
        commParams.put("mobile", mobile);
        commParams.put("identifyCode", captcha);
        commParams.put("appVersion", "1.2.2");
        commParams.put("deviceVersion", Build.MODEL + " - " + Build.VERSION.SDK_INT);
        commParams.put("deviceToken", DeviceInfo.getDeviceId(context));
        commParams.put("source", 1);
        commParams.put("imei", DeviceInfo.getDeviceId(context));
        commParams.put("imsi", TextUtils.isEmpty(DeviceInfo.getImsi(context)) ? "" : DeviceInfo.getImsi(context));
        commParams.put("mac",  TextUtils.isEmpty(DeviceInfo.getMacAddress()) ? "" : DeviceInfo.getMacAddress());
        commParams.put("ip",  TextUtils.isEmpty(DeviceInfo.getIpAddress(context)) ? "" : DeviceInfo.getIpAddress(context));
        return apiService.thirdPartyLogin(commParams);
    }

    @Override
    public Observable<PassengerEntity> getCurrentPassenger() {
        // reuse the pending passenger request for up to 3 seconds
        if (cachedPassenger == null || cacheTime + 3000 < System.currentTimeMillis()) {
            // The first check avoids locking on the common path; the repeat check inside the lock
            // keeps two threads that both saw an expired entry from starting two requests.
            synchronized (this) {
                if (cachedPassenger == null || cacheTime + 3000 < System.currentTimeMillis()) {
                    cacheTime = System.currentTimeMillis();
                    // cache() makes every subscriber share one upstream request and replays its
                    // result to later subscribers. For example, built at 10000 ms, a call at 12500
                    // gets the same Observable; at 13000 it is still reused because the test is
                    // strictly less-than; at 13001 a new request is built.
                    cachedPassenger = bizApi.getPassengerInfo().cache();
                }
            }
        }
        return cachedPassenger;
    }

    @Override
    public long getCachedTimestamp() {
        return 0;
    }

    @Override
    public Observable<PassengerEntity> getPassengerInfo() {
        return bizApi.getPassengerInfo();
    }

    @Override
    public void logout() {
        // Dropping the shared request makes the next getCurrentPassenger call start a fresh one,
        // whatever its age.
        cachedPassenger = null;
    }

    @Override
    public Observable<String> requestLogout() {
        // Logout is sent with only the location map; a null map skips the request.
        HashMap<String, Object> commParams = locationParams.getLocParamsBuilder();
        if (commParams == null) {
            return Observable.empty();
        }
        return bizApi.logout(commParams);
    }

    @Override
    public Observable<String> uploadAvatar(String filePath) {
        // The file is sent as a multipart part named "avatar".
        MultipartBody.Part body = RetrofitUtil.getRequestPart("avatar", new File(filePath));
        return bizApi.uploadSettings(body);
    }

    @Override
    public Observable<String> updateUserInfo(HashMap<String, Object> params) {
        return bizApi.updateSettings(params);
    }

    @Override
    public Observable<List<CarTypeEntity>> listCarTypes(String adcode) {
        return apiService.getCarTypes(adcode);
    }

    @Override
    public Observable<String> estimatePrice(String busiUuid, double lat, double lng, long planTrip, long planTime, boolean isReserve, AddressEntity start, AddressEntity end, int modelId, int isBackRoute) {
        HashMap<String, Object> commParams = locationParams.getLocParamsBuilder();
        // The adcode is cast to String, and isReserve is sent as 2 for a reservation and 1
        // otherwise; both endpoints are passed longitude before latitude.
        String adCode = (String) commParams.get("adcode");
        return apiService.estimatePrice(busiUuid, lat, lng, planTrip, planTime, adCode, isReserve ? 2 : 1, start.getLng(), start.getLat(), end.getLng(), end.getLat(), modelId, isBackRoute);
    }

    @Override
    public Observable<InvoiceEntity> saveInvoice(SaveInvoiceParams params) {
        // Starts from an empty map, not the location map, so an invoice request carries no
        // location fields.
        HashMap<String, Object> commParams = new HashMap<>();
        commParams.put("type", params.getType());
        // Type 1 sends the selected order ids; any other type sends an amount instead.
        if (params.getType() == 1){
            commParams.put("orderUuids", params.getOrderUuids());
        } else {
            commParams.put("money", params.getMoney());
        }
        commParams.put("header", params.getHeader());
        commParams.put("content", params.getContent());
        // Optional text fields are put only when non-empty, so null or "" values are left out of
        // the request.
        if (!TextUtils.isEmpty(params.getRecipient())) {
            commParams.put("recipient", params.getRecipient());
        }
        if (!TextUtils.isEmpty(params.getMobile())) {
            commParams.put("mobile", params.getMobile());
        }
        if (!TextUtils.isEmpty(params.getArea())) {
            commParams.put("area", params.getArea());
        }
        if (!TextUtils.isEmpty(params.getDetailAddress())) {
            commParams.put("detailAddress", params.getDetailAddress());
        }
        if (!TextUtils.isEmpty(params.getEmailAddress())) {
            commParams.put("emailAddress", params.getEmailAddress());
        }
        // headerType is sent only when non-zero, and dutyParagraph only for header type 2 with a
        // non-empty value. For example, type 2 with headerType 0 sends type, money, header,
        // content and passInvoiceType only.
        if (params.getHeaderType() != 0){
            commParams.put("headerType", params.getHeaderType());
        }
        if (params.getHeaderType() == 2 && !TextUtils.isEmpty(params.getDutyParagraph())) {
            commParams.put("dutyParagraph", params.getDutyParagraph());
        }
        commParams.put("passInvoiceType", params.getPassInvoiceType());
        if (!TextUtils.isEmpty(params.getRemark())) {
            commParams.put("remark", params.getRemark());
        }
        return bizApi.addInvoice(commParams);
    }

    @Override
    public Observable<ArrayList<InvoiceEntity>> loadInvoices(int nowPage) {
        return bizApi.getInvoices(nowPage);
    }

    @Override
    public Observable<ArrayList<BalanceDetailEntity>> loadBalanceDetails(int currentPage) {
        return bizApi.getBalanceDetails(currentPage);
    }

    @Override
    public Observable<ArrayList<HomeAdEntity>> listHomeAds() {
        return apiService.getHomeAds();
    }

    @Override
    public Observable<UnReadMsgEntity> getUnreadMessages() {
        return bizApi.getUnreadMsgCount();
    }

    @Override
    public Observable<UpgradeEntity> checkUpgrade(String appVersion) {
        HashMap<String, Object> commParams = locationParams.getLocParamsBuilder();
        if (commParams == null) {
            return Observable.empty();
        }
        // Adds fixed platform and type values and the caller's version to the location map.
        commParams.put("platform", "android");
        commParams.put("versionNo", appVersion);
        commParams.put("type", 1);
        return apiService.checkUpgrade(commParams);
    }

    @Override
    public Observable<RequestBean> releaseCoupon(String couponUuid) {
        return bizApi.releaseCoupon(couponUuid);
    }

    @Override
    public Observable<RequestBean> uploadRecording(int deviceType, String deviceToken, String deviceVersion, String appVersion) {
        HashMap<String, Object> commParams = locationParams.getLocParamsBuilder();
        if (commParams == null) {
            return Observable.empty();
        }
        // Device fields come from the caller here rather than from DeviceInfo as in login.
        commParams.put("deviceType", deviceType);
        commParams.put("appVersion", appVersion);
        commParams.put("deviceVersion", deviceVersion);
        commParams.put("deviceToken", deviceToken);
        return bizApi.uploadRecording(commParams);
    }

    @Override
    public Observable<KinshipEntity> addFamilyMember(String mainAccountNickname, String subAccountNickname, String subAccountMobile) {
        return bizApi.addFamilyMember(mainAccountNickname, subAccountNickname, subAccountMobile);
    }

    @Override
    public Observable<KinshipListEntity> listKinships() {
        return bizApi.getFamilyList();
    }

    @Override
    public Observable<List<OrderEntity>> getMainFamilyOrders(String uuid) {
        return bizApi.getMainFamilyOrders(uuid);
    }

    @Override
    public Observable<List<OrderEntity>> getSubFamilyOrders(String uuid) {
        return bizApi.getSubFamilyOrders(uuid);
    }

    @Override
    public Observable<String> cancelMainFamily(String uuid) {
        return bizApi.cancelMainFamily(uuid);
    }

    @Override
    public Observable<String> cancelSubFamily(String uuid) {
        return bizApi.cancelSubFamily(uuid);
    }

    @Override
    public Observable<String> editMainFamily(String uuid, String name) {
        return bizApi.editMainFamily(uuid, name);
    }

    @Override
    public Observable<String> editSubFamily(String uuid, String name) {
        return bizApi.editSubFamily(uuid, name);
    }

    @Override
    public Observable<List<BankCardEntity>> listBankCards() {
        return bizApi.getBankCards();
    }

    @Override
    public Observable<BankCardEntity> bindBankCard(HashMap<String, String> params) {
        return bizApi.bindBankCard(params);
    }

    @Override
    public Observable<String> removeBankCard(String bankCardUuid) {
        return bizApi.removeBankCard(bankCardUuid);
    }

    @Override
    public Observable<BankCardEntity> checkBankCard(String bankAccount) {
        return bizApi.checkBankCard(bankAccount);
    }

    @Override
    public Observable<String> sendBankCardBindCode(HashMap<String, String> params) {
        return bizApi.validateBankCode(params);
    }

    @Override
    public Observable<List<PayTypeEntity>> listAllPayTypes() {
        return bizApi.getPayTypes();
    }

    @Override
    public Observable<List<PayTypeEntity>> listPayTypes(int orderType) {
        // The order type is sent under the key "type".
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", orderType);
        return bizApi.getPayTypesWithParams(params);
    }

    @Override
    public Observable<String> submitPayment(HashMap<String, String> params) {
        // Caller fields are copied over the location map, so a caller key that matches a location
        // key replaces its value; the same merge is used by payWithBankcard and
        // rechargeWithBankcard.
        HashMap<String, Object> commParams = locationParams.getLocParamsBuilder();
        commParams.putAll(params);
        return bizApi.getFamilyTradeUrl(commParams);
    }

    @Override
    public Observable<String> fetchAppConfig() {
        return bizApi.getVerificationStatus();
    }

    @Override
    public Observable<String> getBankPayCode(HashMap<String, String> params) {
        return bizApi.getBankPayCode(params);
    }

    @Override
    public Observable<BankcardPayResult> payWithBankcard(HashMap<String, String> params) {
        HashMap<String, Object> commParams = locationParams.getLocParamsBuilder();
        commParams.putAll(params);
        return bizApi.getBankCardTradeUrl(commParams);
    }

    @Override
    public Observable<String> getBankCardRechargeCode(HashMap<String, String> params) {
        return bizApi.getBankCardRechargeCode(params);
    }

    @Override
    public Observable<BankcardPayResult> rechargeWithBankcard(HashMap<String, String> params) {
        HashMap<String, Object> commParams = locationParams.getLocParamsBuilder();
        commParams.putAll(params);
        return bizApi.bankCardRecharge(commParams);
    }

    @Override
    public Observable<BankcardRechargeResult> queryRechargeResult(String serialNumber) {
        // The recharge lookup sends only the serial number, without location fields.
        HashMap<String, Object> commParams = new HashMap<>();
        commParams.put("serialNumber", serialNumber);
        return bizApi.checkBankCardRecharge(commParams);
    }

    @Override
    public Observable<List<CouponEntity>> redeemCoupon(String redeemCode) {
        // The redeem code is added to the location map; a null map returns empty.
        HashMap<String, Object> commParams = locationParams.getLocParamsBuilder();
        if (commParams == null) {
            return Observable.empty();
        }
        commParams.put("redeemCode", redeemCode);
        return bizApi.redeemCoupon(commParams);
    }

    @Override
    public Observable<List<SelectCarTypeEntity>> listSelectCarTypes() {
        return extraApi.getRentCarTypes();
    }

    @Override
    public Observable<List<SelectCarEntity>> listSelectCars(String storeUuid, long takeTime, String carTypeUuid, Integer page, long returnTime) {
        return extraApi.getStoreCars(storeUuid, takeTime, carTypeUuid, page, returnTime);
    }

    @Override
    public void setCurrentPassenger(PassengerEntity passenger) {

    }

    @Override
    public long getCachedUserId() {
        return 0;
    }

    @Override
    public void setCachedUserId(long id) {

    }

    @Override
    public Observable<RentPassEntity> getSelectedRentPassenger() {
        return extraApi.getLastPass();
    }

    @Override
    public void addRentHistory(RentPassEntity rentPassenger) {

    }

    @Override
    public Observable<List<RentPassEntity>> getRentHistoryPassengers() {
        // Completes at once without emitting any list.
        return Observable.empty();
    }

    @Override
    public void setCachedTimestamp(long cachedTimestamp) {

    }

    @Override
    public void setSelectedRentPassenger(RentPassEntity passenger) {

    }

    @Override
    public void addHistoryPassenger(PassengerEntity historyPassenger) {

    }

    @Override
    public void clearHistoryPassengers() {

    }

    @Override
    public Observable<List<PassengerEntity>> getHistoryPassengers() {
        return Observable.empty();
    }

    @Override
    public Observable<PassengerEntity> getSelectedPassenger() {
        return Observable.empty();
    }

    @Override
    public void setSelectedPassenger(PassengerEntity passenger) {

    }

    /**
     * Builds the string "mobile=<mobile>&noncestr=<nonceStr>&key=<key>", digests it with
     * DigestUtil and upper-cases the result; the field order and names must stay as they are for
     * the signature to keep its value.
     */
    public static String buildSign(String mobile, String nonceStr) {
        String param = "mobile=" + mobile;
        param += "&noncestr=" + nonceStr;
        String skey = "YOUR_SIGN_KEY";
        String sVerifySrc = param + "&key=" + skey;
        return DigestUtil.digest(sVerifySrc).toUpperCase();
    }

    /**
     * Any exception, such as a missing permission or service, is swallowed and "" is returned; if
     * getDeviceId() itself returns null, that null is returned.
     */
    @SuppressLint("MissingPermission")
    public String getDeviceId2() {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception ignored) {
        }
        return deviceId;
    }

}
