/*
 * Binds the collection screen: the back icon, a title layout, the XRecyclerView list and two type
 * tabs. The back icon calls onViewClicked() with no argument, while do_hotel and do_artical call
 * onViewClicked(View), so MineEnshrineActivity must have both overloads. unbind() nulls the five
 * fields, removes the three listeners and throws on a second call.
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

/**
 * Binds the collection list. The back icon calls the no-argument onViewClicked, the two type tabs
 * the one that takes the view.
 */
public class MineEnshrineActivity_ViewBinding implements Unbinder {
    private MineEnshrineActivity target;
    /**
     * The clickable views are kept so that unbind() can detach their listeners.
     */
    private View view2131230925;
    private View view2131230926;
    private View view2131230927;

    @UiThread
    public MineEnshrineActivity_ViewBinding(MineEnshrineActivity target) {
        // Searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineEnshrineActivity_ViewBinding(final MineEnshrineActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mine_enshrine_icon_back, "field 'mMineEnshrineIconBack' and method 'onViewClicked'");
        target.mMineEnshrineIconBack = Utils.castView(view, R.id.mine_enshrine_icon_back, "field 'mMineEnshrineIconBack'", ImageView.class);
        view2131230925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is dropped, because the no-argument overload serves only the back icon and
                // needs no id check.
                target.onViewClicked();
            }
        });
        // The title layout and the list take no clicks; they are only cast and assigned.
        target.mMineEnshrineTitle = Utils.findRequiredViewAsType(source, R.id.mine_enshrine_title, "field 'mMineEnshrineTitle'", RelativeLayout.class);
        // The cast fails if the view at this id is not an XRecyclerView, for example a plain
        // RecyclerView.
        target.mMineEnshrineXrv = Utils.findRequiredViewAsType(source, R.id.mine_enshrine_xrv, "field 'mMineEnshrineXrv'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.do_hotel, "field 'mDoHotel' and method 'onViewClicked'");
        target.mDoHotel = Utils.castView(view, R.id.do_hotel, "field 'mDoHotel'", TextView.class);
        view2131230926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both tabs share one handler, which tells them apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.do_artical, "field 'mDoArtical' and method 'onViewClicked'");
        target.mDoArtical = Utils.castView(view, R.id.do_artical, "field 'mDoArtical'", TextView.class);
        view2131230927 = view;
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
        MineEnshrineActivity target = this.target;
        // A second unbind() call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a later unbind() throws instead of touching views that were
        // already released.
        this.target = null;
        target.mMineEnshrineIconBack = null;
        target.mMineEnshrineTitle = null;
        target.mMineEnshrineXrv = null;
        target.mDoHotel = null;
        target.mDoArtical = null;

        // Removes the three listeners in the order they were added, so no view keeps calling into
        // the finished activity.
        view2131230925.setOnClickListener(null);
        view2131230925 = null;
        view2131230926.setOnClickListener(null);
        view2131230926 = null;
        view2131230927.setOnClickListener(null);
        view2131230927 = null;
    }
}
