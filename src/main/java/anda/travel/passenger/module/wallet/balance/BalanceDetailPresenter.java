/*
 * Loads balance detail pages from the repository and pushes them to the view, with page holding
 * the next page number for loadMore. hideLoadingView and refresh both request page 1, set page to
 * 2 on a result and replace the view's list. loadMore requests the current page, then increments
 * it and appends. Each request calls showLoadingView2(false) on subscribe and hideLoadingView
 * after it ends, reports errors through showErrorRes, and is added to the inherited disposables.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class BalanceDetailPresenter extends BasePresenter implements BalanceDetailContract.Presenter {

    private BalanceDetailContract.View2 view;
    private final PassengerRepository dataManager;
    /**
     * Starts at 1, so loadMore before any first load requests page 1. Trace: the first load sets
     * it to 2, loadMore requests 2 and sets 3, and the next loadMore requests 3.
     */
    private int page = 1;

    @Inject
    public BalanceDetailPresenter(BalanceDetailContract.View2 view, PassengerRepository dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void hideLoadingView() {
        disposables.add(dataManager
                .loadBalanceDetails(1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::hideLoading)
                .doAfterTerminate(this::onFinish)
                .doOnNext(result -> advancePageToTwo())
                .subscribe(this::showDetails, this::showError));
    }

    private void hideLoading() {
        view.showLoadingView2(false);
    }

    private void onFinish() {
        view.hideLoadingView();
    }

    private void advancePageToTwo() {
        page = 2;
    }

    private void showDetails(ArrayList<BalanceDetailEntity> entities) {
        view.showDetails(entities);
    }


    private void showError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void refresh() {
        // Same request and page reset as hideLoadingView; it is kept separate so the refresh
        // callbacks are distinct.
        disposables.add(dataManager
                .loadBalanceDetails(1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::hideRefreshing)
                .doAfterTerminate(this::onFinishRefresh)
                .doOnNext(result -> advanceRefreshPageToTwo())
                .subscribe(this::showRefreshedDetails, this::showRefreshError));
    }

    private void hideRefreshing() {
        view.showLoadingView2(false);
    }

    private void onFinishRefresh() {
        view.hideLoadingView();
    }

    private void advanceRefreshPageToTwo() {
        page = 2;
    }

    private void showRefreshedDetails(ArrayList<BalanceDetailEntity> entities) {
        view.showDetails(entities);
    }


    private void showRefreshError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void loadMore() {
        disposables.add(dataManager
                .loadBalanceDetails(page)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::hideLoadingMore)
                .doAfterTerminate(this::onFinishLoadMore)
                .subscribe(this::appendDetails, this::showLoadMoreError));
    }

    private void hideLoadingMore() {
        view.showLoadingView2(false);
    }

    private void onFinishLoadMore() {
        view.hideLoadingView();
    }

    private void incrementPage() {
        page++;
    }

    private void appendDetails(ArrayList<BalanceDetailEntity> entities) {
        // The counter advances on every result, including an empty page, and does not advance on
        // error, so a retry asks for the same page.
        incrementPage();
        view.appendDetails(entities);
    }


    private void showLoadMoreError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }
}
