/*
 * Turns a Uri from a picker into a file path. It tries, in order, the document providers, then any
 * content Uri, then a file Uri. Every failure, malformed ids included, lands in the catch and
 * yields null.
 */
package com.symezo.gml.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FileUtil {

    /**
     * The file path behind a picked picture's Uri: a document of the external storage, downloads
     * or media provider, a content:// Uri with a _data column, or a file:// Uri. Null when there
     * is none; never throws.
     */
    public static String getPath(Context context, Uri uri) {
        try {
            // Document Uris exist from KitKat on; older devices go straight to the scheme checks
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // A document id looks like "primary:DCIM/a.jpg" or "image:42". An id with no colon
                // makes split[1] throw, and the catch turns that into null.
                String[] split = docId.split(":");
                switch (uri.getAuthority()) {
                    case "com.android.externalstorage.documents":
                        // Only the primary volume maps to a path: "primary:DCIM/a.jpg" gives the
                        // external storage directory plus "/DCIM/a.jpg". Other volumes give null.
                        return "primary".equalsIgnoreCase(split[0])
                                ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                    case "com.android.providers.downloads.documents":
                        // Here the whole id must be a number, since Long.parseLong reads it;
                        // anything else throws into the catch.
                        return getDataColumn(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)),
                                null, null);
                    case "com.android.providers.media.documents":
                        // Only the part after the colon is used, and always against the images
                        // table, so "image:42" looks up the image with _ID 42.
                        return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
                    default:
                        return null;
                }
            }
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                // Any other content Uri is asked for its _data column directly.
                return getDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        } catch (Exception e) {
            // Logged in debug builds only; the method then falls through to null.
            AppLogger.printStackTrace(e);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row counts. An empty result gives null, and the cursor is closed
            // either way.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
