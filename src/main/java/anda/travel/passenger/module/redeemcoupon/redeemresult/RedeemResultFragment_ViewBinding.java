/*
 * Links RedeemResultFragment's view fields to the views in its inflated layout and routes clicks
 * on the continue button to onViewClicked; unbind undoes both. Every lookup is required, so a
 * layout missing one of these ids fails while this object is built instead of leaving a null
 * field.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.R;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RedeemResultFragment_ViewBinding<T extends RedeemResultFragment> implements Unbinder {
    protected T target;
    private View continueRedeemView;

    public RedeemResultFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        // The continue view is kept in continueRedeemView so that unbind can remove its listener
        // later.
        View view = Utils.findRequiredView(source, R.id.tv_continue_redeem, "field 'tvContinueRedeem' and method 'onViewClicked'");
        target.tvContinueRedeem = Utils.castView(view, R.id.tv_continue_redeem, "field 'tvContinueRedeem'", TextView.class);
        continueRedeemView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, on top of the
        // fragment's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        T target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.imgResult = null;
            target2.tvResult = null;
            target2.tvDescription = null;
            target2.tvContinueRedeem = null;
            target2.recyclerView = null;
            target2.nestScroll = null;
            // Removing the listener drops the click callback's reference to the fragment.
            this.continueRedeemView.setOnClickListener(null);
            this.continueRedeemView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
