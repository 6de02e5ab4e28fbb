package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.payment.PaymentRepository;
import anda.travel.passenger.module.vo.ActCenterVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class ActCenterPresenter extends BasePresenter implements ActCenterContract.Presenter {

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
      public void subscribe() {
          if (active) {
              disposables.a(repository.getActivityList(1)
                              .o(dtos -> dtos)
                              .r(ActCenterVO::createFrom)
                              .G()
                              .a(RxSchedulers.applySchedulers())
                              .b(this::showLoading)
                              .f(this::hideLoading) // 隐藏正在加载框
                              .f(this::onFirstPageLoaded) // 初始化分页加载器
                              .b(this::showFirstPage, this::showFirstError));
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
      public void unsubscribe() {
          super.unsubscribe();
      }


      @Override
      public void refresh() {
        disposables.a(repository.getActivityList(1)
                        .o(dtos -> dtos)
                        .r(ActCenterVO::createFrom)
                        .G()
                        .a(RxSchedulers.applySchedulers())
                        .b(this::showRefreshLoading) // 显示正在加载框
                        .f(this::hideRefreshProgress) // 隐藏正在加载框
                        .f(this::onRefreshPageLoaded) // 重置分页加载器
                        .b(this::showRefresh, this::showRefreshError));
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
        disposables.a(repository.getActivityList(page)
                        .o(dtos -> dtos)
                        .r(ActCenterVO::createFrom)
                        .G()
                        .a(RxSchedulers.applySchedulers())
                        .b(this::showMoreLoading) //显示加载
                        .f(this::hideMoreLoading) // 隐藏加载更多
                        .f(this::advancePage) // 跳到下一页
                        .b(this::showMoreData, this::showMoreError));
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
      }

      private void showMoreError(Throwable e) {
          showErrorRes(e, R.string.network_error, view);
      }
}
