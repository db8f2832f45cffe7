/*
 * Thin wrapper that hands a URL to Picasso's shared loader for one ImageView.
 */
package com.symezo.gml.lib;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoUtil {

    /**
     * Loads url into view. A null or blank url loads nothing: the view is cleared and any load
     * still pending for it is cancelled.
     */
    public static void display(Context context, String url, ImageView view) {
        // The trim makes a whitespace-only url count as blank, so " " also clears the view.
        Picasso.with(context).load(url == null || url.trim().length() == 0 ? null : url).into(view);
    }
}
