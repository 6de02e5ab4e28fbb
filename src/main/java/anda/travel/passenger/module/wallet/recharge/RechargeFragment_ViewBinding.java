/*
 * Binds RechargeFragment's views from an inflated layout and routes taps on the pay button to
 * onViewClicked. unbind reverses every assignment, so the fragment holds no views once it is
 * called.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * RechargeFragment 的视图绑定
 */
public class RechargeFragment_ViewBinding<T extends RechargeFragment> implements Unbinder {
    protected T target;
    private View payView;

    public RechargeFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or has the wrong type, so the layout must
        // contain all four views.
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.payRecyclerView, "field 'payRecyclerView'", RecyclerView.class);
        payView = Utils.findRequiredView(source, R.id.tv_btn_pay, "field 'tvBtnPay' and method 'onViewClicked'");
        target.tvBtnPay = Utils.castView(payView, R.id.tv_btn_pay, "field 'tvBtnPay'", TextView.class);
        // The debouncing listener drops a click that follows the previous one before the next
        // frame, so a quick double tap reaches onViewClicked once.
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.editMoney = null;
        target.recyclerView = null;
        target.payRecyclerView = null;
        target.tvBtnPay = null;
        payView.setOnClickListener(null);
        payView = null;
        this.target = null;
    }
}
