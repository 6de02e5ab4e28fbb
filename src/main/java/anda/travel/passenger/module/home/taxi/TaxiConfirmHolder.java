/*
 * Drives the taxi confirm-call panel: it wires the call and locate buttons to TaxiHomePresenter
 * and keeps a one-line summary of the chosen trip options. Each setter stores one option (booking
 * time, immediate or appointment, passenger name, message) and then calls refresh. refresh
 * rebuilds the whole summary from all stored fields, so the setters can be called in any order.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.utils.TimeUtils;

import android.view.View;
import android.widget.TextView;

/**
 * 出租车：确认叫车（用车时间、乘车人、留言、调度费）
 */
public class TaxiConfirmHolder {

    private final View rootView;
    private final TaxiHomePresenter presenter;
    private final TaxiFragment fragment;
    private final TextView tvCallTaxi;
    private final TextView tvItems;
    /**
     * Shown in the summary only while appointment is true; it is kept when switching tabs.
     */
    private long bookingTime;
    private boolean appointment;
    private String passengerName;
    private String words;

    public TaxiConfirmHolder(View root, TaxiHomePresenter presenter, TaxiFragment fragment) {
        this.rootView = root;
        this.presenter = presenter;
        this.fragment = fragment;
        tvCallTaxi = root.findViewById(R.id.tv_confirm_call_taxi);
        tvItems = root.findViewById(R.id.tv_cost);
        // The fragment's fast-click guard drops repeated taps so callTaxi is not sent twice; the
        // locate button below has no such guard.
        tvCallTaxi.setOnClickListener(v -> {
            if (!fragment.isFastClick()) {
                presenter.callTaxi();
            }
        });
        root.findViewById(R.id.iv_confirm_locate).setOnClickListener(v -> presenter.confirmOrder());
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBookingTime(long time) {
        bookingTime = time;
        refresh();
    }

    /**
     * 立即 / 预约
     */
    public void setBookingTab(boolean appointment) {
        this.appointment = appointment;
        tvCallTaxi.setText(appointment ? "预约出租车" : "呼叫出租车");
        refresh();
    }

    public void setPassenger(PassengerVO passenger) {
        // A null passenger clears the stored name, and refresh then shows the 换乘车人 prompt in its
        // place.
        passengerName = passenger == null ? null : passenger.getName();
        refresh();
    }

    /**
     * 留言
     */
    public void setWords(String words) {
        this.words = words;
        refresh();
    }

    /**
     * 清除调度费
     */
    public void resetSchedulingFee() {
        // Passes zero to the presenter as the new waiting-time value; the summary shows no fee, so
        // refresh only redraws the other fields.
        presenter.onWaitingTimeChanged(0);
        refresh();
    }

    /**
     * Example: with appointment on, a passenger named A and a non-null message, the text is the
     * formatted booking time, a space, A, then 已留言. With appointment off the time part is dropped.
     * An empty but non-null message still counts as left.
     */
    private void refresh() {
        StringBuilder text = new StringBuilder();
        if (appointment) {
            text.append(TimeUtils.formatTime(bookingTime)).append(' ');
        }
        text.append(passengerName == null ? "换乘车人" : passengerName);
        if (words != null) {
            text.append(" 已留言");
        }
        tvItems.setText(text);
    }
}
