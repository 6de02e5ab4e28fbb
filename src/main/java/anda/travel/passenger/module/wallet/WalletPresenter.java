/*
 * Fetches the passenger record from the repository and hands it to the wallet view, switching the
 * loading indicators around the request. The Rx subscription is added to the inherited disposables
 * container.
 */
package anda.travel.passenger.module.wallet;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

public class WalletPresenter extends BasePresenter implements WalletContract.WalletContractPresenter {

    private WalletContract.WalletContractView view;
    private final PassengerRepository dataManager;

    @Inject
    public WalletPresenter(WalletContract.WalletContractView view, PassengerRepository dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void hideLoadingView() {
        // On subscribe, the view gets showLoadingView2(false). After success or error,
        // doAfterTerminate calls view.hideLoadingView. The result goes to showWalletInfo, and a
        // failure goes to showErrorRes with the network error string.
        disposables.add(dataManager
                .getPassengerInfo()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::hideLoading)
                .doAfterTerminate(this::onFinish)
                .subscribe(this::showPassenger, this::showError));
    }

    private void hideLoading() {
        view.showLoadingView2(false);
    }

    private void onFinish() {
        view.hideLoadingView();
    }

    private void showPassenger(PassengerEntity passengerEntity) {
        view.showWalletInfo(passengerEntity);
    }

    private void showError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

}
