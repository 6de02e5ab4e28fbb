/*
 * Connects SpecialDetailCancelHolder to its layout. The constructor looks up each required view
 * under the source view, casts it and stores it in the holder's field. It also gives the rules,
 * save-reason and need-help views a debouncing listener that forwards to the holder's onClick.
 * unbind reverses all of this, and the object keeps the three clickable views so it can later
 * remove their listeners.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialDetailCancelHolder_ViewBinding<T extends SpecialDetailCancelHolder> implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View cancelRulesView;

  private View toSaveReasonView;

  private View needHelpView;

  public SpecialDetailCancelHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
    target.mTvCancelOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_origin_address, "field 'mTvCancelOriginAddress'", TextView.class);
    target.mTvCancelDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dest_address, "field 'mTvCancelDestAddress'", TextView.class);
    target.mTvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_cancel_details, "field 'mTvCancelDetails'", TextView.class);
    // The rules view is both a field and a click target, so it is found once, cast for the field
    // and then wired.
    view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "field 'mTvCancelRules' and method 'onClick'");
    target.mTvCancelRules = Utils.castView(view, R.id.tv_cancel_rules, "field 'mTvCancelRules'", TextView.class);
    cancelRulesView = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables clicks after
    // the first, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCancelReason = Utils.findRequiredViewAsType(source, R.id.tvCancelReason, "field 'mTvCancelReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvToSaveReason, "field 'mTvToSaveReason' and method 'onClick'");
    target.mTvToSaveReason = Utils.castView(view, R.id.tvToSaveReason, "field 'mTvToSaveReason'", TextView.class);
    toSaveReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCancelBy = Utils.findRequiredViewAsType(source, R.id.tv_cancel_By, "field 'tvCancelBy'", TextView.class);
    // The need-help view has no field in the holder, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_cancel_need_help, "method 'onClick'");
    needHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCancelTime = null;
    target.mTvCancelOriginAddress = null;
    target.mTvCancelDestAddress = null;
    target.mTvCancelDetails = null;
    target.mTvCancelRules = null;
    target.mTvCancelReason = null;
    target.mTvToSaveReason = null;
    target.tvCancelBy = null;

    // Clearing the listeners stops the views from keeping a reference to the holder.
    cancelRulesView.setOnClickListener(null);
    cancelRulesView = null;
    toSaveReasonView.setOnClickListener(null);
    toSaveReasonView = null;
    needHelpView.setOnClickListener(null);
    needHelpView = null;

    this.target = null;
  }
}
