package com.vallavan.timolib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture into an ImageView with Glide: a URL String, a drawable id or a File.
 */
public class GlideUtils {

    private static GlideUtils instance;

    public static synchronized GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    public void load(Context context, Object model, ImageView iv) {
        Glide.with(context).load(model).into(iv);
    }
}
