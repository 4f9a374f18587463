/*
 * Shows one saved traveller's details and lets the user delete the entry. onCreate binds the
 * views, reads the CommonGuestBean passed in the start parameters and fills in the name, ID number
 * and phone. The back button closes the screen. The delete button sends the bean's commonPeopleId
 * to the delete endpoint and closes the screen once the server answers with success.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.vallavan.timolib.bean.CommonGuestBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.utils.BaseTools;

/**
 * 常用旅客 详情
 */
public class CommonGuestDetailActivity extends BaseActivity {

    @BindView(R.id.common_guest_icon_back)
    ImageView mCommonGuestIconBack;
    @BindView(R.id.common_guest_name)
    TextView mCommonGuestName;
    @BindView(R.id.common_guest_birthday)
    TextView mCommonGuestBirthday;
    @BindView(R.id.common_guest_sex)
    TextView mCommonGuestSex;
    @BindView(R.id.common_guest_papers_style)
    TextView mCommonGuestPapersStyle;
    @BindView(R.id.common_guest_papers_code)
    TextView mCommonGuestPapersCode;
    @BindView(R.id.tv_show_phone_code)
    TextView mTv_show_phone_code;
    @BindView(R.id.common_guest_bt_delete)
    Button mCommonGuestBtDelete;
    /**
     * Read from the start parameters in onCreate; onViewClicked later takes its commonPeopleId for
     * the delete request, so it must be set before any click.
     */
    private CommonGuestBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_common_guest_detail);
        // Binding must come after setContentView so the view fields exist before the bean's values
        // are written to them.
        ButterKnife.bind(this);
        //解析数据
        mData = getStartParams().getCommonGuestBean();
        // getStartParams() must carry a CommonGuestBean, or these getter calls throw. Each field is
        // written only when non-empty, so an empty value keeps the layout's own text.
        if (BaseTools.getInstance().isNotEmpty(mData.getCpRealName())) {
            mCommonGuestName.setText(mData.getCpRealName());
        }

        if (BaseTools.getInstance().isNotEmpty(mData.getCpIdCards())) {
            mCommonGuestPapersCode.setText(mData.getCpIdCards());
        }

        if (BaseTools.getInstance().isNotEmpty(mData.getCpPhone())) {
            mTv_show_phone_code.setText(mData.getCpPhone());
        }
    }


    /**
     * A single handler serves both bound clicks and tells them apart by view id.
     */
    @OnClick({R.id.common_guest_icon_back, R.id.common_guest_bt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_guest_icon_back: //返回
                finish();
                break;
            case R.id.common_guest_bt_delete: //删除
                // Blocked while the request is in flight so repeated taps cannot send several
                // delete calls; both callbacks turn it back on.
                mCommonGuestBtDelete.setClickable(false);
                Params httpParams = getHttpParams();
                // The id of the shown record is the only field this screen adds to the parameters
                // returned by getHttpParams.
                httpParams.setCommonPeopleId(mData.getCommonPeopleId());

                Http.getInstance().getData(this,
                        HttpUrlConstants.user_common_guest_delete, httpParams, ApiObject.class, new HttpListener<ApiObject>() {
                            @Override
                            public void data(ApiObject data) {
                                // Success needs nothing from the returned ApiObject; a toast and
                                // finish are all that follow.
                                mCommonGuestBtDelete.setClickable(true);
                                BaseTools.getInstance().showToast(getString(R.string.delete_success));
                                finish();
                            }

                            @Override
                            public void error(String error) {
                                // On failure the screen stays open with the error shown, so the
                                // user can tap delete again.
                                mCommonGuestBtDelete.setClickable(true);
                                BaseTools.getInstance().showToast(error);
                            }
                        });

                break;
        }
    }
}
