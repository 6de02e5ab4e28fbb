/*
 * Defines the bank-card binding screen's contracts: the presenter takes the chosen card and
 * account, sends a bind code, binds the card and loads the passenger; the view, a LoadingView,
 * shows the passenger, the card, a countdown and a snackbar.
 */
package anda.travel.passenger.module.bankcard.bind;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.vo.BankCardVO;

public interface BankCardBindContract {

    interface Presenter extends Callback {

        void setCardInfo(BankCardVO card, String bankAccount);

        void sendBindCode(String phone, String name, String idCardId, String validity, String cvv);

        void bindCard(String phone, String name, String idCardId, String validity, String cvv, String verifyCode);

        void loadPassenger();
    }

    interface View2 extends LoadingView<Presenter> {

        void showPassenger(PassengerEntity passenger);

        void showCard(BankCardVO card);

        void showCountdown(int seconds);

        void initSnackbar();
    }
}
