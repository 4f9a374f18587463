/*
 * Collects a frequent guest's details and posts them to the guest-add endpoint under the current
 * user's id. The birth date comes back from a separate time picker screen through
 * onActivityResult. Sex and certificate type come from dialogs that store code strings in fields.
 * save() reads all of these at once, so a value never picked is sent as whatever the field or view
 * holds then. On success it sets RESULT_OK and finishes; on error it turns the save button back
 * on.
 */
package com.vallavan.lime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiObject;
import com.vallavan.timolib.activity.SelectTimeActivity;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.dialog.CertificateChoiceDialog;
import com.vallavan.timolib.dialog.SexChoiceDialog;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.titlebar.TitleBar;

/**
 * 添加常用入住人: name, birth date, sex, certificate type and number, saved for the logged-in user.
 * Only the name is required. The lists that open this screen reload in onResume, so finishing
 * after the save shows the new guest there.
 */
public class AddCheckInUserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches; it must differ from any other request this
     * activity starts.
     */
    private int getBirthdayCode = 98;

    private EditText mName;
    private EditText mNumber;
    private TextView mBirthday;
    private TextView mSex;
    private TextView mCertificate;
    private View mSave;
    // 性别 1男 0女；证件类型 0身份证 1其他证件（CommonGuestBean 的取值）
    private String sex;
    /**
     * Written only by setCertificate and null until a certificate option is chosen.
     */
    private String certificatesType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_check_in_user);
        // Passing this sends the title bar's click into onClick below, where it falls to the
        // default branch.
        BaseTools.getInstance().setTitleBar((TitleBar) findViewById(R.id.title), getString(R.string.add_check_in_user), this);
        mName = (EditText) findViewById(R.id.add_check_in_user_et_name);
        mNumber = (EditText) findViewById(R.id.add_check_in_user_number);
        mBirthday = (TextView) findViewById(R.id.add_check_in_user_birthday);
        mSex = (TextView) findViewById(R.id.add_check_in_user_sex);
        mCertificate = (TextView) findViewById(R.id.add_check_in_user_certificate);
        mSave = findViewById(R.id.add_check_in_user_save);
        mBirthday.setOnClickListener(this);
        mSex.setOnClickListener(this);
        mCertificate.setOnClickListener(this);
        mSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_check_in_user_birthday:
                // The picked date comes back in onActivityResult under getBirthdayCode.
                startActivityForMyResult(SelectTimeActivity.class, getBirthdayCode);
                break;
            case R.id.add_check_in_user_sex:
                choiceSex();
                break;
            case R.id.add_check_in_user_certificate:
                choiceCertificate();
                break;
            case R.id.add_check_in_user_save:
                save();
                break;
            default://标题栏返回
                finish();
                break;
        }
    }

    private void choiceSex() {
        // A new dialog is made for each tap. Every callback dismisses it, and cancel leaves sex
        // unchanged.
        final SexChoiceDialog dialog = new SexChoiceDialog();
        dialog.setListener(new SexChoiceDialog.SexChoiceListener() {
            @Override
            public void choiceMan() {
                sex = "1";
                mSex.setText(getString(R.string.sex_man));
                dialog.dismiss();
            }

            @Override
            public void choiceWoman() {
                sex = "0";
                mSex.setText(getString(R.string.sex_woman));
                dialog.dismiss();
            }

            @Override
            public void choiceCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void choiceCertificate() {
        final CertificateChoiceDialog dialog = new CertificateChoiceDialog();
        dialog.setListener(new CertificateChoiceDialog.CertificateChoiceListener() {
            @Override
            public void choice1() {
                setCertificate("0", R.string.add_check_in_user_certificate_1, dialog);
            }

            @Override
            public void choice2() {
                // Options two and three both store "1". Only the first option stores the ID card
                // code "0"; the label shown is the only thing that tells two and three apart.
                setCertificate("1", R.string.add_check_in_user_certificate_2, dialog);
            }

            @Override
            public void choice3() {
                setCertificate("1", R.string.add_check_in_user_certificate_3, dialog);
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * name is a string resource id. The code, the shown label and the dismiss always happen
     * together, so the text and the stored type match.
     */
    private void setCertificate(String type, int name, CertificateChoiceDialog dialog) {
        certificatesType = type;
        mCertificate.setText(getString(name));
        dialog.dismiss();
    }

    private void save() {
        // Trimming makes a name of only spaces count as empty, so the toast shows and nothing is
        // sent.
        String name = mName.getText().toString().trim();
        if (BaseTools.getInstance().isEmpty(name)) {
            BaseTools.getInstance().showToast(getString(R.string.please_edit_name));
            return;
        }
        // 请求返回前不能再次保存
        mSave.setClickable(false);
        // BaseActivity supplies the base Params, and the guest fields are set on top of it.
        Params params = getHttpParams();
        params.setUserId(AppInfo.getInstance().getUser().getUserId());
        params.setCpRealName(name);
        // Sends the view's current text. If no date was picked, that is whatever text the layout
        // started with.
        params.setCpBirthDate(mBirthday.getText().toString());
        params.setCpSex(sex);
        params.setCpCertificatesType(certificatesType);
        params.setCpIdCards(mNumber.getText().toString().trim());
        Http.getInstance().getData(this, HttpUrlConstants.user_common_guest_add, params, ApiObject.class, new HttpListener<ApiObject>() {
            @Override
            public void data(ApiObject data) {
                BaseTools.getInstance().showToast(getString(R.string.add_check_in_user_success));
                // RESULT_OK tells a caller that started this screen for a result that a guest was
                // added.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(String error) {
                // The button is re-enabled only on error. On success the activity finishes, so it
                // stays disabled.
                mSave.setClickable(true);
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored, and the birthday keeps its
        // text.
        if (requestCode == getBirthdayCode && resultCode == RESULT_OK) {
            // getIntentData turns the returned Intent into Params, and its getParamsData text is
            // shown as the birth date.
            mBirthday.setText(getIntentData(data).getParamsData());
        }
    }
}
