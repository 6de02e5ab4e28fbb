/*
 * ButterKnife binding for HomeControlsFragment. The constructor looks up each required view in the
 * inflated layout and writes it into the fragment's fields, and unbind sets those fields back to
 * null. The three header images also get click listeners that forward to the fragment's onClick.
 * Their views are kept here only so that unbind can remove those listeners.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.R;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeControlsFragment_ViewBinding<T extends HomeControlsFragment> implements Unbinder {
    protected T target;

    /**
     * Held only to detach the click listeners in unbind; the fragment's own fields are cleared
     * separately.
     */
    private View headLeftView;
    private View headRightView;
    private View headBackView;

    public HomeControlsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The findRequired and castView calls fail at once if the layout lacks the id or the view
        // has a different type, and the error message names the field.
        target.mTxHeadTitle = Utils.findRequiredViewAsType(source, R.id.tx_head_title, "field 'mTxHeadTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mIvHeadLeft' and method 'onClick'");
        target.mIvHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mIvHeadLeft'", ImageView.class);
        headLeftView = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // re-enabled on the main thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_head_right, "field 'mIvHeadRight' and method 'onClick'");
        target.mIvHeadRight = Utils.castView(view, R.id.img_head_right, "field 'mIvHeadRight'", ImageView.class);
        headRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_head_back, "field 'imgHeadBack' and method 'onClick'");
        target.imgHeadBack = Utils.castView(view, R.id.img_head_back, "field 'imgHeadBack'", ImageView.class);
        headBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTlCarTypes = Utils.findRequiredViewAsType(source, R.id.tl_car_types, "field 'mTlCarTypes'", TabLayout.class);
        target.mTvHomeNetworkErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_home_network_error_tip, "field 'mTvHomeNetworkErrorTip'", TextView.class);
        target.mTvHomeADTop = Utils.findRequiredViewAsType(source, R.id.tv_home_ad_top, "field 'mTvHomeADTop'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target is cleared at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxHeadTitle = null;
        target.mIvHeadLeft = null;
        target.mIvHeadRight = null;
        target.imgHeadBack = null;
        target.mTlCarTypes = null;
        target.mTvHomeNetworkErrorTip = null;
        target.mTvHomeADTop = null;

        // Removing the listeners means the views no longer refer to the fragment after unbinding.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
        headRightView.setOnClickListener(null);
        headRightView = null;
        headBackView.setOnClickListener(null);
        headBackView = null;

        this.target = null;
    }
}
