/*
 * Binds UserInfoActivity's view fields by resource id from the given root view and sends clicks on
 * the certification row to target.onClick; unbind undoes this. Every lookup is required, so a
 * missing view or a wrong type throws during construction, naming the field in the message.
 * certView keeps the clicked view so that unbind can remove its listener after the target's fields
 * are nulled.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  private View certView;

  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvCert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tvCert'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    View view;
    // ll_cert is looked up once and serves as both the llCert field and the click source, so the
    // description names both uses for failure messages.
    view = Utils.findRequiredView(source, R.id.ll_cert, "field 'llCert' and method 'onClick'");
    target.llCert = Utils.castView(view, R.id.ll_cert, "field 'llCert'", LinearLayout.class);
    certView = view;
    // The debouncing listener filters rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvWechart = Utils.findRequiredViewAsType(source, R.id.tv_wechart, "field 'mTvWechart'", TextView.class);
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    // mCertLine is kept as a plain View, so no cast is needed.
    target.mCertLine = Utils.findRequiredView(source, R.id.cert_line, "field 'mCertLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once, because a second call finds target cleared and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvCert = null;
    target.imgArrow = null;
    target.llCert = null;
    target.mTvWechart = null;
    target.mTvQq = null;
    target.mCertLine = null;

    // The listener is removed so the view no longer refers to the activity through it.
    certView.setOnClickListener(null);
    certView = null;

    this.target = null;
  }
}
