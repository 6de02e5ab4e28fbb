/*
 * Card-number entry screen. It is injected with a presenter that takes this activity as its view,
 * and the next button sends the trimmed card number to checkCard. When the presenter accepts the
 * number, showCardInfo opens the bind screen with the card data and the number, then closes this
 * screen.
 */
package anda.travel.passenger.module.bankcard.input;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.module.bankcard.bind.CardBindActivity;
import anda.travel.passenger.module.bankcard.input.di.CardInputModule;
import anda.travel.passenger.module.bankcard.input.di.DaggerCardInputComponent;
import anda.travel.passenger.module.vo.BankCardVO;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

/**
 * 添加银行卡：输入卡号，检测通过后进入绑定页
 */
public class CardInputActivity extends PassengerBaseActivity implements CardInputContract.CardInputPresenter {

    @Inject
    InputPresenter presenter;

    EditText mEditCard;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CardInputActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_input);
        DaggerCardInputComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new CardInputModule(this))
                .build()
                .inject(this);
        mEditCard = (EditText) findViewById(R.id.edit_card);
        TextView next = (TextView) findViewById(R.id.tv_next);
        // The number is trimmed before it is sent, so an empty field sends an empty string.
        next.setOnClickListener(v -> presenter.checkCard(mEditCard.getText().toString().trim()));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onCancel2 runs every time the screen stops.
        presenter.onCancel2();
    }

    @Override
    public void showCardInfo(BankCardVO card, String bankAccount) {
        CardBindActivity.start(this, card, bankAccount);
        // Finishing removes this screen from the back stack, so going back from the bind screen
        // does not return here.
        finish();
    }
}
