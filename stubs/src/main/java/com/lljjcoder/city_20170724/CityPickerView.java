package com.lljjcoder.city_20170724;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Small replacement for the city picker library, written for this app's callers: a bottom pop-up
 * with three linked wheels (province, city, district) over the divisions listed in cities.txt
 * beside this class (one line per city: province, city, then its districts, space-separated).
 * Text size, text colour, visible item count and item padding are accepted and not applied.
 */
public class CityPickerView {

    public interface OnCityItemClickListener {
        void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    /** province -> city -> districts, in file order */
    private static Map<String, Map<String, List<String>>> data;

    private final Dialog dialog;
    private final NumberPicker provinces;
    private final NumberPicker cities;
    private final NumberPicker districts;
    private OnCityItemClickListener listener;

    private CityPickerView(Builder b) {
        Context context = b.context;
        loadData();
        provinces = new NumberPicker(context);
        cities = new NumberPicker(context);
        districts = new NumberPicker(context);

        TextView cancel = titleButton(context, "取消", b.titleTextColor);
        TextView confirm = titleButton(context, "确定", b.titleTextColor);
        LinearLayout title = new LinearLayout(context);
        title.addView(cancel);
        title.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        title.addView(confirm);
        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker p : new NumberPicker[]{provinces, cities, districts}) {
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        panel.addView(title);
        panel.addView(wheels);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(b.backgroundPop);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(new ProvinceBean(selected(provinces)), new CityBean(selected(cities)),
                            new DistrictBean(selected(districts)));
                }
            }
        });
        provinces.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        cities.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });

        fill(provinces, new ArrayList<>(data.keySet()), b.province);
        fillCities(b.city, b.district);
        provinces.setWrapSelectorWheel(b.provinceCyclic);
        cities.setWrapSelectorWheel(b.cityCyclic);
        districts.setWrapSelectorWheel(b.districtCyclic);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    private void cancel() {
        dialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void fillCities(String city, String district) {
        fill(cities, new ArrayList<>(data.get(selected(provinces)).keySet()), city);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        fill(districts, data.get(selected(provinces)).get(selected(cities)), district);
    }

    private static void fill(NumberPicker picker, List<String> names, String chosen) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        picker.setValue(Math.max(0, names.indexOf(chosen)));
    }

    private static String selected(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }

    private static TextView titleButton(Context context, String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor(color));
        view.setPadding(40, 30, 40, 30);
        return view;
    }

    private static synchronized void loadData() {
        if (data != null) {
            return;
        }
        data = new LinkedHashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                CityPickerView.class.getResourceAsStream("cities.txt"), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] parts = line.trim().split(" +");
                if (parts.length < 3) {
                    continue;
                }
                Map<String, List<String>> province = data.get(parts[0]);
                if (province == null) {
                    province = new LinkedHashMap<>();
                    data.put(parts[0], province);
                }
                province.put(parts[1], Arrays.asList(parts).subList(2, parts.length));
            }
        } catch (Exception e) {
            throw new IllegalStateException("city data cities.txt not readable", e);
        }
    }

    public static class Builder {
        private final Context context;
        private String titleTextColor = "#000000";
        private int backgroundPop = 0xa0000000;
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The size is dropped here and the builder comes back unchanged, whereas the city picker
         * library sets its wheels' text size from it.
         */
        public Builder textSize(int size) {
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = color;
            return this;
        }

        public Builder backgroundPop(int color) {
            backgroundPop = color;
            return this;
        }

        public Builder province(String name) {
            province = name;
            return this;
        }

        public Builder city(String name) {
            city = name;
            return this;
        }

        public Builder district(String name) {
            district = name;
            return this;
        }

        /**
         * The colour is dropped here, whereas the library colours its wheel text with it.
         */
        public Builder textColor(int color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        /**
         * The count is dropped here and each NumberPicker shows its default number of rows,
         * whereas the library shows this many rows per wheel.
         */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(this);
        }
    }
}
