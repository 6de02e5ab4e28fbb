/*
 * Wires the fragment's views. The constructor looks up both address labels and the home and
 * company rows by id, and routes row clicks to the fragment's onClick; unbind clears all of it,
 * once.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeaddressFragment_ViewBinding<T extends ChangeaddressFragment> implements Unbinder {
  protected T target;

  private View llHomeView;

  private View llCompanyView;

  public ChangeaddressFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id, instead of leaving a null
    // field.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    llHomeView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled after the
    // previous one, so a burst of taps opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    llCompanyView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHome = null;
    target.tvCompany = null;

    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;

    this.target = null;
  }
}
