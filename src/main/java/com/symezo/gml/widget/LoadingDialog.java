/*
 * Wraps a bare spinner in a dialog that is built only through createDialog: it has no title and a
 * transparent window background, and Back cancels it but a tap outside does not.
 */
package com.symezo.gml.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner shown while a request runs. Back cancels it; the owner's OnCancelListener then
 * cancels the requests.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        // A tap beside the spinner leaves it showing, so only Back reaches the owner's cancel
        // listener.
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog createDialog(Context context) {
        return new LoadingDialog(context);
    }
}
