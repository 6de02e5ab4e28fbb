/*
 * Hosts the passenger home screen in a drawer layout: onCreate places the menu, home-controls and
 * map fragments, and showSnackbar swaps a business-specific fragment into fl_home_car_container.
 * Each resume looks up any unfinished order once a location is known and offers a dialog leading
 * to the matching order screen. It also checks whether location is closed, to prompt for settings,
 * and starts the socket service if it is not running. HeadBackEvent messages open the drawer,
 * finish the activity or switch the business fragment, and Back goes to the BookingState. A new
 * dialog of each kind dismisses the previous one.
 */
package anda.travel.passenger.module.home;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.booking.BookingState;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.ErrorEvent;
import anda.travel.passenger.event.HeadBackEvent;
import anda.travel.passenger.event.NotifyEvent;
import anda.travel.passenger.jpush.PushHelper;
import anda.travel.passenger.module.bustransport.home.BusTransportFragment;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.home.controls.HomeControlsFragment;
import anda.travel.passenger.module.home.menu.MenuFragment;
import anda.travel.passenger.module.home.special.SpecialHomeFragment;
import anda.travel.passenger.module.home.taxi.TaxiFragment;
import anda.travel.passenger.module.intercity.orderdetail.InterCityOrderActivity;
import anda.travel.passenger.module.map.MapFragment;
import anda.travel.passenger.module.map.MapStatus;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.util.GpsUtils;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog3;
import anda.travel.utils.AppSettings;
import anda.travel.utils.Logger;
import anda.travel.utils.PermissionUtils;
import anda.travel.utils.RxSchedulers;
import anda.travel.view.dialog.BaseDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;

import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * 功能：乘客主页控制
 */
public class MainActivity extends PassengerBaseActivity {

    /**
     * Opened from the start edge when a HeadBackEvent with code 1 arrives.
     */
    @BindView(R.id.dl_main)
    DrawerLayout mDlMain;

    /**
     * Fragment fields are set either when created in onCreate or showSnackbar, or through
     * onAttachFragment when the system reattaches saved fragments.
     */
    private BusTransportFragment busTransportFragment;
    private MenuFragment menuFragment;
    private MapFragment mapFragment;
    private HomeControlsFragment homeControlsFragment;
    private TaxiFragment taxiFragment;
    private SpecialHomeFragment specialHomeFragment;
    /**
     * Each dialog field holds the latest dialog of its kind; every show method dismisses the old
     * one before replacing it, so two dialogs of the same kind never stack.
     */
    private BaseDialog tripDialog;
    private BaseDialog locationDialog;
    private BaseDialog orderDialog;

    @Inject
    AppSettings utils;
    @Inject
    OrderRepository driverRepository;
    @Inject
    PassengerRepository passengerRepository;

    @Inject
    AddressRepositoryImpl locationHelper;
    @Inject
    BusinessEntityManager sessionManager;
    /**
     * Holds the BookingState: page state, order restore, business-state clearing and Back handling
     * all go through this field.
     */
    @Inject
    BookingState orderRepository;
    /**
     * Location-check subscription, created in onResume by registerNetworkReceiver and unsubscribed
     * in onStop.
     */
    private Subscription subscription;

    /**
     * Passing zero for both animations suppresses the transition; the cast requires context to be
     * an Activity, otherwise a ClassCastException is thrown after the activity has already been
     * started.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
        ((Activity) context).overridePendingTransition(0, 0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);

        // During recreation super.onCreate reattaches saved fragments and onAttachFragment stores
        // them, so these null checks stop a second copy being added to the same container.
        if (menuFragment == null) {
            menuFragment = MenuFragment.newInstance();
            addFragment(R.id.fl_menu_container, menuFragment);
        }
        if (homeControlsFragment == null) {
            homeControlsFragment = HomeControlsFragment.newInstance();
            addFragment(R.id.fl_controls_container, homeControlsFragment);
        }
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance(MapStatus.HOME, MapFragment.VIEW_TYPE_PASSENGER);
            replaceFragment(R.id.fl_map_container, mapFragment);
        }

        // Started once here; onResume calls startIfNotRunning on every resume.
        SocketService.launchService(this);

        // 适配 5.0以下 版本 状态栏 和 首页顶部布局
        if (Build.VERSION.SDK_INT < 21) {
            mDlMain.setFitsSystemWindows(false);
            mDlMain.setClipToPadding(false);
        }
        // The push alias is set only when a non-empty uuid is stored.
        if (!TextUtils.isEmpty(RetrofitRequestTool.getUuid(utils))) {
            PushHelper.setAliasAndTags(this, RetrofitRequestTool.getUuid(utils));
        }

        initSnackbar();
        // dataManager is inherited from the base activity; the upload check runs once per
        // onCreate.
        dataManager.checkUploadStatus();
    }

    /**
     * Prompts only when GpsUtils reports GPS off; the positive button opens the system location
     * settings and the negative one just dismisses the dialog.
     */
    private void initSnackbar() {
        if (GpsUtils.isOpen(this)) {
            return;
        }

        new ConfirmDialog(this, null, "打开GPS、WLAN和移动网络提升定位精准度，现在开启？", "暂不开启", "去设置")
                .setOutsideCancelable(true)
                .setNegativeListener(MainActivity::dismissDialog)
                .setPositiveListener(this::retryPermissionRequest)
                .show();
    }

