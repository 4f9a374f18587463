package com.vallavan.timolib.utils.file;

import android.os.Environment;
import android.widget.ImageView;

import com.vallavan.timolib.utils.GlideUtils;

import java.io.File;

public class FileUtils {

    private static FileUtils instance;

    public static synchronized FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * True when the external storage is mounted and writable.
     */
    public boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Shows the picture file at path in iv.
     */
    public void setFileImage(String path, ImageView iv) {
        GlideUtils.getInstance().load(iv.getContext(), new File(path), iv);
    }
}
