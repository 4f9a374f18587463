/*
 * Binds popular-city tiles with the city name, its pinyin spelling and an image, and opens
 * FiltrateActivity for the tapped city.
 */
package com.vallavan.lime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.vallavan.lime.R;
import com.vallavan.lime.activity.FiltrateActivity;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.base.adapter.ViewHolder;
import com.vallavan.timolib.bean.City;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.GlideUtils;
import com.vallavan.timolib.utils.LogUtil;

import java.util.List;

public class HotCityAdapter extends BaseAdapter<City> {
    public HotCityAdapter(Context context, int layoutId, List<City> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final City bean, int position) {
        holder.setOnClickListener(R.id.home_hot_city_item_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two values go through setParams() before the launch: the int type 3 and the
                // tapped City bean.
                setParams().setIntType(3);
                setParams().setCityBean(bean);
                startActivity(FiltrateActivity.class);
            }
        });

        if (BaseTools.getInstance().isNotEmpty(bean.getName())) {
            holder.setText(R.id.home_hot_city_item_name, bean.getName());
        }

        if (BaseTools.getInstance().isNotEmpty(bean.getName())) {
            try {
                // Pinyin.toPinyin converts the name with a single space as the separator. If it
                // throws, the exception is logged through LogUtil and the spelling view stays
                // unchanged, while the name view above has already been set.
                holder.setText(R.id.home_hot_city_item_spell_name, Pinyin.toPinyin(bean.getName(), " "));
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }

        }

        // The image is loaded through GlideUtils only when the URL is non-empty.
        if (BaseTools.getInstance().isNotEmpty(bean.getImgUrl())) {
            GlideUtils.getInstance().load(mContext, bean.getImgUrl(), (ImageView) holder.getView(R.id.home_hot_city_item_image));
        }
    }
}
