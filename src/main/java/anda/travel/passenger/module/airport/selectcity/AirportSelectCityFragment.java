/*
 * City picker screen for airport and station trips. onAttach builds the Dagger component, so the
 * presenter and location repository exist before onCreateView. onCreateView binds the views, reads
 * the PlaceType argument and sets up the header, side bar, search box and first load. The
 * presenter answers through showCities, which rebuilds the city list with index letters and a new
 * adapter, and typing filters that list. A tap on a city or on the current-location header calls
 * presenter.selectCity with 1 for airport types and 2 for station types, and onAddressConfirmed
 * posts the result on EventBus and closes the activity.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.event.StatusEvent;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.util.ortlistview.CityAdapter;
import anda.travel.passenger.util.ortlistview.CityComparator;
import anda.travel.passenger.util.ortlistview.PinyinHelper;
import anda.travel.passenger.util.ortlistview.SideBar;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 机场接送机-选择城市
 */
public class AirportSelectCityFragment extends BaseFragment implements SelectCityContract.SelectCityView, CityAdapter.CityAdapterListener {

    /**
     * Read from the arguments in onCreateView; every switch below branches on it, and sortCities
     * skips sorting for PlaceType.ORIGIN.
     */
    PlaceType addressType;
    String defaultCity;

    @Inject
    AirportSelectCityPresenter presenter;

    @Inject
    LocationRepository locationRepository;

