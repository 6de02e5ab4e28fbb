/*
 * Looks up the waiting panel's widgets in a source view, stores them on the holder, and routes
 * clicks on the locate icon and on the cancel-order text to the holder's onClick. unbind reverses
 * this by clearing the fields and listeners, and it may run only once per binding.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and click handlers of {@link TaxiWaitingHolder}.
 */
public class TaxiWaitingHolder_ViewBinding<T extends TaxiWaitingHolder> implements Unbinder {
  protected T target;

  private View confirmLocateView;

  private View cancelOrderView;

  public TaxiWaitingHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw IllegalStateException, using the given description, when the
    // id is absent, so the source layout must contain all three ids.
    target.mTvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field "
        + "'mTvWaitingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and "
        + "method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field "
        + "'mIvConfirmLocate'",ImageView.class);
    // This reference is kept so that unbind can detach the listener later.
    confirmLocateView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    // The cancel text has no field on the holder, so this reference is its only handle for unbind.
    cancelOrderView = view;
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
    // target is nulled at the end of unbind, so a second call fails here instead of touching
    // listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvWaitingTime = null;
    target.mIvConfirmLocate = null;

    confirmLocateView.setOnClickListener(null);
    confirmLocateView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;

    this.target = null;
  }
}
