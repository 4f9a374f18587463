/*
 * Shows the details of one lock key, loaded from the server by its keySendId, and lets the user
 * open that lock over Bluetooth Low Energy, in some cases only after a face capture that the
 * server must accept. onCreate and onResume load the details into mData through setData, and
 * showView fills the layout from them. Every click handler reads mData, so until a response has
 * arrived the unlock and send-key buttons only report missing data or do nothing. An unlock runs
 * from onViewClicked, optionally through FaceRecognitionActivity, onActivityResult and
 * AuthenticationHttp, and ends in bluetoothKaisuo, which posts the open command through
 * BleLockConnector. The loading dialog and its isShowing flag, the click timestamp and the tone
 * generator are shared by these steps and by their asynchronous callbacks.
 */
package com.vallavan.lime.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zelkova.lockprotocol.BleLockConnector;
import cn.zelkova.lockprotocol.LockCommOpen;
import cn.zelkova.lockprotocol.LockCommOpenResponse;
import cn.zelkova.lockprotocol.LockCommResponse;

import com.google.gson.Gson;
import com.sensetime.liveness.silent.SilentLivenessImageHolder;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.Apilockdetails;
import com.vallavan.lime.api.Apilockrenzheng;
import com.vallavan.lime.dialog.RxDialogSure;
import com.vallavan.lime.utils.BitmapAndStringUtils;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.DialogUtils;
import com.vallavan.timolib.utils.GlideUtils;
import com.vallavan.timolib.utils.LogUtil;
import com.vallavan.timolib.utils.NetUtil;
import com.vallavan.timolib.view.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 智能在线开锁界面
 */
