/*
 * Finds the fragment's list, empty-state layout and tip text by view id and stores them in its
 * fields, failing at once if a view is missing or of another type. unbind clears those fields and
 * the stored fragment, and a second unbind throws.
 */
package anda.travel.passenger.module.newroute.newroutelist;

import anda.travel.passenger.R;
import anda.travel.view.refreshview.ExRefreshView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewRouteListFragment_ViewBinding<T extends NewRouteListFragment> implements Unbinder {
  /**
   * Nulled on unbind; a null target is how a repeated unbind is detected.
   */
  protected T target;

  public NewRouteListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rcCarList = Utils.findRequiredViewAsType(source, R.id.rc_car_list, "field 'rcCarList'", ExRefreshView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcCarList = null;
    target.llEmpty = null;
    target.tvTip = null;

    // Clearing the target lets the next unbind call see that the bindings are already gone.
    this.target = null;
  }
}
