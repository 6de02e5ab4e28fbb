/*
 * Contract between the card-number screen and its logic: the view shows loading and opens the bind
 * page with the checked card, and the logic checks a card number.
 */
package anda.travel.passenger.module.bankcard.input;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.BankCardVO;

/**
 * 银行卡输入（卡号检测）
 */
public interface CardInputContract {

    /* 视图 */
    interface CardInputPresenter extends LoadingView<Presenter> {

        /**
         * 卡号检测通过，进入绑定页
         */
        void showCardInfo(BankCardVO card, String bankAccount);
    }

    /* 逻辑 */
    interface Presenter extends Callback {

        /**
         * Takes the card number as entered, already trimmed by CardInputActivity.
         */
        void checkCard(String bankAccount);
    }
}
