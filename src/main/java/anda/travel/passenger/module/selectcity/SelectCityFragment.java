/*
 * Shows the city picker. On creation it reads the PlaceType argument, adds a header with the
 * current location, and asks the presenter for server, hot or built-in cities, depending on that
 * type. Lists arriving through showCities or showAllCities are copied with pinyin sort letters,
 * sorted unless the type is ORIGIN, and shown through a new CityAdapter. The search box filters
 * the stored list by name or pinyin prefix, and the side bar jumps to a letter's first row.
 * Picking the header or a city posts an event, starts the presenter's business check, or opens
 * SelectAddressActivity.
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.event.Entry;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelectCityFragment extends BaseFragment implements SelectCityContract.SelectCityView, CityAdapter.CityAdapterListener {

    @BindView(R.id.tv_input_origin)
    TextView tv_input_origin;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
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
    /**
     * Full list from the latest load. filterCities reads from it, and showCities and showAllCities
     * replace it with a fresh sorted copy.
     */
    List<CityEntity> cities = new ArrayList<>();
    /**
     * Null until the first list arrives, which is why scrollToSection and filterCities check it; a
     * new adapter is made for each list.
     */
    CityAdapter adapter;
    @Inject
    SelectCityPresenterImpl presenter;
    @Inject
    LocationRepository locationRepository;
    private PinyinHelper pinyinUtil;
    private CityComparator pinyinComparator;
    PlaceType addressType;
    String defaultCity;

    public static SelectCityFragment newInstance(PlaceType addressType) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("ADDRESS_TYPE", addressType);
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_city, container, false);
        // Views must be bound and addressType read before registerNetworkReceiver runs, since that
        // method fills the header, sets texts and switches on addressType.
        ButterKnife.bind(this, rootView);
        addressType = (PlaceType) getArguments().getSerializable("ADDRESS_TYPE");
        registerNetworkReceiver();
        return rootView;
    }

    private void registerNetworkReceiver() {
        //实例化汉字转拼音类
        pinyinUtil = PinyinHelper.getInstance();

        // The header is inflated with list_view as its parent but not attached, then added as a
        // list header above the city rows.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.city_header, list_view, false);
        TextView tv_city = headView.findViewById(R.id.tv_city);
        // Location may still be null, so the label falls back to a placeholder; onHeaderClick
        // checks the same condition before acting.
        tv_city.setText("当前城市: " + (locationRepository.getLocation() == null ? "暂未获取" : locationRepository.getLocation().getCity()));
        tv_city.setOnClickListener(this::onHeaderClick);
        list_view.addHeaderView(headView);

        pinyinComparator = new CityComparator();

        sidrbar.setOnTouchingLetterChangedListener(this::scrollToSection);

        // Each text change reruns filterCities on the whole current text.
        et_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterCities(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Switching on a null addressType throws NullPointerException, so the fragment needs an
        // ADDRESS_TYPE argument. The three origin-style types load cities from the server with
        // code 1 and set an empty-state text. RENT_CAR_POINT loads hot cities, and the remaining
        // types use the built-in array.
        switch (addressType) {
            case ORIGIN:
                tv_input_origin.setText(getResources().getString(R.string.input_origin));
                tv_empty.setText("当前城市暂未开通");
                presenter.loadCities(1);
                break;
            case RENT_CAR_POINT:
                tv_input_origin.setText(getResources().getString(R.string.rental_car_choose_stores));
                presenter.loadHotCities();
                break;
            case DESTINATION:
                tv_input_origin.setText(getResources().getString(R.string.input_destination));
                presenter.loadBuiltInCities();
                break;
            case AIRPORT_CITY_ORIGIN:
                tv_input_origin.setText(getResources().getString(R.string.input_origin));
                tv_empty.setText("当前城市暂未开通");
                presenter.loadCities(1);
                break;
            case AIRPORT_CITY_DEST:
                tv_input_origin.setText(getResources().getString(R.string.input_destination));
                presenter.loadBuiltInCities();
                break;
            case STATION_CITY_ORIGIN:
                tv_input_origin.setText(getResources().getString(R.string.input_origin));
                tv_empty.setText("当前城市暂未开通");
                presenter.loadCities(1);
                break;
            case STATION_CITY_DEST:
                tv_input_origin.setText(getResources().getString(R.string.input_destination));
                presenter.loadBuiltInCities();
                break;
            case HOME:
                tv_input_origin.setText(getResources().getString(R.string.hint_home_address));
                presenter.loadBuiltInCities();
                break;
            case COMPANY:
                tv_input_origin.setText(getResources().getString(R.string.hint_company_address));
                presenter.loadBuiltInCities();
                break;
        }
    }

    private void onHeaderClick(View v) {
        // no location yet, the header only shows a placeholder
        if (locationRepository.getLocation() == null) {
            return;
        }
        // RENT_CAR_POINT posts the located city on the EventBus and closes. AIRPORT_CITY_ORIGIN
        // waits for the presenter's business check, which may call onBusinessSelected. Every other
        // type opens SelectAddressActivity with the located city and adcode.
        switch (addressType) {
            case RENT_CAR_POINT:
                CityEntity city = new CityEntity();
                city.setCityName(locationRepository.getLocation().getCity());
                city.setAdcode(locationRepository.getLocation().getAdCode());
                EventBus.getDefault().post(new Entry(7003, city));
                getActivity().finish();
                break;
            case AIRPORT_CITY_ORIGIN:
                CityEntity city1 = new CityEntity();
                city1.setCityName(locationRepository.getLocation().getCity());
                city1.setAdcode(locationRepository.getLocation().getAdCode());
                presenter.selectCity(city1);
                break;
            default:
                SelectAddressActivity.start(getContext(), addressType, locationRepository.getLocation().getCity(), locationRepository.getLocation().getAdCode());
                getActivity().finish();
                break;
        }
    }

    /**
     * 根据字母首次出现的位置滚动listview
     *
     * @param s 触摸事件的字符
     */
    private void scrollToSection(String s) {
        // Only the first character of the touched letter is used; -1 from the adapter means no
        // city is in that section, so the list stays where it is.
        if (!TextUtils.isEmpty(s)) {
            if (adapter != null) {
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    list_view.setSelection(position);
                }
            }
        }
    }

    /**
     * 为EditText输入框设置监听过滤
     *
     * @param filterStr 城市名
     */
    private void filterCities(String filterStr) {
        // A city is kept when its name contains the text or its pinyin starts with it, and both
        // tests are case-sensitive. For example, typing "sh" keeps a city whose toPinyin result
        // begins with "sh".
        List<CityEntity> filterCities = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter reuses the stored list itself, so the sort below reorders cities in
            // place.
            filterCities = cities;
        } else {
            filterCities.clear();
            for (int i = 0; i < cities.size(); i++) {
                String name = cities.get(i).getCityName();

                if (name.indexOf(filterStr.toString()) != -1 || pinyinUtil.toPinyin(name).startsWith(filterStr.toString())) {
                    filterCities.add(cities.get(i));
                }
            }
        }

        // 根据a-z进行排序
        sortCities(filterCities);
        if (adapter != null) {
            adapter.setCities(filterCities);
        }

        // The non-empty look is set first and then overridden when nothing matches, so the screen
        // always ends in one of the two states.
        tv_empty.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        sidrbar.setVisibility(View.GONE);
        ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
        if (filterCities.size() <= 0) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            sidrbar.setVisibility(View.GONE);
            ll_bg.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @OnClick({R.id.tv_input_origin, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_input_origin:
                // RENT_CAR_POINT only closes; the other types open address entry with defaultCity
                // and no adcode before closing.
                if (addressType != PlaceType.RENT_CAR_POINT) {
                    SelectAddressActivity.start(getContext(), addressType, defaultCity, null);
                }
                getActivity().finish();

                break;
            case R.id.tv_cancel:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, which the fragment lifecycle calls before onCreateView, so
        // presenter and locationRepository are set by the time registerNetworkReceiver uses them.
        // A new component is built on each attach.
        DaggerSelectCityComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new SelectCityModule(this))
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
        // A null list and an empty list both show the empty state and leave the stored list and
        // adapter as they were.
        if (cities != null && cities.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            sidrbar.setVisibility(View.GONE);
            this.cities.clear();
            // The incoming list is not kept; a copy holding adcode, name and sort letter is stored
            // instead.
            this.cities = buildSortedCopy(cities);
            sortCities(this.cities);

            // The extra entry titled from R.string.other_city_open is appended after sorting, so
            // it stays last in this list.
            CityEntity city = new CityEntity();
            city.setCityName(getResources().getString(R.string.other_city_open));
            city.setSortLetters("z");
            this.cities.add(city);

            adapter = new CityAdapter(getContext(), this.cities);
            adapter.setListener(this);
            list_view.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            sidrbar.setVisibility(View.GONE);
            ll_bg.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    private void sortCities(List<CityEntity> filterCities) {
        // ORIGIN lists keep the order in which they arrived; every other type is sorted with
        // CityComparator.
        if (addressType == PlaceType.ORIGIN) {
            return;
        }
        Collections.sort(filterCities, pinyinComparator);
    }

    @Override
    public void showAllCities(List<CityEntity> cities) {
        // Unlike showCities, this method expects a non-null list and adds no empty state and no
        // extra entry.
        this.cities.clear();
        this.cities = buildSortedCopy(cities);
        sortCities(this.cities);
        adapter = new CityAdapter(getContext(), this.cities);
        adapter.setListener(this);
        list_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBusinessSelected(BusinessEntity businessEntity, CityEntity city) {
        // Reached from the presenter after a matching business is found; the business is passed on
        // together with the city name and adcode.
        SelectAddressActivity.start(getContext(), addressType, city.getCityName(), city.getAdcode(), businessEntity);
        getActivity().finish();
    }

    /**
     * Copies only adcode and name and adds a sort letter from the first pinyin character. Pinyin
     * "shanghai" gives "S", and a result starting with a digit, such as "1a", gives "#".
     */
    private List<CityEntity> buildSortedCopy(List<CityEntity> cityList) {

        List<CityEntity> sortCities = new ArrayList<>();

        for (int i = 0; i < cityList.size(); i++) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setAdcode(cityList.get(i).getAdcode());
            cityEntity.setCityName(cityList.get(i).getCityName());

            //汉字转换成拼音
            String py = pinyinUtil.toPinyin(cityList.get(i).getCityName());

            // substring(0, 1) requires toPinyin to return at least one character.
            String pyS = py.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (pyS.matches("[A-Z]")) {
                cityEntity.setSortLetters(pyS.toUpperCase());
            } else {
                cityEntity.setSortLetters("#");
            }
            sortCities.add(cityEntity);
        }
        return sortCities;
    }

    @Override
    public void onCitySelected(CityEntity city) {
        // cases are positions in PlaceType's declaration order
        switch (addressType.ordinal()) {
            // Because the switch uses ordinal(), reordering or inserting PlaceType constants
            // changes which branch a type takes.
            case 11:
                EventBus.getDefault().post(new Entry(7003, city));
                getActivity().finish();
                break;
            // These types do not finish here; the presenter's business check decides, and
            // onBusinessSelected closes the screen on a match.
            case 9:
            case 12:
                presenter.selectCity(city);
                break;
            default:
                SelectAddressActivity.start(getContext(), addressType, city.getCityName(), city.getAdcode());
                getActivity().finish();
                break;
        }
    }
}
