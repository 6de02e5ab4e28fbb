/*
 * Looks up the list and empty-layout views by id in the inflated root and assigns them to the
 * fragment's fields; findRequiredViewAsType fails if either is missing or has another type. unbind
 * sets both fields and the target to null, so a second call throws IllegalStateException.
 */
package anda.travel.passenger.module.rentalcar.selectcar.selectcarlist;

import anda.travel.passenger.R;
import anda.travel.view.refreshview.ExRefreshView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCarListFragment_ViewBinding<T extends SelectCarListFragment> implements Unbinder {
  protected T target;

  public SelectCarListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rcCarList = Utils.findRequiredViewAsType(source, R.id.rc_car_list, "field 'rcCarList'", ExRefreshView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcCarList = null;
    target.llEmpty = null;

    this.target = null;
  }
}
