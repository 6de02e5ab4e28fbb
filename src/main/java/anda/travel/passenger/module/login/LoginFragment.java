/*
 * Shows the phone-and-code login form and forwards user actions to the injected LoginPresenter,
 * which answers through the View2 methods here. onAttach injects the presenter before onCreateView
 * binds the views, so the presenter is ready when the view is built. onCreateView also starts a
 * config load and registers for EventBus events, which onDestroyView unregisters. The login button
 * stays enabled only while both inputs have the required lengths, and every bound control is
 * routed through a single onClick.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.R;
import anda.travel.passenger.api.AppComponentHolder;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.common.icon.TxiIconFont;
import anda.travel.passenger.event.LocationEvent;
import anda.travel.passenger.jpush.PushHelper;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;
import anda.travel.passenger.util.PhoneUtils;
import anda.travel.passenger.util.session.AppConfig;
import anda.travel.passenger.util.session.ConfigLoader;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.utils.IconUtils;
import anda.travel.utils.MyEditText;
import anda.travel.utils.NetworkUtil;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment implements LoginContract.View2 {

    /**
     * These views are assigned by ButterKnife.bind in onCreateView and are null before it runs.
     */
    @BindView(R.id.et_login_phone) MyEditText mEtLoginPhone;
    @BindView(R.id.et_login_verify) MyEditText mEtLoginVerify;
    @BindView(R.id.tx_login_verify_btn) TextView mTxLoginVerifyBtn;
    @BindView(R.id.btn_login) TextView mBtnLogin;
    @BindView(R.id.iv_top_left) ImageView mIvTopLeft;

    /**
     * Set in onAttach by the login component; onCreateView, onClick and onDestroy all call it.
     */
    @Inject LoginPresenter presenter;

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);
        initTopLeftIcon();

        // Sets the button's starting state from whatever the fields hold right after binding.
        refreshLoginButton();

        presenter.hideLoadingView();

        //尝试加载配置文件
        ConfigLoader.getInstance().load(AppComponentHolder.getComponent());

        // Registered here and unregistered in onDestroyView, so each view lifetime registers once;
        // EventBus rejects registering a subscriber that is already registered.
        EventBus.getDefault().register(this);
        return rootView;
    }

    private void initTopLeftIcon() {
        // ShareSDK is initialised while the view is created, before the QQ or WeChat buttons can
        // start an authorization.
        ShareSDK.initSDK(getContext());
        IconUtils.builder(true, TxiIconFont.TxiIcon.txi_nav_icon_back)
                .size(16)
                .color(R.color.text_primary)
                .icon(TxiIconFont.TxiIcon.txi_nav_icon_back)
                .size(16)
                .color(R.color.text_aid_primary)
                .into(mIvTopLeft);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so presenter is set by the time onCreateView calls it; the
        // module hands this fragment to the presenter as its View2.
        DaggerLoginComponent.builder()
                .setApplicationComponent(Application.getAppComponent())
                .setLoginModule(new LoginModule(this))
                .build().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onCancel2();
    }

    @Override
    public void showCountdown(int seconds) {
        // Example: a tick of 60 shows the formatted seconds text and disables the button, and the
        // final tick of 0 shows the resend text and enables it again.
        if (seconds <= 0) {
            mTxLoginVerifyBtn.setText(R.string.re_send);
            mTxLoginVerifyBtn.setEnabled(true);
        } else {
            mTxLoginVerifyBtn.setText(getString(R.string.second, seconds));
            mTxLoginVerifyBtn.setEnabled(false);
        }
    }

    @Override
    public void showForbiddenDialog(String msg) {
        // The positive button dismisses the dialog and dials the configured contact number, while
        // the negative button only dismisses it.
        new ConfirmDialog(getContext(),
                getString(R.string.forbid_accout),
                msg)
                .setPositiveText(getString(R.string.contract_custom))
                .setPositiveListener(dialog -> callContactUs(dialog))
                .setNegativeText(getString(R.string.continue_know))
                .setNegativeListener(BaseDialog::dismiss)
                .show();
    }

    /**
     * 拨打联系客服电话
     *
     * @param dialog 弹出的对话框
     */
    private void callContactUs(BaseDialog dialog) {
        dialog.dismiss();
        PhoneUtils.callPhone(getContext(),
                getString(R.string.app_config_contact_us_phone));
    }

    @Override
    public void closePage() {
        // Finishes the host activity rather than removing the fragment, which ends the whole login
        // screen.
        getActivity().finish();
    }

    @Override
    public void setPushAlias(String uuid) {
        PushHelper.setAliasAndTags(getContext(), uuid);
    }

    @OnClick({R.id.tx_login_verify_btn, R.id.btn_login, R.id.tvAgreement
            , R.id.iv_top_left, R.id.tv_private_protocol, R.id.iv_qq, R.id.iv_wechat})
    public void onClick(View view) {
        // A true isFastClick result drops the click for every control handled below.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tx_login_verify_btn:
                // While the FIRST_INSTALL setting is not true, tapping the code button opens
                // ProtocolActivity instead of requesting a code.
                if (!presenter.storage.getBoolean("FIRST_INSTALL")) {
                    ProtocolActivity.start(getContext());
                    return;
                }
                presenter.requestVerifyCode(mEtLoginPhone.getText().toString());
                break;
            case R.id.btn_login:
                // coolingDown is set by the presenter once a code has been sent, so login is
                // refused with a toast until at least one code request has succeeded.
                if (!presenter.coolingDown) {
                    showToast("请获取验证码");
                    return;
                }
                login();
                break;
            case R.id.iv_top_left:
                closePage();
                break;
            case R.id.tvAgreement:
                String userProtocolUrl;
                // Uses the configured protocol URL only when the device is online and the cached
                // config has one. Otherwise it opens the local page, and when online but without a
                // URL it also starts another config load so a later tap can find the URL.
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    AppConfig userCache = ConfigManager.getInstance().getConfig();
                    if (userCache != null && !TextUtils.isEmpty(userCache.getUserProtocolUrl())) {
                        userProtocolUrl = userCache.getUserProtocolUrl();
                    } else {
                        ConfigLoader.getInstance().load(AppComponentHolder.getComponent());
                        userProtocolUrl = getString(R.string.user_protocol_local_path);
                    }
                } else {
                    userProtocolUrl = getString(R.string.user_protocol_local_path);
                }

                H5Activity.startWithTitle(getContext(),
                        getResources().getString(R.string.user_protocol),
                        userProtocolUrl);
                break;
            case R.id.tv_private_protocol:
                String privateProtocolUrl;
                // Makes the same choice as the agreement link, but for the privacy URL and the
                // local privacy page.
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    AppConfig userCache = ConfigManager.getInstance().getConfig();
                    if (userCache != null
                            && !TextUtils.isEmpty(userCache.getPrivacyProtocolUrl())) {
                        privateProtocolUrl = userCache.getPrivacyProtocolUrl();
                    } else {
                        ConfigLoader.getInstance().load(AppComponentHolder.getComponent());
                        privateProtocolUrl = getString(R.string.private_protocol_local_path);
                    }
                } else {
                    privateProtocolUrl = getString(R.string.private_protocol_local_path);
                }

                H5Activity.startWithTitle(getContext(),
                        getResources().getString(R.string.private_protocol),
                        privateProtocolUrl);
                break;
            case R.id.iv_wechat:
                // Both platforms go through the presenter's authorize, where the platform name
                // decides the account type sent to the server.
                presenter.authorize(getActivity(), Wechat.NAME);
                break;
            case R.id.iv_qq:
                presenter.authorize(getActivity(), QQ.NAME);
                break;
        }
    }

    private void login() {
        // The presenter repeats its own phone and code checks, so this call is still validated
        // even if the button state is stale.
        presenter.login(mEtLoginPhone.getText().toString(),
                mEtLoginVerify.getText().toString());
    }

    @OnTextChanged({R.id.et_login_phone, R.id.et_login_verify})
    public void onEditTextChanged(CharSequence s) {
        refreshLoginButton();
    }

    /**
     * 状态改变时刷新登录按钮
     */
    private void refreshLoginButton() {
        mBtnLogin.setEnabled(isInputValid());
    }

    /**
     * 获取所有输入框中的数据后，验证输入是否合法
     *
     * @return True:合法; False:不合法
     */
    private boolean isInputValid() {
        String phone = mEtLoginPhone.getText().toString();
        String verify = mEtLoginVerify.getText().toString();
        // Input is valid only for an 11-character phone number and a 4-character code. For
        // example, 11 digits plus 1234 enables login, while 10 digits or 123 keeps it disabled.
        return !(TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(verify)
                || mEtLoginPhone.getText().toString().length() != 11
                || mEtLoginVerify.getText().toString().length() != 4);
    }

    /**
     * 位置事件的接受者
     *
     * @param locationEvent 位置事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(LocationEvent locationEvent) {
        // Event code 101121 sends the code request again for the phone number currently in the
        // field.
        if (locationEvent.code == 101121) {
            presenter.requestVerifyCode(mEtLoginPhone.getText().toString());
        }
    }
}
