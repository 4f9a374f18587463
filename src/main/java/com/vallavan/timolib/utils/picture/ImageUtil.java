/*
 * Turns a picture or video Uri into a file path, taking it straight from a file: Uri and querying
 * the content resolver's DATA column otherwise.
 */
package com.vallavan.timolib.utils.picture;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtil {

    private static ImageUtil instance;

    public static synchronized ImageUtil getInstance() {
        if (instance == null) {
            instance = new ImageUtil();
        }
        return instance;
    }

    /**
     * The file path of a file: or content: Uri of a picture or video; null when it has none.
     */
    public String getPicPathFromUri(Uri uri, Context context) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Every scheme other than file: is queried, not only content:; the projection asks for the
        // single DATA column, read below as column 0.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
