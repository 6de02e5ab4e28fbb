/*
 * Binds the fragment's annotated fields to views found in a root view and routes clicks on the
 * next button to onViewClicked; unbind reverses all of this.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;
import anda.travel.view.refreshview.ExRefreshView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RouteInvoiceFragment_ViewBinding<T extends RouteInvoiceFragment> implements Unbinder {
  protected T target;

  private View tvNextView;

  /**
   * Each lookup throws, naming the field, when its id is missing or holds another view type, so
   * the layout must contain all eight views.
   */
  public RouteInvoiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", ExRefreshView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    target.tvTotalInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_invoice_money, "field 'tvTotalInvoiceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // Kept so that unbind can detach the listener.
    tvNextView = view;
    // The debouncing listener drops a click that comes right after another, so rapid taps do not
    // each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tvStatement'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshView = null;
    target.llEmpty = null;
    target.cbSelectAll = null;
    target.tvTotalInvoiceMoney = null;
    target.tvNext = null;
    target.tvStatement = null;
    target.llCount = null;
    target.headView = null;

    // Removing the listener stops a later click from reaching a fragment whose view fields are now
    // null.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
