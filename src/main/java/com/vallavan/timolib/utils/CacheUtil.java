/*
 * Walks the internal and external cache folders recursively, sums their bytes and formats the
 * total. Clearing walks the same folders and deletes files and subfolders depth-first, leaving the
 * two root folders in place.
 */
package com.vallavan.timolib.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CacheUtil {

    /**
     * The size of the cache folders, e.g. "0.00KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // Either folder may be null or missing, and then it counts as 0 bytes.
        double size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        String[] units = {"KB", "MB", "GB"};
        size /= 1024;
        int unit = 0;
        // Bytes are first made into KB, then divided by 1024 while the value is at least 1024 and
        // a larger unit remains. For example, 1,310,720 bytes gives 1280 KB, then 1.25 and
        // "1.25MB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Deletes what the folder holds, keeping the folder.
     */
    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child);
                // Each child is emptied before its own delete, because File.delete fails on a
                // folder that is not empty; failed deletes are ignored.
                child.delete();
            }
        }
    }
}
