/*
 * Drives the taxi home screen through its home, confirm and waiting pages, reading and writing the
 * shared BookingState, the address, location, passenger, order and feedback repositories, and the
 * view. hideLoadingView is the entry point: it renders the stored page, loads what that page needs
 * and registers the presenter on the default EventBus, which onCancel2 later unregisters. Map,
 * socket and UI events reach the @Subscribe handlers, which change the page or restart the waiting
 * countdown. callTaxi creates the order whose uuid resetOrder later cancels. Two subscription
 * fields keep the countdown and the car poll from running twice.
 */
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

    /**
     * Filled by field injection after the constructor runs, so it is still null inside the
     * constructor; hideLoadingView reads the cached open-city list from it.
     */
    @Inject
    AppSettings cacheHelper;

    private LocationRepository locationRepo;

    private AddressRepositoryImpl addressRepo;

    private PassengerRepository passengerRepo;

    private OrderRepository orderRepo;

    private FeedbackRepository userRepo;

    /**
     * Holds the page state and the order inputs this presenter collects (appointment flag, order
     * time, tip, remark, passenger, order uuid); callTaxi and resetOrder read them back from here.
     */
    private BookingState stateStore;

    /**
     * The running waiting countdown; intoWaitingView unsubscribes it before starting another and a
     * successful resetOrder stops it, so at most one ticks at a time.
     */
    private Subscription countdownSubscription;

    /**
     * Car-polling loop started by locate; while it is still subscribed, further locate calls
     * return at once.
     */
    private Subscription carPollSubscription;

    /**
     * Cities where service is open, replaced on the home page from the JSON cached under
     * "openList"; onMapEvent accepts a picked address only when its city matches one of these.
     */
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

    /**
     * Renders the stored page state, then loads data for that page. The loading widget receives
     * the appointment flag directly, and an appointment also shows its booking time.
     */
    @Override
    public void hideLoadingView() {
        // 页面类型
        view.showState(stateStore.getPageState());
        view.showLoading(stateStore.isAppointment());
        if (stateStore.isAppointment()) {
            view.showBookingTime(stateStore.getOrderTime());
        }
        stateStore.setEntBusiUuid("ENTBUSINESS100000000000000000001");
        stateStore.setInHome(stateStore.getPageState() == PageState.HOME);
        // 页面配置
        if (stateStore.getPageState() == PageState.HOME) {
            // A missing cache entry leaves openList as it was, which is empty on first use.
            String strList = cacheHelper.getString("openList");
            if (strList != null) {
                openList = JSON.parseArray(strList, OpenListEntity.class);
            }
            // The cached pickup is tried first; concat subscribes to the current location only
            // after that source completes without a non-null value, and takeFirst stops at the
            // first non-null one. A location used this way is saved as the pickup and broadcast as
            // event 103 before the view and map move to it.
            disposables.add(Observable.concat(addressRepo.getPickupAddress().map(AddressVO::createFrom), locationRepo.getCurrentLocation().map(AddressVO::createFrom).doOnNext(vo -> {
                addressRepo.setPickupAddress(vo.toEntity());
                LocationVO locationVO = new LocationVO(vo.getLatlng(), vo.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
                EventBus.getDefault().post(new NotifyEvent(103, locationVO, false));
            })).takeFirst(vo -> vo != null).compose(RxSchedulers.mainThread()).subscribe(vo -> {
                view.showAddress(vo);
                stateStore.moveMap(vo.getLatlng(), true);
            }, error -> {
                showErrorRes(error, R.string.locate_error, view);
            }));
            // Separately, a non-null cached pickup also becomes the trip start address; when the
            // mapped value is null nothing is stored or shown.
            disposables.add(addressRepo.getPickupAddress().map(AddressVO::createFrom).compose(RxSchedulers.mainThread()).subscribe(vo -> {
                if (vo != null) {
                    view.showAddress(vo);
                    stateStore.setStartAddress(vo);
                    stateStore.moveMap(vo.getLatlng(), true);
                }
            }, error -> {
                showErrorRes(error, R.string.locate_error, view);
            }));
            // A non-null stored destination becomes the end address and moves the state on to the
            // confirm page.
            disposables.add(addressRepo.getDestinationAddress().map(AddressVO::createFrom).compose(RxSchedulers.mainThread()).subscribe(vo -> {
                if (vo != null) {
                    stateStore.setEndAddress(vo);
                    stateStore.enterConfirm();
                }
            }, error -> {
                showErrorRes(error, R.string.locate_error, view);
            }));
        } else if (stateStore.getPageState() == PageState.WAITING) {
            // intoWaitingView replaces any running countdown, so the second call in the WAITING
            // block below restarts it instead of adding another.
            intoWaitingView();
        }
        if (stateStore.getPageState() == PageState.CONFIRM) {
            disposables.add(passengerRepo.getCurrentPassenger()
                    .map(PassengerVO::createFrom)
                    .compose(RxSchedulers.mainThread())
                    .subscribe(vo -> {
                        view.showPassenger(vo);
                    }, error -> {
                        showErrorRes(error, R.string.network_error, view);
                    }));
            // The value emitted by getUploadPath is shown as the message text.
            disposables.add(userRepo.getUploadPath()
                    .compose(RxSchedulers.mainThread())
                    .subscribe(orderId -> {
                        view.showMessage(orderId);
                    }, error -> {
                        showErrorRes(error, R.string.network_error, view);
                    })
            );
        }
        if (stateStore.getPageState() == PageState.WAITING) {
            intoWaitingView();
            orderRepo.removeCachedOrder(stateStore.getOrderUuid());
			disposables.add(orderRepo.getOrderDetail("ENTBUSINESS100000000000000000001", stateStore.getOrderUuid())
                    .compose(RxSchedulers.mainThread())
                    .subscribe((OrderEntity) -> {
                        // 当前服务状态
                        if (!StringUtils.isEmpty(OrderEntity.getSubStatus())) {
                            // A non-empty sub-status is treated as an order already in service and
                            // moves the state to the trip.
                            stateStore.enterTrip();
                        }
                    }, error -> {
                        Logger.e("dev-->", "HomeUIManager#intoWaitingView(): " + error);
                    })
            );
        }
        // Registered last and unregistered in onCancel2; EventBus throws if the same object is
        // registered twice, so calling hideLoadingView again without onCancel2 in between fails
        // here.
        EventBus.getDefault().register(this);
    }

    /**
     * Counts waiting seconds up towards a 300-second limit measured from the stored start time; a
     * start time of 0 means no wait is running. With the 10-second margin, 290 or more elapsed
     * seconds hide the waiting view at once; 100 elapsed seconds give 200 ticks showing 100 to
     * 299, and completion then hides it.
     */
    private void intoWaitingView() {
        if (stateStore.getWaitStartTime() == 0) {
            return;
        }
        int sec = (int) ((System.currentTimeMillis() - stateStore.getWaitStartTime()) / 1000);
        if (sec + 10 >= 300) {
            view.hideWaiting();
        } else {
            if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                countdownSubscription.unsubscribe();
            }
            // interval has no initial delay, so the first value shows immediately; take limits the
            // ticks so the display stops at 299.
            countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.mainThread())
                    .take(300 - sec)
                    .subscribe(i -> {
                        view.showWaitingTime((int) i.longValue() + sec);
                    }, error -> {
                        showErrorRes(error, R.string.network_error, view);
                    }, () -> {
                        view.hideWaiting();
                    });
            disposables.add(countdownSubscription);
        }
    }

    /**
     * Undoes the registration made at the end of hideLoadingView, after the base cleanup.
     */
    @Override
    public void onCancel2() {
        super.onCancel2();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Recentres on the device: the current location becomes myLocation and the map moves there; no
     * order request is made.
     */
    @Override
    public void cancelOrder() {
        disposables.add(locationRepo.getCurrentLocation()
                .compose(RxSchedulers.mainThread())
                .map(AddressVO::createFrom)
                .subscribe(vo -> {
                    LocationVO locationVO = new LocationVO(vo.getLatlng(), vo.getAddress(), LocationVO.LocationVOType.MY_LOCATION);
                    stateStore.setMyLocation(locationVO, false);
                    stateStore.moveMap(vo.getLatlng(), true);
                }, error -> {
                    showErrorRes(error, R.string.locate_error, view);
                })
        );
    }

    /**
     * Posts event 102 with a number pair chosen by page state: WAITING gets its own pair, while
     * CONFIRM and every other state get the same other pair.
     */
    @Override
    public void confirmOrder() {
        if (stateStore.getPageState() == PageState.CONFIRM) {
            EventBus.getDefault().post(new NotifyEvent(102, 48, 218));
        } else if (stateStore.getPageState() == PageState.WAITING) {
            EventBus.getDefault().post(new NotifyEvent(102, 85, 50));
        } else {
            EventBus.getDefault().post(new NotifyEvent(102, 48, 218));
        }
    }

    /**
     * Switches to an immediate ride; the loading widget follows the appointment flag as in
     * hideLoadingView.
     */
    @Override
    public void startWaiting() {
        stateStore.setAppointment(false);
        view.showLoading(false);
    }

    /**
     * Marks an appointment and redisplays the stored order time, which callTaxi later sends.
     */
    @Override
    public void stopWaiting() {
        stateStore.setAppointment(true);
        view.showLoading(true);
        view.showBookingTime(stateStore.getOrderTime());
    }

    @Override
    public void onBookingTimeChanged(long time) {
        stateStore.setOrderTime(time);
        view.showBookingTime(time);
    }

    /**
     * Stored as the tip that callTaxi sends and resetView sets back to 0.
     */
    @Override
    public void onWaitingTimeChanged(int waitingTime) {
        stateStore.setTip(waitingTime);
    }

    /**
     * Stored as the order remark sent by callTaxi.
     */
    @Override
    public void onMessageReceived(String message) {
        stateStore.setRemark(message);
    }

    @Override
    public void setPassenger(PassengerVO passengerVO) {
        stateStore.setPassenger(passengerVO);
    }

    /**
     * Zips the stored pickup and destination into one pair, builds the order parameters from them
     * and the booking state, and creates the order. The loading view covers the whole request and
     * is hidden after success or error; the returned uuid is what resetOrder and the waiting-page
     * detail lookup use.
     */
    @Override
    public void callTaxi() {
        disposables.add(Observable.zip(addressRepo.getPickupAddress(), addressRepo.getDestinationAddress(),
                (AddressEntity, AddressEntity2) -> new AddressEntity[]{AddressEntity, AddressEntity2})
                .compose(RxSchedulers.mainThread())
                .flatMap(addressEntityArray -> {
                    AddressEntity pickup = addressEntityArray[0];
                    AddressEntity dest = addressEntityArray[1];
                    // For an appointment the stored order time goes into this slot, for an
                    // immediate ride 0.
                    long fee = stateStore.isAppointment() ? stateStore.getOrderTime() : 0;
                    // Passenger name and mobile are null when no passenger was set; each area code
                    // comes from its own address.
                    SaveOrderParam saveOrderParam = SaveOrderParam.createFrom(
                            pickup, dest, stateStore.isAppointment(), fee,
                            stateStore.getTip(),
                            stateStore.getRemark(),
                            stateStore.getPassenger() == null ? null : stateStore.getPassenger().getName(),
                            stateStore.getPassenger() == null ? null : stateStore.getPassenger().getMobile(),
                            "", 0.0, 0.0, 0L,
                            pickup.getAdCode(), dest.getAdCode(), 0, "",
                            "", "", 2,
                            1);
                    return orderRepo.createOrder(saveOrderParam)
                            .compose(RxSchedulers.mainThread());
                }).doOnSubscribe(() -> {
                    view.showLoadingView2(true);
                }).doAfterTerminate(() -> {
                    view.hideLoadingView();
                }).subscribe(order -> {
                    stateStore.setOrderUuid(order.getUuid());
                }, error -> {
                    showErrorRes(error, R.string.network_error, view);
                }));
    }

    /**
     * Cancels the stored order with code 10100. Only on success are the countdown stopped and the
     * state returned home, so a failed cancel leaves the waiting page and its countdown running.
     */
    @Override
    public void resetOrder() {
        disposables.add(orderRepo.cancelOrder(stateStore.getOrderUuid(), null, 10100)
                .compose(RxSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    view.showLoadingView2(true);
                }).doAfterTerminate(() -> {
                    view.hideLoadingView();
                }).subscribe(s -> {
                    if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                        countdownSubscription.unsubscribe();
                    }
                    stateStore.returnHome();
                }, error -> {
                    showErrorRes(error, R.string.network_error, view);
                }));
    }

    /**
     * Resubmits through callTaxi, which creates a new order from the current addresses.
     */
    @Override
    public void refreshAddress() {
        callTaxi();
    }

    /**
     * Polls nearby cars every 15 seconds, the first poll at once, and posts each list as event
     * 114. The coordinates are fixed by the call that started the loop; while it runs later calls
     * are ignored, so new coordinates apply only after the loop is unsubscribed.
     */
    @Override
    public void locate(double latitude, double longitude) {
        if (carPollSubscription != null && !carPollSubscription.isUnsubscribed()) {
            return;
        }
        carPollSubscription = Observable.interval(0, 15, TimeUnit.SECONDS)
                .compose(RxSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Each tick starts its own request; a failure is only logged and the next tick
                    // tries again.
                    addressRepo.getCars("ENTBUSINESS100000000000000000001", latitude, longitude)
                            .flatMapIterable(carVOS -> carVOS)
                            .map(CarVO::createFrom)
							.toList()
                            .compose(RxSchedulers.mainThread())
                            .subscribe(carVOS -> {
                                KLog.e(JSON.toJSONString(carVOS));
                                EventBus.getDefault().post(new NotifyEvent(114, carVOS));
                            }, (Action1<Throwable>) KLog::e);
                });
        disposables.add(carPollSubscription);
    }

    /**
     * An order counts as valid exactly when a passenger is logged in.
     */
    @Override
    public boolean isOrderValid() {
        return passengerRepo.isLoggedIn();
    }

    /**
     * Event 1001 carries a map LatLng in data, which is reverse-geocoded only while the home page
     * is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(NotifyEvent notifyEvent) {
        if (notifyEvent.code == 1001) {
            if (stateStore.getPageState() == PageState.HOME) {
                disposables.add(locationRepo.getAddress((LatLng) notifyEvent.data)
                        .filter(address -> {
                            // City names are compared with equals, so they must match exactly; an
                            // empty openList matches nothing.
                            for (int i = 0; i < openList.size(); i++) {
                                if (address.getCity().equals(openList.get(i).getCityName())) {
                                    return true;
                                }
                            }
                            return null;
                        })
                        .doOnNext(address -> {
                            // A matching address is saved as the pickup, shown, and announced with
                            // event 200.
                            addressRepo.setPickupAddress(address);
                        }).map(AddressVO::createFrom)
                        .compose(RxSchedulers.mainThread())
                        .subscribe(addressVO -> {
                            view.showAddress(addressVO);
                            EventBus.getDefault().post(new NotifyEvent(200));
                        }, error -> {
                            // On any error the shown address and the saved pickup are both cleared
                            // and event 201 is posted.
                            view.showAddress(null);
                            addressRepo.setPickupAddress(null);
                            EventBus.getDefault().post(new NotifyEvent(201));
                        }));
            }
        }
    }

    /**
     * Event 101 moves a waiting order into the trip; on any other page it is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(ErrorEvent errorEvent) {
        if (errorEvent.code == 101) {
            if (stateStore.getPageState() == PageState.WAITING) {
                stateStore.enterTrip();
            } else {
                Logger.e("dev-->", "TaxiHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
            }
        }
    }

    /**
     * Codes 3 and 5 clear the confirm inputs before showing home or waiting, while 4 shows confirm
     * without clearing them; 10 restarts the countdown; 100 clears business state and needs data
     * to be a String. Other codes do nothing.
     */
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
                stateStore.clearBusinessState();
                view.openOrderDetail((String) headBackEvent.data);
                break;
        }
    }

    /**
     * Clears the confirm view, shown passenger and message, the stored upload path and current
     * passenger, and the tip; remark, appointment flag and order time keep their values.
     */
    private void resetView() {
        view.resetConfirm();
        view.showPassenger(null);
        view.showMessage(null);
        userRepo.setUploadPath(null);
        passengerRepo.setCurrentPassenger((PassengerEntity) null);
        stateStore.setTip(0);
    }
}
