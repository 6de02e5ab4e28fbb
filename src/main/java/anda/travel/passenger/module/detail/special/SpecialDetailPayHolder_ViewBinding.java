/*
 * Connects a SpecialDetailPayHolder to the views under a source view and disconnects it again. The
 * constructor stores the amount and coupon text views into the holder. It attaches a debouncing
 * listener to each of the seven tap targets, each forwarding to the holder's onClick, and keeps
 * every target in a private field. unbind clears the two holder fields, removes each listener and
 * finally the target, so calling it twice throws.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 订单详细页面，待支付时页面的控件绑定
 */

@SuppressWarnings("ALL")
public class SpecialDetailPayHolder_ViewBinding<T extends SpecialDetailPayHolder> implements Unbinder {
    /**
     * The holder being bound. It is set to null by unbind, and a later unbind checks for that.
     */
    protected T target;

    private View viewPayingMoney;
    private View viewPayingCoupon;
    private View viewPay;
    private View viewPayingPolice;
    private View viewPayingNeedHelp;
    private View viewPayingViewDetails;
    private View viewDriverInfoCall;

    public SpecialDetailPayHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The amount and coupon texts are both fields and tap targets, so each is cast to TextView
        // and also given a listener. A missing id or wrong type fails with an exception naming the
        // quoted field.
        view = Utils.findRequiredView(source, R.id.tv_paying_money, "field 'mTvPayingMoney' and method 'onClick'");
        target.mTvPayingMoney = Utils.castView(view, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
        viewPayingMoney = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_coupon, "field 'mTvPayingCoupon' and method 'onClick'");
        target.mTvPayingCoupon = Utils.castView(view, R.id.tv_paying_coupon, "field 'mTvPayingCoupon'", TextView.class);
        viewPayingCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining five targets are bound only for clicks and have no field on the holder.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_police, "method 'onClick'");
        viewPayingPolice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_need_help, "method 'onClick'");
        viewPayingNeedHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_view_details, "method 'onClick'");
        viewPayingViewDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
        viewDriverInfoCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvPayingMoney = null;
        target.mTvPayingCoupon = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the holder through their listeners.
        viewPayingMoney.setOnClickListener(null);
        viewPayingMoney = null;
        viewPayingCoupon.setOnClickListener(null);
        viewPayingCoupon = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewPayingPolice.setOnClickListener(null);
        viewPayingPolice = null;
        viewPayingNeedHelp.setOnClickListener(null);
        viewPayingNeedHelp = null;
        viewPayingViewDetails.setOnClickListener(null);
        viewPayingViewDetails = null;
        viewDriverInfoCall.setOnClickListener(null);
        viewDriverInfoCall = null;

        this.target = null;
    }
}
