/*
 * Shows a bottom dialog with man, woman and cancel rows and forwards each tap to a
 * SexChoiceListener. bindView registers this dialog as click handler for the three TextViews, and
 * onClick maps the tag_man, tag_woman and tag_cancel ids to choiceMan, choiceWoman and
 * choiceCancel.
 */
package com.vallavan.timolib.dialog;

import android.view.View;
import android.widget.TextView;

import com.vallavan.timolib.R;
import com.vallavan.timolib.base.BaseBottomDialog;

/**
 * 性别选择
 */

public class SexChoiceDialog extends BaseBottomDialog implements View.OnClickListener {
@Override
public int getLayoutRes() {
    return R.layout.dialog_sex_choice;
}

    public void setListener(SexChoiceListener listener) {
        this.listener = listener;
    }

    private SexChoiceListener listener;
    private TextView man, woman, cancel;

    @Override
    public void bindView(View v) {
        man = v.findViewById(R.id.tag_man);
        woman = v.findViewById(R.id.tag_woman);
        cancel = v.findViewById(R.id.tag_cancel);

        man.setOnClickListener(this);
        woman.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is checked on every tap, so taps before setListener are dropped, and an id
        // outside these three leads to no call.
        if (v.getId() == R.id.tag_man) {
            if (listener != null) {
                listener.choiceMan();
            }
        } else if (v.getId() == R.id.tag_woman) {
            if (listener != null) {
                listener.choiceWoman();
            }
        } else if (v.getId() == R.id.tag_cancel) {
            if (listener != null) {
                listener.choiceCancel();
            }
        }
    }

    public interface SexChoiceListener {
        void choiceMan();

        void choiceWoman();

        void choiceCancel();
    }
}
