/*
 * Lets the user record a new video or pick an existing one, then hands the chosen file path back.
 * Recording targets a timestamped .mp4 in the external storage root, remembers that path and
 * starts the camera with TAKE_VIDEO, while picking opens a get-content chooser with LOCAL_VIDEO.
 * onActivityResult turns each successful result into a path, either the remembered one or one
 * resolved from the returned intent. returnVideoPath then sets the "result" extra, notifies
 * AppManager with VIDEO_UPDATE and finishes; an empty path leaves the activity open.
 */
package com.vallavan.timolib.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.vallavan.timolib.R;
import com.vallavan.timolib.common.BaseConstancts;
import com.vallavan.timolib.manager.AppManager;
import com.vallavan.timolib.utils.file.FileUtils;
import com.vallavan.timolib.utils.picture.ImageUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Des    : 拍摄视频
 */
public class SelectVideoActivity extends Activity implements View.OnClickListener {

    private Button bt_takeVideo;
    private Button bt_pickVideo;
    private Button bt_cancle;

    /**
     * Request codes. TAKE_VIDEO is used for recording and LOCAL_VIDEO for picking.
     */
    protected final int TAKE_VIDEO = 0;
    protected final int LOCAL_VIDEO = 1;
    /**
     * Cleared on every record tap and set only when storage is available; onActivityResult falls
     * back to the returned intent when it is empty.
     */
    private String mCurrentVideoPath = null;
    private int uploadType = 1;

    // 位图最大
    private static final int BITMAP_MAX_SIZE = 10 * 1024 * 1024;
    // 位图最小
    private static final int BITMAP_MIN_SIZE = 10 * 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
        initView();
    }

    /**
     * Des    ：初始化View
     */
    private void initView() {
        try {
            bt_takeVideo = (Button) findViewById(R.id.bt_takeVideo);
            bt_pickVideo = (Button) findViewById(R.id.bt_pickVideo);
            bt_cancle = (Button) findViewById(R.id.bt_cancle);
            bt_takeVideo.setOnClickListener(this);
            bt_pickVideo.setOnClickListener(this);
            bt_cancle.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.bt_takeVideo) {
            try {
                mCurrentVideoPath = null;
                // Recording starts only when checkSDCard passes; otherwise the tap does nothing.
                if (FileUtils.getInstance().checkSDCard()) {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // The file name is the current time in milliseconds, and EXTRA_OUTPUT asks the
                    // camera app to write the video there.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), System.currentTimeMillis() + ".mp4");
                    mCurrentVideoPath = file.getAbsolutePath();
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    startActivityForResult(intent, TAKE_VIDEO);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.bt_pickVideo) {
            try {
                Intent intent = new Intent();
                // Accepts any video MIME type.
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, LOCAL_VIDEO);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.bt_cancle) {
            this.finish();
        }
    }

    /**
     * 处理选择视频后
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and the activity stays open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_VIDEO:
                    // Without a remembered output path, the path is taken from the returned intent
                    // instead.
                    if (TextUtils.isEmpty(mCurrentVideoPath)) {
                        mCurrentVideoPath = getFilePath(data);
                    }
                    returnVideoPath(mCurrentVideoPath, uploadType);
                    break;
                case LOCAL_VIDEO:
                    if (data != null) {
                        Uri uri = data.getData();
                        // The content URI is resolved to a file path by ImageUtil; a null intent
                        // is ignored.
                        String videoPath = ImageUtil.getInstance().getPicPathFromUri(uri, this);
                        returnVideoPath(videoPath, uploadType);
                    }
                    break;
            }
        }
    }

    /**
     * 返回所选视频路径
     *
     * @param filePath 视频文件路径
     */
    private void returnVideoPath(String filePath, int uploadType) {
        // A null or empty path sets no result and keeps the activity open.
        if (!TextUtils.isEmpty(filePath)) {
            Intent upIntent = new Intent();
            upIntent.putExtra("result", filePath);
            this.setResult(Activity.RESULT_OK, upIntent);
            AppManager.getInstance().update(filePath, BaseConstancts.VIDEO_UPDATE);
            finish();
        }
    }

    /**
     * 获取文件的路径
     */
    private String getFilePath(Intent data) {
        // Defaults to the empty string, which returnVideoPath treats as no result.
        String filePath = "";
        if (data != null) {
            Uri uri = data.getData();
            // Prefers the path resolved by ImageUtil and falls back to the raw path part of the
            // URI.
            if (uri != null) {
                filePath = ImageUtil.getInstance().getPicPathFromUri(uri, this);
                if (TextUtils.isEmpty(filePath)) {
                    filePath = uri.getPath();
                }
            } else {
                // Without a URI, the intent may still carry a bitmap under the "data" extra.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    try {
                        Bitmap bitmap = (Bitmap) bundle.get("data"); // 获取相机返回的数据，并转换为图片格式
                        // The bitmap is saved to the private file paizhao.jpg at JPEG quality 100
                        // only when checkSDCard fails; otherwise filePath stays empty.
                        if (!FileUtils.getInstance().checkSDCard() && bitmap != null) {
                            FileOutputStream fout = openFileOutput("paizhao.jpg",
                                    MODE_WORLD_WRITEABLE);
                            BufferedOutputStream bos = new BufferedOutputStream(
                                    fout);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            File file = getFileStreamPath("paizhao.jpg");
                            if (file != null) {
                                filePath = file.getPath();
                            }
                        }
                        // The bitmap is recycled once it has been written, or when it is not
                        // needed.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filePath;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity closes it without setting a result.
        this.finish();
        return true;
    }
}
