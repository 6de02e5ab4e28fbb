/*
 * Screen that shows one saved bank card and lets the passenger unbind it. onCreate injects the
 * presenter and hands it the BankCardVO from the launching intent. The presenter echoes it back
 * through showCard, which at that point fills only the title, logo and bank name. The first window
 * focus sets focused and redraws, adding the number and limit. Tapping next opens a confirm dialog
 * whose confirm button starts removal; on success showSnackbar posts an event and closes the
 * screen.
 */
package anda.travel.passenger.module.bankcard.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PassengerBaseActivity;
import anda.travel.passenger.event.ChatEvent;
import anda.travel.passenger.module.bankcard.detail.di.CardDetailModule;
import anda.travel.passenger.module.bankcard.detail.di.DaggerCardDetailComponent;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.view.SideTextView;
import anda.travel.view.dialog.BaseDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class CardDetailActivity extends PassengerBaseActivity implements CardDetailContract.View2 {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_card)
    SideTextView mTvCard;
    @BindView(R.id.tv_limit)
    SideTextView mTvLimit;

    @BindView(R.id.tv_next)
    TextView mTvNext;

    @Inject
    CardDetailPresenter presenter;

    /**
     * Turns true on the first window focus and never resets, so the full redraw happens once per
     * activity instance.
     */
    boolean focused;

    /**
     * The card travels as a Serializable extra under the key data, which onCreate reads back.
     */
    public static void start(Context context, BankCardVO card) {
        Intent intent = new Intent(context, CardDetailActivity.class);
        intent.putExtra("data", card);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        ButterKnife.bind(this);
        // Views are bound and injection done before setCard, because setCard calls straight back
        // into showCard, which needs both the views and the presenter.
        DaggerCardDetailComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setCardDetailModule(new CardDetailModule(this))
                .build()
                .inject(this);
        // A missing extra passes null, which showCard ignores without drawing anything.
        presenter.setCard((BankCardVO) getIntent().getSerializableExtra("data"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.hideLoadingView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onCancel2();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Later focus gains are skipped, so coming back from the dialog or another window does not
        // redraw.
        if (hasFocus && !focused) {
            focused = true;
            showCard(presenter.getCard());
        }
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Cancel only dismisses the dialog. Confirm dismisses it and then calls loadCard, which
        // asks the repository to remove this card.
        new ConfirmDialog(this, null, "确定要取消绑定吗？", "取消", "确定")
                .setCancelListener(Dialog::dismiss)
                .setConfirmListener(dialog -> {
                    cancelPermissionDialog(dialog);
                })
                .show();
    }

    private void cancelPermissionDialog(BaseDialog dialog) {
        dialog.dismiss();
        presenter.loadCard();
    }

    @Override
    public void showCard(BankCardVO card) {
        if (card == null) {
            return;
        }
        // Card type 1 selects the credit title. Any other value selects the debit title.
        mHeadView.setTitle(card.getCardType() == 1 ? R.string.card_title_detail_credit : R.string.card_title_detail_debit);
        // The placeholder drawable shows in the logo view while the bank logo URL loads.
        Glide.with(this)
                .load(card.getBankLogoUrl())
                .placeholder(R.drawable.xingyongka_moren)
                .into(mImgLogo);
        mTvBank.setText(card.getBankName());
        // Number and limit are filled only once the window has gained focus
        if (!focused) {
            return;
        }
        mTvCard.setContent(getResources().getString(R.string.card_tag_number), card.getDisplayCardNum());
        // The yuan unit is appended to the raw limit, so a limit of 5000 shows as 5000元.
        mTvLimit.setContent(getResources().getString(R.string.card_tag_limit), card.getCardLimit() + "元");
    }

    @Override
    public void showSnackbar(String uuid) {
        // Posts the removed card's uuid on the default EventBus for any subscribers, then closes
        // this screen.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ChatEvent(2, uuid));
        finish();
    }
}
