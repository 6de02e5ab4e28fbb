/*
 * Presenter for the order history: it fetches pages of bus orders and single order details from
 * the bus repository and forwards them to the view. reloadOrders and refreshOrders both request
 * page 1 and reset page on success, and loadMoreOrders requests the next page and advances page
 * only on success. Each request shows the loading view when subscribed and hides it after success
 * or failure. Any failure goes to the base class's showErrorRes with the network-error string.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.bus.BusRepositoryImpl;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusOrderListEntity;
import anda.travel.utils.AppSettings;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

public class TicketRecordPresenter extends BasePresenter implements TicketRecordContract.Presenter {
    @Inject
    AppSettings scheduler;
    @Inject
    BusinessEntityManager dataManager;

    private TicketRecordContract.View2 view;

    /**
     * Last page shown; set to 1 by any first-page response.
     */
    private int page = 1;

    private final BusRepositoryImpl repository;

    @Inject
    public TicketRecordPresenter(TicketRecordContract.View2 view, BusRepositoryImpl repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadOrderDetail(String orderId) {
        // The detail result goes to openOrderDetail, which opens a new screen instead of changing
        // the list.
        repository.getBusOrderDetail(orderId)
                .compose(RxSchedulers.io())
                .doOnSubscribe(() -> beginLoadDetail())
                .doAfterTerminate(() -> endLoadDetail())
                .subscribe(list -> showOrderDetail(list),
                        e -> showError4(e));
    }

    @Override
    public void refreshOrders() {
        // Makes the same view calls and page reset as reloadOrders; only the private callbacks
        // differ.
        repository.getBusOrderList(1)
                .compose(RxSchedulers.io())
                .doOnSubscribe(() -> beginRefresh())
                .doAfterTerminate(() -> endRefresh())
                .doOnNext(list -> resetPageForRefresh())
                .subscribe(list -> showOrders2(list),
                        e -> showError3(e));
    }

    @Override
    public void loadMoreOrders() {
        // Example: after a reload page is 1, so this asks for 2 and sets page to 2 only when that
        // page arrives. On failure page stays at 1, and a retry asks for 2 again.
        repository.getBusOrderList(page + 1)
                .compose(RxSchedulers.io())
                .doOnSubscribe(() -> beginLoadMore())
                .doAfterTerminate(() -> endLoadMore())
                .doOnNext(list -> incrementPage())
                .subscribe(list -> appendOrders(list),
                        e -> showError2(e));
    }

    @Override
    public void reloadOrders() {
        // Called from the fragment's onResume, so every return to the screen starts again from
        // page 1.
        repository.getBusOrderList(1)
                .compose(RxSchedulers.io())
                .doOnSubscribe(() -> beginReload())
                .doAfterTerminate(() -> endReload())
                .doOnNext(list -> resetPage())
                .subscribe(list -> showOrders(list),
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

    private void beginLoadDetail() {
        view.showLoadingView2(false);
    }

    private void endLoadDetail() {
        view.hideLoadingView();
    }

    private void showOrderDetail(BusOrderDetailEntity orderDetail) {
        view.openOrderDetail(orderDetail);
    }

    private void showError4(Throwable e) {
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

    private void showOrders2(BusOrderListEntity orders) {
        view.showOrders(orders);
    }

    private void showError3(Throwable e) {
        super.showErrorRes(e, R.string.network_error, view);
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

    private void appendOrders(BusOrderListEntity orders) {
        view.appendOrders(orders);
    }

    private void showError2(Throwable e) {
        super.showErrorRes(e, R.string.network_error, view);
    }

    private void beginReload() {
        view.showLoadingView2(false);
    }

    private void endReload() {
        view.hideLoadingView();
    }

    private void resetPage() {
        page = 1;
    }

    private void showOrders(BusOrderListEntity orders) {
        view.showOrders(orders);
    }

    private void showError(Throwable e) {
        super.showErrorRes(e, R.string.network_error, view);
    }

}
