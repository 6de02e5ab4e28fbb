/*
 * Pairs the taxi home screen's view with its presenter. The presenter pushes page states,
 * addresses, times, passengers and messages to the view. TaxiFragment implements the view and
 * forwards some of these values, such as passenger and message updates, back to the presenter,
 * while order actions like calling, confirming and cancelling are requested through the presenter.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.home.PageState;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.PassengerVO;

public interface TaxiContract {

    interface View2 extends LoadingView<Presenter> {

        void showAddress(AddressVO address);

        void showPassenger(PassengerVO vo);

        void showLoading(boolean isLoading);

        /**
         * Selects which of the home, confirm or waiting panels is visible.
         */
        void showState(PageState state);

        void showWaitingTime(int time);

        void showBookingTime(long time);

        void resetConfirm();

        void showDestination(AddressVO address);

        void showMessage(String words);

        void showWaitingState();

        void openOrderDetail(String driverId);

        void hideWaiting();
    }

    interface Presenter extends Callback {

        void locate(double lat, double lng);

        void onWaitingTimeChanged(int time);

        void onBookingTimeChanged(long time);

        void setPassenger(PassengerVO vo);

        void onMessageReceived(String message);

        void cancelOrder();

        void confirmOrder();

        void startWaiting();

        void stopWaiting();

        void callTaxi();

        void resetOrder();

        void refreshAddress();

        boolean isOrderValid();
    }
}
