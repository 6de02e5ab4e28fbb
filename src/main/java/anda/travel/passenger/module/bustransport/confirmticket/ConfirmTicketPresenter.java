/*
 * Drives the ticket-confirmation screen. Each public method starts one repository request, moves
 * its result to the main thread with RxSchedulers.mainThread(), and reports back through the view,
 * usually behind a loading indicator. Every subscription goes into the inherited disposables
 * collection. orderUuid is written by loadTicketDetail and by each successful order creation, and
 * it is read by loadOrderDetail, which therefore has to come later. Failures of seat locking and
 * of the three order-creation methods share onRefundError, which reloads the route and then shows
 * either a dialog or a generic error.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.network.RequestBean;
import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.bus.BusRepositoryImpl;
import anda.travel.passenger.data.entity.BusTicketPayEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.view.dialog.ConfirmDialog3;
import anda.travel.utils.AppSettings;
import anda.travel.utils.DeviceUtil;
import anda.travel.utils.RxSchedulers;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

public class ConfirmTicketPresenter extends BasePresenter implements ConfirmTicketContract.Presenter {

  /**
   * Is also cast to Fragment to get a Context in onRefundError and createOrderAndPayByWechat, so
   * any other View implementation throws ClassCastException there.
   */
  private ConfirmTicketContract.View view;
  private final BusRepositoryImpl busRepository;
  private final PassengerRepository passengerRepository;

  /**
   * Id of the current order, null until loadTicketDetail or an order-creation success sets it.
   */
  private String orderUuid;
  /**
   * Set after construction by ConfirmTicketPresenter_MembersInjector, so this field and appConfig
   * are still null inside the constructor.
   */
  @Inject
  AppSettings appUtils2;
  @Inject
  BusinessEntityManager appConfig;

  @Inject
  public ConfirmTicketPresenter(ConfirmTicketContract.View view, BusRepositoryImpl busRepository,
      PassengerRepository passengerRepository) {
    this.view = view;
    this.busRepository = busRepository;
    this.passengerRepository = passengerRepository;
  }

  @Override
  public void onCancel2() {
    super.onCancel2();
  }

  @Override
  public void loadOrderDetail() {
    // Queries with whatever orderUuid holds at call time, and doAfterTerminate hides the loading
    // view after both success and error.
    disposables.add(
        busRepository.getBusOrderDetail(orderUuid)
            .compose(RxSchedulers.mainThread())
            .doOnSubscribe(() -> {
              view.showLoadingView2(false);
            })
            .doAfterTerminate(() -> {
              view.hideLoadingView();
            })
            .subscribe(busOrderDetailEntity -> {
                  view.showOrderDetail(busOrderDetailEntity);
                },
                throwable -> {
                  showErrorRes(throwable, R.string.network_error, view);
                }));
  }

  @Override
  public void loadTicketDetail(String orderUuid) {
    // The id is stored before the request, so a later loadOrderDetail targets this order even when
    // the cancel request fails.
    this.orderUuid = orderUuid;
    disposables.add(busRepository.cancelOrder(orderUuid)
        .compose(RxSchedulers.mainThread())
        .doOnSubscribe(() -> {
          view.showLoadingView2(false);
        })
        .doAfterTerminate(() -> {
          view.hideLoadingView();
        })
        .subscribe(requestBean -> {
              view.showRefundSuccess();
            },
            throwable -> {
              // Any exception raised while reporting the error is caught below, printed, and goes
              // no further.
              try {
                // Return code 1200 shows the server's own message text. Any other failure,
                // including a RequestError with a different code, gets the generic network error.
                if (throwable instanceof RequestError && ((RequestError) throwable).getReturnCode() == 1200) {
                  view.showErrorMessage(((RequestError) throwable).getMsg());
                } else {
                  showErrorRes(throwable, R.string.network_error, view);
                }

              } catch (Exception e) {
                e.printStackTrace();
              }
            })
    );
  }

  @Override
  public void loadRoute(String routeId) {
    // Is also reached from onRefundError with the failed request's id, which refreshes the route
    // after seat or order failures.
    disposables.add(busRepository.getBusTransportRoute(routeId)
        .compose(RxSchedulers.mainThread())
        .doOnSubscribe(() -> {
          view.showLoadingView2(false);
        })
        .doAfterTerminate(() -> {
          view.hideLoadingView();
        })
        .subscribe(busTransportRouteBean -> {
              view.showRouteInfo(busTransportRouteBean);
            },
            throwable -> {
              showErrorRes(throwable, R.string.network_error, view);
            }));
  }

  @Override
  public void loadStationInfo() {
    // Runs without a loading indicator, passes each emitted notice straight to showMessage, and
    // only prints failures.
    disposables.add(busRepository.getBusNotice()
        .compose(RxSchedulers.mainThread())
        .subscribe(busStationBean -> {
              view.showMessage(busStationBean);
            },
            Throwable::printStackTrace));
  }

  /**
   * 锁座，成功后重新加载乘客信息
   */
  @Override
  public void lockSeats(BusTransportRouteBean busTransportRoute) {

    // On success the seat lock leads to a passenger reload through refundTicket, which ignores the
    // response body. On failure the route's own uuid is reloaded and the error is shown.
    disposables.add(busRepository.remindSeat(busTransportRoute)
        .compose(RxSchedulers.mainThread())
        .subscribe(requestBean -> {
              refundTicket(requestBean);
            },
            throwable -> {
              onRefundError(busTransportRoute.getUuid(), throwable);
            })
    );
  }

  private void refundTicket(RequestBean requestBean) {
    loadPassengerInfo();
  }

  @Override
  public void loadPassengerInfo() {
    disposables.add(passengerRepository.getPassengerInfo()
        .compose(RxSchedulers.mainThread())
        .doOnSubscribe(() -> {
          view.showLoadingView2(false);
        })
        .doAfterTerminate(() -> {
          view.hideLoadingView();
        })
        .subscribe(passengerEntity -> {
              view.showPassenger(passengerEntity);
            },
            throwable -> {
              showErrorRes(throwable, R.string.network_error, view);
            }));
  }

  /**
   * Reloads the route for any error first, so the screen refreshes even when the dialog appears. A
   * RequestError with return code 1201 opens ConfirmDialog3 with the server message, whose confirm
   * button only dismisses it. That case returns early so no second message appears, and everything
   * else goes to showErrorRes. For example, a timeout in createOrder("r1", 2, route) reloads route
   * "r1" and then shows the network error string.
   */
  private void onRefundError(String id, Throwable throwable) {
    loadRoute(id);
    if (throwable instanceof RequestError) {
      RequestError requestError = (RequestError) throwable;
      if (requestError.getReturnCode() == 1201) {
        new ConfirmDialog3(((Fragment) view).getContext(), null, requestError.getMsg(), "")
            .setOnConfirm(
                Dialog::dismiss)
            .show();
        return;
      }
    }
    showErrorRes(throwable, R.string.network_error, view);
  }

  /**
   * 生产订单
   */
  @Override
  public void createOrder(String transUuid, Integer amount, BusTransportRouteBean busTransportRoute) {
    // On success stores the new order id and reports payment success without opening any pay page.
    // On failure transUuid is reused as the route id for the reload.
    disposables.add(busRepository.createOrder(transUuid, amount, busTransportRoute)
        .compose(RxSchedulers.mainThread())
        .doOnSubscribe(() -> {
          view.showLoadingView2(false);
        })
        .doAfterTerminate(() -> {
          view.hideLoadingView();
        })
        .subscribe(busTicketPayEntity -> {
              onAlipayOrderCreated(busTicketPayEntity);
            },
            throwable -> {
              onAlipayError(transUuid, throwable);
            })
    );
  }

  /**
   * 订单创建完成
   *
   * @param busTicketPayEntity 支付链接对象
   */
  private void onAlipayOrderCreated(BusTicketPayEntity busTicketPayEntity) {
    orderUuid = busTicketPayEntity.getOrderUuid();
    view.showPaySuccess();
  }

  private void onAlipayError(String id, Throwable throwable) {
    onRefundError(id, throwable);
  }

  /**
   * 生产订单并支付
   */
  @Override
  public void createOrderAndPayByAlipay(String orderId, Integer thirdType,
                                        BusTransportRouteBean busTransportRoute) {
    // Works like createOrder, but success opens the payment page at the URL returned with the
    // order, and orderId doubles as the route id on failure.
    disposables.add(busRepository.createOrderWithPayment(orderId, thirdType, busTransportRoute)
        .compose(RxSchedulers.mainThread())
        .doOnSubscribe(() -> {
          view.showLoadingView2(false);
        })
        .doAfterTerminate(() -> {
          view.hideLoadingView();
        })
        .subscribe(busTicketPayEntity -> {
              onAlipayUrlReceived(busTicketPayEntity);
            },
            throwable -> {
              onAlipayCreateError(orderId, throwable);
            })
    );
  }


  private void onAlipayUrlReceived(BusTicketPayEntity busTicketPayEntity) {
    orderUuid = busTicketPayEntity.getOrderUuid();
    view.openPayPage(busTicketPayEntity.getUrl());
  }

  private void onAlipayCreateError(String id, Throwable throwable) {
    onRefundError(id, throwable);
  }

  /**
   * 创建微信订单
   */
  @Override
  public void createOrderAndPayByWechat(String orderId, Integer thirdType,
                                        BusTransportRouteBean busTransportRoute) {
    // The device id is read from the fragment's Context while the request is built, before
    // anything subscribes.
    disposables.add(busRepository
        .createWechatOrder(orderId, thirdType,
            DeviceUtil.getDeviceId(((Fragment) view).getContext()), busTransportRoute)
        .compose(RxSchedulers.mainThread())
        .doOnSubscribe(() -> {
          view.showLoadingView2(false);
        })
        .doAfterTerminate(() -> {
          view.hideLoadingView();
        })
        .subscribe(busTicketPayEntity -> {
              onWechatOrderCreated(busTicketPayEntity);
            },
            throwable -> {
              onWechatError(orderId, throwable);
            })
    );
  }

  private void onWechatOrderCreated(BusTicketPayEntity busTicketPayEntity) {
    orderUuid = busTicketPayEntity.getOrderUuid();
    // On this path the url field carries JSON text, which fastjson maps onto WechatEntity before
    // the view starts payment.
    view.startWechatPay(JSON.parseObject(busTicketPayEntity.getUrl(), WechatEntity.class));
  }


  private void onWechatError(String id, Throwable throwable) {
    onRefundError(id, throwable);
  }

  /**
   * Empty, so a hideLoadingView call on the presenter itself does nothing; the indicator is hidden
   * by view.hideLoadingView() inside each request chain.
   */
  @Override
  public void hideLoadingView() {}
}
