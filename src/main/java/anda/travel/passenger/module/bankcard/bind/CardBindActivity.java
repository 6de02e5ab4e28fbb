/*
 * Screen for binding a bank card. The card and the account number arrive in the Intent, and the
 * presenter is injected with this activity as its view. The send and bind buttons pass trimmed
 * form text to the presenter, which calls back to fill passenger details, show the card, run the
 * resend countdown and report success. On success a ChatEvent is posted before the screen closes,
 * and every onStop calls onCancel2 on the presenter.
 */
package anda.travel.passenger.module.bankcard.bind;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.event.ChatEvent;
import anda.travel.passenger.module.bankcard.bind.di.BankCardBindModule;
import anda.travel.passenger.module.bankcard.bind.di.DaggerBankCardBindComponent;
import anda.travel.passenger.module.vo.BankCardVO;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定银行卡：填写持卡人信息，短信验证码验证后绑定
 */
public class CardBindActivity extends PassengerBaseActivity implements BankCardBindContract.View2 {

    @Inject
    BankCardBindPresenter presenter;

    TextView mTvBank;
    TextView mTvCard;
    EditText mEditName;
    EditText mEditId;
    EditText mEditPhone;
    View mLayCredit;
    EditText mEditValidity;
    EditText mEditCvv;
    EditText mEditCode;
    TextView mTvSend;

    /**
     * The extra keys "data" and "account" must match the ones read in onCreate.
     */
    public static void start(Context context, BankCardVO card, String bankAccount) {
        Intent intent = new Intent(context, CardBindActivity.class);
        intent.putExtra("data", card);
        intent.putExtra("account", bankAccount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bind);
        // Injection has to come first, because the click listeners and setCardInfo below use
        // presenter.
        DaggerBankCardBindComponent.builder()
                .appComponent(Application.getAppComponent())
                .bankCardBindModule(new BankCardBindModule(this))
                .build()
                .inject(this);
        mTvBank = (TextView) findViewById(R.id.tv_bank);
        mTvCard = (TextView) findViewById(R.id.tv_card);
        mEditName = (EditText) findViewById(R.id.edit_name);
        mEditId = (EditText) findViewById(R.id.edit_id);
        mEditPhone = (EditText) findViewById(R.id.edit_phone);
        mLayCredit = findViewById(R.id.lay_credit);
        mEditValidity = (EditText) findViewById(R.id.edit_validity);
        mEditCvv = (EditText) findViewById(R.id.edit_cvv);
        mEditCode = (EditText) findViewById(R.id.edit_code);
        mTvSend = (TextView) findViewById(R.id.tv_send);
        // Sends phone, name, ID, validity and CVV; blank fields arrive as empty strings, and any
        // checking is left to the presenter.
        mTvSend.setOnClickListener(v -> presenter.sendBindCode(text(mEditPhone), text(mEditName),
                text(mEditId), text(mEditValidity), text(mEditCvv)));
        // Sends the same fields plus the SMS code.
        findViewById(R.id.tv_bind).setOnClickListener(v -> presenter.bindCard(text(mEditPhone), text(mEditName),
                text(mEditId), text(mEditValidity), text(mEditCvv), text(mEditCode)));
        // getSerializableExtra returns null when the extra is missing, and the cast keeps it null.
        presenter.setCardInfo((BankCardVO) getIntent().getSerializableExtra("data"),
                getIntent().getStringExtra("account"));
    }

    /**
     * Trimmed text of a field, so input made only of spaces becomes an empty string.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onCancel2 runs every time the screen stops, not only when it is destroyed.
        presenter.onCancel2();
    }

    @Override
    public void showPassenger(PassengerEntity passenger) {
        if (passenger == null) {
            return;
        }
        // Each field is filled only when the user left it blank and the passenger has a value, so
        // typed input is never overwritten.
        if (TextUtils.isEmpty(text(mEditName)) && !TextUtils.isEmpty(passenger.getActualName())) {
            mEditName.setText(passenger.getActualName());
        }
        if (TextUtils.isEmpty(text(mEditId)) && !TextUtils.isEmpty(passenger.getIdcard())) {
            mEditId.setText(passenger.getIdcard());
        }
        if (TextUtils.isEmpty(text(mEditPhone)) && !TextUtils.isEmpty(passenger.getMobile())) {
            mEditPhone.setText(passenger.getMobile());
        }
    }

    @Override
    public void showCard(BankCardVO card) {
        if (card == null) {
            return;
        }
        mTvBank.setText(card.getBankName());
        mTvCard.setText(card.getDisplayCardNum());
        // The validity and CVV rows show only for card type 1; every other type hides them.
        mLayCredit.setVisibility(card.getCardType() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCountdown(int seconds) {
        // Zero or less ends the countdown and re-enables the button with the resend text. For
        // example, seconds = 45 shows "45秒" followed by the wait text and disables the button.
        if (seconds <= 0) {
            mTvSend.setEnabled(true);
            mTvSend.setText(R.string.code_resend);
        } else {
            mTvSend.setEnabled(false);
            mTvSend.setText(seconds + "秒" + getString(R.string.code_resend_wait));
        }
    }

    /**
     * 绑定成功：通知列表刷新并关闭页面
     */
    @Override
    public void initSnackbar() {
        showToast(R.string.card_bind_success);
        // The event is posted before finish, so listeners hear of the new card while this screen
        // closes.
        EventBus.getDefault().post(new ChatEvent(ChatEvent.CODE_1));
        finish();
    }
}
