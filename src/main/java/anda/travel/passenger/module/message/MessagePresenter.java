/*
 * Loads message pages from PaymentRepository, feeds them to the view, and tracks the next page in
 * pageIndex. hideLoadingView and reload both fetch page 1, reset pageIndex to 2 and replace the
 * list. loadMore fetches pageIndex and, on success, advances it and appends the result. Each
 * request calls showLoadingView2(false) on subscribe and view.hideLoadingView after success or
 * error.
 */
package anda.travel.passenger.module.message;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {
  private MessageContract.View2 view;
  private PaymentRepository messageRepo;

  /**
   * Next page for loadMore. For example, after a first load it is 2, and a successful loadMore
   * requests page 2 and leaves it at 3.
   */
  private int pageIndex = 1;

  @Inject
  public MessagePresenter(MessageContract.View2 view, PaymentRepository messageRepo) {
    this.view = view;
    this.messageRepo = messageRepo;
  }

  @Override
  public void hideLoadingView() {
    // Only this path checks the inherited active flag; reload and loadMore run regardless.
    if (active) {
      disposables.add(messageRepo.getMessages(1)
          .compose(RxSchedulers.applySchedulers())
          .doOnSubscribe(MessagePresenter.this::refreshFromCache)
          .doAfterTerminate(MessagePresenter.this::hideRefreshing)
          .doOnNext(result -> markFirstPageLoaded())
          .subscribe(MessagePresenter.this::showMessages, MessagePresenter.this::showMessageError));
    }
  }

  private void refreshFromCache() {
    view.showLoadingView2(false);
  }

  private void hideRefreshing() {
    view.hideLoadingView();
  }

  private void markFirstPageLoaded() {
    pageIndex = 2;
  }

  private void showMessages(List<ActivityCenterEntity> data) {
    view.showEmptyOrMessages(data);
  }

  private void showMessageError(Throwable error) {
    showErrorRes(error, R.string.network_error, view);
  }

  @Override
  public void onCancel2() {
    super.onCancel2();
  }

  @Override
  public void reload() {
    // Same page-1 request and handling as hideLoadingView, but without the active check.
    disposables.add(messageRepo.getMessages(1)
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(MessagePresenter.this::hideRefreshingOnReload)
        .doAfterTerminate(MessagePresenter.this::hideLoadingReload)
        .doOnNext(result -> markPageReloaded())
        .subscribe(MessagePresenter.this::showMessagesReload, MessagePresenter.this::showReloadError));
  }

  private void hideRefreshingOnReload() {
    view.showLoadingView2(false);
  }

  private void hideLoadingReload() {
    view.hideLoadingView();
  }

  private void markPageReloaded() {
    pageIndex = 2;
  }

  private void showMessagesReload(List<ActivityCenterEntity> data) {
    view.showEmptyOrMessages(data);
  }

  private void showReloadError(Throwable error) {
    showErrorRes(error, R.string.network_error, view);
  }

  @Override
  public void loadMore() {
    // A failed request leaves pageIndex unchanged, so the next loadMore retries the same page.
    disposables.add(messageRepo.getMessages(pageIndex)
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(MessagePresenter.this::hideRefreshingOnLoadMore)
        .doAfterTerminate(MessagePresenter.this::hideLoadingOnLoadMore)
        .subscribe(MessagePresenter.this::appendMessages, MessagePresenter.this::showAppendError));
  }

  private void hideRefreshingOnLoadMore() {
    view.showLoadingView2(false);
  }

  private void hideLoadingOnLoadMore() {
    view.hideLoadingView();
  }

  private void increasePageIndex() {
    pageIndex += 1;
  }

  private void appendMessages(List<ActivityCenterEntity> data) {
    // Incremented before the view sees the data, so an empty page also advances the index.
    increasePageIndex();
    view.appendMessages(data);
  }

  private void showAppendError(Throwable error) {
    showErrorRes(error, R.string.network_error, view);
  }
}
