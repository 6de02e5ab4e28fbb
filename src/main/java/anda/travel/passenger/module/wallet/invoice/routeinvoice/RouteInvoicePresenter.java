/*
 * Loads invoiceable orders page by page from OrderRepository and feeds them to the view.
 * loadFirstPage always fetches page 1 and sets the counter to 2; loadMore fetches the current
 * counter and advances it only on success. Each request is added to disposables and shows the
 * loading view while it runs.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class RouteInvoicePresenter extends BasePresenter implements RouteInvoiceContract.Presenter {
    private RouteInvoiceContract.View2 view;
    private OrderRepository dataRepository;
    /**
     * Next page for loadMore. After a first page it is 2; a successful loadMore requests 2 and
     * leaves 3. A failed loadMore leaves it unchanged, so the same page is tried again.
     */
    private int page = 1;

    @Inject
    public RouteInvoicePresenter(RouteInvoiceContract.View2 view, OrderRepository dataRepository) {
        this.view = view;
        this.dataRepository = dataRepository;
    }

    public void loadFirstPage() {
        // doAfterTerminate runs after both success and error, so the loading view is hidden either
        // way; the counter resets only when a result arrives.
        disposables.add(dataRepository.getOrderInvoices(1)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onFirstPageStart)
                .doAfterTerminate(this::onFirstPageEnd)
                .doOnNext(result -> advancePageIndex())
                .subscribe(this::showFirstPage, this::showFirstPageError));

    }

    private void onFirstPageStart() {
        view.showLoadingView2(false);
    }

    private void onFirstPageEnd() {
        view.hideLoadingView();
    }

    private void advancePageIndex() {
        page = 2;
    }

    private void showFirstPage(ArrayList<OrderInvoiceEntity> orderInvoices) {
        view.showInvoices(orderInvoices);
    }

    private void showFirstPageError(Throwable r) {
        showErrorRes(r, R.string.network_error, view);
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
        loadFirstPage();
    }

    @Override
    public void loadMore() {
        // The counter moves only in appendPage, so an empty page still advances it.
        disposables.add(dataRepository.getOrderInvoices(page)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onMoreStart)
                .doAfterTerminate(this::onMoreEnd)
                .subscribe(this::appendPage, this::showMoreError));
    }

    private void onMoreStart() {
        view.showLoadingView2(false);
    }

    private void onMoreEnd() {
        view.hideLoadingView();
    }

    private void incrementPage() {
        page++;
    }

    private void appendPage(ArrayList<OrderInvoiceEntity> data) {
        incrementPage();
        view.appendInvoices(data);
    }

    private void showMoreError(Throwable r) {
        showErrorRes(r, R.string.network_error, view);
    }
}
