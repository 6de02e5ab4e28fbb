/*
 * Binds SettingFragment's views. ll_logout is looked up, cast to LinearLayout and stored in
 * llLogout. All five rows, logout, address, update, rules and about, get a debouncing listener
 * that passes the tapped view to the fragment's onClick, which switches on its id. Each row view
 * is kept in a field so that unbind can remove its listener; unbind then clears the target and
 * throws if it is called again.
 */
package anda.travel.passenger.module.setting;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  private View logoutView;

  private View addressView;

  private View updateView;

  private View rulesView;

  private View aboutView;

  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the given description to name the field
    // or method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onClick'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Rows other than logout are only clicked, never read, so they are looked up but not stored on
    // the target.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rules, "method 'onClick'");
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    aboutView = view;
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
    // A second unbind throws IllegalStateException because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLogout = null;

    // Removing the listeners stops the rows from keeping the fragment reachable through their
    // click handlers.
    logoutView.setOnClickListener(null);
    logoutView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    this.target = null;
  }
}
