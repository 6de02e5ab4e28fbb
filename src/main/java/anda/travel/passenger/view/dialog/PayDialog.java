/*
 * Lets the user choose balance, WeChat or Alipay for a ticket payment. The available balance is
 * fixed at construction. selectPayType is the single place that records the choice and updates the
 * selected state of the three option views. Confirming dismisses the dialog, then reports the
 * recorded choice.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.config.PaymentMethod;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.ScreenUtils;
import anda.travel.utils.ToastUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.widget.TextView;

/**
 * 车票支付：应付金额，余额 / 微信 / 支付宝三种方式（余额不足时不能选余额），
 * 确认支付时关闭并回调选中的支付方式
 */
public class PayDialog extends BaseDialog {

    public interface OnPayTypeListener {
        void onPayType(PaymentMethod payType);
    }

    /**
     * Sum of the passenger's balance and gift balance.
     */
    private final double balance;
    private final double payMoney;
    private PaymentMethod selectedPayType;

    public PayDialog(Context context, PassengerEntity passenger, double payMoney, OnPayTypeListener listener) {
        super(context, R.layout.dialog_pay_ticket);
        this.balance = passenger.getBalance() + passenger.getGiftBalance();
        this.payMoney = payMoney;
        setWidth(ScreenUtils.getScreenWidth(context));
        ((TextView) findView(R.id.tv_ticket_pay_money)).setText(MoneyUtils.format(payMoney) + "元");
        ((TextView) findView(R.id.tv_ticket_pay_balance)).setText("余额支付（可用余额" + MoneyUtils.format(balance) + "元）");
        // Preselects balance only when it covers the price; for example, a balance of 30 plus 5
        // gift against a price of 40 starts on WeChat.
        selectPayType(balance >= payMoney ? PaymentMethod.BALANCE_PAY : PaymentMethod.WECHAT_PAY);
        setViewClickListener(R.id.tv_ticket_pay_balance, dialog -> onBalanceClick());
        setViewClickListener(R.id.tv_ticket_pay_wechat, dialog -> selectPayType(PaymentMethod.WECHAT_PAY));
        setViewClickListener(R.id.tv_ticket_pay_alipay, dialog -> selectPayType(PaymentMethod.ALI_PAY));
        setViewClickListener(R.id.tv_ticket_pay_cancel, BaseDialog::dismiss);
        setViewClickListener(R.id.tv_ticket_pay_confirm, dialog -> onConfirm(listener));
    }

    private void onBalanceClick() {
        // When the balance is insufficient, a toast is shown and the previous choice is kept.
        if (balance < payMoney) {
            ToastUtils.getInstance().show("余额不足");
            return;
        }
        selectPayType(PaymentMethod.BALANCE_PAY);
    }

    private void selectPayType(PaymentMethod payType) {
        selectedPayType = payType;
        // Exactly one of the three views ends up selected, matching selectedPayType.
        findView(R.id.tv_ticket_pay_balance).setSelected(payType == PaymentMethod.BALANCE_PAY);
        findView(R.id.tv_ticket_pay_wechat).setSelected(payType == PaymentMethod.WECHAT_PAY);
        findView(R.id.tv_ticket_pay_alipay).setSelected(payType == PaymentMethod.ALI_PAY);
    }

    private void onConfirm(OnPayTypeListener listener) {
        dismiss();
        listener.onPayType(selectedPayType);
    }
}
