/*
 * Loads a user's trips page by page for one route type and passes them to the view. Type 6 asks
 * the order repository for rental-car orders and other types ask it for trip orders, which are
 * turned into view objects. loadRoutes and loadMoreRoutes share one currentPage counter: a
 * first-page result sets it to 2 and each later page result adds 1. Any load error makes the view
 * show the network error string. Every subscription goes into the base presenter's disposables.
 */
package anda.travel.passenger.module.newroute.newroutelist;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.RouteEntity;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.vo.RouteVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class NewRouteListPresenter extends BasePresenter implements NewRouteListContract.Presenter {

    private OrderRepository repository;
    private NewRouteListContract.View2 view;
    /**
     * Number of the next page that loadMoreRoutes will request; it changes only when a page result
     * arrives.
     */
    private int currentPage = 1;

    @Inject
    public NewRouteListPresenter(NewRouteListContract.View2 view, PassengerRepository dataRepository, OrderRepository localRepository) {
        this.view = view;
        this.repository = localRepository;
    }

    @Override
    public void loadRoutes(int type) {
        if (type == 6) {
            // The first page is always page 1, so a refresh starts over whatever currentPage was.
            disposables.add(repository.getRentCarRouteList(1, type)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnNext(routes -> setPageTwoForRentCar())
                    .subscribe(this::showRentCarRoutes, this::onRentCarLoadError));
        } else {

            disposables.add(repository.getRoute(1, type)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnNext(routes -> setPageTwo())
                    .subscribe(this::showRoutes, this::onRouteLoadError));
        }
    }

    private void setPageTwoForRentCar() {
        currentPage = 2;
    }

    private void showRentCarRoutes(List routes) {
        view.showRentCarRoutes(routes);
    }

    private void onRentCarLoadError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    private void setPageTwo() {
        currentPage = 2;
    }

    private void showRoutes(RouteEntity routes) {
        view.showRoutes(RouteVO.createFrom(routes));
    }

    private void onRouteLoadError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void loadMoreRoutes(int type) {
        if (type == 6) {
            // Example: refresh loads page 1 and sets the counter to 2; load-more asks for page 2
            // and leaves 3; the next asks for page 3 and leaves 4.
            disposables.add(repository.getRentCarRouteList(currentPage, type)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(this::endRentCarLoadMore)
                    .doAfterTerminate(this::hideRentCarRefreshing)
                    .doOnNext(routes -> incrementRentCarPage())
                    .subscribe(this::appendRentCarRoutes, this::onRentCarLoadMoreError));
        } else {
            // Same paging as the rental-car branch, except each page is turned into a RouteVO
            // before it is appended.
            disposables.add(repository.getRoute(currentPage, type)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(this::endRouteLoadMore)
                    .doAfterTerminate(this::hideRouteRefreshing)
                    .doOnNext(routes -> incrementRoutePage())
                    .subscribe(this::appendRoutes, this::onRouteLoadMoreError));
        }
    }

    private void endRentCarLoadMore() {
        view.showLoadingView2(false);
    }

    private void hideRentCarRefreshing() {
        view.hideLoadingView();
    }

    private void incrementRentCarPage() {
        currentPage++;
    }

    private void appendRentCarRoutes(List routes) {
        view.appendRentCarRoutes(routes);
    }

    private void onRentCarLoadMoreError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    private void endRouteLoadMore() {
        view.showLoadingView2(false);
    }

    private void hideRouteRefreshing() {
        view.hideLoadingView();
    }

    private void incrementRoutePage() {
        currentPage++;
    }

    private void appendRoutes(RouteEntity routes) {
        view.appendRoutes(RouteVO.createFrom(routes));
    }

    private void onRouteLoadMoreError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }


}
