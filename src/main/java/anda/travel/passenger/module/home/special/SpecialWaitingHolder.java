/*
 * Controls the waiting panel shown after a ride request: the waiting-time label, a stop-waiting
 * dialog, a no-driver dialog and a five-second auto-recall countdown dialog. Panel taps and dialog
 * buttons become HomePresenter calls. startCountdown, the tick handler and the two countdown
 * buttons share countdownDialog and countdownSubscription. Each countdown button, and the last
 * tick, closes the dialog, sets countdownDialog to null and unsubscribes, and the tick handler
 * ignores any tick that arrives once countdownDialog is null.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.R;
import anda.travel.passenger.view.dialog.ConfirmDialog2;
import anda.travel.utils.RxSchedulers;
import anda.travel.view.dialog.BaseDialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class SpecialWaitingHolder {

    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;

    /**
     * One-second interval subscription; cancelCountdown unsubscribes it but keeps the reference.
     */
    private Subscription countdownSubscription;
    /**
     * Seconds left on the countdown button; startCountdown resets it to 5.
     */
    private int countdownSeconds;
    private ConfirmDialog2 countdownDialog;


    private final View rootView;
    private final HomePresenter presenter;
    private final SpecialHomeFragment fragment;

    public SpecialWaitingHolder(View root, HomePresenter presenter,
                                SpecialHomeFragment fragment) {
        this.rootView = root;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
    }

    /**
     * 显示 等待时间
     */
    public void showWaitingTime(int seconds) {
        // Example: 125 seconds gives minutes 2 and seconds 5, shown as "02:05".
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d",
                seconds / 60, seconds % 60));
    }

    public void cancelCountdown() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
    }

    @OnClick({R.id.iv_confirm_locate, R.id.tv_cancel_order})
    public void onClick(View view) {
        if (fragment.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_confirm_locate: // 等待界面半屏定位
                presenter.dismissDialog();
                break;
            case R.id.tv_cancel_order: // 取消
                showNoResponseDialog();
                break;

            default:
                break;
        }
    }

    /**
     * 设置根节点的可见性
     */
    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public void showNoResponseDialog() {

        // The right button runs onWaitConfirmed and the left button only closes the dialog.
        new ConfirmDialog2(fragment.getContext(), getString2(R.string.no_response_title),
                getString2(R.string.no_response_content), "不等了", "再等一会儿")
                .setRightListener(dialog -> onWaitConfirmed(dialog))
                .setLeftListener(BaseDialog::close)
                .show();
    }

    /**
     * 确定不等了
     */
    private void onWaitConfirmed(BaseDialog dialog) {
        presenter.showError();
        dialog.close();
    }



    // 无司机倒计时 弹窗
    public void showNoDriverDialog() {
        // The left button calls presenter.onPayClick through onRecallDriver, and the right button
        // calls stopOrderWaiting through onCancelOrder.
        new ConfirmDialog2(fragment.getContext(), getString2(R.string.no_response_title),
                getString2(R.string.no_driver_response_content), "取消", "重新叫车")
                .setLeftListener(dialog -> onRecallDriver(dialog))
                .setRightListener(dialog -> onCancelOrder(dialog))
                .show();
    }

    /**
     * 重新叫车
     */
    private void onRecallDriver(BaseDialog dialog) {
        presenter.onPayClick();
        dialog.close();

    }

    /**
     * 取消订单
     */
    private void onCancelOrder(BaseDialog dialog) {
        presenter.stopOrderWaiting();
        dialog.close();
    }

    /**
     * 出现取消倒计时
     */
    public void startCountdown() {
        // Dismisses any earlier countdown dialog so only one is on screen.
        if (countdownDialog != null) {
            countdownDialog.dismiss();
        }
        countdownDialog = new ConfirmDialog2(fragment.getContext(), getString2(R.string.no_response_title),
                getString2(R.string.no_driver_response_content), "取消", "重新叫车（5）")
                .setLeftListener(dialog -> onRecallConfirmed(dialog))
                .setRightListener(dialog -> onCancelCountdown(dialog));
        countdownDialog.show();

        countdownSeconds = 5;
        // The first tick comes after 1 s and then one each second, delivered on the main thread so
        // the dialog is updated on the UI thread.
        countdownSubscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(aLong -> {
                    onCountdownTick(aLong);
                });
    }

    /**
     * 重新叫车
     */
    private void onRecallConfirmed(BaseDialog dialog) {
        presenter.onPayClick();
        dialog.close();
        // Clearing the dialog reference makes any tick already queued return early.
        countdownDialog = null;
        showWaitingTime(0);
        cancelCountdown();
    }

    /**
     * 取消倒计时结束
     */
    private void onCancelCountdown(BaseDialog dialog) {
        presenter.stopOrderWaiting(); // 取消叫车
        dialog.close();
        countdownDialog = null;
        showWaitingTime(0);
        cancelCountdown();
    }

    private void onCountdownTick(Long aLong) {
        if (countdownDialog == null) return; // 用户手动取消
        // Trace: the ticks at 1 to 5 s show 4, 3, 2, 1 and 0 on the right button; the tick at 6 s
        // brings the count to -1, recalls through onPayClick, closes the dialog and unsubscribes.
        countdownSeconds--;
        if (countdownSeconds < 0) {
            // 重新叫车
            presenter.onPayClick();
            countdownDialog.close();
            countdownDialog = null;
            cancelCountdown();
        } else {
            countdownDialog.setRightText(
                    String.format(Locale.CHINA, "重新叫车(%d)", countdownSeconds)
            );
        }
    }

    private String getString2(int resourceID) {
        return fragment.getContext().getString(resourceID);
    }
}
