/*
 * Settings screen with rows for logout, address change, update check, rules and about. onAttach
 * builds DaggerSettingComponent to inject the presenter, the passenger repository and AppSettings,
 * so they are set before the view exists. onResume lets the presenter show the logout row when
 * logged in, and onPause calls the presenter's onCancel2. Logout goes from a confirm dialog to
 * presenter.logout, then back to onLogoutSuccess, which hides the row, asks the presenter to clear
 * the session and opens MainActivity. The update check fetches an UpgradeEntity and offers a
 * forced or an optional dialog that starts the download.
 */
package anda.travel.passenger.module.setting;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.data.entity.UpgradeEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.setting.changeaddress.ChangeaddressActivity;
import anda.travel.passenger.util.session.AppUpdater;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog3;
import anda.travel.utils.AppSettings;
import anda.travel.utils.DeviceInfo;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.UpdateNotifier;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class SettingFragment extends BaseFragment implements SettingContract.SettingView {

    // init view
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;

    @Inject
    SettingPresenterImpl presenter;

    @Inject
    PassengerRepository passengerRepository;

    @Inject
    AppSettings userInfo;

    /**
     * Created by checkUpdate and unsubscribed in onDestroy; it stays null if no check was started.
     */
    private CompositeSubscription updateSubscription;


    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so that the presenter and repositories are set before
        // onCreateView, onResume or any click. SettingModule passes this fragment to the presenter
        // as its view.
        DaggerSettingComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's hideLoadingView shows the logout row only when the repository reports a
        // logged-in user, so the row is checked against login state on every resume.
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }

    @OnClick({R.id.ll_logout, R.id.ll_address, R.id.ll_update, R.id.ll_rules, R.id.ll_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_logout:
                showLogoutDialog();
                break;
            case R.id.ll_address:
                // 未登录时不进入地址修改界面
                if (TextUtils.isEmpty(RetrofitRequestTool.getToken(userInfo))) {
                    dismiss();
                    return;
                }
                ChangeaddressActivity.start(getContext());
                break;
            case R.id.ll_update:
                checkUpdate();
                break;
            case R.id.ll_about:
                AboutActivity.start(getContext());
                break;
            case R.id.ll_rules:
                // When no config has been loaded, tapping the rules row does nothing.
                if (ConfigManager.getInstance().getConfig() != null) {
                    //跳转到规则详情界面
                    H5Activity.startWithType(getContext(), HelpTopic.LEGAL_PROVISIONS,
                            ConfigManager.getInstance().getConfig().getRulesUrl());
                }
                break;
            default:
                break;
        }
    }

    private void checkUpdate() {
        updateSubscription = new CompositeSubscription();
        // The installed version code is sent as its decimal string. Errors are only printed, so a
        // failed check shows nothing to the user.
        updateSubscription.add(passengerRepository.checkUpgrade("" + DeviceInfo.getVersionCode(getActivity()))
                .compose(RxSchedulers.mainThread())
                .subscribe(this::onUpgradeResult, Throwable::printStackTrace)
        );
    }

    /**
     * isUpdate decides whether any dialog appears. Within that, isUsed false gives the one-button
     * ConfirmDialog3, and isUsed true gives the two-button ConfirmDialog. A blank title falls back
     * to a default heading. For example, isUpdate true with isUsed false shows the one-button
     * dialog that cannot be cancelled.
     */
    public void onUpgradeResult(UpgradeEntity upgradeEntity) {
        if (upgradeEntity.isUpdate()) {
            //强制更新
            if (!upgradeEntity.isUsed()) {
                new ConfirmDialog3(getContext(),
                        TextUtils.isEmpty(upgradeEntity.getUpdTitle()) ? "版本更新" : upgradeEntity.getUpdTitle(),
                        upgradeEntity.getUpdContent(),
                        "立即升级")
                        .setConfirmListener(dialog -> startUpdate(upgradeEntity, dialog))
                        .cancelable(false)
                        .show();
            } else {//不强制更新
                new ConfirmDialog(getContext(),
                        TextUtils.isEmpty(upgradeEntity.getUpdTitle()) ? "版本更新" : upgradeEntity.getUpdTitle(),
                        upgradeEntity.getUpdContent(),
                        "暂不升级",
                        "立即升级")
                        .setCancelListener(BaseDialog::close)
                        .setConfirmListener(dialog -> startUpdateOptional(upgradeEntity, dialog))
                        .cancelable(false)
                        .show();
            }
        } else {
            showToast("已是最新版!");
        }
    }

    //是否申请 未知应用权限的,根据对应数据更新
    private void startUpdate(UpgradeEntity upgradeEntity, BaseDialog dialog) {
        // An empty download URL skips the download, but the dialog is still closed below.
        if (!upgradeEntity.getUpdUrl().isEmpty()) {
            // From Android O, installing a downloaded package needs the per-app unknown-sources
            // permission. Without it the user is sent to this package's system settings page, and
            // the method returns with the dialog still open, so they can confirm again after
            // granting the permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getContext().getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 200);
                    return;
                }
            }
            // getFileSize is multiplied by 1024 before it is passed on; a size of 2048 becomes
            // 2,097,152.
            AppUpdater.getInstance().startUpdate(getActivity(), upgradeEntity.getFileSize() * 1024, upgradeEntity.getUpdUrl());
            UpdateNotifier.showNotification(getContext().getApplicationContext());

        }
        dialog.close();
    }

    /**
     * Same steps as startUpdate; the confirm button of the two-button dialog routes here.
     */
    private void startUpdateOptional(UpgradeEntity upgradeEntity, BaseDialog dialog) {
        if (!upgradeEntity.getUpdUrl().isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getContext().getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 200);
                    return;
                }
            }
            AppUpdater.getInstance().startUpdate(getActivity(), upgradeEntity.getFileSize() * 1024, upgradeEntity.getUpdUrl());
            UpdateNotifier.showNotification(getContext().getApplicationContext());

        }
        dialog.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
        }
    }

    /**
     * Cancel only closes the dialog; confirm goes to onLogoutConfirmed.
     */
    private void showLogoutDialog() {
        new ConfirmDialog(getContext(),
                getString(R.string.logout),
                getString(R.string.sure_logout))
                .setConfirmListener(this::onLogoutConfirmed)
                .setCancelListener(BaseDialog::close)
                .show();
    }

    private void onLogoutConfirmed(BaseDialog dialog) {
        // logout starts the request asynchronously and the dialog is dismissed at once. The result
        // arrives later through onLogoutSuccess or through the presenter's error handling.
        presenter.logout();
        dialog.dismiss();
    }

    @Override
    public void showLogoutButton() {
        llLogout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLogoutSuccess() {
        showToast(R.string.logout_success);
        // The row is hidden first, then the presenter clears addresses, history and login state,
        // and only then does MainActivity open.
        llLogout.setVisibility(View.GONE);
        presenter.clearSession();
        MainActivity.start(getActivity());
    }


}
