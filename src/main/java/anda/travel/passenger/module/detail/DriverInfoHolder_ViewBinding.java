/*
 * Connects a DriverInfoHolder to its layout. The constructor looks up each required view, casts it
 * and stores it in the holder's fields. It also routes taps on the driver detail area to the
 * holder's onClick through a debouncing listener. unbind reverses all of this and may be called
 * only once.
 */
package anda.travel.passenger.module.detail;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriverInfoHolder_ViewBinding<T extends DriverInfoHolder> implements Unbinder {
  protected T target;

  private View driverDetailView;

  public DriverInfoHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the view is absent or of
    // another type.
    target.mIvOngoingDriverImg = Utils.findRequiredViewAsType(source, R.id.iv_ongoing_driver_img, "field 'mIvOngoingDriverImg'", CircleImageView.class);
    target.mTvDriverInfoName = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_name, "field 'mTvDriverInfoName'", TextView.class);
    target.mTvDriverInfoScore = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_score, "field 'mTvDriverInfoScore'", TextView.class);
    target.mTvDriverInfoOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_order_count, "field 'mTvDriverInfoOrderCount'", TextView.class);
    target.mTvDriverInfoCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_car_number, "field 'mTvDriverInfoCarNumber'", TextView.class);
    target.mTvDriverInfoCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_car_brand, "field 'mTvDriverInfoCarBrand'", TextView.class);
    target.mTvUserCaryear = Utils.findRequiredViewAsType(source, R.id.tv_user_car_year, "field 'mTvUserCaryear'", TextView.class);
    driverDetailView = Utils.findRequiredView(source, R.id.ll_driver_detail, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive in quick succession, so repeated taps
    // reach onClick only once.
    driverDetailView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvOngoingDriverImg = null;
    target.mTvDriverInfoName = null;
    target.mTvDriverInfoScore = null;
    target.mTvDriverInfoOrderCount = null;
    target.mTvDriverInfoCarNumber = null;
    target.mTvDriverInfoCarBrand = null;
    target.mTvUserCaryear = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    driverDetailView.setOnClickListener(null);
    driverDetailView = null;

    this.target = null;
  }
}
