/*
 * Base for Robolectric tests that drive the app's screens the way a user would. A static block
 * starts the backend once and puts its base URL in the gml.server property. The helpers sign in
 * through the login screen, start whatever activity the last one asked for, pump the main looper
 * while Volley replies arrive, point RequestAdapter at a one-reply server for the length of a
 * block, and read back every visible text. After each test the SharedUtil singleton is dropped, so
 * the next test's app builds its own.
 */
package com.symezo.gml;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.symezo.gml.activity.IntroActivity;
import com.symezo.gml.activity.user.UserLoginActivity;
import com.symezo.gml.util.SharedUtil;
import com.symezo.gml.volley.RequestAdapter;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against the stand-in back end (stubs/server), started once in this process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static {
        // Port 0 lets the backend take any free port, and tests append relative paths to the URL
        // stored here.
        System.setProperty("gml.server", backend.Backend.start(0));
    }

    /** SharedUtil is a singleton over the preferences of the app that made it; the next test has a new app. */
    @After
    public void forgetSharedUtil() throws Exception {
        Field f = SharedUtil.class.getDeclaredField("mSharedUtil");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Lets the main thread run until the condition holds (replies arrive on Volley's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, not looper time, bounds the wait.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs the callbacks that Volley threads posted to the main thread, so
            // the condition sees their effects; waitFor(() -> true) therefore runs exactly one 20
            // ms slice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep gives the network and Volley threads time to deliver before the next
            // check.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Starts the activity the given one asked to start, as the system would. */
    protected static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken only once; setup() then runs it through create, start and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The intent must name an explicit component, whose class name is loaded as the
            // activity class.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through the login screen, as a user does; the seed accounts' password is 123456. */
    protected static void signIn(String phone) {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class,
                new Intent(App.get(), UserLoginActivity.class).putExtra("is_relog", false)).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishes only when sign-in succeeds, so a refused login leaves this
        // wait to time out.
        waitFor(login::isFinishing);
    }

    /** Pages to the last guide page and swipes it away, as a user leaves the intro. */
    protected static void leaveIntro(IntroActivity intro) {
        ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
        // Jumping without animation puts the pager on its last page. The drag below goes from 90%
        // to 5% of the screen width, for example 432, 240 and 24 px on a 480 px screen, which is a
        // leftward swipe past the end.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        float w = intro.getResources().getDisplayMetrics().widthPixels;
        long t = SystemClock.uptimeMillis();
        intro.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 200, 0));
        intro.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w * 0.5f, 200, 0));
        intro.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w * 0.05f, 200, 0));
    }

    /** Runs the body with the app pointed at a server that answers every request with this status and body. */
    protected static void answering(int status, String body, Runnable run) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For HttpExchange a length of -1 means no body, so an empty body goes out as a
            // status-only reply; any other body is sent with its exact byte length.
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        // The static SERVER_HOST is set to this server's URL for the body's duration, and the
        // finally block restores it even when an assertion fails.
        Field host = RequestAdapter.class.getDeclaredField("SERVER_HOST");
        host.setAccessible(true);
        Object before = host.get(null);
        host.set(null, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            run.run();
        } finally {
            host.set(null, before);
            // stop(0) closes the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    /** Every text shown in the view tree, one per line. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden or gone view is skipped together with all its children, so the result matches
        // what a user sees.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts add no blank lines, while EditTexts and Buttons count because they are
        // TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Walks depth-first in child order, so the lines come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }
}
