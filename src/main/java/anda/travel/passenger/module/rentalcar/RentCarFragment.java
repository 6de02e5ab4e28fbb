/*
 * Rent-car booking form that keeps pickup and return times and stores in a RentCarEntity and
 * mirrors them into text views. onAttach builds the Dagger component, so the presenter is present
 * before onCreateView binds views, asks the presenter to load data and fills default times.
 * Picking a start time resets the return to start plus 48 hours and opens the end picker. Stores
 * arrive through onActivityResult or the presenter's onStoreSelected. Text watchers enable the
 * choose-car button only once both address views hold text.
 */
package anda.travel.passenger.module.rentalcar;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.RentCarEntity;
import anda.travel.passenger.data.entity.RentCarStoreEntity;
import anda.travel.passenger.data.entity.RentWordEntity;
import anda.travel.passenger.data.entity.TimeEntity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.rentalcar.selectcar.SelectCarActivity;
import anda.travel.passenger.module.rentalcar.selectstores.SelectStoresActivity;
import anda.travel.passenger.util.DateFormatter;
import anda.travel.passenger.view.dialog.TimePickerDialog2;
import anda.travel.utils.TimeUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class RentCarFragment extends BaseFragment implements
        RentCarContract.View2,
        TextWatcher{


    @BindView(R.id.tv_user_guide)
    TextView mTvUserGuide;
    @BindView(R.id.tv_start_time_ymd)
    TextView mTvStartTimeYmd;
    @BindView(R.id.tv_start_time_dhm)
    TextView mTvStartTimeDhm;
    @BindView(R.id.tv_end_time_ymd)
    TextView mTvEndTimeYmd;
    @BindView(R.id.tv_end_time_dhm)
    TextView mTvEndTimeDhm;
    @BindView(R.id.btn_choose_car)
    TextView mBtnChooseCar;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.tv_time_interval)
    TextView mTvTimeInterval;
    @BindView(R.id.tv_take_address)
    TextView mTvTakeAddress;
    @BindView(R.id.tv_also_address)
    TextView mTvAlsoAddress;
    private Unbinder unbinder;

    @Inject
    RentCarPresenter presenter;


    /**
     * 取车还车类型
     */
    private final int takeType = 1;
    /**
     * Together with takeType (1), these are the store-picker types; the same values 1 and 2 are
     * the request codes onActivityResult checks.
     */
    private final int alsoType = 2;

    /**
     * Created when onCreateView fills the defaults; the click, picker and result handlers
     * dereference it and so rely on the view having been created first.
     */
    private RentCarEntity rentCar;
    /**
     * Epoch milliseconds kept alongside rentCar for the pickers; endTime changes only in the
     * default setup and onEndTimeSet.
     */
    private long startTime;
    private long endTime;

    public RentCarFragment() {

    }

    public static RentCarFragment registerNetworkReceiver(){
        return new RentCarFragment();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rent_car, container, false);
        unbinder = ButterKnife.bind(this, view);
        // presenter is already non-null here because onAttach injected it before the view is
        // created.
        presenter.loadData();
        unregisterNetworkReceiver();
        return view;
    }



        /**
         * 设置默认的取还车时间
         */
        private void unregisterNetworkReceiver() {
            // Default start and end come from getTime(0) and getTime(2). Each name must contain a
            // space: the part before it goes to the date view, and the part after is appended to
            // the DateFormatter text. A name with no space would throw
            // ArrayIndexOutOfBoundsException.
            TimeEntity startItem = presenter.getTime(0);
            TimeEntity endItem = presenter.getTime(2);
            rentCar = new RentCarEntity(); // 初始化实体
            rentCar.setStartTime(startItem.time);
            rentCar.setEndTime(endItem.time);

            startTime = startItem.time;
            endTime = endItem.time;

            // Interval text such as "2天" becomes "2" and parses to 2; any other extra characters
            // would throw NumberFormatException.
            int it = Integer.parseInt(presenter.formatInterval(startTime, endTime).replace("天", ""));
            rentCar.setIntervalTime(it);

            String item1[] = startItem.name.split(" ");
            String item2[] = endItem.name.split(" ");
            mTvStartTimeYmd.setText(item1[0]);
            mTvStartTimeDhm.setText(String.format("%s %s",
                    DateFormatter.format(new Date(startItem.time)), item1[1]));
            mTvEndTimeYmd.setText(item2[0]);
            mTvEndTimeDhm.setText(String.format("%s %s",
                    DateFormatter.format(new Date(endItem.time)), item2[1]));
            // Watchers are attached after the defaults are filled; afterTextChanged fires for
            // either address view because both register this fragment.
            mTvTakeAddress.addTextChangedListener(this);
            mTvAlsoAddress.addTextChangedListener(this);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // Building the component here, with this fragment as the module's view, makes sure
            // presenter is injected before onCreateView calls it.
            DaggerRentCarComponent.builder()
                    .setAppComponent(Application.getAppComponent())
                    .setModule(new RentCarModule(this))
                    .build()
                    .injectMembers(this);
        }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @SuppressLint("DefaultLocale")
    @OnClick({R.id.tv_user_guide,
            R.id.tv_also_address,
            R.id.tv_take_address,
            R.id.btn_choose_car,
            R.id.ll_start_time,
            R.id.ll_end_time
    })
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_user_guide://用户注意事项
                presenter.onGuideClicked();
                break;
            case R.id.ll_start_time://选择取车时间
                new TimePickerDialog2(getContext(), getString(R.string.rental_car_start_time),
                        endTime,
                        startTime,
                        2, this::onStartTimeSet)
                        .show();
                break;
            case R.id.ll_end_time://选择还车时间
                showEndTimePicker();
                break;
            case R.id.tv_take_address://选择取车网点
                // Pickup and return open the same picker and differ only in type (1 or 2) and the
                // boolean flag.
                SelectStoresActivity.start(getContext(), this, takeType, true);
                break;
            case R.id.tv_also_address://选择还车网点
                SelectStoresActivity.start(getContext(), this, alsoType, false);
                break;
            case R.id.btn_choose_car://选择车辆
                // Users who are not logged in go to login; the time checks run only for logged-in
                // users.
                if (presenter.isLogin()) {
                    // A start already in the past is caught first, so the next check only ever
                    // sees a non-negative gap.
                    if (System.currentTimeMillis() > rentCar.getStartTime()) {
                        showToast("取车时间已过，请重新选择");
                        return;
                    }

                    // 2 * 3600000 = 7,200,000 ms, i.e. two hours. For example, a 14:00 pickup
                    // checked at 12:30 leaves 5,400,000 ms, which is below the limit, so the toast
                    // is shown.
                    if (rentCar.getStartTime() - System.currentTimeMillis() < 2 * 3600000) {
                        showToast("需至少提前2小时预约取车");
                        return;
                    }
                    SelectCarActivity.start(getContext(), rentCar);
                } else {
                    LoginActivity.start(getContext());
                }
                break;
        }

    }

    /**
     * Picking a start forces the return in rentCar to start plus 3600000 * 48 = 172,800,000 ms (48
     * hours, still within int range before widening to long), refreshes all four time views, then
     * chains to the end picker. The endTime field is left as is until onEndTimeSet.
     */
    private void onStartTimeSet(long time) {
        startTime = time;
        rentCar.setStartTime(time);
        String[] item1 = TimeUtils.format(time, "M月d日 HH:mm").split(" ");
        mTvStartTimeYmd.setText(item1[0]);
        mTvStartTimeDhm.setText(String.format("%s %s",
                DateFormatter.format(new Date(time)), item1[1]));
        mTvTimeInterval.setText(presenter.formatInterval(startTime, endTime));
        rentCar.setEndTime(time + 3600000 * 48);
        String[] item2 = TimeUtils.format(time + 3600000 * 48, "M月d日 HH:mm").split(" ");
        mTvEndTimeYmd.setText(item2[0]);
        mTvEndTimeDhm.setText(String.format("%s %s",
                DateFormatter.format(new Date(time + 3600000 * 48)), item2[1]));
        mTvTimeInterval.setText(presenter.formatInterval(startTime, startTime + 3600000 * 48));

        // Interval is taken from the forced 48-hour span rather than the old endTime.
        int it = Integer.parseInt(presenter.formatInterval(startTime, startTime + 3600000 * 48).replace("天", ""));
        rentCar.setIntervalTime(it);

        // Opening the end picker right away lets the user adjust the return from the new start.
        showEndTimePicker();

    }

    /**
     * Anchors the end picker on startTime and startTime plus 48 hours, and routes the choice to
     * onEndTimeSet.
     */
    private void showEndTimePicker() {
        new TimePickerDialog2(getContext(), getString(R.string.rental_car_end_time),
                startTime,
                startTime + 3600000 * 48,
                1, this::onEndTimeSet)
                .show();
    }

    /**
     * Stores the chosen return time in both endTime and rentCar, then recomputes the interval text
     * and the parsed day count from the current start.
     */
    private void onEndTimeSet(long time) {
        endTime = time;
        rentCar.setEndTime(time);
        String[] item = TimeUtils.format(time, "M月d日 HH:mm").split(" ");
        mTvEndTimeYmd.setText(item[0]);
        mTvEndTimeDhm.setText(String.format("%s %s",
                DateFormatter.format(new Date(time)), item[1]));
        mTvTimeInterval.setText(presenter.formatInterval(startTime, endTime));
        int it = Integer.parseInt(presenter.formatInterval(startTime, endTime).replace("天", ""));
        rentCar.setIntervalTime(it);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent or an empty STORE_NAME leaves the form unchanged.
        if (data != null) {
            String storeName = data.getStringExtra("STORE_NAME");
            String city = data.getStringExtra("STORE_CITY");
            if (TextUtils.isEmpty(storeName)) return;
            // A pickup choice also sets the return store to the same one; a later request-code-2
            // result overrides only the return.
            if (requestCode == 1) {//选取车的地址
                rentCar.setStartStoreId(data.getStringExtra("STORE_ID"));
                rentCar.setStartStoreName(storeName);
                mTvTakeAddress.setText(String.format("%s·%s", city, storeName));
                rentCar.setEndStoreId(data.getStringExtra("STORE_ID"));
                rentCar.setEndStoreName(storeName);
                mTvAlsoAddress.setText(String.format("%s·%s", city, storeName));
            } else if (requestCode == 2) {//选还车的地址
                rentCar.setEndStoreId(data.getStringExtra("STORE_ID"));
                rentCar.setEndStoreName(storeName);
                mTvAlsoAddress.setText(String.format("%s·%s", city, storeName));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled only when both address views hold non-empty text, whichever view
        // changed.
        mBtnChooseCar.setEnabled(!TextUtils.isEmpty(mTvTakeAddress.getText().toString())
                && !TextUtils.isEmpty(mTvAlsoAddress.getText().toString()));
    }

    @Override
    public void onStoreSelected(RentCarStoreEntity store, String city) {
        mTvTakeAddress.setText(String.format("%s·%s", city, store.getStoreName()));
        mTvAlsoAddress.setText(String.format("%s·%s", city, store.getStoreName()));
        rentCar.setStartStoreId(store.getUuid());
        rentCar.setEndStoreId(store.getUuid());
        rentCar.setStartStoreName(city + "·" + store.getStoreName());
        rentCar.setEndStoreName(city + "·" + store.getStoreName());
    }

    @Override
    public void onWordsLoaded(List<RentWordEntity> receiveList) {
        // Every entry whose explainType is 4 opens its own H5Activity with its title and content.
        for (RentWordEntity item : receiveList) {
            if (item.getExplainType() == 4) {
                H5Activity.startWithTitle(getContext(), item.getExplainTypeStr(), item.getContent());
            }
        }
    }



}
