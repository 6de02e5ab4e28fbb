/*
 * Pairs the two roles of the card code screen. The presenter sends and verifies codes for a
 * payment or a recharge, and the view shows the resend countdown, hides the keyboard, and handles
 * the loading and toast calls the presenter makes through LoadingView.
 */
package anda.travel.passenger.module.bankcard.code;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.BankCardPayVO;

public interface CardCodeContract {

    interface View2 extends LoadingView<Presenter> {
        void showCountdown(int seconds);

        void hideKeyboard();
    }

    interface Presenter extends Callback {
        /**
         * Type 1 selects the payment calls and type 3 the recharge calls; the VO must be set here
         * before any send or verify call reads it.
         */
        void start(int type, BankCardPayVO payVO);

        BankCardPayVO getPayInfo();

        void sendPayCode();

        void verifyPayCode(String code);

        void sendRechargeCode();

        void verifyRechargeCode(String code);

        /**
         * Used for both payment and recharge once verification returns a serial number.
         */
        void queryRechargeResult(String serialNumber);
    }

}
