/*
 * Pairs the card-detail presenter and view. The presenter keeps the current card and runs its
 * removal; the view draws a card or, given the uuid, reports that the card was removed.
 */
package anda.travel.passenger.module.bankcard.detail;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.BankCardVO;

public interface CardDetailContract {
    interface Presenter extends Callback {
        void setCard(BankCardVO card);

        BankCardVO getCard();

        void loadCard();
    }

    interface View2 extends LoadingView<Presenter> {
        void showCard(BankCardVO card);
        void showSnackbar(String uuid);
    }
}
