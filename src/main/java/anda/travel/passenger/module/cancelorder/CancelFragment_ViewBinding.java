/*
 * Connects CancelFragment to its inflated layout. The constructor looks up three views into the
 * fragment's fields and routes clicks on the two buttons and the rules link to onClick. It keeps
 * each clickable view so unbind can detach its listener; unbind reverses every step and may run
 * only once.
 */
package anda.travel.passenger.module.cancelorder;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancelFragment_ViewBinding<T extends CancelFragment> implements Unbinder {
  protected T target;

  private View cancelButton;

  private View submitButton;

  private View cancelRulesView;

  public CancelFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout or names a view of another
    // type, so layout changes must keep these ids.
    target.imgDelay = Utils.findRequiredViewAsType(source, R.id.img_delay, "field 'imgDelay'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onClick'");
    cancelButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which helps keep a double tap on submit
    // from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'onClick'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "method 'onClick'");
    cancelRulesView = view;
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
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgDelay = null;
    target.tvMoney = null;
    target.tvDesc = null;

    // Listeners are removed so the views no longer reach the fragment.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
    cancelRulesView.setOnClickListener(null);
    cancelRulesView = null;

    this.target = null;
  }
}
