package com.vallavan.lime.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.vallavan.lime.R;
import com.vallavan.timolib.utils.BaseTools;

/**
 * 一键分享: show() lets the user pick WeChat or QQ and hands title, text, url and image to that
 * ShareSDK platform; a failure is shown as a toast.
 */
public class OnekeyShare {

    private static final String[] PLATFORMS = {Wechat.NAME, QQ.NAME};

    private final Platform.ShareParams params = new Platform.ShareParams();

    /**
     * The platforms shared to here need no authorisation, so there is no SSO to turn off.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.title = title;
    }

    /**
     * The title link, site and site url are for QQ Zone only; WeChat and QQ take url, so these
     * three are not handed on.
     */
    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        params.text = text;
    }

    public void setImageUrl(String imageUrl) {
        params.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        params.url = url;
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        String[] names = {context.getString(R.string.onekeyshare_wechat), context.getString(R.string.onekeyshare_qq)};
        new AlertDialog.Builder(context)
                .setTitle(R.string.onekeyshare_title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Platform platform = ShareSDK.getPlatform(PLATFORMS[which]);
                        platform.setPlatformActionListener(new PlatformActionListener() {
                            @Override
                            public void onError(Platform platform, int action, Throwable t) {
                                BaseTools.getInstance().showToast(t.getMessage());
                            }
                        });
                        platform.share(params);
                    }
                })
                .show();
    }
}
