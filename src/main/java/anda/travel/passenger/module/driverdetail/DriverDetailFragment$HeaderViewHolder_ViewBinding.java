/*
 * Binds the eight header views of a DriverDetailFragment.HeaderViewHolder by id from a source view
 * and clears them on unbind. Every lookup is required, so a layout missing an id, or holding a
 * view of another type, fails in the constructor. unbind may run only once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriverDetailFragment$HeaderViewHolder_ViewBinding<T extends DriverDetailFragment.HeaderViewHolder> implements Unbinder {
  protected T target;

  public DriverDetailFragment$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order, and the first failing one throws, leaving the fields after it unset.
    target.ivMenuHead = Utils.findRequiredViewAsType(source, R.id.iv_menu_head, "field 'ivMenuHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvOrderNums = Utils.findRequiredViewAsType(source, R.id.tv_order_nums, "field 'tvOrderNums'", TextView.class);
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", RatingBar.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvEvaTitle = Utils.findRequiredViewAsType(source, R.id.tv_eva_title, "field 'tvEvaTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; throwing here stops a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the header views, so they cannot be
    // reached through it after unbind.
    target.ivMenuHead = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvCarNo = null;
    target.tvOrderNums = null;
    target.rbDriver = null;
    target.rvTag = null;
    target.tvEvaTitle = null;

    // Clearing target is what the check at the top of unbind tests on a later call.
    this.target = null;
  }
}
