/*
 * Resets a password by phone. It validates the inputs, sends phone, code and new password to the
 * forget-password endpoint, and on success stores the returned user as the current user. The
 * verify-code label doubles as a countdown that update drives through the "sms" tag. Taps on that
 * label start a new code request only while time is 0 or less.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ForgetPasswordActivity extends BaseManagerActivity {

    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.verify_code)
    TextView mVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    /**
     * Seconds elapsed in the current code countdown. 0 means the code label accepts taps.
     */
    private int time=0;
    /**
     * Length of the countdown, in seconds.
     */
    private final int TIME = 60;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fortget_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.icon_back, R.id.verify_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.verify_code:
                // While time is positive the tap is ignored without any message.
                if(time<=0) {
                    //验证手机号是否不为空
                    String verify_code_phone = mEtPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_phone));
                        return;
                    }
                    //验证手机号是否合法
                    if (!RegexUtil.getInstance().isMobile(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                        return;
                    }
                    // Passes this activity and the checked number on to HttpUtils.getMes.
                    HttpUtils.getMes(this, verify_code_phone);
                }
                break;
            case R.id.bt_confirm:

                // Checks run in order and stop at the first failure with a toast: phone empty,
                // phone format, code empty, password empty, password format.
                String phone = mEtPhone.getText().toString().trim();
                String verifyCode = mEtVerifyCode.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                //验证手机号是否不为空
                if (TextUtils.isEmpty(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_phone));
                    return;
                }
                //验证手机号是否合法
                if (!RegexUtil.getInstance().isMobile(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    return;
                }
                //验证验证码是否为空
                if (TextUtils.isEmpty(verifyCode)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_verify_code));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_password));
                    return;
                }
                if (!RegexUtil.getInstance().isPassWord(password)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_password));
                    return;
                }
                Params params = new Params();

                params.setUserPassword(password);
                params.setCode(verifyCode);
                // The phone number is sent as the login name.
                params.setUserLoginName(phone);

                Http.getInstance().getData(this, HttpUrlConstants.forget_password,params, ApiUser.class, new HttpListener<ApiUser>() {

                    @Override
                    public void data(ApiUser data) {
                        // Stores the returned user and closes this screen. Then it calls
                        // AppManager update with a null object and the tag "login_update".
                        AppInfo.getInstance().saveUser(data.getData());
                        ForgetPasswordActivity.this.finish();
                        AppManager.getInstance().update(null, "login_update");
                    }

                    @Override
                    public void error(String error) {
                        BaseTools.getInstance().showToast(error);
                    }
                });
                break;
        }
    }
    @Override
    public void update(final Object obj, String tag) {
        if(tag=="sms") {
            // Label changes are posted to the UI thread so update can be called from any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // obj must be an Integer or the cast throws. For example, t = 15 sets time to
                    // 15 and shows 45 followed by the seconds string. A t of 60 or more resets
                    // time to 0 and restores the get-code label, so taps work again.
                    int t = (Integer) obj;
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

}
