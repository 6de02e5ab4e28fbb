/*
 * Looks up refreshView and llEmpty in the inflated layout by id and type, and clears them again on
 * unbind.
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.R;
import anda.travel.view.refreshview.ExRefreshView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RouteFragment_ViewBinding<T extends RouteFragment> implements Unbinder {
  protected T target;

  public RouteFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes these lookups throw with the field name in the
    // message.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", ExRefreshView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshView = null;
    target.llEmpty = null;

    this.target = null;
  }
}
