/*
 * Binds CommentActivity's five view fields with ButterKnife and forwards clicks on the back icon
 * and the comment entry row to its onViewClicked(). The title, house message and list views are
 * only looked up and cast. unbind() works once: it clears every bound field, detaches both
 * listeners and drops its own references, and a second call throws IllegalStateException.
 */
package com.vallavan.lime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vallavan.lime.R;

public class CommentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind() nulls it, and that null is what rejects a second
     * unbind().
     */
    private CommentActivity target;

    /**
     * commentIconBackView is the back icon and commentToCommentView is the comment entry. They are
     * kept so unbind() can remove their listeners.
     */
    private View commentIconBackView;
    private View commentToCommentView;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        // Uses the window's decor view as the search root, which needs the layout set first;
        // CommentActivity calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // The description string ends up in the exception message when the id is absent from the
        // layout or the view has the wrong class.
        view = Utils.findRequiredView(source, R.id.comment_icon_back, "field 'mCommentIconBack' and method 'onViewClicked'");
        target.mCommentIconBack = Utils.castView(view, R.id.comment_icon_back, "field 'mCommentIconBack'", ImageView.class);
        commentIconBackView = view;
        // The anonymous listener captures target, and the debouncing base class turns rapid repeat
        // taps into one onViewClicked() call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast, failing if the view is missing
        // or is not a RelativeLayout.
        target.mCommentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'mCommentTitle'", RelativeLayout.class);
        target.mCommentHouseMessage = Utils.findRequiredViewAsType(source, R.id.comment_house_message, "field 'mCommentHouseMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comment_to_comment, "field 'mCommentToComment' and method 'onViewClicked'");
        target.mCommentToComment = Utils.castView(view, R.id.comment_to_comment, "field 'mCommentToComment'", RelativeLayout.class);
        commentToCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCommentXrv = Utils.findRequiredViewAsType(source, R.id.comment_xrv, "field 'mCommentXrv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommentIconBack = null;
        target.mCommentTitle = null;
        target.mCommentHouseMessage = null;
        target.mCommentToComment = null;
        target.mCommentXrv = null;

        // The listeners hold target, so detaching them stops the views from keeping the activity
        // reachable after unbind().
        commentIconBackView.setOnClickListener(null);
        commentIconBackView = null;
        commentToCommentView.setOnClickListener(null);
        commentToCommentView = null;
    }
}
