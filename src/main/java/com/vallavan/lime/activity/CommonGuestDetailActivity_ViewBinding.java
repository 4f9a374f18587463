/*
 * Connects a CommonGuestDetailActivity to its layout: each annotated field is filled from a
 * required view found under the source root. The back icon and the delete button pass their clicks
 * to the activity's onViewClicked. Those two views are also kept here, so unbind can remove their
 * listeners after clearing the activity's fields. Binding must run after the content view is set,
 * and unbind works only once.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavan.lime.R;

public class CommonGuestDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a second unbind finds it null and throws.
     */
    private CommonGuestDetailActivity target;
    private View view2131427574;
    private View view2131427588;

    @UiThread
    public CommonGuestDetailActivity_ViewBinding(CommonGuestDetailActivity target) {
        // Searches from the window's decor view, so setContentView must have run before this
        // point.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonGuestDetailActivity_ViewBinding(final CommonGuestDetailActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing, findRequiredView throws with this description, which names both
        // the field and the click method.
        view = Utils.findRequiredView(source, R.id.common_guest_icon_back, "field 'mCommonGuestIconBack' and method 'onViewClicked'");
        target.mCommonGuestIconBack = Utils.castView(view, R.id.common_guest_icon_back, "field 'mCommonGuestIconBack'", ImageView.class);
        view2131427574 = view;
        // The debouncing listener drops a repeat click that comes before clicks are re-enabled on
        // the main thread; this adds to the delete button's own setClickable guard in the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These six text views are lookups only, with no listener, so unbind just sets them to
        // null.
        target.mCommonGuestName = Utils.findRequiredViewAsType(source, R.id.common_guest_name, "field 'mCommonGuestName'", TextView.class);
        target.mCommonGuestBirthday = Utils.findRequiredViewAsType(source, R.id.common_guest_birthday, "field 'mCommonGuestBirthday'", TextView.class);
        target.mCommonGuestSex = Utils.findRequiredViewAsType(source, R.id.common_guest_sex, "field 'mCommonGuestSex'", TextView.class);
        target.mCommonGuestPapersStyle = Utils.findRequiredViewAsType(source, R.id.common_guest_papers_style, "field 'mCommonGuestPapersStyle'", TextView.class);
        target.mCommonGuestPapersCode = Utils.findRequiredViewAsType(source, R.id.common_guest_papers_code, "field 'mCommonGuestPapersCode'", TextView.class);
        target.mTv_show_phone_code = Utils.findRequiredViewAsType(source, R.id.tv_show_phone_code, "field 'mTv_show_phone_code'", TextView.class);

        view = Utils.findRequiredView(source, R.id.common_guest_bt_delete, "field 'mCommonGuestBtDelete' and method 'onViewClicked'");
        target.mCommonGuestBtDelete = Utils.castView(view, R.id.common_guest_bt_delete, "field 'mCommonGuestBtDelete'", Button.class);
        view2131427588 = view;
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
        CommonGuestDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mCommonGuestIconBack = null;
        target.mCommonGuestName = null;
        target.mCommonGuestBirthday = null;
        target.mCommonGuestSex = null;
        target.mCommonGuestPapersStyle = null;
        target.mCommonGuestPapersCode = null;
        target.mTv_show_phone_code = null;
        target.mCommonGuestBtDelete = null;

        // Only the two views that were given listeners above are detached here; the rest were only
        // assigned.
        view2131427574.setOnClickListener(null);
        view2131427574 = null;
        view2131427588.setOnClickListener(null);
        view2131427588 = null;
    }
}
