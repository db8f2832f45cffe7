/*
 * Drives the barber-side screens and the test menu through the UI, signed in as seeded barber and
 * customer accounts. barberTool signs in, opens the user tab of MainActivity and follows the
 * activity the tapped tool starts. The list tests reach rows through the wrapped adapter of a
 * pull-to-refresh list, whose header puts data row i at list position i + 1. Each test reads the
 * toast count before an action so that a wait sees a new toast rather than an old one, and grid
 * cells are rebuilt from the adapter so their icons show its current state.
 */
package com.symezo.gml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.symezo.gml.activity.BarberDetailActivity;
import com.symezo.gml.activity.MainActivity;
import com.symezo.gml.activity.OrderDetailActivity;
import com.symezo.gml.activity.barber.BarberApplyActivity;
import com.symezo.gml.activity.barber.BarberTimeActivity;
import com.symezo.gml.test.TestActivity;
import com.symezo.gml.test.TestAlipayWapActivity;
import com.symezo.gml.test.TestUmengLogin;
import com.symezo.gml.widget.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A barber's own screens (from the "我的" tab) and the test menu (from the main bar). */
public class BarberTest extends AppTestCase {

    @Test
    public void anUncertifiedBarberSendsNameNumberAndPhotosForCertification() throws Exception {
        // Each photo goes through the picture dialog and a simulated camera result, and the count
        // taken before the tap lets the wait tell this upload's toast from the previous one.
        Activity apply = barberTool("13900000002", R.id.btn_barber_apply);
        for (int image : new int[]{R.id.iv_image_identity, R.id.iv_image_1}) {
            int shown = ShadowToast.shownToastCount();
            takePhoto(apply, image);
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        }

        ((EditText) apply.findViewById(R.id.et_name)).setText("张小明");
        ((EditText) apply.findViewById(R.id.et_number)).setText("11010119900307123X");
        int shown = ShadowToast.shownToastCount();
        apply.findViewById(R.id.btn_submit).performClick();
        // The form finishes as soon as it sends, before any reply arrives, so the result comes as
        // a toast after the screen has gone.
        assertTrue(apply.isFinishing());
        // the stand-in refuses an ID-card number that is not one (the name sent twice, say)
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("等待后台人工审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificationWithAnEmptyFieldStaysOnTheFormAndSendsNothing() {
        signIn("13900000002");
        Activity apply = Robolectric.buildActivity(BarberApplyActivity.class,
                new Intent(App.get(), BarberApplyActivity.class)).setup().get();
        // Right after setup the latest dialog is the page's own loading dialog, so the assertSame
        // below shows that submit opened no new dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        apply.findViewById(R.id.btn_submit).performClick();
        // The fields are checked in order: the name first, then the number once a name is set.
        assertEquals("身份证姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_name)).setText("张小明");
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("身份证号码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        assertSame(loading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theBarbersOrdersPageOnPullUpAndOneOpensItsDetail() {
        Activity orders = barberTool("13900000001", R.id.layout_barber_order);
        View ptr = orders.findViewById(R.id.listview);
        ListView list = (ListView) ptr.findViewById(android.R.id.list);
        // The first page holds ten rows, and its last row is not the order that paging brings in
        // below.
        waitFor(() -> rows(list) == 10);
        assertFalse(row(list, 9).contains("2024-05-10  14:00"));

        pull(list, ptr, true);
        // A pull-up appends the next page, so the count grows past ten.
        waitFor(() -> rows(list) > 10);
        int last = rows(list) - 1;
        assertTrue(row(list, last).contains("丝绒美发沙龙(王府井店)\n预约时间：\n2024-05-10  14:00\n服务项目：\n洗剪吹,烫发\n"));

        // Position and id are last + 1 because the header sits at position 0, and the order on
        // that row has id 1.
        list.performItemClick(null, last + 1, last + 1);
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("order_id"));
    }

    @Test
    public void theBarberRepliesToARemarkAndPagesThroughRemarksOnHim() {
        Activity remarks = barberTool("13900000001", R.id.layout_barber_remark);
        View ptr = remarks.findViewById(R.id.listview);
        ListView list = (ListView) ptr.findViewById(android.R.id.list);
        waitFor(() -> rows(list) == 10);
        View mine = shown(list, "第10次来，还不错。");
        assertEquals("小周\n第10次来，还不错。\n回复\n", texts(mine));

        // Opening the editor redraws the rows, so each step looks the row up again rather than
        // keeping the old view.
        mine.findViewById(R.id.tv_reply).performClick();
        waitFor(() -> shown(list, "第10次来").findViewById(R.id.et_content).isShown());
        ((EditText) shown(list, "第10次来").findViewById(R.id.et_content)).setText("谢谢，下次见");
        shown(list, "第10次来").findViewById(R.id.tv_submit).performClick();
        // Once the reply is sent, the row replaces its reply link and editor with the posted
        // answer.
        waitFor(() -> texts(shown(list, "第10次来")).equals("小周\n第10次来，还不错。\n商家回应：谢谢，下次见\n"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());

        // Paging brings in older remarks, and the last of them already carries an answer.
        pull(list, ptr, true);
        waitFor(() -> rows(list) > 10);
        assertTrue(row(list, rows(list) - 1).contains("王师傅手艺很好，沟通到位。\n商家回应：谢谢支持，欢迎再来！"));

        // A pull-down reloads the first page from the server, so the reply made above must have
        // been stored there and not only shown.
        pull(list, ptr, false);
        waitFor(() -> rows(list) == 10);
        assertTrue(texts(shown(list, "第10次来")).contains("商家回应：谢谢，下次见"));
    }

    @Test
    public void aReplyTypedForOneRemarkStaysWithItAndNotWithTheRowsNextRemark() {
        Activity remarks = barberTool("13900000001", R.id.layout_barber_remark);
        ListView list = (ListView) remarks.findViewById(R.id.listview).findViewById(android.R.id.list);
        waitFor(() -> rows(list) == 10);
        shown(list, "第9次来").findViewById(R.id.tv_reply).performClick();
        waitFor(() -> shown(list, "第9次来").findViewById(R.id.et_content).isShown());
        // typed keeps this exact row view, so it can be followed after the list recycles it for
        // another remark.
        View typed = shown(list, "第9次来");
        ((EditText) typed.findViewById(R.id.et_content)).setText("谢谢，下次见");
        // opening a second editor redraws the rows; the first keeps its text
        shown(list, "第8次来").findViewById(R.id.tv_reply).performClick();
        waitFor(() -> shown(list, "第8次来").findViewById(R.id.et_content).isShown());
        assertEquals("谢谢，下次见", ((EditText) shown(list, "第9次来").findViewById(R.id.et_content)).getText().toString());

        // scrolled away, the row's view comes back for another remark, whose editor opens empty
        waitFor(() -> {
            // Scrolls in 100 px steps until the kept view has been rebound to a different remark.
            list.scrollListBy(100);
            return !texts(typed).contains("第9次来");
        });
        typed.findViewById(R.id.tv_reply).performClick();
        waitFor(() -> typed.findViewById(R.id.et_content).isShown());
        // The recycled view's editor starts empty, which shows that typed text belongs to the
        // remark and not to the view.
        assertEquals("", ((EditText) typed.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void workingHoursAreSavedAndABookingThenRespectsThem() {
        Activity time = barberTool("13900000001", R.id.layout_barber_time);
        GridView day3 = (GridView) time.findViewById(R.id.gv_day_3);
        // The slot grid gets its adapter only once the hours have loaded.
        waitFor(() -> day3.getAdapter() != null);
        time.findViewById(R.id.rb_day_3).performClick();
        assertTrue(day3.isShown());
        // Slots lie 30 minutes apart from 10:00, so cell 21 is 10:00 + 21 × 30 min = 20:30 and
        // cell 1 is 10:30.
        assertEquals("20:30\n", texts(cell(day3, 21)));
        assertEquals(R.drawable.ic_time_status_order_normal, icon(cell(day3, 21)));
        // Tapping a normal slot on the barber's own grid marks it busy and checked.
        day3.performItemClick(null, 21, 21);
        assertEquals(R.drawable.ic_time_status_busy_checked, icon(cell(day3, 21)));

        time.findViewById(R.id.btn_save).performClick();
        // Saving shows the loading dialog while the request runs, and the screen finishes on
        // success.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        waitFor(time::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((ActionBarActivity) time).getSupportActionBar().isShowing());

        // a customer booking him can't pick the busy slot, while a free one can be picked
        signIn("13800000001");
        Activity booking = Robolectric.buildActivity(BarberDetailActivity.class, new Intent(App.get(), BarberDetailActivity.class)
                .putExtra("barber_id", "1").putExtra("shop_id", "1")).setup().get();
        GridView slots = (GridView) booking.findViewById(R.id.gv_day_3);
        waitFor(() -> slots.getAdapter() != null);
        booking.findViewById(R.id.rb_day_3).performClick();
        // Tapping the busy slot leaves its disabled icon, while the free cell 1 becomes checked.
        slots.performItemClick(null, 21, 21);
        assertEquals("20:30\n", texts(cell(slots, 21)));
        assertEquals(R.drawable.ic_time_status_order_disable, icon(cell(slots, 21)));
        slots.performItemClick(null, 1, 1);
        assertEquals(R.drawable.ic_time_status_order_checked, icon(cell(slots, 1)));
    }

    @Test
    public void hoursThatFailedToLoadAreNeitherSavedNorSetBusy() throws Exception {
        // Sign-in goes to the backend; only the hours page below talks to the failing server.
        signIn("13900000001");
        // Every request gets status 500 with no body, so the hours never load.
        answering(500, "", () -> {
            Activity time = Robolectric.buildActivity(BarberTimeActivity.class,
                    new Intent(App.get(), BarberTimeActivity.class)).setup().get();
            // The page's loading dialog must close even though the load failed.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            time.findViewById(R.id.btn_save).performClick();
            ViewGroup bar = (ViewGroup) ((ActionBarActivity) time).getSupportActionBar().getCustomView()
                    .findViewById(R.id.layout_right_container);
            // The last child of the action bar's right container is tapped as the bar's rightmost
            // action.
            bar.getChildAt(bar.getChildCount() - 1).performClick();
            time.findViewById(R.id.layout_day_1).performClick();
            // Neither save, the bar action nor a day tab may finish the page or show a dialog when
            // no hours have loaded.
            assertFalse(time.isFinishing());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
    }

    @Test
    public void theTestMenuOpensTheWebPaymentPageAndTheThirdPartyLoginTest() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test entry is found by its label anywhere in the window.
        click(main.getWindow().getDecorView(), "测试");
        Activity test = next(main);
        assertTrue(test instanceof TestActivity);

        test.findViewById(R.id.btn_test_alipay).performClick();
        Activity wap = next(test);
        assertTrue(wap instanceof TestAlipayWapActivity);
        // The WebView loads the agreement page from the backend's base URL.
        assertEquals(System.getProperty("gml.server") + "files/agreement.html",
                shadowOf((WebView) wap.findViewById(R.id.wv_alipay)).getLastLoadedUrl());
        // a volume key keeps its own use; the back key closes the page
        wap.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(wap.isFinishing());
        wap.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(wap.isFinishing());

        test.findViewById(R.id.btn_test_umeng_login).performClick();
        Activity login = next(test);
        assertTrue(login instanceof TestUmengLogin);
        for (int id : new int[]{R.id.btn_qq_login, R.id.btn_weibo_login, R.id.btn_wechat_login}) {
            int shown = ShadowToast.shownToastCount();
            login.findViewById(id).performClick();
            // Each login button must show exactly one toast per tap.
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Signs in, opens the "我的" tab of the main screen and taps one of its barber tools. */
    private static Activity barberTool(String phone, int id) {
        signIn(phone);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_user).performClick();
        View tool = main.findViewById(id);
        // The tool must be on screen before the tap, not merely present in the layout.
        assertTrue(tool.isShown());
        tool.performClick();
        return next(main);
    }

    /** Picks "拍照" in the picture dialog and plays the camera: it writes the photo where it was asked to. */
    private static void takePhoto(Activity activity, int imageId) throws Exception {
        activity.findViewById(imageId).performClick();
        // The picture dialog is the latest dialog once the image has been tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The camera intent's output extra, MediaStore.EXTRA_OUTPUT, names the file the app
        // expects, and its parent folders may not exist yet.
        File photo = new File(((Uri) camera.intent.getParcelableExtra("output")).getPath());
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The result carries only RESULT_OK and no data, so the photo exists only at the path the
        // app passed.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    private static int rows(ListView list) {
        // Returns -1 until an adapter is set, so a wait on the count can start before the first
        // reply; the count comes from the wrapped adapter and excludes header and footer rows.
        return list.getAdapter() == null ? -1 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** What data row i shows. */
    private static String row(ListView list, int i) {
        // Builds a fresh view with no convertView, so it shows row i's data even when that row is
        // off screen.
        return texts(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list));
    }

    /** Scrolls the list to the data row showing the text and returns that row's view. */
    private static View shown(ListView list, String text) {
        int i = 0;
        while (!row(list, i).contains(text)) i++;
        // The list position is i + 1 because of the header; setSelection brings that position to
        // the top, and the wait lets the layout pass finish.
        if (list.getFirstVisiblePosition() != i + 1) {
            list.setSelection(i + 1);
            waitFor(() -> !list.isLayoutRequested());
        }
        // The child index is the list position minus the first visible one; for example, data row
        // 9 at position 10, with position 10 first visible, is child 0.
        return list.getChildAt(i + 1 - list.getFirstVisiblePosition());
    }

    private static View cell(GridView grid, int i) {
        // Builds a new cell view from the adapter, so it reflects the data's current state rather
        // than the cell on screen.
        return grid.getAdapter().getView(i, null, grid);
    }

    private static int icon(View cell) {
        // Robolectric records which resource a drawable came from, so the icon is compared by
        // resource id.
        return shadowOf(((ImageView) cell.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId();
    }

    /** Drags over the list: up from its bottom (pull-up) or down from its top (pull-down). */
    private static void pull(ListView list, View ptr, boolean up) {
        waitFor(() -> {
            // Scrolls 300 px per step until the last position (up) or the first (down) is visible,
            // so that the drag below starts at the list's end.
            list.scrollListBy(up ? 300 : -300);
            return up ? list.getLastVisiblePosition() == list.getCount() - 1 : list.getFirstVisiblePosition() == 0;
        });
        // A pull-up drags from y 300 to 20 and a pull-down from 20 to 300, and both go through the
        // pull-to-refresh container rather than the list.
        float from = up ? 300 : 20, to = up ? 20 : 300;
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, to, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, to, 0));
    }

    private static boolean click(View view, String text) {
        // contentEquals compares any CharSequence, styled text included, and the first matching
        // view in depth-first order is the one clicked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        // Returns false when no view shows the text; a caller that then calls next() fails with
        // "nothing started".
        return false;
    }
}
