// Stand-in for AMap's POI search (see AmapPlaces): a keyword gives five places named after it
// around the centre of the query's city; a search around a point (no keyword) gives five
// places within its range, named by kind.
package anda.travel.amapstandin;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.Locale;

@Implements(PoiSearch.class)
public class ShadowPoiSearch {

    static final String[] SUFFIXES = {"", "(东门)", "(西门)", "地铁站", "停车场"};
    static final String[] KINDS = {"商务中心", "公交站", "购物广场", "小区", "停车场"};

    @RealObject
    private PoiSearch real;
    private PoiSearch.OnPoiSearchListener listener;

    @Implementation
    protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected PoiResult searchPOI() {
        return search(real.getQuery(), real.getBound());
    }

    @Implementation
    protected void searchPOIAsyn() {
        PoiResult result = searchPOI();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // Always reports 1000, AMap's success code, with no network involved.
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    static PoiResult search(PoiSearch.Query query, PoiSearch.SearchBound bound) {
        String keyword = query == null || query.getQueryString() == null ? "" : query.getQueryString().trim();
        ArrayList<PoiItem> items = new ArrayList<>();
        if (bound != null && bound.getCenter() != null) {
            LatLonPoint center = bound.getCenter();
            String[] city = AmapPlaces.nearestCity(center.getLatitude(), center.getLongitude());
            double range = Math.max(100, bound.getRange());
            for (int i = 0; i < KINDS.length; i++) {
                double angle = 2 * Math.PI * i / KINDS.length;
                double meters = range * (i + 1) / (KINDS.length + 1);
                items.add(item(city, keyword.isEmpty() ? "周边" + KINDS[i] : keyword + KINDS[i],
                        center.getLatitude() + meters * Math.sin(angle) / 111000,
                        center.getLongitude() + meters * Math.cos(angle) / (111000 * Math.cos(Math.toRadians(center.getLatitude()))),
                        i));
            }
        } else if (!keyword.isEmpty()) {
            String[] city = AmapPlaces.city(query.getCity());
            int hash = Math.abs(keyword.hashCode());
            for (int i = 0; i < SUFFIXES.length; i++) {
                double angle = 2 * Math.PI * ((hash % 360) / 360.0 + i / (double) SUFFIXES.length);
                double meters = 1000 + (hash % 4000) + i * 150;
                items.add(item(city, keyword + SUFFIXES[i],
                        AmapPlaces.lat(city) + meters * Math.sin(angle) / 111000,
                        AmapPlaces.lng(city) + meters * Math.cos(angle) / (111000 * Math.cos(Math.toRadians(AmapPlaces.lat(city)))),
                        i));
            }
        }
        // The query's page number and page size are never read, so every page returns the same
        // five items, whereas AMap returns the next results for each page.
        return PoiResult.createPagedResult(query, bound, new ArrayList<>(), new ArrayList<>(), 20, 1, items);
    }

    private static PoiItem item(String[] city, String title, double lat, double lng, int index) {
        PoiItem item = new PoiItem(String.format(Locale.US, "B0%s%08X%02d", city[0], title.hashCode(), index),
                new LatLonPoint(lat, lng), title, city[2] + title);
        item.setProvinceName(city[3]);
        item.setCityName(city[1]);
        item.setAdName(city[2]);
        item.setAdCode(city[0]);
        return item;
    }
}
