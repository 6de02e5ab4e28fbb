/*
 * Binds PersonFragment's views and click handlers to the inflated layout, and undoes it in unbind.
 * The constructor looks up each view by id and fills the fragment's fields. It routes taps on the
 * avatar image and on the head, sex, phone, WeChat and QQ rows to the fragment's onClick. Unbind
 * clears the same fields and listeners and may run only once.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View imgAvatarView;

  private View llHeadView;

  private View llSexView;

  private View llPhoneView;

  private View llWechartView;

  private View llQqView;

  public PersonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the layout lacks that id.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    // img_avatar is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    imgAvatarView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a fast
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.mTvWechart = Utils.findRequiredViewAsType(source, R.id.tv_wechart, "field 'mTvWechart'", TextView.class);
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    // The rows from here on are click-only and get no field in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechart, "method 'onClick'");
    llWechartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
    llQqView = view;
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
    // A second unbind fails here instead of clearing listeners on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.imgAvatar = null;
    target.etName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.mTvWechart = null;
    target.mTvQq = null;

    // Removing the listeners drops the views' references to the fragment.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llWechartView.setOnClickListener(null);
    llWechartView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;

    this.target = null;
  }
}
