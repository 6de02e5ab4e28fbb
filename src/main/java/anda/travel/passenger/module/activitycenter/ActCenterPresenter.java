/*
 * Loads pages of activities from PaymentRepository for the activity-center view. Each request
 * turns the returned DTOs into ActCenterVO items and runs on the schedulers from RxSchedulers. It
 * shows the loading view on subscribe, hides it after completion or error, and is added to
 * disposables. The first load and refresh both fetch page 1 and set page to 2. loadMore fetches
 * the current page and advances it only after a successful append. Every error goes to
 * showErrorRes with the network_error text.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.passenger.module.vo.ActCenterVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class ActCenterPresenter extends BasePresenter implements ActCenterContract.Presenter {

  /**
   * Next page for loadMore: 1 at start, 2 after the first page or a refresh, then 3, 4 and so on
   * after each successful load-more.
   */
  private int page = 1;
      private ActCenterContract.View2 view;
      private PaymentRepository repository;

      /**
       * 设置页面
       */
      @Inject
      public ActCenterPresenter(ActCenterContract.View2 view, PaymentRepository repository) {
          this.view = view;
          this.repository = repository;
      }

      @Override
      public void hideLoadingView() {
          // active comes from BasePresenter; when it is false, nothing is requested.
          if (active) {
              // flatMapIterable splits each emitted DTO list into single items, and toList gathers
              // the converted items back into one list once the source completes. doOnNext then
              // sets page to 2 before showFirstPage hands that list to the view.
              disposables.add(repository.getActivityList(1)
                              .flatMapIterable(dtos -> dtos)
                              .map(ActCenterVO::createFrom)
                              .toList()
                              .compose(RxSchedulers.applySchedulers())
                              .doOnSubscribe(this::showLoading)
                              .doAfterTerminate(this::hideLoading) // 隐藏正在加载框
                              .doOnNext(result -> onFirstPageLoaded()) // 初始化分页加载器
                              .subscribe(this::showFirstPage, this::showFirstError));
          }
      }
      
      private void showLoading() {
          view.showLoadingView2(false);
      }

      private void hideLoading() {
          view.hideLoadingView(); //隐藏正在加载框
      }

      private void onFirstPageLoaded() {

          page = 2;

      }

      private void showFirstPage(List<ActCenterVO> vos) {
          view.showActivities(vos); //显示活动信息
      }

      private void showFirstError(Throwable e) {
          showErrorRes(e, R.string.network_error, view);
      }

      @Override
      public void onCancel2() {
          super.onCancel2();
      }


      @Override
      public void refresh() {
        disposables.add(repository.getActivityList(1)
                        .flatMapIterable(dtos -> dtos)
                        .map(ActCenterVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showRefreshLoading) // 显示正在加载框
                        .doAfterTerminate(this::hideRefreshProgress) // 隐藏正在加载框
                        .doOnNext(result -> onRefreshPageLoaded()) // 重置分页加载器
                        .subscribe(this::showRefresh, this::showRefreshError));
      }

      private void showRefreshLoading() {
          view.showLoadingView2(false); //显示正在加载框
      }

      private void hideRefreshProgress() {
          view.hideLoadingView(); //隐藏正在加载框
      }

      private void onRefreshPageLoaded() {
          page = 2;
      }

      private void showRefresh(List<ActCenterVO> vos) {
          view.showActivities(vos); //显示刷新后数据
      }

      private void showRefreshError(Throwable e) {
          showErrorRes(e, R.string.network_error, view);
      }

      @Override
      public void loadMore() {
        // Requests the stored page, for example 2 after the first load. On error, page stays
        // unchanged, so the next load-more asks for the same page again.
        disposables.add(repository.getActivityList(page)
                        .flatMapIterable(dtos -> dtos)
                        .map(ActCenterVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showMoreLoading) //显示加载
                        .doAfterTerminate(this::hideMoreLoading) // 隐藏加载更多
                        .subscribe(this::showMoreData, this::showMoreError));
      }

      private void showMoreLoading() {
          view.showLoadingView2(false); //显示加载view
      }

      private void hideMoreLoading() {
        view.hideLoadingView(); //隐藏加载view
      }

      private void advancePage() {
          page++;
      }

      private void showMoreData(List<ActCenterVO> vos) {
        view.appendActivities(vos);
        // Runs after appending even when the page came back empty, so page still moves on; for
        // example, an empty page 3 leaves page at 4.
        advancePage(); // 跳到下一页
      }

      private void showMoreError(Throwable e) {
          showErrorRes(e, R.string.network_error, view);
      }
}
