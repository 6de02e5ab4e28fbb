/*
 * Looks up the required notice text view in the source view, assigns it to the activity's field,
 * and clears that field on unbind.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RentCarNoticeActivity_ViewBinding<T extends RentCarNoticeActivity> implements Unbinder {
  protected T target;

  public RentCarNoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNotice = null;

    this.target = null;
  }
}
