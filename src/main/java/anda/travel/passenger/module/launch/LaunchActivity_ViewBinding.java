/*
 * Binds the launch background ImageView from a view hierarchy into a LaunchActivity and clears
 * that reference again on unbind.
 */
package anda.travel.passenger.module.launch;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LaunchActivity_ViewBinding<T extends LaunchActivity> implements Unbinder {
  protected T target;

  public LaunchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source contains no view with R.id.launch_bg of type ImageView; the error message
    // names the field.
    target.mLaunchBg = Utils.findRequiredViewAsType(source, R.id.launch_bg, "field 'mLaunchBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLaunchBg = null;

    this.target = null;
  }
}
