/*
 * Holds one shared PopupWindow. A request for different content dismisses the current window and
 * builds a new focusable full-size one.
 */
package com.vallavan.timolib.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * One full-screen popup at a time; showing the same content again reuses its window.
 */
public class PopupUtils {

    private static PopupUtils instance;

    private PopupWindow popupWindow;

    public static synchronized PopupUtils getInstance() {
        if (instance == null) {
            instance = new PopupUtils();
        }
        return instance;
    }

    public void showPopup(View parent, View contentView, int gravity) {
        // The content is compared by identity, so a different View object always gets a new
        // window.
        if (popupWindow == null || popupWindow.getContentView() != contentView) {
            dismiss();
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        // A window that is already showing is not shown again, so showAtLocation is never called
        // on a showing window.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, gravity, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
