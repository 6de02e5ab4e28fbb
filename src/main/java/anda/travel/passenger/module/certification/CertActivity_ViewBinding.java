/*
 * Binds CertActivity's four view fields by id and sends clicks on the certification row and the
 * help text to its onClick; unbind clears the fields and listeners again. Each lookup fails if the
 * layout lacks the id, and the error message names the field.
 */
package anda.travel.passenger.module.certification;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertActivity_ViewBinding<T extends CertActivity> implements Unbinder {
  protected T target;

  private View llCertView;

  private View tvWhyView;

  public CertActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvCert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'mTvCert'", TextView.class);
    // The view is looked up as a plain View first so that the same reference can be cast into the
    // field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_cert, "field 'mLlCert' and method 'onClick'");
    target.mLlCert = Utils.castView(view, R.id.ll_cert, "field 'mLlCert'", LinearLayout.class);
    llCertView = view;
    // The debouncing listener drops a click that follows too closely on the previous one, so a
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_why, "field 'mTvWhy' and method 'onClick'");
    target.mTvWhy = Utils.castView(view, R.id.tv_why, "field 'mTvWhy'", TextView.class);
    tvWhyView = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvCert = null;
    target.mLlCert = null;
    target.mTvWhy = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // callbacks.
    llCertView.setOnClickListener(null);
    llCertView = null;
    tvWhyView.setOnClickListener(null);
    tvWhyView = null;

    this.target = null;
  }
}
