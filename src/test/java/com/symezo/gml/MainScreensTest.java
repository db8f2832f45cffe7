/*
 * Robolectric tests that drive the app's main screens end to end: the guide pager, the main tabs,
 * the home page, remark and order lists, the profile page, barber tools, city choice, search, the
 * shop list, messages and item detail. Each test builds activities with Robolectric, taps views
 * found by id or by visible text, and waits with waitFor for asynchronous replies. It then asserts
 * on started intents, toasts, dialogs and the text gathered by texts. The helpers at the end share
 * one static field, last: started fills it and lastExtra reads it, so lastExtra must follow a
 * started call. Tests that set the gml.location.city property or swap server replies through
 * answering always undo that in a finally block or inside the block.
 */
package com.symezo.gml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.symezo.gml.activity.CityListActivity;
import com.symezo.gml.activity.IntroActivity;
import com.symezo.gml.activity.ItemDetailActivity;
import com.symezo.gml.activity.MainActivity;
import com.symezo.gml.activity.SplashActivity;
import com.symezo.gml.adapter.ShopRemarkAdapter;
import com.symezo.gml.bean.BaseResult;
import com.symezo.gml.bean.entity.Shop;
import com.symezo.gml.bean.entity.ShopRemark;
import com.symezo.gml.util.ExitUtil;
import com.symezo.gml.volley.RequestAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import de.greenrobot.event.EventBus;

/**
 * Inherits waitFor, next, texts, signIn, leaveIntro and answering from AppTestCase; every assert
 * on a list or screen comes after a waitFor because replies arrive asynchronously.
 */
public class MainScreensTest extends AppTestCase {
    /**
     * CUSTOMER signs in as a plain user with orders; BARBER is the account whose profile page
     * shows the certified-barber tools.
     */
    private static final String CUSTOMER = "13800000001", BARBER = "13900000001";

