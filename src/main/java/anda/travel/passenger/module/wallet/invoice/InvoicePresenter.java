/*
 * Loads the current passenger record from the repository and hands it to the view. hideLoadingView
 * starts the fetch. It sets the view's loading state on subscribe, shows the entity on success,
 * reports failures as a network error, and calls the view's hideLoadingView once the stream ends.
 * Each subscription is added to the disposables inherited from BasePresenter.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

public class InvoicePresenter extends BasePresenter implements InvoiceContract.Presenter {

    private InvoiceContract.View2 view;
    private final PassengerRepository dataManager;

    @Inject
    public InvoicePresenter(InvoiceContract.View2 view, PassengerRepository dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }


    @Override
    public void hideLoadingView() {
        // RxSchedulers decides the threads used. The view's showLoadingView2(false) runs on
        // subscribe, and the view's hideLoadingView runs after the stream completes or fails. The
        // subscription goes into disposables, which BasePresenter owns.
        disposables.add(dataManager
                .getPassengerInfo()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> hideLoading())
                .doAfterTerminate(this::onFetchFinished)
                .subscribe(this::handleSuccess, this::handleError));

    }

    private void hideLoading() {
        view.showLoadingView2(false);

    }

    private void onFetchFinished() {
        view.hideLoadingView();
    }

    private void handleSuccess(PassengerEntity passengerEntity) {
        view.showInvoiceInfo(passengerEntity);
    }

    private void handleError(Throwable e) {
        // Any error is shown through BasePresenter.showErrorRes with network_error as the fallback
        // message resource.
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void onCancel2() {
        // Adds nothing to BasePresenter.onCancel2; it only exposes the cancel through this
        // presenter type.
        super.onCancel2();
    }

}
