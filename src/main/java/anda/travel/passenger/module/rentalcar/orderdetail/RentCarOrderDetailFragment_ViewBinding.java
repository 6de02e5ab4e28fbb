/*
 * Binds the order detail fragment's fields to views in its layout and routes clicks on seven of
 * them to the fragment's onViewClicked. The constructor looks up each view by id under the source
 * view and fails if an id is absent or the view has the wrong type. It keeps the clickable views
 * in private fields so unbind can detach their listeners. unbind is meant to run once: afterwards
 * the target's fields are null, and a second call throws.
 */
package anda.travel.passenger.module.rentalcar.orderdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RentCarOrderDetailFragment_ViewBinding<T extends RentCarOrderDetailFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the six fields below each hold a view that received a click listener, kept only so
   * unbind can remove that listener.
   */
  private View pickNavigationView;

  private View stillNavigationView;

  private View estimatedCostView;

  private View viewNotesView;

  private View contactServiceView;

  private View payView;

  private View cancelView;

  /**
   * Assumes source is the root of a layout containing every id below. The Butter Knife lookups
   * throw with a message naming the field when an id is missing or the view isn't the expected
   * class, so a layout change fails here, not at first use.
   */
  public RentCarOrderDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first so it can be cast into its
    // field and also given a listener.
    View view;
    // Display-only views are found and type-checked in one call and get no listener.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatue = Utils.findRequiredViewAsType(source, R.id.tv_order_statue, "field 'tvOrderStatue'", TextView.class);
    target.imgCarType = Utils.findRequiredViewAsType(source, R.id.img_car_type, "field 'imgCarType'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvRentCarDay = Utils.findRequiredViewAsType(source, R.id.tv_rent_car_day, "field 'tvRentCarDay'", TextView.class);
    target.tvCarBlock = Utils.findRequiredViewAsType(source, R.id.tv_car_block, "field 'tvCarBlock'", TextView.class);
    target.tvCarSeat = Utils.findRequiredViewAsType(source, R.id.tv_car_seat, "field 'tvCarSeat'", TextView.class);
    target.tvCarDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_car_displacement, "field 'tvCarDisplacement'", TextView.class);
    target.tvPickCarTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_car_time, "field 'tvPickCarTime'", TextView.class);
    target.tvPickCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_car_address, "field 'tvPickCarAddress'", TextView.class);
    target.tvPickCarDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_car_detail_address, "field 'tvPickCarDetailAddress'", TextView.class);
    target.tvPickBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_pick_business_hours, "field 'tvPickBusinessHours'", TextView.class);
    // The description names both the field and the click method, so an error for a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_pick_navigation, "field 'llPickNavigation' and method 'onViewClicked'");
    target.llPickNavigation = Utils.castView(view, R.id.ll_pick_navigation, "field 'llPickNavigation'", LinearLayout.class);
    pickNavigationView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call this same method with the clicked view, so the fragment can
        // tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    // The still-car group mirrors the pick-car group above: time, address, detail address,
    // business hours, and a clickable navigation row.
    target.tvStillCarTime = Utils.findRequiredViewAsType(source, R.id.tv_still_car_time, "field 'tvStillCarTime'", TextView.class);
    target.tvStillCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_still_car_address, "field 'tvStillCarAddress'", TextView.class);
    target.tvStillCarDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_still_car_detail_address, "field 'tvStillCarDetailAddress'", TextView.class);
    target.tvStillBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_still_business_hours, "field 'tvStillBusinessHours'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_still_navigation, "field 'llStillNavigation' and method 'onViewClicked'");
    target.llStillNavigation = Utils.castView(view, R.id.ll_still_navigation, "field 'llStillNavigation'", LinearLayout.class);
    stillNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llRentPerson is bound without a listener, as are llDetail and llReservations below. The
    // other three LinearLayout rows are clickable.
    target.tvRentPerson = Utils.findRequiredViewAsType(source, R.id.tv_rent_person, "field 'tvRentPerson'", TextView.class);
    target.llRentPerson = Utils.findRequiredViewAsType(source, R.id.ll_rent_person, "field 'llRentPerson'", LinearLayout.class);
    target.tvRentFee = Utils.findRequiredViewAsType(source, R.id.tv_rent_fee, "field 'tvRentFee'", TextView.class);
    target.tvEstimatedCost = Utils.findRequiredViewAsType(source, R.id.tv_estimated_cost, "field 'tvEstimatedCost'", TextView.class);
    // The whole estimated-cost row receives clicks, while tvEstimatedCost is bound for display
    // only.
    view = Utils.findRequiredView(source, R.id.ll_estimated_cost, "field 'llEstimatedCost' and method 'onViewClicked'");
    target.llEstimatedCost = Utils.castView(view, R.id.ll_estimated_cost, "field 'llEstimatedCost'", LinearLayout.class);
    estimatedCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvForecastGold = Utils.findRequiredViewAsType(source, R.id.tv_forecast_gold, "field 'tvForecastGold'", TextView.class);
    // Four text views (pay, cancel, view notes, contact service) are clickable, and each follows
    // the same sequence: find, cast, store, attach listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_notes, "field 'tvViewNotes' and method 'onViewClicked'");
    target.tvViewNotes = Utils.castView(view, R.id.tv_view_notes, "field 'tvViewNotes'", TextView.class);
    viewNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'tvContactService' and method 'onViewClicked'");
    target.tvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two containers are display-only and are bound last.
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.llReservations = Utils.findRequiredViewAsType(source, R.id.ll_reservations, "field 'llReservations'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and checking it makes a second unbind throw
    // IllegalStateException instead of failing on already-null views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the fragment drop its references to the view tree. This list must
    // match the fields set in the constructor, or a stale view stays reachable.
    target.headView = null;
    target.tvOrderNumber = null;
    target.tvOrderStatue = null;
    target.imgCarType = null;
    target.tvCarName = null;
    target.tvRentCarDay = null;
    target.tvCarBlock = null;
    target.tvCarSeat = null;
    target.tvCarDisplacement = null;
    target.tvPickCarTime = null;
    target.tvPickCarAddress = null;
    target.tvPickCarDetailAddress = null;
    target.tvPickBusinessHours = null;
    target.llPickNavigation = null;
    target.tvStillCarTime = null;
    target.tvStillCarAddress = null;
    target.tvStillCarDetailAddress = null;
    target.tvStillBusinessHours = null;
    target.llStillNavigation = null;
    target.tvRentPerson = null;
    target.llRentPerson = null;
    target.tvRentFee = null;
    target.tvEstimatedCost = null;
    target.llEstimatedCost = null;
    target.tvForecastGold = null;
    target.tvPay = null;
    target.tvCancel = null;
    target.tvViewNotes = null;
    target.tvContactService = null;
    target.llDetail = null;
    target.llReservations = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // back into the fragment after unbinding.
    pickNavigationView.setOnClickListener(null);
    pickNavigationView = null;
    stillNavigationView.setOnClickListener(null);
    stillNavigationView = null;
    estimatedCostView.setOnClickListener(null);
    estimatedCostView = null;
    payView.setOnClickListener(null);
    payView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    viewNotesView.setOnClickListener(null);
    viewNotesView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;

    // Cleared last, because this is the marker the check at the top reads on a repeat call.
    this.target = null;
  }
}
