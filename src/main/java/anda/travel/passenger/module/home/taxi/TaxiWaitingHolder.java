/*
 * Runs the taxi waiting-for-reply panel: it shows the elapsed waiting time, lets the passenger
 * locate or cancel, and on a timeout opens a dialog with a five-second countdown. When the
 * countdown runs out, the order is reset through TaxiHomePresenter. The countdown subscription and
 * its dialog are shared state that only cancelCountdown clears. Every exit path (either
 * timeout-dialog button or the timer running out) goes through cancelCountdown before any reset.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.R;
import anda.travel.passenger.view.dialog.ConfirmDialog2;
import anda.travel.utils.RxSchedulers;
import anda.travel.view.dialog.BaseDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * 出租车：等待应答
 */
public class TaxiWaitingHolder {

    /**
     * Bound by ButterKnife in the constructor; these fields are null until bind has run.
     */
    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;

    private final View rootView;
    private final TaxiHomePresenter presenter;
    private final TaxiFragment fragment;

    private Subscription countdownSubscription;
    private ConfirmDialog2 countdownDialog;
    /**
     * Seconds left in the timeout dialog; it starts at 5 and drops by one on each timer tick.
     */
    private int countdownSeconds;

    public TaxiWaitingHolder(View root, TaxiHomePresenter presenter, TaxiFragment fragment) {
        this.rootView = root;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示已等待的时间
     */
    public void showWaitingTime(int seconds) {
        // Example: 125 seconds shows 02:05. Minutes are not capped at 59, so 3600 seconds shows
        // 60:00.
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Both buttons share one handler, and the fast-click check runs before the switch, so a
     * repeated tap on either button is ignored.
     */
    @OnClick({R.id.iv_confirm_locate, R.id.tv_cancel_order})
    public void onClick(View view) {
        if (fragment.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                presenter.confirmOrder();
                break;
            case R.id.tv_cancel_order:
                showCancelDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 询问是否取消叫车
     */
    public void showCancelDialog() {
        // The right-side listener resets the order and closes the dialog; the left-side listener
        // only closes it.
        new ConfirmDialog2(fragment.getContext(), fragment.getString(R.string.no_response_title),
                fragment.getString(R.string.no_response_content), "不等了", "再等一会儿")
                .setRightListener(dialog -> {
                    presenter.resetOrder();
                    dialog.close();
                })
                .setLeftListener(BaseDialog::close)
                .show();
    }

    /**
     * 等待超时：5秒后自动取消叫车
     */
    public void startCountdown() {
        // Cancelling first stops any earlier timer and closes its dialog, so a repeated timeout
        // never leaves two timers that could both reset the order.
        cancelCountdown();
        countdownSeconds = 5;
        // The countdown text seeded with 5 is the one later rewritten through setRightText on each
        // tick.
        countdownDialog = new ConfirmDialog2(fragment.getContext(), fragment.getString(R.string.no_response_title),
                fragment.getString(R.string.no_driver_response_content), "继续等待", "取消叫车（5）")
                .setRightListener(dialog -> cancelCountdown())
                .setLeftListener(dialog -> {
                    cancelCountdown();
                    presenter.resetOrder();
                });
        countdownDialog.show();
        // The first tick comes one second after subscribing, and ticks are moved to the main
        // thread because they touch the dialog. Trace: ticks take the count from 5 to 4, 3, 2, 1
        // and 0, updating the label each time. The sixth tick, about six seconds in, drops it to
        // -1, which stops the timer and resets the order.
        countdownSubscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(aLong -> {
                    countdownSeconds--;
                    if (countdownSeconds < 0) {
                        cancelCountdown();
                        presenter.resetOrder();
                    } else if (countdownDialog != null) {
                        countdownDialog.setRightText(String.format(Locale.CHINA, "取消叫车（%d）", countdownSeconds));
                    }
                });
    }

    /**
     * Each field is released and nulled only if it is set, so calling this twice, or before any
     * countdown has started, does nothing extra.
     */
    public void cancelCountdown() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
        if (countdownDialog != null) {
            countdownDialog.close();
            countdownDialog = null;
        }
    }
}
