/*
 * Binds FeedbackFragment's view fields from an inflated layout and routes submit-button clicks to
 * its onClick. On unbind it clears those fields and detaches the listener. Each required lookup
 * fails with an exception naming the field when the id is missing or the view has the wrong type.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackFragment_ViewBinding<T extends FeedbackFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the button.
     */
    private View clickListener;

    public FeedbackFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.etAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_advice, "field 'btnAdvice' and method 'onClick'");
        target.btnAdvice = Utils.castView(view, R.id.btn_advice, "field 'btnAdvice'", TextView.class);
        clickListener = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap triggers
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeadView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAdvice = null;
        target.btnAdvice = null;
        target.tvCount = null;
        target.head_view = null;
        target.recyclerView = null;

        // Detaching the listener drops its reference to the fragment along with the cleared
        // fields.
        clickListener.setOnClickListener(null);
        clickListener = null;
    }
}
