/*
 * Shows a contact form with name, telephone, phone, email, title and message fields, and hands a
 * filled-in form to its presenter. onCreate inflates the layout, binds the views with ButterKnife
 * and sets up the title bar. The confirm button checks the required fields in order and calls
 * mPresenter.commit. The presenter answers through commitSuccess, which shows a toast and closes
 * the screen, while cancel and the title bar's back action just finish the activity.
 */
package com.vallavan.lime.activity.informationonline;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavan.lime.R;
import com.vallavan.lime.mvp.MVPBaseActivity;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.titlebar.TitleBar;

public class InformationOnlineActivity extends MVPBaseActivity<InformationOnlineContract.View, InformationOnlinePresenter>
        implements InformationOnlineContract.View {
    @BindView(R.id.tag_name)
    TextView mTagName;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tag_telephone)
    TextView mTagTelephone;
    @BindView(R.id.et_telephone)
    EditText mEtTelephone;
    @BindView(R.id.tag_phone)
    TextView mTagPhone;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tag_email)
    TextView mTagEmail;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.tag_title)
    TextView mTagTitle;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.cancel)
    Button mCancel;
    @BindView(R.id.confirm)
    Button mConfirm;
    @BindView(R.id.title)
    TitleBar mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it, and initEvent relies on mTitle already being bound.
        setContentView(R.layout.activity_information_online);
        ButterKnife.bind(this);
        initEvent();
    }

    private void initEvent() {
        //顶部导航条点击事件
        BaseTools.getInstance().setTitleBar(mTitle, "客服", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.confirm:
                // Inputs are trimmed, so a field holding only spaces reaches the emptiness check
                // as an empty string.
                String name = mEtName.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(name)) {
                    BaseTools.getInstance().showToast("请填写姓名。");
                    // Each failed check shows one toast and breaks out of the switch, so only the
                    // first missing field is reported and commit is not reached; the checks run
                    // name, phone, email, then content.
                    break;
                }
                // Telephone and title are read but never checked, so they may reach commit as
                // empty strings.
                String telePhone = mEtTelephone.getText().toString().trim();
                String phone = mEtPhone.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(phone)) {
                    BaseTools.getInstance().showToast("请填写手机号码。");
                    break;
                }
                String email = mEtEmail.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(email)) {
                    BaseTools.getInstance().showToast("请填写电子邮件。");
                    break;
                }
                String title = mEtTitle.getText().toString().trim();
                String content = mEtContent.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(content)) {
                    BaseTools.getInstance().showToast("请填写留言内容。");
                    break;
                }
                mPresenter.commit(name, telePhone, phone, email, title, content);
                break;
        }
    }

    @Override
    public void commitSuccess() {
        BaseTools.getInstance().showToast("提交成功");
        finish();
    }
}