    @BindView(R.id.tv_input_origin)
    TextView tv_input_origin;

    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_city_head)
    LinearLayout llCityHead;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;

    /**
     * Full list shown when the search box is empty; showCities replaces it as a whole and
     * filterCities reads from it.
     */
    List<CityEntity> cities = new ArrayList<>();
    /**
     * Null until the first non-empty showCities, which is why the filter and the side bar check it
     * before use.
     */
    CityAdapter cityAdapter;
    private CityComparator cityComparator;
    private PinyinHelper pinyinHelper;

    /**
     * The type goes into the arguments, not a field, so it survives the system recreating the
     * fragment.
     */
    public static AirportSelectCityFragment newInstance(PlaceType type) {
        Bundle args = new Bundle();
        args.putSerializable("ADDRESS_TYPE", type);
        AirportSelectCityFragment fragment = new AirportSelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_city, container, false);
        ButterKnife.bind(this, rootView);
        addressType = (PlaceType) getArguments().getSerializable("ADDRESS_TYPE");
        // Must run after ButterKnife.bind, because the setup uses the bound list, side bar and
        // text views.
        registerNetworkReceiver();
        return rootView;
    }

    /**
     * Sets up the screen after binding: the current-city header, the side bar, the search watcher,
     * then the labels and the first load for the current type.
     */
    private void registerNetworkReceiver() {
        pinyinHelper = PinyinHelper.getInstance();

        View cityHeaderView = LayoutInflater.from(getContext())
                .inflate(R.layout.city_header, list_view, false);
        TextView tv_city = cityHeaderView.findViewById(R.id.tv_city);
        // Shows the located city, or a placeholder while getLocation() is still null; the text is
        // set once here and not refreshed later.
        tv_city.setText("当前城市: " + (locationRepository.getLocation() == null
                ? "暂未获取"
                : locationRepository.getLocation().getCity()));
        tv_city.setOnClickListener(v -> onHeaderClick(v));
        // The header takes list position 0, ahead of the adapter rows, and stays whatever the
        // adapter holds.
        list_view.addHeaderView(cityHeaderView);
        cityComparator = new CityComparator();

        sidrbar.setOnTouchingLetterChangedListener(s -> scrollToSection(s));
        //根据输入框输入值的改变来过滤搜索
        et_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterCities(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
        });
        // Origin and destination types differ only in the entry label, and both load the city
        // list. Any other type, such as ORIGIN, matches no case and leaves the labels unset with
        // nothing loaded.
        switch (addressType) {
            case AIRPORT_CITY_ORIGIN://接机
            case STATION_CITY_ORIGIN:
                tv_input_origin.setText(getResources().getString(R.string.input_origin));
                tv_empty.setText("当前城市暂未开通");
                presenter.loadCities();
                break;
            case STATION_CITY_DEST://送机
            case AIRPORT_CITY_DEST://送机
                tv_input_origin.setText(getResources().getString(R.string.input_destination));
                tv_empty.setText("当前城市暂未开通");
                presenter.loadCities();
                break;
        }

    }

    /**
     * Turns the located city name and adcode into a CityEntity and selects it just as a list tap
     * would.
     */
    private void onHeaderClick(View view) {
        // 尚未获取到定位时不处理点击
        if (locationRepository.getLocation() == null) {
            return;
        }
        switch (addressType) {
            case AIRPORT_CITY_ORIGIN://接机
            case AIRPORT_CITY_DEST://送机
                CityEntity entity = new CityEntity();
                entity.setCityName(locationRepository.getLocation().getCity());
                entity.setAdcode(locationRepository.getLocation().getAdCode());
                presenter.selectCity(1, entity);
                break;
            case STATION_CITY_ORIGIN://接机
            case STATION_CITY_DEST://送机
                CityEntity entity1 = new CityEntity();
                entity1.setCityName(locationRepository.getLocation().getCity());
                entity1.setAdcode(locationRepository.getLocation().getAdCode());
                presenter.selectCity(2, entity1);
                break;
        }
    }

    /**
     * Side-bar callback: jumps the list to the first row of the touched letter's section. It does
     * nothing before the adapter exists or when the adapter reports -1.
     */
    private void scrollToSection(String s) {
        //该字母首次出现的位置
        if (!TextUtils.isEmpty(s) && cityAdapter != null) {
            int position = cityAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                list_view.setSelection(position);
            }
        }
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterCities(String filterStr) {
        List<CityEntity> filterList = new ArrayList<>();
        //空的时候，使用原始数据
        if (TextUtils.isEmpty(filterStr)) {
            // This points at the full list rather than copying it, so the sort below reorders
            // cities itself.
            filterList = cities;
        } else {
            filterList.clear();
            for (int i = 0; i < cities.size(); i++) {
                String city = cities.get(i).getCityName();
                // Keeps a name that contains the typed text, or whose pinyin starts with it.
                // Typing a Chinese character matches by containment, and typing letters matches
                // pinyin prefixes. startsWith is case-sensitive, so the text must match the case
                // toPinyin returns.
                if (city.indexOf(filterStr.toString()) != -1 ||
                        pinyinHelper.toPinyin(city).startsWith(filterStr.toString())) {
                    filterList.add(cities.get(i));
                }
            }
        }
        // 根据a-z进行排序
        sortCities(filterList);
        if (cityAdapter != null) {
            cityAdapter.setCities(filterList);
        }
        // Switches to the list layout first, then to the empty-state layout if nothing matched;
        // the side bar is hidden in both states.
        tv_empty.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        sidrbar.setVisibility(View.GONE);
        ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
        if (filterList.size() <= 0) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            sidrbar.setVisibility(View.GONE);
            ll_bg.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

    }

    /**
     * The input label opens free address entry with the same type and finishes this screen; cancel
     * only finishes it.
     */
    @OnClick({R.id.tv_input_origin, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_input_origin:
                SelectAddressActivity.start(getContext(), addressType, defaultCity, null);
                getActivity().finish();
                break;
            case R.id.tv_cancel:
                getActivity().finish();
                break;
        }
    }

    /**
     * Injection happens here, before onCreateView, because view setup calls presenter and
     * locationRepository. The module hands this fragment to the presenter as its view.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerAirportSelectCityComponent.builder()
                .appComponent(Application.getAppComponent())
                .airportSelectCityModule(new AirportSelectCityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onCancel2();
    }

    @Override
    public void showCities(List<CityEntity> cities) {
        // A null or empty result shows the not-open message and leaves the current list and
        // adapter in place.
        if (cities != null && cities.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            sidrbar.setVisibility(View.GONE);
            this.cities.clear();
            // Copies name and adcode into fresh entities with index letters, so the presenter's
            // objects are left unchanged.
            this.cities = buildCityEntities(cities);
            // Appends one fixed entry with the other-city text and sort letter "z" after the built
            // cities. Filtering and sorting see it like any other row.
            CityEntity city = new CityEntity();
            city.setCityName(getResources().getString(R.string.other_city_open));
            city.setSortLetters("z");
            this.cities.add(city);
            // A new adapter is made on each load; scrollToSection and filterCities then use this
            // instance.
            cityAdapter = new CityAdapter(getContext(), this.cities);
            cityAdapter.setListener(this);
            list_view.setAdapter(cityAdapter);
            cityAdapter.notifyDataSetChanged();
            ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            sidrbar.setVisibility(View.GONE);
            ll_bg.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

    }

    @Override
    public void onAddressConfirmed(BusinessEntity businessEntity, CityEntity cityEntity, ArrayList<AirportEntity> airportEntity) {
        // Posts status code 100 with the chosen business, city and airports to the default
        // EventBus, then closes the host activity.
        EventBus.getDefault().post(new StatusEvent(100, businessEntity, cityEntity, airportEntity));
        getActivity().finish();
    }

    /**
     * 按首字母排序城市列表，起点类型保持原顺序
     */
    private void sortCities(List<CityEntity> cities) {
        if (addressType == PlaceType.ORIGIN) {
            return;
        }
        Collections.sort(cities, cityComparator);

    }

    /**
     * The index letter is the first pinyin character, upper-cased: a pinyin starting with "h"
     * gives "H". Anything outside A–Z, such as a digit, gives "#".
     */
    private List<CityEntity> buildCityEntities(List<CityEntity> cities) {
        List<CityEntity> cityEntities = new ArrayList<>();

        for (int i = 0; i < cities.size(); i++) {
            CityEntity sortModel = new CityEntity();
            sortModel.setAdcode(cities.get(i).getAdcode());
            sortModel.setCityName(cities.get(i).getCityName());
            //汉字转换成拼音
            String pinyin = pinyinHelper.toPinyin(cities.get(i).getCityName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            cityEntities.add(sortModel);
        }
        return cityEntities;
    }

    /**
     * Adapter callback; it uses the same 1/2 mapping as onHeaderClick, so both paths reach the
     * presenter the same way.
     */
    @Override
    public void onCitySelected(CityEntity city) {
        switch (addressType) {
            case AIRPORT_CITY_ORIGIN://接机
            case AIRPORT_CITY_DEST://送机
                presenter.selectCity(1, city);
                break;
            case STATION_CITY_ORIGIN://接机
            case STATION_CITY_DEST://送机
                presenter.selectCity(2, city);
                break;
        }
    }
}
