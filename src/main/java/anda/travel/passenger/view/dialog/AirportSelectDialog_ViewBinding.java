/*
 * Looks up the airport dialog's views in the inflated layout, fills its fields with them, and
 * routes clicks on the cancel and confirm labels to onViewClicked. unbind reverses all of this.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AirportSelectDialog_ViewBinding<T extends AirportSelectDialog> implements Unbinder {
    protected T target;

    private View cancelView;
    private View confirmView;

    public AirportSelectDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once if the layout lacks the id, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_remark_cancel, "field 'tvRemarkCancel' and method 'onViewClicked'");
        target.tvRemarkCancel = Utils.castView(view, R.id.tv_remark_cancel, "field 'tvRemarkCancel'", TextView.class);
        // The view is kept so that unbind can detach its listener later.
        cancelView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remark_confirm, "field 'tvRemarkConfirm' and method 'onViewClicked'");
        target.tvRemarkConfirm = Utils.castView(view, R.id.tv_remark_confirm, "field 'tvRemarkConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRemarkCancel = null;
        target.tvRemarkConfirm = null;
        target.tvTitle = null;
        target.recyclerView = null;

        // Clearing the listeners releases the anonymous classes, which hold the dialog through
        // target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
