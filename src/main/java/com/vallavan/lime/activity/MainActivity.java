/*
 * Hosts the bottom tab bar: checks in the RadioGroup are mapped to positions in the fragments
 * array. showFragment keeps one fragment per position in fl_container, tagged with its index. It
 * hides the current fragment and either adds or shows the new one. mCurrentPos is the state shared
 * by the listener, showFragment and the logged-out fallback on the mine tab. The activity also
 * routes intents flagged isPush to the order list, or to login when logged out, and exits the
 * process on a second back press within two seconds.
 */
package com.vallavan.lime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavan.lime.R;
import com.vallavan.lime.fragment.FindFragment;
import com.vallavan.lime.fragment.MainWdFragment;
import com.vallavan.lime.fragment.MineFragment;
import com.vallavan.lime.fragment.recommend.RecommendFragment;
import com.vallavan.timolib.base.BaseManagerActivity;
import com.vallavan.timolib.factory.FragmentFactory;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.permissionutils.PermissionUtils;

public class MainActivity extends BaseManagerActivity {

    @BindView(R.id.rb_study)
    RadioButton mRbStudy;
    @BindView(R.id.rb_main)
    RadioButton mRbMain;
    @BindView(R.id.rb_find)
    RadioButton mRbFind;
    @BindView(R.id.rb_mine)
    RadioButton mRbMine;
    @BindView(R.id.rg_bottom)
    RadioGroup mRgBottom;

    /**
     * This array is indexed by the position passed to showFragment. The same index picks the
     * fragment tag and the RadioGroup child to check, so its order has to follow the order of the
     * buttons in rg_bottom.
     */
    private Class[] fragments = {RecommendFragment.class, MainWdFragment.class, FindFragment.class, MineFragment.class};
    /**
     * A value of -1 means nothing has been shown yet, and showFragment uses it to skip both the
     * same-fragment test and the hide step.
     */
    private int mCurrentPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //1.设置当前界面的布局
        setContentView(R.layout.activity_main);
        //2.绑定控件
        ButterKnife.bind(this);
        // 3.初始化事件的监听
        initEvent();
        // 4.显示Fragment
        showFragment(1);
        PermissionUtils.getInstance().applyPermission(this);

        if (getIntent() != null) {
            // A push-launched start goes straight to the order list with tuisong set, which
            // MineOrderActivity reads to open on its need-pay tab. Logged-out users get the login
            // screen instead.
            boolean isPush = getIntent().getBooleanExtra("isPush", false);
            if (isPush) {
                if (AppInfo.getInstance().isLogin()) {
                    setParams().setTuisong("tuisong");
                    startActivityNoFinish(MineOrderActivity.class);
                } else {
                    startActivityNoFinish(LoginActivity.class);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This is the same push handling as in onCreate, applied to an intent delivered to an
        // instance that already exists.
        boolean isPush = intent.getBooleanExtra("isPush", false);
        if (isPush) {
            if (AppInfo.getInstance().isLogin()) {
                setParams().setTuisong("tuisong");
                startActivityNoFinish(MineOrderActivity.class);
            } else {
                startActivityNoFinish(LoginActivity.class);
            }
        }

    }

    private void initEvent() {
        mRgBottom.setOnCheckedChangeListener(new MyCheckChangeListener());
    }

    @Override
    public void update(Object obj, String tag) {
        if (tag == "user_logout") {
            mRbStudy.setChecked(true);
        }
    }

    class MyCheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Study and main both map to position 1, find maps to 2 and mine to 3.
            if (checkedId == R.id.rb_study) {

                showFragment(1);
            } else if (checkedId == R.id.rb_main) {

                showFragment(1);
            } else if (checkedId == R.id.rb_find) {

                showFragment(2);
            } else if (checkedId == R.id.rb_mine) {

                //显示我自己
                if (AppInfo.getInstance().isLogin()) {
                    // Position 3 is reached only while logged in.
                    showFragment(3);
                } else {
                    // 未登录时恢复之前选中的页面，再跳转登录
                    if (mCurrentPos == -1 || mCurrentPos == 0) {
                        mRbStudy.setChecked(true);
                        // 4.显示Fragment
                        showFragment(1);
                        mRbMain.setChecked(false);
                        mRbMine.setChecked(false);
                        mRbFind.setChecked(false);
                    } else if (mCurrentPos == 1) {
                        mRbMain.setChecked(true);
                        // 4.显示Fragment
                        showFragment(1);
                        mRbStudy.setChecked(false);
                        mRbFind.setChecked(false);
                        mRbMine.setChecked(false);
                    } else if (mCurrentPos == 2) {
                        // For example, starting from find (mCurrentPos 2), find is re-checked and
                        // showFragment(2) returns early because that fragment is already current.
                        // The login screen then opens below.
                        mRbFind.setChecked(true);
                        // 4.显示Fragment
                        showFragment(2);
                        mRbStudy.setChecked(false);
                        mRbMain.setChecked(false);
                        mRbMine.setChecked(false);
                    }

                    startActivityNoFinish(LoginActivity.class);

                }
            }
        }
    }

    public void toLime() {
        // 4.显示Fragment
        showFragment(1);
    }

    /**
     * Fragments are compared by class, not by index, so if mCurrentPos is 1 and pos is 1 nothing
     * happens. Tags are the position as text, for example "2" for find, so a fragment added once
     * is found again rather than recreated. The commit uses commitAllowingStateLoss, so the switch
     * still goes through after state is saved, but it may be lost if the activity is restored.
     */
    public void showFragment(int pos) {
        // 1.判断: 已展示过且是同一个Fragment则不处理
        if (mCurrentPos != -1 && fragments[pos] == fragments[mCurrentPos]) {
            return;
        }
        // 2.得到FragmentManger
        FragmentManager fm = getSupportFragmentManager();
        // 3.得到Fragment(目的得到Fragment的实例)
        Fragment fragment = fm.findFragmentByTag(pos + "");
        // 5.开启事物
        FragmentTransaction ft = fm.beginTransaction();

        // 6.隐藏当前
        if (mCurrentPos != -1) {
            // The current fragment is looked up by its own tag, for example "1", and hidden rather
            // than removed, so it keeps its state for the next show.
            Fragment hideFragment = fm.findFragmentByTag(mCurrentPos + "");
            ft.hide(hideFragment);
        }
        // 7.显示新的
        if (fragment == null) {//不存在，添加
            // FragmentFactory builds the instance from the class, and it is added under its tag so
            // later calls reach the show branch instead.
            ft.add(R.id.fl_container, FragmentFactory.getInstance(fragments[pos]), pos + "");
        } else {//存在，显示
            ft.show(fragment);
        }
        // 8.提交
        ft.commitAllowingStateLoss();

        // 9.更新当前位置
        mCurrentPos = pos;
        // Checking the button re-enters onCheckedChanged. The same-fragment test above turns that
        // nested call into a no-op whenever the button maps back to this position.
        RadioButton rb = (RadioButton) mRgBottom.getChildAt(mCurrentPos);
        rb.setChecked(true);
    }

    /**
     * Holds the time of the last back press that showed the exit toast. It starts at 0, so the
     * first press always only shows the toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Two presses at t and t+1500 ms exit. Presses at t and t+2500 ms show the toast
                // again and restart the window.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    BaseTools.getInstance().showToast(getString(R.string.exit));
                    mExitTime = System.currentTimeMillis();
                } else {
                    stopAndFinish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void stopAndFinish() {
        finish();
        // After finish, the process is killed outright, so none of the app's background work keeps
        // running.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
