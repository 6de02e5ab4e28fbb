/*
 * Looks up the confirm-ticket layout's views by id and stores them in the fragment's fields.
 * Clicks on the pay, remaining-count and refund views all go to the fragment's single
 * onViewClicked method. unbind undoes this: it nulls each bound field, detaches the three click
 * listeners and clears target. The fragment must therefore call it once when its view is torn
 * down, because a second call throws.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmTicketFragment_ViewBinding<T extends ConfirmTicketFragment> implements Unbinder {
  /**
   * Holds the fragment between construction and unbind, and a null here afterwards marks the
   * binding as cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View payView;

  private View remainCountView;

  private View applyForRefundView;

  public ConfirmTicketFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type, so the layout and the field types must match.
    target.tvOriginCity = Utils.findRequiredViewAsType(source, R.id.tv_origin_city, "field 'tvOriginCity'", TextView.class);
    target.tvOriginCityAddress = Utils.findRequiredViewAsType(source, R.id.tv_origin_city_address, "field 'tvOriginCityAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDestCity = Utils.findRequiredViewAsType(source, R.id.tv_dest_city, "field 'tvDestCity'", TextView.class);
    target.tvDestCityAddress = Utils.findRequiredViewAsType(source, R.id.tv_dest_city_address, "field 'tvDestCityAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // Clickable views are found first and cast afterwards, because the same view feeds both the
    // field and the listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    // The debouncing listener drops a click that arrives right after another one, which keeps a
    // double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onViewClicked can branch on its id for all three
        // listeners.
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remain_count, "field 'tvRemainCount' and method 'onViewClicked'");
    target.tvRemainCount = Utils.castView(view, R.id.tv_remain_count, "field 'tvRemainCount'", TextView.class);
    remainCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tv_seats, "field 'tvSeats'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.llSeats = Utils.findRequiredViewAsType(source, R.id.ll_seats, "field 'llSeats'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_for_refund, "field 'tvApplyForRefund' and method 'onViewClicked'");
    target.tvApplyForRefund = Utils.castView(view, R.id.tv_apply_for_refund, "field 'tvApplyForRefund'", TextView.class);
    applyForRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOriginCity = null;
    target.tvOriginCityAddress = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvDestCity = null;
    target.tvDestCityAddress = null;
    target.recyclerView = null;
    target.tvTotalMoney = null;
    target.tvPay = null;
    target.tvPrice = null;
    target.tvRemainCount = null;
    target.tvSeats = null;
    target.imgStatus = null;
    target.llSeats = null;
    target.tvApplyForRefund = null;
    target.tvIntroduce = null;
    target.llBuy = null;
    target.headView = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep the fragment reachable from its views.
    payView.setOnClickListener(null);
    payView = null;
    remainCountView.setOnClickListener(null);
    remainCountView = null;
    applyForRefundView.setOnClickListener(null);
    applyForRefundView = null;

    this.target = null;
  }
}
