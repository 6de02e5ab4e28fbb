/*
 * Shows the passenger's profile: avatar, nickname with a sex icon, mobile, real-name status, and
 * QQ and WeChat binding state. onCreate binds views, injects the repository from the app
 * component, and sets up the certification row according to the config's cert switch. Each onStart
 * reloads the profile through getPassengerInfo into a CompositeSubscription, which onDestroy
 * unsubscribes. showUserInfo stores actualName and idCard, which a click on the certification row
 * then uses to open CertActivity or a RealNameDialog, depending on tvCert's selected state.
 */
package anda.travel.passenger.module.person;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.event.ChatEvent;
import anda.travel.passenger.module.certification.CertActivity;
import anda.travel.passenger.util.session.ConfigManager;
import anda.travel.passenger.view.dialog.RealNameDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpanTextBuilder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

public class UserInfoActivity extends PassengerBaseActivity {

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.ll_cert)
    LinearLayout llCert;
    @Inject
    PassengerRepository repository;
    @BindView(R.id.tv_wechart)
    TextView mTvWechart;
    @BindView(R.id.tv_qq)
    TextView mTvQq;
    @BindView(R.id.cert_line)
    View mCertLine;

    /**
     * Starts the activity from any context with no extras, since all data comes from the
     * repository.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    private String actualName;
    private String idCard;

    /**
     * Holds the profile loads, and onDestroy unsubscribes them so a late response does not update
     * a destroyed screen.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // The repository must be injected here, before onStart starts the first load.
        Application.getAppComponent().inject(this);

        // The row is shown only when a config exists and its cert switch is exactly the string
        // "true". A null config or any other value hides the row and uses the default icon, while
        // the divider stays visible in both branches.
        if (ConfigManager.getInstance().getConfig() != null
                && "true".equals(ConfigManager.getInstance().getConfig().getCertSwitch())) {
            Drawable drawable = ContextCompat.getDrawable(UserInfoActivity.this, R.drawable.ic_realname);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCert.setCompoundDrawables(drawable, null, null, null);
            llCert.setVisibility(View.VISIBLE);
            mCertLine.setVisibility(View.VISIBLE);
        } else {
            Drawable drawable = ContextCompat.getDrawable(UserInfoActivity.this, R.drawable.ic_realname_default);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCert.setCompoundDrawables(drawable, null, null, null);
            llCert.setVisibility(View.GONE);
            mCertLine.setVisibility(View.VISIBLE);
        }

        // The head view's right-hand text opens PersonActivity; it is found by id inside headView
        // rather than bound as a field.
        headView.findViewById(R.id.tx_head_right).setOnClickListener(view -> onCancelClick(view));

    }

    private void onCancelClick(View view) {
        PersonActivity.launch(UserInfoActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads every time the activity becomes visible, so coming back from CertActivity or
        // PersonActivity shows fresh data.
        showSnackbarDelayed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    private void showSnackbarDelayed() {
        // Calls showLoadingView2(false) on subscribe and hideLoadingView after success or error.
        subscriptions.add(repository.getPassengerInfo()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::hideSnackbar)
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::showUserInfo, this::showError));
    }

    private void hideSnackbar() {
        showLoadingView2(false);
    }

    private void showError(Throwable throwable) {
        // A RequestError shows its own message, and anything else falls back to network_error.
        if (throwable instanceof RequestError) {
            showToast(((RequestError) throwable).getMsg());
        } else {
            showToast(R.string.network_error);
        }
    }

    public void showUserInfo(PassengerEntity passengerEntity) {
        Glide.with(this)
                .load(passengerEntity.getAvatar())
                .placeholder(R.drawable.celan_touxiang)
                .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(this).getBitmapPool()))
                .into(imgAvatar);
        Drawable drawable;
        // A null or empty nickname shows the not_name text instead.
        if (TextUtils.isEmpty(passengerEntity.getNickname())) {
            tvName.setText(getResources().getString(R.string.not_name));
        } else {
            tvName.setText(passengerEntity.getNickname());
        }
        // Sex is a string parsed as an integer: 2 gets the female icon and any other number the
        // male icon. A null value leaves the name without an icon, and a non-numeric value throws
        // NumberFormatException.
        if (passengerEntity.getSex() != null) {
            if (Integer.parseInt(passengerEntity.getSex()) == 2) { //2 女
                drawable = ContextCompat.getDrawable(UserInfoActivity.this, R.drawable.ic_sex_female);
            } else {
                drawable = ContextCompat.getDrawable(UserInfoActivity.this, R.drawable.ic_sex_male);
            }

            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null, null, drawable, null);
        }
        tvPhone.setText(passengerEntity.getMobile());
        actualName = passengerEntity.getActualName();
        idCard = passengerEntity.getIdcard();
        // tvCert is re-enabled on every load, because onClick ignores taps while it is disabled.
        tvCert.setEnabled(true);
        // certStatus 1 selects tvCert and hides the arrow, and any other value clears the
        // selection and shows the arrow; onClick later reads this selected flag.
        if (passengerEntity.getCertStatus() == 1) {
            tvCert.setSelected(true);
            tvCert.setText(R.string.cert_pass_yes);
            imgArrow.setVisibility(View.INVISIBLE);
        } else {
            tvCert.setSelected(false);
            tvCert.setText(R.string.cert_pass_no);
            imgArrow.setVisibility(View.VISIBLE);
        }
        //添加QQ登录绑定状态
        if (passengerEntity.getQqBindStatus() == 1) {
            // Status 1 shows the bound label in text_aid_minor followed by the QQ nickname in
            // text_primary, and any other value shows the not-bound label; the WeChat block below
            // follows the same rule.
            SpanTextBuilder.create(getResources().getString(R.string.bingding_phone_already))
                    .textColor(getResources().getColor(R.color.text_aid_minor))
                    .append(passengerEntity.getQqNickName())
                    .textColor(getResources().getColor(R.color.text_primary))
                    .into(mTvQq);
        } else {
            mTvQq.setText(getResources().getString(R.string.bingding_phone_not));
        }
        //添加微信登录绑定状态
        if (passengerEntity.getWxBindStatus() == 1) {
            SpanTextBuilder.create(getResources().getString(R.string.bingding_phone_already))
                    .textColor(getResources().getColor(R.color.text_aid_minor))
                    .append(passengerEntity.getWxNickName())
                    .textColor(getResources().getColor(R.color.text_primary))
                    .into(mTvWechart);
        } else {
            mTvWechart.setText(getResources().getString(R.string.bingding_phone_not));
        }
    }

    @OnClick({R.id.ll_cert})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_cert) {
            if (!tvCert.isEnabled()) {
                return;
            }
            // When tvCert is not selected, CertActivity opens with the last loaded actualName;
            // when it is selected, a RealNameDialog shows the stored name and id card.
            if (!tvCert.isSelected()) {
                CertActivity.start(this, actualName);
            } else {
                initSnackbar();
            }
        }
    }

    public void initSnackbar() {
        new RealNameDialog(this, actualName, idCard).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ChatEvent event) {
        // Codes 1 and 3 open the RealNameDialog with the stored name and id card, on the main
        // thread.
        if (event.code == 1
                || event.code == 3) {
            initSnackbar();
        }
    }
}
