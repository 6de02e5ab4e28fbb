/*
 * Loads the customer-service list for the view. hideLoadingView, while the inherited active flag
 * is set, fetches DTOs from FeedbackRepository, converts each to CustomVO, and delivers the
 * collected list to showCustoms on the schedulers that RxSchedulers applies. The loading state is
 * set at subscribe and cleared after termination. Errors go to showErrorRes with network_error.
 * The subscription is kept in disposables.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.module.vo.CustomVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class CustomPresenter extends BasePresenter implements CustomContract.Presenter {

    private CustomContract.View2 view;
    private FeedbackRepository dataManager;

    @Inject
    public CustomPresenter(CustomContract.View2 view,
                           FeedbackRepository dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void hideLoadingView() {
        // When inactive, no request is made and the view gets no callbacks.
        if (!active) {
            return;
        }

        // flatMapIterable splits the emitted list into items, map converts each one, and toList
        // gathers them again. For example, 3 DTOs yield one list of 3 VOs, and an empty source
        // list still delivers an empty list. doAfterTerminate runs after both success and error.
        disposables.add(dataManager.getCustomList()
                .flatMapIterable(l -> l)
                .map(dto -> CustomVO.createFrom(dto))
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> hideLoading())
                .doAfterTerminate(() -> finishLoading())
                .subscribe(entities -> showList(entities), t -> showError(t))
        );
    }

    /**
     * Runs at subscription, through doOnSubscribe.
     */
    private void hideLoading() {
        view.showLoadingView2(false);
    }

    /**
     * Runs after either outcome, so the loading view is cleared even on failure.
     */
    private void finishLoading() {
        view.hideLoadingView();
    }

    private void showList(List<CustomVO> entities) {
        view.showCustoms(entities);
    }

    private void showError(Throwable t) {
        showErrorRes(t, R.string.network_error, view);
    }

    /**
     * Adds nothing beyond the inherited behaviour.
     */
    @Override
    public void onCancel2() {
        super.onCancel2();
    }

}
