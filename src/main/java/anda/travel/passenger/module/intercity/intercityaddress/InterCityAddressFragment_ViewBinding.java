/*
 * Binds the fragment's five view fields by id from the inflated root and sets them to null again
 * on unbind. Each lookup is required, so a missing id or a view of the wrong type fails at bind
 * time with a message naming the field.
 */
package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InterCityAddressFragment_ViewBinding<T extends InterCityAddressFragment> implements Unbinder {
    protected T target;

    public InterCityAddressFragment_ViewBinding(T target, View source) {
        this.target = target;

        // coverBg is kept as a plain View, so it needs no type check.
        target.coverBg = Utils.findRequiredView(source, R.id.cover_bg, "field 'coverBg'");
        target.mAddressInputView = Utils.findRequiredViewAsType(source, R.id.input_head, "field 'mAddressInputView'", NewAddressInputView.class);
        target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Each binding can be unbound once; the fragment does this in onDestroyView, after which
        // the view fields stay null until the next onCreateView binds again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.coverBg = null;
        target.mAddressInputView = null;
        target.rvAddressList = null;
        target.tvEmpty = null;
        target.llResult = null;

        this.target = null;
    }
}
