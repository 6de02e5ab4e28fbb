/*
 * Base for the app's activities: it sets up status-bar styling and Iconics layout inflation in
 * onCreate, shows and hides a loading view taken from the subclass's layout, adds or replaces
 * fragments, shows toasts and runs runtime-permission requests. A permission request is a
 * multi-step flow kept in shared fields. checkPermissions records the missing permissions and the
 * callbacks. The system result arrives in onRequestPermissionsResult, a failure can send the user
 * to the app's settings screen, and onActivityResult rechecks on return. Only one request is
 * tracked at a time, and a new checkPermissions call replaces whatever is stored.
 */
package anda.travel.base;

import anda.travel.utils.Logger;
import anda.travel.utils.StatusBarTintManager;
import anda.travel.utils.StatusBarUtils;
import anda.travel.utils.ToastUtils;
import anda.travel.view.dialog.BaseDialog;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.mikepenz.iconics.context.IconicsLayoutInflater;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 包含权限、Toast、loading、fragment导航等常用调用
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request codes that route results: REQUEST_PERMISSION_CODE is matched in
     * onRequestPermissionsResult and SETTINGS_REQUEST_CODE in onActivityResult, so subclasses
     * using the same codes would land in these branches.
     */
    private static final int SETTINGS_REQUEST_CODE = 1027;
    private static final int REQUEST_PERMISSION_CODE = 1001;

    /**
     * Scheme prefix of the package: URI that points the app-details settings screen at this app.
     */
    private static final String PACKAGE_URI_PREFIX = "package:";

    private AppOpsManager appOpsManager;

    /**
     * Looked up lazily by id in the subclass's layout and cached; they stay null if the layout has
     * no such views.
     */
    private AVLoadingIndicatorView loadingView = null;
    private LinearLayout loadingContainer;

    /**
     * Permissions found not granted by the last checkPermissions call; null means nothing is
     * pending.
     */
    private List<String> deniedPermissions = null;

    /**
     * Kept across the asynchronous system dialog and the settings round trip, so the outcome can
     * reach the caller later.
     */
    private Action0 grantedCallback;
    private Action1<String[]> deniedCallback;

    /**
     * Message shown in the explanation dialog and reused in the failure dialog.
     */
    private String rationale;

    /**
     * Color resource for the KitKat tint layer; used only when tintStatusBar is true.
     */
    private int statusBarColor = R.color.tab_color;

    private boolean tintStatusBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must come before super.onCreate because a LayoutInflater accepts a single factory and
        // AppCompat installs its own during super.onCreate; the AppCompat delegate is handed to
        // the Iconics inflater.
        LayoutInflaterCompat.setFactory(getLayoutInflater(), new IconicsLayoutInflater(getDelegate()));

        //状态栏透明和间距处理
        if (tintStatusBar) {
            // On API 19 and above the status bar becomes translucent and a tint view filled with
            // statusBarColor is drawn behind it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //透明状态栏
                setTranslucentStatus(true);
                //创建状态栏的管理实例
                StatusBarTintManager tintManager = new StatusBarTintManager(this);
                //激活状态栏
                tintManager.setStatusBarTintEnabled(true);
                //设置一个颜色给系统栏
                tintManager.setStatusBarTintResource(statusBarColor);
            }
            // Asks for dark status-bar icons on a white bar; this runs on every API level whenever
            // tintStatusBar is true.
            StatusBarUtils.setStatusBarLightMode(this, true);
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 1f);
        }

        // Runs whether or not tintStatusBar is set and comes after the tint block, so on API 21+
        // these window settings are applied last. API 21–22 paint the bar with toolbar_color; API
        // 23+ get dark icons, layout under the bar and a transparent bar.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {//5.0以后
            Window window = getWindow();
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.toolbar_color));
        } else if (Build.VERSION.SDK_INT >= 23) {//6.0以后
            // 状态栏文字设为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View
                    .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置状态栏透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Both setters take effect only if called before BaseActivity.onCreate reads the fields, that
     * is, before super.onCreate in a subclass.
     */
    public void setStatusBarColor2(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setTintStatusBar(boolean tintStatusBar) {
        this.tintStatusBar = tintStatusBar;
    }

    /**
     * 设置window的 FLAG_TRANSLUCENT_STATUS 矢量
     *
     * @param on true则为透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        // Read-modify-write of the window flags: only FLAG_TRANSLUCENT_STATUS is set or cleared,
        // and the other flags keep their values.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The edited LayoutParams are not live until they are written back.
        win.setAttributes(winParams);
    }

    /**
     * 弹出Toast,资源文字
     *
     * @param strId
     */
    public void showToast(int strId) {
        ToastUtils.getInstance().show(strId);
    }

    /**
     * 弹出Toast,直接显示
     *
     * @param string
     */
    public void showToast(String string) {
        ToastUtils.getInstance().show(string);
    }


    /**
     * 展示Loading
     */
    public void showLoadingView2(boolean isTransparent) {
        // The lookup is retried on each call until the view is found, then reused.
        if (loadingView == null) {
            loadingView = (AVLoadingIndicatorView) this.findViewById(R.id.loading_view);
        }

        if (loadingContainer == null) {
            loadingContainer = (LinearLayout) findViewById(R.id.ll_loading_view);
        }

        // Without loading_view in the layout the call only logs, and the container is left as it
        // is.
        if (loadingView == null) {
            Logger.e("zoe-->", "LibBaseActivity#showLoadingView(): LoadingView 不存在");
            return;
        }

        loadingContainer.setVisibility(View.VISIBLE);

        loadingView.setVisibility(View.VISIBLE);
        loadingView.show();
    }

    /**
     * 隐藏Loading
     */
    public void hideLoadingView() {
        // Acts only after showLoadingView2 has found the loading view; otherwise nothing happens.
        if (loadingView != null) {
            loadingContainer.setVisibility(View.GONE);
            loadingView.hide();
        }
    }

    /**
     * 是否正在加载中
     *
     * @return
     */
    public boolean isLoading() {
        // True only when the loading view has been found and is VISIBLE.
        return loadingView == null || loadingView.getVisibility() != View.VISIBLE ? false : true;
    }


    /**
     * 权限申请
     *
     * @param permissions 权限
     * @param action      回调
     * @param rationaleId 回调
     */
    public void checkPermissions(final String[] permissions, Action0 action, @StringRes int
            rationaleId) {
        // Resolves the rationale from its string resource, then follows the same flow with no
        // denied callback.
        checkPermissions(permissions, action, getResources().getString(rationaleId));
    }

    /**
     * commit() runs the transaction asynchronously and throws IllegalStateException if it is
     * called after the activity has saved its state.
     */
    protected void addFragment(@IdRes int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    protected void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    /**
     * 权限申请
     *
     * @param permissions 权限
     * @param action      回调
     * @param rationale   权限申请被拒后再次申请时候的提示
     */
    public void checkPermissions(final String[] permissions, Action0 action, String rationale) {
        // With no onDenied callback, notifyPermissionsDenied does nothing, so a denial leaves the
        // pending state stored.
        checkPermissions(permissions, action, rationale, null);
    }


    /**
     * 权限申请
     *
     * @param permissions 权限申请
     * @param action      申请成功回调
     * @param rationale   权限申请被拒后再次申请时候的提示
     * @param onDenied    申请失败回调, 单次权限被拒会回调
     */
    public void checkPermissions(final String[] permissions, Action0 action, String
            rationale, Action1<String[]> onDenied) {

        // Replaces any earlier pending request's denied callback and denied list.
        this.deniedCallback = onDenied;
        this.deniedPermissions = null;

        // Example: {CAMERA, ACCESS_FINE_LOCATION} with CAMERA already granted leaves
        // deniedPermissions = [ACCESS_FINE_LOCATION], and only that permission is requested below.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager
                    .PERMISSION_GRANTED) {
                if (deniedPermissions == null) {
                    deniedPermissions = new ArrayList<>();
                }
                deniedPermissions.add(permission);
            }
        }

        // Nothing is missing, so the action runs at once with no dialog and the state is cleared.
        if (deniedPermissions == null) {
            action.call();
            resetPermissionState();
        } else {
            // shouldShowRequestPermissionRationale is true for a permission the user denied before
            // without choosing not to be asked again; one such permission is enough to show the
            // explanation first.
            boolean isShowPermissionUi = false;
            for (String p : deniedPermissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, p)) {
                    isShowPermissionUi = true;
                    break;
                }
            }

            // Stored here because the outcome comes back later through onRequestPermissionsResult
            // or onActivityResult.
            grantedCallback = action;
            this.rationale = rationale;

            if (isShowPermissionUi) {
                BaseActivity activity = this;
                BaseDialog dialog = new BaseDialog(activity, BaseDialog.DialogType.NORMAL_TYPE)
                        .setTitleText("权限申请")
                        .setContentText(rationale);
                // No cancel listener is set here, so the system request is made only when the user
                // confirms.
                dialog.setConfirmClickListener(dialog1 -> activity.retryPermissionRequest(dialog1));
                dialog.show();
            } else {
                // No explanation is needed, so the system dialog is opened directly for the
                // missing permissions only.
                ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[0]),
                        REQUEST_PERMISSION_CODE);
            }

        }
    }

    private void retryPermissionRequest(BaseDialog dialog) {
        ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[0]),
                REQUEST_PERMISSION_CODE);

        dialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // Granted only when the results are non-empty and every entry is
                // PERMISSION_GRANTED. An empty array, as when the request is interrupted, counts
                // as denied. Example: [GRANTED, DENIED] stops at the second entry with grant
                // false.
                boolean grant = grantResults.length > 0;
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        grant = false;
                        break;
                    }
                }
                if (grant) {
                    grantedCallback.call();
                } else {
                    // On denial, the dialog combines the stored rationale with an offer to open
                    // settings.
                    BaseActivity activity = this;
                    new BaseDialog(activity, BaseDialog.DialogType.ERROR_TYPE).setTitleText("权限申请失败")
                            .setContentText(rationale + "\n" + "是否前往设置？")
                            .setCancelText("取消")
                            .setConfirmText("确认")
                            .setConfirmClickListener(dialog -> activity.openSettingsFromDialog(dialog))
                            .setCancelClickListener(dialog -> activity.cancelPermissionDialog(dialog))
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The outcome of the settings visit arrives in onActivityResult under SETTINGS_REQUEST_CODE.
     */
    private void openSettingsFromDialog(BaseDialog dialog) {
        openAppSettings();
        dialog.dismiss();
    }

    /**
     * The list is copied inside notifyPermissionsDenied before resetPermissionState nulls it and
     * the callback; reversing the calls would lose both.
     */
    private void cancelPermissionDialog(BaseDialog dialog) {
        dialog.dismiss();
        notifyPermissionsDenied(deniedPermissions.toArray(new String[0]));
        resetPermissionState();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored because the settings screen reports no grant outcome, so each
        // pending permission is checked again.
        switch (requestCode) {
            case SETTINGS_REQUEST_CODE:
                // Example: with [CAMERA, RECORD_AUDIO] pending and only CAMERA enabled in
                // settings, stillDeniedPermissions = [RECORD_AUDIO], which is passed to
                // notifyPermissionsDenied.
                List<String> stillDeniedPermissions = new ArrayList<>();
                if (deniedPermissions != null) {
                    for (String p :
                            deniedPermissions) {
                        if (ContextCompat.checkSelfPermission(this, p) ==
                                PackageManager.PERMISSION_DENIED) {
                            stillDeniedPermissions.add(p);
                        }

                    }
                }

                if (stillDeniedPermissions.size() > 0) {
                    notifyPermissionsDenied(stillDeniedPermissions.toArray(new String[stillDeniedPermissions
                            .size()]));
                } else {
                    // Everything is now granted, so the stored action runs and the state is
                    // cleared.
                    grantedCallback.call();
                    resetPermissionState();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Protected so subclasses can hook into denial; the state is cleared only when a denied
     * callback exists, otherwise the request stays stored.
     */
    protected void notifyPermissionsDenied(String[] permissions) {
        if (deniedCallback != null) {
            deniedCallback.call(permissions);
            resetPermissionState();
        }
    }

    /**
     * Opens this app's details page in system settings; startActivityForResult brings the return
     * back to onActivityResult for the recheck.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse(PACKAGE_URI_PREFIX + getPackageName());
        intent.setData(uri);
        startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }


    /**
     * Drops every stored callback, message and list of the tracked request.
     */
    private void resetPermissionState() {
        grantedCallback = null;
        deniedCallback = null;
        rationale = null;
        deniedPermissions = null;
    }
}
