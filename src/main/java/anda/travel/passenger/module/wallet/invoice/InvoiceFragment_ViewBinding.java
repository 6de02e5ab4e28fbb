/*
 * Binds the views in fragment_invoice to InvoiceFragment's fields and sends taps on the three
 * option rows to onViewClicked. unbind reverses each step. The three clickable views are also kept
 * in this class, so their listeners can still be removed after the target's fields are cleared.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceFragment_ViewBinding<T extends InvoiceFragment> implements Unbinder {
  protected T target;

  private View viewInvoiceByTrip;

  private View viewInvoiceByMoney;

  private View viewInvoiceHistory;

  public InvoiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // ButterKnife's required lookups fail at once if an id is absent from the layout or the view
    // has a different type, so bad layouts surface when the view is created.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvMaxInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_max_invoice_money, "field 'tvMaxInvoiceMoney'", TextView.class);
    View view;
    // The description names both the field and the click method, so a failed lookup shows which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.ll_invoice_by_trip, "field 'llInvoiceByTrip' and method 'onViewClicked'");
    target.llInvoiceByTrip = Utils.castView(view, R.id.ll_invoice_by_trip, "field 'llInvoiceByTrip'", LinearLayout.class);
    viewInvoiceByTrip = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice_by_money, "field 'llInvoiceByMoney' and method 'onViewClicked'");
    target.llInvoiceByMoney = Utils.castView(view, R.id.ll_invoice_by_money, "field 'llInvoiceByMoney'", LinearLayout.class);
    viewInvoiceByMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice_history, "field 'llInvoiceHistory' and method 'onViewClicked'");
    target.llInvoiceHistory = Utils.castView(view, R.id.ll_invoice_history, "field 'llInvoiceHistory'", LinearLayout.class);
    viewInvoiceHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // headView is bound last; initHeadView in the fragment relies on it being non-null once
    // binding completes.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails with IllegalStateException because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.tvMaxInvoiceMoney = null;
    target.llInvoiceByTrip = null;
    target.llInvoiceByMoney = null;
    target.llInvoiceHistory = null;
    target.headView = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // into a fragment whose fields are null.
    viewInvoiceByTrip.setOnClickListener(null);
    viewInvoiceByTrip = null;
    viewInvoiceByMoney.setOnClickListener(null);
    viewInvoiceByMoney = null;
    viewInvoiceHistory.setOnClickListener(null);
    viewInvoiceHistory = null;

    // Clearing target marks this binding as spent.
    this.target = null;
  }
}
