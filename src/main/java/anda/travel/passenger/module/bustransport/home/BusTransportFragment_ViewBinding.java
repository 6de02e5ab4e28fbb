/*
 * Binds the fragment's views from its layout, routes clicks on seven views to onViewClicked, and
 * undoes all of this in unbind. Clickable views are kept in fields so unbind can detach their
 * listeners. Seven views are assigned to fragment fields, three of which are also clickable.
 */
package anda.travel.passenger.module.bustransport.home;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class BusTransportFragment_ViewBinding<T extends BusTransportFragment> implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Clickable views held for unbind, each paired with one findRequiredView call in the
     * constructor.
     */
    private View view2131296717;

    private View view2131297194;

    private View view2131297142;

    private View view2131297034;

    private View view2131296973;

    private View view2131296729;

    private View view2131296540;

    public BusTransportFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Every lookup here is required: if an id is missing from the layout, ButterKnife throws
        // instead of leaving a null field.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_origin_address, "field 'tvOriginAddress' and method 'onViewClicked'");
        target.tvOriginAddress = Utils.castView(view, R.id.tv_origin_address, "field 'tvOriginAddress'", TextView.class);
        view2131296717 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before its reset runs on the
        // main thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dest_address, "field 'tvDestAddress' and method 'onViewClicked'");
        target.tvDestAddress = Utils.castView(view, R.id.tv_dest_address, "field 'tvDestAddress'", TextView.class);
        view2131297194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view2131297142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views have no click handler and are only assigned to the fragment.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
        target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", AVLoadingIndicatorView.class);
        target.ll_loading_view = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'll_loading_view'", LinearLayout.class);
        // Views that are only click targets are looked up but not stored on the fragment;
        // onViewClicked tells them apart by id.
        view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
        view2131297034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ticket_history, "method 'onViewClicked'");
        view2131296973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bus_tel, "method 'onViewClicked'");
        view2131296729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_reverse, "method 'onViewClicked'");
        view2131296540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Can run only once: a second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOriginAddress = null;
        target.tvDestAddress = null;
        target.tvSearch = null;
        target.tvDate = null;
        target.imgAd = null;
        target.loading_view = null;
        target.ll_loading_view = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
        view2131297142.setOnClickListener(null);
        view2131297142 = null;
        view2131297034.setOnClickListener(null);
        view2131297034 = null;
        view2131296973.setOnClickListener(null);
        view2131296973 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
        view2131296540.setOnClickListener(null);
        view2131296540 = null;

        this.target = null;
    }
}
