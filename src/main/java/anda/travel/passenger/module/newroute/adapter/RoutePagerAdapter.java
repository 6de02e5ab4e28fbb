/*
 * Gives a view pager one tab per business entry in the supplied list. Each page is a route-list
 * fragment made for that entry's type, and each tab title is the entry's label.
 */
package anda.travel.passenger.module.newroute.adapter;

import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.module.newroute.newroutelist.NewRouteListFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class RoutePagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, so page count and titles follow the list object passed in.
     */
    private List<BusinessEntity> businesses;

    public RoutePagerAdapter(FragmentManager fm, List<BusinessEntity> businesses) {
        super(fm);
        this.businesses = businesses;
    }


    @Override
    public Fragment getItem(int position) {
        // The business type becomes the fragment's route type, which sets its adapter and what it
        // loads.
        return NewRouteListFragment.newInstance(businesses.get(position).getType());
    }

    @Override
    public int getCount() {
        return businesses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return businesses.get(position).getLabel();
    }

}
