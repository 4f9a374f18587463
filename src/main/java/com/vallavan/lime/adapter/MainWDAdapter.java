/*
 * Feeds a plain Android list view with house rows built by hand in getView, not through the
 * project's BaseAdapter. The adapter keeps the list it is given and reads it on every call, so
 * getCount, getItem and getView all follow whichever list is currently set. Each field is written
 * on both the filled and the empty path, with fixed defaults when data is missing, so a reused row
 * shows nothing from the house it held before.
 */
package com.vallavan.lime.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavan.lime.R;
import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.GlideUtils;

import java.util.List;

public class MainWDAdapter extends BaseAdapter {
    private List<HouseBean> list;
    private Context context;

    public MainWDAdapter(Context context, List<HouseBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the new list reference without copying or merging it, and starts no refresh of the
     * list view itself.
     */
    public void addAll(List<HouseBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Both branches give the list size, so an empty list yields 0; the list must not be null.
        return list.size()==0?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get receives the recycled convertView, the row layout and the position; the
        // four text views and the image are then found through the holder, and the holder's
        // convert view is what the list gets back.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.home_main_wd_item, position);
        TextView tv_name = (TextView) holder.getView(R.id.home_apartment_item_name);
        TextView tv_price = (TextView) holder.getView(R.id.home_apartment_item_price);
        TextView tv_grade = (TextView) holder.getView(R.id.home_apartment_item_grade);
        TextView tv_classify = (TextView) holder.getView(R.id.home_apartment_item_classify);
        // Writing an empty string on the else path clears text left in this view by an earlier
        // entry.
        if (BaseTools.getInstance().isNotEmpty(list.get(position).getRoomName())) {
            tv_name.setText(list.get(position).getRoomName());
        }else{
            tv_name.setText("");
        }
        if (BaseTools.getInstance().isNotEmpty(list.get(position).getNormalPrice())) {
            tv_price.setText("¥" + list.get(position).getNormalPrice());
        }else{
            tv_price.setText("¥");
        }
        if (BaseTools.getInstance().isNotEmpty(list.get(position).getEvaluateScore())) {
            tv_grade.setText(list.get(position).getEvaluateScore() + context.getString(R.string.fen));
        }else{
            // A missing score shows as "5.0" plus the R.string.fen text rather than blank.
            tv_grade.setText("5.0"+ context.getString(R.string.fen));
        }
        if (BaseTools.getInstance().isNotEmpty(list.get(position).getRoomTypeName())) {
            tv_classify.setText(list.get(position).getRoomTypeName());
        }else{
            tv_classify.setText("");
        }
        if (BaseTools.getInstance().isNotEmpty(list.get(position).getImgUrls())) {
            GlideUtils.getInstance().load(context, list.get(position).getImgUrls(), (ImageView) holder.getView(R.id.home_apartment_item_image));
        }else {
            // Without URLs the placeholder drawable is loaded, so a reused row never keeps another
            // house's picture.
            GlideUtils.getInstance().load(context, R.drawable.home_lime_default_pic, (ImageView) holder.getView(R.id.home_apartment_item_image));
        }
        return holder.getConvertView();
    }
}
