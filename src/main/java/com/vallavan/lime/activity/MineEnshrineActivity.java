/*
 * Shows the user's saved items in two tabs, hotels and articles, filling one XRecyclerView from
 * two endpoints. The type field is shared by the tab clicks, onResume and both response handlers.
 * Clicks change type and lock both tabs, and onResume reloads the tab it names. Each data handler
 * drops answers meant for the other tab before unlocking. Because onResume follows onCreate, the
 * hotel list is requested twice on first open.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiArticalList;
import com.vallavan.lime.api.ApiHouse;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;

public class MineEnshrineActivity extends BaseActivity {

    @BindView(R.id.mine_enshrine_icon_back)
    ImageView mMineEnshrineIconBack;
    @BindView(R.id.mine_enshrine_title)
    RelativeLayout mMineEnshrineTitle;
    @BindView(R.id.mine_enshrine_xrv)
    XRecyclerView mMineEnshrineXrv;
    @BindView(R.id.do_hotel)
    TextView mDoHotel;
    @BindView(R.id.do_artical)
    TextView mDoArtical;
    /**
     * type is 0 until onCreate sets it to 1, and onResume treats any value other than 1 as
     * articles.
     */
    private int type;//1是酒店  2是文章

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_mine_enshrine);
        ButterKnife.bind(this);

        // Both tabs stay unclickable until a response arrives; a failed request shows its
        // message and re-enables them too.
        mDoHotel.setSelected(true);
        mDoHotel.setClickable(false);
        mDoArtical.setClickable(false);
        type = 1;
        setHotelData();

    }

    private void setHotelData() {
        //从网络请求收藏数据
        Params httpParams = getHttpParams();
        //设置userId
        httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
        Http.getInstance().getData(MineEnshrineActivity.this, HttpUrlConstants.user_attention_housing, httpParams, ApiHouse.class, new HttpListener<ApiHouse>() {
            @Override
            public void data(ApiHouse data) {
                // A late answer from before a switch to articles is not shown.
                if (type != 1) {
                    return;
                }
                // Re-enabling the tabs only once the answer is in keeps a second switch from
                // starting while a list is loading.
                mDoHotel.setClickable(true);
                mDoArtical.setClickable(true);
                RecyclerViewUtils.getInstance().setMineEnshrineData(MineEnshrineActivity.this, mMineEnshrineXrv, data.getData());
            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
                mDoHotel.setClickable(true);
                mDoArtical.setClickable(true);
            }
        });

    }

    private void setArticalData() {
        //从网络请求收藏的文章数据
        Params httpParams = getHttpParams();
        //设置userId
        httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
        Http.getInstance().getData(MineEnshrineActivity.this, HttpUrlConstants.user_attention_artical, httpParams, ApiArticalList.class, new HttpListener<ApiArticalList>() {

            @Override
            public void data(ApiArticalList data) {
                // An article answer that lands after a switch back to hotels is dropped, and the
                // tabs stay locked until the hotel answer arrives.
                if (type != 2) {
                    return;
                }
                mDoHotel.setClickable(true);
                mDoArtical.setClickable(true);
                RecyclerViewUtils.getInstance().setMineEnshrineArticalData(MineEnshrineActivity.this, mMineEnshrineXrv, data.getData());
            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
                mDoHotel.setClickable(true);
                mDoArtical.setClickable(true);
            }
        });
    }

    @OnClick(R.id.mine_enshrine_icon_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The current tab is reloaded each time the screen resumes, including right after
        // onCreate. The tabs are not locked on this path.
        if (type == 1) {
            //从网络请求收藏数据
            setHotelData();
        } else {
            setArticalData();
        }
    }

    @OnClick({R.id.do_hotel, R.id.do_artical})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // A tab acts only when switching away from the other one, so tapping the tab already
            // shown does nothing. While locked, neither tab takes clicks.
            case R.id.do_hotel:
                //切换到酒店, 请求完成前两个按钮不可点击
                if (type == 2) {
                    type = 1;
                    mDoHotel.setSelected(true);
                    mDoArtical.setSelected(false);
                    mDoHotel.setClickable(false);
                    mDoArtical.setClickable(false);
                    setHotelData();
                }
                break;
            case R.id.do_artical:
                if (type == 1) {
                    type = 2;
                    mDoHotel.setSelected(false);
                    mDoArtical.setSelected(true);
                    mDoHotel.setClickable(false);
                    mDoArtical.setClickable(false);
                    setArticalData();
                }
                break;
            default:
                break;
        }
    }

}
