/*
 * Binds vp_guide to GuideActivity.mVpGuide and fails at bind time if that view is missing or is
 * not a ViewPager; unbind clears the field again.
 */
package anda.travel.passenger.module.guide;

import anda.travel.passenger.R;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, View view) {
    this.target = target;
    target.mVpGuide = Utils.findRequiredViewAsType(view, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mVpGuide = null;
    this.target = null;
  }
}
