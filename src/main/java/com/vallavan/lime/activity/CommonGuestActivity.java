/*
 * Lists the signed-in user's common guests and offers two ways to add one through a bottom panel:
 * opening AddCheckInUserActivity, or an RPSDK audit flow. setData() loads the list on create and
 * on every resume. show() and hide() slide the panel and share isShowing and panelHeight, and a
 * hide animation removes the panel at its end only if show() was not called in the meantime. The
 * RPSDK path runs setWDData(), which fetches a token and ticket id and starts RPSDK, and on a
 * passed audit nextData() reports the stored ticket id and reloads the list.
 */
package com.vallavan.lime.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.HttpUrlConstants;
import com.vallavan.lime.R;
import com.vallavan.lime.api.ApiCommonGuest;
import com.vallavan.lime.api.ApiCommonTourist;
import com.vallavan.lime.utils.RecyclerViewUtils;
import com.vallavan.timolib.base.AliFace;
import com.vallavan.timolib.base.BaseActivity;
import com.vallavan.timolib.base.Params;
import com.vallavan.timolib.http.ApiBase;
import com.vallavan.timolib.http.Http;
import com.vallavan.timolib.http.HttpListener;
import com.vallavan.timolib.manager.AppInfo;
import com.vallavan.timolib.utils.BaseTools;

public class CommonGuestActivity extends BaseActivity {
    @BindView(R.id.common_guest_icon_back)
    ImageView mCommonGuestIconBack;
    @BindView(R.id.common_guest_title)
    RelativeLayout mCommonGuestTitle;
    @BindView(R.id.common_guest_add_root)
    RelativeLayout mCommonGuestAddRoot;
    @BindView(R.id.common_guest_xrv)
    XRecyclerView mCommonGuestXrv;
    @BindView(R.id.ll_botton_layout)
    LinearLayout botton_layout;
    @BindView(R.id.tv_ali)
    TextView tv_ali;
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.ll_layout_cancel)
    TextView layout_cancel;
    private int panelHeight;//显示控件的高度
    private boolean isShowing;//控制是否在显示

    /**
     * Set by setWDData() before RPSDK starts and read by nextData(); each new token response
     * overwrites it.
     */
    private String TicketId;//阿里人脸识别票据ID标识
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_common_guest);
        ButterKnife.bind(this);
        setData();
    }

    private void setData() {
        Params params = new Params();
        params.setUserId(AppInfo.getInstance().getUser().getUserId());
        Http.getInstance().getData(this, HttpUrlConstants.user_common_guest, params, ApiCommonGuest.class, new HttpListener<ApiCommonGuest>() {
            @Override
            public void data(ApiCommonGuest data) {
                RecyclerViewUtils.getInstance().setCommonGuestData(CommonGuestActivity.this, mCommonGuestXrv, data.getData());
            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    @OnClick({R.id.common_guest_icon_back, R.id.common_guest_add_root,R.id.tv_default,R.id.tv_ali,R.id.ll_layout_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_guest_icon_back:
                finish();
                break;
            case R.id.common_guest_add_root:
                // Works as a toggle: show() hides the panel when it is already showing.
                show();
                break;
            //默认
            case R.id.tv_default:
                startActivityNoFinish(AddCheckInUserActivity.class);
                // Each panel choice starts its action and then slides the panel away.
                hide();
                break;
            //阿里
            case R.id.tv_ali:
                // setWDData() only sends the token request, so the panel hides right away without
                // waiting for the response.
                setWDData();
                hide();
                break;
             //取消
            case R.id.ll_layout_cancel:
                hide();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so a guest added in AddCheckInUserActivity appears when the user
        // comes back.
        setData();
    }

    public void show() {
        if (isShowing) {
            hide();
        } else {
            if (!isShowing) {
                // Made visible first so the next layout pass can measure it; its height is unknown
                // until then, hence the global layout listener.
                botton_layout.setVisibility(View.VISIBLE);
                // The listener removes itself on its first call, so each show() measures and
                // animates once. Example: a panel 300 px tall slides from translationY 300 to 0
                // over 200 ms.
                botton_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 只用执行一次,移除视图树观察者
                        botton_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // 拿到布局的高度
                        panelHeight = botton_layout.getHeight();

                        // 从自身高度的位置向上滑入
                        ObjectAnimator.ofFloat(botton_layout, "translationY", panelHeight, 0).setDuration(200).start();
                    }
                });
            }

            // Set right away, not when the slide ends, so a tap during the slide-in already hides
            // the panel.
            isShowing = true;
        }
    }
    public void hide() {
        // Cleared before the animator is built, so a show() during the 200 ms slide sets it back
        // to true and keeps the panel visible.
        isShowing = false;
        // panelHeight is the height measured in the last show(). It is 0 if the panel was never
        // shown. The panel goes out of sight when the slide ends, unless it was shown again.
        ObjectAnimator animator = ObjectAnimator.ofFloat(botton_layout, "translationY", 0, -panelHeight).setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isShowing) {
                    botton_layout.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }

    private void setWDData() {
        // No request params are sent; the response supplies both the ticket id and the token.
        Http.getInstance().getData(this, HttpUrlConstants.getVerifyToken, ApiCommonTourist.class, new HttpListener<ApiCommonTourist>() {
            @Override
            public void data(ApiCommonTourist data) {
                // Stored before RPSDK starts so nextData() can send it once the audit passes.
                TicketId = data.getData().getTicketId();

                // RPSDK gets the token and this activity, and reports its outcome through
                // onAuditResult.
                RPSDK.start(data.getData().getToken(), CommonGuestActivity.this, new RPSDK.RPCompletedListener() {
                    @Override
                    public void onAuditResult(RPSDK.AUDIT audit) {
                        Log.i("FaceAudit", "audit:" + audit);
                        // Only AUDIT_PASS leads to nextData(); each other listed outcome shows a
                        // toast, and any unlisted value does nothing.
                        if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                            nextData();
                        } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                            BaseTools.getInstance().showToast("认证不通过");
                        } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                            BaseTools.getInstance().showToast("系统处理中");
                        } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                            BaseTools.getInstance().showToast("未认证，取消");
                        } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                            BaseTools.getInstance().showToast("系统异常");
                        }
                    }
                });
            }
            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    private void nextData() {
        // Carries the user id from AppInfo and the ticket id from setWDData() to the face status
        // check.
        AliFace params = new AliFace();
        params.setUserId(AppInfo.getInstance().getUser().getUserId());
        params.setTicketId(TicketId);

        Http.getInstance().getData(this, HttpUrlConstants.checkFaceStatus, params, ApiBase.class, new HttpListener<Object>() {
            @Override
            public void data(Object data) {
                // The response body is not read: any successful reply reloads the guest list and
                // then shows the success toast.
                setData();
                BaseTools.getInstance().showToast("认证成功");
            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast("error");
            }
        });
    }
}
