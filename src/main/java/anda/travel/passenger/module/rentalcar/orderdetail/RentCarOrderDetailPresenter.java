/*
 * Turns view requests into repository calls for the rental-car order detail. Each public method
 * subscribes to a repository stream through RxSchedulers.applySchedulers and adds the subscription
 * to BasePresenter's disposables. The result or error is then reported back to the view.
 * Cancelling shows a toast and closes the view, while loading detail or confirmation passes the
 * entity straight to the view.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.OrderConfirmEntity;
import anda.travel.passenger.data.entity.RentCarOrderDetailEntity;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.RxSchedulers;
import javax.inject.Inject;

/**
 * Description：特价车订单详情
 */

public class RentCarOrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {

    private OrderDetailContract.OrderDetailView view;
    private OrderRepository repository;

    @Inject
    public RentCarOrderDetailPresenter(OrderDetailContract.OrderDetailView view, OrderRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void submitWithCode(String orderId, int code) {
        disposables.add(repository.cancelRentOrder(orderId, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onSuccess, this::onError));
    }

    /**
     * Shows a fixed toast text and then closes the view; the parameter s is ignored.
     */
    private void onSuccess(String s) {
        view.showToast("取消成功");
        view.closeView();
    }

    /**
     * All three error handlers pass the same fallback resource, R.string.network_error, to
     * showErrorRes together with the view.
     */
    private void onError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    /**
     * 加载订单信息
     *
     * @param orderUuid 订单uuid
     */
    @Override
    public void loadOrderDetail(String orderUuid) {
        // Each call adds its own subscription, so calling it twice leaves two requests running,
        // and each one updates the view when it completes.
        disposables.add(repository.getRentCarOrderDetail(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showOrderDetail, this::onLoadError));
    }

    private void showOrderDetail(RentCarOrderDetailEntity rentCarOrderDetailEntity) {
        view.showOrderDetail(rentCarOrderDetailEntity);
    }

    private void onLoadError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }


    /**
     * 获取订单确认信息
     */
    @Override
    public void loadOrderConfirm(long startTime, long endTime, String specialPrice) {
        // startTime, endTime and specialPrice are passed to getOrderConfirm as given.
        disposables.add(repository.getOrderConfirm(startTime, endTime, specialPrice)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showOrderConfirm, this::onConfirmError));
    }

    private void showOrderConfirm(OrderConfirmEntity orderConfirmEntity) {
        view.showOrderConfirm(orderConfirmEntity);
    }

    private void onConfirmError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }
}
