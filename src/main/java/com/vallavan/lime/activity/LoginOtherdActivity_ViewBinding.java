/*
 * Binds the phone-binding form: the back icon, the code button and the confirm button get
 * debouncing listeners that call onViewClicked(View), while the phone and code edit fields are
 * only assigned. The layout must already be inflated, because each required lookup throws when its
 * id is missing.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;

/**
 * Binds the phone binding form. The back icon, the code button and the confirm button go to
 * onViewClicked.
 */
public class LoginOtherdActivity_ViewBinding implements Unbinder {
    private LoginOtherdActivity target;
    /**
     * The clickable views are kept so that unbind() can detach their listeners.
     */
    private View view2131230918;
    private View view2131230919;
    private View view2131230920;

    @UiThread
    public LoginOtherdActivity_ViewBinding(LoginOtherdActivity target) {
        // Searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginOtherdActivity_ViewBinding(final LoginOtherdActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing or mistyped view
        // reports which binding failed.
        view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onViewClicked'");
        target.mIconBack = Utils.castView(view, R.id.icon_back, "field 'mIconBack'", ImageView.class);
        view2131230918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.verify_code, "field 'mVerifyCode' and method 'onViewClicked'");
        target.mVerifyCode = Utils.castView(view, R.id.verify_code, "field 'mVerifyCode'", TextView.class);
        // Kept so unbind() can remove this listener and the view stops calling into the activity.
        view2131230919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two fields take no clicks; findRequiredViewAsType checks that the view exists and
        // is an EditText in one call.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onViewClicked'");
        // castView fails if bt_confirm in the layout is not a Button.
        target.mBtConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
        view2131230920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginOtherdActivity target = this.target;
        // A second unbind() call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes a repeat call reach the exception above.
        this.target = null;
        target.mIconBack = null;
        target.mVerifyCode = null;
        target.mEtPhone = null;
        target.mEtVerifyCode = null;
        target.mBtConfirm = null;

        // The stored views are set to null only after their listeners are removed, so each removal
        // still has its view.
        view2131230918.setOnClickListener(null);
        view2131230918 = null;
        view2131230919.setOnClickListener(null);
        view2131230919 = null;
        view2131230920.setOnClickListener(null);
        view2131230920 = null;
    }
}
