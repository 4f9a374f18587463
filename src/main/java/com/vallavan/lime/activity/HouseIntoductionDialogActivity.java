/*
 * Fills a dialog-styled screen from its start Params. The introduction text goes into a TextView
 * and the bed list into a RecyclerView through RecyclerViewUtils.setBed; the close view finishes
 * the screen.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vallavan.lime.R;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.bean.BedBean;
import com.vallavan.timolib.utils.BaseTools;

import java.util.ArrayList;

/**
 * 房源介绍: shows getIntroduction() (the house page passes the room name) and one row per bed of
 * getBedList(). Shown as a dialog; close finishes it.
 */
public class HouseIntoductionDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_introduction);
        BaseTools.getInstance().setText(getStartParams().getIntroduction(), (TextView) findViewById(R.id.house_introduction_name));
        ArrayList<BedBean> beds = getStartParams().getBedList();
        // A null bed list becomes an empty one, so setBed always gets a list and the screen shows
        // no rows.
        RecyclerViewUtils.getInstance().setBed(this, (RecyclerView) findViewById(R.id.house_introduction_beds), beds == null ? new ArrayList<BedBean>() : beds);
        findViewById(R.id.house_introduction_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
