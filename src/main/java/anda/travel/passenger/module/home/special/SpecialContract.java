/*
 * Declares the contract between a view and a presenter for the home screen in this package. View2
 * holds screen-side operations such as moving the map, starting and stopping location, dialogs,
 * price and waiting-time display, and order submission. Presenter extends LoadingView and adds
 * callbacks the screen drives: location and address changes, fares, airports, tags, passengers,
 * business selection, and the waiting countdown.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.home.PageState;
import anda.travel.passenger.module.home.taxi.TaxiContract;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.PassengerVO;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public interface SpecialContract {

    interface View2 extends Callback {

        void openPage(Context context, String url);

        void refresh();

        void startLocation();

        void stopLocation();

        void reloadData();

        void dismissDialog();

        void moveMapTo(double lat, double lng);

        void showStatus(int passengerCount);

        boolean isAvailable();

        void showDialog();

        void hideKeyboard();

        void setCarType(int type);

        void onAirportTabChanged(int position);

        void finishPage();

        boolean isLoggedIn();

        void showEmpty();

        void showError();

        void showLoading();

        void loadAirports();

        void showPrice(int priceFare);

        void showWaitingTime(long time);

        /**
         * The booking choices arrive as separate raw values, with city ids as doubles and
         * scheduleFare as a long. Every implementer and caller must therefore keep the same
         * argument order, and same-typed neighbours such as the two city ids can be swapped
         * without a compile error.
         */
        void submitOrder(String startAddr, double startCityId, double endCityId, long serviceType, long scheduleFare, boolean reservation, int businessId, int carType);

        void showTagList(String remark, ArrayList<String> tags);

        void selectAirport(int serviceType, AirportEntity airportEntity);

        void showPassenger(PassengerVO usePassenger);
    }

    /**
     * The type argument given to LoadingView is TaxiContract.Presenter, not this interface, so
     * whatever LoadingView declares with that parameter is bound to the taxi presenter type.
     */
    interface Presenter extends LoadingView<TaxiContract.Presenter> {

        void showWaitingTimeout();
        void showLoadError();

        void onLocationChanged(String cityCode, String adCode);

        void showStartAddress(AddressVO address);

        void onResume();

        /**
         * Receives the fare both as separate price and time figures and as the FareEntity, so
         * implementations can use either form.
         */
        void showFare(double priceFare, double timeFare, boolean reservation, String upgradeId,FareEntity fare);

        void showOrderTime(long time);

        void onRefresh();

        void loadData();

        void setCompanyVisibility(int passengerCount);

        void onRemarkChanged(String remark);

        void setEndAddressText(String serviceType);

        void showMeterFare(FareEntity fareEntity);

        void onAirportsLoaded(ArrayList<AirportEntity> airports);

        void showAirports(ArrayList<AirportEntity> airports);

        void setPageState(PageState pageState);

        void onMessageReceived(String msg);

        /**
         * Gets the tags both as TagEntity objects and as plain strings, as two separate lists.
         */
        void onTagsLoaded(ArrayList<TagEntity> tagEntities,ArrayList<String> tags);

        void displayPassenger(PassengerVO usePassenger);

        void onCarTypesLoaded(List<CarTypeEntity> carTypes1);

        void showAppointment(boolean online);

        void onBusinessSelected(BusinessEntity city);

        void onCouponChanged(String s);

        void onBusinessToggled(BusinessEntity city, boolean value);

        void updateRemark(String end, String taxiBook);

        void showWaitingSeconds(int size);

        void showBusinessLabel(boolean b, String message);

        void showEndAddress(AddressVO address);

        void showLoadingDialog(boolean show);

        void hideLoadingDialog();

        void reloadView();

        void resetOrderView();

        void resetPassengerView();

        void startWaitingCountdown();

        void toLogin();
    }
}
