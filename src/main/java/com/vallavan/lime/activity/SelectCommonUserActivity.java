/*
 * Shows the signed-in user's saved guests and returns the one picked. setData requests the list
 * for the current user id and hands it to RecyclerViewUtils for display; a pick is reported back
 * through update with the "selectadd" tag and stored in mChoiceData. The confirm button returns
 * that guest through setMyResult and closes. The list is requested again on every onResume.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiCommonGuest;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.timolib.base.BaseManagerActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.CommonGuestBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.LogUtil;

import java.util.List;

public class SelectCommonUserActivity extends BaseManagerActivity {

    @BindView(R.id.choice_common_guest_icon_back)
    ImageView mChoiceCommonGuestIconBack;
    @BindView(R.id.choice_common_guest_add_root)
    RelativeLayout mChoiceCommonGuestAddRoot;
    @BindView(R.id.choice_common_guest_xrv)
    XRecyclerView mChoiceCommonGuestXrv;
    @BindView(R.id.choice_common_guest_confirm)
    Button mChoiceCommonGuestConfirm;
    @BindView(R.id.empty_page)
    RelativeLayout mEmptyPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_choice_common_guest);
        ButterKnife.bind(this);
        setData();
    }

    /**
     * Last list loaded; positions from update index into it.
     */
    private List<CommonGuestBean> mData;
    /**
     * Picked guest; null until an item is chosen, which makes confirm show a prompt instead of
     * returning.
     */
    private CommonGuestBean mChoiceData;

    private void setData() {
        // Any exception while building or sending the request is logged, and the screen keeps its
        // previous list.
        try {
            Params params = new Params();
            params.setUserId(AppInfo.getInstance().getUser().getUserId());
            Http.getInstance().getData(this, HttpUrlConstants.user_common_guest, params, ApiCommonGuest.class, new HttpListener<ApiCommonGuest>() {
                @Override
                public void data(ApiCommonGuest data) {
                    // Replacing mData changes what later positions index into; mChoiceData keeps
                    // the old bean until a new pick.
                    mData = data.getData();
                    RecyclerViewUtils.getInstance().setSelectCommonUserData(SelectCommonUserActivity.this, mChoiceCommonGuestXrv, mData);
                }

                // A request error shows its message, and mData stays as it was.
                @Override
                public void error(String error) {
                    BaseTools.getInstance().showToast(error);
                }
            });
        } catch (Exception e) {
            LogUtil.getInstance().printErrorMessage(e);
        }
    }

    @Override
    public void update(Object data, String tag) {
        if (tag=="selectadd") {
            // Positions arrive one above the list index: position 1 picks mData.get(0), position 3
            // picks mData.get(2).
            int position = (int) data;
            mChoiceData = mData.get(position -1);
            Log.i("JohnDoe", "selcet:" + mChoiceData.toString());
        }
    }

    @OnClick({R.id.choice_common_guest_icon_back, R.id.choice_common_guest_add_root, R.id.choice_common_guest_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_common_guest_icon_back:
                finish();
                break;
            case R.id.choice_common_guest_add_root:
                startActivityNoFinish(AddCheckInUserActivity.class);
                break;
            case R.id.choice_common_guest_confirm:
                if (mChoiceData == null) {
                    BaseTools.getInstance().showToast(getString(R.string.please_choice_common_guest));
                } else {
                    // The chosen guest is added to the params from getHttpParams and handed to
                    // setMyResult before the screen finishes.
                    Params params = getHttpParams();
                    params.setCommonGuestBean(mChoiceData);
                    setMyResult(params);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }
}
