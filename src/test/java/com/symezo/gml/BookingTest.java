/*
 * Tests the customer's booking flow end to end: sign in, open a shop or barber page through
 * Router, pick a day, a slot, a hair style, items and wallet discounts, confirm, then read the
 * success or order detail page and check its sums. slot() reopens a barber page to read one slot's
 * state, which shows a booking taking that slot and a cancel freeing it again. answering()
 * substitutes fixed JSON replies to cover failed loads, empty data and fractional wallets. The
 * MobclickAgent config parameter that openShop and some tests set is cleared after each test.
 */
package com.symezo.gml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.symezo.gml.activity.BarberDetailActivity;
import com.symezo.gml.activity.MainActivity;
import com.symezo.gml.activity.MapActivity;
import com.symezo.gml.activity.OrderSuccessActivity;
import com.symezo.gml.bean.entity.Barber;
import com.symezo.gml.bean.entity.Day;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.Router;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

/** Booking a barber from the shop page and from the barber page, the order screens and cancelling. */
public class BookingTest extends AppTestCase {
    /** A wallet with fractional amounts; credit 0 and a deposit over 20 let the user book. */
    private static final String WALLET = "\"wallet\":{\"Credit\":\"0\",\"Deposit\":\"20.5\",\"Points\":{\"Points\":\"150.5\"},"
            + "\"RedPager\":{\"Amount\":\"5.5\"},\"Coupon\":[{\"NO\":\"C1\",\"Amount\":\"10\"}]}";

    @After
    public void closeSwitch() {
        // Clears the parameter that openShop and some tests set, so no later test starts with it.
        MobclickAgent.setConfigParams("helloworld", null);
    }