public class Intelligent_unlockdetailsActivity extends BaseActivity {
    @BindView(R.id.fl_lockdetails)
    FrameLayout flLockdetails;
    @BindView(R.id.tv_details_title)
    TextView tvDetailsTitle;
    @BindView(R.id.iv_details_image)
    CircleImageView ivDetailsImage;
    @BindView(R.id.tv_details_weizhi)
    TextView tvDetailsWeizhi;
    @BindView(R.id.bt_send_lock)
    Button bt_send;
    @BindView(R.id.iv_lockimg)
    ImageView ivLockimg;
    @BindView(R.id.tv_lockname)
    TextView tvLockname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.xr_empty)
    RelativeLayout xrEmpty;
    /**
     * Latest details response from setData; onViewClicked, AuthenticationHttp and bluetoothKaisuo
     * all read its getData() fields, and it is replaced on every successful load, including each
     * onResume.
     */
    private Apilockdetails mData;
    /**
     * The keySendId used to load the details; restored from the saved state in onCreate, replaced
     * by the start parameter when one is given, and saved again in onSaveInstanceState.
     */
    private String mID;
    /**
     * Shown by AuthenticationHttp while the face image is being verified and dismissed by
     * whichever later step finishes first.
     */
    private Dialog loadingDialog;
    /**
     * Set when the loading dialog is shown and cleared at each dismissal, so the dialog is shown
     * once and dismissed once; where no dialog is up, the dismiss blocks do nothing.
     */
    private boolean isShowing;
    /**
     * Parses the verification response in AuthenticationHttp; it is created at the end of
     * onCreate, before any click can start that request.
     */
    private Gson mGson;
    /**
     * Set from the default adapter each time bluetoothKaisuo passes the BLE feature check.
     */
    private BluetoothAdapter bluetoothAdapter;
    // 防止在短时间内发送多条开锁信令
    private long mLastClickTime = 0;
    // 防止快速点击的时间间隔: 10秒
    public static final long TIME_INTERVAL = 1000 * 10L;
    public static final int STAT_REQUESTQN = 107;
    /**
     * Request code for FaceRecognitionActivity; onActivityResult acts only on this code together
     * with RESULT_OK.
     */
    public static final int STAT_REQUEST = 109;
    /*****人脸识别图片****/
    private Bitmap bitmap = null;
    // One tone generator serves every unlock on this screen; it is released in onDestroy.
    private ToneGenerator toneGenerator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_intelligent_lockdetails);
        // Binds the @BindView fields; this must follow setContentView so the views exist, and must
        // come before setData, whose callbacks write to them.
        ButterKnife.bind(this);
        // A saved mID is kept only when the start parameters carry no keySendId; in that case the
        // empty view and toast still appear here, but onResume then loads the saved ID.
        if (savedInstanceState != null) {
            mID = savedInstanceState.getString("data_key");
        }
        if (getStartParams().getKeySendId() != null) {
            mID = getStartParams().getKeySendId();
            setData(mID);
        } else {
            xrEmpty.setVisibility(View.VISIBLE);
            BaseTools.getInstance().showToast("ID为null获取不到数据抱歉!");
        }
        mGson = new Gson();
    }

    //获取数据
    private void setData(String id) {
        Params params = new Params();
        params.setKeySendId(id);
        // The request runs asynchronously; data() stores the response in mData before showView, so
        // the click handlers act on the same data that is on screen.
        Http.getInstance().getData(this, HttpUrlConstants.lock_lockSendInfo, params, Apilockdetails.class,
                new HttpListener<Apilockdetails>() {
                    @Override
                    public void data(Apilockdetails data) {
                        mData = data;
                        showView(data);
                    }

                    @Override
                    public void error(String error) {
                        flLockdetails.setVisibility(View.GONE);
                        xrEmpty.setVisibility(View.VISIBLE);
                        // The toast separates a server error, shown as given, from a missing
                        // network connection.
                        if (NetUtil.checkNet(Intelligent_unlockdetailsActivity.this)) {
                            BaseTools.getInstance().showToast("" + error);
                        } else {
                            BaseTools.getInstance().showToast("网络断了 请链接网络!");
                        }
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only a non-null ID is saved, so a restore without one leaves mID null.
        if (mID != null) {
            outState.putString("data_key", mID);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so when a keySendId was passed the details are
        // requested twice on first start; each later return to this screen reloads them, which
        // picks up a changed isValidate or isAuth.
        setData(mID);
    }

    /**
     * Shows the empty view when the response or its data is null; otherwise each text gets its
     * value, or an empty or placeholder text when that value is null.
     */
    private void showView(Apilockdetails data) {
        if (data == null || data.getData() == null) {
            flLockdetails.setVisibility(View.GONE);
            xrEmpty.setVisibility(View.VISIBLE);
        } else {
            flLockdetails.setVisibility(View.VISIBLE);
            xrEmpty.setVisibility(View.GONE);

            //房间名
            if (data.getData().getRoomName() != null) {
                tvDetailsTitle.setText((data.getData().getRoomName()) + "");
            } else {
                tvDetailsTitle.setText("");
            }
            if (data.getData().getRoomAddress() != null) {
                //地址
                tvDetailsWeizhi.setText((data.getData().getRoomAddress()) + "");
            } else {
                tvDetailsWeizhi.setText("");
            }
            if (data.getData().getLockType() != null) {
                // lockType "1" picks the first lock image and name, and any other non-null value
                // gets the other pair; a null lockType leaves both views as the layout defines
                // them.
                if (data.getData().getLockType().equals("1")) {
                    ivLockimg.setBackgroundResource(R.mipmap.ic_qingninglockimg);
                    tvLockname.setText("青柠智能锁");
                } else {
                    ivLockimg.setBackgroundResource(R.mipmap.ic_jushulockimg);
                    tvLockname.setText("楹树智能锁");
                }
            }
            // The validity range is shown only when both ends are present; if either is missing,
            // the dashes are shown.
            if (data.getData().getStartTime() != null && data.getData().getEndTime() != null) {
                tvTime.setText("(开锁有效时间:" + data.getData().getStartTime() + " - " + data.getData().getEndTime() + ")");
            } else {
                tvTime.setText("(开锁有效时间: ---)");
            }
            //图片
            if (BaseTools.getInstance().isNotEmpty(data.getData().getRoomImg())) {
                // Without a room image URL, a bundled drawable is loaded into the same view.
                GlideUtils.getInstance().load(this, data.getData().getRoomImg(), ivDetailsImage);
            } else {
                GlideUtils.getInstance().load(this, R.drawable.ic_lockdetails_hose, ivDetailsImage);
            }
            if (data.getData().getIsAuth() != null) {
                // Only the exact string "false" marks the send-key button selected; any other
                // value deselects it, and a null isAuth leaves its earlier state.
                if (data.getData().getIsAuth().equals("false")) {
                    bt_send.setSelected(true);
                } else {
                    bt_send.setSelected(false);
                }
            }
        }
    }

    /**
     * ButterKnife routes the back, unlock and send-key buttons here.
     */
    @OnClick({R.id.common_guest_icon_back, R.id.bt_start_lock, R.id.bt_send_lock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.common_guest_icon_back:
                finish();
                break;
            //开锁
            case R.id.bt_start_lock:

                // Without loaded details or a lockType, the unlock only asks the user to reopen
                // the screen.
                if (mData != null && mData.getData() != null && mData.getData().getLockType() != null) {
                    // lockType "1" is never opened over Bluetooth from this screen: it either
                    // starts face recognition or tells the user to open the door with an ID card,
                    // and even a passed face check ends in that same message in
                    // AuthenticationHttp.
                    if (mData.getData().getLockType().equals("1")) {
                        // isValidate "false" means face recognition must run first; its result
                        // comes back to onActivityResult under STAT_REQUEST. A missing isValidate
                        // does not ask for it.
                        if ("false".equals(mData.getData().getIsValidate())) {
                            startActivityForMyResult(FaceRecognitionActivity.class, STAT_REQUEST);
                        } else {
                            BaseTools.getInstance().showToast("请用您的有效身份证刷门开锁");
                        }
                    } else {
                        long nowTime = System.currentTimeMillis();
                        // The test is strictly greater than 10000 ms: after a tap at 0 ms, taps at
                        // 9000 ms and at exactly 10000 ms get the repeat toast, and one at 10001
                        // ms goes through. mLastClickTime starts at 0, so the first tap always
                        // passes.
                        if (nowTime - mLastClickTime > TIME_INTERVAL) {
                            BaseTools.getInstance().showToast("开锁中请稍等...");
                            // The time is recorded before the BLE check and the face check, so a
                            // tap that ends in either of them still blocks the next 10 seconds;
                            // only Bluetooth being off clears it again, in bluetoothKaisuo.
                            mLastClickTime = nowTime;
                            // 使用 getPackageManager().hasSystemFeature() 方法，检测设备是否支持 BLE。如果设备不支持 BLE，则该方法收返回 false。
                            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                                // Without BLE the only way on is the exit button, which closes
                                // this screen, because the dialog cannot be cancelled.
                                AlertDialog.Builder aDlg = new AlertDialog.Builder(this);
                                aDlg.setTitle("手机不支持蓝牙，无法继续使用");
                                aDlg.setCancelable(false);
                                aDlg.setPositiveButton("退出",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                finish();
                                            }
                                        });
                                // 显示AlertDialog
                                aDlg.show();
                            } else {
                                // For the other lock types, a required face check comes before
                                // Bluetooth; bluetoothKaisuo is then reached only from
                                // AuthenticationHttp, after the server accepts the image.
                                if ("false".equals(mData.getData().getIsValidate())) {
                                    startActivityForMyResult(FaceRecognitionActivity.class, STAT_REQUEST);
                                } else {
                                    bluetoothKaisuo();
                                }
                            }
                        } else {
                            BaseTools.getInstance().showToast("开锁中...，请勿重复点击");
                        }
                    }
                } else {
                    BaseTools.getInstance().showToast("开锁数据为空!请从新进入此页面");
                }

                break;
            //发钥匙
            case R.id.bt_send_lock:
                // Nothing happens when the details or isAuth are missing.
                if (mData != null && mData.getData() != null && mData.getData().getIsAuth() != null) {
                    if (mData.getData().getIsAuth().equals("false")) {
                        BaseTools.getInstance().showToast("抱歉您没有权限发送钥匙");
                    } else {
                        if (!TextUtils.isEmpty(mData.getData().getKeySendId())) {
                            // The dialog is given the keySendId from the loaded details, not mID.
                            RxDialogSure sendKeyDialog = new RxDialogSure(this, mData.getData().getKeySendId());
                            sendKeyDialog.show();
                        } else {
                            BaseTools.getInstance().showToast("钥匙ID为空,请联系客服");
                        }
                    }
                }
                break;
        }
    }

    /**
     * 人脸识别回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, including the Bluetooth enable request from
        // bluetoothKaisuo, and cancelled face checks are ignored.
        if (requestCode == STAT_REQUEST && resultCode == RESULT_OK) {
            String myResult = (String) getMyResult(data);
            // The captured image is taken from SilentLivenessImageHolder rather than from the
            // result Intent, and is kept in the bitmap field for AuthenticationHttp; a null image
            // means no verification request is sent.
            bitmap = SilentLivenessImageHolder.getImageData();
            if (bitmap == null) {
                BaseTools.getInstance().showToast("请正确完成人脸识别！");
            } else {
                /****进行实人认证******/
                AuthenticationHttp();

            }
        }
    }

    /****
     * 实人认证
     */
    private void AuthenticationHttp() {
        // The flag keeps a second call from opening another dialog while one is already up.
        if (!isShowing) {
            loadingDialog = DialogUtils.getInstance().getLoadingDialog(this);
            loadingDialog.show();
            isShowing = true;
        }
        // The image is scaled down with getZoomImage and encoded to a string, so it can be sent as
        // the imgFile form parameter next to keySendId.
        Bitmap zoomedBitmap = BitmapAndStringUtils.getZoomImage(bitmap, 18d);
        String imageString = BitmapAndStringUtils.convertIconToString(zoomedBitmap);
        // The POST runs asynchronously; both callbacks dismiss the loading dialog before anything
        // else.
        OkHttpUtils
                .post()
                .url(HttpUrlConstants.lock_openValidate)
                .addParams("keySendId", mData.getData().getKeySendId())
                .addParams("imgFile", imageString)
                .build()
                .execute(new StringCallback() {

                    /**
                     * 发送失败
                     *
                     * @param call
                     * @param e
                     * @param id
                     */
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isShowing) {
                            loadingDialog.dismiss();
                            isShowing = false;
                        }
                        BaseTools.getInstance().showToast("实名认证失败！开锁失败");
                    }

                    /**
                     * 发送成功
                     *
                     * @param response
                     * @param id
                     */
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("UnlockTag", "AddCheckInUserActivity.class=json:" + response);
                        if (isShowing) {
                            loadingDialog.dismiss();
                            isShowing = false;
                        }
                        try {
                            // A body that Gson cannot map throws here; an empty body yields null,
                            // and its use below throws as well. Both end in the catch with the
                            // parse-error toast.
                            Apilockrenzheng bean = mGson.fromJson(response, Apilockrenzheng.class);
                            // Status 0 means accepted, but a message must also be present, so an
                            // accepted status with an empty msg does nothing at all; any other
                            // status shows the server's msg.
                            if (bean.getStatus() == 0) {
                                if (!TextUtils.isEmpty(bean.getMsg())) {
                                    // For lockType "1" a passed check only tells the user to use
                                    // an ID card; the other types go on to the Bluetooth open.
                                    if (mData.getData().getLockType().equals("1")) {
                                        BaseTools.getInstance().showToast("请用您的有效身份证刷门开锁");
                                    } else {
                                        //开锁操作
                                        bluetoothKaisuo();
                                    }
                                }
                            } else {
                                BaseTools.getInstance().showToast("" + bean.getMsg());
                            }
                        } catch (Exception e) {
                            LogUtil.getInstance().printErrorMessage(e);
                            BaseTools.getInstance().showToast("发送网络解析错误!");
                        }
                    }
                });
        // This runs after the request is handed off, so it does not delay it. The byte length is
        // divided by 1024 as an int before it widens to double: for example, 20000 bytes gives
        // 19.0.
        double sizeKb = BitmapAndStringUtils.bitmapToByteArray(zoomedBitmap, false).length / 1024;
        Log.i("UnlockTag", "AddCheckInUserActivity.class=压缩后的图片大小:" + String.valueOf(sizeKb));
    }

    @Override
    protected void onDestroy() {
        // The tone generator exists only after a lock callback has run, hence the null check.
        if (toneGenerator != null) {
            toneGenerator.release();
        }
        super.onDestroy();
    }


    /**
     * Opens the lock over BLE with the key from mData. It checks BLE support again because the
     * call from AuthenticationHttp skips the click handler's check, and it requires Bluetooth to
     * be on. It then decodes the key, connects to the lock named by deviceId and posts an open
     * command, whose result arrives in the callbacks.
     */
    private void bluetoothKaisuo() {
        //在调用 BluetoothAdapter 的其他方法之前，应该始终通过 isEnable() 方法验证蓝牙是否已启用。
        BaseTools.getInstance().showToast("蓝牙开锁中请稍候!");
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            AlertDialog.Builder aDlg = new AlertDialog.Builder(this);
            aDlg.setTitle("手机不支持蓝牙，无法继续使用");
            aDlg.setCancelable(false);
            aDlg.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            // 显示AlertDialog
            aDlg.show();
        } else {
            // 初始化蓝牙
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // 检查蓝牙是否已开启
            if (!bluetoothAdapter.isEnabled()) {
                // Nothing waits for Bluetooth to come on: the system enable request is shown, and
                // the user must tap unlock again afterwards.
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 999);
                BaseTools.getInstance().showToast("请确认打开蓝牙后，再次点击开锁");
                // The tap asked for here must not be taken for a repeated unlock.
                mLastClickTime = 0;
            } else {
                //有设备ID和钥匙密码时才开锁
                if (mData.getData().getDeviceId() != null && mData.getData().getKeyPassword() != null) {
                    // The key is the Base64 text from index 48 of keyPassword on; a shorter
                    // password throws StringIndexOutOfBoundsException and invalid Base64 throws
                    // IllegalArgumentException, and both land in the catch below.
                    byte[] keyBytes = null;
                    try {
                        keyBytes = android.util.Base64.decode(mData.getData().getKeyPassword().substring(48), android.util.Base64.DEFAULT);
                        // This logs the array's type and identity hash, not the key bytes.
                        Log.i("BleTag", keyBytes.toString());
                        if (keyBytes != null) {
                            String lockMac = mData.getData().getDeviceId();
                            // deviceId is passed as the lock's MAC address, and a new connector is
                            // created for each unlock.
                            BleLockConnector lockConnector = BleLockConnector.create(this, lockMac);
                            // The callback is set before the post below, so it is in place when
                            // the command is sent.
                            lockConnector.setResultCallback(new BleLockConnector.IResultCallback() {
                                @Override
                                public void onConnectionState(String mac, BleLockConnector.ConnectionStateEnum conState, Exception ex) { //蓝牙连接的状态
                                    // Created lazily by whichever callback runs first, then
                                    // reused.
                                    if (toneGenerator == null) {
                                        toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
                                    }
                                    // Only the Connected state is announced to the user; other
                                    // states and any exception are only logged.
                                    if (conState == BleLockConnector.ConnectionStateEnum.Connected) {
                                        BaseTools.getInstance().showToast("锁连接成功");
                                    }
                                    if (ex != null) {
                                        Log.i("BleTag", "onConnectionState:" + ex.getMessage() + "类名:" + ex.getClass().getSimpleName());
                                    }
                                }

                                @Override
                                public void onExecutionResult(String mac, Exception ex, LockCommResponse result) { //执行结果回调
                                    if (toneGenerator == null) {
                                        toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
                                    }
                                    // The 100 ms alarm tone plays on every execution result,
                                    // whether it succeeded or failed.
                                    toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 100);
                                    // The exception and the result are handled separately, so if
                                    // both are given the user sees two toasts.
                                    if (ex != null) {
                                        Log.i("BleTag", "onExecutionResult:" + ex.getMessage() + "类名:" + ex.getClass().getSimpleName());

                                        if (isShowing) {
                                            loadingDialog.dismiss();
                                            isShowing = false;
                                        }
                                        BaseTools.getInstance().showToast("" + ex.getMessage());
                                    }
                                    if (result != null) {
                                        // The response is cast to LockCommOpenResponse because the
                                        // only command posted is LockCommOpen.
                                        LockCommOpenResponse openResp = (LockCommOpenResponse) result;
                                        // Code 0 reports success and codes 1 to 17 each have their
                                        // own message; any other code only clears the loading
                                        // dialog and shows nothing.
                                        if (openResp.getResultCode() == 0) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁成功");
                                        } else if (openResp.getResultCode() == 1) { //执行结果错误码
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("锁命令解密失败");
                                        } else if (openResp.getResultCode() == 2) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("无效的钥匙");
                                        } else if (openResp.getResultCode() == 3) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("命令过期");
                                        } else if (openResp.getResultCode() == 4) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("不在指定的周期内");
                                        } else if (openResp.getResultCode() == 5) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("Open超过执行次数");
                                        } else if (openResp.getResultCode() == 6) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("钥匙被其它设备绑定");
                                        } else if (openResp.getResultCode() == 7) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("不在指定状态");
                                        } else if (openResp.getResultCode() == 8) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("溢出");
                                        } else if (openResp.getResultCode() == 9) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("手机时间和蓝牙锁的时间误差过大");
                                        } else if (openResp.getResultCode() == 10) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("发生未知错误");
                                        } else if (openResp.getResultCode() == 11) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁解析命令格式错误");
                                        } else if (openResp.getResultCode() == 12) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁MAC不匹配 ");
                                        } else if (openResp.getResultCode() == 13) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁SessionKey无效 ");
                                        } else if (openResp.getResultCode() == 14) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁不支持密钥交换方式 ");
                                        } else if (openResp.getResultCode() == 15) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁不能识别的协议 ");
                                        } else if (openResp.getResultCode() == 16) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁参数不在可接受范围 ");
                                        } else if (openResp.getResultCode() == 17) {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                            BaseTools.getInstance().showToast("开锁丢包 ");
                                        } else {
                                            if (isShowing) {
                                                loadingDialog.dismiss();
                                                isShowing = false;
                                            }
                                        }
                                    }
                                }
                            });
                            // The open command carries the decoded key bytes; results come back
                            // through the callback set above.
                            LockCommOpen lockOpen = new LockCommOpen(keyBytes); //执行命令
                            lockConnector.post(lockOpen);
                        } else {
                            if (isShowing) {
                                loadingDialog.dismiss();
                                isShowing = false;
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while decoding the key or setting up the connection clears
                        // the loading dialog and shows the error.
                        if (isShowing) {
                            loadingDialog.dismiss();
                            isShowing = false;
                        }
                        BaseTools.getInstance().showToast("" + e.getMessage());
                    }
                } else {
                    // Without deviceId or keyPassword the unlock stops here, and the only feedback
                    // is the earlier Bluetooth-unlocking toast.
                    if (isShowing) {
                        loadingDialog.dismiss();
                        isShowing = false;
                    }
                }
            }
        }
    }
}
