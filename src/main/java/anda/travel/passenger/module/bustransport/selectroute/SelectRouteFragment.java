/*
 * Shows bus routes between two cities for one day in a pull-to-refresh list and lets the user move
 * among seven days starting today. onAttach injects the presenter, and onCreateView reads the
 * arguments, builds the day list and asks the presenter for routes. The presenter answers through
 * showRoutes for a first page and appendRoutes for later pages. selectedPosition and selectedTime
 * change together: every date change sets both from the day list and reloads. Tapping a route
 * opens ticket confirmation.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.adapter.BaseView;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.data.entity.TimeItem;
import anda.travel.passenger.module.bustransport.confirmticket.ConfirmTicketActivity;
import anda.travel.passenger.view.dialog.DatePickerDialog;
import anda.travel.utils.TimeUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectRouteFragment extends BaseFragment implements BaseView, SelectRouteContract.View2, XRecyclerView.LoadingListener {

    private static final String ORIGIN_CITY_EXTRA_KEY = "KEY_ORIGIN_CITY";
    private static final String DEST_CITY_EXTRA_KEY = "KEY_DEST_CITY";
    private static final String TIME_EXTRA_KEY = "KEY_TIME";
    private static final String SELECT_POSITION_EXTRA_KEY = "KEY_SELECT_POSITION";
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    @Inject
    SelectRoutePresenter presenter;

    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    @BindView(R.id.tv_next_day)
    TextView tvNextDay;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private RouteTicketAdapter adapter;
    private String originCity, destCity;
    private long selectedTime;
    /**
     * Index into dateItems; the day buttons keep it between 0 and 6.
     */
    private int selectedPosition;

    private View headerView, footerView;
    /**
     * Seven entries, one per day starting today, added by initDateItems.
     */
    private List<TimeItem> dateItems = new ArrayList<>();

    @Override
    public void onClick(int position, View view, Object item) {
        onRouteClicked(position, view, (BusTransportRouteBean) item);
    }

    public static SelectRouteFragment newInstance(int selectPosition, long selectTime, String originCity, String destCity) {
        Bundle args = new Bundle();
        args.putLong(TIME_EXTRA_KEY, selectTime);
        args.putInt(SELECT_POSITION_EXTRA_KEY, selectPosition);
        args.putString(ORIGIN_CITY_EXTRA_KEY, originCity);
        args.putString(DEST_CITY_EXTRA_KEY, destCity);
        SelectRouteFragment selectRouteFragment = new SelectRouteFragment();
        selectRouteFragment.setArguments(args);
        return selectRouteFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_route, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initViews();
        initDateItems();
        // Runs after initViews, which reads the cities and time from the arguments; called
        // earlier, they would still be null and zero.
        presenter.loadRoutes(originCity, destCity, selectedTime);

        return rootView;
    }

    /**
     * Entry i holds the current time plus i days in milliseconds, with its formatted date as the
     * label; for example, i = 2 gives now + 172,800,000 and keeps the current time of day.
     */
    private void initDateItems() {
        for (int i = 0; i < 7; i++) {
            dateItems.add(new TimeItem(TimeUtils.formatDate(System.currentTimeMillis() + i * DateUtils.DAY_IN_MILLIS), System.currentTimeMillis() + i * DateUtils.DAY_IN_MILLIS));
        }
    }

    private void initViews() {
        selectedTime = getArguments().getLong(TIME_EXTRA_KEY);
        selectedPosition = getArguments().getInt(SELECT_POSITION_EXTRA_KEY);
        originCity = getArguments().getString(ORIGIN_CITY_EXTRA_KEY);
        destCity = getArguments().getString(DEST_CITY_EXTRA_KEY);

        tvSelectDate.setText(TimeUtils.formatDate(selectedTime));

        adapter = new RouteTicketAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(-1);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_route_footer, recyclerView, false);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_route_header_gray, recyclerView, false);

        // The footer sits below the routes and its visibility is set by showRoutes and
        // appendRoutes; the header sits above the routes.
        adapter.addFooterView(footerView);
        adapter.addHeaderView(headerView);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so presenter is set by the time onCreateView calls loadRoutes;
        // the module receives this fragment as the view.
        DaggerSelectRouteComponent.builder()
                .setAppModule(Application.getAppComponent())
                .setViewModule(new SelectRouteModule(this)).build()
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On every start, the presenter hides any loading indicator left from earlier.
        presenter.hideLoadingView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart: the presenter's onCancel2 is called on every stop.
        presenter.onCancel2();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_select_date, R.id.tv_next_day, R.id.tv_pre_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_date:
                showDatePicker();
                break;
            case R.id.tv_next_day:
                // At index 6, the last of the seven days, the step is refused with a toast and
                // nothing reloads; otherwise the index moves by one and the time is taken from
                // that day's entry.
                if (selectedPosition == 6) {
                    showToast("仅支持预定7天内的车票");
                    return;
                }
                selectedPosition++;
                selectedTime = dateItems.get(selectedPosition).getTime();
                tvSelectDate.setText(TimeUtils.formatDate(selectedTime));
                presenter.loadRoutes(originCity, destCity, selectedTime);
                break;
            case R.id.tv_pre_day:
                // At index 0, today, going back is refused the same way.
                if (selectedPosition == 0) {
                    showToast("不支持查询历史车票");
                    return;
                }
                selectedPosition--;
                selectedTime = dateItems.get(selectedPosition).getTime();
                tvSelectDate.setText(TimeUtils.formatDate(selectedTime));
                presenter.loadRoutes(originCity, destCity, selectedTime);
                break;
        }
    }

    private void showDatePicker() {
        new DatePickerDialog(getContext(), "选择用车日期", selectedPosition, (position, item) -> {
            onDateSelected(position, item);
        }).show();
    }

    /**
     * The label comes from the picker's item but the time comes from dateItems at the same index,
     * so the picker's positions must follow this list's order.
     */
    private void onDateSelected(int position, TimeItem item) {
        selectedPosition = position;
        tvSelectDate.setText(item.getTimeStr());
        selectedTime = dateItems.get(selectedPosition).getTime();
        presenter.loadRoutes(originCity, destCity, selectedTime);
    }

    @Override
    public void onRefresh() {
        // Clears the list's child views before the presenter reloads the current query.
        recyclerView.removeAllViews();
        presenter.refreshRoutes();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMoreRoutes();
    }

    @Override
    public void showRoutes(List<BusTransportRouteBean> routeBeans) {

        // Fewer than 10 routes means there is no further page. For example, 7 routes clear the
        // adapter, show the end footer and turn off load-more, while exactly 10 turn load-more on
        // and hide the footer. In both cases setData then puts in the new page.
        if (routeBeans.size() < 10) {
            adapter.clear();
            footerView.setVisibility(View.VISIBLE);
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            recyclerView.setLoadingMoreEnabled(true);
            footerView.setVisibility(View.GONE);
        }
        adapter.setData(routeBeans);
        recyclerView.refreshComplete();
    }

    @Override
    public void appendRoutes(List<BusTransportRouteBean> routeBeans) {
        // Rows are added after the current ones; a page of fewer than 10 shows the end footer.
        adapter.addAll(routeBeans);
        recyclerView.loadMoreComplete();

        if (routeBeans.size() < 10) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    public void onRouteClicked(int position, View view, BusTransportRouteBean bean) {
        // The clicked route bean is passed to ConfirmTicketActivity unchanged.
        ConfirmTicketActivity.startWithRoute(getContext(), bean);
    }
}
