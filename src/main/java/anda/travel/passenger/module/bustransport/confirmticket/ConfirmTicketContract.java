/*
 * Pairs the view and presenter interfaces of the ticket-confirmation screen. The fragment forwards
 * user actions to the presenter, such as loading a route, locking seats or creating an order. The
 * presenter answers only through the view's show, pay and loading methods.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.common.mvp.Callback;
import anda.travel.passenger.common.mvp.LoadingView;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.WechatEntity;

public interface ConfirmTicketContract {
  /**
   * Through LoadingView the presenter also gets the showLoadingView2 and hideLoadingView calls
   * that it wraps around most requests.
   */
  interface View extends LoadingView<ConfirmTicketContract.Presenter> {

    void showRouteInfo(BusTransportRouteBean busTransportRouteBean);

    /**
     * Receives the payment link returned with the order made by createOrderAndPayByAlipay.
     */
    void openPayPage(String url);

    void startWechatPay(WechatEntity productInfo);

    void showPassenger(PassengerEntity passengerEntity);

    void showPaySuccess();

    void showOrderDetail(BusOrderDetailEntity busOrderDetailEntity);

    /**
     * 显示退款成功
     */
    void showRefundSuccess();

    void showErrorMessage(String message);

    void showEmpty();

    void showMessage(String s);
  }

  interface Presenter extends Callback {

    /**
     * 根据路线id加载路线信息
     */
    void loadRoute(String routeId);

    /**
     * 创建订单
     */
    void createOrder(String transUuid, Integer amount, BusTransportRouteBean busTransportRoute);

    /**
     * 创建订单并获取支付链接
     */
    void createOrderAndPayByAlipay(String orderUuid, Integer thirdType, BusTransportRouteBean busTransportRoute);

    /**
     * 创建微信订单
     */
    void createOrderAndPayByWechat(String orderUuid, Integer thirdType, BusTransportRouteBean busTransportRoute);

    /**
     * 加载乘客信息
     */
    void loadPassengerInfo();

    void loadTicketDetail(String uuid);

    void lockSeats(BusTransportRouteBean  busTransportRoute);

    void loadStationInfo();

    /**
     * Takes no order id, because the implementation reads the one stored by loadTicketDetail or by
     * a successful order creation, so one of those must run first.
     */
    void loadOrderDetail();
  }
}
