/*
 * Drives the launcher under Robolectric: on a first run the splash opens the intro and finishes;
 * with the first-run flag cleared, a new splash reaches the main screen, whose text must come to
 * include 北京, the LocationClient stub's default city.
 */
package com.symezo.gml;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.symezo.gml.activity.IntroActivity;
import com.symezo.gml.activity.MainActivity;
import com.symezo.gml.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

    @Test
    public void theLauncherShowsTheIntroOnTheFirstRunAndTheMainScreenLater() {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(next(splash) instanceof IntroActivity);
        assertTrue(splash.isFinishing());

        App.get().getSharedUtil().setIsFirst(false);
        Activity main = next(Robolectric.setupActivity(SplashActivity.class));
        assertTrue(main instanceof MainActivity);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("北京"));
    }
}
