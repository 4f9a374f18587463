/*
 * Fills a row for each landlord house with its name, price, score, type name and picture, and
 * opens the house profile for that room when the row is tapped. All work happens in convert, which
 * skips a null entry entirely and writes each field only when its value is non-empty.
 */
package com.vallavan.lime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vallavan.lime.R;
import com.vallavan.lime.activity.HouseProfileActivity;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.GlideUtils;

import java.util.List;

public class LandlordHouseAdapter extends BaseAdapter<HouseBean> {


    public LandlordHouseAdapter(Context context, int layoutId, List<HouseBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.vallavan.timolib.base.adapter.ViewHolder holder, final HouseBean bean, int position) {
        // A null entry gets no click action and no text, so the row keeps whatever it showed
        // before.
        if (bean != null) {

            holder.setOnClickListener(R.id.landlord_house_item_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The room id goes into setParams() before the profile screen is started.
                    setParams().setId(bean.getRoomId());
                    startActivity(HouseProfileActivity.class);
                }
            });
            if (BaseTools.getInstance().isNotEmpty(bean.getRoomName())) {
                holder.setText(R.id.landlord_house_item_name, bean.getRoomName());
            }
            if (BaseTools.getInstance().isNotEmpty(bean.getNormalPrice())) {
                // A price of "300" shows as "¥300" followed by the R.string.qi text; the score
                // line below likewise appends the R.string.fen text.
                holder.setText(R.id.landlord_house_item_price, "¥" + bean.getNormalPrice() + mContext.getString(R.string.qi));
            }
            if (BaseTools.getInstance().isNotEmpty(bean.getEvaluateScore())) {
                holder.setText(R.id.landlord_house_item_grade, bean.getEvaluateScore() + mContext.getString(R.string.fen));
            }
            if (BaseTools.getInstance().isNotEmpty(bean.getRoomTypeName())) {
                holder.setText(R.id.landlord_house_item_classify, bean.getRoomTypeName());
            }
            // The image is loaded through GlideUtils from the image URL string as it is; with no
            // URL the image view is left untouched.
            if (BaseTools.getInstance().isNotEmpty(bean.getImgUrls())) {
                GlideUtils.getInstance().load(mContext, bean.getImgUrls(), (ImageView) holder.getView(R.id.landlord_house_item_image));
            }
        }
    }
}
