/*
 * Binds hotel rows with room name, price, score, type and an image, and opens HouseProfileActivity
 * for the tapped room.
 */
package com.vallavan.lime.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.vallavan.lime.R;
import com.vallavan.lime.activity.HouseProfileActivity;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.base.adapter.ViewHolder;
import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.GlideUtils;

import java.util.List;

public class HomeHotelAdapter extends BaseAdapter<HouseBean> {
    public HomeHotelAdapter(Context context, int layoutId, List<HouseBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HouseBean bean, int position) {
        // Each bind sets a fresh listener around this bind's bean. It passes the room ID through
        // setParams() and then starts HouseProfileActivity, without checking that the ID is
        // non-empty.
        holder.setOnClickListener(R.id.home_hotel_item_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setParams().setId(bean.getRoomId());
                startActivity(HouseProfileActivity.class);
            }
        });
        if (BaseTools.getInstance().isNotEmpty(bean.getRoomName())) {
            holder.setText(R.id.home_hotel_item_name, bean.getRoomName());
        }

        if (BaseTools.getInstance().isNotEmpty(bean.getNormalPrice())) {
            // The price is "¥" plus the normal price plus the qi string, so 158 becomes "¥158"
            // followed by that string.
            holder.setText(R.id.home_hotel_item_price, "¥" + bean.getNormalPrice() + mContext.getString(R.string.qi));
        }

        if (BaseTools.getInstance().isNotEmpty(bean.getEvaluateScore())) {
            // The score gets the fen string as a suffix.
            holder.setText(R.id.home_hotel_item_grade, bean.getEvaluateScore() + mContext.getString(R.string.fen));
        }

        if (BaseTools.getInstance().isNotEmpty(bean.getRoomTypeName())) {
            holder.setText(R.id.home_hotel_item_classify, bean.getRoomTypeName());
        }
        Log.e("devtag", "haha" + bean.getImgUrls());
        // The image URL goes to GlideUtils only when non-empty; an empty URL leaves the ImageView
        // with whatever it showed before.
        if (BaseTools.getInstance().isNotEmpty(bean.getImgUrls())) {
            Log.e("devtag", "haha" + bean.getImgUrls());
            GlideUtils.getInstance().load(mContext, bean.getImgUrls(), (ImageView) holder.getView(R.id.home_hotel_item_image));
        }
    }
}
