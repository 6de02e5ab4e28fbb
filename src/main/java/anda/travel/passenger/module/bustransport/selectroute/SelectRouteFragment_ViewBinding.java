/*
 * Binds the route fragment's date label, date row, next-day button and list from its root view,
 * and sends clicks on the date row, next-day and previous-day views to onViewClicked. It keeps its
 * own references to the three clickable views so unbind can remove their listeners, then clears
 * the fragment's fields and its own target.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectRouteFragment_ViewBinding<T extends SelectRouteFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View viewSelectDate;

  private View viewNextDay;

  private View viewPreDay;

  public SelectRouteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_select_date, "field 'llSelectDate' and method 'onViewClicked'");
    target.llSelectDate = Utils.castView(view, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    viewSelectDate = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in rapid succession, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_day, "field 'tvNextDay' and method 'onViewClicked'");
    target.tvNextDay = Utils.castView(view, R.id.tv_next_day, "field 'tvNextDay'", TextView.class);
    viewNextDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // tv_pre_day has no field in the fragment, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_pre_day, "method 'onViewClicked'");
    viewPreDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSelectDate = null;
    target.llSelectDate = null;
    target.tvNextDay = null;
    target.recyclerView = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listener classes.
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewNextDay.setOnClickListener(null);
    viewNextDay = null;
    viewPreDay.setOnClickListener(null);
    viewPreDay = null;

    this.target = null;
  }
}
