/*
 * Binds the four views of CardListActivity by id into its fields and clears them on unbind.
 */
package anda.travel.passenger.module.bankcard.list;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CardListActivity_ViewBinding<T extends CardListActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the view is absent from source or has another type, so the layout must
   * contain all four ids.
   */
  public CardListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mTvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'mTvWhy'", TextView.class);
    target.mRecList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'mRecList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvEmpty = null;
    target.mTvWhy = null;
    target.mRecList = null;

    this.target = null;
  }
}
