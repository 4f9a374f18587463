/*
 * Loads the article page for the passed item. For a logged-in user it also fetches the item's
 * collect status from the server and replaces the passed item with the server copy. That status
 * drives the collect label and icon, and decides whether a collect tap uncollects or collects.
 * Each successful request flips the status locally between 1 and 0. Sharing builds a OnekeyShare
 * panel whose links all point at the same article URL that the web view loads.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiArtical;
import com.vallavan.lime.api.ApiObject;
import com.vallavan.lime.sharesdk.onekeyshare.OnekeyShare;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.ArticalBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.CommonWebView;

/**
 * Shows one article in a web view and lets the user collect it or share it. The article comes from
 * getStartParams and must be non-null, because setData reads it right away.
 */
public class FindDetailsActivity extends BaseActivity {


    @BindView(R.id.find_detail_icon_back)
    ImageView mFindDetailIconBack;
    @BindView(R.id.find_detail_title)
    RelativeLayout mFindDetailTitle;
    @BindView(R.id.webview)
    CommonWebView mWebview;
    @BindView(R.id.do_enshrine)
    TextView mDoEnshrine;
    @BindView(R.id.do_enshrinewd)
    LinearLayout mDoEnshrinewd;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.do_share)
    TextView mDoShare;
    /**
     * The article shown. It starts from the start params and is overwritten by the server copy
     * whenever the info request succeeds, so later clicks read the server's status.
     */
    private ArticalBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_detail);
        ButterKnife.bind(this);
        mData = getStartParams().getArtical();
        setData();
    }

    private void setData() {
        // The page URL is the artical base followed by the find id; for example, id 42 loads
        // artical + "42".
        mWebview.load(HttpUrlConstants.artical + mData.getFindId() );
        if (AppInfo.getInstance().isLogin()) {

            // The collect tap is blocked until the info response arrives, so it cannot act on the
            // passed-in status. On error it stays blocked until a later setData succeeds.
            mDoEnshrinewd.setClickable(false);
            Params params = getHttpParams();
            params.setFindId(mData.getFindId());
            params.setUserId(AppInfo.getInstance().getUser().getUserId());
            Http.getInstance().getData(this, HttpUrlConstants.artical_info, params, ApiArtical.class, new HttpListener<ApiArtical>() {
                @Override
                public void data(ApiArtical data) {
                    // From here on mData is the server copy, which the share and collect branches
                    // read.
                    mData=data.getData();
                    mDoEnshrinewd.setClickable(true);
                    // Only status 1 counts as collected; any other value shows the uncollected
                    // label and icon.
                    if (mData.getFindCollectionStatus() == 1) {
                        mDoEnshrine.setText(getString(R.string.has_enshine));
                        iv_shoucang.setBackgroundResource(R.drawable.ic_shoucang_yes);
                    } else {
                        mDoEnshrine.setText(getString(R.string.enshine));
                        iv_shoucang.setBackgroundResource(R.drawable.ic_shoucang_no);
                    }
                }

                @Override
                public void error(String error) {
                    BaseTools.getInstance().showToast(error);
                }
            });
           }

    }


    @OnClick({R.id.find_detail_icon_back, R.id.do_enshrinewd, R.id.do_sharewd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_detail_icon_back:
                finish();
                break;
            case R.id.do_enshrinewd:

                if (AppInfo.getInstance().isLogin()) {
                    // Both branches send the current status as text, for example "1" when
                    // collected. The reply body is not read. On success the status flips locally:
                    // 1 becomes 0 here, and anything else becomes 1 below.
                    if (mData.getFindCollectionStatus() == 1) {
                        Params params = getHttpParams();
                        params.setUserId(AppInfo.getInstance().getUser().getUserId());
                        params.setFindId(mData.getFindId());
                        params.setFindCollectionStatus(mData.getFindCollectionStatus() + "");
                        Http.getInstance().getData(this, HttpUrlConstants.artical_enshrine, params, ApiObject.class, new HttpListener<ApiObject>() {
                            @Override
                            public void data(ApiObject data) {
                                BaseTools.getInstance().showToast(getString(R.string.cancel_enshrine));
                                mDoEnshrine.setText(getString(R.string.enshine));
                                iv_shoucang.setBackgroundResource(R.drawable.ic_shoucang_no);
                                mData.setFindCollectionStatus(0);
                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });

                    } else {
                        Params params = getHttpParams();
                        params.setUserId(AppInfo.getInstance().getUser().getUserId());
                        params.setFindId(mData.getFindId());
                        params.setFindCollectionStatus(mData.getFindCollectionStatus() + "");
                        Http.getInstance().getData(this, HttpUrlConstants.artical_enshrine, params, ApiObject.class, new HttpListener<ApiObject>() {
                            @Override
                            public void data(ApiObject data) {
                                BaseTools.getInstance().showToast(getString(R.string.enshrine_success));
                                mDoEnshrine.setText(getString(R.string.has_enshine));
                                iv_shoucang.setBackgroundResource(R.drawable.ic_shoucang_yes);
                                mData.setFindCollectionStatus(1);
                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                    }
                } else {
                    // Guests go to login without this screen finishing, so onResume runs setData
                    // again when they come back.
                    startActivityNoFinish(LoginActivity.class);
                }

                break;
            case R.id.do_sharewd:
                // The title link, shared URL and site URL all use the article URL the web view
                // loads. The image is set only when its URL is non-empty.
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                oks.setTitle(mData.getFindTitle());
                oks.setTitleUrl(HttpUrlConstants.artical + mData.getFindId());
                oks.setText(mData.getFindIntroduction());
                if (BaseTools.getInstance().isNotEmpty(mData.getFindImgUrl())) {
                    oks.setImageUrl(mData.getFindImgUrl());
                }
                oks.setUrl(HttpUrlConstants.artical +  mData.getFindId());
                oks.setSite(getString(R.string.app_name));
                oks.setSiteUrl(HttpUrlConstants.artical + mData.getFindId());
                oks.show(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so on first open the page load and status request run in
        // both places. Coming back from LoginActivity refreshes the status the same way.
        setData();
    }

}