    private static void dismissDialog(BaseDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Dismisses the prompt first, then opens the system location source settings with request code
     * 0.
     */
    private void retryPermissionRequest(BaseDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 0);
    }

    /**
     * Cancels the location check started in onResume, so its callback cannot show a dialog while
     * the activity is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * The order lookup runs only when a location is known, while the location check and the socket
     * start run on every resume. A non-empty token posts ErrorEvent(1) on the default event bus.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (locationHelper.hasLocation()) {
            showSnackbarDelayed();
        }
        registerNetworkReceiver();

        SocketService.startIfNotRunning(this);

        if (!TextUtils.isEmpty(RetrofitRequestTool.getToken(utils))) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ErrorEvent(1));
        }
    }

    /**
     * While the booking page state is CONFIRM or WAITING, no lookup runs and any open trip dialog
     * is dismissed. Otherwise the home order is fetched and passed to handleOrderStatus, and
     * errors are only logged.
     */
    private void showSnackbarDelayed() {
        boolean confirming = orderRepository.getPageState() == PageState.CONFIRM
                || orderRepository.getPageState() == PageState.WAITING;

        // 等待司机接单时 不做 未处理订单状态 及 已预约订单 拉起判定
        if (confirming) {
            if (tripDialog != null) {
                tripDialog.dismiss();
            }
            return;
        }
        driverRepository.getHomeOrder()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleOrderStatus, MainActivity::logOrderStatusError);
    }

    /**
     * A null result or status 9 only dismisses tripDialog. Statuses 1, 2 and 3 replace tripDialog,
     * status 4 replaces orderDialog, and any other status, such as 5, leaves all dialogs as they
     * are.
     */
    private void handleOrderStatus(HomeOrderEntity dataBean) {
        if (dataBean == null || dataBean.getStatus() == 9) {
            if (tripDialog != null) {
                tripDialog.dismiss();
            }
            return;
        }

        switch (dataBean.getStatus()) {
            // 等待中
            case 1:
                showWaitingOrderDialog(dataBean.getOrderUuid(), dataBean.getEntBusiUuid());
                break;
            // 行程中
            case 2:
                showOngoingOrderDialog(dataBean.getOrderUuid(), dataBean.getEntBusiUuid());
                break;
            // 待支付
            case 3:
                showPayingOrderDialog(dataBean.getOrderUuid(), dataBean.getEntBusiUuid());
                break;
            // 司机到达
            case 4:
                showComingOrderDialog(dataBean.getOrderUuid(), dataBean.getEntBusiUuid());
                break;
            default:
                break;
        }

    }

    private static void logOrderStatusError(Throwable e) {
        Logger.e("dev-->", "MainActivity#requestOrderStatus(): " + e);
    }


    /**
     * Uses orderDialog rather than tripDialog, so it can be shown alongside a trip dialog.
     * Auto-dismiss is off, so each button listener closes the dialog itself.
     */
    private void showComingOrderDialog(String orderUuid, String entBusiUuid) {
        if (orderDialog != null) {
            orderDialog.dismiss();
        }

        orderDialog = new ConfirmDialog(this, getString(R.string.dialog_content_comming_order),
                getString(R.string.dialog_title_comming_order), "我知道了", getString(R.string.enter_trip))
                .setNegativeListener(BaseDialog::close)
                .setPositiveListener(dd -> onComingOrderConfirmed(orderUuid, entBusiUuid, dd));

        orderDialog.setAutoDismiss(false);
        orderDialog.show();
    }


    /**
     * Always passes the 0002-suffixed business id to showSnackbar, whatever the order's business
     * id, and then opens the order screen before closing the dialog.
     */
    private void onComingOrderConfirmed(String orderUuid, String entBusiUuid, BaseDialog dialog) {

        showSnackbar("ENTBUSINESS100000000000000000002");
        openOrderDetail(orderUuid, entBusiUuid);


        dialog.close();
    }


    /**
     * Auto-dismiss is off, so the confirm listener must close the dialog itself.
     */
    public void showWaitingOrderDialog(String orderUuid, String entBusiUuid) {
        if (tripDialog != null) {
            tripDialog.dismiss();
        }


        tripDialog = new ConfirmDialog3(this, null,
                getString(R.string.dialog_title_has_waiting_order),
                getString(R.string.enter_trip))
                .setConfirmListener(d -> onWaitingOrderConfirmed(entBusiUuid, orderUuid, d));

        tripDialog.setAutoDismiss(false);
        tripDialog.show();
    }


    /**
     * The business uuid comes first, then the order uuid. A null or 0007-suffixed uuid opens
     * InterCityOrderActivity; every other value switches the home fragment and restores the order
     * into the booking state. Example: a 0004-suffixed uuid passes the 0002-suffixed id to
     * showSnackbar, which takes its default branch and shows SpecialHomeFragment, not
     * BusTransportFragment.
     */
    private void onWaitingOrderConfirmed(String entbusinessUuid, String orderUuid, BaseDialog dialog) {
        dialog.close();
        if (entbusinessUuid == null) {
            InterCityOrderActivity.start(this, "ENTBUSINESS100000000000000000007", orderUuid);
            return;
        }
        switch (entbusinessUuid) {
            case "ENTBUSINESS100000000000000000002":
                showSnackbar("ENTBUSINESS100000000000000000002");
                orderRepository.restoreOrder(orderUuid);
                break;

            case "ENTBUSINESS100000000000000000003":
                showSnackbar("ENTBUSINESS100000000000000000002");
                orderRepository.restoreOrder(orderUuid);
                break;

            case "ENTBUSINESS100000000000000000007":
                InterCityOrderActivity.start(this, "ENTBUSINESS100000000000000000007", orderUuid);
                break;

            case "ENTBUSINESS100000000000000000001":
                showSnackbar("ENTBUSINESS100000000000000000001");
                orderRepository.restoreOrder(orderUuid);
                break;

            case "ENTBUSINESS100000000000000000004":
                showSnackbar("ENTBUSINESS100000000000000000002");
                orderRepository.restoreOrder(orderUuid);
                break;

            default:
                showSnackbar("ENTBUSINESS100000000000000000002");
                orderRepository.restoreOrder(orderUuid);

                break;
        }
    }


    private void showOngoingOrderDialog(String orderUuid, String entBusiUuid) {
        if (tripDialog != null) {
            tripDialog.dismiss();
        }

        tripDialog = new ConfirmDialog3(this, null,
                getString(R.string.dialog_title_has_ongoing_order),
                getString(R.string.continue_trip))
                .setConfirmListener(d -> onOngoingOrderConfirmed(orderUuid, entBusiUuid, d));

        tripDialog.setAutoDismiss(false);
        tripDialog.show();
    }

    private void onOngoingOrderConfirmed(String orderUuid, String entBusiUuid, BaseDialog dialog) {
        dialog.close();
        openOrderDetail(orderUuid, entBusiUuid);
    }

    /**
     * A null business id is handled like the 0007-suffixed id and opens InterCityOrderActivity
     * with that id; any other id, including an unknown one, goes to OrderDetailActivity.
     */
    private void openOrderDetail(String orderId, String busiUuid) {
        if ("ENTBUSINESS100000000000000000007".equals(busiUuid)
                || busiUuid == null) {
            InterCityOrderActivity.start(this, "ENTBUSINESS100000000000000000007", orderId);
        } else {
            OrderDetailActivity.start(this, busiUuid, orderId);
        }
    }


    /**
     * Unlike the other trip dialogs, auto-dismiss is not set here. The positive button opens the
     * order screen and then closes the dialog, and the negative one only closes it.
     */
    public void showPayingOrderDialog(String orderUuid, String entBusiUuid) {
        if (tripDialog != null) {
            tripDialog.dismiss();
        }

        tripDialog = new ConfirmDialog(this, "订单未支付",
                getString(R.string.dialog_title_has_paying_order),
                getString(R.string.continue_know), getString(R.string.continue_pay))
                .setPositiveListener(d -> onPayingOrderConfirmed(orderUuid, entBusiUuid, d))
                .setNegativeListener(BaseDialog::close);
        tripDialog.show();
    }

    private void onPayingOrderConfirmed(String orderUuid, String entBusiUuid, BaseDialog dialog) {
        openOrderDetail(orderUuid, entBusiUuid);
        dialog.close();
    }

    private void openOrderDetailByType(String orderId, String busiUuid) {
        if ("ENTBUSINESS100000000000000000007".equals(busiUuid)) {
            InterCityOrderActivity.start(this, busiUuid, orderId);
        } else {
            OrderDetailActivity.start(this, busiUuid, orderId);
        }
    }

    /**
     * The message is built by inserting the app name twice into location_close_content.
     * Auto-dismiss is on here, and both listeners also call close.
     */
    private void showLocationDialog() {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }

        String name = getString(R.string.app_name);
        String content = getString(R.string.location_close_content, name, name);

        locationDialog = new ConfirmDialog(this,
                getString(R.string.location_close),
                content,
                getString(R.string.location_close_ignore),
                getString(R.string.location_close_enable))
                .setNegativeListener(this::cancelPermissionDialog)
                .setPositiveListener(this::openSettingsFromDialog);

        locationDialog.setAutoDismiss(true);
        locationDialog.show();
    }

    /**
     * The package: URI selects this app, so the system opens its application-details settings page
     * in a new task.
     */
    private void openSettingsFromDialog(BaseDialog dialog) {
        dialog.close();
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Declining closes the dialog, stores a camera centre of (0, 0) and posts NotifyEvent 104 with
     * the MY_LOCATION type.
     */
    private void cancelPermissionDialog(BaseDialog dialog) {
        dialog.close();
        locationHelper.saveCameraCenter(new LatLng(0, 0));
        org.greenrobot.eventbus.EventBus.getDefault().post(new NotifyEvent(104, LocationVO.LocationVOType.MY_LOCATION));
    }

    /**
     * Emits a single item, maps it to the result of PermissionUtils.isLocationClosed and hands
     * that result to onLocationStateChanged; errors are dropped.
     */
    private void registerNetworkReceiver() {
        subscription = Observable.just("")
                .compose(RxSchedulers.applySchedulers())
                .map(s -> PermissionUtils.isLocationClosed(this))
                .subscribe(this::onLocationStateChanged, MainActivity::ignoreError);
    }

    private static void ignoreError(Throwable throwable) {
        // ignore error
    }

    /**
     * Receives the isLocationClosed result. True shows the location dialog unless a trip dialog is
     * on screen, so an order prompt takes precedence; false dismisses any location dialog.
     */
    private void onLocationStateChanged(Boolean enabled) {
        if (enabled) {
            if (tripDialog == null || !tripDialog.isShowing()) {
                showLocationDialog();
            }
        } else if (locationDialog != null) {
            locationDialog.dismiss();
        }
    }

    /**
     * 透传事件调用
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HeadBackEvent event) {
        // Code 1 opens the drawer and 7 finishes the activity. Code 2 clears the business state
        // and, when data is present, switches the home fragment to that entity's business; the
        // cast throws if data is not a BusinessEntity. Other codes are ignored.
        switch (event.code) {
            case 1:
                mDlMain.openDrawer(Gravity.START);
                break;
            case 7:
                finish();
                break;
            case 2:
                orderRepository.clearBusinessState();
                BusinessEntity data = (BusinessEntity) event.data;
                if (data != null) {
                    showSnackbar(data.getEntBusiUuid());
                }

                break;
        }
    }


    /**
     * cs must not be null, since switching on a null String throws. Only the 0004-suffixed id
     * shows BusTransportFragment and posts HeadBackEvent(12, false); every other id shows
     * SpecialHomeFragment and posts HeadBackEvent(12, true). Each fragment is created once and
     * reused on later switches.
     */
    public void showSnackbar(String cs) {
        switch (cs) {
            case "ENTBUSINESS100000000000000000004":


                if (this.busTransportFragment == null) {
                    this.busTransportFragment = BusTransportFragment.newInstance();
                }

                org.greenrobot.eventbus.EventBus.getDefault().post(new HeadBackEvent(12, false));


                replaceFragment(R.id.fl_home_car_container, busTransportFragment);

                break;
            default:

                if (this.specialHomeFragment == null) {
                    this.specialHomeFragment = SpecialHomeFragment.newInstance();
                }

                org.greenrobot.eventbus.EventBus.getDefault().post(new HeadBackEvent(12, true));


                replaceFragment(R.id.fl_home_car_container, specialHomeFragment);


                break;
        }
    }


    /**
     * Returns false; this activity starts the socket service itself in onCreate and onResume.
     */
    @Override
    protected boolean shouldStartSocket() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does not call super, so Back never finishes the activity by default; BookingState decides
     * what happens.
     */
    @Override
    public void onBackPressed() {
        orderRepository.handleBack();
    }

    /**
     * Keeps the fragment fields pointing at any instance the system attaches, so onCreate and
     * showSnackbar reuse it instead of creating a duplicate.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MenuFragment) {
            menuFragment = (MenuFragment) fragment;
        }
        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
        }
        if (fragment instanceof HomeControlsFragment) {
            this.homeControlsFragment = (HomeControlsFragment) fragment;
        }
        if (fragment instanceof SpecialHomeFragment) {
            this.specialHomeFragment = (SpecialHomeFragment) fragment;
        }
        if (fragment instanceof BusTransportFragment) {
            this.busTransportFragment = (BusTransportFragment) fragment;
        }


    }
}
