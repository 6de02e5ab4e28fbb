/*
 * Builds a CityPicker from a builder that keeps only the context and the province, city and
 * district defaults. Every styling and wheel setting (text size and colours, background, cyclic
 * wheels, visible item count, padding) is accepted and dropped unread, whereas CityPickerView
 * applies these settings to its popup and wheels.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for CityPickerView's CityPicker (com.lljjcoder.citypickerview, not served by any registry).
 * <p>
 * Only the members the app calls. Instead of three wheels of the whole country's regions, {@link #show()}
 * opens a dialog with three fields (province, city, district) filled with the builder's defaults;
 * confirming reports the three texts to {@link OnCityItemClickListener#onSelected(String...)},
 * cancelling calls {@link OnCityItemClickListener#onCancel()}.
 */
public class CityPicker {

    private final Context context;
    private final String province;
    private final String city;
    private final String district;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.context = builder.context;
        this.province = builder.province;
        this.city = builder.city;
        this.district = builder.district;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final EditText p = field(province);
        final EditText c = field(city);
        final EditText d = field(district);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(p);
        layout.addView(c);
        layout.addView(d);
        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onSelected(p.getText().toString(), c.getText().toString(), d.getText().toString());
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    private EditText field(String text) {
        EditText editText = new EditText(context);
        editText.setText(text == null ? "" : text);
        return editText;
    }

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private String province = "";
        private String city = "";
        private String district = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int size) {
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder backgroundPop(int color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
