/*
 * Loads the tag list for the send-word view and passes the chosen text to the feedback repository.
 * hideLoadingView starts the load, showing the loading view on subscribe and hiding it when the
 * stream ends, then hands tags or an error to the view. The subscription is added to the inherited
 * disposables.
 */
package anda.travel.passenger.module.sendword;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class SendwordPresenter extends BasePresenter implements SendwordContract.Presenter {

    private final FeedbackRepository repository;

    private SendwordContract.View2 view;

    @Inject
    public SendwordPresenter(FeedbackRepository repository, SendwordContract.View2 view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void hideLoadingView() {
        // Each raw item is converted by TagVO.createFrom and gathered into one list before
        // delivery on the main thread; doOnTerminate hides loading on both success and error.
        disposables.add(repository.getTagList()
                .flatMapIterable(tagVOS -> tagVOS)
                .map(TagVO::createFrom).toList()
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doOnTerminate(this::hideLoading)
                .subscribe(this::showTags, this::showError));
    }

    private void showLoading() {
        view.showLoadingView2(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showTags(List<TagVO> tagVOS) {
        view.showTags(tagVOS);
    }

    private void showError(Throwable e) {
        // Network failures fall back to the network_error message.
        showErrorRes(e, R.string.network_error, view);
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void sendWord(String content) {
        // Only stores the text in the repository; nothing here uploads it.
        repository.setUploadPath(content);
    }
}
