/*
 * Shows two grids of order photos. The left grid always lists the room's present-situation images.
 * The right grid lists either check-in or check-out images, chosen by the start parameters' int
 * type. onCreate binds views, then initEvent reads the picture bean from the start parameters and
 * setData fills both grids, loading each image through GlideUtils.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavan.lime.R;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.bean.OrderPictureListBean;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.GlideUtils;

public class OrderHousePictureActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.gridelayout1)
    GridLayout mGridelayout1;
    @BindView(R.id.gridelayout2)
    GridLayout mGridelayout2;
    private OrderPictureListBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_house_picture);
        ButterKnife.bind(this);
        initEvent();
    }

    /**
     * Must run after ButterKnife.bind because setData writes into the bound grids; a null picture
     * bean would make setData fail on its first list access.
     */
    private void initEvent() {

        mData = getStartParams().getOrderPictures();
        setData();
    }

    private void setData() {

        // Both grids are emptied first, so a repeated call rebuilds them rather than appending.
        mGridelayout1.removeAllViews();
        mGridelayout2.removeAllViews();
        //左边房屋现状图片
        for (int i = 0; i < mData.getRoomPresentSituationList().size(); i++) {

            View view = BaseTools.getInstance().getFragmentView(this, R.layout.item_house_picture, mGridelayout1);
            ImageView pic = (ImageView) view.findViewById(R.id.pic);
            GlideUtils.getInstance().load(this, mData.getRoomPresentSituationList().get(i).getRoomPresentSituationImgUrl(), pic);
            mGridelayout1.addView(view);
        }

        // Type 1 selects check-in photos and type 2 check-out photos; any other value leaves the
        // title as the layout set it and the right grid empty.
        if (getStartParams().getIntType() == 1) {

            mTitle.setText(getString(R.string.check_in_pic));
            //右边入住图片
            for (int i = 0; i < mData.getOrderImgListOn().size(); i++) {

                View view = BaseTools.getInstance().getFragmentView(this, R.layout.item_house_picture, mGridelayout1);
                ImageView pic = (ImageView) view.findViewById(R.id.pic);
                GlideUtils.getInstance().load(this, mData.getOrderImgListOn().get(i).getOrderImgUrl(), pic);
                mGridelayout2.addView(view);
            }
        } else if (getStartParams().getIntType() == 2) {

            mTitle.setText(getString(R.string.check_out_pic));
            //右边退房图片
            for (int i = 0; i < mData.getOrderImgListLeave().size(); i++) {

                View view = BaseTools.getInstance().getFragmentView(this, R.layout.item_house_picture, mGridelayout1);
                ImageView pic = (ImageView) view.findViewById(R.id.pic);
                GlideUtils.getInstance().load(this, mData.getOrderImgListLeave().get(i).getOrderImgUrl(), pic);
                mGridelayout2.addView(view);
            }
        }
    }

    /**
     * Only the back label is bound, so the switch has one case, which finishes the activity.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
