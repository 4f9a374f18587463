/*
 * Looks up the register screen's views under a root view, stores them in the activity's
 * package-visible fields and wires the four tappable ones to one shared handler. The constructor
 * does the binding and must run once the layout exists. unbind() is the matching teardown, after
 * which the activity's fields and the kept views are null. Every lookup goes through ButterKnife's
 * Utils, so a missing id or a view of the wrong class throws at bind time rather than on first
 * use.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;

/**
 * Binds the register form. The back icon, the code button, the register button and the protocol
 * link go to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value marks an instance that has
     * already been unbound.
     */
    private RegisterActivity target;
    /**
     * The clickable views are kept so that unbind() can detach their listeners.
     */
    private View view2131230911;
    private View view2131230912;
    private View view2131230913;
    private View view2131230914;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched; the one-argument constructor passes the
     * window's decor view. The description strings only appear in exception text when a view is
     * absent or has the wrong class.
     */
    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is cast into the activity field, kept in its
        // own field for unbind(), then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onViewClicked'");
        target.mIconBack = Utils.castView(view, R.id.icon_back, "field 'mIconBack'", ImageView.class);
        view2131230911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through, so the activity can tell the four clickable
                // views apart from its argument.
                target.onViewClicked(p0);
            }
        });
        // The three input fields are only looked up and typed; none of them gets a listener.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_register, "field 'mBtRegister' and method 'onViewClicked'");
        target.mBtRegister = Utils.castView(view, R.id.bt_register, "field 'mBtRegister'", Button.class);
        view2131230912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The protocol row container is bound without a listener; only the user_protocal view is
        // clickable.
        target.mRlUserProtocal = Utils.findRequiredViewAsType(source, R.id.rl_user_protocal, "field 'mRlUserProtocal'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.user_protocal, "field 'mUserProtocal' and method 'onViewClicked'");
        target.mUserProtocal = Utils.castView(view, R.id.user_protocal, "field 'mUserProtocal'", TextView.class);
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.verify_code, "field 'mVerifyCode' and method 'onViewClicked'");
        target.mVerifyCode = Utils.castView(view, R.id.verify_code, "field 'mVerifyCode'", TextView.class);
        view2131230914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the activity's fields first, then detaches each kept listener, so the anonymous
     * listeners stop holding the activity through the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind() call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIconBack = null;
        target.mEtPhone = null;
        target.mEtVerifyCode = null;
        target.mEtPassword = null;
        target.mBtRegister = null;
        target.mRlUserProtocal = null;
        target.mUserProtocal = null;
        target.mVerifyCode = null;

        view2131230911.setOnClickListener(null);
        view2131230911 = null;
        view2131230912.setOnClickListener(null);
        view2131230912 = null;
        view2131230913.setOnClickListener(null);
        view2131230913 = null;
        view2131230914.setOnClickListener(null);
        view2131230914 = null;
    }
}
