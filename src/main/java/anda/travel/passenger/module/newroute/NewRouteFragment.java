/*
 * Shows the route screen. onAttach builds a DaggerNewRouteComponent with the fragment as its view
 * and injects it. onCreateView inflates and binds the layout, sets the header title and asks
 * adPresenter to load businesses. When the presenter calls showBusinesses, the fragment sets a
 * RoutePagerAdapter on the pager and links the tab strip to it. onAttach must run before
 * onCreateView, because onCreateView uses the injected adPresenter.
 */
package anda.travel.passenger.module.newroute;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.module.newroute.adapter.RoutePagerAdapter;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

public class NewRouteFragment extends BaseFragment implements NewRouteContract.View2 {

  /**
   * routePresenter and adPresenter each receive a separate NewRoutePresenter, because the fragment
   * injector calls the unscoped provider once per field.
   */
  @Inject
  NewRoutePresenter routePresenter;
  @Inject
  NewRoutePresenter adPresenter;
  private static final String RENT_CAR_ENTITY_KEY = "RENT_CAR_ENTITY";
  @BindView(R.id.head_title)
  HeadView headTitle;
  @BindView(R.id.tab_type)
  TabLayout mTabType;
  @BindView(R.id.vp_car_list)
  ViewPager vpCarList;
  Unbinder unbinder;
  private List<BusinessEntity> businesses;

  /**
   * Creates the fragment with an empty argument bundle; it registers nothing itself.
   */
  public static NewRouteFragment registerNetworkReceiver() {
    NewRouteFragment fragment = new NewRouteFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_select_car, container, false);
    // The Unbinder is kept so that onDestroyView can clear the bound view fields.
    unbinder=ButterKnife.bind(this, rootView);
    headTitle.setTitle("我的行程");
    // Only adPresenter starts a request, and its result returns to this fragment through
    // showBusinesses.
    adPresenter.loadAdCode();
    return rootView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Builds a fresh component on every attach, passing this fragment as the view that the
    // presenters report to.
    DaggerNewRouteComponent.builder()
      .appComponent(Application.getAppComponent())
      .newRouteModule(new NewRouteModule(this))
      .build()
      .inject(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the three bound view fields; a second unbind on the same binding throws
    // IllegalStateException.
    unbinder.unbind();
  }

  @Override
  public void showBusinesses(List<BusinessEntity> businesses) {
    this.businesses = businesses;
    // Each call replaces the adapter with a new RoutePagerAdapter built on the child fragment
    // manager, then setupWithViewPager rebuilds the tabs from that pager.
    vpCarList.setAdapter(new RoutePagerAdapter(getChildFragmentManager(), businesses));
    mTabType.setupWithViewPager(vpCarList);
  }
}
