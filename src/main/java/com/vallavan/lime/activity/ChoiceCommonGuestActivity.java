/*
 * Loads the signed-in user's common guests into an XRecyclerView and lets the user pick some of
 * them to hand back to the calling screen. setData() requests the list on create and on every
 * resume, stores it in mData and passes it to RecyclerViewUtils for display. update(obj, tag)
 * receives "add" or "subtract" with a list position and mirrors that pick into mChoiceData by
 * looking the guest up in mData. The confirm button puts mChoiceData into Params, passes them to
 * setMyResult and closes the screen; with nothing picked it shows a toast instead.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiCommonGuest;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.timolib.base.BaseManagerActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.CommonGuestBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择常用入住人
 */
public class ChoiceCommonGuestActivity extends BaseManagerActivity {
    @BindView(R.id.empty_page)
    RelativeLayout mEmptyPage;
    @BindView(R.id.choice_common_guest_icon_back)
    ImageView mChoiceCommonGuestIconBack;
    @BindView(R.id.choice_common_guest_add_root)
    RelativeLayout mChoiceCommonGuestAddRoot;
    @BindView(R.id.choice_common_guest_xrv)
    XRecyclerView mChoiceCommonGuestXrv;
    @BindView(R.id.choice_common_guest_confirm)
    Button mChoiceCommonGuestConfirm;

    /**
     * Last loaded guest list, replaced on every reload; the positions passed to update() are
     * looked up here.
     */
    private List<CommonGuestBean> mData;
    /**
     * Picked guests, created on the first update() call; the confirm button treats null the same
     * as an empty list.
     */
    private List<CommonGuestBean> mChoiceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_choice_common_guest);
        ButterKnife.bind(this);

        setData();
    }

    /**
     * The user id comes from AppInfo. Any exception thrown while building or sending the request
     * is logged so the screen stays open, while a failure reported through the listener shows the
     * error text as a toast.
     */
    private void setData() {
        try {
            Params params = new Params();
            params.setUserId(AppInfo.getInstance().getUser().getUserId());
            Http.getInstance().getData(this, HttpUrlConstants.user_common_guest, params, ApiCommonGuest.class, new HttpListener<ApiCommonGuest>() {
                @Override
                public void data(ApiCommonGuest data) {
                    // mData is replaced before the list is handed over, so later update() lookups
                    // use the newest data.
                    mData = data.getData();
                    RecyclerViewUtils.getInstance().setChoiceCommonGuestData(ChoiceCommonGuestActivity.this,
                            mChoiceCommonGuestXrv, mData);
                }

                @Override
                public void error(String error) {
                    BaseTools.getInstance().showToast(error);
                }
            });
        } catch (Exception e) {
            LogUtil.getInstance().printErrorMessage(e);
        }
    }

    @OnClick({R.id.choice_common_guest_icon_back, R.id.choice_common_guest_add_root, R.id.choice_common_guest_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_common_guest_icon_back:
                finish();
                break;
            case R.id.choice_common_guest_add_root:
                // This screen stays open underneath, so coming back runs onResume() and reloads
                // the list with any guest just added.
                startActivityNoFinish(AddCheckInUserActivity.class);
                break;
            case R.id.choice_common_guest_confirm:
                if (mChoiceData != null && mChoiceData.size() > 0) {
                    // The picked guests go into the Params from getHttpParams(), and setMyResult
                    // runs before finish() so the result is set while the screen is still open.
                    Params params = getHttpParams();
                    params.setCommonGuestListData(mChoiceData);
                    setMyResult(params);
                    finish();
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.please_choice_common_guest));
                }
                break;
        }
    }

    @Override
    public void update(Object obj, String tag) {
        if ("add".equals(tag)) {
            try {
                if (mChoiceData == null) {
                    mChoiceData = new ArrayList<>();
                }
                // The position is one-based against mData: position 1 reads mData.get(0). A null
                // or non-Integer obj, position 0, a position past the end or a null mData throws,
                // and the exception is only logged, so mChoiceData stays unchanged.
                int position = (int) obj;
                // Adding the same position twice stores that guest twice.
                mChoiceData.add(mData.get(position - 1));
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }
        } else if ("subtract".equals(tag)) {
            try {
                if (mChoiceData == null) {
                    mChoiceData = new ArrayList<>();
                }
                int position = (int) obj;
                // remove(Object) drops the first element equal to the guest and does nothing if it
                // was never picked. Example: after adding positions 2 and 3, subtracting 2 leaves
                // only mData.get(2).
                mChoiceData.remove(mData.get(position - 1));
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, including the first one right after onCreate().
        setData();
    }
}
