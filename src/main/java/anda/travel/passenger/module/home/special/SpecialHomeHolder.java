/*
 * Drives the home booking panel: it shows origin, destination and ride time, switches between two
 * booking tabs, and opens or closes an airport section that sets a terminal as the pickup or
 * drop-off point. The constructor binds views through ButterKnife, and initViews and
 * bindTabListener use those views, so they must run after binding. User taps arrive in onClickHome
 * and mostly become HomePresenter calls. The presenter sends results back through showAddress,
 * setSelectedTime, onAirportsLoaded and showAirportPicker. airportTab and airportModeActive are
 * shared state: toggleAirportLayout sets the mode, setAirportTab sets the tab, and the click,
 * clear and address methods branch on both.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.R;
import anda.travel.passenger.common.icon.TxiIconFont.TxiIcon;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.module.home.PageState;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.view.dialog.OptionPickerDialog;
import anda.travel.passenger.view.dialog.TimePickerDialog3;
import anda.travel.utils.TimeUtils;
import anda.travel.utils.ScreenUtils;
import anda.travel.utils.IconUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import static anda.travel.passenger.config.PlaceType.DESTINATION;
import static anda.travel.passenger.config.PlaceType.ORIGIN;

public class SpecialHomeHolder {

    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;
    @BindView(R.id.ll_taxi_home_address_lay)
    LinearLayout mLlTaxiHomeAddressLay; // 地址区域
    @BindView(R.id.tl_taxi_home_booking_tab)
    SegmentTabLayout mTlTaxiHomeBookingTab;
    @BindView(R.id.iv_home_locate)
    ImageView mIvTaxiHomeLocate;
    @BindView(R.id.ll_taxi_home_time_lay)
    LinearLayout mLLTaxiHomeTimeLay;
    @BindView(R.id.tv_indicator_airport_pickup)
    TextView tvIndicatorAirportPickup;
    @BindView(R.id.tv_indicator_airport_drop_off)
    TextView tvIndicatorAirportDropOff;
    @BindView(R.id.tv_airport_pickup)
    TextView tvAirportPickup;
    @BindView(R.id.tv_airport_drop_off)
    TextView tvAirportDropOff;
    @BindView(R.id.ll_airport)
    LinearLayout llAirport;

    @BindView(R.id.ll_airport_pickup)
    LinearLayout llToAirport;
    @BindView(R.id.ll_airport_drop_off)
    LinearLayout llFromAirport;

    /**
     * 0 means airport pickup, with the terminal in the origin field; 1 means drop-off, with the
     * terminal in the destination field; only setAirportTab assigns it.
     */
    private int airportTab;
    /**
     * Ride time in the unit that TimeUtils.formatTime and the time picker use; the picker opens
     * with this value preselected.
     */
    private long selectedTime;
    /**
     * Set to false by showAddress(null) and to true by any non-null address.
     */
    private boolean originValid = true;
    /**
     * Last state that was animated, so setTimeLayExpanded replays the scroll only when the state
     * really changes.
     */
    private boolean timeLayExpanded = false;
    /**
     * True only while the airport section is shown on the HOME page state; toggleAirportLayout
     * sets it and clears it.
     */
    private boolean airportModeActive;
    /**
     * Pixel distance that the time row scrolls; initViews derives it from 44dp.
     */
    private int scrollDistance = 0;


    private final HomePresenter presenter;
    /**
     * Static, so every holder instance shares one animator; animateWidth cancels a running one
     * before it replaces it.
     */
    private static ValueAnimator sviewValueAnimator;
    private final View rootView;
    private final SpecialHomeFragment fragment;
    // 航站楼
    private int selectedAirportIndex;

    public SpecialHomeHolder(View root, HomePresenter presenter,
                             SpecialHomeFragment fragment) {
        this.rootView = root;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding must come first because initViews and bindTabListener use the bound fields.
        ButterKnife.bind(this, rootView); // bind view
        initViews();
        bindTabListener();
    }

    private void initViews() {

        // Builds a clock icon of size 11 tinted icon_light; setBounds is needed because
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the drawable's
        // current bounds as they are.
        Drawable drawable = IconUtils.iconOf(TxiIcon.txi_shouye_time)
                .colorRes(R.color.icon_light).size(11).build(fragment.getContext());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTaxiHomeTime.setCompoundDrawables(drawable, null, null, null);
        // Converts 44dp to pixels; at a density of 3.0 this gives 132 px.
        scrollDistance = ScreenUtils.dp2px(fragment.getContext(), 44.0F);

        // Tab titles come from a resource array, and the tab indexes used below follow its order.
        String[] stringArray = fragment.getResources().getStringArray(R.array.taxi_booking_tab);
        mTlTaxiHomeBookingTab.setTabData(stringArray);
    }

    private void bindTabListener() {
        mTlTaxiHomeBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Tab 0 asks the presenter to finish the page and any other index asks it to show
                // the empty state; reselecting a tab does nothing.
                if (i == 0) {
                    presenter.finishPage();
                } else {
                    presenter.showEmpty();
                }
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }

    /**
     * 设置根节点的可见性
     */
    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 展开最外层的视图
     */
    void expandRoot() {
        animateWidth(rootView);
    }

    /**
     * 从0 展开到屏幕宽度
     *
     * @param viewExpand 展开的视图
     */
    public void animateWidth(final View viewExpand) {
        // Stops a width animation that any holder still has running, so two animators never write
        // the same layout width at once.
        if ((sviewValueAnimator != null) && (sviewValueAnimator.isRunning())) {
            sviewValueAnimator.cancel();
            sviewValueAnimator.removeAllUpdateListeners();
        }
        if (viewExpand != null) {
            int screen = ScreenUtils.getScreenWidth(fragment.getContext());
            // If the screen width comes back as 0, the method falls back to the view's own width
            // measured without constraints.
            if (screen == 0) {
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                viewExpand.measure(w, h);
                screen = viewExpand.getMeasuredWidth();
            }

            // Example: on a 1080 px screen the view's layout width grows from 0 to 1080 over the
            // animator's default duration, with one setLayoutParams call per frame.
            sviewValueAnimator = ValueAnimator.ofInt(0, screen);
            sviewValueAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = viewExpand.getLayoutParams();
                layoutParams.width = value;
                viewExpand.setLayoutParams(layoutParams);
            });

            sviewValueAnimator.start();
        }
    }

    /**
     * 地址更新
     */
    void showAddress(AddressVO address) {
        // A null address means the location lookup failed: the origin text is emptied so its
        // not-open hint shows, and the map is not moved.
        if (address == null) {
            // 获取地址失败
            originValid = false;
            mTvTaxiHomeOriginAddress.setText("");
            mTvTaxiHomeOriginAddress.setHint(R.string.city_not_open_origin);
            mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
        } else {
            originValid = true;
            // In address mode 0 with the airport section active, the origin field keeps the
            // terminal prompt instead of the located title.
            if (presenter.homeManager.getAddressMode() == 0 && airportModeActive) { // 专车 航站楼
                mTvTaxiHomeOriginAddress.setText(R.string.dialog_title_select_airport);
                mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
            } else {
                mTvTaxiHomeOriginAddress.setText(address.getTitle());
                mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
            }

            // Any non-null address moves the map to its coordinates, whatever text was shown.
            presenter.moveMapTo(address.getLng(), address.getLat());
        }
    }

    /**
     * 设置当前用车时间 时间文案刷新
     *
     * @param selectedTime 时间
     */
    void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
        mTvTaxiHomeTime.setText(TimeUtils.formatTime(selectedTime));
    }

    /**
     * 展开时间选择布局
     */
    void setTimeLayExpanded(boolean isExpand) {

        // The tab always follows the requested state, 1 when expanded and 0 when collapsed, even
        // when the early return below skips the animation.
        if (isExpand) {
            // tab 切换
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 1) {
                mTlTaxiHomeBookingTab.setCurrentTab(1);
            }
        } else {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 0) {
                mTlTaxiHomeBookingTab.setCurrentTab(0);
            }
        }
        // Returns early so the scroll does not replay when the state already matches.
        if (timeLayExpanded == isExpand) {
            return;
        }
        // 设置动画监听
        if (isExpand) {
            // Expanding animates scrollY from -scrollDistance to 0, for example from -132 px to 0.
            ValueAnimator scrollAnimator = ValueAnimator.ofInt(-scrollDistance, 0);
            scrollAnimator.addUpdateListener(this::onScrollUpdate);
            scrollAnimator.start();

        } else {
            // The collapse range runs from 0 to scrollDistance, but onScrollReverseUpdate negates
            // each value, so scrollY goes from 0 to -132 px, the offset the expand starts from.
            ValueAnimator scrollAnimator = ValueAnimator.ofInt(0, scrollDistance);
            scrollAnimator.addUpdateListener(this::onScrollReverseUpdate);
            scrollAnimator.start();
        }
        timeLayExpanded = isExpand;
    }

    private void onScrollUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        mLLTaxiHomeTimeLay.setScrollY(value);
    }

    private void onScrollReverseUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        mLLTaxiHomeTimeLay.setScrollY(-value);
    }

    public void setAirportTab(int index) {
        // The tab is stored before the branches so that clicks and callbacks see the new value; an
        // index other than 0 or 1 is only stored and passed to the presenter.
        airportTab = index;

        if (index == 0) {
            // Pickup asks the presenter to load the terminal list, resets the origin text to the
            // terminal prompt and highlights the pickup indicator and label.
            presenter.loadAirports();
            mTvTaxiHomeOriginAddress.setText(R.string.dialog_title_select_airport);
            tvIndicatorAirportPickup.setVisibility(View.VISIBLE);
            tvIndicatorAirportDropOff.setVisibility(View.INVISIBLE);
            tvAirportPickup.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_primary));
            tvAirportDropOff.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor));
        } else if (index == 1) {
            // Drop-off puts the prompt in the destination field and highlights its own indicator;
            // unlike tab 0, this branch asks for no airport load.
            mTvTaxiHomeDestAddress.setText(R.string.dialog_title_select_airport);
            tvIndicatorAirportDropOff.setVisibility(View.VISIBLE);
            tvIndicatorAirportPickup.setVisibility(View.INVISIBLE);
            tvAirportDropOff.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_primary));
            tvAirportPickup.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor));
        }
        // The presenter is told about every index, including ones neither branch handles.
        presenter.onAirportTabChanged(index);
    }

    public void toggleAirportLayout(int visibility) {
        if (visibility == View.VISIBLE) {

            // Measuring with UNSPECIFIED specs gives the section's natural height, which becomes
            // the target of the expand animation.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            llAirport.measure(w, h);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, llAirport.getMeasuredHeight());

            valueAnimator.addUpdateListener(this::onAirportExpandUpdate);
            valueAnimator.start();
            llAirport.setVisibility(View.VISIBLE);
        } else {
            // Collapsing starts from the current laid-out height and sets GONE only when the
            // animation ends, so the section stays visible while it shrinks.
            ValueAnimator vAnim = ValueAnimator.ofInt(llAirport.getHeight(), 0);
            vAnim.addUpdateListener(this::onAirportCollapseUpdate);
            vAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    llAirport.setVisibility(View.GONE);
                }
            });
            vAnim.start();
        }
        // Airport mode turns on only when the section is being shown on the HOME page; applying
        // the stored tab again reloads terminals for pickup and refreshes the indicators. Every
        // other call turns the mode off.
        if (visibility == View.VISIBLE && presenter.homeManager.getPageState() == PageState.HOME) {
            setAirportTab(airportTab);
            airportModeActive = true;
        } else {
            airportModeActive = false;
        }
    }

    /**
     * Writes the animated value into the layout height on each frame; the collapse listener below
     * does the same over a falling range.
     */
    private void onAirportExpandUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = llAirport.getLayoutParams();
        layoutParams.height = value;
        llAirport.setLayoutParams(layoutParams);
    }

    private void onAirportCollapseUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = llAirport.getLayoutParams();
        layoutParams.height = value;
        llAirport.setLayoutParams(layoutParams);
    }


    @OnClick({R.id.tv_home_time, R.id.tv_home_origin_address, R.id.tv_home_dest_address, R.id.iv_home_locate, R.id.ll_airport_pickup, R.id.ll_airport_drop_off})
    public void onClickHome(View view) {
        // Ignores taps that the fragment reports as too fast, on top of the debouncing already in
        // the bound click listeners.
        if (fragment.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_home_time: // 时间
                // 弹出时间选择框
                TimePickerDialog3 dialog = new TimePickerDialog3(fragment.getContext(), fragment.getString(R.string.select_start_time),
                        selectedTime, this::setTimeFromPicker);
                dialog.show();

                break;
            case R.id.tv_home_origin_address: // 出发地
                // In pickup airport mode, tapping the origin calls presenter.reloadData instead of
                // opening the address search.
                if (airportModeActive && airportTab == 0) {         // 航站楼 选出发点
                    presenter.reloadData();
                } else {
                    SelectAddressActivity.start(fragment.getContext(), ORIGIN);
                }
                break;
            case R.id.tv_home_dest_address: // 目的地
                // A default business blocks destination selection with a toast and returns before
                // any airport branch runs.
                if (presenter.homeManager.getBusiness() != null && presenter.homeManager.getBusiness().isDefault()) {
                    fragment.showToast(R.string.city_not_open);
                    return;
                }

                if (airportModeActive && airportTab == 1) {
                    presenter.reloadData();
                } else if (airportModeActive && airportTab == 0) {
                    // Compares the origin text with a hard-coded literal, not with the string
                    // resource that setAirportTab writes, so it blocks only while the origin text
                    // equals that literal exactly.
                    if (mTvTaxiHomeOriginAddress.getText().toString().equals("请选择航站楼")) {
                        fragment.showToast("请选择航站楼");
                    } else {
                        SelectAddressActivity.start(fragment.getContext(), DESTINATION);
                    }
                } else {
                    SelectAddressActivity.start(fragment.getContext(), DESTINATION);
                }

                break;
            case R.id.iv_home_locate: // 底部定位
                presenter.showLoading();
                break;

            case R.id.ll_airport_pickup:
                setAirportTab(0);
                break;
            case R.id.ll_airport_drop_off:
                setAirportTab(1);
                break;

            default:
                break;
        }
    }

    /**
     * Updates only the field and the presenter; the time label changes only when setSelectedTime
     * is called.
     */
    private void setTimeFromPicker(long timeMillis) {
        selectedTime = timeMillis;
        presenter.showWaitingTime(selectedTime);
    }

    public void onAirportsLoaded(ArrayList<AirportEntity> list) {

        // A null or empty list shows a toast and leaves the fields and the presenter untouched.
        if (list == null || list.size() == 0) {
            fragment.showToast("未获取到航站楼");
            return;
        }
        // Tab 0 fills the origin and any other tab fills the destination, with the entry at
        // selectedAirportIndex; the empty check above keeps index 0 in range, and the presenter
        // gets the same entity so the text and the selection match.
        if (airportTab == 0) {
            mTvTaxiHomeOriginAddress.setText(list.get(selectedAirportIndex).getName());
        } else {
            mTvTaxiHomeDestAddress.setText(list.get(selectedAirportIndex).getName());
        }
        presenter.selectAirport(airportTab, list.get(selectedAirportIndex));
    }

    /**
     * 显示航站楼
     *
     * @param list 航站楼列表
     */
    public void showAirportPicker(ArrayList<AirportEntity> list) {
        if (list == null || list.size() == 0) {
            fragment.showToast("未获取到航站楼");
            return;
        }
        // The picker opens at selectedAirportIndex, and the chosen index indexes list directly,
        // which works because airportNames keeps one name per airport in the same order.
        new OptionPickerDialog(fragment.getContext(), fragment.getString(R.string.dialog_title_select_airport),
                (index, item) -> {
                    if (airportTab == 0) {
                        mTvTaxiHomeOriginAddress.setText(list.get(index).getName());
                    } else {
                        mTvTaxiHomeDestAddress.setText(list.get(index).getName());
                    }
                    presenter.selectAirport(airportTab, list.get(index));
                })
                .setData(airportNames(list), selectedAirportIndex).show();
    }

    private List<String> airportNames(ArrayList<AirportEntity> airports) {
        List<String> airportNames = new ArrayList<>();
        for (AirportEntity entity : airports) {
            // A null name becomes an empty string instead of being skipped, so positions stay
            // aligned with the airport list.
            airportNames.add(entity.getName() == null ? "" : entity.getName());
        }
        return airportNames;
    }

    public void clearOrigin(String hintText) {
        // Only a null hintText clears the origin; any non-null value leaves the field unchanged.
        if (hintText == null) {
            mTvTaxiHomeOriginAddress.setHint(R.string.hint_origin_address);
            mTvTaxiHomeOriginAddress.setText("");
        }
    }

    public void clearDest(String hintText) {
        if (hintText == null) {
            // In drop-off airport mode the destination is reset to the terminal prompt literal
            // instead of being emptied.
            if (airportModeActive && airportTab == 1) {
                mTvTaxiHomeDestAddress.setText("请选择航站楼");
            } else {
                mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
                mTvTaxiHomeDestAddress.setText("");
            }

        }
    }

}
