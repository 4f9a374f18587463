/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, city, ID approval
 * and logout. On create, on every resume and on a "user_refresh" notice, it fetches user info from
 * the server, stores it in AppInfo, and init redraws the views from that stored copy. Sex and city
 * edits go straight to userinfo_update. Nickname, birthday and avatar first go through another
 * screen, and their results arrive in onActivityResult; the avatar is then uploaded with OkHttp. A
 * successful update saves the returned user and notifies through AppManager with "login_update"
 * and/or "user_refresh", and "user_refresh" also reloads this screen through update.
 */
package com.vallavan.lime.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiObject;
import com.vallavan.lime.api.ApiUser;
import com.vallavan.timolib.activity.SelectTimeActivity;
import com.vallavan.timolib.base.BaseManagerActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.UserBean;
import com.vallavan.timolib.dialog.SexChoiceDialog;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.manager.AppManager;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.DialogUtils;
import com.vallavan.timolib.utils.GlideUtils;
import com.vallavan.timolib.utils.LogUtil;
import com.vallavan.timolib.utils.math.DateUtils;
import com.vallavan.timolib.view.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class PersonalInformationActivity extends BaseManagerActivity {


    /**
     * 跳转修改用户名的requestCode
     */
    private int getUserNameCode = 99;
    /**
     * Request code for the birthday picker, matched in onActivityResult. It has to differ from 99,
     * 188 and 997, which share that method.
     */
    private int getBirthdayCode = 98;

    @BindView(R.id.personal_icon_back)
    ImageView mPersonalIconBack;

    @BindView(R.id.personal_title)
    RelativeLayout mPersonalTitle;

    @BindView(R.id.photo_icon_right)
    ImageView mPhotoIconRight;

    @BindView(R.id.personal_photo)
    CircleImageView mPersonalPhoto;

    @BindView(R.id.personal_photo_root)
    RelativeLayout mPersonalPhotoRoot;


    @BindView(R.id.personal_nick)
    TextView mPersonalNick;

    @BindView(R.id.photo_nick_icon_right)
    ImageView mPhotoNickIconRight;

    @BindView(R.id.personal_nick_root)
    RelativeLayout mPersonalNickRoot;

    @BindView(R.id.personal_sex)
    TextView mPersonalSex;

    @BindView(R.id.photo_sex_icon_right)
    ImageView mPhotoSexIconRight;

    @BindView(R.id.personal_sex_root)
    RelativeLayout mPersonalSexRoot;

    @BindView(R.id.photo_birthday_icon_right)
    ImageView mPhotoBirthdayIconRight;

    @BindView(R.id.personal_birthday)
    TextView mPersonalBirthday;

    @BindView(R.id.personal_birthday_root)
    RelativeLayout mPersonalBirthdayRoot;


    @BindView(R.id.photo_city_icon_right)
    ImageView mPhotoCityIconRight;

    @BindView(R.id.personal_city)
    TextView mPersonalCity;

    @BindView(R.id.personal_city_root)
    RelativeLayout mPersonalCityRoot;

    @BindView(R.id.photo_approve_icon_right)
    ImageView mPhotoApproveIconRight;

    @BindView(R.id.personal_approve)
    TextView mPersonalApprove;

    @BindView(R.id.personal_approve_root)
    RelativeLayout mPersonalApproveRoot;

    @BindView(R.id.personal_login_out)
    Button mPersonalLoginOut;

    /**
     * Created lazily on the first avatar upload and reused for later uploads.
     */
    private Dialog mLoadingDialog;

    /**
     * 用户信息: the cached user until the first load replaces it.
     */
    private UserBean mUserData = AppInfo.getInstance().getUser();

    /**
     * Static and shared by all instances. It is used only to parse the avatar upload response.
     */
    private static Gson mGson = new Gson();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the ids can be found. initData comes after binding
        // because its callback writes into the bound views.
        setContentView(R.layout.acticity_personal_information);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Fetches the profile for the stored user's id. On success the response is saved, then init
     * redraws the views. On error a toast appears and the views keep what they showed before.
     */
    private void initData() {
        Params httpParams = getHttpParams();
        // Reads the id from AppInfo, so a user must already be stored there.
        httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
        Http.getInstance().getData(this, HttpUrlConstants.getUserInfo, httpParams, ApiUser.class, new HttpListener<ApiUser>() {
            @Override
            public void data(ApiUser data) {
                // Saving has to come first because init reads from AppInfo, not from the response.
                AppInfo.getInstance().saveUser(data.getData());
                init();
            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    /**
     * Each view is written only when its value is non-empty, so a missing value leaves the earlier
     * text or layout default in place. Sex 1 shows man and 2 shows woman; any other value leaves
     * the label unchanged. The approval label is set only when ID cards exist and is never reset
     * here.
     */
    private void init() {
        if (AppInfo.getInstance().getUser() != null) {
            mUserData = AppInfo.getInstance().getUser();
            if (BaseTools.getInstance().isNotEmpty(mUserData.getUserNickName())) {
                mPersonalNick.setText(mUserData.getUserNickName());
            }
            if (mUserData.getUserSex() == 1) {
                mPersonalSex.setText(getString(R.string.sex_man));
            } else if (mUserData.getUserSex() == 2) {
                mPersonalSex.setText(getString(R.string.sex_woman));
            }
            if (BaseTools.getInstance().isNotEmpty(mUserData.getUserImgUrl())) {
                GlideUtils.getInstance().load(this, mUserData.getUserImgUrl(), mPersonalPhoto);
            }
            if (BaseTools.getInstance().isNotEmpty(mUserData.getUserBirthday())) {
                BaseTools.getInstance().setText(mUserData.getUserBirthday(), mPersonalBirthday);
            }
            if (BaseTools.getInstance().isNotEmpty(mUserData.getUserCityName())) {
                BaseTools.getInstance().setText(mUserData.getUserCityName(), mPersonalCity);
            }
            if (BaseTools.getInstance().isNotEmpty(mUserData.getUserIdCards())) {
                BaseTools.getInstance().setText(getString(R.string.has_approve), mPersonalApprove);
            }
        }
    }

    @OnClick({R.id.personal_icon_back, R.id.personal_photo_root,
            R.id.personal_nick_root, R.id.personal_sex_root,
            R.id.personal_birthday_root, R.id.personal_city_root,
            R.id.personal_approve_root, R.id.personal_login_out})
    public void onViewClicked(View view) {
        // One handler serves all eight ids in the @OnClick list. An id outside the switch does
        // nothing.
        switch (view.getId()) {
            case R.id.personal_icon_back:
                /**
                 * 返回
                 */
                finish();
                break;
            // Opens the gallery for exactly one image, with camera and compression on and cropping
            // off. The pick comes back under request code 188.
            case R.id.personal_photo_root:
                /**
                 * 修改头像
                 */
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(1)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .enableCrop(false)
                        .compress(true)
                        .compressMode(2)
                        .forResult(188);
                break;
            // The edited nickname comes back under getUserNameCode and is sent to the server in
            // onActivityResult.
            case R.id.personal_nick_root:
                /**
                 * 修改昵称
                 */
                startActivityForMyResult(EditUserNameActivity.class, getUserNameCode);
                break;
            case R.id.personal_sex_root:
                /**
                 * 修改性别
                 */
                final SexChoiceDialog dialog = new SexChoiceDialog();
                dialog.setListener(new SexChoiceDialog.SexChoiceListener() {
                    @Override
                    public void choiceMan() {
                        dialog.dismiss();
                        mPersonalSex.setText(getString(R.string.sex_man));
                        Params httpParams = getHttpParams();
                        httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
                        // "1" is the same code init maps to the man label.
                        httpParams.setUserSex("1");
                        Http.getInstance().getData(PersonalInformationActivity.this, HttpUrlConstants.userinfo_update, httpParams, ApiUser.class, new HttpListener<ApiUser>() {
                            @Override
                            public void data(ApiUser data) {
                                BaseTools.getInstance().showToast(getString(R.string.modification_sex_success));
                                if (data.getData() != null) {
                                    AppInfo.getInstance().saveUser(data.getData());
                                    // Only "login_update" is sent, so this screen does not reload
                                    // itself; its label was already set before the request.
                                    AppManager.getInstance().update(null, "login_update");
                                }
                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                    }

                    @Override
                    public void choiceWoman() {
                        dialog.dismiss();
                        mPersonalSex.setText(getString(R.string.sex_woman));
                        Params httpParams = getHttpParams();
                        httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
                        // "2" matches init's woman label.
                        httpParams.setUserSex("2");
                        Http.getInstance().getData(PersonalInformationActivity.this, HttpUrlConstants.userinfo_update, httpParams, ApiUser.class, new HttpListener<ApiUser>() {
                            @Override
                            public void data(ApiUser data) {
                                BaseTools.getInstance().showToast(getString(R.string.modification_sex_success));
                                if (data.getData() != null) {
                                    AppInfo.getInstance().saveUser(data.getData());
                                    AppManager.getInstance().update(null, "login_update");
                                }
                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                    }

                    @Override
                    public void choiceCancel() {
                        // Cancel only closes the dialog, with no request and no label change.
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            // The picked date comes back under getBirthdayCode and is checked in onActivityResult.
            case R.id.personal_birthday_root:
                /**
                 * 修改生日
                 */
                startActivityForMyResult(SelectTimeActivity.class, getBirthdayCode);
                break;
            case R.id.personal_city_root:
                /**
                 * 修改城市
                 */
                CityPickerView cityPicker = new CityPickerView.Builder(this)
                        .textSize(20)
                        .titleTextColor("#000000")
                        .backgroundPop(0xa0000000)
                        .province("江苏省")
                        .city("南京市")
                        .district("秦淮区")
                        .textColor(Color.parseColor("#000000"))
                        .provinceCyclic(true)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .build();
                // The listener is set after show, but a selection only arrives on a later tap, so
                // it is in place by then.
                cityPicker.show();
                //监听选择点击事件及返回结果
                cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // Province, city and district names are joined with no separator. The
                        // result is shown at once and sent as the user's city name.
                        String cityString = province.getName() + city.getName() + district.getName();
                        mPersonalCity.setText(cityString);

                        Params httpParams = getHttpParams();
                        httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
                        httpParams.setUserCityName(cityString);
                        Http.getInstance().getData(PersonalInformationActivity.this, HttpUrlConstants.userinfo_update, httpParams, ApiUser.class, new HttpListener<ApiUser>() {
                            @Override
                            public void data(ApiUser data) {
                                BaseTools.getInstance().showToast(getString(R.string.modification_city_success));
                                if (data.getData() != null) {
                                    AppInfo.getInstance().saveUser(data.getData());
                                    // As with sex, the label was set before the request, so no
                                    // reload is needed on success.
                                    AppManager.getInstance().update(null, "login_update");
                                }
                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.personal_approve_root:
                // Approval opens only when no ID card is on record. Before a load completes,
                // mUserData is the cached user. The info id is handed over through setParams
                // before the activity starts.
                if (BaseTools.getInstance().isEmpty(mUserData.getUserIdCards())) {
                    setParams().setId(mUserData.getUserIdCardsInfoId());
                    startActivityNoFinish(ApproveActivity.class);

                } else {
                    BaseTools.getInstance().showToast(getString(R.string.has_approved));
                }
                break;
            case R.id.personal_login_out:
                /**
                 * 退出登录
                 */
                AppInfo.getInstance().clearUser();
                // Order matters: the stored user is cleared before the screen closes, and
                // "user_logout" is sent last, so listeners already see no user.
                finish();
                AppManager.getInstance().update(null, "user_logout");
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by request code: 99 nickname, 98 birthday, 188 avatar. A result
        // that is not RESULT_OK is ignored in every branch.
        if (requestCode == 997) {
            if (resultCode == RESULT_OK) {

            }

        } else if (requestCode == getUserNameCode) {
            if (resultCode == RESULT_OK) {
                // An empty nickname sends no request.
                String nickName = getIntentData(data).getParamsData();
                if (BaseTools.getInstance().isNotEmpty(nickName)) {
                    Params httpParams = getHttpParams();
                    httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
                    httpParams.setUserNickName(nickName);
                    Http.getInstance().getData(PersonalInformationActivity.this, HttpUrlConstants.userinfo_update, httpParams, ApiUser.class, new HttpListener<ApiUser>() {
                        @Override
                        public void data(ApiUser data) {
                            BaseTools.getInstance().showToast(getString(R.string.modification_nick_success));
                            if (data.getData() != null) {
                                AppInfo.getInstance().saveUser(data.getData());
                                AppManager.getInstance().update(null, "login_update");
                                // Unlike sex and city, the nickname label is not set here.
                                // "user_refresh" reaches this activity's update, and the reload
                                // from initData redraws it.
                                AppManager.getInstance().update(null, "user_refresh");
                            }
                        }

                        @Override
                        public void error(String error) {
                            BaseTools.getInstance().showToast(error);
                        }
                    });
                }
            }
        } else if (requestCode == getBirthdayCode) {
            if (resultCode == RESULT_OK) {
                String birthday = getIntentData(data).getParamsData();
                // The date is parsed as yyyy-MM-dd. Today's date parses to midnight, which is
                // earlier than now, so it is accepted; a future date shows the
                // choose-a-correct-time toast and nothing is sent.
                Date date = DateUtils.getInstance().string2Date(birthday, "yyyy-MM-dd");
                if (date.getTime() >= System.currentTimeMillis()) {
                    BaseTools.getInstance().showToast(getString(R.string.choice_right_time));
                } else {
                    Params httpParams = getHttpParams();
                    httpParams.setUserId(AppInfo.getInstance().getUser().getUserId());
                    httpParams.setUserBirthday(birthday);
                    Http.getInstance().getData(PersonalInformationActivity.this, HttpUrlConstants.userinfo_update, httpParams, ApiUser.class, new HttpListener<ApiUser>() {
                        @Override
                        public void data(ApiUser data) {
                            // No success toast is shown for a birthday. The "user_refresh" notice
                            // reloads and shows the new date.
                            if (data.getData() != null) {
                                AppInfo.getInstance().saveUser(data.getData());
                                AppManager.getInstance().update(null, "user_refresh");
                                AppManager.getInstance().update(null, "login_update");
                            }
                        }

                        @Override
                        public void error(String error) {
                            BaseTools.getInstance().showToast(error);
                        }
                    });
                }
            }
        }else if (requestCode == 188
                ) {
            if (resultCode == RESULT_OK) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // The picker allows exactly one image, so only the first entry is used.
                final String path = selectList.get(0).getPath();
                if (mLoadingDialog == null) {
                    mLoadingDialog = DialogUtils.getInstance().getLoadingDialog(this);
                }
                // The dialog stays up until the upload ends. Each path below dismisses it: network
                // error, response, or a failure while building the request.
                mLoadingDialog.show();
                try {
                    // Multipart POST: the picked file goes in field "userImg" under the name
                    // "1.jpg", with the user id as a plain parameter.
                    OkHttpUtils.post()
                            .addFile("userImg", "1.jpg", new File(path))
                            .url(HttpUrlConstants.userinfo_photo_update)
                            .addParams("userId", AppInfo.getInstance().getUser().getUserId())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    BaseTools.getInstance().showToast(getString(R.string.upload_pic_failed));
                                    mLoadingDialog.dismiss();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        ApiObject bean = mGson.fromJson(response, ApiObject.class);
                                        // Status 0 counts as success. The local file is shown at
                                        // once, and the reload from "user_refresh" then pulls the
                                        // server's image URL. Any other status shows the server's
                                        // message.
                                        if (bean.getStatus() == 0) {
                                            GlideUtils.getInstance().load(PersonalInformationActivity.this, new File(path), mPersonalPhoto);
                                            AppManager.getInstance().update(null, "user_refresh");
                                            BaseTools.getInstance().showToast(getString(R.string.commit_success));
                                        } else {
                                            BaseTools.getInstance().showToast(bean.getMsg());
                                        }
                                    } catch (Exception e) {
                                        LogUtil.getInstance().printErrorMessage(e);
                                        BaseTools.getInstance().showToast(getString(R.string.error_net));
                                    }
                                    mLoadingDialog.dismiss();
                                }
                            });
                } catch (Exception e) {
                    mLoadingDialog.dismiss();
                    LogUtil.getInstance().printErrorMessage(e);

                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate's own fetch and again each time an edit screen returns, so the views
        // follow the server.
        initData();
    }

    @Override
    public void update(Object obj, String tag) {
        if ("user_refresh".equals(tag)) {
            initData();
        }
    }
}
