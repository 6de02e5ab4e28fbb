/*
 * Saves invoice details through the passenger repository and reports progress and outcome to the
 * view. save2 runs the repository call on the shared schedulers. It shows loading when subscribed
 * and hides it once the call ends either way. It then passes the returned invoice to showInvoice,
 * or the error to the base class's message handling.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.InvoiceEntity;
import anda.travel.passenger.data.params.SaveInvoiceParams;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.RxSchedulers;
import javax.inject.Inject;

public class InvoicePresenter extends BasePresenter implements InvoiceInfoContract.Presenter {
    private InvoiceInfoContract.View2 view;
    private final PassengerRepository repository;

    @Inject
    public InvoicePresenter(InvoiceInfoContract.View2 view, PassengerRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void save2(SaveInvoiceParams params) {
        // The subscription goes into disposables so the base class can cancel it; doAfterTerminate
        // runs after the success or error callback, so loading is hidden only after the result has
        // been delivered.
        disposables.add(repository.saveInvoice(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onRequestStart)
                .doAfterTerminate(this::onRequestEnd)
                .subscribe(this::onSaveSuccess, this::onSaveError));

    }


    private void onRequestStart() {
        view.showLoadingView2(false);
    }

    private void onRequestEnd() {
        view.hideLoadingView();
    }

    private void onSaveSuccess(InvoiceEntity baseEntity) {
        view.showInvoice(baseEntity);
    }

    private void onSaveError(Throwable e) {
        // Hands the error, with the network_error string resource, to the base class's
        // showErrorRes.
        showErrorRes(e, R.string.network_error, view);
    }

    public void onCreate() {}
}
