/*
 * Binds KinshipListActivity's view fields to the views found in source, and routes clicks on
 * tv_why, tv_notice and img_close to the activity's onClick. A missing view or a view of the wrong
 * type makes the Utils lookups throw, with the field name in the message. unbind clears every
 * field and listener, and a second call throws.
 */
package anda.travel.passenger.module.kinship.list;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KinshipListActivity_ViewBinding<T extends KinshipListActivity> implements Unbinder {

    protected T target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View tvWhyView;
    private View tvNoticeView;
    private View imgCloseView;

    public KinshipListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);

        View view;
        // Each clickable view is looked up once, then cast to the field's type and given a
        // listener; the message names both the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.tv_why, "field 'mTvWhy' and method 'onClick'");
        target.mTvWhy = Utils.castView(view, R.id.tv_why, "field 'mTvWhy'", TextView.class);
        tvWhyView = view;
        // Hands the clicked view to target.onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mRecList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'mRecList'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice' and method 'onClick'");
        target.mTvNotice = Utils.castView(view, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        tvNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onClick'");
        target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLlNoice = Utils.findRequiredViewAsType(source, R.id.ll_noice, "field 'mLlNoice'", LinearLayout.class);
        target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipeView, "field 'swipeView'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadView = null;
        target.mTvEmpty = null;
        target.mTvWhy = null;
        target.mRecList = null;
        target.mTvNotice = null;
        target.mImgClose = null;
        target.mLlNoice = null;
        target.swipeView = null;

        // Removing the listeners stops these views from keeping a reference to the activity after
        // unbinding.
        tvWhyView.setOnClickListener(null);
        tvWhyView = null;
        tvNoticeView.setOnClickListener(null);
        tvNoticeView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;

        // Clearing target last is what makes a repeated unbind fail at the check above.
        this.target = null;
    }
}
