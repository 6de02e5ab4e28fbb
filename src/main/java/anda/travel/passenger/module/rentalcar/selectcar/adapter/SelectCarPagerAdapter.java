/*
 * Makes one pager page per car type, and each page is a SelectCarListFragment built from the same
 * rental request and that type's uuid. Tab titles come from the type names. The list is kept by
 * reference, so the page count and titles follow its current contents.
 */
package anda.travel.passenger.module.rentalcar.selectcar.adapter;

import anda.travel.passenger.data.entity.RentCarEntity;
import anda.travel.passenger.data.entity.SelectCarTypeEntity;
import anda.travel.passenger.module.rentalcar.selectcar.selectcarlist.SelectCarListFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SelectCarPagerAdapter extends FragmentPagerAdapter {

    private List<SelectCarTypeEntity> carTypes;
    private RentCarEntity rentCar;
    public SelectCarPagerAdapter(FragmentManager fm, List<SelectCarTypeEntity> carTypes, RentCarEntity rentCar){
        super(fm);
        this.carTypes = carTypes;
        this.rentCar = rentCar;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie within carTypes; each new fragment gets the shared rentCar plus
        // this type's uuid.
        return SelectCarListFragment.newInstance(rentCar, carTypes.get(position).getUuid());
    }

    @Override
    public int getCount() {
        return carTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return carTypes.get(position).getName();
    }
}
