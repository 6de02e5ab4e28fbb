/*
 * Connects SpecialHomeHolder's fields and click handler to views found under a source view, and
 * undoes that in unbind. The constructor sets each field from a required lookup by id. For the six
 * clickable views it also installs a DebouncingOnClickListener that forwards to
 * target.onClickHome. It keeps its own references to those six views so unbind can remove their
 * listeners after it nulls the holder's fields. unbind may run only once: a second call throws
 * because target is already null.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

public class SpecialHomeHolder_ViewBinding<T extends SpecialHomeHolder> implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View viewHomeTime;

  private View viewHomeOriginAddress;

  private View viewHomeDestAddress;

  private View viewHomeLocate;

  private View viewAirportPickup;

  private View viewAirportDropOff;

  public SpecialHomeHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime' and method 'onClickHome'");
    target.mTvTaxiHomeTime = Utils.castView(view, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
    viewHomeTime = view;
    // The debouncing listener drops quick repeat clicks before calling doClick, which forwards to
    // the holder's single click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress' and method 'onClickHome'");
    target.mTvTaxiHomeOriginAddress = Utils.castView(view, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
    viewHomeOriginAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress' and method 'onClickHome'");
    target.mTvTaxiHomeDestAddress = Utils.castView(view, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
    viewHomeDestAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts them in one
    // step.
    target.mLlTaxiHomeAddressLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_address_lay, "field 'mLlTaxiHomeAddressLay'", LinearLayout.class);
    target.mTlTaxiHomeBookingTab = Utils.findRequiredViewAsType(source, R.id.tl_taxi_home_booking_tab, "field 'mTlTaxiHomeBookingTab'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate' and method 'onClickHome'");
    target.mIvTaxiHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate'", ImageView.class);
    viewHomeLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    target.mLLTaxiHomeTimeLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_time_lay, "field 'mLLTaxiHomeTimeLay'", LinearLayout.class);
    target.tvIndicatorAirportPickup = Utils.findRequiredViewAsType(source, R.id.tv_indicator_airport_pickup, "field 'tvIndicatorAirportPickup'", TextView.class);
    target.tvIndicatorAirportDropOff = Utils.findRequiredViewAsType(source, R.id.tv_indicator_airport_drop_off, "field 'tvIndicatorAirportDropOff'", TextView.class);
    target.tvAirportPickup = Utils.findRequiredViewAsType(source, R.id.tv_airport_pickup, "field 'tvAirportPickup'", TextView.class);
    target.tvAirportDropOff = Utils.findRequiredViewAsType(source, R.id.tv_airport_drop_off, "field 'tvAirportDropOff'", TextView.class);
    target.llAirport = Utils.findRequiredViewAsType(source, R.id.ll_airport, "field 'llAirport'", LinearLayout.class);
    // Both airport rows go to onClickHome, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_airport_pickup, "field 'llToAirport' and method 'onClickHome'");
    target.llToAirport = Utils.castView(view, R.id.ll_airport_pickup, "field 'llToAirport'", LinearLayout.class);
    viewAirportPickup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_airport_drop_off, "field 'llFromAirport' and method 'onClickHome'");
    target.llFromAirport = Utils.castView(view, R.id.ll_airport_drop_off, "field 'llFromAirport'", LinearLayout.class);
    viewAirportDropOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the holder's references into the view tree.
    target.mTvTaxiHomeTime = null;
    target.mTvTaxiHomeOriginAddress = null;
    target.mTvTaxiHomeDestAddress = null;
    target.mLlTaxiHomeAddressLay = null;
    target.mTlTaxiHomeBookingTab = null;
    target.mIvTaxiHomeLocate = null;
    target.mLLTaxiHomeTimeLay = null;
    target.tvIndicatorAirportPickup = null;
    target.tvIndicatorAirportDropOff = null;
    target.tvAirportPickup = null;
    target.tvAirportDropOff = null;
    target.llAirport = null;
    target.llToAirport = null;
    target.llFromAirport = null;

    // Removing the listeners frees each view from the anonymous listener that holds the target.
    viewHomeTime.setOnClickListener(null);
    viewHomeTime = null;
    viewHomeOriginAddress.setOnClickListener(null);
    viewHomeOriginAddress = null;
    viewHomeDestAddress.setOnClickListener(null);
    viewHomeDestAddress = null;
    viewHomeLocate.setOnClickListener(null);
    viewHomeLocate = null;
    viewAirportPickup.setOnClickListener(null);
    viewAirportPickup = null;
    viewAirportDropOff.setOnClickListener(null);
    viewAirportDropOff = null;

    this.target = null;
  }
}
