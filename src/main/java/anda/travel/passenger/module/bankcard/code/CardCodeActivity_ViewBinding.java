/*
 * Looks up the activity's four views by ID through ButterKnife and wires the send text's click to
 * onClick. The constructor runs from ButterKnife.bind in onCreate, and unbind reverses each
 * assignment and detaches the listener.
 */
package anda.travel.passenger.module.bankcard.code;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.CodeInputView;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardCodeActivity_ViewBinding<T extends CardCodeActivity> implements Unbinder {
  protected T target;

  private View sendView;

  public CardCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw if an ID is missing from the layout or has the wrong view type, so
    // layout mismatches surface at bind time.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'mCodeInput'", CodeInputView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    // The send view is kept so that unbind can remove its listener.
    sendView = view;
    // The debouncing listener filters out rapid repeated taps before it calls onClick.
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvNotice = null;
    target.mCodeInput = null;
    target.mTvSend = null;

    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
