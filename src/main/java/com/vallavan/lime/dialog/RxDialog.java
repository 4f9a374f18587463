package com.vallavan.lime.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog without a title area that keeps its Context in mContext for subclasses.
 */
public class RxDialog extends Dialog {

    protected Context mContext;

    public RxDialog(Context context) {
        super(context);
        init(context);
    }

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * alpha is the window's opacity (0 to 1) and gravity where it sits, e.g. Gravity.BOTTOM.
     */
    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        init(context);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        lp.gravity = gravity;
        getWindow().setAttributes(lp);
    }

    public RxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
