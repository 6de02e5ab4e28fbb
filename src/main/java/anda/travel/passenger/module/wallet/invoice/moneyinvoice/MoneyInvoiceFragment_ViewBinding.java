/*
 * Binds the fragment's header, amount field, label and next button by view id, and routes
 * next-button clicks to onViewClicked. unbind undoes all of it.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoneyInvoiceFragment_ViewBinding<T extends MoneyInvoiceFragment> implements Unbinder {
  protected T target;

  private View nextButtonView;

  public MoneyInvoiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, with the field named in
    // the message.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.tvIsNeedPostage = Utils.findRequiredViewAsType(source, R.id.tv_is_need_postage, "field 'tvIsNeedPostage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'onViewClicked'");
    target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
    nextButtonView = view;
    // DebouncingOnClickListener ignores further taps until a runnable it posts to the view has
    // run, which limits duplicate onViewClicked calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so the owner must call it exactly once; clearing the listener stops
    // the button from holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.editMoney = null;
    target.tvIsNeedPostage = null;
    target.tvBtnNext = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    this.target = null;
  }
}
