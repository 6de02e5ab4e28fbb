/*
 * Binds RemarkDialog's cancel and confirm TextViews and its tagFlowLayout from a source view. Both
 * button clicks are routed to target.onViewClicked through debouncing listeners. The constructor
 * must run before unbind, which clears the target's fields and the click listeners; calling unbind
 * a second time throws.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.FlowLayout;

public class RemarkDialog_ViewBinding<T extends RemarkDialog> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener; confirmView serves the same purpose.
     */
    private View cancelView;
    private View confirmView;

    public RemarkDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.tv_remark_cancel, "field 'tvRemarkCancel' and method 'onViewClicked'");
        target.tvRemarkCancel = Utils.castView(view, R.id.tv_remark_cancel, "field 'tvRemarkCancel'", TextView.class);
        cancelView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession.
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
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRemarkCancel = null;
        target.tvRemarkConfirm = null;
        target.tagFlowLayout = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
