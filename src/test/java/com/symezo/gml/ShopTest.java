/*
 * Drives the shop, barber, picture and remark screens end to end under Robolectric. Each test
 * signs in a user and routes to a page through Router, then steps between activities with next()
 * or recreated(). It asserts on visible texts, toasts, dialogs and adapter rows. The Umeng config
 * param that openShop sets, and that is cleared after every test, decides whether the shop page
 * fills in. The private helpers wrap single user actions and end with a waitFor call; the two pick
 * helpers need the photo dialog to be the latest dialog.
 */
package com.symezo.gml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.symezo.gml.activity.BarberDetailActivity;
import com.symezo.gml.activity.ImageViewerActivity;
import com.symezo.gml.activity.MainActivity;
import com.symezo.gml.activity.MapActivity;
import com.symezo.gml.activity.PictureListActivity;
import com.symezo.gml.activity.PictureViewActivity;
import com.symezo.gml.activity.RemarkBActivity;
import com.symezo.gml.activity.WrongActivity;
import com.symezo.gml.bean.entity.Picture;
import com.symezo.gml.util.Router;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The shop and barber pages with what they open: map, promotions, pictures, remarks, error reports. */
public class ShopTest extends AppTestCase {

    @After
    public void closeSwitch() {
        // Setting the param back to null after every test leaves the switch closed, which the
        // empty-page test depends on because it never sets it.
        MobclickAgent.setConfigParams("helloworld", null);
    }

