/*
 * Builds two common dialogs. The first is an alert with confirm and cancel that reports the choice
 * to a DialogListener. The second is a bare progress spinner that the caller shows and dismisses
 * itself.
 */
package com.vallavan.timolib.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import com.vallavan.timolib.listener.DialogListener;

/**
 * Holds no state apart from the shared instance that getInstance creates on first use.
 */
public class DialogUtils {

    private static DialogUtils instance;

    public static synchronized DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * Shows message with 确定 and 取消; the choice goes to listener and closes the dialog.
     */
    public void showTwoChoiceDialog(Context context, String message, final DialogListener listener) {
        // The alert is shown at once. It keeps the default cancelable setting, so the back key
        // closes it without calling confirm or cancel.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.confirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancel();
                    }
                })
                .show();
    }

    /**
     * A spinner dialog, not yet shown; the back key does not close it.
     */
    public Dialog getLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // The title feature must be removed before setContentView, which is why this step comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // The transparent window background leaves only the spinner visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }
}
