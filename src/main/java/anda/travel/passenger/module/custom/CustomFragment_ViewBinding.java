/*
 * Butter Knife binding for CustomFragment. The constructor finds recyclerView and the two
 * clickable rows in the inflated source, and routes both rows' clicks to target.onClick, which
 * switches on the view id. unbind clears the field and the listeners, and a second unbind throws.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomFragment_ViewBinding<T extends CustomFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the listeners it set.
     */
    private View callView;
    private View feedbackView;

    public CustomFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups fail with the given description if the id is absent from the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_call, "method 'onClick'");
        callView = view;
        // The debouncing listener collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
        feedbackView = view;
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
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        callView.setOnClickListener(null);
        callView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;

        // Clearing target makes any repeat call hit the exception above.
        this.target = null;
    }
}
