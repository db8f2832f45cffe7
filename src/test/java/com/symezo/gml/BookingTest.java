package com.symezo.gml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

/** Booking a barber from the shop page and from the barber page, the order screens and cancelling. */
public class BookingTest extends AppTestCase {

    @After
    public void closeSwitch() {
        MobclickAgent.setConfigParams("helloworld", null);
    }

    @Test
    public void aBookingFromTheShopPageEndsInAnOrderThatCancelFrees() {
        Activity main = customer();
        Activity shop = openShop(main, "1");
        click(shop, R.id.rb_recommand);
        click(shop, R.id.rb_day_3);
        String date = ConvertUtil.getDate(2);
        tap(shop.findViewById(R.id.gv_time), 4); // 11:00
        click(shop, R.id.rb_hair_short);
        tap(shop.findViewById(R.id.lv_price_recommend), 0);
        tap(shop.findViewById(R.id.lv_price_recommend), 1);
        click(shop, R.id.cb_coin);
        int points = yuan(shop, R.id.tv_coin_fee);
        click(shop, R.id.btn_recommend);
        AdapterView<?> barbers = shop.findViewById(R.id.lv_barber_recommend);
        waitFor(() -> barbers.getAdapter() != null && barbers.getAdapter().getCount() > 1);
        Barber barber = (Barber) barbers.getAdapter().getItem(0);
        int bill = Integer.parseInt(barber.getPriceSum());
        assertTrue(texts(barbers.getAdapter().getView(0, null, barbers)).contains("洗剪吹"));
        tap(barbers, 0);
        click(shop, R.id.btn_order);
        confirm();
        waitFor(shop::isFinishing);

        Activity success = next(shop);
        assertTrue(success instanceof OrderSuccessActivity);
        waitFor(() -> texts(success.getWindow().getDecorView()).contains("订单号"));
        String shown = texts(success.getWindow().getDecorView());
        assertTrue(shown, shown.contains("预约项目：洗剪吹,烫发") && shown.contains(date + "\t11:00") && shown.contains(barber.getName())
                && shown.contains(bill + "元") && shown.contains("省" + points + "元") && shown.contains("\n" + (bill - points) + "\n"));
        assertEquals("0", slot(success, barber.getID(), 2, "11:00"));

        click(success, R.id.tv_order_cancel);
        confirm();
        waitFor(success::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", slot(main, barber.getID(), 2, "11:00"));
    }

    @Test
    public void aBookingFromTheBarberPageShowsInTheOrderDetailWhoseCancelFreesIt() {
        Activity main = customer();
        Activity shop = openShop(main, "1");
        AdapterView<?> list = shop.findViewById(R.id.lv_barber);
        tap(list, 2);
        Activity barber = next(shop);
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
        assertTrue(shown, shown.contains("张老师") && shown.contains("\t" + time) && shown.contains("58元") && shown.contains("省" + red + "元")
                && shown.contains("\n" + (58 - red) + "\n"));
        assertEquals("0", slot(main, "3", 3, time));

        click(detail, R.id.tv_order_remark);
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
        assertEquals("2", slot(main, "3", 3, time));
    }

    /** A closed slot picks no time on the shop page, and a day change drops the time picked on the barber page. */
    @Test
    public void bookingWithNoTimeSlotPickedIsRefused() {
        Activity main = customer();
        Activity shop = openShop(main, "3"); // opens at 11:00
        click(shop, R.id.rb_recommand);
        click(shop, R.id.rb_day_2);
        tap(shop.findViewById(R.id.gv_time), 0); // 10:00, closed
        click(shop, R.id.btn_recommend);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        tap(shop.findViewById(R.id.gv_time), 4); // 11:00
        click(shop, R.id.btn_recommend);
        assertEquals("请选择发型", ShadowToast.getTextOfLatestToast());

        Router.openBarberDetail(shop, "3", "1");
        Activity barber = next(shop);
        waitFor(() -> ((TextView) barber.findViewById(R.id.tv_coin_available)).length() > 0);
        click(barber, R.id.rb_day_1);
        tap(barber.findViewById(R.id.gv_day_1), 4);
        click(barber, R.id.rb_day_2);
        click(barber, R.id.btn_order);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
    }

    // helpers

    private static Activity customer() {
        signIn("13800000001");
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static Activity openShop(Activity from, String id) {
        MobclickAgent.setConfigParams("helloworld", "78263749271");
        Router.openShopDetail(from, id, "73");
        Activity shop = next(from);
        waitFor(() -> ((TextView) shop.findViewById(R.id.tv_coin_available)).length() > 0);
        return shop;
    }

    /** The amount a wallet line takes off, "-￥8" → 8. */
    private static int yuan(Activity a, int id) {
        return Integer.parseInt(((TextView) a.findViewById(id)).getText().toString().substring(2));
    }

    /** The state the barber page shows for a slot: "0" taken, "2" free. */
    private static String slot(Activity from, String barberId, int day, String time) {
        Router.openBarberDetail(from, barberId, "");
        Activity barber = next(from);
        AdapterView<?> grid = barber.findViewById(new int[]{R.id.gv_day_0, R.id.gv_day_1, R.id.gv_day_2, R.id.gv_day_3}[day]);
        waitFor(() -> grid.getAdapter() != null);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Day d = (Day) grid.getAdapter().getItem(i);
            if (d.getOrderHour().equals(time)) return d.getType();
        }
        throw new AssertionError(time);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitFor(() -> true);
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }
}
