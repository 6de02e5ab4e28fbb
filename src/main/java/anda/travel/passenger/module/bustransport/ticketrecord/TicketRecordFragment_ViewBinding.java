/*
 * Binds the fragment's list field and empty-layout field to views in the inflated layout, and
 * clears them again on unbind.
 */
package anda.travel.passenger.module.bustransport.ticketrecord;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TicketRecordFragment_ViewBinding<T extends TicketRecordFragment> implements Unbinder {
  protected T target;

  public TicketRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing or its view has another type, and names the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.llEmpty = null;

    this.target = null;
  }
}
