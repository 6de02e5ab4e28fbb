/*
 * Loads the cancellation charge for an order and submits the cancel request. Both requests go to
 * InterCityRepositoryProxy when the business type is ENTBUSINESS100000000000000000007 and to
 * OrderRepository otherwise. setBusinessType and setOrderInfo must run first, as the fragment does
 * in onAttach. Every request is added to disposables, shows the loading view on subscribe and
 * hides it on termination. A successful cancel shows a toast, opens CancelOrderReasonActivity and
 * closes the screen; return code 1100 triggers an order-detail lookup instead of an error message.
 */
package anda.travel.passenger.module.cancelorder;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.CancelEntity;
import anda.travel.passenger.data.intercity.InterCityRepositoryProxy;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.module.cancelorderreason.CancelOrderReasonActivity;
import anda.travel.passenger.module.vo.CancelVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ToastUtils;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

public class CancelPresenter extends BasePresenter implements CancelContract.Presenter {

    private OrderRepository orderService;

    private InterCityRepositoryProxy cancelService;

    private CancelContract.View2 view;

    private String businessType;

    private String orderUuid;
    /**
     * Sent with the cancel request and passed on to the reason screen; overwritten with the
     * server's value after a 1100 response.
     */
    private int subStatus;

    @Inject
    public CancelPresenter(CancelContract.View2 view,
                           OrderRepository orderService,
                           InterCityRepositoryProxy cancelService) {
        this.view = view;
        this.orderService = orderService;
        this.cancelService = cancelService;
    }

    @Override
    public void hideLoadingView() {
        // Calling equals on the constant keeps a null businessType from throwing; null simply
        // takes the OrderRepository branch.
        if("ENTBUSINESS100000000000000000007".equals(businessType)){
            // doOnTerminate fires on success or error, so the loading view is hidden either way;
            // if the subscription is disposed first, it does not fire.
            disposables.add(cancelService.getCancelInfo(orderUuid)
            .compose(RxSchedulers.ioToMain())
            .doOnSubscribe(this::showCancelLoading)
            .doOnTerminate(this::hideCancelLoading)
            .subscribe(this::onCancelInfoLoaded, this::onCancelInfoError));
        }else{
            disposables.add(orderService.getCancelInfo(orderUuid)
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(this::showOrderLoading)
                    .doOnTerminate(this::hideOrderLoading)
                    .subscribe(this::onOrderInfoLoaded, this::onOrderInfoError));
        }

    }

    private void showCancelLoading() {
        view.showLoadingView2(true);
    }

    private void hideCancelLoading() {
        view.hideLoadingView();
    }

    private void onCancelInfoLoaded(CancelEntity cancelEntity) {
        view.showCancelInfo(CancelVO.createFrom(cancelEntity));
    }

    private void onCancelInfoError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    private void showOrderLoading() {
        view.showLoadingView2(true);
    }

    private void hideOrderLoading() {
        view.hideLoadingView();
    }

    private void onOrderInfoLoaded(CancelEntity cancelEntity) {
        view.showCancelInfo(CancelVO.createFrom(cancelEntity));
    }

    private void onOrderInfoError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
    }

    @Override
    public void setOrderInfo(String orderUuid, int subStatus){
        this.orderUuid = orderUuid;
        this.subStatus = subStatus;
    }

    @Override
    public void cancelOrder() {
        // Same routing rule as hideLoadingView, so the info request and the cancel request go to
        // the same repository for a given business type.
        if("ENTBUSINESS100000000000000000007".equals(businessType)){
            disposables.add(cancelService.cancelOrder(orderUuid, subStatus)
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(this::showSubmitLoading)
                    .doOnTerminate(this::hideSubmitLoading)
                    .subscribe(this::onCancelSucceeded, this::onCancelError));
        }else{
            // The sub-status sent is whatever setOrderInfo or the last status lookup left in the
            // field.
            disposables.add(orderService.cancelOrder(orderUuid,
                    null, subStatus)
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(this::showOrderCancelLoading)
                    .doOnTerminate(this::hideOrderCancelLoading)
                    .subscribe(this::onOrderCancelSucceeded, this::onCancelFailed));
        }

    }

    private void showSubmitLoading() {
        view.showLoadingView2(true);
    }

    private void hideSubmitLoading() {
        view.hideLoadingView();
    }

    private void onCancelSucceeded(String s) {
        view.showToast(R.string.order_cancel_success);
        // The cast requires the injected view to be a Fragment, which CancelFragment is, and it
        // must still be attached for getContext to return a context.
        CancelOrderReasonActivity.start(((Fragment) view).getContext(), orderUuid, subStatus);
        view.close();
    }

    private void onCancelError(Throwable throwable) {
        // Runtime failures thrown while building the lookup or showing the error are caught and
        // printed, instead of escaping the error callback.
        try {
            // Only a RequestError with return code 1100 leads to reading the order again; any
            // other failure shows the generic network error.
            if(throwable instanceof RequestError && ((RequestError)throwable).getReturnCode() == 1100){
                // This lookup has no loading hooks, so no loading view is shown while it runs.
                disposables.add(orderService.getOrderDetail("", orderUuid)
                        .map(OrderVO::createFrom)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(this::onOrderStatusRetryChecked, this::onOrderNotFoundError));
            }else {
                showErrorRes(throwable, R.string.network_error, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOrderCancelLoading() {
        view.showLoadingView2(true);
    }

    private void hideOrderCancelLoading() {
        view.hideLoadingView();
    }

    private void onOrderCancelSucceeded(String s) {
        view.showToast(R.string.order_cancel_success);
        CancelOrderReasonActivity.start(((Fragment) view).getContext(), orderUuid, subStatus);
        view.close();
    }

    private void onOrderStatusRetryChecked(OrderVO order) {
        if (order != null) {
            // hideLoadingView here fetches the cancel info again, so the displayed charge matches
            // the order's new state.
            hideLoadingView();
            subStatus = order.getSubStatus();
            // Example: a fresh sub-status of 20400 closes the screen with a toast; 20300 or below
            // keeps it open with a toast asking the user to confirm again. A null order does
            // nothing.
            if (subStatus > 20300) {
                view.close();
                ToastUtils.getInstance().showToast("订单已不可取消");
            }else {
                ToastUtils.getInstance().showToast("订单状态变化,请重新确认");
            }
        }
    }

    private void onOrderNotFoundError(Throwable throwable) {
        showErrorRes(throwable, R.string.current_order_not_found_error, view);
    }

    /**
     * Mirrors onCancelError for the OrderRepository path, with the same 1100 handling and
     * fallback.
     */
    private void onCancelFailed(Throwable throwable) {
        try {
            if(throwable instanceof RequestError && ((RequestError)throwable).getReturnCode() == 1100){
                disposables.add(orderService.getOrderDetail("", orderUuid)
                        .map(OrderVO::createFrom)
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(this::onOrderStatusChecked, this::onOrderNotFoundFallback));
            }else {
                showErrorRes(throwable, R.string.network_error, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onOrderStatusChecked(OrderVO order) {
        if (order != null) {
            hideLoadingView();
            subStatus = order.getSubStatus();
            if (subStatus > 20300) {
                view.close();
                ToastUtils.getInstance().showToast("订单已不可取消");
            }else {
                ToastUtils.getInstance().showToast("订单状态变化,请重新确认");
            }
        }
    }

    private void onOrderNotFoundFallback(Throwable throwable) {
        showErrorRes(throwable, R.string.current_order_not_found_error, view);
    }

    @Override
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
