package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;

/**
 * Binds the back icon, whose tap calls the no-argument onViewClicked.
 */
public class UserProtocolActivity_ViewBinding implements Unbinder {
    private UserProtocolActivity target;
    /**
     * The clickable views are kept so that unbind() can detach their listeners.
     */
    private View view2131230921;

    @UiThread
    public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
        // Searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserProtocolActivity_ViewBinding(final UserProtocolActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.setting_icon_back, "field 'mSettingIconBack' and method 'onViewClicked'");
        target.mSettingIconBack = Utils.castView(view, R.id.setting_icon_back, "field 'mSettingIconBack'", ImageView.class);
        view2131230921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserProtocolActivity target = this.target;
        // A second unbind() call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSettingIconBack = null;

        view2131230921.setOnClickListener(null);
        view2131230921 = null;
    }
}
