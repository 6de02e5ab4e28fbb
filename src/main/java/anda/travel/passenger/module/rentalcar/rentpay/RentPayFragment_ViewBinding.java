/*
 * Connects a RentPayFragment to its inflated layout. The constructor looks up each bound view by
 * id, stores it in the fragment's fields and routes clicks on the pay button and back arrow to
 * onViewClicked. unbind reverses all of this, and the fragment calls it from onDestroyView so it
 * holds no views after they are gone.
 */
package anda.travel.passenger.module.rentalcar.rentpay;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RentPayFragment_ViewBinding<T extends RentPayFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View tvPayView;

  private View imgHeadLeftView;

  public RentPayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch fails at bind time.
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.rePayList = Utils.findRequiredViewAsType(source, R.id.re_pay_list, "field 'rePayList'", RecyclerView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // Debounced so a rapid second tap does not reach onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'imageHeadLeft' and method 'onViewClicked'");
    target.imageHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'imageHeadLeft'", ImageView.class);
    imgHeadLeftView = view;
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
    // A second unbind throws IllegalStateException because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancelTime = null;
    target.tvPayMoney = null;
    target.rePayList = null;
    target.explain = null;
    target.tvPay = null;
    target.headView = null;
    target.imageHeadLeft = null;

    // Removing the listeners means these views no longer reference the fragment.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    imgHeadLeftView.setOnClickListener(null);
    imgHeadLeftView = null;

    this.target = null;
  }
}
