/*
 * Presenter for the route list: it asks the bus repository for routes between two stations at a
 * departure time, one page at a time, and pushes results to the view. loadRoutes stores the query
 * and fetches page 1, while refreshRoutes and loadMoreRoutes reuse that stored query, so
 * loadRoutes has to run first. The page field tracks the last page shown and changes only when a
 * response arrives. Each request shows the loading view when subscribed and hides it after success
 * or error.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.bus.BusRepositoryImpl;
import anda.travel.utils.AppSettings;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class SelectRoutePresenter extends BasePresenter implements SelectRouteContract.Presenter {
    @Inject
    AppSettings scheduler;
    @Inject
    BusinessEntityManager dataManager;

    private SelectRouteContract.View2 view;

    /**
     * Last page successfully shown: set to 1 by any first-page response and raised by one for each
     * successful load-more.
     */
    private int page = 1;

    private final BusRepositoryImpl repository;

    /**
     * Query saved by loadRoutes; until that call these are null, null and 0.
     */
    private String fromStation;
    private String toStation;
    private long departTime;

    @Inject
    public SelectRoutePresenter(SelectRouteContract.View2 view, BusRepositoryImpl repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadRoutes(String fromStation, String toStation, long departTime) {
        this.fromStation = fromStation;
        this.toStation = toStation;
        this.departTime = departTime;
        // First-page request; the page number is the literal 1, not the field.
        repository.getBusTransportRoutes(this.fromStation, this.toStation, this.departTime, 1)
                .compose(RxSchedulers.io())
                .doOnSubscribe(() -> beginLoad())
                .doAfterTerminate(() -> endLoad())
                .doOnNext(list -> resetPage())
                .subscribe(list -> showRoutes(list),
                        e -> showError(e));
    }

    @Override
    public void refreshRoutes() {
        repository.getBusTransportRoutes(fromStation, toStation, departTime, 1)
                .compose(RxSchedulers.io())
                .doOnSubscribe(() -> beginRefresh())
                .doAfterTerminate(() -> endRefresh())
                .doOnNext(list -> resetPageForRefresh())
                .subscribe(list -> showRoutes(list),
                        e -> showError(e));
    }

    @Override
    public void loadMoreRoutes() {
        // Requests page + 1 without changing page yet. With page at 2 it asks for 3, and page
        // becomes 3 only when that page arrives, so a failed request leaves page at 2 and a retry
        // asks for 3 again.
        repository.getBusTransportRoutes(fromStation, toStation, departTime, page + 1)
                .compose(RxSchedulers.io())
                .doOnSubscribe(() -> beginLoadMore())
                .doAfterTerminate(() -> endLoadMore())
                .doOnNext(list -> incrementPage())
                .subscribe(list -> appendRoutes(list),
                        e -> showError(e));
    }

    /**
     * Does nothing; the request chains hide the loading view by calling the view directly.
     */
    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    private void beginLoad() {
        view.showLoadingView2(false);
    }

    private void endLoad() {
        view.hideLoadingView();
    }

    private void resetPage() {
        page = 1;
    }

    private void showRoutes(List list) {
        view.showRoutes(list);
    }

    private void showError(Throwable e) {
        super.showErrorRes(e, R.string.network_error, view);
    }

    private void beginRefresh() {
        view.showLoadingView2(false);
    }

    private void endRefresh() {
        view.hideLoadingView();
    }

    private void resetPageForRefresh() {
        page = 1;
    }

    private void beginLoadMore() {
        view.showLoadingView2(false);
    }

    private void endLoadMore() {
        view.hideLoadingView();
    }

    private void incrementPage() {
        page++;
    }

    private void appendRoutes(List list) {
        view.appendRoutes(list);
    }

}
