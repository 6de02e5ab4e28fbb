/*
 * Presenter for the reason screen: loadTags fetches the reason list from FeedbackRepository,
 * converts it to view objects and hands it to the view, and submit sends the chosen reason for an
 * order through OrderRepository and then closes the screen. Both calls add their subscription to
 * the inherited disposables, show the loading view on subscribe and hide it when the stream ends.
 * Errors are reported through showErrorRes with the network error text.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class CancelOrderReasonPresenter extends BasePresenter implements CancelOrderReasonContract.Presenter {

    private CancelOrderReasonContract.View2 view;
    private final OrderRepository tagRepository;
    private final FeedbackRepository orderRepository;

    @Inject
    public CancelOrderReasonPresenter(CancelOrderReasonContract.View2 view,
                                      OrderRepository tagRepository,
                                      FeedbackRepository orderRepository) {
        this.view = view;
        this.tagRepository = tagRepository;
        this.orderRepository = orderRepository;
    }


    @Override
    public void loadTags() {
        // Loading runs only while the inherited active flag is set, and otherwise the call does
        // nothing; a fetched list of three entries yields three TagVOs delivered together as one
        // list to showTags.
        if (active) {
            // flatten the loaded list, map every entry to a TagVO and collect them again
            disposables.add(
                    orderRepository.getTagListC()
                            .flatMapIterable(list -> list)
                            .map(TagVO::createFrom)
                            .toList().compose(RxSchedulers.mainThread())
                            .doOnSubscribe(this::showLoading)
                            .doOnTerminate(this::hideLoading)
                            .subscribe(this::renderTags, this::showLoadError));
        }
    }

    private void showLoading() {
        view.showLoadingView2(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void renderTags(List<TagVO> tags) {
        view.showTags(tags);
    }

    private void showLoadError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void submit(String orderUuid, String selectedReason) {
        // Hiding runs on termination, so the loading view is removed whether the request succeeds
        // or fails; on success the toast comes before finish2 closes the activity.
        disposables.add(tagRepository.addCancelMessage(orderUuid, selectedReason)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(this::showSubmitLoading)
                .doOnTerminate(this::hideSubmitLoading)
                .subscribe(this::onSubmitSuccess, this::onSubmitError));
    }

    private void showSubmitLoading() {
        view.showLoadingView2(true);
    }

    private void hideSubmitLoading() {
        view.hideLoadingView();
    }

    /**
     * The returned string is not read; any success shows a toast and closes the activity through
     * the view.
     */
    private void onSubmitSuccess(String entity) {
        view.showToast("提交成功");
        view.finish2();
    }

    private void onSubmitError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }
}
