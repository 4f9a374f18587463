package com.luck.picture.lib.entity;

/**
 * Small replacement for PictureSelector's LocalMedia, written for this app's callers: one picked
 * file, by its local path.
 */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
