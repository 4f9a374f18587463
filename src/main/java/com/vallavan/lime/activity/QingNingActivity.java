package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;

import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.titlebar.TitleBar;

/**
 * 青柠账号登录: not open yet, the page says so and sends the user back to the phone login.
 */
public class QingNingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qing_ning);
        BaseTools.getInstance().setTitleBar((TitleBar) findViewById(R.id.title), getString(R.string.qingning_title), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
