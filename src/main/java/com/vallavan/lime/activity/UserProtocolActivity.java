/*
 * Shows the user protocol layout and closes itself when the back icon is tapped.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseActivity;

public class UserProtocolActivity extends BaseActivity {


    @BindView(R.id.setting_icon_back)
    ImageView mSettingIconBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_user_protocol);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.setting_icon_back)
    public void onViewClicked() {
        finish();
    }
}
