/*
 * Lets a user register with a phone number, a texted verification code and a password. Clicks go
 * to onViewClicked: the code button checks the phone and asks HttpUtils.getMes to send a code,
 * while the register button validates all three fields in order and posts them to the register
 * endpoint. A countdown value arrives through update under the "sms" tag and is stored in time,
 * which blocks further code taps while it is above zero. On a successful registration the returned
 * user is saved in AppInfo, "user_register" is passed to AppManager, and the screen closes.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.HttpUtils;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiUser;
import com.vallavan.timolib.base.BaseManagerActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.manager.AppManager;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.math.RegexUtil;

public class RegisterActivity extends BaseManagerActivity {

    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.bt_register)
    Button mBtRegister;
    @BindView(R.id.rl_user_protocal)
    RelativeLayout mRlUserProtocal;
    @BindView(R.id.user_protocal)
    TextView mUserProtocal;
    @BindView(R.id.verify_code)
    TextView mVerifyCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }



    /**
     * Countdown position shared between update and onViewClicked; zero means no countdown is
     * running, so a code request is allowed.
     */
    private int time = 0;
    /**
     * Length of the countdown; the label shows TIME minus the count received.
     */
    private final int TIME = 60;

    @Override
    public void update(final Object data, String tag) {
        if (tag=="sms") {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int t = (int) data;
                    if (t < TIME) {
                        time = t;
                        mVerifyCode.setText((TIME - time) + getString(R.string.second));
                    } else {
                        time = 0;
                        mVerifyCode.setText(getString(R.string.get_verify_code));
                    }
                }
            });
        }
    }


    @OnClick({R.id.icon_back, R.id.verify_code, R.id.bt_register,R.id.user_protocal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.verify_code:
                // Taps are ignored while time is above zero, that is, after a countdown update has
                // arrived and before it reaches TIME.
                if (time<=0) {
                    String verify_code_phone = mEtPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_phone));
                    } else if (!RegexUtil.getInstance().isMobile(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    } else {
                        HttpUtils.getMes(this, verify_code_phone);
                    }
                }
                break;
            case R.id.bt_register:
                // The button is made unclickable while the request is built; every failed check
                // below and both HTTP callbacks make it clickable again. Only the first failing
                // check shows its toast, in this order: phone empty, phone format, code empty,
                // password empty, password format.
                mBtRegister.setClickable(false);
                String phone = mEtPhone.getText().toString().trim();
                String verifyCode = mEtVerifyCode.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_phone));
                    mBtRegister.setClickable(true);
                } else if (!RegexUtil.getInstance().isMobile(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    mBtRegister.setClickable(true);
                } else if (TextUtils.isEmpty(verifyCode)) {
                    BaseTools.getInstance().showToast(getString(R.string.verify_code_can_not_null));
                    mBtRegister.setClickable(true);
                } else if (TextUtils.isEmpty(password)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_password));
                    mBtRegister.setClickable(true);
                } else if (!RegexUtil.getInstance().isPassWord(password)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_password));
                    mBtRegister.setClickable(true);
                } else {
                    Params params = new Params();
                    params.setUserLoginName(phone);
                    params.setUserPassword(password);
                    params.setCode(verifyCode);
                    Http.getInstance().getData(this, HttpUrlConstants.register, params, ApiUser.class, new HttpListener<ApiUser>() {
                        @Override
                        public void data(ApiUser data) {
                            // Re-enabled before the null check, so a null response leaves the user
                            // on this screen with the button usable and no message.
                            mBtRegister.setClickable(true);
                            if (data != null) {
                                AppInfo.getInstance().saveUser(data.getData());
                                // The "user_register" tag goes through AppManager.update with no
                                // data object, before this screen finishes.
                                AppManager.getInstance().update(null, "user_register");
                                finish();
                            }
                        }

                        @Override
                        public void error(String error) {
                            mBtRegister.setClickable(true);
                            BaseTools.getInstance().showToast(error);
                        }
                    });
                }
                break;
            case R.id.user_protocal:
                startActivityNoFinish(UserProtocolActivity.class);
                break;
        }
    }
}
