/*
 * Shows the signed-in user's profile page (name, avatar and an identity badge) with a set of
 * entries that open other screens. initData fetches the profile from the server and stores it in
 * AppInfo, and init then reads it back from AppInfo to fill the views. initData runs when the view
 * is created, on each resume and on a login-update notice. A QR scan started from the page comes
 * back in onActivityResult. There a tagged code becomes a room id, which is checked with the
 * server and then opened as a house profile.
 */
package com.vallavan.lime.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.vallavan.lime.Config;
import com.vallavan.lime.Constants;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.activity.AboutUsActivity;
import com.vallavan.lime.activity.CommonGuestActivity;
import com.vallavan.lime.activity.HouseProfileActivity;
import com.vallavan.lime.activity.Intelligent_unlockingActivity;
import com.vallavan.lime.activity.MainActivity;
import com.vallavan.lime.activity.MineAttentionActivity;
import com.vallavan.lime.activity.MineEnshrineActivity;
import com.vallavan.lime.activity.MineOrderActivity;
import com.vallavan.lime.activity.PersonalInformationActivity;
import com.vallavan.lime.activity.SettingActivity;
import com.vallavan.lime.api.ApiHouseProfile;
import com.vallavan.lime.api.ApiUser;
import com.vallavan.timolib.base.BaseFragment;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.common.BaseConstancts;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.listener.DialogListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.manager.AppManager;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.DialogUtils;
import com.vallavan.timolib.utils.GlideUtils;
import com.vallavan.timolib.utils.LogUtil;
import com.vallavan.timolib.utils.StringUtil;
import com.vallavan.timolib.view.CircleImageView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class MineFragment extends BaseFragment implements AppManager.AppListener {
    @BindView(R.id.mine_title_pic)
    ImageView mMineTitlePic;
    @BindView(R.id.mine_icon_edit)
    ImageView mMineIconEdit;
    @BindView(R.id.mine_title)
    RelativeLayout mMineTitle;
    @BindView(R.id.mine_photo)
    CircleImageView mMinePhoto;
    @BindView(R.id.mine_icon_identification)
    ImageView mMineIconIdentification;
    @BindView(R.id.mine_rl_photo)
    RelativeLayout mMineRlPhoto;
    @BindView(R.id.mine_name)
    TextView mMineName;
    @BindView(R.id.mine_to_user)
    RelativeLayout mMineToUser;
    @BindView(R.id.mine_order)
    TextView mMineOrder;
    @BindView(R.id.mine_rich_scan)
    TextView mMineRichScan;
    @BindView(R.id.mine_enshrine)
    RelativeLayout mMineEnshrine;
    @BindView(R.id.mine_attention)
    RelativeLayout mMineAttention;
    @BindView(R.id.mine_common_guest)
    RelativeLayout mMineCommonGuest;
    @BindView(R.id.mine_Intelligent_unlocking)
    RelativeLayout mMine_Intelligent_unlocking;
    @BindView(R.id.mine_setting)
    RelativeLayout mMineSetting;
    @BindView(R.id.mine_service)
    RelativeLayout mMineService;
    @BindView(R.id.mine_about_us)
    RelativeLayout mMineAboutUs;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = BaseTools.getInstance().getFragmentView(getContext(), R.layout.fragment_mine, container);
        unbinder = ButterKnife.bind(this, view);
        // Views are bound before initData so that init, called from the network callback, has
        // fields to write into.
        initData();
        return view;
    }

    private void initData() {
        // With no signed-in user no request is sent and the views are left as they are.
        if (AppInfo.getInstance().getUser() == null) {
            return;
        }
        Params httpParams = new Params();
        // The request is keyed on the cached user's id, and a successful reply replaces that
        // cached user.
        httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
        Http.getInstance().getData(getContext(), HttpUrlConstants.getUserInfo,
                httpParams, ApiUser.class, new HttpListener<ApiUser>() {
                    @Override
                    public void data(ApiUser data) {
                        // Saving must come first, because init reads the user back from AppInfo
                        // rather than from the response.
                        AppInfo.getInstance().saveUser(data.getData());
                        init();
                    }

                    @Override
                    public void error(String error) {
                        // On failure the cached user and the views stay unchanged; only a toast
                        // shows the error text.
                        BaseTools.getInstance().showToast(error);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume so the page reflects the server's current profile each time it
        // returns to the front; on first display this runs in addition to the call in
        // onCreateView.
        initData();
    }

    private void init() {
        // Each part is filled inside its own try block, so an exception while setting one (for
        // instance from the image load) does not stop the others from updating.
        if (AppInfo.getInstance().getUser() != null) {
            try {
                if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getUserNickName())) {
                    mMineName.setText(AppInfo.getInstance().getUser().getUserNickName());
                }
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }
            try {
                if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getUserImgUrl())) {
                    GlideUtils.getInstance().load(getContext(), AppInfo.getInstance().getUser().getUserImgUrl(), mMinePhoto);
                } else {
                    // An empty image URL loads the bundled default photo, so the avatar view is
                    // always given an image.
                    GlideUtils.getInstance().load(getContext(), R.drawable.default_user_photo, mMinePhoto);
                }
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }
            try {
                // The badge shows the 'yes' icon only when an id-card info id is present;
                // otherwise it shows the 'no' icon.
                if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getUserIdCardsInfoId())) {
                    mMineIconIdentification.setImageResource(R.drawable.icon_identification_yes);
                } else {
                    mMineIconIdentification.setImageResource(R.drawable.icon_identification_no);
                }
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the binding's unbind throws IllegalStateException if called
        // a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.mine_icon_edit, R.id.mine_to_user,
            R.id.mine_order, R.id.mine_rich_scan,
            R.id.mine_enshrine, R.id.mine_attention, R.id.mine_common_guest,
            R.id.mine_Intelligent_unlocking, R.id.mine_setting,
            R.id.mine_service, R.id.mine_about_us})
    public void onViewClicked(View view) {
        // The edit icon and the user row both open the same personal information screen, and the
        // scan entry is the only one that waits for a result.
        switch (view.getId()) {
            case R.id.mine_icon_edit://个人信息编辑
                startActivity(PersonalInformationActivity.class);
                break;
            case R.id.mine_to_user:
                startActivity(PersonalInformationActivity.class);
                break;
            case R.id.mine_order:

                startActivity(MineOrderActivity.class);
                break;
            case R.id.mine_rich_scan:
                // This request code is how onActivityResult tells a scan result apart from request
                // 100.
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), Constants.rich_scan_requestcode);
                break;
            case R.id.mine_enshrine:
                startActivity(MineEnshrineActivity.class);
                break;

            case R.id.mine_attention:
                startActivity(MineAttentionActivity.class);
                break;

            case R.id.mine_common_guest:
                startActivity(CommonGuestActivity.class);
                break;

            case R.id.mine_Intelligent_unlocking:
                startActivity(Intelligent_unlockingActivity.class);
                break;

            case R.id.mine_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.mine_service://服务热线
                // The phone call is placed only after the user confirms; cancel does nothing.
                DialogUtils.getInstance().showTwoChoiceDialog(getContext(), getString(R.string.call_service_phone_confirm), new DialogListener() {
                    @Override
                    public void cancel() {
                    }

                    // confirm casts the host activity to MainActivity, so this fragment must be
                    // hosted by MainActivity for the call to go through.
                    @Override
                    public void confirm() {
                        ((MainActivity) getActivity()).callPhone("010-55500000");
                    }
                });
                break;

            case R.id.mine_about_us:
                startActivity(AboutUsActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scan result is read from the intent's extras; if the intent or its bundle is missing,
        // handling ends without any message.
        if (requestCode == Constants.rich_scan_requestcode) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type: 1 = decoded, 2 = failed
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (result.startsWith(Config.qRTag)) {
                        // Only text starting with Config.qRTag gets here, and the room id is
                        // whatever follows the tag, so a scan of the tag followed by 42 requests
                        // house_profile + "42". roomId is final because the anonymous listener
                        // reads it later.
                        final String roomId = StringUtil.substringAfter(result, Config.qRTag);
                        Http.getInstance().getData(getContext(), HttpUrlConstants.house_profile + roomId, ApiHouseProfile.class, new HttpListener<ApiHouseProfile>() {
                            @Override
                            public void data(ApiHouseProfile data) {
                                // The request can succeed with no data, which means no house
                                // exists for that id; only a non-null payload leads on to the
                                // profile screen.
                                if (data.getData() == null) {
                                    BaseTools.getInstance().showToast(getString(R.string.have_no_house));
                                } else {
                                    // The room id is put into the params before the activity is
                                    // started.
                                    setParams().setId(roomId);
                                    startActivity(HouseProfileActivity.class);
                                }
                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                    } else {
                        // Decoded text without the tag is rejected with a hint to scan the right
                        // code.
                        BaseTools.getInstance().showToast(getString(R.string.get_right_qr));
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    // A result_type other than 1 or 2 is ignored.
                    BaseTools.getInstance().showToast(getString(R.string.qr_failed));
                }
            }
        } else if (requestCode == 100) {
            // For request 100 the result code picks the branch: 101 toasts a non-empty returned
            // path, and 103 shows the camera-permission message.
            if (resultCode == 101) {
                String path = data.getStringExtra("path");
                if (BaseTools.getInstance().isNotEmpty(path)) {
                    BaseTools.getInstance().showToast(path);
                }
            }
            if (resultCode == 102) {
                data.getStringExtra("path");
            }
            if (resultCode == 103) {
                BaseTools.getInstance().showToast(getString(R.string.permission_camera));
            }
        }
    }

    @Override
    public void update(Object obj, String tag) {
        // Only the login-update tag triggers a refetch; other notices are ignored.
        if (BaseConstancts.LOGIN_UPDATE.equals(tag)) {
            initData();
        }
    }
}
