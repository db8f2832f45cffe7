/*
 * Checks the screens reached from the Me tab of the main screen: collections, wallet, invites,
 * settings, orders and remarks. fromMe signs in a fixed test account, opens the tab and taps a
 * row, returning the screen that started. shown lays the whole window out at a fixed size before
 * reading its text, because a list creates the views for its rows only during layout. rows counts
 * data rows of the android.R.id.list list the same way. Registration, phone numbers and field
 * access reuse the UserAccountTest helpers.
 */
package com.symezo.gml;

import static com.symezo.gml.UserAccountTest.register;
import static com.symezo.gml.UserAccountTest.phone;
import static com.symezo.gml.UserAccountTest.text;
import static com.symezo.gml.UserAccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.symezo.gml.activity.BarberDetailActivity;
import com.symezo.gml.activity.ImageViewerActivity;
import com.symezo.gml.activity.MainActivity;
import com.symezo.gml.activity.RemarkActivity;
import com.symezo.gml.activity.ShopDetailActivity;
import com.symezo.gml.activity.setting.AboutActivity;
import com.symezo.gml.activity.user.UserHelpActivity;
import com.symezo.gml.activity.user.UserRebateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class UserScreensTest extends AppTestCase {

    @Test
    public void collectionsListShopsBarbersAndPicturesEachOpeningItsPage() {
        // 13800000001 is an account with collected shops, barbers and pictures.
        Activity collet = fromMe("13800000001", R.id.layout_user_collet);
        ListView shops = (ListView) collet.findViewById(R.id.lv_shop);
        waitFor(() -> shops.getAdapter() != null);
        // Both shop names must appear among the laid-out rows, not just in the adapter.
        assertTrue(shown(collet).contains("型尚造型(国贸店)") && shown(collet).contains("剪艺空间(中关村店)"));
        assertOpens(collet, shops, ShopDetailActivity.class);

        collet.findViewById(R.id.rb_barber).performClick();
        assertTrue(shown(collet).contains("赵师傅") && shown(collet).contains("王师傅"));
        // Switching to the barber tab swaps the list whose first row is tapped.
        assertOpens(collet, (AdapterView<?>) collet.findViewById(R.id.lv_barber), BarberDetailActivity.class);

        collet.findViewById(R.id.rb_picture).performClick();
        AdapterView<?> pictures = (AdapterView<?>) collet.findViewById(R.id.gv_picture);
        // The picture grid is shown only after its tab is chosen, and holds the two collected
        // pictures.
        assertEquals(View.VISIBLE, pictures.getVisibility());
        assertEquals(2, pictures.getAdapter().getCount());
        assertOpens(collet, pictures, ImageViewerActivity.class);
    }

    @Test
    public void theWalletShowsBalancePointsRedPacketsAndCoupons() {
        Activity wallet = fromMe("13800000002", R.id.layout_user_wallet);
        // The wallet fills after loading; once the points read 200点 the other amounts of
        // 13800000002 are expected to be in place too.
        waitFor(() -> text(wallet, R.id.tv_point).equals("200点"));
        assertEquals("20元", text(wallet, R.id.tv_money));
        assertEquals("0元", text(wallet, R.id.tv_red));
        assertEquals("0张", text(wallet, R.id.tv_coupon));
    }

    @Test
    public void invitesShowTheCodeShareItAndListWhoRegisteredWithIt() {
        register(phone(), "");
        // The invite code of the account just registered, which the rebate screen must show.
        String code = App.get().getUserInfo().getCode();
        Activity rebate = Robolectric.setupActivity(UserRebateActivity.class);
        waitFor(() -> text(rebate, R.id.tv_credit).equals("0"));
        assertEquals(code, text(rebate, R.id.tv_code));
        rebate.findViewById(R.id.btn_share).performClick();
        // Sharing shows a dialog whose title carries the invite code.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains(code));

        // Both new accounts register with the first account's code, so both must appear in its
        // invite list.
        String first = register(phone(), code), second = register(phone(), code);
        rebate.findViewById(R.id.layout_invite_list).performClick();
        Activity list = next(rebate);
        waitFor(() -> ((ListView) list.findViewById(R.id.listview)).getAdapter() != null);
        String names = shown(list);
        // Invitees show masked: first three digits, ****, then the last four, so 13712345678 reads
        // 137****5678.
        assertTrue(names.contains(first.substring(0, 3) + "****" + first.substring(7)));
        assertTrue(names.contains(second.substring(0, 3) + "****" + second.substring(7)));
    }

    @Test
    public void settingsShowAboutCheckForUpdatesSendFeedbackClearTheCacheAndOpenHelp() {
        Activity setting = fromMe("13800000001", R.id.layout_user_setting);
        setting.findViewById(R.id.layout_about).performClick();
        Activity about = next(setting);
        assertTrue(about instanceof AboutActivity);
        assertTrue(text(about, R.id.tv_version).startsWith("版本："));
        setting.findViewById(R.id.layout_update).performClick();
        // The update check answers with a toast that the version is current.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        setting.findViewById(R.id.layout_clear).performClick();
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        setting.findViewById(R.id.layout_help).performClick();
        assertTrue(next(setting) instanceof UserHelpActivity);

        setting.findViewById(R.id.layout_feedback).performClick();
        Activity feedback = next(setting);
        type(feedback, R.id.et_content, "希望增加夜间预约");
        feedback.findViewById(R.id.btn_submit).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myOrdersAndMyRemarksShowTheirFragmentsLists() {
        Activity orders = fromMe("13800000001", R.id.layout_user_order);
        // More than two data rows means the order list loaded beyond a single entry.
        waitFor(() -> rows(orders) > 2);
        assertTrue(shown(orders).contains("剪艺空间(中关村店)") && shown(orders).contains("丝绒美发沙龙(王府井店)"));

        Activity remarks = Robolectric.setupActivity(MainActivity.class);
        remarks.findViewById(R.id.tv_tab_user).performClick();
        // The remark list is reached through its own row on the Me tab, not through fromMe.
        remarks.findViewById(R.id.tv_user_remark).performClick();
        Activity mine = next(remarks);
        waitFor(() -> rows(mine) > 1);
    }

    @Test
    public void ordersWaitingForARemarkListCompletedOnesAndOpenTheRemark() {
        Activity unremarked = fromMe("13800000003", R.id.tv_user_order_unremark);
        // 13800000003 has exactly two orders still awaiting a remark.
        waitFor(() -> rows(unremarked) == 2);
        assertTrue(shown(unremarked).contains("剪艺空间(中关村店)") && shown(unremarked).contains("丝绒美发沙龙(王府井店)"));
        ListView list = (ListView) unremarked.findViewById(android.R.id.list);
        // Positions given to performItemClick count header rows too; the row at position 1 must
        // open the remark for order 14.
        list.performItemClick(null, 1, 0);
        Intent remark = shadowOf(unremarked).getNextStartedActivity();
        assertEquals(RemarkActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals("14", remark.getStringExtra("order_id"));
    }

    /** Signs in, opens the Me tab on the main screen and taps one of its rows. */
    private static Activity fromMe(String phone, int row) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        signIn(phone);
        main.findViewById(R.id.tv_tab_user).performClick();
        main.findViewById(row).performClick();
        return next(main);
    }

    private static String shown(Activity a) {
        View root = a.getWindow().getDecorView();
        // Measuring exactly 1080 by 4000 pixels and laying out makes the lists create views for
        // their visible rows; without this pass their texts would not be read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return texts(root);
    }

    /** Data rows of the screen's pull-to-refresh list (its header and footer rows not counted). */
    private static int rows(Activity a) {
        // Called for its layout pass, so the adapter and row counts reflect the laid-out list.
        shown(a);
        ListView list = (ListView) a.findViewById(android.R.id.list);
        // With no list or adapter yet the result is 0; an adapter count of 4 with one header and
        // one footer gives 2.
        return list == null || list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void assertOpens(Activity from, AdapterView<?> list, Class<?> page) {
        // Taps the first position with no row view; the page it opens is read from the activity's
        // started intents.
        list.performItemClick(null, 0, 0);
        assertEquals(page.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
