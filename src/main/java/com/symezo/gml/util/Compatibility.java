package com.symezo.gml.util;

import android.view.View;

/**
 * Size test, with a fallback, for bitmaps too big for a hardware-accelerated view.
 */
public class Compatibility {
    /**
     * The largest bitmap side a hardware-accelerated view can draw (GL texture size).
     */
    private static final int MAX_TEXTURE_SIZE = 2048;

    public static boolean canUseHardwareAccelerated(int width, int height) {
        // Both sides must fit: 2048 × 2048 passes, while 3000 × 1000 fails on the width.
        return width <= MAX_TEXTURE_SIZE && height <= MAX_TEXTURE_SIZE;
    }

    public static void closeHardwareAccelerated(View view) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
