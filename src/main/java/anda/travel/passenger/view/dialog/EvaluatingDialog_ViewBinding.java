/*
 * Binds the rating-entry dialog's two star bars, first-stage frame, comment field, main section
 * and tag layout, and sends confirm and cancel clicks to onClick. Each required id must exist in
 * the layout or construction fails at once. unbind clears the fields and the listeners in one
 * pass.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.FlowLayout;

public class EvaluatingDialog_ViewBinding<T extends EvaluatingDialog> implements Unbinder {
    protected T target;

    private View confirmView;
    private View cancelView;

    public EvaluatingDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The typed lookup checks both that the id is present and that the view is of the named
        // class.
        target.mRbEvaluatingPreStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluating_pre_stars, "field 'mRbEvaluatingPreStars'", RatingBar.class);
        target.mFlEvaluatingPre = Utils.findRequiredViewAsType(source, R.id.fl_evaluating_pre, "field 'mFlEvaluatingPre'", FrameLayout.class);
        target.mRbEvaluatingStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluating_stars, "field 'mRbEvaluatingStars'", RatingBar.class);
        target.mEtEvaluating = Utils.findRequiredViewAsType(source, R.id.et_evaluating, "field 'mEtEvaluating'", EditText.class);
        target.mRvEvaluating = Utils.findRequiredViewAsType(source, R.id.rv_evaluating, "field 'mRvEvaluating'", RelativeLayout.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", FlowLayout.class);
        // Confirm and cancel have no fields, only the handler, so their views are held here for
        // unbind to reach.
        view = Utils.findRequiredView(source, R.id.tv_evaluating_confirm, "method 'onClick'");
        confirmView = view;
        // Debouncing drops rapid repeat taps, which keeps a double tap on confirm from reporting
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluating_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRbEvaluatingPreStars = null;
        target.mFlEvaluatingPre = null;
        target.mRbEvaluatingStars = null;
        target.mEtEvaluating = null;
        target.mRvEvaluating = null;
        target.tagFlowLayout = null;


        // Removing the listeners releases the anonymous click classes and, through them, the
        // dialog.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
