/*
 * Binds each of the user's orders into a row and decides, from the numeric order status, both
 * where a tap on the row leads and what the status label and action button show. Statuses 1 to 11
 * are handled, and statuses 9 and 10 also read the appeal flag. convert first sets the row click,
 * then fills the room name, price, counts and dates, and finally walks one chain of status checks
 * that sets the label, the button text, its visibility and, for some statuses, its click action.
 */
package com.vallavan.lime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vallavan.lime.R;
import com.vallavan.lime.activity.EditCommonActivity;
import com.vallavan.lime.activity.HouseProfileActivity;
import com.vallavan.lime.activity.OrderDetailCompleteActivity;
import com.vallavan.lime.activity.OrderDetailNeedPayActivity;
import com.vallavan.lime.activity.OrderDetailOnlineActivity;
import com.vallavan.timolib.base.BaseAdapter;
import com.vallavan.timolib.bean.OrderBean;
import com.vallavan.timolib.utils.BaseTools;

import java.util.List;

public class MineOrderAdapter extends BaseAdapter<OrderBean> {
    public MineOrderAdapter(Context context, int layoutId, List<OrderBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.vallavan.timolib.base.adapter.ViewHolder holder, final OrderBean bean, int position) {
        holder.setOnClickListener(R.id.item_mine_order_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order is set through setParams() before any branch is chosen, so it is set
                // even for a status that opens no screen.
                setParams().setOrder(bean);
                // Statuses 1, 3, 4, 5, 6, 7 and 11 open the online detail screen; for example an
                // order with status 5 lands here.
                if (bean.getOrderStatus() == 1 || bean.getOrderStatus() == 3 || bean.getOrderStatus() == 4 || bean.getOrderStatus() == 5 || bean.getOrderStatus() == 6 || bean.getOrderStatus() == 7 || bean.getOrderStatus() == 11) {
                    startActivity(OrderDetailOnlineActivity.class);
                } else if (bean.getOrderStatus() == 2) {
                    startActivity(OrderDetailNeedPayActivity.class);
                } else if (bean.getOrderStatus() == 8 || bean.getOrderStatus() == 9 || bean.getOrderStatus() == 10) {
                    startActivity(OrderDetailCompleteActivity.class);
                }


            }
        });
        if (BaseTools.getInstance().isNotEmpty(bean.getRoomName())) {
            holder.setText(R.id.item_mine_order_name, bean.getRoomName());
        }

        // A zero or negative amount shows no price, also on a row that showed another order's. The
        // room count below leaves its view unwritten for such a count.
        if (bean.getPayMoney() > 0) {
            holder.setText(R.id.item_mine_order_price, "¥" + bean.getPayMoney());
        } else {
            holder.setText(R.id.item_mine_order_price, "");
        }
        // A room count of 3 shows as the R.string.all text, then 3, then the R.string.jian text.
        if (bean.getRoomNumber() > 0) {

            holder.setText(R.id.item_mine_order_all_house, mContext.getString(R.string.all) + bean.getRoomNumber() + mContext.getString(R.string.jian));
        }

        // Unlike the price and room checks, this test is != 0, so a negative day count is still
        // shown.
        if (bean.getTotalDays() != 0) {
            holder.setText(R.id.item_mine_order_all_time, mContext.getString(R.string.all) + bean.getTotalDays() + mContext.getString(R.string.day));
        }


        // Check-in and leave times are shown as the strings the order carries, with no formatting
        // here.
        if (BaseTools.getInstance().isNotEmpty(bean.getInTime())) {
            holder.setText(R.id.item_mine_order_time_check_in, bean.getInTime());
        }
        if (BaseTools.getInstance().isNotEmpty(bean.getLeaveTime())) {
            holder.setText(R.id.item_mine_order_time_leave, bean.getLeaveTime());
        }
        // The button view is fetched once so that each status branch can both set its text and
        // change its visibility.
        final TextView tv_handle = (TextView) holder.getView(R.id.item_mine_order_handle);
        // Statuses 1, 4, 5, 7 and 10 clear the button text and hide it without setting a click
        // action, so a hidden button cannot be tapped.
        if (bean.getOrderStatus() == 1) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.wait_confirm));

            holder.setText(R.id.item_mine_order_handle, "");
            tv_handle.setVisibility(View.GONE);
        } else if (bean.getOrderStatus() == 2) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.wait_pay));

            holder.setText(R.id.item_mine_order_handle, mContext.getString(R.string.pay));
            // The pay button sets the order again and opens the same payment screen that a tap on
            // a status-2 row opens.
            holder.setOnClickListener(R.id.item_mine_order_handle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setParams().setOrder(bean);
                    startActivity(OrderDetailNeedPayActivity.class);
                }
            });
            tv_handle.setVisibility(View.VISIBLE);
        } else if (bean.getOrderStatus() == 3) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.has_cancel));

            // Cancelled (3), checked-out (6), completed (8) and refunded (11) orders all show
            // "再次预定" (book again), which hands over only the room id and opens the house profile.
            holder.setText(R.id.item_mine_order_handle, "再次预定");
            tv_handle.setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.item_mine_order_handle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setParams().setId(bean.getRoomId());
                    startActivity(HouseProfileActivity.class);
                }
            });
        } else if (bean.getOrderStatus() == 4) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.has_pay));

            holder.setText(R.id.item_mine_order_handle, "");
            tv_handle.setVisibility(View.GONE);
        } else if (bean.getOrderStatus() == 5) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.check_in_now));

            holder.setText(R.id.item_mine_order_handle, "");
            tv_handle.setVisibility(View.GONE);
        } else if (bean.getOrderStatus() == 6) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.has_check_out));
            holder.setText(R.id.item_mine_order_handle, "再次预定");
            tv_handle.setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.item_mine_order_handle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setParams().setId(bean.getRoomId());
                    startActivity(HouseProfileActivity.class);
                }
            });
        } else if (bean.getOrderStatus() == 7) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.appeal_now));

            holder.setText(R.id.item_mine_order_handle, "");
            tv_handle.setVisibility(View.GONE);
        } else if (bean.getOrderStatus() == 8) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.completed));
            holder.setText(R.id.item_mine_order_handle, "再次预定");
            tv_handle.setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.item_mine_order_handle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setParams().setId(bean.getRoomId());
                    startActivity(HouseProfileActivity.class);
                }
            });
        } else if (bean.getOrderStatus() == 9) {
            // For status 9, an appeal flag of 0 offers the evaluate button, which passes room id,
            // room name and order id in three separate setParams() calls before the comment editor
            // opens.
            if (bean.getIsAppeal() == 0) {
                holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.wait_evaluate));
                holder.setText(R.id.item_mine_order_handle, mContext.getString(R.string.evaluate));
                tv_handle.setVisibility(View.VISIBLE);
                holder.setOnClickListener(R.id.item_mine_order_handle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setParams().setRoomId(bean.getRoomId());
                        setParams().setRoomName(bean.getRoomName());
                        setParams().setOrderId(bean.getOrderId());
                        startActivity(EditCommonActivity.class);
                    }
                });
            } else if (bean.getIsAppeal() != 0) {
                holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.completed));
                holder.setText(R.id.item_mine_order_handle, "");
                tv_handle.setVisibility(View.GONE);
            }
        } else if (bean.getOrderStatus() == 10) {
            // Status 10 hides the button in both cases; the appeal flag only switches the label
            // between evaluated and completed.
            if (bean.getIsAppeal() == 0) {

                holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.has_evaluate));
                holder.setText(R.id.item_mine_order_handle, "");
                tv_handle.setVisibility(View.GONE);

            } else if (bean.getIsAppeal() != 0) {
                holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.completed));
                holder.setText(R.id.item_mine_order_handle, "");
                tv_handle.setVisibility(View.GONE);
            }
        } else if (bean.getOrderStatus() == 11) {
            // Status 11 gets the refund label; a status above 11 matches no branch and leaves the
            // label and button as this row last had them.
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.has_refund));

            holder.setText(R.id.item_mine_order_handle, "再次预定");
            tv_handle.setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.item_mine_order_handle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setParams().setId(bean.getRoomId());
                    startActivity(HouseProfileActivity.class);
                }
            });
        }


    }
}
