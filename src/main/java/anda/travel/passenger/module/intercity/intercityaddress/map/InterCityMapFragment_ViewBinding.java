/*
 * Connects InterCityMapFragment's fields to the views in its layout. Each view is looked up by id
 * and assigned to its field, and the two clickable views send clicks to onViewClicked through a
 * debouncing listener. unbind undoes all of this and can run only once.
 */
package anda.travel.passenger.module.intercity.intercityaddress.map;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

public class InterCityMapFragment_ViewBinding<T extends InterCityMapFragment>
  implements Unbinder {
  /**
   * The fragment being bound; it is null once unbind has run.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the recenter button.
   */
  private View confirmLocateView;

  /**
   * Kept so unbind can remove the click listener from the confirm button.
   */
  private View originAddressView;

  public InterCityMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.ivAddressType = Utils.findRequiredViewAsType(source, R.id.iv_address_type, "field 'ivAddressType'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llMapNailTop = Utils.findRequiredViewAsType(source, R.id.ll_map_nail_top, "field 'llMapNailTop'", LinearLayout.class);
    target.ivMapNail = Utils.findRequiredViewAsType(source, R.id.iv_map_nail, "field 'ivMapNail'", ImageView.class);

    View view;
    // Looked up and cast in separate steps, because the plain View is also stored for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'ivConfirmLocate' and method 'onViewClicked'");
    target.ivConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'ivConfirmLocate'", ImageView.class);
    confirmLocateView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so a double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm control gets the same lookup, cast and debounced listener pattern.
    view = Utils.findRequiredView(source, R.id.ll_origin_address, "field 'btnSureAdr' and method 'onViewClicked'");
    target.btnSureAdr = Utils.castView(view, R.id.ll_origin_address, "field 'btnSureAdr'", TextView.class);
    originAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.ivAddressType = null;
    target.tvLocation = null;
    target.llMapNailTop = null;
    target.ivMapNail = null;
    target.ivConfirmLocate = null;
    target.btnSureAdr = null;

    // Removing the listeners stops the views from keeping references to the fragment.
    confirmLocateView.setOnClickListener(null);
    confirmLocateView = null;
    originAddressView.setOnClickListener(null);
    originAddressView = null;

    // Clearing target marks the bindings as released.
    this.target = null;
  }
}
