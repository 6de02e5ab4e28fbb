/*
 * Defines the two sides of the airport booking screen. View2 lists what the presenter may ask the
 * screen to show or change. Presenter lists what the screen calls as the user picks airports,
 * addresses, time, car type and tags, and as it saves, pays, recharges or leaves. Presenter
 * extends Callback, and View2 extends LoadingView typed on this Presenter, so each side refers to
 * the other only through this contract.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.PassengerVO;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public interface AirportContract {

    interface View2 extends LoadingView<Presenter> {

        void showPickupText(String type, String content);

        void showDropOffText(String type, String content);

        void showTime(long time);

        void showDestination(AddressVO address);

        void showOrigin(AddressVO address);

        void showCarTypes(List<CarTypeEntity> carTypes);

        /**
         * price is a boxed Double, so a caller may pass null for it, unlike the primitive deposit.
         */
        void showFare(double deposit, Double price, boolean isQuote, String mileage, FareEntity fareEntity);

        void showTags(ArrayList<TagEntity> tags, ArrayList<String> tagIds);

        void showCity(CityEntity city);

        void showNoData();

        void showAirportList(ArrayList<AirportEntity> airports);

        void setSaveEnabled(boolean enabled);

        void showPassenger(PassengerVO passenger);

        void updateBusiness(BusinessEntity entity);

        void showBusinessWithFlag(BusinessEntity entity, boolean isInit);

        void setLoading(boolean loading);

        void unregisterNetworkReceiver();

        /**
         * The only View2 method that returns a value to the presenter instead of changing the
         * screen.
         */
        int getServiceType();

        void showLoading(boolean cancelable);

        void hideLoading();

        void showLoadError();

        void showNoFare();

        void resetInput();

        void toLogin();
    }

    interface Presenter extends Callback {
        /*选择空港*/
        void selectAirport(AirportEntity airport);

        void setPickupAirport(AirportEntity airport);

        void setDropOffAirport(AirportEntity airport);

        boolean isValid();

        void setTimestamp(long timestamp);

        void setCity(String cityCode);

        void setCityAddress(AddressVO address);

        void selectAddress(AddressVO address);

        void setPickupAddress(AddressVO address);

        void loadCarTypes(); //拉取车型列表

        void changeCarType(String carType, int sort);

        /*请求预估价格*/
        void requestPrice(String carType, double lat, double lng, long timestamp, long endTime, boolean isInit);

        void showCoupons();

        void setCarType(int position);

        void setDestAddress(AddressVO address);

        void showAirports(ArrayList<AirportEntity> airports);

        void selectItem(int position);

        void pay();

        void onDestroy();

        void removeItem(int position);

        void submitTags(String reason, ArrayList<String> tagIds);

        void navigateTo(Context context, String clazz);

        void saveOrder();

        void recharge();

        void onBack();
    }


}
