/*
 * Shows the face image held by SilentLivenessImageHolder. Each time the fragment resumes, it also
 * writes that image as a JPEG under the app's private files directory. onCreateView sets up the
 * ImageView, so it exists before onResume uses it.
 */
package com.vallavan.lime.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sensetime.liveness.silent.SilentLivenessImageHolder;
import com.vallavan.lime.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 结果展示
 *
 */
public class ResultFragment extends BaseSuperFragment{

    private ImageView mResultImageView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_page, container, false);
        mResultImageView = (ImageView) view.findViewById(R.id.img_result);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bitmap face= SilentLivenessImageHolder.getImageData();
        // The same file is written on every resume, and the sensetime folder is created on the
        // first save.
        saveBitmapToFile(face,new File(getActivity().getFilesDir(),"sensetime/fae.jpg").getPath());
        mResultImageView.setImageBitmap(SilentLivenessImageHolder.getImageData());
    }
    private void saveBitmapToFile(Bitmap bitmap, String toPath){
        try {
            // Trace of the check below: an existing file is written at once. Otherwise mkdirs
            // returns false when the folder already exists, so the write goes ahead and
            // FileOutputStream creates the file.
            File file=new File(toPath);
            // writes unless the parent directory was just created and the file could not be
            if (file.exists() || !file.getParentFile().mkdirs() || file.createNewFile()){
                BufferedOutputStream bufferedOutputStream=new BufferedOutputStream(new FileOutputStream(file));
                // JPEG quality 80 on the 0 to 100 scale that compress takes.
                bitmap.compress(Bitmap.CompressFormat.JPEG,80,bufferedOutputStream);
                bufferedOutputStream.close();
            }
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
