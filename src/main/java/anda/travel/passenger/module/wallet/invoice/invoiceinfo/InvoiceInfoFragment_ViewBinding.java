/*
 * Binds the invoice info layout's views to the fragment's fields and hooks two click handlers. The
 * constructor looks up each view under the given root by id, checks its type and stores it on the
 * fragment. The area selector row and the submit button both get debounced listeners that call the
 * fragment's onViewClicked. unbind nulls every field, detaches both listeners and can run only
 * once.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HPEditText;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceInfoFragment_ViewBinding<T extends InvoiceInfoFragment> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewSelectArea;

  /**
   * Kept only so unbind can remove the submit button's listener.
   */
  private View viewBtnSubmit;

  public InvoiceInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has another type, so the layout must contain every id bound below.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", EditText.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
    target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'tvInvoiceContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // Looked up untyped first because the same view is both a field and a click source; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_select_area, "field 'llSelectArea' and method 'onViewClicked'");
    target.llSelectArea = Utils.castView(view, R.id.ll_select_area, "field 'llSelectArea'", LinearLayout.class);
    viewSelectArea = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same method, so the fragment must tell the area row from the
        // submit button by the clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.etEin = Utils.findRequiredViewAsType(source, R.id.et_ein, "field 'etEin'", HPEditText.class);
    target.tvIsNeedPostage = Utils.findRequiredViewAsType(source, R.id.tv_is_need_postage, "field 'tvIsNeedPostage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'tvBtnSubmit' and method 'onViewClicked'");
    target.tvBtnSubmit = Utils.castView(view, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
    target.mRbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'mRbPersonal'", RadioButton.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    target.mLlEin = Utils.findRequiredViewAsType(source, R.id.ll_ein, "field 'mLlEin'", LinearLayout.class);
    target.rbElectron = Utils.findRequiredViewAsType(source, R.id.rb_electron, "field 'rbElectron'", RadioButton.class);
    target.rbPaper = Utils.findRequiredViewAsType(source, R.id.rb_paper, "field 'rbPaper'", RadioButton.class);
    target.rgMoreType = Utils.findRequiredViewAsType(source, R.id.rg_more_type, "field 'rgMoreType'", RadioGroup.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    target.llShowEle = Utils.findRequiredViewAsType(source, R.id.ll_show_ele, "field 'llShowEle'", LinearLayout.class);
    target.llPaper = Utils.findRequiredViewAsType(source, R.id.ll_paper, "field 'llPaper'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here rather than touching detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headView = null;
    target.tvInvoiceTitle = null;
    target.tvInvoiceMoney = null;
    target.tvInvoiceContent = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvArea = null;
    target.llSelectArea = null;
    target.tvAddress = null;
    target.etEin = null;
    target.tvIsNeedPostage = null;
    target.tvBtnSubmit = null;
    target.mRbCompany = null;
    target.mRbPersonal = null;
    target.mRgType = null;
    target.mLlEin = null;
    target.rbElectron = null;
    target.rbPaper = null;
    target.rgMoreType = null;
    target.tvEmail = null;
    target.llShowEle = null;
    target.llPaper = null;
    target.etRemark = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    // Marks the binding as cleared for the check above.
    this.target = null;
  }
}
