/*
 * Signs a user in, with a phone number plus either an SMS code or a password, or through QQ or
 * WeChat, and opens the register, forgot-password and other login screens. loginStatus selects the
 * mode: 0 is SMS code mode, the starting state, and 1 is password mode. setLoginStatus flips the
 * mode and swaps the second field's hint, icon and the visible buttons. Every successful login
 * saves the user in AppInfo, reports the push registration id through addDevice when there is one,
 * finishes the screen and announces "login_update" through AppManager. update reacts to tagged
 * events: finishing tags close the screen, and "sms" ticks drive the verification-code countdown
 * stored in time.
 */
package com.vallavan.lime.activity;

import android.graphics.drawable.Drawable;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.vallavan.lime.ConstantValue;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.HttpUtils;
import com.vallavan.lime.LimeApplication;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiUser;
import com.vallavan.timolib.base.BaseManagerActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.manager.AppManager;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.LogUtil;
import com.vallavan.timolib.utils.math.RegexUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import me.shaohui.shareutil.LoginUtil;
import me.shaohui.shareutil.login.LoginListener;
import me.shaohui.shareutil.login.LoginResult;

import okhttp3.Call;

/**
 * BaseManagerActivity supplies the update hook below, along with getHttpParams, setParams and
 * startActivityNoFinish used in this class.
 */
