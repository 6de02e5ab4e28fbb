/*
 * Looks up refresh_view as an ExRefreshView and assigns it to the fragment's mRefreshView,
 * throwing if it is missing or of another type; unbind clears it and may run only once.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.R;
import anda.travel.view.refreshview.ExRefreshView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DriverDetailFragment_ViewBinding<T extends DriverDetailFragment> implements Unbinder {
  protected T target;

  public DriverDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", ExRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshView = null;

    this.target = null;
  }
}
