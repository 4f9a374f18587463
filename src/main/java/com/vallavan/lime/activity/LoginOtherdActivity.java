/*
 * Finishes a login started elsewhere by binding a phone number to it. The back icon closes the
 * screen. The code link asks HttpUtils.getMes for a verification code for the typed number. The
 * confirm button posts the openid, source, phone and code to the bind endpoint. Openid and source
 * come from the start parameters the launching screen handed over. A successful reply stores the
 * returned user, closes the screen and passes the tag "login_update" to AppManager.update.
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
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.manager.AppManager;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.math.RegexUtil;

public class LoginOtherdActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null until it runs, so their
     * ids must exist in activity_login_other.
     */
    @BindView(R.id.icon_back)
    ImageView mIconBack;

    @BindView(R.id.verify_code)
    TextView mVerifyCode;

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;

    @BindView(R.id.bt_confirm)
    Button mBtConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_other);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all three ids, and ButterKnife routes clicks here once bind has run.
     */
    @OnClick({R.id.icon_back, R.id.verify_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            // The phone is checked, then the code is requested as on the other login screens.
            case R.id.verify_code:
                // The input is trimmed so a number typed with surrounding spaces still passes, and
                // an empty field is reported before the format check is tried.
                String verify_code_phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(verify_code_phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_phone));
                } else {
                    boolean mobile = RegexUtil.getInstance().isMobile(verify_code_phone);
                    if (!mobile) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    } else {
                        HttpUtils.getMes(this, verify_code_phone);
                    }
                }
                break;
            case R.id.bt_confirm:
                // Checks run in a fixed order: phone empty, phone format, code empty. The first
                // failure shows its toast and nothing is sent. The code is only checked for being
                // non-blank, never for its format.
                String phone = mEtPhone.getText().toString().trim();
                String verifyCode = mEtVerifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_phone));
                } else {
                    boolean mobile = RegexUtil.getInstance().isMobile(phone);
                    if (!mobile) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    } else {

                        if (TextUtils.isEmpty(verifyCode)) {
                            BaseTools.getInstance().showToast(getString(R.string.please_edit_verify_code));
                        } else {
                            // Openid and source are taken from getStartParams() and sent with the
                            // typed phone and code.
                            String openid = getStartParams().getOpenid();
                            Params httpParams = getHttpParams();
                            httpParams.setOpenid(openid);
                            httpParams.setMobilenumber(phone);
                            httpParams.setValcode(verifyCode);
                            httpParams.setSource(getStartParams().getSource());

                            //得到网络的数据
                            Http.getInstance().getData(this, HttpUrlConstants.login_other_bind_phone, httpParams, ApiUser.class, new HttpListener<ApiUser>() {


                                // The user is saved before the screen closes and before the
                                // "login_update" tag goes out, so anything the update reaches
                                // already finds the new user in AppInfo.
                                @Override
                                public void data(ApiUser data) {

                                    //保存用户信息到本地
                                    AppInfo.getInstance().saveUser(data.getData());
                                    //关闭当前页面
                                    finish();
                                    //发送消息通知更新界面
                                    AppManager.getInstance().update(null, "login_update");
                                }

                                // A failed bind is ignored here: the screen stays open with the
                                // fields as typed, and this code shows no message.
                                @Override
                                public void error(String error) {
                                }
                            });

                        }

                    }

                }


                break;
            default:
                break;
        }
    }
}
