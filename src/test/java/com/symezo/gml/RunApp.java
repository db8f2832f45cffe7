/*
 * Walks the app screen by screen, starting from its launcher activity. Each pass waits three
 * seconds, prints the window's texts and renders the decor view into a numbered 720×1280 PNG. It
 * then follows the activity that screen started. An IntroActivity is passed to leaveIntro first.
 * The loop ends at the first screen that starts nothing.
 */
package com.symezo.gml;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.symezo.gml.activity.IntroActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command (see README): boots the app from the manifest's launcher activity against the stand-in back end,
 * goes through the screens it opens as a user would, prints each screen's texts and saves target/screen-N.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTestCase {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager's launch intent names the manifest's launcher activity, so no
        // activity class is written into the test.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name from that intent; setup() takes it through create, start and
        // resume.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int n = 1; ; n++) {
            long end = System.currentTimeMillis() + 3000;
            // A condition that turns true only after the deadline makes waitFor act as a fixed
            // three-second pause.
            waitFor(() -> System.currentTimeMillis() > end);
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName() + "\n" + texts(root));
            // Files go to target/screen-1.png, screen-2.png and so on; the target directory must
            // already exist, since FileOutputStream does not create it.
            save(root, new File("target/screen-" + n + ".png"));
            if (activity instanceof IntroActivity) leaveIntro((IntroActivity) activity);
            // peekNextStartedActivity leaves the started intent in place for next() to take.
            if (shadowOf(activity).peekNextStartedActivity() == null) break;
            activity = next(activity);
        }
    }

    private static void save(View root, File file) throws Exception {
        // Measuring and laying out at exactly 720×1280 makes the drawn view fill the bitmap
        // created below, whatever size the window had before.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
