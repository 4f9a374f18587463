/*
 * Lets the user type feedback and send it to the server. The back icon closes the screen. The
 * commit button checks the trimmed text and rejects it if it is empty or over 500 characters.
 * Valid text is posted with the current user's id to the feedback endpoint. On success a toast
 * appears and the screen closes; on failure the server's error message is shown and the screen
 * stays open.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiObject;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;

public class EditSuggestActivity extends BaseActivity{

    @BindView(R.id.edit_suggest_icon_back)
    ImageView mEditSuggestIconBack;
    @BindView(R.id.edit_suggest_commit)
    TextView mEditSuggestCommit;
    @BindView(R.id.edit_suggest_et_content)
    EditText mEditSuggestEtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_edit_suggest);
        ButterKnife.bind(this);
    }

    /**
     * Both ids are routed here by the view binding, and the switch tells them apart.
     */
    @OnClick({R.id.edit_suggest_icon_back, R.id.edit_suggest_commit})
    public void onViewClicked(View view) {
        Params httpParams;
        switch (view.getId()) {
            case R.id.edit_suggest_icon_back:
                finish();
                break;
            case R.id.edit_suggest_commit:
                // Trimming makes whitespace-only input count as empty. The length limit applies
                // after trimming, so 500 characters pass and 501 are rejected.
                String content = mEditSuggestEtContent.getText().toString().trim();
                if(BaseTools.getInstance().isEmpty(content)){
                    BaseTools.getInstance().showToast(getString(R.string.suggest_can_not_null));
                    return;
                }
                if(content.length() > 500) {
                    BaseTools.getInstance().showToast(getString(R.string.suggest_max_words));
                    return;
                }

                // The base activity's params are filled with the user id and the feedback text.
                httpParams = getHttpParams();
                httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
                httpParams.setContent(content);

                // The answer arrives through the listener; nothing after this call waits for it.
                Http.getInstance().getData(this, HttpUrlConstants.user_feedBack, httpParams, ApiObject.class, new HttpListener<ApiObject>() {
                    @Override
                    public void data(ApiObject data) {
                        BaseTools.getInstance().showToast(getString(R.string.suggest_success));
                        finish();
                    }

                    @Override
                    public void error(String error) {
                        // The text stays in the field, so the user can retry without retyping.
                        BaseTools.getInstance().showToast(error);
                    }
                });
                break;
        }
    }
}
