/*
 * Looks up the fragment's views and stores them on the fragment: the map view, the parts of the
 * centre pin and its top row, the minute display and a loading indicator. unbind sets all eight
 * fields back to null and forgets the target. A missing id or a wrong view type makes the
 * constructor throw, and a second unbind throws IllegalStateException.
 */
package anda.travel.passenger.module.map;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.wang.avi.AVLoadingIndicatorView;

public class MapFragment_ViewBinding<T extends MapFragment> implements Unbinder {
    protected T target;

    public MapFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The MapView is only bound here; this class makes none of its lifecycle calls.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mLlMapNail = Utils.findRequiredViewAsType(source, R.id.ll_map_nail, "field 'mLlMapNail'", LinearLayout.class);
        target.mIvMapNail = Utils.findRequiredViewAsType(source, R.id.iv_map_nail, "field 'mIvMapNail'", ImageView.class);
        target.mTvMapNail = Utils.findRequiredViewAsType(source, R.id.tv_map_nail, "field 'mTvMapNail'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.aiLoading = Utils.findRequiredViewAsType(source, R.id.ai_loading, "field 'aiLoading'", AVLoadingIndicatorView.class);
        target.ll_show_minute = Utils.findRequiredViewAsType(source, R.id.ll_show_minute, "field 'll_show_minute'", LinearLayout.class);
        target.ll_map_nail_top = Utils.findRequiredViewAsType(source, R.id.ll_map_nail_top, "field 'll_map_nail_top'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // After these lines, any access through these fields finds null, while the fragment object
        // itself remains usable.
        target.mMapView = null;
        target.mLlMapNail = null;
        target.mIvMapNail = null;
        target.mTvMapNail = null;
        target.tvMinute = null;
        target.aiLoading = null;
        target.ll_show_minute = null;
        target.ll_map_nail_top = null;

        this.target = null;
    }
}
