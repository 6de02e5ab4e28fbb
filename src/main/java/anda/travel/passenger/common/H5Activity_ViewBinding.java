/*
 * ButterKnife binding that finds head_view in the given view, assigns it to the activity, and
 * clears it again on unbind.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
    protected T target;

    public H5Activity_ViewBinding(T target, View source) {
        this.target = target;

        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is nulled after the first unbind, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headView = null;

        this.target = null;
    }
}
