/*
 * Passenger account repository that sends server work to remoteSource and device-side state to
 * localSource, returning RxJava 1 Observables. Each of the three login calls adds a doOnNext step.
 * When a passenger arrives, that step caches it in localSource, writes its token, uuid and mobile
 * into deviceInfo through RetrofitRequestTool, and posts LocationEvent(1) on the default EventBus.
 * localSource alone decides isLoggedIn, which gates getCurrentPassenger and requestLogout.
 * getCurrentPassenger uses the cached passenger first and falls back to the server, unless
 * setEnabled(true) has switched it to the server directly.
 */
package anda.travel.passenger.data.passenger;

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
import anda.travel.passenger.data.params.SaveInvoiceParams;
import anda.travel.passenger.data.repository.local.PassengerLocalSource;
import anda.travel.passenger.data.remote2.PassengerRepositoryImpl;
import anda.travel.passenger.event.LocationEvent;
import anda.travel.utils.AppSettings;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Singleton scope means the loggedIn flag and deviceInfo below are shared by every caller that
 * injects this repository.
 */
@Singleton
public class PassengerRepository implements PassengerDataSource {

    /**
     * Declared as the PassengerDataSource interface but filled with the injected
     * PassengerLocalSource; it backs the cached passenger, login state, history lists and cached
     * id and timestamp.
     */
    private final PassengerDataSource localSource;

    /**
     * Holds the injected PassengerRepositoryImpl; most methods below return its Observable
     * unchanged.
     */
    private final PassengerDataSource remoteSource;

    /**
     * Written only by setEnabled and read only by getCurrentPassenger, where true skips the local
     * cache; it starts false on each new instance.
     */
    private boolean loggedIn = false;
    /**
     * Settings object that RetrofitRequestTool writes the token, uuid and phone into after a
     * login.
     */
    private AppSettings deviceInfo;

