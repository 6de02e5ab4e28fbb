/*
 * ButterKnife view binding for RentCarFragment. The constructor looks up each required view by id,
 * casts it into the matching fragment field, and gives six views a debouncing click listener that
 * forwards to onViewClicked. unbind nulls the fields, detaches those listeners and clears target,
 * so a second unbind throws.
 */
package anda.travel.passenger.module.rentalcar;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RentCarFragment_ViewBinding<T extends RentCarFragment> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These six view references exist so unbind can still detach listeners after the fragment's
   * fields have been nulled.
   */
  private View userGuideView;

  private View chooseCarView;

  private View startTimeView;

  private View endTimeView;

  private View takeAddressView;

  private View alsoAddressView;

  public RentCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not the expected type, so a layout mismatch surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.tv_user_guide, "field 'mTvUserGuide' and method 'onViewClicked'");
    target.mTvUserGuide = Utils.castView(view, R.id.tv_user_guide, "field 'mTvUserGuide'", TextView.class);
    userGuideView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one step and keep no extra reference.
    target.mTvStartTimeYmd = Utils.findRequiredViewAsType(source, R.id.tv_start_time_ymd, "field 'mTvStartTimeYmd'", TextView.class);
    target.mTvStartTimeDhm = Utils.findRequiredViewAsType(source, R.id.tv_start_time_dhm, "field 'mTvStartTimeDhm'", TextView.class);
    target.mTvEndTimeYmd = Utils.findRequiredViewAsType(source, R.id.tv_end_time_ymd, "field 'mTvEndTimeYmd'", TextView.class);
    target.mTvEndTimeDhm = Utils.findRequiredViewAsType(source, R.id.tv_end_time_dhm, "field 'mTvEndTimeDhm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_car, "field 'mBtnChooseCar' and method 'onViewClicked'");
    target.mBtnChooseCar = Utils.castView(view, R.id.btn_choose_car, "field 'mBtnChooseCar'", TextView.class);
    chooseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime' and method 'onViewClicked'");
    target.mLlStartTime = Utils.castView(view, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime' and method 'onViewClicked'");
    target.mLlEndTime = Utils.castView(view, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_time_interval, "field 'mTvTimeInterval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_take_address, "field 'mTvTakeAddress' and method 'onViewClicked'");
    target.mTvTakeAddress = Utils.castView(view, R.id.tv_take_address, "field 'mTvTakeAddress'", TextView.class);
    takeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_also_address, "field 'mTvAlsoAddress' and method 'onViewClicked'");
    target.mTvAlsoAddress = Utils.castView(view, R.id.tv_also_address, "field 'mTvAlsoAddress'", TextView.class);
    alsoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvUserGuide = null;
    target.mTvStartTimeYmd = null;
    target.mTvStartTimeDhm = null;
    target.mTvEndTimeYmd = null;
    target.mTvEndTimeDhm = null;
    target.mBtnChooseCar = null;
    target.mLlStartTime = null;
    target.mLlEndTime = null;
    target.mTvTimeInterval = null;
    target.mTvTakeAddress = null;
    target.mTvAlsoAddress = null;

    // Listeners are removed through the retained references because the target's fields were
    // already cleared above.
    userGuideView.setOnClickListener(null);
    userGuideView = null;
    chooseCarView.setOnClickListener(null);
    chooseCarView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    takeAddressView.setOnClickListener(null);
    takeAddressView = null;
    alsoAddressView.setOnClickListener(null);
    alsoAddressView = null;

    this.target = null;
  }
}
