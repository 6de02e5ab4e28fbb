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

@Singleton
public class PassengerRepository implements PassengerDataSource {

    private final PassengerDataSource localSource;

    private final PassengerDataSource remoteSource;

    private boolean loggedIn = false;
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

    public void setDeviceInfo(AppSettings deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public Observable<String> queryString(String url) {
        return remoteSource.queryString(url);
    }

    @Override
    public Observable<PassengerEntity> pickPassenger(String request, String signature, final Context context) {
        return remoteSource.pickPassenger(request, signature, context)
                .doOnNext(passengerEntity -> saveLoginInfo(passengerEntity)
                );
    }

    private void saveLoginInfo(PassengerEntity passengerEntity) {
        localSource.setCurrentPassenger(passengerEntity);
        saveToken(passengerEntity.getToken());
        RetrofitRequestTool.saveUuid(deviceInfo, passengerEntity.getUuid());
        RetrofitRequestTool.savePhone(deviceInfo, passengerEntity.getMobile());
        EventBus.getDefault().post(new LocationEvent(1));
    }

    @Override
    public Observable<PassengerEntity> findPassenger(String request, int operation) {
        return remoteSource.findPassenger(request, operation).doOnNext(this::saveLoginInfoIfNotNull);
    }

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
    public Observable<RequestBean> createTokenRequest(String verificationCode) {
        return remoteSource.createTokenRequest(verificationCode);
    }

    @Override
    public Observable<PassengerEntity> addPassenger(String phone, String password, String verification,
                                                    String inviterId, String inviterPhone, int gender,
                                                    int login) {
        return remoteSource.addPassenger(phone, password, verification,
                inviterId, inviterPhone, gender, login)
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

    private void saveToken(String token) {
        RetrofitRequestTool.saveToken(deviceInfo, token);
    }

    @Override
    public Observable<PassengerEntity> getCurrentPassenger() {
        if (!isLoggedIn()) {
            return Observable.empty();
        }
        if (loggedIn) {
            return remoteSource.getCurrentPassenger();
        }
        return Observable.concat(
                localSource.getCurrentPassenger(),
                remoteSource.getCurrentPassenger()
                        .doOnNext(localSource::setCurrentPassenger)
                        .doOnError(Throwable::printStackTrace)
        ).takeFirst(PassengerRepository::isLoginValid);
    }

    private static Boolean isLoginValid(PassengerEntity passengerEntity) {
        return passengerEntity != null;
    }

    @Override
    public Observable<PassengerEntity> getDraftPassenger() {
        return remoteSource.getDraftPassenger().doOnNext(localSource::setCurrentPassenger);
    }

    @Override
    public void logout() {
        remoteSource.logout();
        localSource.logout();
    }

    @Override
    public boolean isLoggedIn() {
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
        this.loggedIn = enabled;
    }

    @Override
    public Observable<String> loadSettings() {
        return isLoggedIn() ? remoteSource.loadSettings() : Observable.empty();
    }

    @Override
    public Observable<String> queryCity(String requestKey1) {
        return remoteSource.queryCity(requestKey1);
    }

    @Override
    public Observable<String> postParams(HashMap<String, Object> params) {
        return remoteSource.postParams(params);
    }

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
    public Observable<String> estimatePrice(String city, double latitude, double longitude,
                                            long timestamp, long homeTimestamp, boolean isReal,
                                            AddressEntity destination, AddressEntity home,
                                            int carmodel, int couponid) {
        return remoteSource.estimatePrice(city, latitude, longitude,
                timestamp, homeTimestamp, isReal, destination, home, carmodel, couponid);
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
    public Observable<RequestBean> createCancelRequest(String orderId) {
        return remoteSource.createCancelRequest(orderId);
    }

    @Override
    public Observable<RequestBean> createRequest(int dataPoint, String start, String target, String passengerId) {
        return remoteSource.createRequest(dataPoint, start, target, passengerId);
    }

    @Override
    public Observable<KinshipEntity> findKinship(String passengerId, String kinshipPassengerId, String orderId) {
        return remoteSource.findKinship(passengerId, kinshipPassengerId, orderId);
    }

    @Override
    public Observable<KinshipListEntity> listKinships() {
        return remoteSource.listKinships();
    }

    @Override
    public Observable<List<OrderEntity>> listOrders(String pageNum) {
        return remoteSource.listOrders(pageNum);
    }

    @Override
    public Observable<List<OrderEntity>> listUnfinishedOrders(String pageNum) {
        return remoteSource.listUnfinishedOrders(pageNum);
    }

    @Override
    public Observable<String> fetchAdUrl(String adParam) {
        return remoteSource.fetchAdUrl(adParam);
    }

    @Override
    public Observable<String> fetchNotice(String adParam) {
        return remoteSource.fetchNotice(adParam);
    }

    @Override
    public Observable<String> checkCode(String activityType, String couponCode) {
        return remoteSource.checkCode(activityType, couponCode);
    }

    @Override
    public Observable<String> exchangeCode(String activityType, String couponCode) {
        return remoteSource.exchangeCode(activityType, couponCode);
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
    public Observable<String> queryVehicle(String wzcxNo) {
        return remoteSource.queryVehicle(wzcxNo);
    }

    @Override
    public Observable<BankCardEntity> findBankCard(String cardNo) {
        return remoteSource.findBankCard(cardNo);
    }

    @Override
    public Observable<String> submitForm(HashMap<String, String> params) {
        return remoteSource.submitForm(params);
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
    public Observable<String> submitRefund(HashMap<String, String> params) {
        return remoteSource.submitRefund(params);
    }

    @Override
    public Observable<BankcardPayResult> payWithBankcard(HashMap<String, String> params) {
        return remoteSource.payWithBankcard(params);
    }

    @Override
    public Observable<String> submitRecharge(HashMap<String, String> params) {
        return remoteSource.submitRecharge(params);
    }

    @Override
    public Observable<BankcardPayResult> rechargeWithBankcard(HashMap<String, String> params) {
        return remoteSource.rechargeWithBankcard(params);
    }

    @Override
    public Observable<BankcardRechargeResult> queryRechargeResult(String orderId) {
        return remoteSource.queryRechargeResult(orderId);
    }

    @Override
    public long getCachedTimestamp() {
        return localSource.getCachedTimestamp();
    }

    @Override
    public void setCachedTimestamp(long timestamp) {
        localSource.setCachedTimestamp(timestamp);
    }

    @Override
    public Observable<List<CouponEntity>> listCoupons(String isCurrentCity) {
        return remoteSource.listCoupons(isCurrentCity);
    }

    @Override
    public Observable<List<SelectCarTypeEntity>> listSelectCarTypes() {
        return remoteSource.listSelectCarTypes();
    }

    @Override
    public Observable<List<SelectCarEntity>> listSelectCars(String cityCode, long startTime, String carModelNo, Integer rentType, long id) {
        return remoteSource.listSelectCars(cityCode, startTime, carModelNo, rentType, id);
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
