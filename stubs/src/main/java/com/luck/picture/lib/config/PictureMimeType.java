package com.luck.picture.lib.config;

/**
 * Small replacement for PictureSelector's PictureMimeType, written for this app's callers: the
 * media kind passed to openGallery.
 */
public class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