    @Inject
    public PassengerRepository(PassengerLocalSource localSource,
                               PassengerRepositoryImpl remoteSource,
                               AppSettings deviceInfo) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.deviceInfo = deviceInfo;
    }

    public AppSettings getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Replacing this only affects logins that finish afterwards; values already saved stay in the
     * previous AppSettings.
     */
    public void setDeviceInfo(AppSettings deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public Observable<String> sendLoginCode(String mobile) {
        return remoteSource.sendLoginCode(mobile);
    }

    @Override
    public Observable<PassengerEntity> login(String mobile, String captcha, final Context context) {
        // The save runs inside doOnNext, so nothing is stored until the Observable is subscribed
        // and emits; an error from the server skips the save and reaches the subscriber.
        return remoteSource.login(mobile, captcha, context)
                .doOnNext(passengerEntity -> saveLoginInfo(passengerEntity)
                );
    }

    /**
     * Order: cache the passenger, store the credentials in deviceInfo, then post the event, so
     * that listeners woken by LocationEvent(1) already find the new token, uuid and phone saved.
     */
    private void saveLoginInfo(PassengerEntity passengerEntity) {
        localSource.setCurrentPassenger(passengerEntity);
        saveToken(passengerEntity.getToken());
        RetrofitRequestTool.saveUuid(deviceInfo, passengerEntity.getUuid());
        RetrofitRequestTool.savePhone(deviceInfo, passengerEntity.getMobile());
        EventBus.getDefault().post(new LocationEvent(1));
    }

    @Override
    public Observable<PassengerEntity> loginByToken(String token, int source) {
        // Uses the null-guarded save, so a null entity from the token login passes to the
        // subscriber without touching stored state.
        return remoteSource.loginByToken(token, source).doOnNext(this::saveLoginInfoIfNotNull);
    }

    /**
     * Same four steps as saveLoginInfo, but all of them, including the event, are skipped when the
     * entity is null.
     */
    private void saveLoginInfoIfNotNull(PassengerEntity passengerEntity) {
        if (passengerEntity != null) {
            localSource.setCurrentPassenger(passengerEntity);
            saveToken(passengerEntity.getToken());
            RetrofitRequestTool.saveUuid(deviceInfo, passengerEntity.getUuid());
            RetrofitRequestTool.savePhone(deviceInfo, passengerEntity.getMobile());
            EventBus.getDefault().post(new LocationEvent(1));
        }
    }

    @Override
    public Observable<RequestBean> unbindThirdParty(String openId) {
        return remoteSource.unbindThirdParty(openId);
    }

    @Override
    public Observable<PassengerEntity> thirdPartyLogin(String mobile, String captcha, String openId,
                                                    String nickName, String headImgUrl, int channel,
                                                    int isCover) {
        // The parameters go to the server unchanged; a returned passenger is stored with the same
        // null-guarded steps as a token login.
        return remoteSource.thirdPartyLogin(mobile, captcha, openId,
                nickName, headImgUrl, channel, isCover)
                .doOnNext(this::saveRegisterInfo);
    }

    private void saveRegisterInfo(PassengerEntity passengerEntity) {
        if (passengerEntity != null) {
            localSource.setCurrentPassenger(passengerEntity);
            saveToken(passengerEntity.getToken());
            RetrofitRequestTool.saveUuid(deviceInfo, passengerEntity.getUuid());
            RetrofitRequestTool.savePhone(deviceInfo, passengerEntity.getMobile());
            EventBus.getDefault().post(new LocationEvent(1));
        }

    }

    /**
     * Always writes into the current deviceInfo field, so it follows any replacement made by
     * setDeviceInfo.
     */
    private void saveToken(String token) {
        RetrofitRequestTool.saveToken(deviceInfo, token);
    }

    @Override
    public Observable<PassengerEntity> getCurrentPassenger() {
        // A logged-out state gives an Observable that completes with no item and makes no request.
        if (!isLoggedIn()) {
            return Observable.empty();
        }
        // With the flag set by setEnabled(true), the server answer is returned directly and is not
        // written back to the cache.
        if (loggedIn) {
            return remoteSource.getCurrentPassenger();
        }
        // concat subscribes to the remote source only after the local one completes, and takeFirst
        // stops at the first non-null passenger. Cached passenger present: no request is made.
        // Cache empty or null: the server result is cached by doOnNext. A server error is printed
        // and still propagates. If neither source gives a non-null passenger, the stream completes
        // empty.
        return Observable.concat(
                localSource.getCurrentPassenger(),
                remoteSource.getCurrentPassenger()
                        .doOnNext(localSource::setCurrentPassenger)
                        .doOnError(Throwable::printStackTrace)
        ).takeFirst(PassengerRepository::isLoginValid);
    }

    /**
     * Filter for takeFirst; it treats any non-null entity as valid and does no other check.
     */
    private static Boolean isLoginValid(PassengerEntity passengerEntity) {
        return passengerEntity != null;
    }

    @Override
    public Observable<PassengerEntity> getPassengerInfo() {
        // Always asks the server, and on success overwrites the cached passenger with the fresh
        // copy.
        return remoteSource.getPassengerInfo().doOnNext(localSource::setCurrentPassenger);
    }

    @Override
    public void logout() {
        // Clears the remote side first, then the local state that isLoggedIn depends on.
        remoteSource.logout();
        localSource.logout();
    }

    @Override
    public boolean isLoggedIn() {
        // Answered purely from local state; no server check is made.
        return localSource.isLoggedIn();
    }

    @Override
    public void setCurrentPassenger(PassengerEntity passengerEntity) {

    }

    @Override
    public void clearToken() {

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only getCurrentPassenger reads this flag, so it changes nothing but that method's cache
        // use.
        this.loggedIn = enabled;
    }

    @Override
    public Observable<String> requestLogout() {
        // A logged-out user gets an empty Observable and no request is sent.
        return isLoggedIn() ? remoteSource.requestLogout() : Observable.empty();
    }

    @Override
    public Observable<String> uploadAvatar(String filePath) {
        return remoteSource.uploadAvatar(filePath);
    }

    @Override
    public Observable<String> updateUserInfo(HashMap<String, Object> params) {
        return remoteSource.updateUserInfo(params);
    }

    /**
     * Kept only in localSource; no server value is involved.
     */
    @Override
    public long getCachedUserId() {
        return localSource.getCachedUserId();
    }

    @Override
    public void setCachedUserId(long passengerId) {
        localSource.setCachedUserId(passengerId);
    }

    @Override
    public Observable<List<CarTypeEntity>> listCarTypes(String city) {
        return remoteSource.listCarTypes(city);
    }

    @Override
    public Observable<String> estimatePrice(String busiUuid, double lat, double lng,
                                            long planTrip, long planTime, boolean isReserve,
                                            AddressEntity start, AddressEntity end,
                                            int modelId, int isBackRoute) {
        return remoteSource.estimatePrice(busiUuid, lat, lng,
                planTrip, planTime, isReserve, start, end, modelId, isBackRoute);
    }

    @Override
    public Observable<InvoiceEntity> saveInvoice(SaveInvoiceParams params) {

        return remoteSource.saveInvoice(params);
    }

    @Override
    public Observable<ArrayList<InvoiceEntity>> loadInvoices(int nowPage) {

        return remoteSource.loadInvoices(nowPage);
    }

    @Override
    public Observable<ArrayList<BalanceDetailEntity>> loadBalanceDetails(int nowPage) {

        return remoteSource.loadBalanceDetails(nowPage);
    }

    @Override
    public Observable<ArrayList<HomeAdEntity>> listHomeAds() {
        return remoteSource.listHomeAds();
    }

    @Override
    public Observable<UnReadMsgEntity> getUnreadMessages() {
        return remoteSource.getUnreadMessages();
    }

    @Override
    public Observable<UpgradeEntity> checkUpgrade(String versionCode) {
        return remoteSource.checkUpgrade(versionCode);
    }

    /**
     * History passengers are local only, with no server fetch or sync.
     */
    @Override
    public Observable<List<PassengerEntity>> getHistoryPassengers() {
        return localSource.getHistoryPassengers();
    }

    @Override
    public void addHistoryPassenger(PassengerEntity passengerEntity) {
        localSource.addHistoryPassenger(passengerEntity);
    }

    @Override
    public void clearHistoryPassengers() {
        localSource.clearHistoryPassengers();
    }

    @Override
    public Observable<PassengerEntity> getSelectedPassenger() {
        return localSource.getSelectedPassenger();
    }

    @Override
    public void setSelectedPassenger(PassengerEntity passengerEntity) {
        localSource.setSelectedPassenger(passengerEntity);
    }

    @Override
    public Observable<RequestBean> releaseCoupon(String couponUuid) {
        return remoteSource.releaseCoupon(couponUuid);
    }

    @Override
    public Observable<RequestBean> uploadRecording(int deviceType, String deviceToken, String deviceVersion, String appVersion) {
        return remoteSource.uploadRecording(deviceType, deviceToken, deviceVersion, appVersion);
    }

    @Override
    public Observable<KinshipEntity> addFamilyMember(String mainAccountNickname, String subAccountNickname, String subAccountMobile) {
        return remoteSource.addFamilyMember(mainAccountNickname, subAccountNickname, subAccountMobile);
    }

    @Override
    public Observable<KinshipListEntity> listKinships() {
        return remoteSource.listKinships();
    }

    @Override
    public Observable<List<OrderEntity>> getMainFamilyOrders(String uuid) {
        return remoteSource.getMainFamilyOrders(uuid);
    }

    @Override
    public Observable<List<OrderEntity>> getSubFamilyOrders(String uuid) {
        return remoteSource.getSubFamilyOrders(uuid);
    }

    @Override
    public Observable<String> cancelMainFamily(String uuid) {
        return remoteSource.cancelMainFamily(uuid);
    }

    @Override
    public Observable<String> cancelSubFamily(String uuid) {
        return remoteSource.cancelSubFamily(uuid);
    }

    @Override
    public Observable<String> editMainFamily(String uuid, String name) {
        return remoteSource.editMainFamily(uuid, name);
    }

    @Override
    public Observable<String> editSubFamily(String uuid, String name) {
        return remoteSource.editSubFamily(uuid, name);
    }

    @Override
    public Observable<List<BankCardEntity>> listBankCards() {
        return remoteSource.listBankCards();
    }

    @Override
    public Observable<BankCardEntity> bindBankCard(HashMap<String, String> bankcardParams) {
        return remoteSource.bindBankCard(bankcardParams);
    }

    @Override
    public Observable<String> removeBankCard(String bankCardUuid) {
        return remoteSource.removeBankCard(bankCardUuid);
    }

    @Override
    public Observable<BankCardEntity> checkBankCard(String bankAccount) {
        return remoteSource.checkBankCard(bankAccount);
    }

    @Override
    public Observable<String> sendBankCardBindCode(HashMap<String, String> params) {
        return remoteSource.sendBankCardBindCode(params);
    }

    @Override
    public Observable<List<PayTypeEntity>> listAllPayTypes() {
        return remoteSource.listAllPayTypes();
    }

    @Override
    public Observable<List<PayTypeEntity>> listPayTypes(int businessId) {
        return remoteSource.listPayTypes(businessId);
    }

    @Override
    public Observable<String> submitPayment(HashMap<String, String> params) {
        return remoteSource.submitPayment(params);
    }

    @Override
    public Observable<String> fetchAppConfig() {
        return remoteSource.fetchAppConfig();
    }

    @Override
    public Observable<String> getBankPayCode(HashMap<String, String> params) {
        return remoteSource.getBankPayCode(params);
    }

    @Override
    public Observable<BankcardPayResult> payWithBankcard(HashMap<String, String> params) {
        return remoteSource.payWithBankcard(params);
    }

    @Override
    public Observable<String> getBankCardRechargeCode(HashMap<String, String> params) {
        return remoteSource.getBankCardRechargeCode(params);
    }

    @Override
    public Observable<BankcardPayResult> rechargeWithBankcard(HashMap<String, String> params) {
        return remoteSource.rechargeWithBankcard(params);
    }

    @Override
    public Observable<BankcardRechargeResult> queryRechargeResult(String serialNumber) {
        return remoteSource.queryRechargeResult(serialNumber);
    }

    /**
     * The cached timestamp lives only in localSource, alongside the cached user id.
     */
    @Override
    public long getCachedTimestamp() {
        return localSource.getCachedTimestamp();
    }

    @Override
    public void setCachedTimestamp(long timestamp) {
        localSource.setCachedTimestamp(timestamp);
    }

    @Override
    public Observable<List<CouponEntity>> redeemCoupon(String redeemCode) {
        return remoteSource.redeemCoupon(redeemCode);
    }

    @Override
    public Observable<List<SelectCarTypeEntity>> listSelectCarTypes() {
        return remoteSource.listSelectCarTypes();
    }

    @Override
    public Observable<List<SelectCarEntity>> listSelectCars(String storeUuid, long takeTime, String carTypeUuid, Integer page, long returnTime) {
        return remoteSource.listSelectCars(storeUuid, takeTime, carTypeUuid, page, returnTime);
    }

    @Override
    public Observable<RentPassEntity> getSelectedRentPassenger() {
        return remoteSource.getSelectedRentPassenger();
    }

    @Override
    public void addRentHistory(RentPassEntity rentPassEntity) {
        localSource.addRentHistory(rentPassEntity);
    }

    @Override
    public void setSelectedRentPassenger(RentPassEntity rentPassEntity) {
        localSource.setSelectedRentPassenger(rentPassEntity);
    }

    @Override
    public Observable<List<RentPassEntity>> getRentHistoryPassengers() {
        return localSource.getRentHistoryPassengers();
    }
}
