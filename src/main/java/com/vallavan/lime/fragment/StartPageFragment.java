/*
 * Shows the start screen, and when its arguments carry a liveness result code under
 * FaceRecognitionActivity.EXTRA_RESULT_CODE, it turns that code into an error message. The lookup
 * runs in onResume, so the message is set again each time the page comes back. Codes with no
 * matching message hide the text view.
 */
package com.vallavan.lime.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavan.lime.R;
import com.vallavan.lime.activity.FaceRecognitionActivity;

/**
 * 首页
 *
 */
public class StartPageFragment extends BaseSuperFragment{

    /**
     * Set in onCreateView; onResume relies on it being set.
     */
    private TextView mErrorMessageView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_page, container, false);
        mErrorMessageView = (TextView) view.findViewById(R.id.txt_error);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without arguments the message view is left as the layout shows it.
        if (getArguments() != null) {
            // A missing key reads as -1, which falls to the default branch and hides the message.
            showErrorMessage(getArguments().getInt(FaceRecognitionActivity.EXTRA_RESULT_CODE, -1));
        }
    }

    // maps a liveness result code to its message; unknown codes hide the message
    private void showErrorMessage(int resultCode) {

        // -1 is the no-message marker; any real string resource id is positive, so the > -1 check
        // below tells the two apart.
        int codeStringId = -1;

        switch (resultCode) {
            case 0:
                codeStringId = R.string.txt_error_canceled;
                break;
            // Codes 2 and 3 share the permission message, and 8, 17 and 18 share the license
            // message.
            case 2:
                codeStringId = R.string.txt_error_permission;
                break;
            case 3:
                codeStringId = R.string.txt_error_permission;
                break;
            case 4:
                codeStringId = R.string.txt_error_license_not_found;
                break;
            case 5:
                codeStringId = R.string.txt_error_state;
                break;
            case 6:
                codeStringId = R.string.txt_error_license_expire;
                break;
            case 7:
                codeStringId = R.string.txt_error_license_package_name;
                break;
            case 8:
            case 17:
            case 18:
                codeStringId = R.string.txt_error_license;
                break;
            case 9:
                codeStringId = R.string.txt_error_timeout;
                break;
            case 10:
                codeStringId = R.string.txt_error_model;
                break;
            case 11:
                codeStringId = R.string.txt_error_model_not_found;
                break;
            case 12:
                codeStringId = R.string.error_api_key_secret;
                break;
            case 14:
                codeStringId = R.string.error_server;
                break;
            case 15:
                codeStringId = R.string.txt_detect_fail;
                break;
            // Codes with no case here, such as 1, 13 and 16, leave codeStringId at -1 and so hide
            // the view.
            default:
                codeStringId = -1;
                break;
        }

        // setText with an int loads that string resource; for example, code 9 shows
        // txt_error_timeout.
        if (codeStringId > -1) {
            mErrorMessageView.setVisibility(View.VISIBLE);
            mErrorMessageView.setText(codeStringId);
        } else {
            mErrorMessageView.setVisibility(View.GONE);
        }
    }

}
