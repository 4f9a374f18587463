/*
 * Edits the user's nickname and hands it back to the calling screen as a result, with no network
 * request here. The field starts with the stored nickname when there is one. Confirming checks
 * that the text is not empty, then returns it and closes.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;

public class EditUserNameActivity extends BaseActivity {

    @BindView(R.id.edit_user_name_icon_back)
    ImageView mEditUserNameIconBack;
    @BindView(R.id.title_confirm)
    TextView mTitleConfirm;
    @BindView(R.id.edit_user_name)
    EditText mEditUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_name);
        ButterKnife.bind(this);

        // Prefills only a non-empty stored nickname; otherwise the field keeps its layout default.
        if(BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getUserNickName())){
            mEditUserName.setText(AppInfo.getInstance().getUser().getUserNickName());
        }

    }

    @OnClick({R.id.edit_user_name_icon_back, R.id.title_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_user_name_icon_back:
                finish();
                break;
            case R.id.title_confirm:
                // Trimming makes spaces-only input count as empty, which shows a toast and keeps
                // the screen open.
                String nickName = mEditUserName.getText().toString().trim();
                if(TextUtils.isEmpty(nickName)){
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_nick_name));
                    return;
                }
                // The nickname travels as the data of a Params object passed to setMyResult before
                // the screen finishes.
                Params params = new Params();
                params.setParamsData(nickName);
                setMyResult(params);
                finish();
                break;
        }
    }
}
