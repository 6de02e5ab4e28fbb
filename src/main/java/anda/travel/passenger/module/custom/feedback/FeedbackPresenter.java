/*
 * Sends feedback text and images through FeedbackRepository and reports the outcome to the view.
 * The subscription is added to the disposables inherited from BasePresenter. The view is called at
 * subscribe, on success or error, and after termination. The success string is not used; success
 * only triggers showSubmitSuccess.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.module.vo.FeedbackImgVo;
import anda.travel.utils.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter implements FeedbackContract.Presenter {

    private FeedbackContract.View2 view;
    private FeedbackRepository dataSource;

    @Inject
    public FeedbackPresenter(FeedbackContract.View2 view, FeedbackRepository dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void submit(String content,ArrayList<FeedbackImgVo> imgVos) {
        // The repository call runs on the schedulers from RxSchedulers, and the subscription joins
        // the presenter's other disposables.
        disposables.add(dataSource.submitFeedback(content,imgVos)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> hideLoading())
                .doAfterTerminate(() -> onFinish())
                .subscribe(bitmap -> onSuccess(bitmap), throwable -> onError(throwable))
        );
    }

    private void hideLoading() {
        view.showLoadingView2(false);
    }

    private void onFinish() {
        view.hideLoadingView();
    }

    private void onSuccess(String s) {
        view.showSubmitSuccess();
    }

    private void onError(Throwable e) {
        // Passes network_error as the string resource for showErrorRes, together with the view to
        // show it on.
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void hideLoadingView() {
    }
}
