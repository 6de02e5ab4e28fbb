/*
 * Binds the menu layout's views to MenuFragment's fields and routes clicks on eight views to its
 * onClick. The constructor looks up each view by id and casts it; a missing view or wrong type
 * throws with the field name in the message. Clicks pass through DebouncingOnClickListener, which
 * ignores rapid repeat clicks. Each clickable view is kept in its own private field so that unbind
 * can detach its listener and clear the fragment's fields.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MenuFragment_ViewBinding<T extends MenuFragment> implements Unbinder {
  /**
   * Null after unbind, and that null is what marks the binding as cleared.
   */
  protected T target;

  /**
   * Held only so that unbind can remove its listener. The same holds for the other view fields
   * below.
   */
  private View viewTrip;

  private View viewShare;

  private View viewSetting;

  private View viewHelp;

  private View viewMessage;

  private View viewHead;

  private View viewWallet;

  private View viewProtocol;

  public MenuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and copied into that view's own field before the
    // next lookup overwrites it.
    View view;
    target.mIvMenuHead = Utils.findRequiredViewAsType(source, R.id.iv_menu_head, "field 'mIvMenuHead'", CircleImageView.class);
    target.mTvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'mTvMenuName'", TextView.class);
    target.mTvMenuCert = Utils.findRequiredViewAsType(source, R.id.tv_menu_cert, "field 'mTvMenuCert'", TextView.class);
    // For views that are both fields and click targets, lookup and cast are split so that the
    // untyped view can receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_menu_trip, "field 'mTvMenuTrip' and method 'onClick'");
    target.mTvMenuTrip = Utils.castView(view, R.id.tv_menu_trip, "field 'mTvMenuTrip'", TextView.class);
    viewTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, so onClick can switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_share, "field 'mTvMenuShare' and method 'onClick'");
    target.mTvMenuShare = Utils.castView(view, R.id.tv_menu_share, "field 'mTvMenuShare'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_setting, "field 'mTvMenuSetting' and method 'onClick'");
    target.mTvMenuSetting = Utils.castView(view, R.id.tv_menu_setting, "field 'mTvMenuSetting'", TextView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_help, "field 'mTvMenuHelp' and method 'onClick'");
    target.mTvMenuHelp = Utils.castView(view, R.id.tv_menu_help, "field 'mTvMenuHelp'", TextView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMenuLost = Utils.findRequiredViewAsType(source, R.id.tv_menu_lost, "field 'mTvMenuLost'", TextView.class);
    target.tvMenuWallet = Utils.findRequiredViewAsType(source, R.id.tv_menu_wallet, "field 'tvMenuWallet'", TextView.class);
    target.mTvMenuShop = Utils.findRequiredViewAsType(source, R.id.tv_menu_shop, "field 'mTvMenuShop'", TextView.class);
    target.mTvMenuFeedback = Utils.findRequiredViewAsType(source, R.id.tv_menu_feedback, "field 'mTvMenuFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_message, "field 'tvMenuMmessage' and method 'onClick'");
    target.tvMenuMmessage = Utils.castView(view, R.id.tv_menu_message, "field 'tvMenuMmessage'", TextView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.tvVerson = Utils.findRequiredViewAsType(source, R.id.tv_verson, "field 'tvVerson'", TextView.class);
    target.tvWalletContent = Utils.findRequiredViewAsType(source, R.id.tv_wallet_content, "field 'tvWalletContent'", TextView.class);
    // The head, wallet and protocol rows have no fragment field. They are looked up only to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ll_menu_head, "method 'onClick'");
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_wallet, "method 'onClick'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_protocol, "method 'onClick'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Works only once. A second call throws IllegalStateException because target was set to null at
   * the end of the first call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the fragment outlive its view without holding on to the old
    // views.
    target.mIvMenuHead = null;
    target.mTvMenuName = null;
    target.mTvMenuCert = null;
    target.mTvMenuTrip = null;
    target.mTvMenuShare = null;
    target.mTvMenuSetting = null;
    target.mTvMenuHelp = null;
    target.mTvMenuLost = null;
    target.tvMenuWallet = null;
    target.mTvMenuShop = null;
    target.mTvMenuFeedback = null;
    target.tvMenuMmessage = null;
    target.mIvBanner = null;
    target.tvVerson = null;
    target.tvWalletContent = null;

    // Each anonymous listener captures target. Removing the listeners means the old views no
    // longer keep the fragment reachable.
    viewTrip.setOnClickListener(null);
    viewTrip = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;

    this.target = null;
  }
}
