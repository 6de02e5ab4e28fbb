/*
 * Loads the user's feedback page by page from the repository and pushes the results to the view.
 * All three entry points share one pipeline. The repository's page is flattened, each entry is
 * converted with FeedbackVO::createFrom, and the entries are gathered back into one list. The
 * pipeline is then scheduled, wrapped with the view's loading indicator and added to the inherited
 * disposables. hideLoadingView and refresh both fetch page 1 and replace the list, while loadMore
 * fetches the tracked page and appends it.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.module.vo.FeedbackVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class FeedbackListPresenter extends BasePresenter implements FeedbackContract.Presenter {

    private FeedbackRepository repository;
    private FeedbackContract.View2 view;
    /**
     * Holds the next page for loadMore. It starts at 1, becomes 2 after any successful first-page
     * load, and grows by one after each successful loadMore. A failed request leaves it unchanged,
     * so the same page is asked for again. For example, refresh sets it to 2, then loadMore
     * requests page 2 and leaves it at 3.
     */
    private int page = 1;

    @Inject
    public FeedbackListPresenter(FeedbackContract.View2 view, FeedbackRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Fetches page 1 and replaces the shown list; the fragment calls this from its onResume.
     */
    @Override
    public void hideLoadingView() {
        // doOnNext runs before the subscriber, so page is already 2 when showFeedbacks runs.
        // doAfterTerminate hides the loading view only after the success or the error has been
        // delivered.
        disposables.add(repository.getFeedbacks(1)
                .flatMapIterable(t -> t)
                .map(FeedbackVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideProgress)
                .doOnNext(feedbacks -> markPageLoaded())
                .subscribe(this::showResult, this::showError));
    }

    private void showLoading() {
        view.showLoadingView2(false);
    }

    private void hideProgress(){
        view.hideLoadingView();
    }

    private void markPageLoaded() {
        page = 2;
    }

    private void showResult(List<FeedbackVO> feedbacks) {
        view.showFeedbacks(feedbacks);
    }

    private void showError(Throwable e) {
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void refresh() {
        disposables.add(repository.getFeedbacks(1)
                .flatMapIterable(t -> t)
                .map(FeedbackVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoadingMore)
                .doAfterTerminate(this::hideProgressMore)
                .doOnNext(feedbacks -> markPageLoadedMore())
                .subscribe(this::showMoreResult, this::showMoreError));
    }

    private void showLoadingMore() {
        view.showLoadingView2(false);
    }

    private void hideProgressMore() {
        view.hideLoadingView();
    }

    private void markPageLoadedMore() {
        page = 2;
    }

    private void showMoreResult(List<FeedbackVO> feedbacks) {
        view.showFeedbacks(feedbacks);
    }

    private void showMoreError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }

    @Override
    public void loadMore() {
        // Requests the tracked page and moves the counter on before the rows reach
        // appendFeedbacks. An empty page is still emitted as an empty list, so it also moves the
        // counter on.
        disposables.add(repository.getFeedbacks(page)
                .flatMapIterable(t -> t)
                .map(FeedbackVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoadingRefresh)
                .doAfterTerminate(this::hideProgressRefresh)
                .doOnNext(feedbacks -> incrementPage())
                .subscribe(this::showRefreshResult, this::showRefreshError));
    }

    private void showLoadingRefresh() {
        view.showLoadingView2(false);
    }

    private void hideProgressRefresh() {
        view.hideLoadingView();
    }

    private void incrementPage() {
        page++;
    }

    private void showRefreshResult(List<FeedbackVO> orders) {
        view.appendFeedbacks(orders);
    }

    private void showRefreshError(Throwable error) {
        showErrorRes(error, R.string.network_error, view);
    }
}
