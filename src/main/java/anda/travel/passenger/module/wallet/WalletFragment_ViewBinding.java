/*
 * Binds WalletFragment's view fields to the inflated layout and routes seven clickable views to
 * onViewClicked. The constructor looks up each required id and casts it to the field's type. It
 * keeps a reference to each clickable view so unbind can drop both the listener and the field.
 * unbind then nulls every field on the fragment and may run only once.
 */
package anda.travel.passenger.module.wallet;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletFragment_ViewBinding<T extends WalletFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are kept so their listeners can be removed in unbind.
   */
  private View seeDetailView;

  private View cardView;

  private View rechargeView;

  private View kinshipView;

  private View couponView;

  private View invoiceView;

  private View businessAccountView;

  public WalletFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, naming the field in the error message.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    View view;
    // Views that are both a field and a click source are found once and then cast, so a single
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tvSeeDetail' and method 'onViewClicked'");
    target.tvSeeDetail = Utils.castView(view, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
    seeDetailView = view;
    // Debouncing listener, so rapid repeated taps do not each start the target screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kinship, "field 'tvKinship' and method 'onViewClicked'");
    target.tvKinship = Utils.castView(view, R.id.tv_kinship, "field 'tvKinship'", TextView.class);
    kinshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rechargeLayout = Utils.findRequiredViewAsType(source, R.id.recharge_layout, "field 'rechargeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    // Bound as a plain View, matching the field type, so no cast is needed.
    target.llInvoice = view;
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBusinessAccount = Utils.findRequiredViewAsType(source, R.id.tv_business_account, "field 'mTvBusinessAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_business_account, "field 'mRlBusinessAccount' and method 'onViewClicked'");
    target.mRlBusinessAccount = Utils.castView(view, R.id.rl_business_account, "field 'mRlBusinessAccount'", RelativeLayout.class);
    businessAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Not clickable, so no listener or kept reference is needed.
    target.unableMoney = Utils.findRequiredViewAsType(source, R.id.unable_money, "field 'unableMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call; bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBalance = null;
    target.tvSeeDetail = null;
    target.tvCouponCount = null;
    target.tvCard = null;
    target.tvRecharge = null;
    target.tvCoupon = null;
    target.tvKinship = null;
    target.llCoupon = null;
    target.rechargeLayout = null;
    target.llInvoice = null;
    target.mTvBusinessAccount = null;
    target.mRlBusinessAccount = null;
    target.unableMoney = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    seeDetailView.setOnClickListener(null);
    seeDetailView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    kinshipView.setOnClickListener(null);
    kinshipView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    businessAccountView.setOnClickListener(null);
    businessAccountView = null;

    this.target = null;
  }
}
