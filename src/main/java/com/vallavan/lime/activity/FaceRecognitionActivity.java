/*
 * Hosts a face-recognition flow in two containers. The top container shows either a start page or
 * a result fragment, and the bottom one always shows a button fragment told the current state. The
 * screen opens in the start state with the launching intent's extras. onActivityResult switches to
 * the result page on RESULT_OK, or back to the start page with the result code added. The back
 * icon and the back key behave alike: each returns a fixed string result only after success, then
 * finishes.
 */
package com.vallavan.lime.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.vallavan.lime.R;
import com.vallavan.lime.fragment.BottomButtonFragment;
import com.vallavan.lime.fragment.ResultFragment;
import com.vallavan.lime.fragment.StartPageFragment;
import com.vallavan.timolib.base.BaseActivity;

public class FaceRecognitionActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Extra key under which a result code other than RESULT_OK is passed to the start page.
	 */
	public static final String EXTRA_RESULT_CODE = "extra_result_code";
	public static final int STATE_RESULT = 1;
	public static final int STATE_START = 0;

	/**
	 * Fragments are created on first use and reused, so later switches replace in the same
	 * instances.
	 */
	private StartPageFragment mStartPageFragment = null;
	private BottomButtonFragment mBottomButtonFragment = null;
	private ResultFragment mResultFragment = null;
	/**
	 * Set by the latest onActivityResult; decides whether leaving the screen reports a result.
	 */
	private boolean isSuccess = false;
	private ImageView tv_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_facerecgnition);
		ButterKnife.bind(this);

		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_back.setOnClickListener(this);

		switchFragment(STATE_START, getIntent());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For example, resultCode 0 (RESULT_CANCELED) sets isSuccess to false and shows the start
		// page with extra_result_code 0.
		switch (resultCode) {
			case Activity.RESULT_OK:// -1
				isSuccess = true;
				switchFragment(STATE_RESULT, data);
				break;
			default:
				isSuccess = false;
				// A null intent is replaced so the result code can still be attached.
				if (data == null) {// 防空
					data = new Intent();
				}
				data.putExtra(EXTRA_RESULT_CODE, resultCode);
				switchFragment(STATE_START, data);
				break;
		}
	}

	private void switchFragment(int state, Intent data) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		switch (state) {
			case STATE_START:
				if (mStartPageFragment == null) {
					mStartPageFragment = new StartPageFragment();
				}
				setFragmentArguments(mStartPageFragment, data);
				fragmentTransaction.replace(R.id.layout_top, mStartPageFragment);
				break;
			case STATE_RESULT:
				if (mResultFragment == null) {
					mResultFragment = new ResultFragment();
				}
				setFragmentArguments(mResultFragment, data);
				fragmentTransaction.replace(R.id.layout_top, mResultFragment);
				break;

			default:
				break;
		}

		// The bottom fragment is set on every switch and gets the state under "extra_state".
		if (mBottomButtonFragment == null) {
			mBottomButtonFragment = new BottomButtonFragment();
		}
		// A new intent is made when data is null, so the state can always be attached.
		if (data == null) {
			data = new Intent();
		}
		data.putExtra("extra_state", state);
		setFragmentArguments(mBottomButtonFragment, data);
		fragmentTransaction.replace(R.id.layout_bottom, mBottomButtonFragment);

		// Unlike commit, this does not throw if the activity state was already saved, but the
		// change may then be lost on restore.
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Merges the intent's extras into the fragment's existing arguments. If the fragment has no
	 * arguments bundle, nothing is copied. Keys from earlier calls stay unless overwritten.
	 */
	private void setFragmentArguments(Fragment fragment, Intent data) {
		if (data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null && fragment != null && fragment.getArguments() != null) {
				fragment.getArguments().putAll(bundle);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.tv_back:
				// A result is reported only after a successful recognition; otherwise the screen
				// just closes.
				if (isSuccess) {
					setMyResult("已完成");
				}
				finish();
				break;
			default:
				break;

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isSuccess) {
				setMyResult("已完成");
			}
			finish();
			// Returning true consumes the back key, so the default back handling does not run as
			// well.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
