/*
 * Shows the SMS code screen for paying an order or topping up a balance by bank card, and routes
 * user actions to the presenter. onCreate reads the BankCardPayVO extra, injects the presenter and
 * starts it with the pay type, which either sends a code or shows the resend link. A six-digit
 * entry or a tap on the send text is dispatched by that type: 1 goes to the pay calls and 3 to the
 * recharge calls. The presenter drives this view back through showCountdown, hideKeyboard and the
 * loading view, and ErrorEvent results delivered through EventBus on the main thread close the
 * screen with a toast.
 */
package anda.travel.passenger.module.bankcard.code;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.event.ErrorEvent;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.module.bankcard.code.di.CardCodeModule;
import anda.travel.passenger.module.bankcard.code.di.DaggerCardCodeComponent;
import anda.travel.passenger.module.vo.BankCardPayVO;
import anda.travel.passenger.widget.CodeInputView;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.KeyboardUtils;
import anda.travel.utils.SpanTextBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePalApplication;

/**
 * Implements View2 so the presenter built by CardCodeModule(this) receives this activity as its
 * view; the presenter also casts that view to Activity in order to finish it.
 */
public class CardCodeActivity extends PassengerBaseActivity implements CardCodeContract.View2 {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.code_input)
    CodeInputView mCodeInput;
    @BindView(R.id.tv_send)
    TextView mTvSend;

    /**
     * Set by the Dagger component in onCreate and null until inject runs, so nothing may use it
     * before that call.
     */
    @Inject
    CardCodePresenter presenter;

    /**
     * Copied from the intent's BankCardPayVO and left at 0 when the extra is missing; 0 matches
     * neither dispatch case, so input and send taps then do nothing.
     */
    private int payType;

    /**
     * Passes the VO as a Serializable extra under "data", the same key onCreate reads back.
     */
    public static void start(Context context, BankCardPayVO vo) {
        Intent starter = new Intent(context, CardCodeActivity.class);
        starter.putExtra("data", vo);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_code);
        ButterKnife.bind(this);
        // Injection has to finish before presenter.start below; binding runs first so the views
        // exist when the presenter calls back.
        DaggerCardCodeComponent.builder()
                .applicationComponent(Application.getAppComponent())
                .cardCodeModule(new CardCodeModule(this))
                .build()
                .inject(this);
        BankCardPayVO vo = (BankCardPayVO) getIntent().getSerializableExtra("data");
        // Without the extra the screen stays open, but the presenter is never started, so no code
        // is sent and no countdown runs.
        if (vo == null) {
            return;
        }
        payType = vo.getType();
        // 注意：call start at onCreate
        presenter.start(payType, vo);
        // Initialize views
        mTvNotice.setText(!TextUtils.isEmpty(vo.getPhone())
                ? getResources().getString(R.string.code_notice, lastFourDigits(vo.getPhone()))
                : getResources().getString(R.string.code_notice_no_phone));
        mCodeInput.setCodeInputListener(this::onCodeInputFinished);
    }

    private void onCodeInputFinished() {
        String code = mCodeInput.getVerificationCode();
        // Only a full six-character code triggers verification; shorter input reported by the
        // listener is ignored.
        if (code.length() == 6) {
            switch (payType) {
                case 1:
                    presenter.verifyPayCode(code);
                    break;
                case 3:
                    presenter.verifyRechargeCode(code);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading view still shown when the screen returns to the foreground.
        presenter.hideLoadingView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands teardown to the presenter once the activity has been destroyed.
        presenter.onCancel2();
    }

    /**
     * 取手机号码后四位
     *
     * @param phone 手机号码
     */
    private String lastFourDigits(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // For "12345678901" the result is "8901"; a phone of four characters or fewer is returned
        // whole.
        int length = phone.length();
        if (length > 4) {
            phone = phone.substring(length - 4, length);
        }
        return phone;
    }

    @OnClick(R.id.tv_send)
    public void onClick(View view) {
        // Uses the same type dispatch as code entry: 1 requests a payment code and 3 requests a
        // recharge code.
        switch (payType) {
            case 1:
                presenter.sendPayCode();
                break;
            case 3:
                presenter.sendRechargeCode();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCountdown(int seconds) {
        // Zero or below ends the countdown and turns the send text back into an enabled resend
        // link. For 45, the text is disabled and reads "45秒" followed by the wait string, with
        // each part in its own color.
        if (seconds <= 0) {
            mTvSend.setEnabled(true);
            mTvSend.setText(R.string.code_resend);
            mTvSend.setTextColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.text_aid_primary));
        } else {
            mTvSend.setEnabled(false);
            SpanTextBuilder.create(seconds + "秒")
                    .color(ContextCompat.getColor(LitePalApplication.getContext(), R.color.aid_hint))
                    .append(getString(R.string.code_resend_wait))
                    .color(ContextCompat.getColor(LitePalApplication.getContext(), R.color.text_aid_minor))
                    .into(mTvSend);
        }
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(mCodeInput.getCurrentEditText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent event) {
        int errorCode = event.code;
        switch (errorCode) {
            // 银行卡支付结果
            case 1000:
                if (event.data == null || event.extra == null) {
                    return;
                }
                if (((String) event.data).equals(presenter.getPayInfo().getOrderUuid())) {
                    hideLoadingView();
                    boolean success = (boolean) event.extra;
                    showToast(success ? R.string.pay_bankcard_success : R.string.pay_bankcard_fail);
                    finish();
                }
                break;
            // 银行卡充值结果
            case 2000:
                // A recharge result. event.data must be an Integer where 1 means success; it is
                // relayed as PayEvent 1 for success and PayEvent 2 otherwise, before the screen
                // closes.
                hideLoadingView();
                int result = (int) event.data;
                EventBus.getDefault().post(new PayEvent(result == 1 ? 1 : 2));
                showToast(result == 1 ? R.string.recharge_bankcard_success : R.string.recharge_bankcard_fail);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a loading view is shown, which covers the whole wait from
        // verification until the result query answers.
        if (isLoading()) {
            return;
        }
        super.onBackPressed();
    }
}
