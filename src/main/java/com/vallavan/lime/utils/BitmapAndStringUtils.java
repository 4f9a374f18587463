package com.vallavan.lime.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Picture helpers for uploads: shrink a bitmap to a size, and turn it into JPEG bytes or Base64 text.
 */
public class BitmapAndStringUtils {

    /**
     * Scales the bitmap down so its JPEG bytes come to about targetSize kilobytes. A bitmap
     * already that small is returned as it is.
     */
    public static Bitmap getZoomImage(Bitmap bm, double targetSize) {
        double size = bitmapToByteArray(bm, false).length / 1024d;
        if (size <= targetSize) {
            return bm;
        }
        double scale = Math.sqrt(size / targetSize);
        int width = Math.max(1, (int) (bm.getWidth() / scale));
        int height = Math.max(1, (int) (bm.getHeight() / scale));
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }

    public static String convertIconToString(Bitmap bm) {
        return Base64.encodeToString(bitmapToByteArray(bm, false), Base64.DEFAULT);
    }

    public static byte[] bitmapToByteArray(Bitmap bm, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
        if (needRecycle) {
            bm.recycle();
        }
        return out.toByteArray();
    }
}
