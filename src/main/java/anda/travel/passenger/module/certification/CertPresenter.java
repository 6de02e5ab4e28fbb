/*
 * Runs the certification request for CertActivity and reports the outcome through
 * CertContract.View2, showing a loading view while the request is in flight.
 */
package anda.travel.passenger.module.certification;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

public class CertPresenter extends BasePresenter implements CertContract.Presenter {

    private CertContract.View2 view;
    private PassengerRepository dataManager;

    @Inject
    public CertPresenter(CertContract.View2 view, PassengerRepository dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void certify(){

        // The subscription is added to the presenter's shared disposables. Loading shows on
        // subscribe and hides after either success or error, because doAfterTerminate runs for
        // both.
        disposables.add(dataManager.fetchAppConfig()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe((String response) -> onSuccess(response),
                        (Throwable throwable) -> onError(throwable))
        );
    }

    private void showLoading(){
        view.showLoadingView2(true);
    }

    private void hideLoading(){
        view.hideLoadingView();
    }

    private void onSuccess(String response){
        // The response string is not read, so any successful emission counts as certified.
        view.initSnackbar();
    }

    private void onError(Throwable throwable){
        // Failures go to the shared error handler, with network_error as the fallback message.
        showErrorRes(throwable, R.string.network_error, view);
    }
}
