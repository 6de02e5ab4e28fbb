/*
 * Connects a SpecialDetailHolder to the views under a source view and later disconnects it. The
 * constructor looks up each id, stores typed views into the holder's fields and gives every tap
 * target a debouncing listener that forwards to onEvent. Each tap target is kept in a private
 * field so that unbind can remove its listener. unbind clears the holder's fields, the listeners
 * and then the target, so a second unbind throws.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 订单详细页面，等待服务时页面的控件绑定
 */

@SuppressWarnings("ALL")
public class SpecialDetailHolder_ViewBinding<T extends SpecialDetailHolder> implements Unbinder {
    /**
     * The holder being bound. It becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    private View viewDetailLocate;
    private View viewDriverInfoCall;
    private View viewDetailBtn0;
    private View viewDetailBtn1;
    private View viewDetailBtn2;
    private View viewDetailBtn3;

    public SpecialDetailHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The findRequired… calls fail with an exception naming the quoted field or method when
        // the id is absent from the source or the view has another type.
        target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
        target.mIvDetailLocate = Utils.castView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
        viewDetailLocate = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // runs onEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall' and method 'onEvent'");
        target.mIvDriverInfoCall = Utils.castView(view, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall'", ImageView.class);
        viewDriverInfoCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        // The four action buttons are bound here only for clicks. Their field is the list built at
        // the end.
        view = Utils.findRequiredView(source, R.id.tv_detail_btn0, "method 'onEvent'");
        viewDetailBtn0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn1, "method 'onEvent'");
        viewDetailBtn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn2, "method 'onEvent'");
        viewDetailBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn3, "method 'onEvent'");
        viewDetailBtn3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEvent(v);
            }
        });
        // Looks up the same four ids again to build mOnGoingBtns in btn0 to btn3 order, the index
        // order setActionButtons depends on.
        target.mOnGoingBtns = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvDetailTip = null;
        target.mIvDetailLocate = null;
        target.mIvDriverInfoCall = null;
        target.mOnGoingBtns = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // the holder through their anonymous listeners.
        viewDetailLocate.setOnClickListener(null);
        viewDetailLocate = null;
        viewDriverInfoCall.setOnClickListener(null);
        viewDriverInfoCall = null;
        viewDetailBtn0.setOnClickListener(null);
        viewDetailBtn0 = null;
        viewDetailBtn1.setOnClickListener(null);
        viewDetailBtn1 = null;
        viewDetailBtn2.setOnClickListener(null);
        viewDetailBtn2 = null;
        viewDetailBtn3.setOnClickListener(null);
        viewDetailBtn3 = null;

        this.target = null;
    }
}
