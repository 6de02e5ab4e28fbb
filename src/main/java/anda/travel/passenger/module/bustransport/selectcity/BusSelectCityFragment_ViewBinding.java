/*
 * Finds the fragment's recyclerView and head_view in the inflated root and assigns them to its
 * fields; unbind clears both fields so the fragment stops holding views that have been destroyed.
 */
package anda.travel.passenger.module.bustransport.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusSelectCityFragment_ViewBinding<T extends BusSelectCityFragment> implements Unbinder {
  protected T target;

  public BusSelectCityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and
    // names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.headView = null;

    this.target = null;
  }
}