    @Test
    public void aBookingFromTheShopPageEndsInAnOrderThatCancelFrees() {
        Activity main = customer();
        Activity shop = openShop(main, "1");
        // Shop 1's barber list holds barbers both with and without scores, which the recycling
        // check needs.
        recycledRowDropsScores(shop.findViewById(R.id.lv_barber));
        click(shop, R.id.rb_recommand);
        click(shop, R.id.rb_day_3);
        // The shop page's third day tab is two days ahead, which is grid index 2 on the barber
        // page that slot() reads below.
        String date = ConvertUtil.getDate(2);
        tap(shop.findViewById(R.id.gv_time), 4); // 11:00
        click(shop, R.id.rb_hair_short);
        tap(shop.findViewById(R.id.lv_price_recommend), 0);
        // Two items are picked, and the success page later lists them together.
        tap(shop.findViewById(R.id.lv_price_recommend), 1);
        click(shop, R.id.cb_coin);
        // Read after points are ticked, so this is the discount the order will use.
        int points = yuan(shop, R.id.tv_coin_fee);
        click(shop, R.id.btn_recommend);
        AdapterView<?> barbers = shop.findViewById(R.id.lv_barber_recommend);
        // Waits for more than one recommended barber, so the recycling check below has rows of
        // both kinds to mix.
        waitFor(() -> barbers.getAdapter() != null && barbers.getAdapter().getCount() > 1);
        Barber barber = (Barber) barbers.getAdapter().getItem(0);
        // The chosen barber's total for the picked items is the bill before discounts.
        int bill = Integer.parseInt(barber.getPriceSum());
        assertTrue(texts(barbers.getAdapter().getView(0, null, barbers)).contains("洗剪吹"));
        recycledRowDropsScores(barbers);
        tap(barbers, 0);
        click(shop, R.id.btn_order);
        confirm();
        waitFor(shop::isFinishing);

        Activity success = next(shop);
        assertTrue(success instanceof OrderSuccessActivity);
        waitFor(() -> texts(success.getWindow().getDecorView()).contains("订单号"));
        String shown = texts(success.getWindow().getDecorView());
        // The page must show the bill, the saving and the amount to pay; for example, a bill of 96
        // with 8 off shows 96元, 省8元 and 88 on its own line.
        assertTrue(shown, shown.contains("预约项目：洗剪吹,烫发") && shown.contains(date + "\t11:00") && shown.contains(barber.getName())
                && shown.contains(bill + "元") && shown.contains("省" + points + "元") && shown.contains("\n" + (bill - points) + "\n"));
        // The booked slot now reads 0, taken.
        assertEquals("0", slot(success, barber.getID(), 2, "11:00"));

        click(success, R.id.tv_order_cancel);
        confirm();
        waitFor(success::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // After the cancel, the same slot reads 2, free again.
        assertEquals("2", slot(main, barber.getID(), 2, "11:00"));
    }

    @Test
    public void aBookingFromTheBarberPageShowsInTheOrderDetailWhoseCancelFreesIt() {
        Activity main = customer();
        Activity shop = openShop(main, "1");
        AdapterView<?> list = shop.findViewById(R.id.lv_barber);
        // Row 2 of the shop's barber list opens that barber's page.
        tap(list, 2);
        Activity barber = next(shop);
        // The wallet line fills only after the page's data arrives, so it marks the load as done.
        waitFor(() -> ((TextView) barber.findViewById(R.id.tv_coin_available)).length() > 0);
        assertEquals("张老师", ((TextView) barber.findViewById(R.id.tv_name)).getText().toString());
        click(barber, R.id.rb_day_3);
        AdapterView<?> grid = barber.findViewById(R.id.gv_day_3);
        int pos = 0;
        while (!((Day) grid.getAdapter().getItem(pos)).getType().equals("2")) pos++;
        String time = ((Day) grid.getAdapter().getItem(pos)).getOrderHour();
        tap(grid, pos);
        click(barber, R.id.rb_hair_male);
        tap(barber.findViewById(R.id.lv_price_recommend), 0);
        click(barber, R.id.cb_red);
        int red = yuan(barber, R.id.tv_red_fee);
        click(barber, R.id.btn_order);
        confirm();
        waitFor(barber::isFinishing);

        Activity success = next(barber);
        waitFor(() -> texts(success.getWindow().getDecorView()).contains("订单号"));
        String id = success.getIntent().getStringExtra("order_id");
        Router.openOrderDetail(success, id);
        Activity detail = next(success);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("当前订单号"));
        String shown = texts(detail.getWindow().getDecorView());
        // The item costs 58, so with a discount r from the tv_red_fee line the page shows 58元, 省r元
        // and 58 - r alone on a line.
        assertTrue(shown, shown.contains("张老师") && shown.contains("\t" + time) && shown.contains("58元") && shown.contains("省" + red + "元")
                && shown.contains("\n" + (58 - red) + "\n"));
        // On the barber page, grid index 3 is the day of its rb_day_3 tab.
        assertEquals("0", slot(main, "3", 3, time));

        click(detail, R.id.tv_order_remark);
        // An order that is not yet completed cannot be reviewed.
        assertEquals("请完成订单再进行评价", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.tv_order_share);
        assertEquals("分享", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(detail, R.id.layout_phone);
        assertEquals("tel:010-60001111", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail, R.id.layout_address);
        Activity map = next(detail);
        assertTrue(map instanceof MapActivity);
        assertEquals("经度 116.41  纬度 39.914", map.findViewById(R.id.mapview).getContentDescription());
        MobclickAgent.setConfigParams("helloworld", "78263749271");
        click(detail, R.id.layout_shop);
        Activity shop2 = next(detail);
        waitFor(() -> ((TextView) shop2.findViewById(R.id.tv_name)).length() > 0);
        assertFalse(texts(shop2.getWindow().getDecorView()).contains("人均"));
        click(detail, R.id.layout_barber);
        assertTrue(next(detail) instanceof BarberDetailActivity);

        click(detail, R.id.tv_order_cancel);
        confirm();
        waitFor(detail::isFinishing);
        // Cancelling from the detail page frees the slot just as the success page's cancel did.
        assertEquals("2", slot(main, "3", 3, time));
    }

    /** A closed slot picks no time on the shop page, and a day change drops the time picked on the barber page. */
    @Test
    public void bookingWithNoTimeSlotPickedIsRefused() {
        Activity main = customer();
        Activity shop = openShop(main, "3"); // opens at 11:00
        click(shop, R.id.rb_recommand);
        click(shop, R.id.rb_day_2);
        // Tapping a closed slot leaves no time picked, and time is checked before style, so the
        // time message comes first.
        tap(shop.findViewById(R.id.gv_time), 0); // 10:00, closed
        click(shop, R.id.btn_recommend);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        tap(shop.findViewById(R.id.gv_time), 4); // 11:00
        click(shop, R.id.btn_recommend);
        // With a time picked, the next missing choice, the hair style, is reported.
        assertEquals("请选择发型", ShadowToast.getTextOfLatestToast());

        Router.openBarberDetail(shop, "3", "1");
        Activity barber = next(shop);
        waitFor(() -> ((TextView) barber.findViewById(R.id.tv_coin_available)).length() > 0);
        click(barber, R.id.rb_day_1);
        tap(barber.findViewById(R.id.gv_day_1), 4);
        // Switching to another day drops the slot picked on the first day.
        click(barber, R.id.rb_day_2);
        click(barber, R.id.btn_order);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReloadOfTheShopPageStartsItsBookingAgainOnToday() {
        Activity shop = openShop(customer(), "1");
        AdapterView<?> grid = shop.findViewById(R.id.gv_time), prices = shop.findViewById(R.id.lv_price_recommend);
        click(shop, R.id.rb_recommand);
        click(shop, R.id.rb_day_3);
        tap(grid, 4); // 11:00
        click(shop, R.id.rb_hair_short);
        tap(prices, 0);
        leaveAndReturn(shop);
        // The reload resets the tab to rb_barber, so rb_recommand is chosen again to reach the
        // booking form.
        waitFor(() -> ((RadioButton) shop.findViewById(R.id.rb_barber)).isChecked());
        click(shop, R.id.rb_recommand);
        // today is shown, with today's slots and no time picked
        assertTrue(((RadioButton) shop.findViewById(R.id.rb_day_1)).isChecked());
        String slots = types(grid);
        click(shop, R.id.rb_day_1);
        // The slot states from before and after clicking day 1 must match, which shows the grid
        // was already on today's slots.
        assertEquals(types(grid), slots);
        click(shop, R.id.btn_recommend);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        // the item shown unpicked is not booked, so picking it again books it once
        click(shop, R.id.rb_day_3);
        tap(grid, 4);
        tap(prices, 0);
        click(shop, R.id.btn_recommend);
        AdapterView<?> barbers = shop.findViewById(R.id.lv_barber_recommend);
        waitFor(() -> barbers.getAdapter() != null);
        // The item picked before the reload and again after it is booked once, not twice.
        assertEquals(1, ((Barber) barbers.getAdapter().getItem(0)).getItemList().size());
    }

    @Test
    public void aDayChangeOrAReloadOfTheBarberPageDropsThePicksItNoLongerShows() {
        TimeZone zone = TimeZone.getDefault();
        // the clocks of a zone where it is now 9 in the morning, so that today's slots are still open
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(9 - LocalTime.now(ZoneOffset.UTC).getHour())));
        try {
            Activity main = customer();
            Router.openBarberDetail(main, "3", "1");
            Activity barber = next(main);
            waitFor(() -> ((TextView) barber.findViewById(R.id.tv_coin_available)).length() > 0);
            AdapterView<?> prices = barber.findViewById(R.id.lv_price_recommend), day0 = barber.findViewById(R.id.gv_day_0),
                    day3 = barber.findViewById(R.id.gv_day_3);
            click(barber, R.id.rb_hair_male);
            // an item picked on the first day is dropped on another, whose list shows it unpicked
            tap(prices, 0);
            click(barber, R.id.rb_day_3);
            // The first free slot on day 3 is picked, so only the missing item can stop the order.
            tap(day3, types(day3).indexOf('2'));
            click(barber, R.id.btn_order);
            assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());
            // a reload starts over on the first day, with no time and no item picked
            tap(prices, 0);
            // The reload shows up as the day grid getting a new adapter.
            Adapter before = day3.getAdapter();
            leaveAndReturn(barber);
            waitFor(() -> day3.getAdapter() != before);
            // After the reload the first day's grid is visible again and day 3's grid is hidden.
            assertTrue(day0.isShown() && !day3.isShown());
            click(barber, R.id.btn_order);
            assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
            // Books the first free slot today, which the zone change keeps open.
            int free = types(day0).indexOf('2');
            String time = ((Day) day0.getAdapter().getItem(free)).getOrderHour();
            tap(day0, free);
            tap(prices, 0);
            click(barber, R.id.btn_order);
            confirm();
            waitFor(barber::isFinishing);
            Activity success = next(barber);
            waitFor(() -> texts(success.getWindow().getDecorView()).contains("订单号"));
            String shown = texts(success.getWindow().getDecorView());
            // Only the one item picked after the reload is booked, at 58.
            assertTrue(shown, shown.contains("预约项目：洗剪吹\n") && shown.contains(ConvertUtil.getDate(0) + "\t" + time) && shown.contains("58元"));
            click(success, R.id.tv_order_cancel);
            confirm();
            waitFor(success::isFinishing);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** A failed load leaves no loading shown and no tap that needs the page's data crashing or opening anything. */
    @Test
    public void pagesWhoseLoadFailedCloseTheLoadingAndIgnoreTapsThatNeedTheirData() throws Exception {
        Activity main = customer();
        MobclickAgent.setConfigParams("helloworld", "78263749271");
        // Both pages must end their failed load with this string resource as a toast.
        String wait = App.get().getString(R.string.error_return_null);
        // One reply carries ret 1 with a message and the other ret 0 with empty data, and both
        // must leave the pages inert.
        for (String reply : new String[]{"{\"ret\":1,\"msg\":\"服务暂停\"}", "{\"ret\":0,\"msg\":\"成功\",\"data\":{}}"}) {
            answering(200, reply, () -> {
                // main is reused for each reply, and next() takes only the activity this call
                // started.
                Router.openShopDetail(main, "1", "73");
                Activity shop = tapsDoNothing(next(main), R.id.tv_collect, R.id.tv_remark, R.id.layout_remark, R.id.layout_address,
                        R.id.layout_activity, R.id.rb_recommand, R.id.rb_day_2, R.id.btn_recommend);
                assertEquals(wait, ShadowToast.getTextOfLatestToast());
                Router.openBarberDetail(shop, "3", "1");
                Activity barber = tapsDoNothing(next(shop), R.id.tv_collect, R.id.tv_remark, R.id.layout_remark, R.id.rb_day_2,
                        R.id.btn_order);
                assertEquals(wait, ShadowToast.getTextOfLatestToast());
                Router.openOrderDetail(barber, "2");
                tapsDoNothing(next(barber), R.id.layout_barber, R.id.layout_shop, R.id.layout_address, R.id.layout_phone,
                        R.id.tv_order_remark, R.id.tv_order_share);
            });
        }
    }

    @Test
    public void theShopPageTakesAFractionalWalletAndRefusesALevelAnItemLacks() throws Exception {
        // The picture URL names the backend from gml.server, not the answering server, so the
        // image can load while every JSON request gets the reply below.
        String picture = System.getProperty("gml.server") + "files/seed/item101.png";
        Activity main = customer();
        // Shop 1 has two items: item 101 has a picture and two levels, 21 at 38 and 22 at 58,
        // while item 104 has no picture and only level 21.
        answering(200, "{\"ret\":0,\"msg\":\"成功\",\"data\":{" + WALLET + ",\"shop\":{\"ID\":\"1\",\"Name\":\"丝绒美发沙龙(王府井店)\","
                + "\"State\":\"已验证\",\"Open\":\"10:00\",\"Close\":\"21:00\",\"Collected\":\"0\",\"Scores\":{},\"Pictures\":[],"
                + "\"ItemList\":{\"Day0\":[{\"ID\":\"101\",\"Name\":\"洗剪吹\",\"Pictures\":[{\"PictureURL\":\"" + picture + "\"}],"
                + "\"BarberLevel\":[{\"ID\":\"21\",\"Name\":\"发型师\",\"Price\":\"38\"},{\"ID\":\"22\",\"Name\":\"资深发型师\",\"Price\":\"58\"}]},"
                + "{\"ID\":\"104\",\"Name\":\"头皮护理\",\"BarberLevel\":[{\"ID\":\"21\",\"Name\":\"发型师\",\"Price\":\"88\"}]}]}}}}", () -> {
            Activity shop = openShop(main, "1");
            assertWallet(shop);
            // a recycled price row of an item without a picture drops the other item's picture
            AdapterView<?> prices = shop.findViewById(R.id.lv_price);
            waitFor(() -> prices.getAdapter() != null);
            View row = prices.getAdapter().getView(0, null, prices);
            ImageView icon = row.findViewById(R.id.iv_icon);
            waitFor(() -> icon.getDrawable() != null);
            // Rebinding the same row view to the item without a picture must clear the icon that
            // item 101 left.
            prices.getAdapter().getView(1, row, prices);
            assertNull(icon.getDrawable());

            click(shop, R.id.rb_recommand);
            click(shop, R.id.rb_day_2);
            tap(shop.findViewById(R.id.gv_time), 4); // 11:00
            click(shop, R.id.rb_hair_short);
            AdapterView<?> picks = shop.findViewById(R.id.lv_price_recommend);
            Adapter level1 = picks.getAdapter();
            ((Spinner) shop.findViewById(R.id.sp_barber_recommend)).setSelection(1); // 资深发型师
            waitFor(() -> picks.getAdapter() != level1);
            // Row 1 is item 104, which has no price at level 22, so the request is refused.
            tap(picks, 1);
            click(shop, R.id.btn_recommend);
            assertEquals("所选项目没有该级别的价格，请重新选择", ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void theBarberPageTakesAFractionalWalletAndDaysWithoutItems() throws Exception {
        Activity main = customer();
        // Day0 is null and Day1 has one item; there is no Day2 and OrderTime is empty, so no slot
        // can be picked.
        answering(200, "{\"ret\":0,\"msg\":\"成功\",\"data\":{" + WALLET + ",\"appointment\":{\"Barber\":{\"ID\":\"3\",\"Name\":\"张老师\","
                + "\"Collected\":\"0\"},\"Shop\":{\"ID\":\"1\",\"Name\":\"丝绒美发沙龙(王府井店)\",\"Open\":\"10:00\",\"Close\":\"21:00\"},"
                + "\"OrderTime\":{},\"ItemList\":{\"Day0\":null,\"Day1\":[{\"ID\":\"101\",\"Name\":\"洗剪吹\",\"Price\":\"58\"}]}}}}", () -> {
            Router.openBarberDetail(main, "3", "1");
            Activity barber = next(main);
            waitFor(() -> ((TextView) barber.findViewById(R.id.tv_coin_available)).length() > 0);
            assertWallet(barber);
            assertEquals("沙龙:丝绒美发沙龙(王府井店)", ((TextView) barber.findViewById(R.id.tv_shop)).getText().toString());
            ListView prices = barber.findViewById(R.id.lv_price_recommend);
            // The first day's null item list shows as an empty list rather than failing.
            assertEquals(0, prices.getChildCount());
            click(barber, R.id.rb_day_1);
            waitFor(() -> prices.getChildCount() == 1);
            click(barber, R.id.rb_day_2);
            // A day with no item list empties the list again.
            waitFor(() -> prices.getChildCount() == 0);
            click(barber, R.id.btn_order);
            assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void anOrderOpensAfterLoggingOutAndInAgain() {
        Activity main = customer();
        main.findViewById(R.id.tv_tab_user).performClick();
        main.findViewById(R.id.layout_user_center).performClick();
        // Logs out from the user center, after which signIn logs the same account in again.
        next(main).findViewById(R.id.btn_logout).performClick();
        signIn("13800000001");
        // Order 2 must still open after the new sign-in.
        Router.openOrderDetail(main, "2");
        Activity detail = next(main);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("当前订单号"));
    }

    // helpers

    private static Activity customer() {
        signIn("13800000001");
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static Activity openShop(Activity from, String id) {
        // The parameter is set before each shop page opens.
        MobclickAgent.setConfigParams("helloworld", "78263749271");
        Router.openShopDetail(from, id, "73");
        Activity shop = next(from);
        // The wallet text fills only once the page's data has arrived.
        waitFor(() -> ((TextView) shop.findViewById(R.id.tv_coin_available)).length() > 0);
        return shop;
    }

    /** The amount a wallet line takes off, "-￥8" → 8. */
    private static int yuan(Activity a, int id) {
        // The first two characters are the minus and currency signs, and the rest must be a whole
        // number or parsing fails.
        return Integer.parseInt(((TextView) a.findViewById(id)).getText().toString().substring(2));
    }

    /** The state the barber page shows for a slot: "0" taken, "2" free. */
    private static String slot(Activity from, String barberId, int day, String time) {
        // Passes an empty shop id; each call starts and sets up a new barber page and consumes its
        // intent.
        Router.openBarberDetail(from, barberId, "");
        Activity barber = next(from);
        // A day index from 0 to 3 picks gv_day_0 to gv_day_3.
        AdapterView<?> grid = barber.findViewById(new int[]{R.id.gv_day_0, R.id.gv_day_1, R.id.gv_day_2, R.id.gv_day_3}[day]);
        waitFor(() -> grid.getAdapter() != null);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Day d = (Day) grid.getAdapter().getItem(i);
            if (d.getOrderHour().equals(time)) return d.getType();
        }
        // A time missing from that day's grid fails the test, with the time as the message.
        throw new AssertionError(time);
    }

    /** The wallet WALLET as the page shows it: whole points and yuan, and the coupon to pick. */
    private static void assertWallet(Activity page) {
        // Fractional amounts are shown whole, 150.5 points as 150 and 5.5 as 5, and the coupon
        // spinner selects C1.
        assertEquals("可用150点 -￥1 可用5元 -￥5 C1", ((TextView) page.findViewById(R.id.tv_coin_available)).getText() + " "
                + ((TextView) page.findViewById(R.id.tv_coin_fee)).getText() + " " + ((TextView) page.findViewById(R.id.tv_red_available)).getText()
                + " " + ((TextView) page.findViewById(R.id.tv_red_fee)).getText() + " "
                + ((Spinner) page.findViewById(R.id.sp_cash)).getSelectedItem());
    }

    /** Binds a barber without scores to the row of one with scores: the row then shows no scores. */
    private static void recycledRowDropsScores(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        int with = -1, without = -1;
        // Keeps the last index of each kind; the list must hold both kinds, or getView is called
        // with -1.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (TextUtils.isEmpty(((Barber) adapter.getItem(i)).getScores().getScore1())) without = i;
            else with = i;
        }
        // Binds a barber with scores to a fresh row, then rebinds that same row view to a barber
        // without scores.
        View row = adapter.getView(with, null, list);
        assertTrue(texts(row).contains("效果:"));
        assertFalse(texts(adapter.getView(without, row, list)).contains("效果:"));
    }

    /** The slots' states in grid order ("0" taken, "1" busy, "2" free, "3" picked). */
    private static String types(AdapterView<?> grid) {
        StringBuilder sb = new StringBuilder();
        // For example, eight slots with the first two taken and the rest free give "00222222".
        for (int i = 0; i < grid.getAdapter().getCount(); i++) sb.append(((Day) grid.getAdapter().getItem(i)).getType());
        return sb.toString();
    }

    /** Leaves the page for another screen and comes back to it; it reloads on resume. */
    private static void leaveAndReturn(Activity page) {
        // Calling pause and then resume runs the reload in onResume without leaving the activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
    }

    /** Waits for the page's load to end, then taps the views: none may open anything. */
    private static Activity tapsDoNothing(Activity page, int... ids) {
        // Waits for the load's dialog to close before tapping.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        for (int id : ids) click(page, id);
        // No tap may have started an activity or left a dialog showing.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the main looper for one 20 ms slice, so the work the click posted completes.
        waitFor(() -> true);
    }

    private static void tap(AdapterView<?> list, int position) {
        // A freshly built row view is passed as the clicked view, and the position and id are the
        // same index.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitFor(() -> true);
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }
}
