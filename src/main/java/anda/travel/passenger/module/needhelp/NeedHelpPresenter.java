/*
 * Drives the help screen. Each public method starts one repository request, passes it through
 * RxSchedulers.ioToMain, and sends either the result or a network-error message to the view. Every
 * subscription is added to the inherited disposables container. The constructor receives the view
 * and both repositories from NeedHelpPresenter_Factory, which then runs the members injector on
 * the new instance.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

/**
 * 帮助页面
 *
 */
public class NeedHelpPresenter extends BasePresenter implements NeedHelpContract.Presenter {
  private NeedHelpContract.View2 view;
  private FeedbackRepository tagRepository;
  private OrderRepository commentRepository;

  @Inject
  public NeedHelpPresenter(NeedHelpContract.View2 view, FeedbackRepository tagRepository,
                           OrderRepository commentRepository) {
    this.view = view;
    this.tagRepository = tagRepository;
    this.commentRepository = commentRepository;
  }

  @Override
  public void onCancel2() {
    super.onCancel2();
  }

  @Override
  public void loadComment(String orderId) {

    // Shows the complaint status for the order; any failure goes to showErrorRes with the
    // network_error string.
    disposables.add(
      commentRepository.getComplaintStatus(orderId)
        .compose(RxSchedulers.ioToMain())
        .subscribe(
          comment -> {
            view.showComment(comment);
          },
          throwable -> {
            showErrorRes(throwable, R.string.network_error, view);
          }));
  }

  @Override
  public void submitComment(String orderId, String tagNames, String comment) {
    disposables.add(
      commentRepository.addComplaint(orderId, tagNames, comment)
        .compose(RxSchedulers.ioToMain())
        .subscribe(
          result -> {
            // Echoes the picked tag names when there are any, otherwise the free text. For
            // example, tagNames "" with comment "late" shows "late". tagNames must be non-null for
            // isEmpty to be called.
            view.showMessage(tagNames.isEmpty() ? comment : tagNames);
          },
          throwable -> {
            showErrorRes(throwable, R.string.network_error, view);
          }));
  }

  @Override
  public void loadTags() {
    // Turns the repository's tag list into one List<TagVO>: flatMapIterable emits tags singly, map
    // converts each with TagVO.createFrom, and toList gathers them back into a single emission.
    disposables.add(
      tagRepository.getTagListA()
        .flatMapIterable(tagList -> tagList)
        .map(tag -> TagVO.createFrom(tag))
        .toList()
        .compose(RxSchedulers.ioToMain())
        .doOnSubscribe(() -> {
          view.showLoading(true);
        })
        .doOnTerminate(() -> {
          view.hideLoading();
        })
        .subscribe(
          tagVOs -> {
            view.showTags(tagVOs);
          },
          throwable -> {
            showErrorRes(throwable, R.string.network_error, view);
          }));
  }

  @Override
  public void onCreate() {
  }
}
