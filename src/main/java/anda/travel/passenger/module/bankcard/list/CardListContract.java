/*
 * Pairs the bank card list view, which receives the loaded cards, with a presenter that extends
 * Callback and loads them.
 */
package anda.travel.passenger.module.bankcard.list;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.BankCardVO;

import java.util.List;

/*
 * 〈银行卡契约类 〉
 */
public interface CardListContract {

    /* 视图 */
    interface View2 extends LoadingView<Presenter> {

        /**
         * 显示银行卡
         */
        void showCards(List<BankCardVO> cards);


    }

    /* 逻辑 */
    interface Presenter extends Callback {

        void loadCards();
    }

}
