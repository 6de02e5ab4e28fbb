/*
 * Backs the city list view. It shows one row per city and shows the group letter above a city only
 * when that letter differs from the previous row's, so the list must already be sorted by letter
 * (see CityComparator). getPositionForSection lets the side letter bar scroll the list to the
 * first city of a letter, and a tapped row is reported through the listener.
 */
package anda.travel.passenger.util.ortlistview;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.CityEntity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表：按首字母分组，每组第一项显示字母
 */
public class CityAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null: both the constructor and setCities swap a null list for an empty one.
     */
    private List<CityEntity> cities;
    private CityAdapterListener listener;

    public CityAdapter(Context context, List<CityEntity> cities) {
        this.context = context;
        this.cities = cities == null ? new ArrayList<>() : cities;
    }

    public void setListener(CityAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * 换成新的城市列表（如过滤后）
     */
    public void setCities(List<CityEntity> cities) {
        // The list is used as given rather than copied, so later changes the caller makes to it
        // show up on the next redraw.
        this.cities = cities == null ? new ArrayList<>() : cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public CityEntity getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 某个首字母第一次出现的位置，没有时为 -1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < cities.size(); i++) {
            String letters = cities.get(i).getSortLetters();
            if (letters != null && letters.length() > 0
                    && Character.toUpperCase(letters.charAt(0)) == Character.toUpperCase((char) section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A recycled row is reused, so every field below is set on each bind to clear values
            // left from the previous city.
            view = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        }
        final CityEntity city = cities.get(position);
        TextView tvLetter = view.findViewById(R.id.tv_letter);
        TextView tvName = view.findViewById(R.id.tv_city_name);
        String letters = city.getSortLetters();
        // A city with null sort letters never gets a header; the first row always gets one when
        // its letters are present.
        boolean first = letters != null && (position == 0 || !letters.equals(cities.get(position - 1).getSortLetters()));
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        tvLetter.setText(letters);
        tvName.setText(city.getCityName());
        // The click listener is rebound on each call so that a recycled row reports its current
        // city, not the one it showed before.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCitySelected(city);
            }
        });
        return view;
    }

    public interface CityAdapterListener {
        void onCitySelected(CityEntity city);
    }
}
