/*
 * Lets the user photograph one picture for each reference image fetched for an order and room,
 * then uploads all captured files in one multipart post. initEvent fetches the list and setData
 * builds a pair of views per entry: the server image in the first grid and a tappable slot in the
 * second. Tapping a slot stores it in tappedSlot and tag, checks permissions and opens
 * CameraActivity. onActivityResult then shows the returned file in that slot and saves its path in
 * picList under the slot index. The complete button posts only once every slot has a path.
 */
package com.vallavan.lime.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjt2325.cameralibrary.CameraActivity;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiOrderPictureList;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.bean.HousePictureBean;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.GlideUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UploadPictureActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.gridelayout1)
    GridLayout mGridelayout1;
    @BindView(R.id.gridelayout2)
    GridLayout mGridelayout2;
    @BindView(R.id.complete)
    TextView mComplete;
    /**
     * Used both as the permission request code and as the camera request code. The two results
     * arrive through different callbacks, so they never collide.
     */
    private final int GET_PERMISSION_REQUEST = 100;
    /**
     * Stays null until the list request succeeds. Both setData and the slot count check on
     * complete read it.
     */
    private List<HousePictureBean> mData;
    /**
     * Maps each slot index, held as a string, to the local file path captured for it, so the map
     * holds at most one path per slot.
     */
    private HashMap<String,String> picList;
    /**
     * Set on each tap and read when the camera result returns. A second tap before the result
     * overwrites both this field and the tag, so the photo goes to the last slot tapped.
     */
    private ImageView tappedSlot;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_picture);
        ButterKnife.bind(this);
        initEvent();
    }

    private void initEvent() {
        // The picture list is requested for the roomId and orderId passed in when the screen was
        // started.
        Params params = getHttpParams();
        params.setRoomId(getStartParams().getRoomId());
        params.setOrderId(getStartParams().getOrderId());
        // The request is asynchronous, so the grids are built only in the data callback. On error
        // only a toast is shown and both grids stay empty.
        Http.getInstance().getData(this, HttpUrlConstants.get_order_picture, params, ApiOrderPictureList.class, new HttpListener<ApiOrderPictureList>() {
            @Override
            public void data(ApiOrderPictureList data) {
                // The response body is an OrderPictureListBean. There is one slot per entry
                // in this list.
                mData = data.getData().getRoomPresentSituationList();
                setData();
            }

            @Override
            public void error(String msg) {
                BaseTools.getInstance().showToast(msg);
            }
        });
    }

    private void setData() {
        // Both grids are cleared first so that a repeated call replaces the slots instead of
        // appending a second set.
        mGridelayout1.removeAllViews();
        mGridelayout2.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            // Reference image i is loaded from its URL into the first grid, so the two grids line
            // up index by index.
            View pictureView = BaseTools.getInstance().getFragmentView(this, R.layout.item_house_picture, mGridelayout1);
            ImageView pictureImage = (ImageView) pictureView.findViewById(R.id.pic);
            GlideUtils.getInstance().load(this, mData.get(i).getRoomPresentSituationImgUrl(), pictureImage);
            mGridelayout1.addView(pictureView);

            View slotView = BaseTools.getInstance().getFragmentView(this, R.layout.item_house_picture, mGridelayout1);
            ImageView slotImage = (ImageView) slotView.findViewById(R.id.pic);
            // Copies the loop index into a local the listener can capture, because i itself
            // changes on each pass.
            int finalI = i;
            slotImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tappedSlot = slotImage;
                    // The slot index becomes the picList key; for example, the third slot is
                    // stored under "2".
                    tag = finalI+"";
                    getPermissions();
                }
            });
            mGridelayout2.addView(slotView);
        }

    }


    /**
     * 获取手机存储以及拍照权限
     */
    private void getPermissions() {
        // 获取手机存储权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Runtime checks apply from API 23. Storage, audio and camera must all be granted
            // before the camera opens.
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // 获取录音权限
            int hasRecordAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            // 获取相机权限
            int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED
                    && hasRecordAudioPermission == PackageManager.PERMISSION_GRANTED
                    && hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, CameraActivity.class), GET_PERMISSION_REQUEST);
            } else {
                // If any permission is missing, all three are requested together, and the reply is
                // handled in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA},
                        GET_PERMISSION_REQUEST);
            }
        } else {
            // Below API 23, permissions are granted at install time, so the camera opens directly.
            startActivityForResult(new Intent(this, CameraActivity.class), GET_PERMISSION_REQUEST);
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_PERMISSION_REQUEST) {
            // Counts how many of the three requested permissions were refused. Any count above
            // zero blocks the camera.
            int deniedCount = 0;
            if (grantResults.length >= 1) {
                // The results follow the order of the request array: storage at 0, audio at 1,
                // camera at 2.
                int writeResult = grantResults[0];
                //读写内存权限
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;
                if (!writeGranted) {
                    deniedCount++;
                }
                //录音权限
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!recordPermissionGranted) {
                    deniedCount++;
                }
                //相机权限
                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!cameraPermissionGranted) {
                    deniedCount++;
                }
                // The camera opens only if nothing was refused. For example, a camera denial alone
                // gives a count of 1 and shows the permission toast.
                if (deniedCount == 0) {
                    startActivityForResult(new Intent(this, CameraActivity.class), GET_PERMISSION_REQUEST);
                }else {
                    BaseTools.getInstance().showToast(getString(R.string.permission_camera));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_PERMISSION_REQUEST) {
            //拍照结果监听
            if (resultCode == 101) {
                // The camera screen returns the captured file's location in the "path" extra.
                String path = data.getStringExtra("path");
                // An empty path is ignored, so the slot and picList stay unchanged.
                if (BaseTools.getInstance().isNotEmpty(path)) {
                    GlideUtils.getInstance().load(this, new File(path), tappedSlot);
                    // The map is created lazily on the first photo, which is why complete treats
                    // null as "nothing captured".
                    if(picList == null || picList.size() == 0){
                        picList = new HashMap<>();
                    }
                    // Retaking a photo for the same slot replaces its earlier path, so the map
                    // size counts distinct filled slots.
                    if(picList.containsKey(tag)){
                        picList.remove(tag);
                    }
                    picList.put(tag,path);
                }
            }
            //录制结果监听
            if (resultCode == 102) {
                String path = data.getStringExtra("path");
                // This result is only logged; it is not shown or uploaded.
                Log.e("CJT", path);
            }
            if (resultCode == 103) {
                BaseTools.getInstance().showToast(getString(R.string.permission_camera));
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.complete:
                // Null means no photo has been captured yet.
                if(picList == null){
                    BaseTools.getInstance().showToast(getString(R.string.upload_pic_limit_1));
                    return;
                }
                // For example, with 4 reference entries and 3 captured slots, a toast is shown and
                // nothing is sent.
                if(picList.size() < mData.size()){
                    BaseTools.getInstance().showToast(getString(R.string.upload_pic_limit_2));
                    return;
                }
                PostFormBuilder post = OkHttpUtils.post();
                Iterator<Map.Entry<String, String>> iter = picList.entrySet().iterator();
                while(iter.hasNext()){
                    Map.Entry<String ,String> entry = iter.next();
                    String path = entry.getValue();
                    // Each captured file becomes a separate part under the same field name "file"
                    // and filename "1.jpg".
                    post.addFile("file","1.jpg",new File(path));
                }
                // The order id and image type both come from the start params. Both callbacks only
                // show a toast and leave the screen open.
                post.url(HttpUrlConstants.updata_house_picture)
                        .addParams("orderId",getStartParams().getOrderId())
                        .addParams("orderImgType",getStartParams().getIntType()+"")
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        BaseTools.getInstance().showToast(getString(R.string.upload_pic_failed_1));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseTools.getInstance().showToast(getString(R.string.commit_success));
                    }
                });
                break;
        }
    }
}
