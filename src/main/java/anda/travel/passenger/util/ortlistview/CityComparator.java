/*
 * Orders cities by their sort-letter string, with null letters treated as "#" and "#" placed after
 * every other group.
 */
package anda.travel.passenger.util.ortlistview;

import anda.travel.passenger.data.entity.CityEntity;

import java.util.Comparator;

/**
 * 城市按首字母排序，"#"（非字母开头）排在最后
 */
public class CityComparator implements Comparator<CityEntity> {

    @Override
    public int compare(CityEntity o1, CityEntity o2) {
        // A missing letter is grouped with "#" so that such cities sort to the end.
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (l1.equals(l2)) {
            return 0;
        }
        if ("#".equals(l1)) {
            return 1;
        }
        if ("#".equals(l2)) {
            return -1;
        }
        // A plain String comparison, so case matters: "B" sorts before "a".
        return l1.compareTo(l2);
    }
}
