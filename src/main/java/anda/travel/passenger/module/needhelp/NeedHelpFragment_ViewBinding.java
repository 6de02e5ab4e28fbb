/*
 * Binds the need-help layout to NeedHelpFragment: it looks up eleven views by id, assigns them to
 * the fragment's fields, and attaches debounced click listeners to the contact row and the submit
 * button, both routed to the fragment's onClick. The two clickable views are also kept here so
 * unbind can remove their listeners. unbind clears every field and listener and then the target,
 * so a second unbind throws.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NeedHelpFragment_ViewBinding<T extends NeedHelpFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the fragment's field so the listener can still be detached in unbind after the
   * fragment's fields are nulled.
   */
  private View llContractView;

  private View btnCommitView;

  public NeedHelpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // findRequiredView and castView are split so one View serves as field, stored listener owner
    // and click source; a missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.ll_contract, "field 'llContract' and method 'onClick'");
    target.llContract = Utils.castView(view, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    llContractView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on the contact
    // row or submit button does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tvCompanyTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgProcessing = Utils.findRequiredViewAsType(source, R.id.img_processing, "field 'imgProcessing'", ImageView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    target.tvCompanyResult = Utils.findRequiredViewAsType(source, R.id.tv_company_result, "field 'tvCompanyResult'", TextView.class);
    target.llCompainHasBeenProcessed = Utils.findRequiredViewAsType(source, R.id.ll_compain_has_been_processed, "field 'llCompainHasBeenProcessed'", LinearLayout.class);
    target.llProcessing = Utils.findRequiredViewAsType(source, R.id.ll_processing, "field 'llProcessing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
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
    // Fails if unbind already ran, since target is cleared at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.llContract = null;
    target.tvCompanyTitle = null;
    target.recyclerView = null;
    target.imgProcessing = null;
    target.tvProcessing = null;
    target.tvComplaint = null;
    target.tvCompanyResult = null;
    target.llCompainHasBeenProcessed = null;
    target.llProcessing = null;
    target.btnCommit = null;

    // Listeners are removed from the stored views so these views no longer call back into the
    // fragment after unbinding.
    llContractView.setOnClickListener(null);
    llContractView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
