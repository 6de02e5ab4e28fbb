package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.params.SaveOrderParam;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.tag.FeedbackRepository;
import anda.travel.passenger.event.ErrorEvent;
import anda.travel.passenger.event.HeadBackEvent;
import anda.travel.passenger.event.NotifyEvent;
import anda.travel.passenger.module.home.PageState;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.util.StringUtils;
import anda.travel.utils.AppSettings;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class TaxiHomePresenter extends BasePresenter implements TaxiContract.Presenter {

    private TaxiContract.View2 view;

    @Inject
    AppSettings cacheHelper;

    private LocationRepository locationRepo;

    private AddressRepositoryImpl addressRepo;

    private PassengerRepository passengerRepo;

    private OrderRepository orderRepo;

    private FeedbackRepository userRepo;

    private BookingState stateStore;

    private Subscription countdownSubscription;

    private Subscription carPollSubscription;

    private List<OpenListEntity> openList = new ArrayList<>();

    @Inject
    public TaxiHomePresenter(TaxiContract.View2 view,
                             LocationRepository locationRepo,
                             AddressRepositoryImpl addressRepo,
                             PassengerRepository passengerRepo,
                             OrderRepository orderRepo,
                             FeedbackRepository userRepo,
                             BookingState stateStore) {
        this.view = view;
        this.locationRepo = locationRepo;
        this.addressRepo = addressRepo;
        this.passengerRepo = passengerRepo;
        this.orderRepo = orderRepo;
        this.userRepo = userRepo;
        this.stateStore = stateStore;
    }

    @Override
    public void hideLoadingView() {
        // 页面类型
        view.showState(stateStore.getPageState());
        view.showLoading(stateStore.isFeeShown());
        if (stateStore.isFeeShown()) {
            view.showFee(stateStore.getFee());
        }
        stateStore.setBusinessCode("ENTBUSINESS100000000000000000001");
        stateStore.setHomeVisible(stateStore.getPageState() == PageState.HOME);
        // 页面配置
        if (stateStore.getPageState() == PageState.HOME) {
            String strList = cacheHelper.getString("openList");
            if (strList != null) {
                openList = JSON.parseArray(strList, OpenListEntity.class);
            }
            disposables.a(Observable.b(addressRepo.getPickupAddress().r(AddressVO::createFrom), locationRepo.getCurrentLocation().r(AddressVO::createFrom).c(vo -> {
                addressRepo.setPickupAddress(vo.toEntity());
                LocationVO locationVO = new LocationVO(vo.getLatlng(), vo.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
                EventBus.a().d(new NotifyEvent(103, locationVO, false));
            })).C(vo -> vo != null).a(RxSchedulers.mainThread()).b(vo -> {
                view.showAddress(vo);
                stateStore.moveCamera(vo.getLatlng(), true);
            }, error -> {
                showErrorRes(error, R.string.locate_error, view);
            }));
            disposables.a(addressRepo.getPickupAddress().r(AddressVO::createFrom).a(RxSchedulers.mainThread()).b(vo -> {
                if (vo != null) {
                    view.showAddress(vo);
                    stateStore.setAddress(vo);
                    stateStore.moveCamera(vo.getLatlng(), true);
                }
            }, error -> {
                showErrorRes(error, R.string.locate_error, view);
            }));
            disposables.a(addressRepo.getDestinationAddress().r(AddressVO::createFrom).a(RxSchedulers.mainThread()).b(vo -> {
                if (vo != null) {
                    stateStore.setDestination(vo);
                    stateStore.refreshState();
                }
            }, error -> {
                showErrorRes(error, R.string.locate_error, view);
            }));
        } else if (stateStore.getPageState() == PageState.WAITING) {
            intoWaitingView();
        }
        if (stateStore.getPageState() == PageState.CONFIRM) {
            disposables.a(passengerRepo.getCurrentPassenger()
                    .r(PassengerVO::createFrom)
                    .a(RxSchedulers.mainThread())
                    .g(vo -> {
                        view.showPassenger(vo);
                    }));
            disposables.a(userRepo.getUploadPath()
                    .a(RxSchedulers.mainThread())
                    .g(orderId -> {
                        view.showMessage(orderId);
                    })
            );
        }
        if (stateStore.getPageState() == PageState.WAITING) {
            intoWaitingView();
            orderRepo.saveOrderId(stateStore.getOrderUuid());
			disposables.a(orderRepo.getOrderDetail("ENTBUSINESS100000000000000000001", stateStore.getOrderUuid())
                    .a(RxSchedulers.mainThread())
                    .b((OrderEntity) -> {
                        // 当前服务状态
                        if (!StringUtils.isEmpty(OrderEntity.getSubStatus())) {
                            stateStore.onOrderGrabbed();
                        }
                    }, error -> {
                        Logger.e("dev-->", "HomeUIManager#intoWaitingView(): " + error);
                    })
            );
        }
        EventBus.a().a(this);
    }

    private void intoWaitingView() {
        if (stateStore.getWaitingStartTime() == 0) {
            return;
        }
        int sec = (int) ((System.currentTimeMillis() - stateStore.getWaitingStartTime()) / 1000);
        if (sec + 10 >= 300) {
            view.hideWaiting();
        } else {
            countdownSubscription = Observable.a(0, 1, TimeUnit.SECONDS)
                    .a(RxSchedulers.mainThread())
                    .j(300 - sec)
                    .b(i -> {
                        view.showWaitingTime((int) i.longValue() + sec);
                    }, error -> {
                        showErrorRes(error, R.string.network_error, view);
                    }, () -> {
                        view.hideWaiting();
                    });
            disposables.a(countdownSubscription);
        }
    }

    @Override
    public void onCancel2() {
        super.onCancel2();
        EventBus.a().c(this);
    }

    @Override
    public void cancelOrder() {
        disposables.a(locationRepo.getCurrentLocation()
                .a(RxSchedulers.mainThread())
                .r(AddressVO::createFrom)
                .b(vo -> {
                    LocationVO locationVO = new LocationVO(vo.getLatlng(), vo.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
                    stateStore.setLocation(locationVO, false);
                    stateStore.moveCamera(vo.getLatlng(), true);
                }, error -> {
                    showErrorRes(error, R.string.locate_error, view);
                })
        );
    }

    @Override
    public void confirmOrder() {
        if (stateStore.getPageState() == PageState.CONFIRM) {
            EventBus.a().d(new NotifyEvent(102, 48, 218));
        } else if (stateStore.getPageState() == PageState.WAITING) {
            EventBus.a().d(new NotifyEvent(102, 85, 50));
        } else {
            EventBus.a().d(new NotifyEvent(102, 48, 218));
        }
    }

    @Override
    public void startWaiting() {
        stateStore.setLoading(false);
        view.showLoading(false);
    }

    @Override
    public void stopWaiting() {
        stateStore.setLoading(true);
        view.showLoading(true);
        view.showFee(stateStore.getFee());
    }

    @Override
    public void onFeeChanged(long fee) {
        stateStore.setFee(fee);
        view.showFee(fee);
    }

    @Override
    public void onWaitingTimeChanged(int waitingTime) {
        stateStore.setWaitingTime(waitingTime);
    }

    @Override
    public void onMessageReceived(String message) {
        stateStore.setOrderId(message);
    }

    @Override
    public void setPassenger(PassengerVO passengerVO) {
        stateStore.setPassenger(passengerVO);
    }

    @Override
    public void callTaxi() {
        disposables.a(Observable.c(addressRepo.getPickupAddress(), addressRepo.getDestinationAddress(),
                (AddressEntity, AddressEntity2) -> new AddressEntity[]{AddressEntity, AddressEntity2})
                .a(RxSchedulers.mainThread())
                .n(addressEntityArray -> {
                    AddressEntity pickup = addressEntityArray[0];
                    AddressEntity dest = addressEntityArray[1];
                    long fee = stateStore.isFeeShown() ? stateStore.getFee() : 0;
                    SaveOrderParam saveOrderParam = SaveOrderParam.createFrom(
                            pickup, dest, stateStore.isFeeShown(), fee,
                            stateStore.getCarTypeId(),
                            stateStore.getCarId(),
                            stateStore.getContact() == null ? null : stateStore.getContact().getName(),
                            stateStore.getContact() == null ? null : stateStore.getContact().getMobile(),
                            "", 0.0, 0.0, 0L,
                            pickup.getAdCode(), dest.getAdCode(), 0, "",
                            "", "", 2,
                            1);
                    return orderRepo.createOrder(saveOrderParam)
                            .a(RxSchedulers.mainThread());
                }).b(() -> {
                    view.showLoadingView2(true);
                }).f(() -> {
                    view.hideLoadingView();
                }).b(order -> {
                    stateStore.setOrderUuid(order.getUuid());
                }, error -> {
                    showErrorRes(error, R.string.network_error, view);
                }));
    }

    @Override
    public void resetOrder() {
        disposables.a(orderRepo.updateOrderStatus(stateStore.getOrderUuid(), null, 10100)
                .a(RxSchedulers.mainThread())
                .b(() -> {
                    view.showLoadingView2(true);
                }).f(() -> {
                    view.hideLoadingView();
                }).b(s -> {
                    if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                        countdownSubscription.unsubscribe();
                    }
                    stateStore.clearOrderInfo();
                }, error -> {
                    showErrorRes(error, R.string.network_error, view);
                }));
    }

    @Override
    public void refreshAddress() {
        callTaxi();
    }

    @Override
    public void locate(double latitude, double longitude) {
        if (carPollSubscription != null && !carPollSubscription.isUnsubscribed()) {
            return;
        }
        carPollSubscription = Observable.a(0, 15, TimeUnit.SECONDS)
                .a(RxSchedulers.mainThread())
                .g(aLong -> {
                    addressRepo.getCars("ENTBUSINESS100000000000000000001", latitude, longitude)
                            .o(carVOS -> carVOS)
                            .r(CarVO::createFrom)
							.G()
                            .a(RxSchedulers.mainThread())
                            .b(carVOS -> {
                                KLog.e(JSON.toJSONString(carVOS));
                                EventBus.a().d(new NotifyEvent(114, carVOS));
                            }, (Action1<Throwable>) KLog::e);
                });
        disposables.a(carPollSubscription);
    }

    @Override
    public boolean isOrderValid() {
        return passengerRepo.isLoggedIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(NotifyEvent notifyEvent) {
        if (notifyEvent.code == 1001) {
            if (stateStore.getPageState() == PageState.HOME) {
                disposables.a(locationRepo.getAddressFromLatLng((LatLng) notifyEvent.data)
                        .l(address -> {
                            for (int i = 0; i < openList.size(); i++) {
                                if (address.getCity().equals(openList.get(i).getCityName())) {
                                    return true;
                                }
                            }
                            return null;
                        })
                        .c(address -> {
                            addressRepo.setPickupAddress(address);
                        }).r(AddressVO::createFrom)
                        .a(RxSchedulers.mainThread())
                        .b(addressVO -> {
                            view.showAddress(addressVO);
                            EventBus.a().d(new NotifyEvent(200));
                        }, error -> {
                            view.showAddress(null);
                            addressRepo.setPickupAddress(null);
                            EventBus.a().d(new NotifyEvent(201));
                        }));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ErrorEvent errorEvent) {
        if (errorEvent.code == 101) {
            if (stateStore.getPageState() == PageState.WAITING) {
                stateStore.onOrderGrabbed();
            } else {
                Logger.e("dev-->", "TaxiHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HeadBackEvent headBackEvent) {
        switch (headBackEvent.code) {
            case 3:
                resetView();
                view.showState(PageState.HOME);
                break;
            case 4:
                view.showState(PageState.CONFIRM);
                break;
            case 5:
                resetView();
                view.showState(PageState.WAITING);
                break;
            case 8:
                view.showWaitingState();
                break;
            case 10:
                intoWaitingView();
                break;
            case 100:
                stateStore.clearOrder();
                view.openOrderDetail((String) headBackEvent.data);
                break;
        }
    }

    private void resetView() {
        view.resetConfirm();
        view.showPassenger(null);
        view.showMessage(null);
        userRepo.setUploadPath(null);
        passengerRepo.setCurrentPassenger((PassengerEntity) null);
        stateStore.setWaitingTime(0);
    }
}
