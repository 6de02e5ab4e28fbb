/*
 * Binds SelectAddressFragment's view fields from its inflated layout and routes taps on the home
 * and company rows to the fragment's onClick. The constructor does every lookup at once. unbind
 * reverses them so the fragment stops holding views after its layout is gone.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectAddressFragment_ViewBinding<T extends SelectAddressFragment> implements Unbinder {
  protected T target;

  /**
   * These two rows are kept here only so unbind can detach their click listeners, since the
   * fragment has no fields for them.
   */
  private View layHomeView;

  private View layCompanyView;

  public SelectAddressFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted string
    // names the field in that error.
    target.mAddressInputView = Utils.findRequiredViewAsType(source, R.id.address_input_view, "field 'mAddressInputView'", AddressInputView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mLayCommon = Utils.findRequiredView(source, R.id.lay_common, "field 'mLayCommon'");
    target.mDividerBelowCommon = Utils.findRequiredView(source, R.id.divider_below_common, "field 'mDividerBelowCommon'");
    target.mRvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvAddressList'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tvNoHistory = Utils.findRequiredViewAsType(source, R.id.tv_no_history, "field 'tvNoHistory'", TextView.class);
    target.tv_home_address = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tv_home_address'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_home, "method 'onClick'");
    layHomeView = view;
    // The debouncing listener drops a tap that arrives right after another, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_company, "method 'onClick'");
    layCompanyView = view;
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
    // unbind may run only once; target is cleared at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddressInputView = null;
    target.mTvHome = null;
    target.mTvCompany = null;
    target.mLayCommon = null;
    target.mDividerBelowCommon = null;
    target.mRvAddressList = null;
    target.tv_empty = null;
    target.tvNoHistory = null;
    target.tv_home_address = null;
    target.tv_company_address = null;

    layHomeView.setOnClickListener(null);
    layHomeView = null;
    layCompanyView.setOnClickListener(null);
    layCompanyView = null;

    this.target = null;
  }
}
