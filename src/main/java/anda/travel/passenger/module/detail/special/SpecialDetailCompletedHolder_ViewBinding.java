/*
 * Connects SpecialDetailCompletedHolder to its layout. The constructor stores the money text and
 * the rating bar in the holder. It attaches a debouncing listener that forwards to onClick on the
 * need-help, view-details, stars, share and call views, and keeps each view so unbind can clear
 * it. unbind nulls the holder's two fields and removes the five listeners, and can run only once.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialDetailCompletedHolder_ViewBinding<T extends SpecialDetailCompletedHolder> implements Unbinder {
  protected T target;

  /**
   * Click views held only for unbind; none of them is a field of the holder.
   */
  private View needHelpView;

  private View viewDetailsView;

  private View starsView;

  private View shareView;

  private View callView;

  public SpecialDetailCompletedHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
    // A view missing under this id, or of the wrong type, makes the lookup throw with the field
    // named in the message.
    target.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
    needHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completed_view_details, "method 'onClick'");
    viewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completed_stars, "method 'onClick'");
    starsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The call view is looked up under the same source view, so it must exist in this panel's
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    callView = view;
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
    // Calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCompletedMoney = null;
    target.mRbCompletedStars = null;

    // Detaching the listeners stops the views from keeping a reference to the holder.
    needHelpView.setOnClickListener(null);
    needHelpView = null;
    viewDetailsView.setOnClickListener(null);
    viewDetailsView = null;
    starsView.setOnClickListener(null);
    starsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    callView.setOnClickListener(null);
    callView = null;

    this.target = null;
  }
}
