/*
 * Settings screen that shows the app cache size and version and handles clearing the cache,
 * opening the suggestion and password screens, and logging out. onCreate fills the cache and
 * version labels; onViewClicked switches on the clicked view's id. Clearing the cache goes through
 * a two-choice dialog and recomputes the shown size afterward; logging out clears the saved user,
 * finishes and posts "user_logout" through AppManager.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.listener.DialogListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.manager.AppManager;
import com.vallavan.timolib.utils.CacheUtil;
import com.vallavan.timolib.utils.DialogUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_icon_back)
    ImageView mSettingIconBack;
    @BindView(R.id.setting_title)
    RelativeLayout mSettingTitle;
    @BindView(R.id.setting_cache)
    TextView mSettingCache;
    @BindView(R.id.setting_cache_root)
    RelativeLayout mSettingCacheRoot;
    @BindView(R.id.photo_nick_icon_right)
    ImageView mPhotoNickIconRight;
    @BindView(R.id.setting_suggest_root)
    RelativeLayout mSettingSuggestRoot;
    @BindView(R.id.setting_version)
    TextView mSettingVersion;
    @BindView(R.id.setting_version_root)
    RelativeLayout mSettingVersionRoot;
    @BindView(R.id.photo_birthday_icon_right)
    ImageView mPhotoBirthdayIconRight;
    @BindView(R.id.setting_password_modification_root)
    RelativeLayout mSettingPasswordModificationRoot;
    @BindView(R.id.setting_login_out)
    Button mSettingLoginOut;
    /**
     * Last cache size string from CacheUtil, refreshed after each clear.
     */
    private String totalCacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_setting);
        ButterKnife.bind(this);
        // Both labels share one try, so if the cache size lookup throws, the version label is left
        // unset too.
        try {
            totalCacheSize = CacheUtil.getTotalCacheSize(this);
            mSettingCache.setText(totalCacheSize);
            // Concatenating with an empty string yields text even when the version name is null,
            // shown as "null".
            mSettingVersion.setText("" + AppInfo.getInstance().getVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.setting_icon_back, R.id.setting_cache_root, R.id.setting_suggest_root, R.id.setting_password_modification_root, R.id.setting_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_icon_back:
                finish();
                break;
            case R.id.setting_cache_root:
                DialogUtils.getInstance().showTwoChoiceDialog(this, getString(R.string.clear_cache_dialog_destription), new DialogListener() {
                    // Cancelling leaves the cache and the label unchanged.
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        // The size is read again after clearing so the label shows what remains; a
                        // failure there keeps the old size on screen.
                        CacheUtil.clearAllCache(SettingActivity.this);
                        try {
                            totalCacheSize = CacheUtil.getTotalCacheSize(SettingActivity.this);
                            mSettingCache.setText(totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.setting_suggest_root:
                startActivityNoFinish(EditSuggestActivity.class);
                break;
            case R.id.setting_password_modification_root:
                // Password change opens ForgetPasswordActivity.
                startActivityNoFinish(ForgetPasswordActivity.class);
                break;
            case R.id.setting_login_out:
                // The user is cleared before finishing and before "user_logout" is posted, so any
                // AppInfo lookup made in response already finds no user.
                AppInfo.getInstance().clearUser();
                finish();
                AppManager.getInstance().update(null, "user_logout");
                break;
        }
    }
}
