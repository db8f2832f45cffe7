/*
 * Works out decode options from the file's size alone, so a large picture is never loaded at full
 * resolution just to be measured.
 */
package com.symezo.gml.util;

import android.graphics.BitmapFactory;

public class BitmapUtil {
    /**
     * Options for decodeFile(path) that scale the picture down by a power of two until it has at
     * most maxNumOfPixels pixels.
     */
    public static BitmapFactory.Options getOptions(String path, int maxNumOfPixels) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The product is computed in long so that a very large picture can't overflow int.
        // Example: 4000 × 3000 with a max of 1,000,000 tries 1 (12,000,000), then 2 (3,000,000),
        // then 4 (1000 × 750 = 750,000) and stops at 4.
        while ((long) (options.outWidth / sampleSize) * (options.outHeight / sampleSize) > maxNumOfPixels) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        // Cleared so the caller's decodeFile returns a real bitmap and not just the bounds.
        options.inJustDecodeBounds = false;
        return options;
    }
}
