/*
 * Saves invoice parameters through the passenger repository and shows the view's loading state
 * while the request runs. It reports success or a network error back to the view.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.InvoiceEntity;
import anda.travel.passenger.data.params.SaveInvoiceParams;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

public class MoneyInvoicePresenter extends BasePresenter implements MoneyInvoiceContract.Presenter {

    private MoneyInvoiceContract.View view;
    private final PassengerRepository repository;

    @Inject
    public MoneyInvoicePresenter(MoneyInvoiceContract.View view, PassengerRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    /**
     * 保存开票信息*
     */
    @Override
    public void saveInvoice(SaveInvoiceParams saveInvoiceParams) {
        // The subscription joins the inherited disposables. Loading shows on subscribe and hides
        // after the stream completes or fails, so it also hides after an error.
        disposables.add(repository.saveInvoice(saveInvoiceParams)
                .compose(RxSchedulers.io())
                .doOnSubscribe(() -> onSaveStart())
                .doAfterTerminate(() -> onSaveFinish())
                .subscribe(invoiceEntity -> onSaveSuccess(invoiceEntity), e -> onSaveError(e)));
    }


    private void onSaveStart() {
        view.showLoadingView2(false);
    }

    private void onSaveFinish() {
        view.hideLoadingView();
    }

    private void onSaveSuccess(InvoiceEntity invoiceEntity) {
        view.onInvoiceSuccess();
    }

    private void onSaveError(Throwable t) {
        // Passes the error, the network_error string resource and the view to the inherited
        // showErrorRes.
        showErrorRes(t, R.string.network_error, view);
    }

    @Override
    public void hideLoadingView() {
    }
}
