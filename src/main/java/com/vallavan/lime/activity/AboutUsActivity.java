/*
 * Shows the about screen: a title bar whose back action finishes the activity, and a version line
 * made of a label string followed by the installed version name.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.titlebar.TitleBar;

/**
 * 关于我们: what the app is, and its version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // The listener passed here is the title bar's back action, and it only closes this screen.
        BaseTools.getInstance().setTitleBar((TitleBar) findViewById(R.id.title), getString(R.string.about_us), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.about_us_version)).setText(getString(R.string.about_us_version) + AppInfo.getInstance().getVersionName(this));
    }
}
