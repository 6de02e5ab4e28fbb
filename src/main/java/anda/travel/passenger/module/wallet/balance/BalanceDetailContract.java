/*
 * Pairs the balance detail list view with its presenter: the view replaces or appends pages of
 * entries, and the presenter drives refresh and paging.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.BalanceDetailEntity;

import java.util.ArrayList;

public interface BalanceDetailContract {

    interface View2 extends LoadingView<Presenter>{
        /**
         * Replaces the whole list, while appendDetails adds a later page to the end.
         */
        void showDetails(ArrayList<BalanceDetailEntity> entities);
        void appendDetails(ArrayList<BalanceDetailEntity> entities);
    }

    interface Presenter extends Callback{
        void refresh();
        void loadMore();
    }
}
