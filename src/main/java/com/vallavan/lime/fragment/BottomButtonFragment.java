/*
 * Shows one bottom button whose action depends on a state integer read from the fragment's
 * arguments. In state 0 it checks the storage and camera permissions on API 23 and later, asks for
 * any that are missing, and launches the silent liveness activity once all are held. In any other
 * state it passes a result string to the host FaceRecognitionActivity and finishes that activity.
 * onResume runs after onCreateView has bound the button, and it refreshes the cached state, the
 * label and the enabled flag each time the fragment comes back.
 */
package com.vallavan.lime.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sensetime.liveness.silent.SilentLivenessActivity;
import com.vallavan.lime.R;
import com.vallavan.lime.activity.FaceRecognitionActivity;

import java.util.ArrayList;
import java.util.List;

public class BottomButtonFragment extends BaseSuperFragment {
  public static final String EXTRA_STATE = "extra_state";

  private TextView mButtonView = null;
  /**
   * Copy of the EXTRA_STATE argument, refreshed in onResume: 0 means start detection, and any
   * other value means finish the host.
   */
  private int staut=0;
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_bottom_button, container, false);
    mButtonView = (TextView) view.findViewById(R.id.btn_start);
    mButtonView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
       if (staut==0){
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
           // Stays null while nothing is missing, so null afterwards means both permissions are
           // held. For example, with only the camera denied, the request array is just CAMERA.
           List<String> notGranted = null;
           if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                   != PackageManager.PERMISSION_GRANTED) {
             notGranted = new ArrayList<>();
             notGranted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
           }
           if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                   != PackageManager.PERMISSION_GRANTED) {
             if (notGranted == null) {
               notGranted = new ArrayList<>();
             }
             notGranted.add(Manifest.permission.CAMERA);
           }

           if (notGranted == null) {
             startLivenessActivity();
           } else {
             String[] array = new String[notGranted.size()];
             notGranted.toArray(array);
             requestPermissions(array, 0);
           }
         } else {
           startLivenessActivity();
         }
       }else{
       ((FaceRecognitionActivity)getActivity()).setMyResult("已完成");
         getActivity().finish();
       }

      }
    });
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    int state = 0;
    if (getArguments() != null) {
      state = getArguments().getInt(EXTRA_STATE, 0);
      staut=state;
    }
    // A missing key reads as 0, so a fresh fragment shows the start label.
    mButtonView.setText(state == 0 ? R.string.txt_start_detect : R.string.txt_detect_again);
    // Re-enables the button that startLivenessActivity disabled, once the user returns from the
    // liveness screen.
    mButtonView.setEnabled(true);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == 0) {
      // every requested permission must be granted
      boolean granted = grantResults.length > 0;
      // An empty result array, as when the request is interrupted, has already left granted false
      // through the length check above.
      for (int result : grantResults) {
        if (result != PackageManager.PERMISSION_GRANTED) {
          granted = false;
        }
      }
      if (granted) {
        startLivenessActivity();
      } else {
        Toast.makeText(getActivity(), R.string.txt_error_permission, Toast.LENGTH_SHORT).show();
      }
    }
  }

  private void startLivenessActivity() {
    // Launched through the activity rather than the fragment, so the result with request code 0
    // goes to the host activity's onActivityResult.
    getActivity().startActivityForResult(
            new Intent(getActivity(), SilentLivenessActivity.class), 0);
    // Blocks a second launch until onResume runs again.
    mButtonView.setEnabled(false);
  }
}
