/*
 * Connects the login screen's views to LoginActivity fields and sends taps on eleven clickable
 * views to onViewClicked(View), which branches on the view's id. Each clickable view is looked up
 * once, cast into its field and kept in a numbered view field, so that unbind() can remove its
 * listener later. The phone and password fields, the code underline and the two indicators are
 * only assigned. A lookup that fails throws, so the constructor needs the inflated layout.
 * unbind() nulls fields and then listeners, and allows one call only.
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
 * Binds the login form and routes its eleven clickable views to onViewClicked. login_other_qingning
 * has a click method but no field.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); null afterwards marks the binding as cleared.
     */
    private LoginActivity target;
    /**
     * The clickable views are kept so that unbind() can detach their listeners.
     */
    private View view2131230900;
    private View view2131230901;
    private View view2131230902;
    private View view2131230903;
    private View view2131230904;
    private View view2131230905;
    private View view2131230906;
    private View view2131230907;
    private View view2131230908;
    private View view2131230909;
    private View view2131230910;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // icon_finish is both a field and a click source, so the view found once goes through
        // castView instead of findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.icon_finish, "field 'mIconFinish' and method 'onViewClicked'");
        target.mIconFinish = Utils.castView(view, R.id.icon_finish, "field 'mIconFinish'", ImageView.class);
        view2131230900 = view;
        // Each clickable view gets its own listener instance, and all of them forward to the same
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three login_other icons bound here share onViewClicked; the tapped one is known only
        // from p0.
        view = Utils.findRequiredView(source, R.id.login_other_weibo, "field 'mLoginOtherWeibo' and method 'onViewClicked'");
        target.mLoginOtherWeibo = Utils.castView(view, R.id.login_other_weibo, "field 'mLoginOtherWeibo'", ImageView.class);
        view2131230901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_other_weixin, "field 'mLoginOtherWeixin' and method 'onViewClicked'");
        target.mLoginOtherWeixin = Utils.castView(view, R.id.login_other_weixin, "field 'mLoginOtherWeixin'", ImageView.class);
        view2131230902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_other_qq, "field 'mLoginOtherQq' and method 'onViewClicked'");
        target.mLoginOtherQq = Utils.castView(view, R.id.login_other_qq, "field 'mLoginOtherQq'", ImageView.class);
        view2131230903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // et_phone has no click method, so it is cast directly and no view is kept for unbind().
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.verify_code, "field 'mVerifyCode' and method 'onViewClicked'");
        target.mVerifyCode = Utils.castView(view, R.id.verify_code, "field 'mVerifyCode'", TextView.class);
        view2131230904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // verify_code_line is bound as a plain View, so only its presence is checked, not its
        // class.
        target.mVerifyCodeLine = Utils.findRequiredView(source, R.id.verify_code_line, "field 'mVerifyCodeLine'");
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        // bt_to_login must be a Button and bt_to_register a TextView; castView throws if the
        // layout's view has another class.
        view = Utils.findRequiredView(source, R.id.bt_to_login, "field 'mBtToLogin' and method 'onViewClicked'");
        target.mBtToLogin = Utils.castView(view, R.id.bt_to_login, "field 'mBtToLogin'", Button.class);
        view2131230905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_to_register, "field 'mBtToRegister' and method 'onViewClicked'");
        target.mBtToRegister = Utils.castView(view, R.id.bt_to_register, "field 'mBtToRegister'", TextView.class);
        view2131230906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // short_cut_login and password_login each get a matching indicator view bound right after
        // them, with no listener.
        view = Utils.findRequiredView(source, R.id.short_cut_login, "field 'mShortCutLogin' and method 'onViewClicked'");
        target.mShortCutLogin = Utils.castView(view, R.id.short_cut_login, "field 'mShortCutLogin'", TextView.class);
        view2131230907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mShortCutLoginIndicator = Utils.findRequiredView(source, R.id.short_cut_login_indicator, "field 'mShortCutLoginIndicator'");
        view = Utils.findRequiredView(source, R.id.password_login, "field 'mPasswordLogin' and method 'onViewClicked'");
        target.mPasswordLogin = Utils.castView(view, R.id.password_login, "field 'mPasswordLogin'", TextView.class);
        view2131230908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPasswordLoginLoginIndicator = Utils.findRequiredView(source, R.id.password_login_login_indicator, "field 'mPasswordLoginLoginIndicator'");
        view = Utils.findRequiredView(source, R.id.bt_pass_forget, "field 'mBtPassForget' and method 'onViewClicked'");
        target.mBtPassForget = Utils.castView(view, R.id.bt_pass_forget, "field 'mBtPassForget'", TextView.class);
        view2131230909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // login_other_qingning must exist and is clickable, but LoginActivity keeps no field for
        // it. That is why unbind() only clears its listener and has no field to null for it.
        view = Utils.findRequiredView(source, R.id.login_other_qingning, "method 'onViewClicked'");
        view2131230910 = view;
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
        // The local copy lets the activity's fields be nulled after this.target is already
        // cleared.
        LoginActivity target = this.target;
        // A second unbind() call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // All fifteen fields set in the constructor are reset here, including those with no
        // listener. A field added to the constructor needs a matching line here.
        target.mIconFinish = null;
        target.mLoginOtherWeibo = null;
        target.mLoginOtherWeixin = null;
        target.mLoginOtherQq = null;
        target.mEtPhone = null;
        target.mVerifyCode = null;
        target.mVerifyCodeLine = null;
        target.mEtPassword = null;
        target.mBtToLogin = null;
        target.mBtToRegister = null;
        target.mShortCutLogin = null;
        target.mShortCutLoginIndicator = null;
        target.mPasswordLogin = null;
        target.mPasswordLoginLoginIndicator = null;
        target.mBtPassForget = null;

        // The eleven listeners are removed in binding order. Each stored view is non-null, because
        // a missing view would have thrown in the constructor.
        view2131230900.setOnClickListener(null);
        view2131230900 = null;
        view2131230901.setOnClickListener(null);
        view2131230901 = null;
        view2131230902.setOnClickListener(null);
        view2131230902 = null;
        view2131230903.setOnClickListener(null);
        view2131230903 = null;
        view2131230904.setOnClickListener(null);
        view2131230904 = null;
        view2131230905.setOnClickListener(null);
        view2131230905 = null;
        view2131230906.setOnClickListener(null);
        view2131230906 = null;
        view2131230907.setOnClickListener(null);
        view2131230907 = null;
        view2131230908.setOnClickListener(null);
        view2131230908 = null;
        view2131230909.setOnClickListener(null);
        view2131230909 = null;
        view2131230910.setOnClickListener(null);
        view2131230910 = null;
    }
}
