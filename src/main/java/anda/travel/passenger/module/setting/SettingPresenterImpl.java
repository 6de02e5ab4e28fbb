/*
 * Runs the settings logic: it shows the logout row when a user is logged in, sends the logout
 * request and clears the local session afterward. logout adds its subscription to BasePresenter's
 * disposables. The loading view is shown on subscribe and hidden when the request ends either way.
 * On success the view's onLogoutSuccess runs, and that method in turn calls clearSession.
 */
package anda.travel.passenger.module.setting;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.LocationEvent;
import anda.travel.utils.AppSettings;
import anda.travel.utils.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class SettingPresenterImpl extends BasePresenter implements SettingContract.SettingPresenter {

    private SettingContract.SettingView view;
    private final PassengerRepository dataManager;
    private final AddressRepositoryImpl appDataManager;

    @Inject
    AppSettings userInfo;

    @Inject
    public SettingPresenterImpl(SettingContract.SettingView view, PassengerRepository dataManager, AddressRepositoryImpl appDataManager) {
        this.view = view;
        this.dataManager = dataManager;
        this.appDataManager = appDataManager;
    }

    @Override
    public void hideLoadingView() {
        // Shows the logout row only when dataManager reports a logged-in user; otherwise the view
        // is left as it is.
        if (dataManager.isLoggedIn()) {
            view.showLogoutButton();
        }
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void logout() {
        // doOnSubscribe shows progress, then onLogoutMessage or onLogoutError runs, and
        // doAfterTerminate hides the loading view once the request terminates on either path.
        this.disposables.add(dataManager.requestLogout()
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doAfterTerminate(this::onLogoutComplete)
                .subscribe(this::onLogoutMessage, this::onLogoutError));
    }

    private void showProgress() {
        view.showLoadingView2(false);
    }

    private void onLogoutComplete() {
        view.hideLoadingView();
    }

    private void onLogoutMessage(String msg) {
        // The server's message text is not used; any success leads to the same view callback.
        view.onLogoutSuccess();
    }

    private void onLogoutError(Throwable e) {
        // network_error is the string resource passed to showErrorRes together with the view.
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void clearSession() {
        // Saved addresses and history passengers are cleared before dataManager.logout, and
        // afterwards a LocationEvent with code 101111 is posted on EventBus's default bus.
        appDataManager.clearAddresses();
        dataManager.clearHistoryPassengers();
        dataManager.logout();
        EventBus.getDefault().post(new LocationEvent(101111));
    }
}
