/*
 * Runs the launch screen. On create it injects its fields, loads configuration, fetches the
 * open-city list and refreshes business entities. It then either requests location, phone and
 * storage permissions or goes straight on. Whether permissions are granted or denied, startup
 * continues the same way: the socket service is started, and once it reports ready a one-second
 * timer fires, a location request is made, and the activity opens MainActivity or ProtocolActivity
 * depending on the FIRST_INSTALL flag. Rx subscriptions are collected in one CompositeSubscription
 * that onDestroy releases, along with the socket ready listener.
 */
package anda.travel.passenger.module.launch;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.api.AppComponentHolder;
import anda.travel.passenger.config.BusinessEntityManager;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.UserLocationEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.repository.PassengerRepository;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.util.PermissionHelper;
import anda.travel.passenger.util.session.ConfigLoader;
import anda.travel.utils.AppSettings;
import anda.travel.utils.RxSchedulers;
import anda.travel.view.dialog.BaseDialog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads startup data, asks for permissions on first install and then moves on to the next screen.
 */
public class LaunchActivity extends PassengerBaseActivity {

    public static final String FIRST_OPEN_APP = "LaunchActivity#FIRST_OPEN_APP";

    @Inject
    AppSettings userCache;
    @Inject
    PassengerRepository openListRepository;
    @Inject
    BusinessEntityManager presenter;
    @Inject
    LocationRepository locationRepository;

    private PermissionHelper.PermissionRequest mPermissionHelper;

    /**
     * Returns false for this screen. The socket is instead started explicitly through
     * SocketService.startWithListener once the permission step is over.
     */
    @Override
    protected boolean shouldStartSocket() {
        return false;
    }

    @BindView(R.id.launch_bg)
    ImageView mLaunchBg;

