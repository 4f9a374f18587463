/*
 * Shows a bottom dialog with three choice rows and a cancel row and forwards each tap to a
 * CertificateChoiceListener. getLayoutRes supplies the layout, bindView looks up the four
 * TextViews and registers this dialog as their click handler, and onClick maps the clicked view id
 * to choice1, choice2, choice3 or cancel. The listener field is read at tap time, so it may be set
 * before or after binding; with none set, taps do nothing.
 */
package com.vallavan.timolib.dialog;

import android.view.View;
import android.widget.TextView;

import com.vallavan.timolib.R;
import com.vallavan.timolib.base.BaseBottomDialog;

/**
 * 身份证选择框
 */

public class CertificateChoiceDialog extends BaseBottomDialog implements View.OnClickListener {

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_certificate_choice;
    }

    public void setListener(CertificateChoiceListener listener) {
        this.listener = listener;
    }

    private CertificateChoiceListener listener;

    private TextView certificate1,certificate2,certificate3,cancel;

    @Override
    public void bindView(View v) {
        // Each id must exist in dialog_certificate_choice, since a null from findViewById would
        // fail at the setOnClickListener calls below.
        certificate1 = v.findViewById(R.id.certificate1);
        certificate2 = v.findViewById(R.id.certificate2);
        certificate3 = v.findViewById(R.id.certificate3);
        cancel = v.findViewById(R.id.cancel);

        certificate1.setOnClickListener(this);
        certificate2.setOnClickListener(this);
        certificate3.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view whose id matches none of the four branches leads to no call.
        if (v.getId() == R.id.certificate1) {
            if (listener != null) {
                listener.choice1();
            }
        } else if (v.getId() == R.id.certificate2) {
            if (listener != null) {
                listener.choice2();
            }
        } else if (v.getId() == R.id.certificate3) {
            if (listener != null) {
                listener.choice3();
            }
        } else if (v.getId() == R.id.cancel) {
            if (listener != null) {
                listener.cancel();
            }
        }
    }

    public interface CertificateChoiceListener {
        void choice1();

        void choice2();

        void choice3();

        void cancel();
    }
}
