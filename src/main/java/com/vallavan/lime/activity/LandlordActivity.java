/*
 * Shows a landlord's profile page. onCreate fetches the landlord by the id in the start params,
 * and only when that answer arrives does setLanderData build the header card, request the
 * landlord's houses for the list and, for a logged-in user, ask whether that user follows the
 * landlord. The follow state lives in isAttention: the status request sets it, each successful
 * toggle in onViewClicked flips it, and the heart icon is kept in step with it. mData stays null
 * until the first request succeeds, so the click handler has to check it before building a toggle
 * request.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.vallavan.lime.adapter.LandlordHouseAdapter;
import com.vallavan.lime.api.ApiHouse;
import com.vallavan.lime.api.ApiHousingAttentionStatus;
import com.vallavan.lime.api.ApiLandlord;
import com.vallavan.lime.api.ApiObject;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.LandlordBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.GlideUtils;
import com.vallavan.timolib.view.CircleImageView;

/**
 * getStartParams, getHttpParams and startActivityNoFinish are inherited from BaseActivity or its
 * ancestors, since nothing here defines them.
 */
public class LandlordActivity extends BaseActivity {

    @BindView(R.id.landlord_rv)
    XRecyclerView mLandlordRv;
    @BindView(R.id.landlord_icon_back)
    ImageView mLandlordIconBack;
    @BindView(R.id.landlord_title)
    RelativeLayout mLandlordTitle;
    @BindView(R.id.landlord_icon_attention)
    ImageView mLandlordIconAttention;
    /**
     * Landlord profile from the first request. It is null until that request succeeds, and every
     * later request takes the landlord id from it.
     */
    private LandlordBean mData;
    private CircleImageView mLandlordPhoto;
    private ImageView mLandlordIconSex;
    private TextView mLandlordName;
    private TextView mLandlordAge;
    private TextView mLandlordFans;
    /**
     * Follow state: 0 means not followed and 1 means followed. It starts at 0 and is also sent as
     * the care status when the heart is tapped.
     */
    private int isAttention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landlord);
        ButterKnife.bind(this);

        // The landlord id is appended directly to the URL path. The error callback does nothing,
        // so a failed load leaves the page empty and mData null.
        Http.getInstance().getData(this, HttpUrlConstants.landlord + getStartParams().getLandlordId(), ApiLandlord.class, new HttpListener<ApiLandlord>() {
            @Override
            public void data(ApiLandlord data) {
                // The whole page depends on this profile, so building it waits for this callback
                // instead of running in onCreate.
                mData = data.getData();
                setLanderData();
            }

            @Override
            public void error(String error) {

            }
        });
    }

    private void setLanderData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list is vertical, with pull-to-refresh and load-more turned off, because all the
        // houses come from a single request.
        mLandlordRv.setLayoutManager(linearLayoutManager);
        mLandlordRv.setLoadingMoreEnabled(false);
        mLandlordRv.setPullRefreshEnabled(false);

        // The profile card is inflated on its own and added as a list header, so it scrolls
        // together with the houses.
        View view = BaseTools.getInstance().getView(this, R.layout.landlord_title);
        mLandlordPhoto = (CircleImageView) view.findViewById(R.id.landlord_photo);
        mLandlordIconSex = (ImageView) view.findViewById(R.id.landlord_icon_sex);
        mLandlordName = (TextView) view.findViewById(R.id.landlord_name);
        mLandlordAge = (TextView) view.findViewById(R.id.landlord_age);
        mLandlordFans = (TextView) view.findViewById(R.id.landlord_fans);

        GlideUtils.getInstance().load(this, mData.getLandlordImg(), mLandlordPhoto);
        // Sex code 1 picks the male icon and 2 the female icon. Any other value leaves the icon as
        // the layout defines it.
        if (mData.getLandlordSex() == 1) {
            mLandlordIconSex.setImageResource(R.drawable.icon_sex_man);
        } else if (mData.getLandlordSex() == 2) {
            mLandlordIconSex.setImageResource(R.drawable.icon_sex_woman);
        }

        // Age and fan count are shown only when positive. For example, age 35 shows "35" followed
        // by the sui string, and 12 fans shows the fans string followed by "12". A zero keeps the
        // layout text.
        if (mData.getLandlordAge() > 0) {
            mLandlordAge.setText(mData.getLandlordAge() + getString(R.string.sui));
        }

        if (mData.getFansNumber() > 0) {
            mLandlordFans.setText(getString(R.string.fans) + mData.getFansNumber());
        }

        if (BaseTools.getInstance().isNotEmpty(mData.getLandlordNickName()))
            mLandlordName.setText(mData.getLandlordNickName());

        // The header is attached before any adapter is set, so it is already in place when the
        // houses arrive.
        mLandlordRv.addHeaderView(view);

        Params params = getHttpParams();
        // The houses request uses the id from the loaded profile, not the one from the start
        // params.
        params.setLandlordId(mData.getLandlordId());
        Http.getInstance().getData(this, HttpUrlConstants.landlord_house, params, ApiHouse.class, new HttpListener<ApiHouse>() {
            @Override
            public void data(ApiHouse data) {
                // Each answer builds a new adapter. Errors are ignored, which leaves only the
                // header in the list.
                LandlordHouseAdapter landlordHouseAdapter = new LandlordHouseAdapter(LandlordActivity.this, R.layout.item_landlord_house, data.getData());
                mLandlordRv.setAdapter(landlordHouseAdapter);
            }

            @Override
            public void error(String error) {

            }
        });

        // The follow status is requested only when a user is logged in, because it needs the user
        // id. For a guest, isAttention stays 0 and the icon keeps its layout image.
        if (AppInfo.getInstance().isLogin()) {
            Params statusParams = getHttpParams();
            statusParams.setLandlordId(mData.getLandlordId());
            statusParams.setUserId(AppInfo.getInstance().getUser().getUserId());
            Http.getInstance().getData(this, HttpUrlConstants.landlord_status, statusParams, ApiHousingAttentionStatus.class, new HttpListener<ApiHousingAttentionStatus>() {
                @Override
                public void data(ApiHousingAttentionStatus data) {
                    // Any nonzero answer counts as followed and is stored as 1, so isAttention
                    // only ever holds 0 or 1.
                    if (data.getData() == 0) {
                        isAttention = 0;
                        mLandlordIconAttention.setImageResource(R.drawable.icon_heart_attention_white);
                    } else {
                        isAttention = 1;
                        mLandlordIconAttention.setImageResource(R.drawable.icon_heart_attention_green);
                    }
                }

                @Override
                public void error(String error) {
                    BaseTools.getInstance().showToast(error);
                }
            });
        }
    }


    /**
     * Both icon taps arrive here through the generated binding.
     */
    @OnClick({R.id.landlord_icon_back, R.id.landlord_icon_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.landlord_icon_back:
                finish();
                break;
            case R.id.landlord_icon_attention:
                // A guest who taps the heart is sent to the login screen and no request is made.
                if (AppInfo.getInstance().isLogin()) {
                    // Until the profile has loaded there is no landlord to follow, so the tap does
                    // nothing.
                    if (mData == null) {
                        break;
                    }
                    // The icon stays unclickable until the toggle request answers, so a second
                    // tap cannot send the same status twice.
                    mLandlordIconAttention.setClickable(false);
                    Params params = getHttpParams();
                    params.setUserId(AppInfo.getInstance().getUser().getUserId());
                    params.setLandlordId(mData.getLandlordId());
                    // The current value of isAttention is sent as the care status, and the success
                    // handler then flips it.
                    params.setCareStatus("" + isAttention);
                    Http.getInstance().getData(this, HttpUrlConstants.landlord_attention, params, ApiObject.class, new HttpListener<ApiObject>() {
                        @Override
                        public void data(ApiObject data) {
                            // On success the state flips: 0 becomes 1 with the green heart, and 1
                            // becomes 0 with the white heart. Clickability is restored afterwards.
                            if (isAttention==0){
                                BaseTools.getInstance().showToast(getString(R.string.attention_success));
                                mLandlordIconAttention.setImageResource(R.drawable.icon_heart_attention_green);
                                isAttention=1;
                            }else if (isAttention==1){
                                isAttention=0;
                                BaseTools.getInstance().showToast(getString(R.string.attention_cancel_success));
                                mLandlordIconAttention.setImageResource(R.drawable.icon_heart_attention_white);
                            }
                            mLandlordIconAttention.setClickable(true);
                        }

                        @Override
                        public void error(String error) {
                            // On failure the state and the icon stay as they were. Only
                            // clickability is restored, so the user can try again.
                            BaseTools.getInstance().showToast(error);
                            mLandlordIconAttention.setClickable(true);
                        }
                    });
                } else {
                    startActivityNoFinish(LoginActivity.class);
                }
                break;
        }
    }
}
