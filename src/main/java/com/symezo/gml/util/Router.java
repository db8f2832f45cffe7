/*
 * Static helpers that build an Intent for one screen, attach the arguments under fixed extra keys,
 * and start it from the caller's context. Most pass small values as intent extras. The
 * picture-list and remark-list helpers instead store their lists in the process-wide SessionUtil
 * map under fixed keys and launch with no extras, so the opened screen must read those keys. Each
 * helper overwrites the shared static mIntent before starting it, so after any call it holds the
 * last intent built.
 */
package com.symezo.gml.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.symezo.gml.activity.BarberDetailActivity;
import com.symezo.gml.activity.DiyActivity;
import com.symezo.gml.activity.ImageViewerActivity;
import com.symezo.gml.activity.ItemDetailActivity;
import com.symezo.gml.activity.MapActivity;
import com.symezo.gml.activity.OrderDetailActivity;
import com.symezo.gml.activity.OrderSuccessActivity;
import com.symezo.gml.activity.PictureListActivity;
import com.symezo.gml.activity.PictureShowActivity;
import com.symezo.gml.activity.PictureViewActivity;
import com.symezo.gml.activity.RemarkActivity;
import com.symezo.gml.activity.RemarkBActivity;
import com.symezo.gml.activity.ShopDetailActivity;
import com.symezo.gml.activity.ShopPictureActivity;
import com.symezo.gml.activity.ShopPromotionActivity;
import com.symezo.gml.activity.SplashActivity;
import com.symezo.gml.activity.WebViewActivity;
import com.symezo.gml.activity.WrongActivity;
import com.symezo.gml.activity.barber.BarberApplyActivity;
import com.symezo.gml.activity.user.UserCenterNameActivity;
import com.symezo.gml.activity.user.UserLoginActivity;
import com.symezo.gml.activity.user.UserPhoneSetActivity;
import com.symezo.gml.activity.user.UserRebateListActivity;
import com.symezo.gml.bean.entity.BarberRemarks;
import com.symezo.gml.bean.entity.Picture;
import com.symezo.gml.bean.entity.ShopRemark;

import java.util.List;

public class Router {
    /**
     * Shared by every helper here; each call replaces it before use, so nothing carries over
     * between calls except a reference to the most recent intent.
     */
    public static Intent mIntent;

    //open map
    public static void openMap(Context context, String longitude, String latitude) {
        mIntent = new Intent(context, MapActivity.class);
        // Both coordinates travel as strings, passed through unparsed, so MapActivity must read
        // them under "longitude" and "latitude".
        mIntent.putExtra("longitude", longitude);
        mIntent.putExtra("latitude", latitude);
        context.startActivity(mIntent);
    }

