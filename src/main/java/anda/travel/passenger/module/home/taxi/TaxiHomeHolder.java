/*
 * Binds the taxi home panel's views to actions. The origin and destination taps open address
 * selection, the locate icon calls the presenter, and the time label opens a picker. The holder
 * keeps the current booking time so the picker opens at that value. The fragment calls setAddress,
 * setBookingTime and the visibility setters to push state in.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.R;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.view.dialog.TimePickerDialog3;
import anda.travel.utils.TimeUtils;

import android.view.View;
import android.widget.TextView;

/**
 * 出租车：首页（起点、终点、用车时间）
 */
public class TaxiHomeHolder {

    private final View rootView;
    private final TaxiHomePresenter presenter;
    private final TaxiFragment fragment;
    private final TextView tvOrigin;
    private final TextView tvTime;
    /**
     * Holds 0 until setBookingTime is first called. The picker is opened with whatever value this
     * field holds at click time.
     */
    private long bookingTime;

    public TaxiHomeHolder(View root, TaxiHomePresenter presenter, TaxiFragment fragment) {
        this.rootView = root;
        this.presenter = presenter;
        this.fragment = fragment;
        tvOrigin = root.findViewById(R.id.tv_home_origin_address);
        tvTime = root.findViewById(R.id.tv_home_time);
        // Origin and destination taps open the same SelectAddressActivity, told apart only by the
        // PlaceType passed.
        tvOrigin.setOnClickListener(v -> SelectAddressActivity.start(fragment.getContext(), PlaceType.ORIGIN));
        root.findViewById(R.id.tv_home_dest_address).setOnClickListener(v ->
                SelectAddressActivity.start(fragment.getContext(), PlaceType.DESTINATION));
        root.findViewById(R.id.iv_home_locate).setOnClickListener(v -> presenter.cancelOrder());
        // bookingTime is read when the label is tapped, not when the listener is set. The picker
        // reports a new choice to presenter.onBookingTimeChanged. The label text changes only when
        // setBookingTime is called afterwards.
        tvTime.setOnClickListener(v -> new TimePickerDialog3(fragment.getContext(),
                fragment.getString(R.string.select_start_time), bookingTime, presenter::onBookingTimeChanged).show());
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 起点
     */
    public void setAddress(AddressVO address) {
        // A null address clears the text so the city-not-open hint shows. A non-null address also
        // passes its coordinates to presenter.locate, so every real address set here triggers that
        // call.
        if (address == null) {
            tvOrigin.setText("");
            tvOrigin.setHint(R.string.city_not_open_origin);
        } else {
            tvOrigin.setText(address.getTitle());
            presenter.locate(address.getLat(), address.getLng());
        }
    }

    /**
     * 预约用车的时间
     */
    public void setBookingTime(long time) {
        bookingTime = time;
        tvTime.setText(TimeUtils.formatTime(time));
    }

    /**
     * 预约时显示用车时间
     */
    public void setTimePanelExpanded(boolean expanded) {
        // Only the time label is hidden or shown; the origin and destination rows stay visible.
        tvTime.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
