/*
 * Presenter for the result screen. It holds the view and repository given at construction;
 * onCancel2 defers to BasePresenter, and hideLoadingView does nothing.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.passenger.PassengerRepository;

import javax.inject.Inject;

public class RedeemResultPresenter extends BasePresenter implements RedeemResultContract.Presenter {

    private RedeemResultContract.View2 view;
    private final PassengerRepository dataManager;

    @Inject
    public RedeemResultPresenter(RedeemResultContract.View2 view, PassengerRepository dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void hideLoadingView() {

    }

}
