/*
 * Lets the user pick a bus city from a list passed in through fragment arguments. newInstance
 * stores the place type and open cities in a Bundle, onCreateView reads them back after binding
 * views, and initViews fills a BusCityAdapter and sets the header title. A row click goes through
 * onClick to onCityClicked, which posts the chosen city on the default EventBus under a code that
 * depends on the place type and then closes the host activity, so the choice reaches event
 * subscribers rather than a return value.
 */
package anda.travel.passenger.module.bustransport.selectcity;

import anda.travel.adapter.BaseView;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.PlaceType;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.event.Entry;
import anda.travel.passenger.widget.HeadView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BusSelectCityFragment extends BaseFragment implements BaseView {

    /**
     * Filled by BusSelectCityFragment_MembersInjector from its provider; none of the methods here
     * read it.
     */
    @Inject
    LocationRepository dataManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.head_view)
    HeadView headView;

    PlaceType addressType;
    List<BusCityEntity> openCities;

    /**
     * Arguments survive fragment recreation, unlike constructor parameters; these keys must match
     * the ones read in onCreateView.
     */
    public static BusSelectCityFragment newInstance(PlaceType addressType, List<BusCityEntity> openCities) {
        Bundle args = new Bundle();
        args.putSerializable("ADDRESS_TYPE", addressType);
        args.putSerializable("KEY_OPEN_CITIES", (Serializable) openCities);
        BusSelectCityFragment selectCityFragment = new BusSelectCityFragment();
        selectCityFragment.setArguments(args);
        return selectCityFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bus_select_city, container, false);
        ButterKnife.bind(this, rootView);

        // Read after ButterKnife.bind and before initViews, because initViews needs both the bound
        // views and these values.
        addressType = (PlaceType) getArguments().getSerializable("ADDRESS_TYPE");
        openCities = (List<BusCityEntity>) getArguments().getSerializable("KEY_OPEN_CITIES");

        initViews();
        return rootView;
    }

    private void initViews() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BusCityAdapter adapter = new BusCityAdapter(getContext());

        // Inflated against recyclerView for its layout params but not attached, so the adapter can
        // place it below the city rows.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_bus_open_city_footer, recyclerView, false);
        recyclerView.setAdapter(adapter);
        adapter.addFooterView(footerView);
        adapter.setOnItemClickListener(this);

        // A null list leaves the adapter on its initial empty list instead of passing null to
        // setData.
        if (openCities != null) {
            adapter.setData(openCities);
        }

        // A null place type, or any other type, keeps whatever title the head_view layout already
        // has.
        if (addressType != null) {
            switch (addressType) {
                case ORIGIN_CITY:
                    headView.setTitle("选择出发城市");
                    break;

                case DEST_CITY:
                    headView.setTitle("选择目的城市");
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(int position, View view, Object item) {
        // The adapter hands items over as Object, so the item is cast back to the entity type the
        // adapter was filled with.
        onCityClicked(position, view, (BusCityEntity) item);
    }

    public void onCityClicked(int position, View view, BusCityEntity entity) {
        // Post the chosen city with the event code of the address type
        if (addressType != null) {
            switch (addressType) {
                case ORIGIN_CITY:
                    EventBus.getDefault().post(new Entry(7000, entity));
                    break;

                case DEST_CITY:
                    EventBus.getDefault().post(new Entry(7001, entity));
                    break;
            }
        }
        // Runs on every click, so with a null or other place type the screen closes without
        // posting anything.
        getActivity().finish();
    }
}
