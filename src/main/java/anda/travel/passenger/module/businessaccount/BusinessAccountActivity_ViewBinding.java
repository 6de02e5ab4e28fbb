/*
 * Finds four views by id inside a given root and stores them on the activity's bound fields.
 * unbind clears those fields again.
 */
package anda.travel.passenger.module.businessaccount;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * 查看企业限额
 */
public class BusinessAccountActivity_ViewBinding<T extends BusinessAccountActivity> implements Unbinder {
  protected T target;

  public BusinessAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // field name in quotes appears in that error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'",
        HeadView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'",
        TextView.class);
    target.mTvEachMonth = Utils.findRequiredViewAsType(source, R.id.tv_each_month,
        "field 'mTvEachMonth'", TextView.class);
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name,
        "field 'mTvBusinessName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvMonth = null;
    target.mTvEachMonth = null;
    target.mTvBusinessName = null;

    this.target = null;
  }
}
