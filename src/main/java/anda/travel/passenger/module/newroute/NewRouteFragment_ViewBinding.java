/*
 * Binds NewRouteFragment's three view fields to views found by ID under the given root, and sets
 * them back to null on unbind.
 */
package anda.travel.passenger.module.newroute;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewRouteFragment_ViewBinding<T extends NewRouteFragment> implements Unbinder {
  protected T target;

  public NewRouteFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.mTabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'mTabType'", TabLayout.class);
    target.vpCarList = Utils.findRequiredViewAsType(source, R.id.vp_car_list, "field 'vpCarList'", ViewPager.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", HeadView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so calling unbind a second time hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabType = null;
    target.vpCarList = null;
    target.headTitle = null;

    this.target = null;
  }
}
