/*
 * Binds the detail activity's view fields to views from the inflated layout and clears them again.
 * The constructor looks up each id inside source and casts it to the field's type, and
 * ButterKnife's required lookup throws if a view is absent or of another type. unbind nulls every
 * bound field and drops the target.
 */
package anda.travel.passenger.module.kinship.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KinshipDetailActivity_ViewBinding<T extends KinshipDetailActivity> implements Unbinder {
  protected T target;

  public KinshipDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is by id within source, so the layout passed in must contain all seven ids.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvAbbr = Utils.findRequiredViewAsType(source, R.id.tv_abbr, "field 'mTvAbbr'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", LinearLayout.class);
    target.mRecList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'mRecList'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvTag = null;
    target.mTvAbbr = null;
    target.mTvInfo = null;
    target.mLayItem = null;
    target.mRecList = null;
    target.mTvEmpty = null;

    // Dropping the target marks the binding as cleared for the check above.
    this.target = null;
  }
}
