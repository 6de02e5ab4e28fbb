/*
 * Binds CostDetailFragment's view fields to the views with matching ids and routes taps on the
 * pricing link to its onClick; unbind clears every field and the listener again. Each lookup is
 * required, so a missing id or a view of the wrong type fails at bind time with the field named in
 * the message.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CostDetailFragment_ViewBinding<T extends CostDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View gotoPriceView;

    public CostDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_goto_price, "field 'tvGotoPrice' and method 'onClick'");
        target.tvGotoPrice = Utils.castView(view, R.id.tv_goto_price, "field 'tvGotoPrice'", TextView.class);
        gotoPriceView = view;
        // The debouncing listener drops taps that come too close together, so a quick double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }
        });

        target.tvFaveType = Utils.findRequiredViewAsType(source, R.id.tvFaveType, "field 'tvFaveType'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvCarpoolDescription = Utils.findRequiredViewAsType(source, R.id.tv_carpool_description, "field 'tvCarpoolDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMoney = null;
        target.refreshView = null;
        target.tvGotoPrice = null;
        target.tvFaveType = null;
        target.tvDescription = null;
        target.tvCarpoolDescription = null;

        gotoPriceView.setOnClickListener(null);
        gotoPriceView = null;

        this.target = null;
    }
}
