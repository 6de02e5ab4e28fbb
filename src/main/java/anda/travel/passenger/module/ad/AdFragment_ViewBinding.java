/*
 * Binds the adImg field of AdFragment to its layout view and clears it again on unbind. Unbinding
 * twice throws IllegalStateException, because the target reference is set to null the first time.
 */
package anda.travel.passenger.module.ad;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdFragment_ViewBinding<T extends AdFragment> implements Unbinder {
  protected T target;

  public AdFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.adImg = Utils.findRequiredViewAsType(source, R.id.adImg, "field 'adImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adImg = null;

    this.target = null;
  }
}
