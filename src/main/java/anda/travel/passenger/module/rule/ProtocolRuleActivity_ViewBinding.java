/*
 * Connects ProtocolRuleActivity's onViewClicked handler to the four protocol and rule rows in its
 * layout, and disconnects it again. The constructor looks up each row, keeps it in a field and
 * installs a debouncing click listener that forwards the tapped view to the target. unbind clears
 * those listeners and fields, so it can run only once after construction.
 */
package anda.travel.passenger.module.rule;

import anda.travel.passenger.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProtocolRuleActivity_ViewBinding<T extends ProtocolRuleActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which lets unbind detect a second call.
     */
    protected T target;

    private View view2131296734;
    private View view2131296646;
    private View view2131296698;
    private View view2131296634;

    public ProtocolRuleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when source has no view with this id, and the description string
        // names the method that needed the view.
        view = Utils.findRequiredView(source, R.id.ll_user_protocol, "method 'onViewClicked'");
        view2131296734 = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap opens one page rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_conceal_protocol, "method 'onViewClicked'");
        view2131296646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price_rule, "method 'onViewClicked'");
        view2131296698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cancel_rule, "method 'onViewClicked'");
        view2131296634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here instead of dereferencing the view fields, which are null by
        // then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each listener drops its reference to target, so the views no longer keep the
        // finished activity reachable.
        view2131296734.setOnClickListener(null);
        view2131296734 = null;
        view2131296646.setOnClickListener(null);
        view2131296646 = null;
        view2131296698.setOnClickListener(null);
        view2131296698 = null;
        view2131296634.setOnClickListener(null);
        view2131296634 = null;

        this.target = null;
    }
}
