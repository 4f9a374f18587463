package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Stand-in for the lib_zxing QR scanner: no camera. It decodes, with zxing core, the QR image file
 * that the system property "lime.qr.image" names and finishes at once with the extras
 * "result_type" = 1 and "result_string" = the text; when there is no file or no readable code,
 * "result_type" = 2 and "result_string" = "".
 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = decode(System.getProperty("lime.qr.image"));
        setResult(RESULT_OK, new Intent()
                .putExtra("result_type", text != null ? 1 : 2)
                .putExtra("result_string", text != null ? text : ""));
        finish();
    }

    private static String decode(String path) {
        Bitmap image = path == null ? null : BitmapFactory.decodeFile(path);
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
