/*
 * Ties AirportFragment to its inflated layout. The constructor looks up twenty views by id and
 * stores them in the fragment's fields. For eleven of those views it also installs a debouncing
 * click listener that forwards to the single onViewClicked handler, which must tell the views
 * apart by id. The clickable views are also kept in private fields here so unbind can detach their
 * listeners. unbind then nulls every field it set and the target, so it may run only once.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.R;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AirportFragment_ViewBinding<T extends AirportFragment> implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these view fields holds one clickable view found in the constructor, kept only so
   * unbind can remove its listener.
   */
  private View viewImgHeadLeft;

  private View viewLlAirportPickup;

  private View viewLlAirportDropOff;

  private View viewTvTime;

  private View viewTvOriginAddress;

  private View viewTvDestAddress;

  private View viewTvMoreCar;

  private View viewTvCoupons;

  private View viewTvRecharge;

  private View viewFareLl;

  private View viewTvSaveOrder;

  /**
   * source is the root of the inflated layout, and every lookup searches inside it.
   */
  public AirportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: the view is found, cast into the fragment field,
    // saved here and given a listener before the next lookup.
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'imgHeadLeft' and method 'onViewClicked'");
    // castView checks the found view against ImageView, so a layout that puts another widget type
    // under this id fails when binding rather than later.
    target.imgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'imgHeadLeft'", ImageView.class);
    viewImgHeadLeft = view;
    // Every listener calls the same onViewClicked with the clicked view, so a new clickable view
    // also needs its id handled there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_airport_pickup, "field 'llAirportPickup' and method 'onViewClicked'");
    target.llAirportPickup = Utils.castView(view, R.id.ll_airport_pickup, "field 'llAirportPickup'", LinearLayout.class);
    viewLlAirportPickup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_airport_drop_off, "field 'llAirportDropOff' and method 'onViewClicked'");
    target.llAirportDropOff = Utils.castView(view, R.id.ll_airport_drop_off, "field 'llAirportDropOff'", LinearLayout.class);
    viewLlAirportDropOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTime both shows a value and reacts to clicks, so it is stored as a field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_origin_address, "field 'tvOriginAddress' and method 'onViewClicked'");
    target.tvOriginAddress = Utils.castView(view, R.id.tv_origin_address, "field 'tvOriginAddress'", TextView.class);
    viewTvOriginAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dest_address, "field 'tvDestAddress' and method 'onViewClicked'");
    target.tvDestAddress = Utils.castView(view, R.id.tv_dest_address, "field 'tvDestAddress'", TextView.class);
    viewTvDestAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // recyclerView, imgCarType, tvCarType, tvCost and the airport text and tab views further down
    // are stored as fields only, with no click listener, so unbind's listener section has no entry
    // for them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_car, "field 'tvMoreCar' and method 'onViewClicked'");
    target.tvMoreCar = Utils.castView(view, R.id.tv_more_car, "field 'tvMoreCar'", TextView.class);
    viewTvMoreCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCarType = Utils.findRequiredViewAsType(source, R.id.img_car_type, "field 'imgCarType'", ImageView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    // tvCoupons, tvRecharge, fareLl and tvSaveOrder follow the same pattern; fareLl is cast to
    // LinearLayout rather than TextView.
    view = Utils.findRequiredView(source, R.id.tv_coupons, "field 'tvCoupons' and method 'onViewClicked'");
    target.tvCoupons = Utils.castView(view, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    viewTvCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fare_ll, "field 'fareLl' and method 'onViewClicked'");
    target.fareLl = Utils.castView(view, R.id.fare_ll, "field 'fareLl'", LinearLayout.class);
    viewFareLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_order, "field 'tvSaveOrder' and method 'onViewClicked'");
    target.tvSaveOrder = Utils.castView(view, R.id.tv_save_order, "field 'tvSaveOrder'", TextView.class);
    viewTvSaveOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last five are display-only; findRequiredViewAsType combines the lookup and the type
    // check in one call.
    target.tvAirportPickup = Utils.findRequiredViewAsType(source, R.id.tv_airport_pickup, "field 'tvAirportPickup'", TextView.class);
    target.tvLinePickup = Utils.findRequiredViewAsType(source, R.id.tv_line_pickup, "field 'tvLinePickup'", TextView.class);
    target.tvAirportDropOff = Utils.findRequiredViewAsType(source, R.id.tv_airport_drop_off, "field 'tvAirportDropOff'", TextView.class);
    target.tvLineDropoff = Utils.findRequiredViewAsType(source, R.id.tv_line_dropoff, "field 'tvLineDropoff'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets this guard throw before any field is touched, so a
    // second unbind leaves the fragment unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Views are nulled so the fragment keeps no references to a layout that has been torn down.
    target.imgHeadLeft = null;
    target.llAirportPickup = null;
    target.llAirportDropOff = null;
    target.tvTime = null;
    target.tvOriginAddress = null;
    target.tvDestAddress = null;
    target.recyclerView = null;
    target.tvMoreCar = null;
    target.imgCarType = null;
    target.tvCarType = null;
    target.tvCost = null;
    target.tvCoupons = null;
    target.tvRecharge = null;
    target.fareLl = null;
    target.tvSaveOrder = null;
    target.tvAirportPickup = null;
    target.tvLinePickup = null;
    target.tvAirportDropOff = null;
    target.tvLineDropoff = null;
    target.tabLayout = null;

    // Listeners are removed through the saved views, not the fragment fields, because those fields
    // were already set to null above.
    viewImgHeadLeft.setOnClickListener(null);
    viewImgHeadLeft = null;
    viewLlAirportPickup.setOnClickListener(null);
    viewLlAirportPickup = null;
    viewLlAirportDropOff.setOnClickListener(null);
    viewLlAirportDropOff = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvOriginAddress.setOnClickListener(null);
    viewTvOriginAddress = null;
    viewTvDestAddress.setOnClickListener(null);
    viewTvDestAddress = null;
    viewTvMoreCar.setOnClickListener(null);
    viewTvMoreCar = null;
    viewTvCoupons.setOnClickListener(null);
    viewTvCoupons = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewFareLl.setOnClickListener(null);
    viewFareLl = null;
    viewTvSaveOrder.setOnClickListener(null);
    viewTvSaveOrder = null;

    // Clearing target last marks this binder as used up.
    this.target = null;
  }
}
