/*
 * Looks up the evaluated-summary dialog's views in the layout, fills its fields, and sends cancel
 * clicks to onClick. unbind clears them again.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EvaluatedDialog_ViewBinding<T extends EvaluatedDialog> implements Unbinder {
    protected T target;

    private View cancelView;

    public EvaluatedDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRbEvaluatedStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluated_stars, "field 'mRbEvaluatedStars'", RatingBar.class);
        target.mTvEvaluatedContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluated_content, "field 'mTvEvaluatedContent'", TextView.class);
        // The cancel label has no field, only a click handler, so its view is kept here just for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_evaluated_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The list order fixes the mapping that setEvaluation relies on: index 0 is item1 and
        // index 3 is item4.
        target.mTvEvaluatedItems = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item1, "field 'mTvEvaluatedItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item2, "field 'mTvEvaluatedItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item3, "field 'mTvEvaluatedItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item4, "field 'mTvEvaluatedItems'", TextView.class));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRbEvaluatedStars = null;
        target.mTvEvaluatedContent = null;
        target.mTvEvaluatedItems = null;

        // Detaching the listener drops its reference to the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
