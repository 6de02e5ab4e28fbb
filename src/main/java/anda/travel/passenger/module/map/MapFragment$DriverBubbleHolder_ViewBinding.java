/*
 * Looks up the money text, the money row and the info text of a driver bubble inside the given
 * source view and stores them on the holder; unbind sets them back to null. Each lookup throws if
 * its id is missing or the view has another type. unbind throws IllegalStateException when called
 * twice, because target is already null.
 */
package anda.travel.passenger.module.map;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapFragment$DriverBubbleHolder_ViewBinding<T extends MapFragment.DriverBubbleHolder> implements Unbinder {
    protected T target;

    public MapFragment$DriverBubbleHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvBubbleMoney = Utils.findRequiredViewAsType(source, R.id.tv_bubble_money, "field 'mTvBubbleMoney'", TextView.class);
        target.llBubbleMoney = Utils.findRequiredViewAsType(source, R.id.ll_bubble_money, "field 'llBubbleMoney'", LinearLayout.class);
        target.mTvBubbleInfo = Utils.findRequiredViewAsType(source, R.id.tv_bubble_info, "field 'mTvBubbleInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTvBubbleMoney = null;
        target.llBubbleMoney = null;
        target.mTvBubbleInfo = null;

        this.target = null;
    }
}
