/*
 * Binds SelectCityFragment's view fields to the inflated layout and routes clicks on
 * tv_input_origin and tv_cancel to its onClick, and unbind() reverses this. The constructor needs
 * a view containing every listed id, since each lookup is required, and unbind() may run only
 * once.
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.util.ortlistview.SideBar;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectCityFragment_ViewBinding<T extends SelectCityFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind() can remove their listeners; tv_cancel has no
   * field on the fragment.
   */
  private View viewTvInputOrigin;

  private View viewTvCancel;

  public SelectCityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_input_origin, "field 'tv_input_origin' and method 'onClick'");
    target.tv_input_origin = Utils.castView(view, R.id.tv_input_origin, "field 'tv_input_origin'", TextView.class);
    viewTvInputOrigin = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a posted reset runs on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.llCityHead = Utils.findRequiredViewAsType(source, R.id.ll_city_head, "field 'llCityHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_input_origin = null;
    target.et_city = null;
    target.list_view = null;
    target.sidrbar = null;
    target.tv_empty = null;
    target.tv_title = null;
    target.ll_bg = null;
    target.llCityHead = null;

    // The listeners are removed so these views no longer reach the fragment through their click
    // callbacks.
    viewTvInputOrigin.setOnClickListener(null);
    viewTvInputOrigin = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    this.target = null;
  }
}