    //open web view
    public static void openWebView(Context context, String title, String url) {
        mIntent = new Intent(context, WebViewActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("url", url);
        context.startActivity(mIntent);
    }

    //open shop detail
    public static void openShopDetail(Context context, String id, String distance) {
        mIntent = new Intent(context, ShopDetailActivity.class);
        mIntent.putExtra("shop_id", id);
        // The distance argument is stored under the key "amount", not "distance", so
        // ShopDetailActivity finds it under that name.
        mIntent.putExtra("amount", distance);
        context.startActivity(mIntent);
    }

    //open barber detail
    public static void openBarberDetail(Context context, String barberId, String shopId) {
        mIntent = new Intent(context, BarberDetailActivity.class);
        // Carries both ids under "barber_id" and "shop_id"; "shop_id" is the same key that
        // openShopDetail, openRemark and openShopPictures use.
        mIntent.putExtra("barber_id", barberId);
        mIntent.putExtra("shop_id", shopId);
        context.startActivity(mIntent);
    }

    public static void openCollet(Context context) {

    }

    public static void openBuy() {

    }

    //open login
    public static void openLogin(Context context, boolean isRelog) {
        mIntent = new Intent(context, UserLoginActivity.class);
        // Stored as a boolean extra, so the login screen must read it with a boolean getter; the
        // one-argument overload below supplies false.
        mIntent.putExtra("is_relog", isRelog);
        context.startActivity(mIntent);
    }

    public static void openLogin(Context context) {
        openLogin(context, false);
    }

    //open set phone
    public static void openSetPhone(Context context) {
        mIntent = new Intent(context, UserPhoneSetActivity.class);
        context.startActivity(mIntent);
    }

    public static void openThirdLogin() {

    }

    //open order success
    public static void openOrderSuccess(Context context, String orderId) {
        mIntent = new Intent(context, OrderSuccessActivity.class);
        mIntent.putExtra("order_id", orderId);
        context.startActivity(mIntent);
    }

    //open order detail
    public static void openOrderDetail(Context context, String orderId) {
        mIntent = new Intent(context, OrderDetailActivity.class);
        mIntent.putExtra("order_id", orderId);
        context.startActivity(mIntent);
    }

    //open comment
    public static void openRemark(Context context, String type, String shopId, String barberId, String orderId) {
        // All four values are attached even when null, so the remark screen gets every key
        // whichever fields the caller filled in.
        mIntent = new Intent(context, RemarkActivity.class);
        // The type is a String here, while openDiy sends its "type" as an int, so the same key
        // name carries different extra types depending on the target screen.
        mIntent.putExtra("type", type);
        mIntent.putExtra("shop_id", shopId);
        mIntent.putExtra("barber_id", barberId);
        mIntent.putExtra("order_id", orderId);
        context.startActivity(mIntent);
    }

    //open share
    public static void openShare(Activity context) {
        // Hands the activity straight to UmengUtil.openShare with a null second argument; no
        // intent is built and mIntent is left unchanged.
        UmengUtil.openShare(context, null);
    }

    //open user center name
    public static void openUserCenterName(Context context, String userName) {
        mIntent = new Intent(context, UserCenterNameActivity.class);
        mIntent.putExtra("user_name", userName);
        context.startActivity(mIntent);
    }

    //open mistake
    public static void openMistake(Context context) {
        mIntent = new Intent(context, WrongActivity.class);
        context.startActivity(mIntent);
    }

    //open shop pictures
    public static void openShopPictures(Context context, String shopId) {
        mIntent = new Intent(context, ShopPictureActivity.class);
        mIntent.putExtra("shop_id", shopId);
        context.startActivity(mIntent);
    }

    //open picture list
    public static void openPictureList(Context context, String type, String id) {
        mIntent = new Intent(context, PictureListActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("id", id);
        context.startActivity(mIntent);
    }

    //open picture show
    public static void openPictureShow(Context context, Picture picture) {
        mIntent = new Intent(context, PictureShowActivity.class);
        // Picture must fit one of Intent.putExtra's overloads, such as Serializable or Parcelable,
        // for this call to compile.
        mIntent.putExtra("picture", picture);
        context.startActivity(mIntent);
    }

    //open picture view
    public static void openPictureView(Context context, List<Picture> pictures) {
        mIntent = new Intent(context, PictureViewActivity.class);
        // The list is not put in the intent but stored in the SessionUtil map under "pictures", so
        // PictureViewActivity must read that key. A later call replaces the previous list, and the
        // entry stays in memory until it is removed or the session is cleaned up.
        SessionUtil.getSession().put("pictures", pictures);
        context.startActivity(mIntent);
    }

    //open image viewer
    public static void openImageViewer(Context context, List<Picture> images) {
        mIntent = new Intent(context, ImageViewerActivity.class);
        // Same session hand-off as openPictureView but under "image_list", so the two viewers
        // never read each other's list.
        SessionUtil.getSession().put("image_list", images);
        context.startActivity(mIntent);
    }

    //open barber apply
    public static void openBarberApply(Context context) {
        mIntent = new Intent(context, BarberApplyActivity.class);
        context.startActivity(mIntent);
    }

    //open dial
    public static void openDial(Context context, String phone) {
        // The number is appended without encoding, e.g. phone "12345" gives the URI tel:12345.
        // ACTION_DIAL opens the dialer prefilled with that number and does not place the call.
        Uri data = Uri.parse("tel:" + phone);
        mIntent = new Intent(Intent.ACTION_DIAL, data);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so
        // this lets any context open the dialer. setFlags replaces all flags, which has no effect
        // on a freshly built intent.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    public static void openSpalsh(Context context){
        mIntent=new Intent(context, SplashActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * 打开diy
     *
     * @param context
     */
    public static void openDiy(Context context,int type) {
        mIntent = new Intent(context, DiyActivity.class);
        // Put as an int extra, so DiyActivity must read "type" with an int getter; reading it as a
        // String returns null.
        mIntent.putExtra("type", type);
        context.startActivity(mIntent);
    }

    public static void openInviteList(Context context, String inviteCode) {
        mIntent = new Intent(context, UserRebateListActivity.class);
        // UserRebateListActivity receives the invite code under "invite_code" and nothing else.
        mIntent.putExtra("invite_code", inviteCode);
        context.startActivity(mIntent);
    }

    //open comment list
    public static void openRemarkList(Context context, List<ShopRemark> forShop, List<BarberRemarks> forBarber) {
        mIntent = new Intent(context, RemarkBActivity.class);
        // Both lists go through the SessionUtil map rather than extras, under "extra_shop" and
        // "extra_barber". Passing null for one still stores a null entry, replacing any list a
        // previous call left there.
        SessionUtil.getSession().put("extra_shop", forShop);
        SessionUtil.getSession().put("extra_barber", forBarber);
        context.startActivity(mIntent);
    }


    //打开店铺活动列表
    public static void openPromotions(Context context,String shopId){
        mIntent = new Intent(context, ShopPromotionActivity.class);
        // The key here is "extra_shop_id", unlike the plain "shop_id" used by openShopDetail and
        // openShopPictures.
        mIntent.putExtra("extra_shop_id",shopId);
        context.startActivity(mIntent);
    }

    //打开商品详情
    public static void openItemDetail(Context context,String itemId){
        mIntent = new Intent(context, ItemDetailActivity.class);
        mIntent.putExtra("item_id", itemId);
        context.startActivity(mIntent);
    }
}
