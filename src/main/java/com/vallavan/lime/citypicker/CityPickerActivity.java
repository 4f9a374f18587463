/*
 * Builds the whole picker once in onCreate. The cities from the intent are copied, each is given a
 * pinyin spelling and sorted by it, and each is tagged with a first letter stored in a parallel
 * list. The adapter reads both lists by position to draw rows and to decide where a letter header
 * appears. The side index maps each distinct letter to the first position that holds it. A row tap
 * returns the city at the tapped position, which works because both lists share the sorted order.
 */
package com.vallavan.lime.citypicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.vallavan.lime.R;
import com.vallavan.lime.adapter.ViewHolder;
import com.vallavan.lime.citypicker.utils.PinyinUtils;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.bean.City;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市选择: lists the ArrayList<City> passed under the "parames" extra (a city list here, not a
 * Params, so getStartParams() must not be used), sorted by pinyin and grouped under first letters
 * with an index on the right. A tapped city goes back as RESULT_OK with the extra "picked_city".
 */
public class CityPickerActivity extends BaseActivity {

    private final List<City> mCities = new ArrayList<>();
    /** First letter of each city in mCities, same order. */
    private final List<String> mLetters = new ArrayList<>();

    /**
     * The suppression covers the cast of the intent extra to ArrayList<City>.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        BaseTools.getInstance().setTitleBar((TitleBar) findViewById(R.id.title), getString(R.string.city_picker_title), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing extra gives null and leaves the list empty; a value that is not an ArrayList
        // fails the cast.
        ArrayList<City> cities = (ArrayList<City>) getIntent().getSerializableExtra("parames");
        if (cities != null) {
            mCities.addAll(cities);
        }
        // Each spelling is computed once per city, so the comparator looks it up instead of
        // converting names on every comparison. A null name gets an empty spelling, which sorts
        // ahead of every non-empty one.
        final Map<City, String> spells = new HashMap<>();
        for (City city : mCities) {
            spells.put(city, city.getName() == null ? "" : Pinyin.toPinyin(city.getName(), ""));
        }
        // Collections.sort is stable, so cities with the same spelling keep their order from the
        // intent.
        Collections.sort(mCities, new Comparator<City>() {
            @Override
            public int compare(City a, City b) {
                return spells.get(a).compareTo(spells.get(b));
            }
        });
        // 字母 -> 该字母下第一个城市的位置
        Map<String, Integer> firstPositions = new LinkedHashMap<>();
        // Example: sorted letters A, A, B give mLetters [A, A, B] and firstPositions {A=0, B=2}.
        // The LinkedHashMap keeps the letters in the order they first occur, which is the order
        // the index shows them.
        for (City city : mCities) {
            String letter = PinyinUtils.getFirstLetter(spells.get(city));
            if (!firstPositions.containsKey(letter)) {
                firstPositions.put(letter, mLetters.size());
            }
            mLetters.add(letter);
        }

        final ListView list = (ListView) findViewById(R.id.city_picker_list);
        list.setAdapter(new CityAdapter());
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mCities directly; this holds because no header views are added
                // to the list.
                setResult(RESULT_OK, new Intent().putExtra("picked_city", mCities.get(position)));
                finish();
            }
        });

        LinearLayout index = (LinearLayout) findViewById(R.id.city_picker_index);
        // 4 dp converted to pixels; each letter gets twice that on its left and right.
        int padding = BaseTools.getInstance().dp2px(4);
        for (final Map.Entry<String, Integer> entry : firstPositions.entrySet()) {
            TextView letter = new TextView(this);
            letter.setText(entry.getKey());
            letter.setPadding(padding * 2, padding, padding * 2, padding);
            letter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Scrolls the list to the group's first city; with the example above, tapping
                    // B selects position 2.
                    list.setSelection(entry.getValue());
                }
            });
            index.addView(letter);
        }
    }

    private class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public Object getItem(int position) {
            return mCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows come back with their holder, so the child lookups below hit its cache.
            ViewHolder holder = ViewHolder.get(CityPickerActivity.this, convertView, parent, R.layout.item_city_picker, position);
            TextView letter = (TextView) holder.getView(R.id.city_picker_letter);
            // 每组第一个城市上方显示字母
            boolean first = position == 0 || !mLetters.get(position).equals(mLetters.get(position - 1));
            // With letters [A, A, B], rows 0 and 2 show their letter and row 1 hides it. GONE is
            // used rather than INVISIBLE, so a hidden header takes no space.
            letter.setVisibility(first ? View.VISIBLE : View.GONE);
            letter.setText(mLetters.get(position));
            ((TextView) holder.getView(R.id.city_picker_name)).setText(mCities.get(position).getName());
            return holder.getConvertView();
        }
    }
}
