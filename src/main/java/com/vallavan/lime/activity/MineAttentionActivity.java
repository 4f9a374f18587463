/*
 * Shows the landlords the logged-in user follows. On create it sends the user id to the attention
 * endpoint and hands the returned list to RecyclerViewUtils, which fills the XRecyclerView. The
 * back icon closes the screen.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiLandloadList;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;

public class MineAttentionActivity extends BaseActivity {

    @BindView(R.id.mine_attention_icon_back)
    ImageView mMineAttentionIconBack;
    @BindView(R.id.mine_attention_title)
    RelativeLayout mMineAttentionTitle;
    @BindView(R.id.mine_attention_xrv)
    XRecyclerView mMineAttentionXrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_mine_attention);
        ButterKnife.bind(this);
        //获取关注数据
        Params httpParams = getHttpParams();
        //设置userId
        httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
        // The user id is read from the stored login, so this screen expects one. The list is
        // loaded only here in onCreate and is not refreshed when the screen resumes.
        Http.getInstance().getData(this, HttpUrlConstants.user_attention_landlord, httpParams, ApiLandloadList.class, new HttpListener<ApiLandloadList>() {
            @Override
            public void data(ApiLandloadList data) {
                RecyclerViewUtils.getInstance().setMineAttentionData(MineAttentionActivity.this, mMineAttentionXrv, data.getData());
            }

            // On failure the list stays as the layout inflated it, and no message is shown.
            @Override
            public void error(String error) {

            }
        });

    }

    @OnClick(R.id.mine_attention_icon_back)
    public void onViewClicked() {
        finish();
    }
}
