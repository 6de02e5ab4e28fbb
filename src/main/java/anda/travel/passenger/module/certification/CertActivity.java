/*
 * Shows the real-name certification screen. start puts the name into the intent through
 * AccountEncryptor, and onCreate binds the views, builds the Dagger graph and decrypts the name
 * back into certName. Tapping the certification row opens card entry when no name is held;
 * otherwise it shows a confirm dialog whose confirm button calls presenter.certify. When the
 * presenter reports success through initSnackbar, the screen shows a toast, posts ChatEvent(3) and
 * closes. A ChatEvent with code 1 also closes it.
 */
package anda.travel.passenger.module.certification;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.config.HelpTopic;
import anda.travel.passenger.event.ChatEvent;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.certification.di.DaggerCertComponent;
import anda.travel.passenger.module.certification.di.CertModule;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.AccountEncryptor;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertActivity extends PassengerBaseActivity implements CertContract.View2{

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_cert)
    TextView mTvCert;
    @BindView(R.id.ll_cert)
    LinearLayout mLlCert;
    @BindView(R.id.tv_why)
    TextView mTvWhy;

    @Inject
    CertPresenter presenter;
    String certName;

    public static void start(Context context, String actualName) {
        Intent starter = new Intent(context, CertActivity.class);
        // The name is encrypted before it goes into the extra and decrypted in onCreate, so both
        // sides must use the same "actualName" key.
        starter.putExtra("actualName", AccountEncryptor.encrypt(actualName));
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert);
        // Views are bound before injection, and injection then sets presenter, which the dialog's
        // confirm path relies on.
        ButterKnife.bind(this);
        DaggerCertComponent.builder()
                .appComponent(Application.getAppComponent())
                .certModule(new CertModule(this))
                .build()
                .inject(this);
        // certName is null or empty when no name was passed, and onClick treats both cases as not
        // yet certified.
        certName =  AccountEncryptor.decrypt(getIntent().getStringExtra("actualName"));



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatEvent event) {
        // Only code 1 closes this screen, so other codes, including the 3 that initSnackbar posts,
        // are ignored here.
        if(event.code == 1){
            finish();
        }
    }

    @OnClick({R.id.ll_cert, R.id.tv_why})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cert:
                // TextUtils.isEmpty is true for both null and "", so either case sends the user to
                // card input instead of the dialog.
                if (TextUtils.isEmpty(certName))
                    CardInputActivity.start(this);
                else
                    showSnackbar(certName);
                break;
            case R.id.tv_why:
                // Without a loaded config there is no help URL, so the tap does nothing.
                if (ConfigManager.getInstance().getConfig() != null)
                    H5Activity.startWithType(this, HelpTopic.REALNAME_AUTHENTICATION, ConfigManager.getInstance().getConfig().getRealNameAuthUrl());
                break;
        }
    }

    public void showSnackbar(String name){
        // Confirming dismisses the dialog and then starts the certify request, while cancelling or
        // tapping outside only closes it.
        BaseDialog dialog = new BaseDialog(this).setTitleText(getResources().getString(R.string.cert_title))
                .setContentText(getResources().getString(R.string.cert_dialog_notice, name))
                .setCancelText("取消").setConfirmText("确定").setConfirmListener(dlg -> cancelPermissionDialog(dlg));
        dialog.setCancelable(true);
        dialog.show();
    }

    private void cancelPermissionDialog(BaseDialog dialog) {
        dialog.dismiss();
        presenter.certify();
    }

    @Override
    public void initSnackbar() {
        showToast("实名认证成功");
        // The event is posted before finish so that other listeners learn of the success; code 3
        // does not reach the close path in onEvent.
        EventBus.getDefault().post(new ChatEvent(3));
        finish();
    }

}
