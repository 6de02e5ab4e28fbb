/*
 * Loads the current passenger and passes its fields to the menu view. When the load yields nothing
 * or fails and no token is stored, it asks the view for a login prompt instead. The subscription
 * goes into the inherited disposables.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import javax.inject.Inject;

import rx.Observable;

public class MenuPresenter extends BasePresenter implements MenuContract.Presenter {

    private final MenuContract.View2 view;
    private final PassengerRepository userRepository;

    @Inject
    public MenuPresenter(MenuContract.View2 view, PassengerRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    /**
     * switchIfEmpty turns an empty result into an error, so empty loads and failing loads both end
     * in handleError.
     */
    @Override
    public void hideLoadingView() {
        // 加载用户信息，失败且未登录时提示登录
        disposables.add(userRepository.getCurrentPassenger()
                .compose(RxSchedulers.applySchedulers())
                .switchIfEmpty(Observable.error(new Throwable("No user information")))
                .subscribe(this::showHeader2, this::handleError));
    }

    /**
     * A failure while a token is stored changes nothing on screen, so the previous header stays.
     */
    private void handleError(Throwable throwable) {
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(userRepository.getDeviceInfo()))) {
            view.showLoginPrompt();
        }
    }

    /**
     * Logs the entity, then passes its fields on unchanged. The view handles a null nickname.
     */
    private void showHeader2(PassengerEntity passengerEntity) {
        Logger.log("alice-->", "MenuPresenter#showHeader(): " + passengerEntity);
        view.showUserInfo(passengerEntity.getAvatar(), passengerEntity.getNickname(), passengerEntity.getMobile(), passengerEntity.getCertStatus());
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }
}
