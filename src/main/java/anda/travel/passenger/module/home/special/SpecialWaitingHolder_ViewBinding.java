/*
 * Binds a SpecialWaitingHolder to its layout. It looks up the waiting-time TextView and attaches
 * debounced click listeners to the cancel-order and confirm-locate views, both routed to
 * target.onClick. unbind() detaches the listeners and clears the references, and can run only
 * once.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialWaitingHolder_ViewBinding<T extends SpecialWaitingHolder> implements Unbinder {
    protected T target;

    private View cancelOrderView;

    private View confirmLocateView;

    /**
     * findRequiredView throws if an id is missing from source, so the layout must contain all
     * three ids or construction fails.
     */
    public SpecialWaitingHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'mTvWaitingTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "method 'onClick'");
        confirmLocateView = view;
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
        // A second unbind() throws here, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvWaitingTime = null;

        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        confirmLocateView.setOnClickListener(null);
        confirmLocateView = null;

        this.target = null;
    }
}
