/*
 * Binds KinshipEditActivity's views by id onto its fields when built with the activity and its
 * root view, and wires the unbind text to the activity's onClick. unbind reverses this: it clears
 * every bound field and the click listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package anda.travel.passenger.module.kinship.edit;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KinshipEditActivity_ViewBinding<T extends KinshipEditActivity> implements Unbinder {
  protected T target;

  private View tvUnbindView;

  public KinshipEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout mismatches show up at bind time.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'",
      HeadView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'",
      EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'",
      EditText.class);
    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'",
      LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'mTvUnbind' and method 'onClick'");
    target.mTvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'mTvUnbind'",
      TextView.class);
    // Kept so unbind can remove the listener that was set on it.
    tvUnbindView = view;
    // DebouncingOnClickListener treats rapid repeated taps as one, so a double tap does not open
    // two confirm dialogs.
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
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mHeadView = null;
    target.mEditName = null;
    target.mEditPhone = null;
    target.mLlEdit = null;
    target.mTvUnbind = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the old
    // target.
    tvUnbindView.setOnClickListener(null);
    tvUnbindView = null;

    this.target = null;
  }
}
