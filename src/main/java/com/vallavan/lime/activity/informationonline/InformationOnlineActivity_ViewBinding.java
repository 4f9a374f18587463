/*
 * Looks up the message form's views under a root view and assigns them to the activity's fields.
 * These are label and input pairs for name, telephone, phone, email and title, a content input,
 * the two buttons and the title bar. The constructor must run after the layout is set. unbind()
 * reverses each assignment and detaches the two button listeners. Every lookup goes through
 * ButterKnife's Utils, so a layout that lacks one of these ids, or uses another widget class for
 * one, fails with an exception at bind time instead of leaving a null field.
 */
package com.vallavan.lime.activity.informationonline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;
import com.vallavan.timolib.view.titlebar.TitleBar;

/**
 * Binds the message form. cancel and confirm go to onViewClicked.
 */
public class InformationOnlineActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() takes and clears it.
     */
    private InformationOnlineActivity target;
    /**
     * The clickable views are kept so that unbind() can detach their listeners.
     */
    private View view2131230928;
    private View view2131230929;

    @UiThread
    public InformationOnlineActivity_ViewBinding(InformationOnlineActivity target) {
        // Searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id is searched under source, so any root view works as long as all fourteen ids sit
     * beneath it.
     */
    @UiThread
    public InformationOnlineActivity_ViewBinding(final InformationOnlineActivity target, View source) {
        this.target = target;

        View view;
        // The label and input views are bound as plain typed fields with no listeners.
        target.mTagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'mTagName'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mTagTelephone = Utils.findRequiredViewAsType(source, R.id.tag_telephone, "field 'mTagTelephone'", TextView.class);
        target.mEtTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'mEtTelephone'", EditText.class);
        target.mTagPhone = Utils.findRequiredViewAsType(source, R.id.tag_phone, "field 'mTagPhone'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mTagEmail = Utils.findRequiredViewAsType(source, R.id.tag_email, "field 'mTagEmail'", TextView.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        target.mTagTitle = Utils.findRequiredViewAsType(source, R.id.tag_title, "field 'mTagTitle'", TextView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", Button.class);
        view2131230928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share onViewClicked and pass the tapped view, so the activity can
                // tell cancel from confirm.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
        target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", Button.class);
        view2131230929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title bar is bound last and gets no listener from this class.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    }

    /**
     * Nulls all fourteen activity fields, then detaches the button listeners so those views stop
     * referencing the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        InformationOnlineActivity target = this.target;
        // A second unbind() call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTagName = null;
        target.mEtName = null;
        target.mTagTelephone = null;
        target.mEtTelephone = null;
        target.mTagPhone = null;
        target.mEtPhone = null;
        target.mTagEmail = null;
        target.mEtEmail = null;
        target.mTagTitle = null;
        target.mEtTitle = null;
        target.mEtContent = null;
        target.mCancel = null;
        target.mConfirm = null;
        target.mTitle = null;

        view2131230928.setOnClickListener(null);
        view2131230928 = null;
        view2131230929.setOnClickListener(null);
        view2131230929 = null;
    }
}
