/*
 * Raw Comparator that orders AddressEntity objects by ascending distance, so sorting a list with
 * it puts nearer POIs first.
 */
package anda.travel.passenger.util;

import anda.travel.passenger.data.entity.AddressEntity;

import java.util.Comparator;

/**
 * 比较器，用来比较两个POI的距离
 */
public class AddressDistanceComparator implements Comparator {


    @Override
    public int compare(Object o, Object t1) {
        // Both arguments are cast, so any element that is not an AddressEntity throws
        // ClassCastException.
        return compareDistance((AddressEntity) o, (AddressEntity) t1);
    }

    /**
     * 根据距离去比较两个POI
     * @return 前者-后者 大于0 返回1，等于0返回0，小于0返回-1
     */
    public int compareDistance(AddressEntity poi1, AddressEntity poi2) {
        // Integer.compare avoids the overflow a subtraction could hit. For example, distances 120
        // and 80 give a positive result, so the 80 entry sorts first.
        return Integer.compare(poi1.getDistance(), poi2.getDistance());
    }
}
