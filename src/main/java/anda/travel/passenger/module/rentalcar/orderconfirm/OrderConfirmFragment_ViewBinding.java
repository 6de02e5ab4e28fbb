/*
 * Binds the order-confirm layout to the fragment. The constructor looks up each required view by
 * id in the source view, stores it in the matching fragment field, and attaches click listeners to
 * three of them that all forward to the fragment's onViewClicked. unbind reverses this by nulling
 * every field and detaching the listeners, and it may be called only once per binding. Between the
 * two calls the binding holds the fragment and the three clickable views.
 */
package anda.travel.passenger.module.rentalcar.orderconfirm;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderConfirmFragment_ViewBinding<T extends OrderConfirmFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
     * already spent.
     */
    protected T target;

    /**
     * Kept so unbind can detach the listener, because by then the matching fragment field has
     * already been set to null.
     */
    private View viewRentUser;

    private View viewRentValuationMoney;

    private View viewConfirm;

    public OrderConfirmFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent from source or
        // the view has another type; the quoted text names the field in that error.
        target.mHvView = Utils.findRequiredViewAsType(source, R.id.hv_view, "field 'mHvView'", HeadView.class);
        target.mTvStartTimeYmd = Utils.findRequiredViewAsType(source, R.id.tv_start_time_ymd, "field 'mTvStartTimeYmd'", TextView.class);
        target.mTvStartTimeDhm = Utils.findRequiredViewAsType(source, R.id.tv_start_time_dhm, "field 'mTvStartTimeDhm'", TextView.class);
        target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'mTvStartAddress'", TextView.class);
        target.mLlStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
        target.mTvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_time_interval, "field 'mTvTimeInterval'", TextView.class);
        target.mTvEndTimeYmd = Utils.findRequiredViewAsType(source, R.id.tv_end_time_ymd, "field 'mTvEndTimeYmd'", TextView.class);
        target.mTvEndTimeDhm = Utils.findRequiredViewAsType(source, R.id.tv_end_time_dhm, "field 'mTvEndTimeDhm'", TextView.class);
        target.mTvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'mTvEndAddress'", TextView.class);
        target.mLlEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
        target.mImgCarType = Utils.findRequiredViewAsType(source, R.id.img_car_type, "field 'mImgCarType'", ImageView.class);
        target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
        target.mTvCarBlock = Utils.findRequiredViewAsType(source, R.id.tv_car_block, "field 'mTvCarBlock'", TextView.class);
        target.mTvCarSeat = Utils.findRequiredViewAsType(source, R.id.tv_car_seat, "field 'mTvCarSeat'", TextView.class);
        target.mTvCarDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_car_displacement, "field 'mTvCarDisplacement'", TextView.class);
        target.mTvRentUser = Utils.findRequiredViewAsType(source, R.id.tv_rent_user, "field 'mTvRentUser'", TextView.class);
        // Each clickable view is first looked up as a plain View, so that the same object can take
        // the listener, and is then cast for the field; the error text names both the field and
        // the method, since both depend on this view.
        view = Utils.findRequiredView(source, R.id.ll_rent_user, "field 'mLlRentUser' and method 'onViewClicked'");
        target.mLlRentUser = Utils.castView(view, R.id.ll_rent_user, "field 'mLlRentUser'", LinearLayout.class);
        viewRentUser = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // burst of taps triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners share onViewClicked and pass it the clicked view v, so the
                // fragment must branch on which view it received.
                target.onViewClicked(v);
            }
        });
        target.mTvRentValuationMoney = Utils.findRequiredViewAsType(source, R.id.tv_rent_valuation_money, "field 'mTvRentValuationMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_rent_valuation_money, "field 'mLlRentValuationMoney' and method 'onViewClicked'");
        target.mLlRentValuationMoney = Utils.castView(view, R.id.ll_rent_valuation_money, "field 'mLlRentValuationMoney'", LinearLayout.class);
        viewRentValuationMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvRentAppointMoney = Utils.findRequiredViewAsType(source, R.id.tv_rent_appoint_money, "field 'mTvRentAppointMoney'", TextView.class);
        target.mLlRentAppointMoney = Utils.findRequiredViewAsType(source, R.id.ll_rent_appoint_money, "field 'mLlRentAppointMoney'", LinearLayout.class);
        target.mTvNeedKnow = Utils.findRequiredViewAsType(source, R.id.tv_need_know, "field 'mTvNeedKnow'", TextView.class);
        // castView checks the type, so the layout entry for btn_confirm must be a TextView or a
        // subclass of it, for example a Button.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRentCarDay = Utils.findRequiredViewAsType(source, R.id.tv_rent_car_day, "field 'tvRentCarDay'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the fragment from holding views of a layout that is being torn
        // down.
        target.mHvView = null;
        target.mTvStartTimeYmd = null;
        target.mTvStartTimeDhm = null;
        target.mTvStartAddress = null;
        target.mLlStartTime = null;
        target.mTvTimeInterval = null;
        target.mTvEndTimeYmd = null;
        target.mTvEndTimeDhm = null;
        target.mTvEndAddress = null;
        target.mLlEndTime = null;
        target.mImgCarType = null;
        target.mTvCarName = null;
        target.mTvCarBlock = null;
        target.mTvCarSeat = null;
        target.mTvCarDisplacement = null;
        target.mTvRentUser = null;
        target.mLlRentUser = null;
        target.mTvRentValuationMoney = null;
        target.mLlRentValuationMoney = null;
        target.mTvRentAppointMoney = null;
        target.mLlRentAppointMoney = null;
        target.mTvNeedKnow = null;
        target.mBtnConfirm = null;
        target.tvRentCarDay = null;

        // The listeners are removed from the saved views because each anonymous listener captures
        // target; if they stayed, the views would keep the fragment reachable.
        viewRentUser.setOnClickListener(null);
        viewRentUser = null;
        viewRentValuationMoney.setOnClickListener(null);
        viewRentValuationMoney = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;

        // Cleared last, after the views, so the null check at the top stays the one signal that
        // the binding is unbound.
        this.target = null;
    }
}
