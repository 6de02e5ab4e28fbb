/*
 * Drives the rental car entry screen. It proposes a default pickup time, turns a start and end
 * time in epoch millis into a rounded day count, and asks repositories for a rental store and the
 * rental guide text. Each request is an Rx subscription added to the inherited disposables. Its
 * handlers pass either the result or a network error message to the view.
 */
package anda.travel.passenger.module.rentalcar;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address2.AddressRepositoryImpl;
import anda.travel.passenger.data.entity.RentCarStoreEntity;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.data.entity.TimeEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.passenger.PassengerRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.utils.RxSchedulers;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class RentCarPresenter extends BasePresenter implements RentCarContract.Presenter {
    private RentCarContract.View2 view;
    private AddressRepositoryImpl addressRepository;
    private LocationRepository locationRepository;
    private PassengerRepository passengerRepository;
    private OrderRepository orderRepository;

    @Inject
    public RentCarPresenter(RentCarContract.View2 view, AddressRepositoryImpl addressRepository, LocationRepository locationRepository, PassengerRepository passengerRepository, OrderRepository orderRepository) {
        this.view = view;
        this.addressRepository = addressRepository;
        this.locationRepository = locationRepository;
        this.passengerRepository = passengerRepository;
        this.orderRepository = orderRepository;
    }

    /**
     * Shifts now by addDays, then picks a slot from the current hour and minute, read back from
     * the formatted unshifted date, so addDays never changes which branch runs. The label and the
     * epoch millis of that slot are returned together.
     */
    @Override
    public TimeEntity getTime(int addDays) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日 HH:mm");
        calendar.add(Calendar.DAY_OF_MONTH, addDays);
        try {
            String[] times = sdf.format(date).split(" ");
            String time = times[1];
            String[] yAndm = time.split(":");
            int h = Integer.parseInt(yAndm[0]) + 2;
            int m = Integer.parseInt(yAndm[1]);
            // If two hours ahead reaches 21:00 (now 19:00 or later), the slot is 08:00 on the
            // following day; e.g. now 19:10 with addDays 0 gives tomorrow 08:00.
            if (h >= 21) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 8);
                calendar.set(Calendar.MINUTE, 0);
            } else {
                // Otherwise the time is rounded up to a half hour at least two hours away: 14:40
                // gives minute 0 plus three hours, 17:00, and 14:10 gives minute 30 plus two
                // hours, 16:30.
                if (m >= 30) {
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.add(Calendar.HOUR_OF_DAY, 3);
                } else {
                    calendar.set(Calendar.MINUTE, 30);
                    calendar.add(Calendar.HOUR_OF_DAY, 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            calendar.set(Calendar.MINUTE, 0);
        }
        date = new Date(calendar.getTimeInMillis());
        return new TimeEntity(sdf.format(date), calendar.getTimeInMillis());
    }

    /**
     * Spans under 24 hours, including an end before the start, count as one day. Longer spans
     * count whole days, plus one more when the leftover exceeds four hours, so 2 days 5 hours
     * gives 3 and 2 days 4 hours gives 2.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public String formatInterval(long startTime, long endTime) {
        // minutes past the last full day
        long m = (endTime - startTime) / (60 * 1000) % (24 * 60);
        long h = (endTime - startTime) / (60 * 60 * 1000);
        long d = h / 24;
        if (h < 24) {
            return "1天";
        } else if (m > 240) {
            d++;
            return String.format("%d天", d);
        } else {
            return String.format("%d天", d);
        }
    }

    @Override
    public void loadData() {
        disposables.add(
                addressRepository.getRentCarStore()
                        .compose(RxSchedulers.<RentCarStoreEntity>applySchedulers())
                        .subscribe(this::onStoreLoaded, this::onStoreError));
    }

    /**
     * A store is shown together with the city of the current location; a null store only raises a
     * toast.
     */
    private void onStoreLoaded(RentCarStoreEntity storeEntity) {
        if (storeEntity != null) {
            view.onStoreSelected(storeEntity, locationRepository.getLocation().getCity());
        } else {
            view.showToast("附近没有找到门店");
        }
    }

    private void onStoreError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }

    @Override
    public boolean isLogin() {
        return passengerRepository.isLoggedIn();
    }

    /**
     * Loads the rental guide entries and hands the list to the view unchanged.
     */
    @Override
    public void onGuideClicked() {
        disposables.add(orderRepository.getRentWords()
                .compose(RxSchedulers.<List<RentWordEntity>>applySchedulers())
                .subscribe(this::onWordsLoaded, this::onWordsError));
    }

    private void onWordsLoaded(List<RentWordEntity> entityList) {
        view.onWordsLoaded(entityList);
    }

    private void onWordsError(Throwable throwable) {
        showErrorRes(throwable, R.string.network_error, view);
    }
}