public class LoginActivity extends BaseManagerActivity {
    @BindView(R.id.icon_finish)
    ImageView mIconFinish;
    @BindView(R.id.login_other_weibo)
    ImageView mLoginOtherWeibo;
    @BindView(R.id.login_other_weixin)
    ImageView mLoginOtherWeixin;
    @BindView(R.id.login_other_qq)
    ImageView mLoginOtherQq;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.verify_code)
    TextView mVerifyCode;
    @BindView(R.id.verify_code_line)
    View mVerifyCodeLine;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.bt_to_login)
    Button mBtToLogin;
    @BindView(R.id.bt_to_register)
    TextView mBtToRegister;
    @BindView(R.id.short_cut_login)
    TextView mShortCutLogin;
    @BindView(R.id.short_cut_login_indicator)
    View mShortCutLoginIndicator;
    @BindView(R.id.password_login)
    TextView mPasswordLogin;
    @BindView(R.id.password_login_login_indicator)
    View mPasswordLoginLoginIndicator;
    @BindView(R.id.bt_pass_forget)
    TextView mBtPassForget;

    // 登录状态
    private int loginStatus;
    /**
     * Seconds elapsed in the current SMS countdown. 0 means no countdown is running, and the code
     * button sends a request only while time is 0 or less.
     */
    private int time = 0;
    /**
     * Length of the SMS countdown, in seconds.
     */
    private final int TIME = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loggin);
        ButterKnife.bind(this);
        // Starts in SMS code mode: loginStatus defaults to 0, and the shortcut tab is shown as
        // selected to match.
        mShortCutLogin.setSelected(true);
    }


    @Override
    public void update(Object obj, String tag) {
        // Register, forgot-password and login-finished tags all close this screen, so a login
        // completed on another screen also dismisses it.
        if (tag == "user_register" || tag == "user_forget_password" || tag == "login_update") {
            finish();
        } else if (tag == "sms") {
            // The countdown label is a view, so the update is posted to the UI thread before it
            // touches the label.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // obj is the elapsed second count. For example, 15 shows 60 - 15 = 45 followed
                    // by the second string. A value of 60 or more resets time to 0 and restores
                    // the get-code label, so a new code can be requested.
                    time = (int) obj;
                    if (time < TIME) {
                        mVerifyCode.setText(TIME - time + getString(R.string.second));
                    } else {
                        time = 0;
                        mVerifyCode.setText(getString(R.string.get_verify_code));
                    }
                }
            });
        }
    }

    @OnClick({R.id.verify_code, R.id.icon_finish, R.id.short_cut_login, R.id.password_login, R.id.bt_to_login, R.id.bt_to_register, R.id.bt_pass_forget, R.id.login_other_qq, R.id.login_other_weixin, R.id.login_other_weibo,R.id.login_other_qingning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_code:
                // While a countdown runs, time is positive and taps are ignored. The phone number
                // must be non-empty and match the mobile pattern before HttpUtils.getMes is
                // called.
                if (time <= 0) {
                    String verify_code_phone = mEtPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_phone));
                    } else {
                        if (RegexUtil.getInstance().isMobile(verify_code_phone)) {
                            HttpUtils.getMes(LoginActivity.this, verify_code_phone);
                        } else {
                            BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                        }
                    }
                }
                break;
            case R.id.icon_finish:
                finish();
                break;
            case R.id.short_cut_login:
                // Each tab acts only when switching away from the current mode. setLoginStatus
                // receives the current mode and flips it, so tapping the tab that is already
                // selected does nothing.
                if (loginStatus == 1)
                    setLoginStatus(loginStatus);
                break;
            case R.id.password_login:
                if (loginStatus == 0)
                    setLoginStatus(loginStatus);
                break;
            case R.id.bt_to_login:
                // The same phone checks as the code button run first, and their error toasts are
                // shown in the same order.
                String phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_phone));
                } else {
                    if (RegexUtil.getInstance().isMobile(phone)) {
                        String passsword = mEtPassword.getText().toString().trim();
                        // In mode 0 the second field holds the SMS code and is sent as code. In
                        // mode 1 it is sent as the password, together with type "1". Both modes
                        // post to the same login URL.
                        if (loginStatus == 0) {
                            // Both modes reuse the please_edit_password message when the second
                            // field is empty.
                            if (TextUtils.isEmpty(passsword)) {
                                BaseTools.getInstance().showToast(getString(R.string.please_edit_password));
                            } else {
                                Params params = new Params();
                                params.setUserLoginName(phone);
                                params.setCode(passsword);
                                Http.getInstance().getData(this, HttpUrlConstants.login, params, ApiUser.class, new HttpListener<ApiUser>() {
                                    @Override
                                    public void data(ApiUser data) {
                                        // A null answer does nothing at all: the screen stays open
                                        // and no toast is shown.
                                        if (data != null) {
                                            AppInfo.getInstance().saveUser(data.getData());

                                            // The push registration id is read after the user is
                                            // saved and reported only if it is non-empty. It is
                                            // kept in ConstantValue, where addDevice reads it.
                                            ConstantValue.device_id = LimeApplication.mPushAgent.getRegistrationId();
                                            if (!TextUtils.isEmpty(ConstantValue.device_id)) {
                                                addDevice(data.getData().getUserId());
                                            }

                                            // The screen finishes before login_update is
                                            // announced, so this screen is already finishing when
                                            // its own update sees that tag.
                                            finish();
                                            AppManager.getInstance().update(null, "login_update");
                                        }
                                    }

                                    @Override
                                    public void error(String error) {
                                        BaseTools.getInstance().showToast(error);
                                    }
                                });
                            }
                        } else if (loginStatus == 1) {
                            if (TextUtils.isEmpty(passsword)) {
                                BaseTools.getInstance().showToast(getString(R.string.please_edit_password));
                            } else {
                                Params params = new Params();
                                params.setUserLoginName(phone);
                                params.setUserPassword(passsword);
                                params.setType("1");
                                Http.getInstance().getData(this, HttpUrlConstants.login, params, ApiUser.class, new HttpListener<ApiUser>() {
                                    @Override
                                    public void data(ApiUser data) {
                                        if (data != null) {
                                            AppInfo.getInstance().saveUser(data.getData());
                                            ConstantValue.device_id = LimeApplication.mPushAgent.getRegistrationId();
                                            if (!TextUtils.isEmpty(ConstantValue.device_id)) {
                                                addDevice(data.getData().getUserId());
                                            }
                                            finish();
                                            AppManager.getInstance().update(null, "login_update");
                                        }

                                    }

                                    @Override
                                    public void error(String error) {
                                        BaseTools.getInstance().showToast(error);
                                    }
                                });
                            }
                        }
                    } else {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    }
                }
                break;
            case R.id.bt_to_register:
                startActivityNoFinish(RegisterActivity.class);
                break;
            case R.id.bt_pass_forget:
                startActivityNoFinish(ForgetPasswordActivity.class);
                break;
            case R.id.login_other_qq:
                // QQ login uses LoginUtil platform 1. Its failure and cancel callbacks below do
                // nothing.
                LoginUtil.login(this, 1, new LoginListener() {
                    @Override
                    public void loginSuccess(LoginResult result) {
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        // Removes the stored account from the QQ platform object as soon as the
                        // third-party login succeeds.
                        qq.removeAccount(true);
                        // The open id and source code are written into the object returned by
                        // setParams and also sent in a new request to login_other. The source is
                        // "3" for QQ and "2" for WeChat.
                        setParams().setOpenid(result.getUserInfo().getOpenId());
                        setParams().setSource("3");
                        Params params = getHttpParams();
                        params.setSource("3");
                        params.setOpenid(result.getUserInfo().getOpenId());
                        Http.getInstance().getData(LoginActivity.this, HttpUrlConstants.login_other, params, ApiUser.class, new HttpListener<ApiUser>() {
                            @Override
                            public void data(ApiUser data) {
                                // An answer without a user opens LoginOtherdActivity and leaves
                                // this screen open. An answer with a user is handled like a
                                // password login.
                                if (data.getData() != null) {
                                    AppInfo.getInstance().saveUser(data.getData());
                                    ConstantValue.device_id = LimeApplication.mPushAgent.getRegistrationId();
                                    if (!TextUtils.isEmpty(ConstantValue.device_id)) {
                                        addDevice(data.getData().getUserId());
                                    }
                                    finish();
                                    AppManager.getInstance().update(null, "login_update");
                                } else {
                                    startActivityNoFinish(LoginOtherdActivity.class);
                                }
                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                    }

                    @Override
                    public void loginFailure(Exception e) {

                    }

                    @Override
                    public void loginCancel() {
                    }
                });
                break;
            case R.id.login_other_qingning:
                // This route simply opens QingNingActivity and makes no request here.
                startActivityNoFinish(QingNingActivity.class);
                break;
            case R.id.login_other_weixin:
                // 微信登录
                LoginUtil.login(this, 3, new LoginListener() {
                    @Override
                    public void loginSuccess(LoginResult result) {
                        // WeChat login uses platform 3 with an extra true flag and shows a success
                        // toast first. It then follows the QQ flow with source "2".
                        BaseTools.getInstance().showToast(getString(R.string.success));
                        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                        wx.removeAccount(true);
                        setParams().setOpenid(result.getUserInfo().getOpenId());
                        setParams().setSource("2");
                        Params params = getHttpParams();
                        params.setSource("2");
                        params.setOpenid(result.getUserInfo().getOpenId());
                        Http.getInstance().getData(LoginActivity.this, HttpUrlConstants.login_other, params, ApiUser.class, new HttpListener<ApiUser>() {
                            @Override
                            public void data(ApiUser data) {
                                if (data.getData() != null) {
                                    AppInfo.getInstance().saveUser(data.getData());
                                    ConstantValue.device_id = LimeApplication.mPushAgent.getRegistrationId();
                                    if (!TextUtils.isEmpty(ConstantValue.device_id)) {
                                        addDevice(data.getData().getUserId());
                                    }
                                    finish();
                                    AppManager.getInstance().update(null, "login_update");
                                } else {
                                    startActivityNoFinish(LoginOtherdActivity.class);
                                }
                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                    }

                    @Override
                    public void loginFailure(Exception e) {
                        // Unlike the QQ path, failures here are logged and a cancel shows a toast.
                        LogUtil.getInstance().printErrorMessage(e);
                    }

                    @Override
                    public void loginCancel() {
                        BaseTools.getInstance().showToast(getString(R.string.cancel));
                    }
                }, true);
                break;
        }
    }

    /**
     * Reports the user id, device type "1" and the push token to the addDevice endpoint. Both
     * callbacks are empty, so the result never affects the login flow.
     */
    private void addDevice(String userid) {
        OkHttpUtils.get()
                .addParams("userId", userid)
                .addParams("deviceType", "1")
                .addParams("deviceToken", ConstantValue.device_id)
                .url(HttpUrlConstants.addDevice)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });

    }

    // 登录切换
    public void setLoginStatus(int status) {
        // status is the current mode. 0 switches to password mode (loginStatus 1): the code button
        // hides, and register and forgot-password appear. Any other value switches back to code
        // mode (loginStatus 0).
        if (status == 0) {
            loginStatus = 1;
            mShortCutLogin.setSelected(false);
            // INVISIBLE hides the indicator but keeps its space in the layout, while GONE on the
            // code button and its line removes them from the layout entirely.
            mShortCutLoginIndicator.setVisibility(View.INVISIBLE);
            mVerifyCode.setVisibility(View.GONE);
            mVerifyCodeLine.setVisibility(View.GONE);
            // The field is cleared on every switch, so text typed as a code is never sent as a
            // password, or the reverse.
            mEtPassword.setText("");
            mEtPassword.setHint(getString(R.string.please_edit_password));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_password);
            // setCompoundDrawables draws with the bounds already set on the drawable, so they are
            // set here to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mEtPassword.setCompoundDrawables(drawable, null, null, null);

            mPasswordLogin.setSelected(true);
            mPasswordLoginLoginIndicator.setVisibility(View.VISIBLE);
            mBtToRegister.setVisibility(View.VISIBLE);
            mBtPassForget.setVisibility(View.VISIBLE);
        } else {
            loginStatus = 0;
            mShortCutLogin.setSelected(true);
            mShortCutLoginIndicator.setVisibility(View.VISIBLE);
            mVerifyCode.setVisibility(View.VISIBLE);
            mVerifyCodeLine.setVisibility(View.VISIBLE);
            mEtPassword.setText("");
            mEtPassword.setHint(getString(R.string.please_edit_verify_code));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_verify_code);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mEtPassword.setCompoundDrawables(drawable, null, null, null);

            mPasswordLogin.setSelected(false);
            mPasswordLoginLoginIndicator.setVisibility(View.INVISIBLE);
            // In code mode, register and forgot-password become invisible but keep their space,
            // matching the indicator behaviour above.
            mBtToRegister.setVisibility(View.INVISIBLE);
            mBtPassForget.setVisibility(View.INVISIBLE);
        }
    }
}