    /**
     * Owns the subscriptions this activity creates so that onDestroy can cancel them in one call.
     * Once unsubscribed, any subscription added to it is unsubscribed immediately.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the setting is already in place when the base class's
        // onCreate runs.
        setTintStatusBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        // Injection must happen before initSnackbar and the userCache read below, because both use
        // the injected fields.
        Application.getAppComponent().inject(this);
        ConfigLoader.getInstance().load(AppComponentHolder.getComponent());

        initSnackbar();
        // The FIRST_INSTALL value decides two things: whether permissions are requested here, and
        // later in navigateNext which screen opens. A value of true leads to MainActivity, and
        // false leads to ProtocolActivity.
        final boolean firstInstall = userCache.getBoolean("FIRST_INSTALL");
        if (firstInstall) {
            // Both callbacks continue identically, so a denied permission does not stop startup.
            // The helper is kept in a field because the result callbacks at the end of the class
            // forward to it.
            mPermissionHelper = PermissionHelper.create(new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    setTranslucentStatus(firstInstall);
                }

                @Override
                public void onDenied(String... denied) {
                    setTranslucentStatus(firstInstall);
                }
            });
            mPermissionHelper.request(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.READ_PHONE_STATE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            setTranslucentStatus(firstInstall);
        }
    }

    /**
     * Starts the open-city fetch, whose result saveOpenList stores, and asks the
     * BusinessEntityManager to refresh its entities. Fetch errors are only logged.
     */
    private void initSnackbar() {
        subscriptions.add(openListRepository.getOpenLists()
                .compose(RxSchedulers.<ArrayList<OpenListEntity>>mainThread())
                .subscribe(new Action1<ArrayList<OpenListEntity>>() {
                    @Override
                    public void call(ArrayList<OpenListEntity> openListEntities) {
                        saveOpenList(openListEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        KLog.e(throwable);
                    }
                }));
        presenter.refreshEntities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
        SocketService.clearReadyListener();
    }

    /**
     * Always stores the whole list under openList, even when it is null or empty. In addition, the
     * first entry with isDefault == 1 is stored as LAST_LOCTION_INFO, but only when its latitude
     * and longitude are both non-zero and its adcode is non-null.
     */
    private void saveOpenList(ArrayList<OpenListEntity> o) {
        if (o != null && o.size() > 0) {
            //remember the location of the default city
            for (OpenListEntity open : o) {
                // The loop stops at the first default entry even when its coordinates are
                // unusable, so later default entries are never looked at. For example, default
                // entries at (0.0, 0.0) and then (30.1, 120.2) store no location at all.
                if (open != null && open.getIsDefault() == 1) {
                    if (open.getLat() != 0.0 && open.getLng() != 0.0 && open.getAdcode() != null) {
                        UserLocationEntity userLocation = new UserLocationEntity();
                        userLocation.setAdCode(open.getAdcode());
                        userLocation.setLat(open.getLat());
                        userLocation.setLng(open.getLng());
                        userCache.putString("LAST_LOCTION_INFO", JSON.toJSONString(userLocation));
                    }
                    break;
                }
            }
        }
        userCache.putString("openList", JSON.toJSONString(o));
    }

    /**
     * Starts SocketService and defers navigation until its ready callback fires, carrying
     * firstInstall through so it can choose the next screen.
     */
    private void setTranslucentStatus(final boolean firstInstall) {
        //start the socket service and go on once it is ready
        SocketService.startWithListener(getApplicationContext(), new SocketService.OnReadyListener() {
            @Override
            public void onReady() {
                waitAndNavigate(firstInstall);
            }
        });
    }

    /**
     * Waits one second on the main thread, so the launch screen stays up at least that long after
     * the socket is ready. The timer's subscription is tracked, so destroying the activity first
     * cancels navigation.
     */
    private void waitAndNavigate(final boolean firstInstall) {
        subscriptions.add(Observable
                .timer(1000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.<Long>mainThread())
                .subscribe(new Action1<Long>() {
                               @Override
                               public void call(Long aLong) {
                                   navigateNext(firstInstall, aLong);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }));
    }

    /**
     * Requests the current location, whose result feeds loadOpenListByLocation. In the same call
     * it opens the next screen and finishes, without waiting for that location to arrive.
     */
    private void navigateNext(boolean firstInstall, Long aLong) {
        subscriptions.add(locationRepository.getCurrentLocation()
                .compose(RxSchedulers.<AMapLocation>mainThread())
                .subscribe(new Action1<AMapLocation>() {
                    @Override
                    public void call(AMapLocation location) {
                        loadOpenListByLocation(location);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));

        // Both branches call finish, so the launch screen does not remain on the back stack behind
        // the screen it opens.
        if (firstInstall) {
            MainActivity.start(LaunchActivity.this);
            finish();
        } else {
            ProtocolActivity.start(LaunchActivity.this);
            finish();
        }
    }

    /**
     * Looks up businesses for the location's adcode and passes the resulting list to showOpenList,
     * which saves it through the BusinessEntityManager. Lookup errors are only printed.
     */
    private void loadOpenListByLocation(AMapLocation l) {
        subscriptions.add(presenter.getBusinessesByAdCode(l.getAdCode())
                .compose(RxSchedulers.<List>mainThread())
                .subscribe(new Action1<List>() {
                    @Override
                    public void call(List list) {
                        showOpenList(list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    private void showOpenList(List l) {
        presenter.saveBusinesses(l);
    }

    @Override
    protected void notifyPermissionsDenied(String[] permissions) {
        super.notifyPermissionsDenied(permissions);
        new BaseDialog(this, BaseDialog.DialogType.ERROR_TYPE)
                .setMessage("获取权限失败，退出应用？")
                .setConfirmText("确定");
    }

    /**
     * Forwards activity results to the permission helper created in onCreate after the base class
     * has handled them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPermissionHelper.onActivityResult(this, requestCode, resultCode);
    }

    /**
     * Runtime permission results go to the same helper, again after the base class has seen them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
