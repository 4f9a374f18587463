/*
 * Binds ChoiceCommonGuestActivity's view fields with ButterKnife and forwards clicks on three of
 * those views to its onViewClicked(). The constructor finds each required view by id under the
 * source view, casts it to the field's type and, for the back icon, add row and confirm button,
 * attaches a debouncing click listener. unbind() undoes this: it nulls the activity's view fields
 * and detaches the three listeners, and a second call throws IllegalStateException.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.R;

public class ChoiceCommonGuestActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); null means the bindings are already cleared.
     */
    private ChoiceCommonGuestActivity target;

    /**
     * The three clickable views are kept here so unbind() can detach their listeners after the
     * activity's fields are nulled.
     */
    private View view2131427569;
    private View view2131427570;
    private View view2131427572;

    @UiThread
    public ChoiceCommonGuestActivity_ViewBinding(ChoiceCommonGuestActivity target) {
        // Searches from the window's decor view, so setContentView must already have run, as it
        // does in ChoiceCommonGuestActivity before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceCommonGuestActivity_ViewBinding(final ChoiceCommonGuestActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing, the lookup fails with an exception whose message uses this
        // description.
        view = Utils.findRequiredView(source, R.id.choice_common_guest_icon_back, "field 'mChoiceCommonGuestIconBack' and method 'onViewClicked'");
        target.mChoiceCommonGuestIconBack = Utils.castView(view, R.id.choice_common_guest_icon_back, "field 'mChoiceCommonGuestIconBack'", ImageView.class);
        view2131427569 = view;
        // The anonymous listener holds target, and the debouncing base class collapses rapid
        // repeat taps into one onViewClicked() call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choice_common_guest_add_root, "field 'mChoiceCommonGuestAddRoot' and method 'onViewClicked'");
        target.mChoiceCommonGuestAddRoot = Utils.castView(view, R.id.choice_common_guest_add_root, "field 'mChoiceCommonGuestAddRoot'", RelativeLayout.class);
        view2131427570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get no listener; findRequiredViewAsType finds and casts in one step and
        // fails if the view is missing or of another class.
        target.mChoiceCommonGuestXrv = Utils.findRequiredViewAsType(source, R.id.choice_common_guest_xrv, "field 'mChoiceCommonGuestXrv'", XRecyclerView.class);
        target.mEmptyPage = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.choice_common_guest_confirm, "field 'mChoiceCommonGuestConfirm' and method 'onViewClicked'");
        target.mChoiceCommonGuestConfirm = Utils.castView(view, R.id.choice_common_guest_confirm, "field 'mChoiceCommonGuestConfirm'", Button.class);
        view2131427572 = view;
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
        ChoiceCommonGuestActivity target = this.target;
        // Guards against a second unbind(), which would otherwise call setOnClickListener on views
        // that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChoiceCommonGuestIconBack = null;
        target.mChoiceCommonGuestAddRoot = null;
        target.mChoiceCommonGuestXrv = null;
        target.mEmptyPage = null;
        target.mChoiceCommonGuestConfirm = null;

        // Detaching the listeners drops the views' references to the activity that each listener
        // captured.
        view2131427569.setOnClickListener(null);
        view2131427569 = null;
        view2131427570.setOnClickListener(null);
        view2131427570 = null;
        view2131427572.setOnClickListener(null);
        view2131427572 = null;
    }
}
