/*
 * Binds one lock entry per list row: the row shows the lock name and, from the lock type, a
 * picture and a label, and tapping the row hands the entry's key-send id to the unlock details
 * screen. convert does all of this, filling views only from non-empty values.
 */
package com.vallavan.lime.adapter;

import android.content.Context;
import android.view.View;

import com.vallavan.lime.R;
import com.vallavan.lime.activity.Intelligent_unlockdetailsActivity;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.bean.InlligentlockBean;
import com.vallavan.timolib.utils.BaseTools;

import java.util.List;

public class InlligentlocksAdapter extends BaseAdapter<InlligentlockBean> {
    public InlligentlocksAdapter(Context context, int layoutId, List<InlligentlockBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.vallavan.timolib.base.adapter.ViewHolder holder, final InlligentlockBean bean, int position) {

        holder.setOnClickListener(R.id.item_inlligentlock_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key-send id is set through setParams() before startActivity runs, so it is
                // already in place when the details screen is started.
                setParams().setKeySendId(bean.getKeySendId());
                startActivity(Intelligent_unlockdetailsActivity.class);

            }
        });
        if (BaseTools.getInstance().isNotEmpty(bean.getLockName()))
        holder.setText(R.id.tv_name,bean.getLockName());
        if (BaseTools.getInstance().isNotEmpty(bean.getLockType())){
            // Type "1" picks the first picture and label; any other non-empty type, such as "2",
            // gets the second pair, while an empty type leaves both views as they were.
            if (bean.getLockType().equals("1")){
                holder.setImageResource(R.id.iv_lockimg,R.mipmap.ic_qingninglockimg);
                holder.setText(R.id.tv_lockname,"青柠智能锁");
            }else {
                holder.setImageResource(R.id.iv_lockimg,R.mipmap.ic_jushulockimg);
                holder.setText(R.id.tv_lockname,"榉树智能锁");
            }

        }
    }

}
