/*
 * Binds the fragment's four view fields to views looked up by id in the inflated layout, and
 * unbind() sets them back to null. findRequiredViewAsType fails at bind time if an id is missing
 * or its view has the wrong type.
 */
package anda.travel.passenger.module.rentalcar.rentfeedetail;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RentFeeDetailFragment_ViewBinding<T extends RentFeeDetailFragment> implements Unbinder {
  protected T target;

  public RentFeeDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", RecyclerView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because target is cleared below. The fragment calls unbind()
    // once in each onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvMoney = null;
    target.mRefreshView = null;
    target.mTvDescription = null;

    this.target = null;
  }
}