    @Test
    public void theShopPageStaysEmptyWhileTheOnlineSwitchIsClosed() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        Router.openShopDetail(main, "1", "73");
        Activity shop = next(main);
        // Waiting until the latest dialog is dismissed makes the empty fields below a result of
        // loading, not of asserting too early.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With the switch closed, the name stays blank and the remark count shows zero.
        assertEquals("", ((TextView) shop.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("网友评价(0)", ((TextView) shop.findViewById(R.id.tv_remark_count)).getText().toString());
    }

    @Test
    public void theShopPageShowsTheShopAndCollectsSharesAndReports() {
        Activity shop = openShop(user("13800000001"), "1");
        String shown = texts(shop.getWindow().getDecorView());
        // The full screen text is the failure message, so a missing piece can be seen in the
        // output.
        assertTrue(shown, shown.contains("丝绒美发沙龙(王府井店)") && shown.contains("人均￥73") && shown.contains("010-60001111")
                && shown.contains("新客首单立减10元") && shown.contains("沙龙简介：") && shown.contains("其他2家分店"));
        assertTrue(((ListView) shop.findViewById(R.id.lv_barber)).getAdapter().getCount() > 1);
        assertTrue(((ListView) shop.findViewById(R.id.lv_price)).getAdapter().getCount() > 1);

        collectTwice(shop);
        click(shop, R.id.tv_share);
        assertEquals("分享", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Option 2 of the mistake dialog submits at once and ends in a toast; option 5 instead
        // opens WrongActivity for a typed report.
        click(shop, R.id.tv_mistake);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_mistake_2).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        click(shop, R.id.tv_mistake);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_mistake_5).performClick();
        Activity wrong = next(shop);
        assertTrue(wrong instanceof WrongActivity);
        // An empty report is refused with a toast, and the activity stays open.
        click(wrong, R.id.btn_submit);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) wrong.findViewById(R.id.et_content)).setText("地址已搬迁");
        click(wrong, R.id.btn_submit);
        // Only a submission with text finishes the activity.
        waitFor(wrong::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShopPageOpensItsMapPromotionsAndPictures() {
        Activity shop = openShop(user("13800000001"), "1");
        click(shop, R.id.layout_address);
        Activity map = next(shop);
        assertTrue(map instanceof MapActivity);
        // The map view carries the shop's coordinates in its content description, so the test can
        // check them without drawing a map.
        assertEquals("经度 116.41  纬度 39.914", map.findViewById(R.id.mapview).getContentDescription());

        click(shop, R.id.layout_activity);
        Activity promotions = next(shop);
        ListView rows = promotions.findViewById(android.R.id.list);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(4, rows.getAdapter().getCount()); // header, 2 promotions, footer
        assertTrue(texts(rows.getAdapter().getView(1, null, rows)).contains("新客首单立减10元"));
        assertTrue(texts(rows.getAdapter().getView(2, null, rows)).contains("每周二会员日全场8.5折"));

        click(shop, R.id.iv_picture_1);
        Activity pictures = next(shop);
        AdapterView<?> grid = pictures.findViewById(R.id.gv_picture);
        // The grid first holds the shop's 3 pictures.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        click(pictures, R.id.btn_hair);
        // Checking the first item's type as well as the count keeps the old list from passing as
        // the hair pictures.
        waitFor(() -> grid.getAdapter().getCount() > 3 && ((Picture) grid.getAdapter().getItem(0)).getType().equals("3"));
        tap(grid, 0);
        Activity viewer = next(pictures);
        assertTrue(viewer instanceof ImageViewerActivity);
        // The viewer pages through exactly the pictures the grid held.
        assertEquals(grid.getAdapter().getCount(), ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void theBarberPageShowsTheBarberWithWorksAndRemarks() {
        Activity shop = openShop(user("13800000001"), "1");
        tap(shop.findViewById(R.id.lv_barber), 0);
        Activity barber = next(shop);
        // The coin field is filled from the loaded barber, so text there means the rest of the
        // page can be read.
        waitFor(() -> ((TextView) barber.findViewById(R.id.tv_coin_available)).length() > 0);
        String shown = texts(barber.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王师傅") && shown.contains("艺术总监") && shown.contains("沙龙:丝绒美发沙龙(王府井店)")
                && shown.contains("效果:") && shown.contains("TA的评价("));
        // the first remark has no picture: the barber's own avatar stays
        ImageView avatar = barber.findViewById(R.id.iv_avatar);
        waitFor(() -> avatar.getDrawable() != null);
        assertEquals(View.VISIBLE, barber.findViewById(R.id.iv_picture_2).getVisibility());

        collectTwice(barber);

        click(barber, R.id.tv_barber_remark);
        Activity remarks = next(barber);
        ListView list = remarks.findViewById(R.id.listview);
        StringBuilder rows = new StringBuilder();
        // All row texts are gathered into one string, used as the failure message and searched for
        // the seeded remark.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.append(texts(list.getAdapter().getView(i, null, list)));
        assertTrue(rows.toString(), list.getAdapter().getCount() > 1 && rows.toString().contains("王师傅手艺很好"));

        click(barber, R.id.iv_picture_1);
        Activity works = next(barber);
        assertTrue(works instanceof PictureListActivity);
        AdapterView<?> grid = works.findViewById(R.id.gridview);
        // The works grid must load more than one picture before the test ends.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
    }

    /** The viewer collects the picture shown, one without an owner too. */
    @Test
    public void theViewerCollectsThePictureShown() {
        Activity works = works(user("13800000001"), "3", "1");
        AdapterView<?> grid = works.findViewById(R.id.gridview);
        List<Picture> pictures = new ArrayList<>();
        for (int i = 0; i < 3; i++) pictures.add((Picture) grid.getAdapter().getItem(i)); // the seed: 作品2 collected, 作品3 not
        // Clearing the owner id of the third picture checks that the viewer still collects a
        // picture without an owner.
        pictures.get(2).setOwnID(null);
        boolean had = "1".equals(pictures.get(2).getCollected());
        pictures.get(2).setCollected(had ? "1" : null); // one never collected may come without the flag
        tap(grid, 0);
        // Recreating the viewer, as a rotation does, checks that the picture list and position
        // survive.
        Activity viewer = recreated(ImageViewerActivity.class, works);
        ViewPager pager = viewer.findViewById(R.id.pager);
        // Paging through 1 to 2 means the icon shown for 作品3 follows the change of page, not the
        // opening state.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(2, false);
        assertEquals("作品3", ((TextView) viewer.findViewById(R.id.tv_describe)).getText().toString());
        assertEquals(had ? R.drawable.ic_com_collect_on : R.drawable.ic_com_collet, collectIcon(viewer)); // not 作品2's
        menu(viewer);
        // Each menu tap flips the collected state, so the two toasts come in the order set by the
        // starting flag.
        waitFor(() -> (had ? "取消收藏成功" : "收藏成功").equals(ShadowToast.getTextOfLatestToast()));
        menu(viewer);
        waitFor(() -> (had ? "收藏成功" : "取消收藏成功").equals(ShadowToast.getTextOfLatestToast()));

        // The barber link is used on the first picture, which still has its owner.
        pager.setCurrentItem(0, false);
        viewer.findViewById(R.id.tv_show_barber).performClick();
        assertTrue(next(viewer) instanceof BarberDetailActivity);
    }

    @Test
    public void aBarberUploadsAWork() throws Exception {
        // This phone signs in a barber, whose own barber id then selects the works list.
        Activity main = user("13900000001");
        Activity works = works(main, "31", App.get().getUserInfo().getBarberID());
        AdapterView<?> grid = works.findViewById(R.id.gridview);
        int before = grid.getAdapter().getCount();
        // The menu opens the picker dialog that pick() then uses.
        menu(works);
        pick(works);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload counts only once the grid holds exactly one more picture than before.
        waitFor(() -> grid.getAdapter().getCount() == before + 1);
    }

    @Test
    public void onePictureAndAPagerOpenThroughTheRouter() {
        Activity works = works(user("13800000001"), "3", "1");
        AdapterView<?> grid = works.findViewById(R.id.gridview);
        Picture first = (Picture) grid.getAdapter().getItem(0);
        // openPictureShow opens a single picture, unlike openPictureView below, which takes the
        // whole list.
        Router.openPictureShow(works, first);
        Activity show = next(works);
        assertEquals("作品1", ((TextView) show.findViewById(R.id.tv_describe)).getText().toString());
        boolean had = "1".equals(first.getCollected());
        assertEquals(had ? R.drawable.ic_com_collect_on : R.drawable.ic_com_collet, collectIcon(show));
        menu(show);
        waitFor(() -> (had ? "取消收藏成功" : "收藏成功").equals(ShadowToast.getTextOfLatestToast()));
        menu(show);
        waitFor(() -> (had ? "收藏成功" : "取消收藏成功").equals(ShadowToast.getTextOfLatestToast()));
        show.findViewById(R.id.tv_show_barber).performClick();
        assertTrue(next(show) instanceof BarberDetailActivity);

        List<Picture> all = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) all.add((Picture) grid.getAdapter().getItem(i));
        Router.openPictureView(works, all);
        // The pager is recreated and must still hold every picture passed in.
        Activity pager = recreated(PictureViewActivity.class, works);
        assertEquals(all.size(), ((ViewPager) pager.findViewById(R.id.viewpager)).getAdapter().getCount());

        Picture third = all.get(2); // 作品3, never collected, comes with an empty flag
        // An empty flag must count as not collected, so the first tap collects.
        third.setCollected("");
        Router.openPictureShow(works, third);
        Activity empty = next(works);
        menu(empty);
        // The toast is read only after the last dialog has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        menu(empty);
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRemarkSavedShowsOnTheRemarkList() throws Exception {
        Activity main = user("13800000003");
        Activity shop = openShop(main, "1");
        click(shop, R.id.tv_remark);
        Activity remark = next(shop);
        ((RatingBar) remark.findViewById(R.id.rb_totle)).setRating(4);
        assertEquals("好", ((TextView) remark.findViewById(R.id.tv_totle)).getText().toString());
        for (int id : new int[]{R.id.rb_shop_1, R.id.rb_shop_2, R.id.rb_shop_3}) ((RatingBar) remark.findViewById(id)).setRating(4);
        ((EditText) remark.findViewById(R.id.et_shop)).setText("剪得利落，价格公道。");
        ((CheckBox) remark.findViewById(R.id.cb_anonymity)).setChecked(true);
        // The picture picked for slot 2 happens while the server answers 500 with an empty body.
        answering(500, "", () -> { // this upload gets no reply: its picture is not sent
            click(remark, R.id.iv_image_2);
            pick(remark);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        click(remark, R.id.iv_image_3);
        pick(remark, Uri.parse("content://media/external/images/media/1")); // no file found for it
        // Slot 1 is filled last and is the one picture the saved remark keeps.
        click(remark, R.id.iv_image_1);
        pick(remark);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The bar's last menu sends the remark; the activity finishes only when it is saved.
        menu(remark);
        waitFor(remark::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        Activity again = openShop(main, "1");
        click(again, R.id.tv_remark_count);
        // Recreating the list checks that its rows survive a rotation.
        Activity list = recreated(RemarkBActivity.class, again);
        ListView rows = list.findViewById(R.id.listview);
        int n = rows.getAdapter().getCount();
        assertTrue(n > 1);
        View twoPictures = rows.getAdapter().getView(n - 1, null, rows); // the seed's first remark has 2 pictures
        assertEquals(View.VISIBLE, twoPictures.findViewById(R.id.iv_picture_2).getVisibility());
        ImageView avatar = twoPictures.findViewById(R.id.iv_remark_avatar);
        waitFor(() -> avatar.getDrawable() != null);
        View row = rows.getAdapter().getView(0, twoPictures, rows); // recycled for the new remark, anonymous with 1 picture
        assertTrue(texts(row).contains("剪得利落，价格公道。"));
        // The avatar view, filled for the seeded row, is cleared on reuse because the new remark
        // is anonymous.
        assertNull(avatar.getDrawable());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_picture_1).getVisibility());
        // The unused second slot is hidden with INVISIBLE, so the row keeps its layout space.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_picture_2).getVisibility());
    }

    @Test
    public void aRemarkOnADoneOrderRatesTheBarberAndTheShop() {
        Activity main = user("13800000006");
        Router.openOrderDetail(main, "6"); // 王师傅 at shop 1, its time past
        Activity order = next(main);
        // "当前订单号" appears only after the order has loaded, so the remark button can then be used.
        waitFor(() -> texts(order.getWindow().getDecorView()).contains("当前订单号"));
        click(order, R.id.tv_order_remark);
        Activity remark = next(order);
        // This remark rates the barber as well as the shop, so every barber and shop bar is set.
        for (int id : new int[]{R.id.rb_totle, R.id.rb_barber_1, R.id.rb_barber_2, R.id.rb_barber_3, R.id.rb_shop_1, R.id.rb_shop_2,
                R.id.rb_shop_3}) ((RatingBar) remark.findViewById(id)).setRating(5);
        ((EditText) remark.findViewById(R.id.et_barber)).setText("王师傅很细心。");
        ((EditText) remark.findViewById(R.id.et_shop)).setText("店里很干净。");
        ((CheckBox) remark.findViewById(R.id.cb_anonymity)).setChecked(true);
        // Each slot opens its own picker dialog, and the upload dialog must close before the next
        // slot is tapped.
        for (int id : new int[]{R.id.iv_image_1, R.id.iv_image_2}) {
            click(remark, id);
            pick(remark);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        menu(remark);
        waitFor(remark::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        Router.openBarberDetail(main, "1", "1");
        Activity barber = next(main);
        // The new barber comment must appear on the barber page itself, not only in the remark
        // list.
        waitFor(() -> texts(barber.getWindow().getDecorView()).contains("王师傅很细心。"));
        click(barber, R.id.tv_barber_remark);
        ListView rows = next(barber).findViewById(R.id.listview);
        int seeded = 0;
        while (!texts(rows.getAdapter().getView(seeded, null, rows)).contains("王师傅手艺很好")) seeded++;
        View row = rows.getAdapter().getView(seeded, null, rows); // the user's photo and 1 picture
        ImageView avatar = row.findViewById(R.id.iv_remark_avatar);
        // The user's photo must load into the seeded row before the view is recycled.
        waitFor(() -> avatar.getDrawable() != null);
        rows.getAdapter().getView(0, row, rows); // recycled for the new anonymous remark, with 2 pictures
        // Reusing the row for the anonymous remark clears that photo.
        assertNull(avatar.getDrawable());
        rows.getAdapter().getView(seeded, row, rows); // and back
        // Returning to the seeded remark, which has one picture, hides the second slot that the
        // two-picture remark showed.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_picture_2).getVisibility());
        Activity shop = openShop(main, "1");
        // The shop comment shows on the shop page.
        assertTrue(texts(shop.getWindow().getDecorView()).contains("店里很干净。"));
    }

    // helpers

    private static Activity user(String phone) {
        // Signing in comes before MainActivity is set up, so the main screen starts as that user.
        signIn(phone);
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static Activity openShop(Activity from, String id) {
        // A non-null value opens the switch, which the shop page needs before it fills in;
        // closeSwitch clears it again.
        MobclickAgent.setConfigParams("helloworld", "78263749271");
        Router.openShopDetail(from, id, "73");
        Activity shop = next(from);
        // A filled name and no showing dialog together mean the page has loaded.
        waitFor(() -> ((TextView) shop.findViewById(R.id.tv_name)).length() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        return shop;
    }

    private static Activity works(Activity from, String type, String id) {
        Router.openPictureList(from, type, id);
        Activity works = next(from);
        AdapterView<?> grid = works.findViewById(R.id.gridview);
        // More than one picture in the grid is taken as the sign that the list has loaded.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        return works;
    }

    /** Starts the activity the given one asked to start and recreates it, as a rotation does. */
    private static <T extends Activity> T recreated(Class<T> type, Activity from) {
        // getNextStartedActivity takes the intent out of the queue, so next() won't return it
        // again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the usual lifecycle; recreate() then destroys and rebuilds the activity
        // with its saved state.
        return Robolectric.buildActivity(type, intent).setup().recreate().get();
    }

    /** Picks a small PNG from the gallery through the picker dialog. */
    private static void pick(Activity activity) {
        try {
            File png = Files.createTempFile("work", ".png").toFile();
            // A blank 40×30 RGB image is enough to go through the picker and upload path.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            pick(activity, Uri.fromFile(png));
        } catch (IOException e) {
            // Wrapping the exception as unchecked lets tests call pick inside lambdas that declare
            // no exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /** Picks this gallery item through the picker dialog. */
    private static void pick(Activity activity, Uri item) {
        // The photo button must be in the latest dialog, so the caller opens the picker first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The picker's result is answered with RESULT_OK and the given item as data, as a gallery
        // app would answer.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(item));
        // waitFor gets a condition that holds at once, as at the end of every action helper here.
        waitFor(() -> true);
    }

    /** The drawable of the collect menu, the last one on the bar. */
    private static int collectIcon(Activity a) {
        ViewGroup bar = a.findViewById(R.id.layout_right_container);
        // getCreatedFromResId gives the drawable's resource id, so it can be compared with
        // R.drawable constants.
        return shadowOf(((ImageView) bar.getChildAt(bar.getChildCount() - 1)).getDrawable()).getCreatedFromResId();
    }

    /** Collects and uncollects (or the other way round) from the page's collect button. */
    private static void collectTwice(Activity page) {
        TextView collect = page.findViewById(R.id.tv_collect);
        String before = collect.getText().toString();
        click(page, R.id.tv_collect);
        // The second click is made only after the label has changed, so the two requests don't
        // overlap.
        waitFor(() -> !collect.getText().toString().equals(before));
        click(page, R.id.tv_collect);
        // Returning to the first label shows both toggles were applied, whatever the starting
        // state.
        waitFor(() -> collect.getText().toString().equals(before));
    }

    /** Taps the last menu the screen put on its bar. */
    private static void menu(Activity a) {
        ViewGroup bar = a.findViewById(R.id.layout_right_container);
        // The collect or submit action is the bar's last child.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        waitFor(() -> true);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static void tap(AdapterView<?> list, int position) {
        // getView builds a fresh row for the click; the position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitFor(() -> true);
    }
}
