/*
 * Looks up CardDetailActivity's views in a source View and routes taps on tv_next to the
 * activity's onClick; unbind reverses this. Each required lookup throws if the id is missing or
 * the view has the wrong type, naming the field in the message. Only the next button's view is
 * kept, because it alone carries a listener that must be cleared.
 */
package anda.travel.passenger.module.bankcard.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;
import anda.travel.view.SideTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardDetailActivity_ViewBinding<T extends CardDetailActivity> implements Unbinder {
    protected T target;

    private View nextButtonView;

    public CardDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
        target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
        target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", SideTextView.class);
        target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", SideTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        nextButtonView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadView = null;
        target.mImgLogo = null;
        target.mTvBank = null;
        target.mTvCard = null;
        target.mTvLimit = null;
        target.mTvNext = null;

        // Clears the listener so the button no longer references the activity through the
        // callback.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;

        this.target = null;
    }
}
