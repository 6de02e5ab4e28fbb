/*
 * Looks up the inter-city screen's views in an inflated layout, stores them in the fragment's
 * fields and routes clicks on thirteen of them to the fragment's single onViewClicked method. The
 * constructor does all of the binding at once. unbind reverses it by clearing every fragment
 * field, removing each click listener and dropping the fragment reference. The private View fields
 * keep the clickable views only so unbind can detach their listeners after the fragment's own
 * fields are nulled. Fifteen views are bound without a listener.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InterCityFragment_ViewBinding<T extends InterCityFragment> implements Unbinder {
    /**
     * Held until unbind, where null marks this binding as already released; a second unbind then
     * throws.
     */
    protected T target;

    /**
     * Same objects as the matching fragment fields, kept here as plain View so unbind can still
     * reach them after the fragment fields are set to null.
     */
    private View llOriginAddressView;
    private View llDestAddressView;
    private View llSelectTimeView;
    private View llPassengerView;
    private View llPersonNumberView;
    private View llWordView;
    private View selCarTypeView;
    private View tvRideNoticeView;
    private View tvStrokeConfirmView;
    private View tvRechargeTipView;
    private View llPoolingTypeView;
    private View llRentTypeView;
    private View tvEvaluateErrorView;

    /**
     * Every lookup is required: if an id is absent from source, or its view has an unexpected
     * class, the call throws with the quoted field description. The layout must therefore contain
     * all twenty-eight ids with the stated types.
     */
    public InterCityFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view across its lookup, cast and listener
        // setup.
        View view;
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
        target.tvOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_origin_address, "field 'tvOriginAddress'", TextView.class);
        // Clickable views take three steps: find as a plain View, cast to the declared field type,
        // then remember the View for unbind. The cast is separate because the same View also
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.ll_origin_address, "field 'llOriginAddress' and method 'onViewClicked'");
        target.llOriginAddress = Utils.castView(view, R.id.ll_origin_address, "field 'llOriginAddress'", LinearLayout.class);
        llOriginAddressView = view;
        // DebouncingOnClickListener drops clicks on any of these views until the previous click
        // has been handled, so a quick double tap reaches onViewClicked once. Every listener
        // passes the clicked View, and the fragment can only tell the sources apart through it,
        // for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The TextView is bound without a listener; only its ll_ counterpart below receives
        // clicks.
        target.tvDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_dest_address, "field 'tvDestAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_dest_address, "field 'llDestAddress' and method 'onViewClicked'");
        target.llDestAddress = Utils.castView(view, R.id.ll_dest_address, "field 'llDestAddress'", LinearLayout.class);
        llDestAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onViewClicked'");
        target.llSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
        llSelectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPassenger = Utils.findRequiredViewAsType(source, R.id.tv_passenger, "field 'tvPassenger'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_passenger, "field 'llPassenger' and method 'onViewClicked'");
        target.llPassenger = Utils.castView(view, R.id.ll_passenger, "field 'llPassenger'", LinearLayout.class);
        llPassengerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_person_number, "field 'llPersonNumber' and method 'onViewClicked'");
        target.llPersonNumber = Utils.castView(view, R.id.ll_person_number, "field 'llPersonNumber'", LinearLayout.class);
        llPersonNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_word, "field 'llWord' and method 'onViewClicked'");
        target.llWord = Utils.castView(view, R.id.ll_word, "field 'llWord'", LinearLayout.class);
        llWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvMoreCar, imgCar and tvCarType are bound without listeners; of this group only
        // selCarType gets one.
        target.tvMoreCar = Utils.findRequiredViewAsType(source, R.id.tv_more_car, "field 'tvMoreCar'", TextView.class);
        target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sel_car_type, "field 'selCarType' and method 'onViewClicked'");
        target.selCarType = Utils.castView(view, R.id.sel_car_type, "field 'selCarType'", LinearLayout.class);
        selCarTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field names and ids differ here (imgPoolingType on img_pinche, imgRentCar on
        // img_baoche). The quoted description names the field, and that is what an error message
        // will show.
        target.imgPoolingType = Utils.findRequiredViewAsType(source, R.id.img_pinche, "field 'imgPoolingType'", ImageView.class);
        target.imgRentCar = Utils.findRequiredViewAsType(source, R.id.img_baoche, "field 'imgRentCar'", ImageView.class);
        // tvRideNotice is a TextView that is itself clickable, unlike the earlier entries where a
        // LinearLayout takes the click.
        view = Utils.findRequiredView(source, R.id.tv_ride_notice, "field 'tvRideNotice' and method 'onViewClicked'");
        target.tvRideNotice = Utils.castView(view, R.id.tv_ride_notice, "field 'tvRideNotice'", TextView.class);
        tvRideNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvStrokeConfirm is another clickable TextView; its click goes to the same onViewClicked
        // as every other entry.
        view = Utils.findRequiredView(source, R.id.tv_stroke_confirm, "field 'tvStrokeConfirm' and method 'onViewClicked'");
        target.tvStrokeConfirm = Utils.castView(view, R.id.tv_stroke_confirm, "field 'tvStrokeConfirm'", TextView.class);
        tvStrokeConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Price and coupon texts are bound without listeners. tvPoolingPrice and tvRentPrice sit
        // on the ids tv_pin_money and tv_bao_money.
        target.tvPoolingPrice = Utils.findRequiredViewAsType(source, R.id.tv_pin_money, "field 'tvPoolingPrice'", TextView.class);
        target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_bao_money, "field 'tvRentPrice'", TextView.class);
        target.tvCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'tvCouponTip'", TextView.class);
        // Clickable TextView; its listener is added after the cast, as in the other clickable
        // entries.
        view = Utils.findRequiredView(source, R.id.tv_recharge_tip, "field 'tvRechargeTip' and method 'onViewClicked'");
        target.tvRechargeTip = Utils.castView(view, R.id.tv_recharge_tip, "field 'tvRechargeTip'", TextView.class);
        tvRechargeTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ids pooling_type and rent_type lack the ll_ prefix of their fields llPoolingType and
        // llRentType. Renaming either the id or the field means editing this mapping.
        view = Utils.findRequiredView(source, R.id.pooling_type, "field 'llPoolingType' and method 'onViewClicked'");
        target.llPoolingType = Utils.castView(view, R.id.pooling_type, "field 'llPoolingType'", LinearLayout.class);
        llPoolingTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rent_type, "field 'llRentType' and method 'onViewClicked'");
        target.llRentType = Utils.castView(view, R.id.rent_type, "field 'llRentType'", LinearLayout.class);
        llRentTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last clickable entry. Adding another one needs a new private View field above and a
        // matching release in unbind.
        view = Utils.findRequiredView(source, R.id.tv_evaluate_error, "field 'tvEvaluateError' and method 'onViewClicked'");
        target.tvEvaluateError = Utils.castView(view, R.id.tv_evaluate_error, "field 'tvEvaluateError'", TextView.class);
        tvEvaluateErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Valid at most once per binding. Afterwards the fragment must not use its view fields, since
     * they are all null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // Reading into a local first lets the null check and the field clearing below use one
        // consistent reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all twenty-eight fragment fields, so the fragment holds no views once the layout
        // is gone.
        target.headView = null;
        target.tvOriginAddress = null;
        target.llOriginAddress = null;
        target.tvDestAddress = null;
        target.llDestAddress = null;
        target.tvSelectTime = null;
        target.llSelectTime = null;
        target.tvPassenger = null;
        target.llPassenger = null;
        target.tvPersonNumber = null;
        target.llPersonNumber = null;
        target.tvWord = null;
        target.llWord = null;
        target.tvMoreCar = null;
        target.imgCar = null;
        target.tvCarType = null;
        target.selCarType = null;
        target.imgPoolingType = null;
        target.imgRentCar = null;
        target.tvRideNotice = null;
        target.tvStrokeConfirm = null;
        target.tvPoolingPrice = null;
        target.tvRentPrice = null;
        target.tvCouponTip = null;
        target.tvRechargeTip = null;
        target.llPoolingType = null;
        target.llRentType = null;
        target.tvEvaluateError = null;

        // Listeners are removed through the saved View references, because the fragment fields
        // were already nulled above. Each anonymous listener holds the fragment, so leaving it
        // attached would keep the fragment reachable from the views.
        llOriginAddressView.setOnClickListener(null);
        llOriginAddressView = null;
        llDestAddressView.setOnClickListener(null);
        llDestAddressView = null;
        llSelectTimeView.setOnClickListener(null);
        llSelectTimeView = null;
        llPassengerView.setOnClickListener(null);
        llPassengerView = null;
        llPersonNumberView.setOnClickListener(null);
        llPersonNumberView = null;
        llWordView.setOnClickListener(null);
        llWordView = null;
        selCarTypeView.setOnClickListener(null);
        selCarTypeView = null;
        tvRideNoticeView.setOnClickListener(null);
        tvRideNoticeView = null;
        tvStrokeConfirmView.setOnClickListener(null);
        tvStrokeConfirmView = null;
        tvRechargeTipView.setOnClickListener(null);
        tvRechargeTipView = null;
        llPoolingTypeView.setOnClickListener(null);
        llPoolingTypeView = null;
        llRentTypeView.setOnClickListener(null);
        llRentTypeView = null;
        tvEvaluateErrorView.setOnClickListener(null);
        tvEvaluateErrorView = null;

        // Nulled last, so a second unbind fails at the check above instead of calling
        // setOnClickListener on the already-nulled View fields.
        this.target = null;
    }
}
