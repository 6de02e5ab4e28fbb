/*
 * Binds the loading indicator and its container from the source view into SpecialHomeFragment's
 * fields, failing if either id is absent or has the wrong type. unbind nulls both fields and
 * clears target, so a second call throws an IllegalStateException.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class SpecialHomeFragment_ViewBinding<T extends SpecialHomeFragment> implements Unbinder {
    protected T target;

    public SpecialHomeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", AVLoadingIndicatorView.class);
        target.ll_loading_view = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'll_loading_view'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loading_view = null;
        target.ll_loading_view = null;

        this.target = null;
    }
}
