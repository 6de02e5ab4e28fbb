/*
 * Presenter for the route list, holding the view and order repository passed to its constructor;
 * its members injector then fills base-class fields such as the app settings.
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.order.OrderRepository;

import javax.inject.Inject;

public class RoutePresenter extends BasePresenter implements RouteContract.Presenter {
    private int page = 1;
    private RouteContract.View2 view;
    private OrderRepository repository;

    @Inject
    public RoutePresenter(RouteContract.View2 view, OrderRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

}
