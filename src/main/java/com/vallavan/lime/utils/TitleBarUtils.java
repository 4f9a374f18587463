/*
 * Gives a TitleBar one shared look: a back icon and text on the left, white text on a dark
 * background, and on the right an inflated view holding an unchecked RadioButton. Taps on the left
 * side go to the caller's OnTitlebarBackClickListener.
 */
package com.vallavan.lime.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import com.vallavan.lime.R;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.view.titlebar.TitleBar;

public class TitleBarUtils {

    private static TitleBarUtils instance;

    private TitleBarUtils() {

    }

    public static TitleBarUtils getInstance() {
        if (instance == null) {
            instance = new TitleBarUtils();
        }
        return instance;
    }

    //设置titleBar
    public void setTltleBar(Context mContext, TitleBar titleBar, final OnTitlebarBackClickListener backClick) {
        titleBar.setLeftImageResource(R.drawable.icon_back);
        titleBar.setLeftText("返回");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setBackgroundColor(BaseTools.getInstance().getColor(R.color.color_tv_dark));
        titleBar.setTitleColor(Color.WHITE);
        // Sets the placeholder title "base", so a caller wanting another title must set it after
        // this call, which overwrites any earlier one.
        titleBar.setTitle("base");
        titleBar.setActionTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // backClick is read only when the left side is tapped, so a null listener fails at
                // that tap rather than during setup.
                backClick.onBackClick();
            }
        });
        View view = BaseTools.getInstance().getView(mContext, R.layout.titlebar_item);

        final RadioButton rb_right = (RadioButton) view.findViewById(R.id.rb_right);
        // Resource id 0 means no drawable, so the selector image appears only to the right of the
        // button text.
        rb_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_dolike, 0);
        rb_right.setChecked(false);
        titleBar.setRightView(view);
    }

    public interface OnTitlebarBackClickListener {
        void onBackClick();
    }
}
