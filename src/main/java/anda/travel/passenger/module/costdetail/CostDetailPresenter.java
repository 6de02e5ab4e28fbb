/*
 * Fetches an order's fare detail from OrderRepository and turns it into a CostVO for the view. It
 * shows and hides the loading view around the request and routes failures to the inherited error
 * handler.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

public class CostDetailPresenter extends BasePresenter
        implements CostDetailContract.Presenter {

    private OrderRepository repository;
    private CostDetailContract.View2 view;

    @Inject
    public CostDetailPresenter(CostDetailContract.View2 view, OrderRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void loadCost(String carType, String orderUuid, String couponUuid) {
        // Loading shows on subscribe and hides after either success or error; the subscription
        // goes into the inherited disposables.
        disposables.add(repository.getFareDetail(carType, orderUuid, couponUuid)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(this::showFare, this::showError));
    }

    private void showLoading() {
        view.showLoadingView2(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showFare(FareEntity fareEntity) {
        view.showCost(CostVO.createFrom(fareEntity));
    }

    /**
     * Any failure is reported with the network_error string through showErrorRes.
     */
    private void showError(Throwable t) {
        showErrorRes(t, R.string.network_error, this.view);
    }

    @Override
    public void hideLoadingView() {
    }
}
