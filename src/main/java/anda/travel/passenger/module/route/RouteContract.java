/*
 * Pairs the route list's presenter, which handles pull-to-refresh and load-more, with a view that
 * either replaces or appends a page of orders.
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.module.vo.RouteVO;

/**
 * @desc 个人行程契约类
 */
public interface RouteContract {
    interface Presenter extends Callback {

        void refresh();

        void loadMore();

    }

    interface View2 extends LoadingView<Presenter> {

        void showOrders(RouteVO allOrder);

        void appendOrders(RouteVO allOrder);
    }
}
