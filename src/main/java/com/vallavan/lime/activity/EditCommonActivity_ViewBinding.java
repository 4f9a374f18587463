/*
 * Connects an EditCommonActivity to its review layout: the constructors fill the activity's fields
 * from required views under the source root, including the custom MyRatingBar. Clicks on the back
 * icon and the issue button go to onViewClicked. The two clickable views are stored here so unbind
 * can remove their listeners. unbind clears the activity's fields first and rejects a second call.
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
import com.vallavan.timolib.view.MyRatingBar;

/**
 * 发表评价 布局解析
 */

public class EditCommonActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what makes a repeated unbind
     * throw.
     */
    private EditCommonActivity target;
    private View view2131427590;
    private View view2131427597;

    @UiThread
    public EditCommonActivity_ViewBinding(EditCommonActivity target) {
        // The decor view is the lookup root, so the activity must have set its content view before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCommonActivity_ViewBinding(final EditCommonActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.edit_comment_icon_back, "field 'mEditCommentIconBack' and method 'onViewClicked'");
        target.mEditCommentIconBack = Utils.castView(view, R.id.edit_comment_icon_back, "field 'mEditCommentIconBack'", ImageView.class);
        view2131427590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mEditCommentName = Utils.findRequiredViewAsType(source, R.id.edit_comment_name, "field 'mEditCommentName'", TextView.class);
        // The lookup throws if the view at this id is not a MyRatingBar; initEvent depends on that
        // type's star methods.
        target.mEditCommentRatingBar = Utils.findRequiredViewAsType(source, R.id.edit_comment_rating_bar, "field 'mEditCommentRatingBar'", MyRatingBar.class);
        target.mEditCommentGradeText = Utils.findRequiredViewAsType(source, R.id.edit_comment_grade_text, "field 'mEditCommentGradeText'", TextView.class);
        target.mEditCommentEtContent = Utils.findRequiredViewAsType(source, R.id.edit_comment_et_content, "field 'mEditCommentEtContent'", EditText.class);
        target.mEditCommentTextNumber = Utils.findRequiredViewAsType(source, R.id.edit_comment_text_number, "field 'mEditCommentTextNumber'", TextView.class);

        view = Utils.findRequiredView(source, R.id.edit_comment_to_issue, "field 'mEditCommentToIssue' and method 'onViewClicked'");
        target.mEditCommentToIssue = Utils.castView(view, R.id.edit_comment_to_issue, "field 'mEditCommentToIssue'", Button.class);
        view2131427597 = view;
        // Clicks pass through a debouncing listener that drops repeats until clicks are re-enabled
        // on the main thread, then reach onViewClicked with the clicked view.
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
        EditCommonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEditCommentIconBack = null;
        target.mEditCommentName = null;
        target.mEditCommentRatingBar = null;
        target.mEditCommentGradeText = null;
        target.mEditCommentEtContent = null;
        target.mEditCommentTextNumber = null;
        target.mEditCommentToIssue = null;

        // Only the back icon and the issue button are detached; the rating bar's click listener is
        // set in the activity's initEvent and is left in place.
        view2131427590.setOnClickListener(null);
        view2131427590 = null;
        view2131427597.setOnClickListener(null);
        view2131427597 = null;
    }
}
