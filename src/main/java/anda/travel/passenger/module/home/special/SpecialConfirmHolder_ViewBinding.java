/*
 * Looks up the confirm panel's views under a source view, stores them in the fields of a
 * SpecialConfirmHolder, and routes taps on nine of them to that holder's onClick(View). The
 * constructor resolves each id in turn; a required lookup fails with an exception that names the
 * field if the id is absent or the view has the wrong type. Each clickable view is also kept in a
 * private field, so that unbind can detach its listener later. unbind reverses the constructor: it
 * nulls the fourteen holder fields, removes the nine listeners, and clears target, so a second
 * call throws.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * Holds the bound holder until unbind; the type parameter lets the same binder serve subclasses of
 * SpecialConfirmHolder.
 */
public class SpecialConfirmHolder_ViewBinding<T extends SpecialConfirmHolder> implements Unbinder {
    protected T target;

    /**
     * Each of these nine fields holds the same object as the matching holder field, kept here only
     * so unbind can remove its click listener after the holder field is nulled.
     */
    private View viewCallTaxi;

    private View viewConfirmLocate;

    private View viewCost;

    private View viewCoupons;

    private View viewRecharge;

    private View viewCarpoolValuationMoney;

    private View viewNoCarpoolValuationMoney;

    private View viewCarpool;

    private View viewUnCarpool;

    /**
     * Binding happens entirely in the constructor, so every holder field is set once it returns,
     * and any missing id stops construction with an exception.
     */
    public SpecialConfirmHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the lookup's error message, naming both the field
        // and the click method that depend on this id.
        view = Utils.findRequiredView(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi' and method 'onClick'");
        target.mTvCallTaxi = Utils.castView(view, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
        viewCallTaxi = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a rapid double
        // tap on call-taxi reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same target.onClick, so the holder must tell the
                // views apart by the id of v.
                target.onClick(v);
            }
        });
        // The tab layout, both linear layouts, the radio group and the recycler view are bound
        // with a type check but get no click listener, so unbind only nulls them.
        target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
        target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        viewConfirmLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
        target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
        viewCost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupons, "field 'mTvCoupons' and method 'onClick'");
        target.mTvCoupons = Utils.castView(view, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
        viewCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRechargeTip' and method 'onClick'");
        target.mTvRechargeTip = Utils.castView(view, R.id.tv_recharge, "field 'mTvRechargeTip'", TextView.class);
        viewRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlValuations = Utils.findRequiredViewAsType(source, R.id.ll_valuation, "field 'mLlValuations'", LinearLayout.class);
        target.mLlCarpoolBusiness = Utils.findRequiredViewAsType(source, R.id.ll_carpool_business, "field 'mLlCarpoolBusiness'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_carpool_valuation_money, "field 'mTvCarpoolValuationMoney' and method 'onClick'");
        target.mTvCarpoolValuationMoney = Utils.castView(view, R.id.tv_carpool_valuation_money, "field 'mTvCarpoolValuationMoney'", TextView.class);
        viewCarpoolValuationMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_carpool_valuation_money, "field 'mTvNoCarpoolValuationMoney' and method 'onClick'");
        target.mTvNoCarpoolValuationMoney = Utils.castView(view, R.id.tv_no_carpool_valuation_money, "field 'mTvNoCarpoolValuationMoney'", TextView.class);
        viewNoCarpoolValuationMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_carpool, "field 'mRbCarpool' and method 'onClick'");
        target.mRbCarpool = Utils.castView(view, R.id.rb_carpool, "field 'mRbCarpool'", RadioButton.class);
        viewCarpool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_un_carpool, "field 'mRbUnCarpool' and method 'onClick'");
        target.mRbUnCarpool = Utils.castView(view, R.id.rb_un_carpool, "field 'mRbUnCarpool'", RadioButton.class);
        viewUnCarpool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRgParenty = Utils.findRequiredViewAsType(source, R.id.rg_parent, "field 'mRgParenty'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Once target is cleared at the end of this method, a repeated unbind fails here instead
        // of touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the holder fields keeps the holder from holding views that may outlive their
        // layout.
        target.mTvCallTaxi = null;
        target.mStlTaxiConfirmBookingTab = null;
        target.mIvConfirmLocate = null;
        target.mTvCost = null;
        target.mTvCoupons = null;
        target.mTvRechargeTip = null;
        target.mLlValuations = null;
        target.mLlCarpoolBusiness = null;
        target.mTvCarpoolValuationMoney = null;
        target.mTvNoCarpoolValuationMoney = null;
        target.mRbCarpool = null;
        target.mRbUnCarpool = null;
        target.mRgParenty = null;
        target.recyclerView = null;

        // Each anonymous listener captured target, so detaching it breaks the path from the views
        // back to the holder; the view is nulled only after its listener is removed.
        viewCallTaxi.setOnClickListener(null);
        viewCallTaxi = null;
        viewConfirmLocate.setOnClickListener(null);
        viewConfirmLocate = null;
        viewCost.setOnClickListener(null);
        viewCost = null;
        viewCoupons.setOnClickListener(null);
        viewCoupons = null;
        viewRecharge.setOnClickListener(null);
        viewRecharge = null;
        viewCarpoolValuationMoney.setOnClickListener(null);
        viewCarpoolValuationMoney = null;
        viewNoCarpoolValuationMoney.setOnClickListener(null);
        viewNoCarpoolValuationMoney = null;
        viewCarpool.setOnClickListener(null);
        viewCarpool = null;
        viewUnCarpool.setOnClickListener(null);
        viewUnCarpool = null;

        // Clearing target last marks the binder as spent for the guard above.
        this.target = null;
    }
}
