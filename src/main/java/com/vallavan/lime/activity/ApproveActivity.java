/*
 * Collects a real name, an ID card number and one photo, checks each on the device, then uploads
 * all three with the user id as a multipart POST. A click on the choice text opens the image
 * picker with request code 188. onActivityResult stores the picked file in the path field and
 * previews it. The confirm branch refuses to send until that field is set. The whole flow runs on
 * this activity, so the picker result and the upload callback both act on the same instance.
 */
package com.vallavan.lime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiObject;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.GlideUtils;
import com.vallavan.timolib.utils.LogUtil;
import com.vallavan.timolib.utils.math.RegexUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * 实名认证
 */

public class ApproveActivity extends BaseActivity {

    /**
     * These views stay null until ButterKnife.bind in onCreate fills them through
     * ApproveActivity_ViewBinding.
     */
    @BindView(R.id.approve_icon_back)
    ImageView mApproveIconBack;
    @BindView(R.id.approve_title)
    RelativeLayout mApproveTitle;
    @BindView(R.id.tag_approve_name)
    TextView mTagApproveName;
    @BindView(R.id.approve_et_name)
    EditText mApproveEtName;
    @BindView(R.id.tag_approve_identification)
    TextView mTagApproveIdentification;
    @BindView(R.id.approve_et_identification)
    EditText mApproveEtIdentification;
    @BindView(R.id.approve_icon_choice)
    TextView mApproveIconChoice;
    @BindView(R.id.approve_bt_confirm)
    Button mApproveBtConfirm;
    /**
     * Preview target for the picked photo, loaded by onActivityResult.
     */
    @BindView(R.id.approve_identification_pic)
    ImageView mApproveIdentificationPic;

    /**
     * 图片路径
     */
    private String path;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_approve);
        // Must follow setContentView, because the binding searches the window's decor view and
        // fails on any required id that is not there yet.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.approve_icon_back, R.id.approve_icon_choice, R.id.approve_bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.approve_icon_back:
                finish();
                break;
            case R.id.approve_icon_choice:
                // Asks for exactly one image, with a camera button and compression on; 188 is the
                // request code that onActivityResult matches.
                PictureSelector.create(ApproveActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(1)// 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true) // 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .compressMode(2)// 压缩模式
                        .forResult(188);// 结果回调onActivityResult code
                break;
            case R.id.approve_bt_confirm:
                // Checks run in this order: name empty, name format, ID empty, ID format, photo
                // chosen. The first failure shows its toast and returns, so a tap gives at most
                // one message and sends nothing.
                String idCardsName = mApproveEtName.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(idCardsName)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_name));
                    return;
                }
                if (!RegexUtil.getInstance().isRealName(idCardsName)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_name));
                    return;
                }
                String idCards = mApproveEtIdentification.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(idCards)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_identification_code));
                    return;
                }
                if (!RegexUtil.getInstance().isIdCardNo(idCards)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_identification_code));
                    return;
                }
                // path is set only in onActivityResult, so this blocks the upload until a picture
                // has been picked.
                if (BaseTools.getInstance().isEmpty(path)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_choice_modification));
                    return;
                }
                // The photo goes as the part "userIdCardsImg" with the fixed name "1.jpg",
                // whatever the source file is called. The user id comes from the logged-in user
                // held by AppInfo.
                OkHttpUtils.post()
                        .addFile("userIdCardsImg", "1.jpg", new File(path))
                        .url(HttpUrlConstants.userinfo_approve)
                        .addParams("userId", AppInfo.getInstance().getUser().getUserId())
                        .addParams("idCardsName", idCardsName)
                        .addParams("idCards", idCards)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A transport failure only shows a toast; the screen and the typed
                                // fields stay, so the user can tap confirm again.
                                BaseTools.getInstance().showToast(getString(R.string.approve_upload_pic_failed));
                            }

                            // Status 0 in the body shows success and closes the screen; any other
                            // status shows the server's message and keeps the screen open.
                            @Override
                            public void onResponse(String response, int id) {
                                // A body that Gson cannot parse, or an empty body that yields a
                                // null bean, lands in the catch and shows the generic
                                // network-error toast.
                                try {
                                    ApiObject bean = new Gson().fromJson(response, ApiObject.class);
                                    if (bean.getStatus() == 0) {
                                        BaseTools.getInstance().showToast(getString(R.string.commit_success));
                                        finish();
                                    } else {
                                        BaseTools.getInstance().showToast(bean.getMsg());
                                    }
                                } catch (Exception e) {
                                    LogUtil.getInstance().printErrorMessage(e);
                                    BaseTools.getInstance().showToast(getString(R.string.error_net));
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 188 is handled; any other code just goes to super.
        switch (requestCode) {
            case 188:
                // A cancelled pick leaves the earlier path and preview as they were.
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // With maxSelectNum(1) the list holds the single chosen image; each new pick
                    // overwrites path, so the last pick is the one uploaded.
                    path = images.get(0).getPath();
                    GlideUtils.getInstance().load(ApproveActivity.this, new File(path), mApproveIdentificationPic);
                }
                break;
        }
    }
}