    @Test
    public void theGuideHasSixPagesAndItsLastPageEntersTheMainScreenByButtonOrSwipe() {
        // next returns the activity that the given one started, so the splash screen is expected
        // to lead to the guide.
        IntroActivity intro = (IntroActivity) next(Robolectric.setupActivity(SplashActivity.class));
        // The enter view may not exist right after setup, so the test waits for the pages to be
        // built before reading the pager.
        waitFor(() -> intro.findViewById(R.id.view_enter) != null);
        ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
        assertEquals(6, pager.getAdapter().getCount());
        // On the first page the enter view is hidden; only the last page shows it.
        assertEquals(View.GONE, intro.findViewById(R.id.view_enter).getVisibility());
        // Index 5 is the sixth and last page; false skips the scroll animation so the page is
        // current at once.
        pager.setCurrentItem(5, false);
        // The condition is already true; the wait only lets queued work run so the last page's
        // fragment has its view.
        waitFor(() -> true);
        View enter = null;
        // The pager keeps several page fragments alive and each has its own view_enter, so the one
        // that is visible is picked; if none is visible, enter stays null and the click throws.
        for (Fragment f : intro.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.view_enter).getVisibility() == View.VISIBLE) {
                enter = f.getView().findViewById(R.id.view_enter);
            }
        }
        enter.performClick();
        assertTrue(next(intro) instanceof MainActivity);
        assertTrue(intro.isFinishing());

        // The second path starts the guide directly and leaves it through leaveIntro rather than
        // the button.
        IntroActivity again = Robolectric.setupActivity(IntroActivity.class);
        leaveIntro(again);
        assertTrue(next(again) instanceof MainActivity);
        assertTrue(again.isFinishing());
    }

    @Test
    public void theTabsSwitchPageAndBarAndTheFirstBackOnlyHints() {
        signIn(CUSTOMER);
        MainActivity main = main();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        String[] titles = {"点评", "订单", "我的"};
        int[] tabs = {R.id.tv_tab_remark, R.id.tv_tab_order, R.id.tv_tab_user};
        // Pager page 0 is home, so the remark, order and user tabs map to pages 1 to 3, hence i +
        // 1.
        for (int i = 0; i < 3; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(i + 1, pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
            // Each non-home tab's action bar shows only its title; texts joins the bar's visible
            // text with a newline after each piece.
            assertEquals(titles[i] + "\n", texts(bar(main)));
        }
        main.findViewById(R.id.tv_tab_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        // The home bar starts with the city, then the messages item.
        assertTrue(texts(bar(main)).startsWith("北京\n消息\n"));

        // Only one back press is sent: it must show the hint toast and leave the screen running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aTabOtherThanHomeWithNoUserStoredOpensLoginAndStaysHome() {
        // No signIn here, so no user id is stored.
        MainActivity main = main();
        for (int tab : new int[]{R.id.tv_tab_remark, R.id.tv_tab_order, R.id.tv_tab_user}) {
            main.findViewById(tab).performClick();
            // Each non-home tab starts the login screen instead of switching, and the pager stays
            // on page 0 with home still selected.
            assertEquals("UserLoginActivity", started(main));
            assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
            assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
        }
    }

    @Test
    public void theHomePageShowsTheBannerAndOpensShopsPromotionsAndDiy() {
        MainActivity main = main();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_banner)).getAdapter().getCount());
        // The dots follow the banner count: with three banners dot 3 shows and dot 4 is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_banner_dot_3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_banner_dot_4).getVisibility());

        // Both home shortcuts open the shop list screen.
        main.findViewById(R.id.iv_home).performClick();
        assertEquals("ShopListActivity", started(main));
        main.findViewById(R.id.iv_order).performClick();
        assertEquals("ShopListActivity", started(main));

        main.findViewById(R.id.iv_member).performClick();
        Activity member = next(main);
        // The promotions screen loads its list asynchronously, so the test waits for both
        // promotion lines before checking the bar.
        waitFor(() -> texts(member.findViewById(R.id.listview)).contains("新客首单立减10元\n每周二会员日全场8.5折\n"));
        assertTrue(texts(bar(member)).contains("活动优惠"));

        String[] titles = {"DIY美", "DIY美-男发", "DIY美-短发", "DIY美-中发", "DIY美-长发"};
        int[] entries = {R.id.iv_diy, R.id.tv_hair_male, R.id.tv_hair_short, R.id.tv_hair_middle, R.id.tv_hair_long};
        // Each DIY entry opens a screen whose bar title names the entry, from the general DIY page
        // to the four hair lengths.
        for (int i = 0; i < 5; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(titles[i] + "\n", texts(bar(next(main))));
        }
    }

    @Test
    public void myRemarksListBothKindsPageDeleteAndOpenTheirShopOrBarber() {
        signIn("13800000003");
        // The id signIn stored is the author id passed to every save call below.
        String user = App.get().getSharedUtil().getUserId();
        // two new remarks of each kind, the newer one with one picture more than the older one
        call(a -> a.usershopremarksave(user, "3", "4", "4", "4", "4", "一张图", "files/seed/p1.png", "0", ""));
        // call fails the test unless the reply's ret is 0; shop 3 gets the older remark and shop 2
        // the newer one, barbers 6 and 4 likewise.
        call(a -> a.usershopremarksave(user, "2", "5", "5", "5", "5", "两张图", "files/seed/p1.png,files/seed/p2.png", "0", ""));
        call(a -> a.userbarberremarksave(user, "6", "4", "4", "4", "4", "一张图", "files/seed/p1.png", "0", ""));
        call(a -> a.userbarberremarksave(user, "4", "5", "5", "5", "5", "两张图", "files/seed/p1.png,files/seed/p2.png", "0", ""));
        MainActivity main = main();
        main.findViewById(R.id.tv_tab_remark).performClick();
        View shops = main.findViewById(R.id.lv_shop), barbers = main.findViewById(R.id.lv_barber);
        // Opening the tab loads both lists together; more than two rows means the new remarks and
        // at least one earlier remark arrived.
        waitFor(() -> rows(shops) > 2 && rows(barbers) > 2);
        // The shop list shows first; the barber list is loaded but hidden until its radio button
        // is picked.
        assertEquals(View.GONE, barbers.getVisibility());
        int count = rows(shops);
        // A pull up from the bottom asks for the next page; with none left the list shows the end
        // toast and keeps its row count.
        pull(shops, false);
        waitFor(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count, rows(shops));
        // Position 2 is data item 1; newest first, item 0 is the remark of shop 2 and item 1 that
        // of shop 3, so shop 3 opens.
        pick(shops, 2);
        assertEquals("ShopDetailActivity 3", started(main) + " " + lastExtra("shop_id"));
        main.findViewById(R.id.rb_barber).performClick();
        assertEquals(View.GONE, shops.getVisibility());
        waitFor(() -> texts(barbers).contains("赵师傅"));
        // Position 1 is data item 0, the newest barber remark, written for barber 4.
        pick(barbers, 1);
        assertEquals("BarberDetailActivity 4", started(main) + " " + lastExtra("barber_id"));

        for (View list : new View[]{shops, barbers}) {
            // The matching radio button is picked first because find skips hidden views and the
            // other list is hidden.
            main.findViewById(list == shops ? R.id.rb_shop : R.id.rb_barber).performClick();
            // Row 1 must be on screen for getChildAt below to reach it.
            top(list);
            int before = rows(list);
            // find returns the first match in depth-first order, so this is the delete button of
            // the top row, the newer two-picture remark.
            tap(list, "删除");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The wait ends once the list has exactly one row fewer than before the confirmed
            // delete.
            waitFor(() -> rows(list) == before - 1);
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            // The condition is already true; the wait lets the list lay out its new rows before
            // they are read.
            waitFor(() -> true);
            // the one-picture remark is now shown in the row the two-picture one had
            View row = listOf(list).getChildAt(1 - listOf(list).getFirstVisiblePosition());
            assertEquals("一张图", ((TextView) row.findViewById(R.id.tv_remark_notes)).getText().toString());
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_picture_1).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.iv_picture_2).getVisibility());
        }
        // a shop remark row recycled for a remark without sub-scores shows none of the old ones
        List<ShopRemark> two = new Gson().fromJson("[{\"Score1\":\"4\",\"Score2\":\"4\",\"Score3\":\"4\",\"Pictures\":[]},"
                + "{\"Pictures\":[]}]", new TypeToken<List<ShopRemark>>() {}.getType());
        // The adapter is built directly on two parsed remarks: the first has three sub-scores, the
        // second has none.
        ShopRemarkAdapter adapter = new ShopRemarkAdapter(main, two);
        // Passing row 0 as convertView makes the adapter reuse it for item 1, so any score text
        // left from item 0 would show up.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        for (int id : new int[]{R.id.tv_score_1, R.id.tv_score_2, R.id.tv_score_3}) {
            // All three score fields must be empty after reuse.
            assertEquals("", ((TextView) row.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void aLoadMoreOnEitherRemarkListSkipsNoPageOfTheOther() {
        signIn("13800000002");
        String user = App.get().getSharedUtil().getUserId();
        // With the remarks already stored for this account, nine more fill the first page to ten
        // rows and leave at least one for a second page.
        for (int i = 0; i < 9; i++) {
            call(a -> a.usershopremarksave(user, "13", "4", "4", "4", "4", "好", "", "0", ""));
        }
        MainActivity main = main();
        main.findViewById(R.id.tv_tab_remark).performClick();
        View shops = main.findViewById(R.id.lv_shop), barbers = main.findViewById(R.id.lv_barber);
        // Ten rows is the first page; the test relies on a further page existing for the shop
        // list.
        waitFor(() -> rows(shops) == 10);
        main.findViewById(R.id.rb_barber).performClick();
        waitFor(() -> true);
        // Running the barber list to its end must not change which page the shop list asks for
        // next.
        pull(barbers, false);
        waitFor(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.rb_shop).performClick();
        waitFor(() -> true);
        // The toast count taken before the pull lets the wait below end on the new toast that the
        // shop load shows.
        int toasts = ShadowToast.shownToastCount();
        pull(shops, false);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        // Eleven rows means the second shop page was fetched, not skipped.
        assertEquals(11, rows(shops));
    }

    @Test
    public void aPullOnTheOrdersOrRemarksWithNoUserEnds() {
        MainActivity main = main();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // Each pair is a pager page and its list id: page 2 holds the order list, page 1 the shop
        // remark list.
        int[][] lists = {{2, R.id.listview}, {1, R.id.lv_shop}};
        for (int[] l : lists) {
            pager.setCurrentItem(l[0], false);
            View list = main.findViewById(l[1]);
            // A pull down from the top starts a refresh; with no user stored it must still end.
            pull(list, true);
            waitFor(() -> true);
            // The first row of the wrapped adapter is the refresh header, and its first child must
            // be hidden again once the refresh ends.
            View header = ((ViewGroup) listOf(list).getAdapter().getView(0, null, listOf(list))).getChildAt(0);
            assertEquals(View.GONE, header.getVisibility());
        }
    }

    @Test
    public void myOrdersListPageOpenAndTheirButtonsDialAndMapTheShop() {
        signIn(CUSTOMER);
        MainActivity main = main();
        main.findViewById(R.id.tv_tab_order).performClick();
        View orders = main.findViewById(R.id.listview);
        // The customer has at least three orders, so the wait ends when the first page has loaded.
        waitFor(() -> rows(orders) >= 3);
        int count = rows(orders);
        // The end toast after a pull up shows there is no second page, so count holds every order.
        pull(orders, false);
        waitFor(() -> "无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count, rows(orders));
        // the oldest two (seeded) orders are the last rows: order 2 at shop 1, then order 1
        assertTrue(texts(orders).contains("2024-06-01\n丝绒美发沙龙(王府井店)\n预约时间：\n2024-06-01  10:30\n服务项目：\n洗剪吹\n美发师：\n王师傅\n"));
        // Positions 1 to count hold the data rows, so count - 1 is the second-to-last row, order 2
        // by the seeded order.
        pick(orders, count - 1);
        assertEquals("OrderDetailActivity 2", started(main) + " " + lastExtra("order_id"));
        // The same offset rule as in pick turns the position into a child index of the visible
        // rows.
        View row = listOf(orders).getChildAt(count - 1 - listOf(orders).getFirstVisiblePosition());
        // The phone button starts a dial intent for the shop's number rather than calling.
        row.findViewById(R.id.btn_phone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:010-60001111", dial.getAction() + " " + dial.getData());
        // The address button opens the map screen with the shop's coordinates as extras, read here
        // as strings.
        row.findViewById(R.id.btn_address).performClick();
        assertEquals("MapActivity", started(main));
        assertEquals("116.410000 39.914000", lastExtra("longitude") + " " + lastExtra("latitude"));
    }

    @Test
    public void meShowsTheProfileAndItsShortcutsOpenTheirScreensAndTheHelpPage() {
        signIn("13800000003");
        MainActivity main = main();
        main.findViewById(R.id.tv_tab_user).performClick();
        // The parent of the user center layout is taken as the root of the whole profile page so
        // find searches all of it.
        View me = (View) main.findViewById(R.id.layout_user_center).getParent();
        // The page starts with the nickname and city, then the remark counter.
        assertTrue(texts(me).startsWith("Lily\n上海\n点评\n"));
        // The barber menu is hidden for an account that is not a barber.
        assertEquals(View.GONE, main.findViewById(R.id.layout_barber_menu).getVisibility());
        String[][] shortcuts = {{"Lily", "UserCenterActivity"}, {"我的订单", "UserOrderActivity"},
                {"我的钱包", "UserWalletActivity"}, {"我的收藏", "UserColletActivity"}, {"邀请返利", "UserRebateActivity"},
                {"设置", "UserSettingActivity"}};
        for (String[] s : shortcuts) {
            // find returns the TextView; the loop climbs to the first clickable ancestor because
            // the whole row, not its text, holds the click handler.
            View v = find(me, s[0]);
            while (!v.isClickable()) v = (View) v.getParent();
            v.performClick();
            // The shortcut text is the assert message, so a failure names the row that started the
            // wrong screen.
            assertEquals(s[0], s[1], started(main));
        }
        // Each counter opens its own list; the photo counter opens the picture list.
        int[] counters = {R.id.tv_user_remark, R.id.tv_user_order_unremark, R.id.tv_user_photo};
        String[] opened = {"UserRemarkActivity", "UserOrderUnremarkActivity", "PictureListActivity"};
        for (int i = 0; i < 3; i++) {
            main.findViewById(counters[i]).performClick();
            assertEquals(opened[i], started(main));
        }
        // After the loop, last holds the picture list intent, so these are its type and id extras.
        assertEquals("4 5", lastExtra("type") + " " + lastExtra("id"));

        // The hotline row asks for confirmation first; only the positive button starts the dial
        // intent.
        tap(me, "客服热线 400");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is already true; the wait lets the click's work run before the dial intent
        // is read.
        waitFor(() -> true);
        assertEquals("tel:400", shadowOf(main).getNextStartedActivity().getData().toString());

        // The service center row opens a web screen titled by the row, loading the service page's
        // URL.
        tap(me, "服务中心");
        Activity web = next(main);
        assertEquals("服务中心\n", texts(bar(web)));
        assertEquals("http://www.service.example",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aCertifiedBarberGetsTheIdentityAndToolsAndSwitchesShopCanEdit() {
        signIn(CUSTOMER);
        MainActivity main = main();
        main.findViewById(R.id.tv_tab_user).performClick();
        // The identity label is hidden for the plain customer.
        assertEquals(View.GONE, main.findViewById(R.id.tv_identity).getVisibility());

        // Signing in as the barber while the screen is open makes the profile refresh, so the
        // label appears only after a wait.
        signIn(BARBER);
        TextView identity = (TextView) main.findViewById(R.id.tv_identity);
        waitFor(() -> identity.getVisibility() == View.VISIBLE);
        assertEquals("实名认证发型师", identity.getText().toString());
        View tools = main.findViewById(R.id.layout_barber_menu);
        String[][] items = {{"我的时间", "BarberTimeActivity"}, {"点评我的", "BarberRemarkActivity"},
                {"美发师作品", "PictureListActivity"}, {"订单管理", "BarberOrderActivity"}};
        for (String[] s : items) {
            tap(tools, s[0]);
            assertEquals(s[1], started(main));
            // Only the works entry is checked for extras; the other tool screens are checked by
            // class name alone.
            if (s[0].equals("美发师作品")) assertEquals("31 1", lastExtra("type") + " " + lastExtra("id"));
        }

        CheckBox allow = (CheckBox) main.findViewById(R.id.cb_allow);
        // Each toggle sends a change and shows one toast, so toasts are counted from this
        // baseline.
        int toasts = ShadowToast.shownToastCount();
        // The checkbox flips at once, before the reply arrives.
        allow.performClick();
        assertTrue(allow.isChecked());
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        // A click on the surrounding row flips the same checkbox back, so the second change is
        // sent the other way.
        main.findViewById(R.id.layout_barber_allow).performClick();
        assertFalse(allow.isChecked());
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedOrLocatedCityIsShownOnTheHomeBarAndTheShopListFollowsIt() {
        MainActivity main = main();
        // The city name on the home bar opens the city list for a result.
        tap(bar(main), "北京");
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // The city list is built from the same intent the main screen sent, since Robolectric does
        // not start it.
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, request).setup().get();
        assertTrue(texts(cities.getWindow().getDecorView()).contains("定位城市：北京\n全部城市\n北京\n上海\n广州\n"));
        // The pick closes the list; the city chosen here is the one the bar shows next, with id 2.
        pick(cities.findViewById(R.id.listview), 1);
        assertTrue(cities.isFinishing());
        // Robolectric does not route the result back, so it is delivered by hand with the original
        // request.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(texts(bar(main)).startsWith("上海\n"));
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // Moving to another tab and back must keep the chosen city on the home bar.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);
        assertTrue(texts(bar(main)).startsWith("上海\n"));
        // The stored city id follows the choice.
        assertEquals("2", App.get().getSharedUtil().getLocCityID());

        main.findViewById(R.id.iv_home).performClick();
        Activity shops = next(main);
        // The shop list now asks for the chosen city's shops, three in the seeded data.
        waitFor(() -> rows(shops.findViewById(R.id.lv_shop)) == 3);
        assertTrue(texts(shops.findViewById(R.id.lv_shop)).contains("海派发艺(人民广场店)"));

        tap(bar(main), "上海");
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        cities = Robolectric.buildActivity(CityListActivity.class, request).setup().get();
        TextView located = (TextView) cities.findViewById(R.id.tv_city);
        // A tap on the located-city line locates again; the text updates when the fix arrives.
        located.performClick();
        waitFor(() -> located.getText().toString().equals("定位城市：北京"));
        // Confirming with the bar button picks the located city and closes the list; its stored id
        // is 1.
        tap(bar(cities), "确定");
        assertTrue(cities.isFinishing());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(texts(bar(main)).startsWith("北京\n"));
        assertEquals("1", App.get().getSharedUtil().getLocCityID());
    }

    @Test
    public void aFixWhileTheHomePageCannotLoadTakesTheCityIdFromTheStoredCities() throws Exception {
        main();
        // The property sets the city name the location fix reports, with its city suffix.
        System.setProperty("gml.location.city", "上海市");
        try {
            // Every request in the block gets status 500, so the home page cannot load and the
            // city id has to come from the cities already stored.
            answering(500, "", () -> {
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                waitFor(() -> texts(bar(main)).startsWith("上海\n"));
                // The loading dialog must still close after the failed request.
                waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            });
        } finally {
            // Cleared in finally so the fixed city never leaks into later tests.
            System.clearProperty("gml.location.city");
        }
        assertEquals("2", App.get().getSharedUtil().getLocCityID());
    }

    @Test
    public void aFailedFixShowsBeijingAlsoAfterAnotherTab() {
        // An empty city makes the fix fail, so the bar keeps its default city.
        System.setProperty("gml.location.city", "");
        try {
            MainActivity main = main();
            waitFor(() -> texts(bar(main)).startsWith("北京\n"));
            ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
            // Switching tabs must not swap that default for another city.
            pager.setCurrentItem(1, false);
            pager.setCurrentItem(0, false);
            assertTrue(texts(bar(main)).startsWith("北京\n"));
        } finally {
            System.clearProperty("gml.location.city");
        }
    }

    @Test
    public void aScreenLeftWhileLocatingStoresNoLaterFix() {
        MainActivity main = main();
        System.setProperty("gml.location.city", "上海市");
        try {
            // This second main screen is created and destroyed at once, so the fix it started
            // arrives after it is gone.
            Robolectric.buildActivity(MainActivity.class).create().destroy();
            waitFor(() -> true);
            // The stored city stays unchanged, so a fix that arrives after destroy stores nothing.
            assertEquals("北京", App.get().getSharedUtil().getLocCity());
            tap(bar(main), "北京");
            Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
            ActivityController<CityListActivity> cities = Robolectric.buildActivity(CityListActivity.class, request).setup();
            // The city list starts locating and is then torn down before the fix arrives.
            cities.get().findViewById(R.id.tv_city).performClick();
            cities.pause().stop().destroy();
            waitFor(() -> true);
            assertEquals("北京", App.get().getSharedUtil().getLocCity());
        } finally {
            System.clearProperty("gml.location.city");
        }
    }

    @Test
    public void aDestroyedMainScreenLeavesTheEventBusAndTheExitList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The setup is complete once all four tab fragments are attached.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() == 4);
        // The list is copied because the fragment manager's list may change during teardown.
        List<Fragment> tabs = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        controller.pause().stop().destroy();
        for (Fragment tab : tabs) {
            // No tab stays registered on the default EventBus after the screen is destroyed.
            assertFalse(tab.getClass().getSimpleName(), EventBus.getDefault().isRegistered(tab));
        }
        // The destroyed screen is also removed from the list ExitUtil keeps.
        assertFalse(ExitUtil.listActivity.contains(main));
    }

    @Test
    public void theHomePageShowsAtMostFiveBannersAndBearsAnErrorReply() throws Exception {
        String img = "{\"Value\":\"files/seed/p1.png\"}";
        // Six identical image entries are joined into one array; the page must show only the first
        // five.
        String six = String.join(",", Collections.nCopies(6, img));
        answering(200, "{\"ret\":0,\"data\":{\"imgs\":[" + six + "]}}", () -> {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_banner)).getAdapter().getCount() == 5);
            // With five banners the fifth dot shows.
            assertEquals(View.VISIBLE, main.findViewById(R.id.view_banner_dot_5).getVisibility());
        });
        answering(200, "{\"ret\":1,\"msg\":\"服务暂停\"}", () -> {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // A reply with ret 1 shows its msg as a toast, and the loading dialog must close as
            // well.
            waitFor(() -> "服务暂停".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_banner)).getAdapter().getCount());
        });
    }

    @Test
    public void searchListsTheMatchingShopsOpensOneAndAPullEnds() {
        MainActivity main = main();
        View search = null;
        ViewGroup right = (ViewGroup) bar(main).findViewById(R.id.layout_right_container);
        // The search button is the ImageView in the bar's right container; the last one found is
        // kept.
        for (int i = 0; i < right.getChildCount(); i++) if (right.getChildAt(i) instanceof ImageView) search = right.getChildAt(i);
        search.performClick();
        Activity screen = next(main);
        ((EditText) screen.findViewById(R.id.et_key)).setText("国贸");
        screen.findViewById(R.id.tv_search).performClick();
        View list = screen.findViewById(R.id.listview);
        // Two shops match the key, so the wait ends on exactly two rows.
        waitFor(() -> rows(list) == 2);
        assertTrue(texts(list).contains("型尚造型(国贸店)") && texts(list).contains("国贸精剪"));
        // Position 2 is the second data row, shop 8.
        pick(list, 2);
        assertEquals("ShopDetailActivity 8", started(screen) + " " + lastExtra("shop_id"));

        pull(list, true);
        // A pull down shows the refreshing text in the header at once.
        assertTrue(texts(list).startsWith("正在刷新…"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After the reload the refreshing text is gone and the same two rows remain.
        assertFalse(texts(list).contains("正在刷新…"));
        assertEquals(2, rows(list));
    }

    @Test
    public void theShopListPagesSortsFiltersByDistanceOrBusinessCircleAndOpensAShop() {
        MainActivity main = main();
        main.findViewById(R.id.iv_home).performClick();
        Activity screen = next(main);
        View list = screen.findViewById(R.id.lv_shop);
        // The first page holds ten shops; the loading dialog must have closed as well.
        waitFor(() -> rows(list) == 10 && !ShadowDialog.getLatestDialog().isShowing());
        pull(list, false);
        // A pull up appends the next page's single shop.
        waitFor(() -> rows(list) == 11);
        ListView first = (ListView) screen.findViewById(R.id.lv_filter_1), second = (ListView) screen.findViewById(R.id.lv_filter_2);

        screen.findViewById(R.id.rb_auto).performClick();
        assertEquals("离我最近 环境最佳 守时最佳 服务最佳 总评最佳", items(second));
        // The filter list has no header, so position 4 is its fifth item, the overall ranking; the
        // list reloads from its first page.
        pick(second, 4);
        waitFor(() -> rows(list) == 10);
        // The sort button then shows the picked sort's short name.
        assertEquals("总评\n", texts(screen.findViewById(R.id.rb_auto)));
        List<Float> scores = new ArrayList<>();
        // Rows 1 to 10 are the data items after the header; scores are negated so an ascending
        // sort checks for descending scores, e.g. 4.8 and 4.5 become -4.8 and -4.5.
        for (int i = 1; i <= 10; i++) {
            String score = ((Shop) listOf(list).getAdapter().getItem(i)).getScore();
            // Shops with an empty score are skipped unless none has been added yet.
            if (!score.isEmpty() || scores.isEmpty()) scores.add(-Float.parseFloat(score));
        }
        List<Float> sorted = new ArrayList<>(scores);
        Collections.sort(sorted);
        // More than two scored shops must be present and already in order.
        assertTrue(scores.size() > 2 && scores.equals(sorted));

        screen.findViewById(R.id.rb_near).performClick();
        // The distance button fills both filter lists: areas on the left, distances on the right.
        assertEquals("附近 海淀区 朝阳区 东城区", items(first));
        assertEquals("500米 1000米 5000米 10000米 全部", items(second));
        // Position 1 is the second distance, 1000, which leaves two nearby shops.
        pick(second, 1);
        waitFor(() -> rows(list) == 2);
        assertEquals("1000\n", texts(screen.findViewById(R.id.rb_near)));
        assertTrue(texts(list).contains("丝绒美发沙龙(王府井店)") && texts(list).contains("金鱼胡同发廊"));

        screen.findViewById(R.id.rb_near).performClick();
        // Picking the second area replaces the right list with that area's business circles.
        pick(first, 1);
        assertEquals("中关村商圈 五道口商圈", items(second));
        // The second circle leaves one shop, and the button shows the circle's short name.
        pick(second, 1);
        waitFor(() -> rows(list) == 1);
        assertEquals("五道口\n", texts(screen.findViewById(R.id.rb_near)));
        pick(list, 1);
        assertEquals("ShopDetailActivity 6", started(screen) + " " + lastExtra("shop_id"));
    }

    @Test
    public void aShopListReplyWithAnErrorCodeShowsItsMessageAndClosesTheLoading() throws Exception {
        // A ret of 1 on the shop list reply shows its msg, closes the loading dialog and leaves
        // the list empty.
        answering(200, "{\"ret\":1,\"msg\":\"服务暂停\"}", () -> {
            Activity screen = Robolectric.setupActivity(com.symezo.gml.activity.ShopListActivity.class);
            waitFor(() -> "服务暂停".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, rows(screen.findViewById(R.id.lv_shop)));
        });
    }

    @Test
    public void theMessagesItemOnTheHomeBarListsMyMessages() {
        MainActivity main = main();
        tap(bar(main), "消息");
        Activity messages = next(main);
        // The message list loads three messages, the two checked here first.
        waitFor(() -> rows(messages.findViewById(R.id.listview)) == 3);
        assertTrue(texts(messages.findViewById(R.id.listview)).startsWith("欢迎使用预约美发，首次预约送100点券。\n新增上海、广州两地沙龙，快来体验。\n"));
        assertEquals("站内信\n", texts(bar(messages)));
    }

    @Test
    public void anItemShowsItsDetailsAndItsPricePerBarberLevel() {
        // The item screen is started with the item_id extra it reads.
        Activity item = Robolectric.buildActivity(ItemDetailActivity.class,
                new Intent(App.get(), ItemDetailActivity.class).putExtra("item_id", "102")).setup().get();
        waitFor(() -> texts(bar(item)).equals("烫发\n"));
        String shown = texts(item.getWindow().getDecorView());
        assertTrue(shown, shown.contains("类        型：烫发\n用到产品：资生堂烫发水\n服务简介\n韩式纹理烫，含修剪\n价格\n"));
        // Each barber level is listed with its own price.
        assertTrue(shown, shown.contains("发型师\n￥198\n资深发型师\n￥298\n艺术总监\n￥398\n"));
    }

    // helpers

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_banner)).getAdapter().getCount() == 3
                && !ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    private static View bar(Activity activity) {
        // The bar is a custom view on the support action bar, so the activity must be an
        // AppCompatActivity.
        return ((android.support.v7.app.AppCompatActivity) activity).getSupportActionBar().getCustomView();
    }

    /**
     * Shared by started and lastExtra; each started call replaces it with the intent it took.
     */
    private static Intent last;

    /** The short class name of the screen the activity started last (kept in last). */
    private static String started(Activity from) {
        // Robolectric removes the intent it returns, so each call takes the next started screen
        // and a second call for one start fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        last = intent;
        // The pattern drops everything up to the last dot, leaving the simple class name.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    private static String lastExtra(String key) {
        // String.valueOf turns an extra that is missing into the text null, which then fails the
        // string compare.
        return String.valueOf(last.getExtras().get(key));
    }

    private static TextView find(View root, String text) {
        // Hidden and gone subtrees are skipped, so only text a user could see is matched.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Matching is exact on the whole text and returns the first hit in depth-first child
        // order.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void tap(View root, String text) {
        TextView v = find(root, text);
        assertNotNull(text, v);
        // An assert with the text as its message fails first when nothing visible matches.
        v.performClick();
    }

    private static ListView listOf(View view) {
        // Pull-to-refresh wrappers hold their inner ListView under android.R.id.list.
        return view instanceof ListView ? (ListView) view : (ListView) view.findViewById(android.R.id.list);
    }

    /** Data rows of a list (a pull-to-refresh list's header and footer rows not counted). */
    private static int rows(View list) {
        // A missing adapter counts as no rows; e.g. a count of 12 with one header and one footer
        // gives 10.
        return listOf(list).getAdapter() == null ? 0 : listOf(list).getAdapter().getCount()
                - listOf(list).getHeaderViewsCount() - listOf(list).getFooterViewsCount();
    }

    private static String items(ListView list) {
        List<String> all = new ArrayList<>();
        // Each item is turned into text with String.valueOf and the results are joined with
        // spaces.
        for (int i = 0; i < list.getAdapter().getCount(); i++) all.add(String.valueOf(list.getAdapter().getItem(i)));
        return String.join(" ", all);
    }

    /** Taps a list position (in a pull-to-refresh list, data item i is at position i + 1). */
    private static void pick(View list, int position) {
        ListView lv = listOf(list);
        // The child index is the position minus the first visible position, so the row must be on
        // screen; off screen the view is null.
        lv.performItemClick(lv.getChildAt(position - lv.getFirstVisiblePosition()), position, position);
    }

    /** A pull down from the top, or up from the bottom, of a pull-to-refresh list. */
    private static void pull(View list, boolean down) {
        ListView lv = listOf(list);
        // For a pull up the list first scrolls by half its height, at most 20 times, until its
        // last row is visible.
        for (int i = 0; !down && i < 20 && lv.getLastVisiblePosition() < lv.getCount() - 1; i++) lv.scrollListBy(lv.getHeight() / 2);
        long t = SystemClock.uptimeMillis();
        // A down gesture runs from y 50 to 300 and an up gesture the reverse, at the same x.
        float from = down ? 50 : 300, to = down ? 300 : 50;
        // The events go to the wrapper view given, which reads the gesture, not to the inner
        // ListView.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** Scrolls a list back to its first row. */
    private static void top(View list) {
        ListView lv = listOf(list);
        // Scrolls by half a height up to 20 times, then waits so the rows are laid out again.
        for (int i = 0; i < 20 && lv.getFirstVisiblePosition() > 0; i++) lv.scrollListBy(-lv.getHeight() / 2);
        waitFor(() -> true);
    }

    /** Sends one request through the app's request layer and waits for its reply. */
    private static void call(Consumer<RequestAdapter> request) {
        List<Message> got = new ArrayList<>();
        // The reply is copied with Message.obtain because the original may be reused after its
        // dispatch.
        RequestAdapter.DataCallback callback = msg -> got.add(Message.obtain(msg));
        request.accept(new RequestAdapter(got, App.get(), callback));
        waitFor(() -> !got.isEmpty());
        // The first reply's ret must be 0, so any failed save stops the test here.
        assertEquals(0, ((BaseResult) got.get(0).obj).getRet());
        assertNotNull(callback); // the request layer holds it weakly: kept reachable until the reply
    }
}
