/*
 * Shows a dialog that lists the signed-in user's common guests and sends a key to the one picked.
 * Building the dialog inflates the layout and immediately requests the guest list; the list only
 * appears once a non-empty reply arrives, and the adapter then reads the shared mGuests field
 * directly. The send button turns the ListView's checked rows into mCheckedGuests, and sendData
 * posts the first of them with keysendid as a GET request. A reply with status 0 closes the
 * dialog; any other status or a parse failure shows a toast and keeps it open.
 */
package com.vallavan.lime.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiCommonGuest;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.CommonGuestBean;
import com.vallavan.timolib.http.ApiBase;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RxDialogSure extends RxDialog {

    private ListView mListview;
    private ImageView mIvBack;
    private TextView mTvSendkey;
    private ListViewAdapter adapter;
    private Gson mGson;

    /**
     * Stays null until the guest request returns; sendKey checks for null before reading it.
     */
    private List<CommonGuestBean> mGuests;
    /**
     * Rebuilt on every send press, so rows picked in an earlier press do not carry over.
     */
    private List<CommonGuestBean> mCheckedGuests = new ArrayList<>();
    /**
     * Set only by the String constructor; the other constructors leave it null.
     */
    private String keysendid;

    /**
     * Each constructor runs initView after super, so the guest request starts as soon as the
     * dialog is built.
     */
    public RxDialogSure(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    public RxDialogSure(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public RxDialogSure(Context context, String keySendid) {
        super(context);
        keysendid = keySendid;
        initView();
    }

    public RxDialogSure(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private TextView tv_emptywd;

    private void initView() {
        mGson = new Gson();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lntelligent_lock, null);
        mTvSendkey = (TextView) inflate.findViewById(R.id.tv_sendkey);
        tv_emptywd = (TextView) inflate.findViewById(R.id.tv_emptywd);
        mTvSendkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendKey();
            }
        });
        mIvBack = (ImageView) inflate.findViewById(R.id.iv_dialogback);
        mListview = (ListView) inflate.findViewById(R.id.lv_dialoglistview);
        mListview.setVerticalScrollBarEnabled(true);
        mListview.setFastScrollEnabled(true);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Single choice makes isItemChecked true for at most one row, so sendKey collects at most
        // one guest.
        mListview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Redraws the rows because getView copies each checkbox state from the ListView's
                // checked positions rather than keeping its own.
                adapter.notifyDataSetChanged();
            }
        });
        setContentView(inflate);
        // Touches outside do not close the dialog; only the back icon or a successful send dismiss
        // it.
        setCanceledOnTouchOutside(false);
        setData();
    }

    //获取常驻联系人
    private void setData() {

        Params params = new Params();
        params.setUserId(AppInfo.getInstance().getUser().getUserId());
        Http.getInstance().getData(mContext, HttpUrlConstants.user_common_guest, params, ApiCommonGuest.class, new HttpListener<ApiCommonGuest>() {
            @Override
            public void data(ApiCommonGuest data) {
                mGuests = data.getData();
                // The list is shown only for one or more guests; with an empty list the list and
                // empty-text views keep the visibility the layout gives them, and no adapter is
                // set.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    mListview.setVisibility(View.VISIBLE);
                    tv_emptywd.setVisibility(View.GONE);
                    adapter = new ListViewAdapter();
                    mListview.setAdapter(adapter);
                }
            }

            @Override
            public void error(String error) {
                // Request failures show the error text as a toast and leave the dialog open.
                BaseTools.getInstance().showToast("" + error);
            }
        });

    }

    private void sendKey() {

        // Collects the checked rows by position. Positions line up with mGuests because the
        // adapter indexes it directly.
        mCheckedGuests.clear();
        if (mGuests != null) {
            for (int i = 0; i < mGuests.size(); i++) {
                if (mListview.isItemChecked(i)) {
                    mCheckedGuests.add(mGuests.get(i));
                }
            }
        }
        // With no guest list yet or no row checked, a toast asks the user to pick a contact and
        // nothing is sent.
        if (mCheckedGuests == null || mCheckedGuests.size() < 1) {
            BaseTools.getInstance().showToast("请选择常驻联系人");
        } else {
            sendData();
        }

    }

    /**
     * Sends keySendId and inPeopleId as GET parameters; only the first checked guest's
     * commonPeopleId is used, which under single choice is the only one.
     */
    private void sendData() {
        Map<String, String> para = new HashMap<>();
        para.put("keySendId", keysendid);
        para.put("inPeopleId", mCheckedGuests.get(0).getCommonPeopleId());

        OkHttpUtils
                .get()
                .params(para)
                .url(HttpUrlConstants.lock_sendKeyToInPeople)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        BaseTools.getInstance().showToast("发送网络错误!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Parses into a raw ApiBase only to read status and msg; the payload
                            // is not used.
                            ApiBase<String> bean = mGson.fromJson(response, ApiBase.class);
                            // Status 0 counts as success: its message is shown only if it is
                            // non-empty, then the dialog closes. Any other status shows its
                            // message and keeps the dialog open for another try.
                            if (bean.getStatus() == 0) {
                                if (!TextUtils.isEmpty(bean.getMsg())) {
                                    BaseTools.getInstance().showToast("" + bean.getMsg());
                                }
                                dismiss();
                            } else {
                                BaseTools.getInstance().showToast("" + bean.getMsg());
                            }

                        } catch (Exception e) {
                            // A reply that cannot be parsed is logged and reported with the same
                            // toast as a network error.
                            LogUtil.getInstance().printErrorMessage(e);
                            BaseTools.getInstance().showToast("发送网络错误!");
                        }
                    }
                });
    }


    /**
     * Reads mGuests directly. It is only created after mGuests is known to be non-empty.
     */
    class ListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // mGuests is known to be non-null and non-empty here, because the adapter is created
            // only after that check.
            return mGuests.size();
        }

        @Override
        public Object getItem(int i) {
            return mGuests.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Uses the row position as the id, matching the indexes that sendKey reads from
            // mGuests.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;

            // New rows are inflated and their views are cached in a ViewHolder tag; recycled rows
            // reuse the cached holder.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_dialoglockt, viewGroup, false);

                holder.checkBox = (CheckBox) view.findViewById(R.id.cb_contentname);
                holder.name = (TextView) view.findViewById(R.id.item_comment_guest_name);
                holder.shenfenzhen = (TextView) view.findViewById(R.id.item_common_guest_identification);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Copies the checked state from the ListView, so a recycled row never keeps an old
            // tick.
            if (mListview.isItemChecked(i)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // Empty names and ID numbers are written as blank text so a recycled row does not show
            // the previous guest's values.
            if (BaseTools.getInstance().isNotEmpty(mGuests.get(i).getCpRealName())) {
                holder.name.setText("" + mGuests.get(i).getCpRealName());
            } else {
                holder.name.setText("");
            }
            if (BaseTools.getInstance().isNotEmpty(mGuests.get(i).getCpIdCards())) {
                holder.shenfenzhen.setText(mGuests.get(i).getCpIdCards());
            } else {
                holder.shenfenzhen.setText("");
            }


            return view;
        }

        class ViewHolder {
            CheckBox checkBox;
            TextView name;
            TextView shenfenzhen;
        }
    }


}
