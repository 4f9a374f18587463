/*
 * Shows the current user's lock list in an XRecyclerView, with an empty-state layout passed along
 * to the list helper. setData asks the server with the user id as parameter; on success
 * RecyclerViewUtils fills the list, on error the message is shown as a toast. setData runs from
 * onCreate and again from every onResume, so on first start both calls run and two requests go
 * out.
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
import com.vallavan.lime.api.ApiInlligentlock;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.LogUtil;

public class Intelligent_unlockingActivity extends BaseActivity {

    @BindView(R.id.intelligent_unlocking_xrv)
    XRecyclerView intelligentUnlockingXrv;
    @BindView(R.id.xr_empty)
    RelativeLayout xrEmpty;
    @BindView(R.id.common_guest_icon_back)
    ImageView commonGuestIconBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_intelligent_unlocking);
        // Must come after setContentView, because the binding looks the ids up in the window's
        // views.
        ButterKnife.bind(this);
        setData();
    }

    private void setData() {
        Params params = new Params();
        params.setUserId(AppInfo.getInstance().getUser().getUserId());
        Http.getInstance().getData(this, HttpUrlConstants.lock_lockSendList, params, ApiInlligentlock.class, new HttpListener<ApiInlligentlock>() {
            @Override
            public void data(ApiInlligentlock apiInlligentlock) {
                LogUtil.getInstance().e("" + apiInlligentlock.toString());
                RecyclerViewUtils.getInstance().setIntelligentunLockData(Intelligent_unlockingActivity.this, intelligentUnlockingXrv, apiInlligentlock.getData(), xrEmpty);
            }

            @Override
            public void error(String s) {
                // The empty-string concatenation turns a null message into the text "null" instead
                // of passing null to showToast.
                BaseTools.getInstance().showToast(""+s);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, so the list reflects changes made
        // on other screens.
        setData();
    }

    @OnClick(R.id.common_guest_icon_back)
    public void onViewClicked() {
        finish();
    }
}
