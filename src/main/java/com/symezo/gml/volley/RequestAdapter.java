/*
 * Turns each server operation into an asynchronous request and routes its result back to one
 * caller-supplied callback. A public method builds a RequestEntity whose URL is the configured
 * host plus "service/" plus an operation path. It adds the call's arguments as named parameters
 * and passes the entity to the RequestBuilder, together with the class to parse the reply into and
 * an integer code from the constant table. Results come back as Android Messages whose what is
 * that code, passed through DataHandler to the DataCallback given at construction. The adapter
 * must be built on a thread with a Looper, because only then does that handler exist.
 */
package com.symezo.gml.volley;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.volley.Response;
import com.symezo.gml.App;
import com.symezo.gml.bean.AppointmentResult;
import com.symezo.gml.bean.AppointmentToBarberResult;
import com.symezo.gml.bean.BarberlevelsResult;
import com.symezo.gml.bean.BarberlistNewResult;
import com.symezo.gml.bean.BarberlistResult;
import com.symezo.gml.bean.BaseResult;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.bean.DistrictlistResult;
import com.symezo.gml.bean.HomepageResult;
import com.symezo.gml.bean.InstructionResult;
import com.symezo.gml.bean.InvitelistResult;
import com.symezo.gml.bean.ItemResult;
import com.symezo.gml.bean.MessagelistResult;
import com.symezo.gml.bean.OrderResult;
import com.symezo.gml.bean.PicturesResult;
import com.symezo.gml.bean.PromotionlistResult;
import com.symezo.gml.bean.RemarkToBarberResult;
import com.symezo.gml.bean.SearchshopResult;
import com.symezo.gml.bean.ShopResult;
import com.symezo.gml.bean.ShoplistResult;
import com.symezo.gml.bean.TestResult;
import com.symezo.gml.bean.UpdateAppointmentByBarberResult;
import com.symezo.gml.bean.UserInfoResult;
import com.symezo.gml.bean.UsercollectResult;
import com.symezo.gml.bean.UserordersResult;
import com.symezo.gml.bean.UserremarkResult;
import com.symezo.gml.bean.UserwalletResult;
import com.symezo.gml.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Each instance owns one RequestBuilder and at most one DataHandler; every request method returns
 * void and reports only later, through the callback.
 */
public class RequestAdapter {
	
	/**
	 * Read once when the class loads, from the system property gml.server, with a built-in host as
	 * fallback; getUrl appends to it directly, so the value must end with a slash or the host and
	 * "service/" run together.
	 */
	private static String SERVER_HOST = System.getProperty("gml.server", "https://www.service.example/");

	/**
	 * The codes below become Message.what for finished requests, so a callback switches on them to
	 * learn which call answered. TEST and BASE are both 0 and share a what value, and the codes
	 * are not contiguous (191 to 194 sit between 18 and 20, and 47 is skipped), so a new code must
	 * be checked against every existing value, not just the last one.
	 */
	public static final int TEST = 0;//测试
	public static final int BASE = 0;//基本信息
	public static final int SMS_CHECK = 1;//验证码
	public static final int USER_REGISTER = 2;//用户注册
	public static final int USER_LOGIN = 3;//用户登录
	public static final int USER_UPDATE_PW = 4;//用户修改密码
	public static final int USER_UPDATE_INFO = 5;//用户修改个人信息
	public static final int UPLOAD_PICTURE = 6;//上传图片
	public static final int HOMEPAGE = 7;//首页
	public static final int MESSAGE_LIST = 8;//消息列表
	public static final int SHOP_LIST = 9;//理发店列表
	public static final int SHOP = 10;//理发店相关
	public static final int USER_REMARK = 11;//用户点评
	public static final int USER_ORDERS = 12;//用户订单
	public static final int USER_WALLET = 13;//用户钱包
	public static final int USER_COLLECT = 14;//用户收藏
	public static final int PICTURES = 15;//图集相关
	public static final int ITEM_PRICES = 16;//服务项目价格表
	public static final int APPOINTMENT = 17;//预约
	public static final int ORDER = 18;//订单状态接口
	public static final int BARBER_LEVELS = 191;//理发师等级
	public static final int ITEM_LEVEL_PRICES = 192;//按理发师等级的项目价格
	public static final int BARBER_LIST = 193;//理发师列表
	public static final int BARBER_LIST_NEW = 194;//理发师列表(新)
	public static final int SMS_SEND = 20;//通知短信接口
	public static final int ORDER_SAVE = 21;//下单接口
	public static final int ORDER_CANCEL = 22;//取消订单接口
	public static final int USER_SHOP_REMARK_SAVE = 23;//用户对理发店点评
	public static final int USER_BARBER_REMARK_SAVE = 24;//用户对理发师点评
	public static final int BARBER_REMARK_REPLY_SAVE = 25;//理发师对点评回复
	public static final int SHOP_REMARK_REPLY_SAVE = 26;//理发店对点评回复
	public static final int USER_GET_RED_PAGER = 27;//用户领取红包接口
	public static final int USER_GET_COUPON = 28;//领取优惠券接口
	public static final int REMARK_DELETE = 29;//删除点评接口
	public static final int REMARK_TO_BARBER = 30;//理发师收到的点评
	public static final int APPOINTMENT_TO_BARBER = 31;//理发师获取预约时间段
	public static final int UPDATE_APPOINTMENT_BY_BARBER = 32;//理发师更改预约时间段
	public static final int DISTRICTLIST = 33;//区县列表
	public static final int USER_INFO = 34;//用户信息
	public static final int AUDIT_BARBER = 35;//理发师认证申请接口
	public static final int PROMOTION_LIST = 36;//优惠列表
	public static final int SEARCH_SHOP = 37;//查找理发店列表
	public static final int INVITE_LIST = 38;//邀请列表
	public static final int FEEDBACK_SAVE = 39;//意见反馈提交
	public static final int DEL_PICTURE = 40;//删除图片接口
	public static final int USER_CREDIT = 41;//用户积分
	public static final int USER_COLLET_SAVE = 42;//保存收藏
	public static final int USER_COLLET_DEL = 43;//取消收藏
	public static final int USER_WRONG = 44;//用户错误报告接口
	public static final int INSTRUCTION = 45;//说明
	public static final int USER_DEPOSITSAVE = 46;//用户充值
	public static final int ITEM = 48;//项目详情
	public static final int SHARE_SUCCESS = 49;//分享成功通知接口

	private final Context mContext;
	private final DataCallback mDataCallback;
	/**
	 * Stays null when the constructing thread has no Looper; otherwise it is bound to that
	 * thread's Looper, so results are handled on that thread.
	 */
	private DataHandler mDataHandler;
	/**
	 * Built once per adapter with the caller's tag and the app-wide request queue from App; every
	 * request method goes through it.
	 */
	private RequestBuilder mRequestBuilder;
	private Gson gson;
	
	/**
	 * Order matters here: the handler must be created before the RequestBuilder, because the
	 * builder receives mDataHandler as it is at that moment, and a handler assigned afterwards
	 * would never reach it.
	 */
	public RequestAdapter(Object tag, Context context, DataCallback callback) {
		mContext = context;
		mDataCallback = callback;
		// Looper.myLooper() returns null on a thread without a message loop, such as a plain
		// worker thread; then no handler is made and the builder is given null.
		Looper looper = Looper.myLooper();
		if (looper != null && mDataHandler == null) {
			mDataHandler = new DataHandler(mDataCallback);
		}
		mRequestBuilder = new RequestBuilder(tag, App.get().getRequestQueue(),
				mDataHandler);
		GsonBuilder gsonBuilder = new GsonBuilder();
		// Gson instances from this builder read and write Date fields as year-month-day with no
		// time part.
		gsonBuilder.setDateFormat("yyyy-MM-dd");
		gson = gsonBuilder.create();
	}
	
	/**
	 * Receives the Message posted for each finished request; what holds one of the codes above,
	 * and for uploads obj holds the parsed ComResult.
	 */
	public static interface DataCallback {
		public void callback(Message msg);
	}
	
	/**
	 * Builds a query fragment of the current Unix time in whole seconds and the app's version
	 * name. For example, a clock reading of 1234567890123 ms gives time=1234567890&version=
	 * followed by the version name, because the integer division by 1000 drops the milliseconds.
	 * It reads App.get(), so the application object must already be set up, and the request
	 * methods shown here do not add this fragment themselves.
	 */
	public static String getSign(){
		StringBuilder signBuild = new StringBuilder();
        signBuild.append("time="+String.valueOf(System.currentTimeMillis() / 1000L));
        signBuild.append("&version="+CommonUtils.getVersionName(App.get()));
		return signBuild.toString();
	}

	/**
	 * Plain string concatenation with no encoding or slash handling: with a host that ends in a
	 * slash, getUrl("shop") yields the host followed by service/shop.
	 */
	private String getUrl(String path) {
		return SERVER_HOST + "service/" + path;
	}
	
	/**
	 * Delegates to the builder, which was created with this adapter's tag, so it acts on the
	 * requests made through this adapter's builder.
	 */
	public void cancelAll() {
		mRequestBuilder.cancelAll();
	}
	
	/**
	 * Sends name and city to the test path, parses the reply into TestResult and reports it under
	 * code 0.
	 */
	public void test(String name,String city) {
		RequestEntity entity = new RequestEntity(getUrl("test"));
		entity.addParam("name", name);
		entity.addParam("city", city);
		mRequestBuilder.buildAndAddRequest(entity, TestResult.class, TEST);
	}
	
	/**
	 * Uses fixed sample arguments for a quick round trip to the test path.
	 */
	public void test() {
		test("test by devuser","beijing");
	}
	
	public void base(String base) {
		RequestEntity entity = new RequestEntity(getUrl("base"));
		entity.addParam("base", base);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, BASE);
	}
	
	/**
	 * The phone argument goes out under the key phones, not phone as in the other calls.
	 */
	public void smscheck(String Phone,String Type) {
		RequestEntity entity = new RequestEntity(getUrl("smscheck"));
		entity.addParam("phones", Phone);
		entity.addParam("type", Type);
		mRequestBuilder.buildAndAddRequest(entity, ComResult.class, SMS_CHECK);
	}
	
	/**
	 * Register, login and password change all parse into ComResult and differ only in their path,
	 * keys and code.
	 */
	public void userregister(String phone,String password,String code,String type,String sms) {
		RequestEntity entity = new RequestEntity(getUrl("userregister"));
		entity.addParam("phone", phone);
		entity.addParam("password",password);
		entity.addParam("code",code);
		entity.addParam("type", type);
		entity.addParam("sms", sms);
		mRequestBuilder.buildAndAddRequest(entity, ComResult.class, USER_REGISTER);
	}
	
	public void userlogin(String type,String name,String phone,String password) {
		RequestEntity entity = new			RequestEntity(getUrl("userlogin"));
		entity.addParam("type", type);
		entity.addParam("name", name);
		entity.addParam("phone", phone);
		entity.addParam("password", password);
		mRequestBuilder.buildAndAddRequest(entity, ComResult.class, USER_LOGIN);
	}
	
	public void userupdatepw(String phone,String password,String sms,String oldpassword) {
		RequestEntity entity = new			RequestEntity(getUrl("userupdatepw"));
		entity.addParam("phone", phone);
		entity.addParam("password", password);
		entity.addParam("sms", sms);
		entity.addParam("oldpassword", oldpassword);
		mRequestBuilder.buildAndAddRequest(entity, ComResult.class, USER_UPDATE_PW);
	}
	
	/**
	 * Partial update: ID is always sent, and every other field is added only when
	 * TextUtils.isEmpty is false, so both null and "" mean leave that field out. For example,
	 * passing "7" as userid, "Ann" as Name and null for the rest sends just ID=7 and Name=Ann.
	 * Because empty strings are skipped, this method cannot send a field set to blank.
	 */
	public void userupdateinfo(String userid,String RegName,String PassWord,String Name,String PictureURL,
			String Sex,String Phone,String CityID,String StateURL,String ShopCanEdit) {
		RequestEntity entity = new RequestEntity(getUrl("userupdateinfo"));
		entity.addParam("ID", userid);
		if (!TextUtils.isEmpty(RegName)) {
			entity.addParam("RegName", RegName);
		}
		if (!TextUtils.isEmpty(PassWord)) {
			entity.addParam("PassWord", PassWord);
		}
		if (!TextUtils.isEmpty(Name)) {
			entity.addParam("Name", Name);
		}
		if (!TextUtils.isEmpty(PictureURL)) {
			entity.addParam("PictureURL", PictureURL);
		}
		if (!TextUtils.isEmpty(Sex)) {
			entity.addParam("Sex", Sex);
		}
		if (!TextUtils.isEmpty(Phone)) {
			entity.addParam("Phone", Phone);
		}
		if (!TextUtils.isEmpty(CityID)) {
			entity.addParam("CityID", CityID);
		}
		if (!TextUtils.isEmpty(StateURL)) {
			entity.addParam("StateURL", StateURL);
		}
		if (!TextUtils.isEmpty(ShopCanEdit)) {
			entity.addParam("ShopCanEdit", ShopCanEdit);
		}
		mRequestBuilder.buildAndAddRequest(entity, ComResult.class, USER_UPDATE_INFO);
	}
	
	/**
	 * Each userupdateinfoFor helper puts its value in the matching position and null everywhere
	 * else, so it sends ID plus exactly one field; the positions must stay in step with
	 * userupdateinfo's parameter order.
	 */
	public void userupdateinfoForRegName(String userid,String RegName) {
		userupdateinfo(userid,RegName,null,null,null,null,null,null,null,null);
	}
	
	public void userupdateinfoForPassWord(String userid,String PassWord) {
		userupdateinfo(userid,null,PassWord,null,null,null,null,null,null,null);
	}
	
	public void userupdateinfoForName(String userid,String Name) {
		userupdateinfo(userid,null,null,Name,null,null,null,null,null,null);
	}
	
	public void userupdateinfoForPictureURL(String userid,String PictureURL) {
		userupdateinfo(userid,null,null,null,PictureURL,null,null,null,null,null);
	}
	
	public void userupdateinfoForSex(String userid,String Sex) {
		userupdateinfo(userid,null,null,null,null,Sex,null,null,null,null);
	}
	
	public void userupdateinfoForPhone(String userid,String Phone) {
		userupdateinfo(userid,null,null,null,null,null,Phone,null,null,null);
	}
	
	public void userupdateinfoForCityID(String userid,String CityID) {
		userupdateinfo(userid,null,null,null,null,null,null,CityID,null,null);
	}
	
	public void userupdateinfoForStateURL(String userid,String StateURL) {
		userupdateinfo(userid,null,null,null,null,null,null,null,StateURL,null);
	}
	
	public void userupdateinfoForShopCanEdit(String userid,String ShopCanEdit) {
		userupdateinfo(userid,null,null,null,null,null,null,null,null,ShopCanEdit);
	}
	
	/**
	 * Unlike the other calls, this one builds its own listener and posts through
	 * httpRequestByPostFile, sending the File as a part named myfile next to the four text
	 * parameters.
	 */
	public void uploadpicture(String type,String userid,
			String notes,String clientfile,File file) {
		RequestEntity entity = new RequestEntity(getUrl("uploadpicture"));
		entity.addParam("type", type);
		entity.addParam("ID", userid);
		entity.addParam("notes", notes);
		entity.addParam("clientfile", clientfile);
		entity.addFiles("myfile", file);
		// The listener repackages the parsed ComResult into a Message with what UPLOAD_PICTURE and
		// sends it through mDataHandler, so the callback sees uploads the same way as other
		// results and on the handler's thread. It needs mDataHandler to be non-null, which holds
		// only when the adapter was built on a Looper thread.
		Response.Listener<ComResult> listener = new Response.Listener<ComResult>() {

			@Override
			public void onResponse(ComResult response) {
				Message msg = new Message();
				msg.obj = response;
				msg.what = UPLOAD_PICTURE;
				mDataHandler.sendMessage(msg);
			}
		};
		mRequestBuilder.httpRequestByPostFile(entity, ComResult.class, UPLOAD_PICTURE, listener);
	}
	
	/**
	 * homepage and messagelist send no parameters; the path alone selects the data.
	 */
	public void homepage() {
		RequestEntity entity = new RequestEntity(getUrl("homepage"));
		mRequestBuilder.buildAndAddRequest(entity, HomepageResult.class, HOMEPAGE);
	}
	public void messagelist() {
		RequestEntity entity = new RequestEntity(getUrl("messagelist"));
		mRequestBuilder.buildAndAddRequest(entity, MessagelistResult.class, MESSAGE_LIST);
	}
	
	/**
	 * All seven keys are passed to addParam whatever their values; lx and ly go out exactly as the
	 * caller formatted them.
	 */
	public void shoplist(String lx,String ly,String cityid,String page,String distance,String businesscircleid,String intelligence) {
		RequestEntity entity = new RequestEntity(getUrl("shoplist"));
		entity.addParam("lx", lx);
		entity.addParam("ly", ly);
		entity.addParam("cityid", cityid);
		entity.addParam("page", page);
		entity.addParam("distance", distance);
		entity.addParam("businesscircleid", businesscircleid);
		entity.addParam("intelligence", intelligence);
		mRequestBuilder.buildAndAddRequest(entity, ShoplistResult.class, SHOP_LIST);
	}
	
	/**
	 * userid is sent alongside the shop and position, so the reply can reflect that user; the
	 * ShopResult is reported under code 10.
	 */
	public void shop(String shopid,String lx,String ly,String userid) {
		RequestEntity entity = new RequestEntity(getUrl("shop"));
		entity.addParam("shopid", shopid);
		entity.addParam("lx", lx);
		entity.addParam("ly", ly);
		entity.addParam("userid", userid);
		mRequestBuilder.buildAndAddRequest(entity, ShopResult.class, SHOP);
	}
	
	public void userremark(String userid,String page) {
		RequestEntity entity = new RequestEntity(getUrl("userremark"));
		entity.addParam("userid", userid);
		entity.addParam("page", page);
		mRequestBuilder.buildAndAddRequest(entity, UserremarkResult.class, USER_REMARK);
	}
	
	/**
	 * Paging, order type and state are passed through as strings; this adapter does no paging of
	 * its own.
	 */
	public void userorders(String userid,String page,String type,String state) {
		RequestEntity entity = new RequestEntity(getUrl("userorders"));
		entity.addParam("userid", userid);
		entity.addParam("page", page);
		entity.addParam("type", type);
		entity.addParam("state", state);
		mRequestBuilder.buildAndAddRequest(entity, UserordersResult.class, USER_ORDERS);
	}
	
	public void userwallet(String userid) {
		RequestEntity entity = new RequestEntity(getUrl("userwallet"));
		entity.addParam("userid", userid);
		mRequestBuilder.buildAndAddRequest(entity, UserwalletResult.class, USER_WALLET);
	}
	
	public void usercollect(String userid) {
		RequestEntity entity = new RequestEntity(getUrl("usercollect"));
		entity.addParam("userid", userid);
		mRequestBuilder.buildAndAddRequest(entity, UsercollectResult.class, USER_COLLECT);
	}
	
	/**
	 * type chooses what the ID refers to on the server side, and ID and userid are sent unchanged.
	 */
	public void pictures(String type,String ID,String userid) {
		RequestEntity entity = new RequestEntity(getUrl("pictures"));
		entity.addParam("type", type);
		entity.addParam("ID", ID);
		entity.addParam("userid", userid);
		mRequestBuilder.buildAndAddRequest(entity, PicturesResult.class, PICTURES);
	}
	
	/**
	 * The reply is parsed into BaseResult rather than a dedicated class, as it is for
	 * itemlevelprices.
	 */
	public void itemprices(String shopid) {
		RequestEntity entity = new RequestEntity(getUrl("itemprices"));
		entity.addParam("shopid", shopid);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, ITEM_PRICES);
	}
	
	public void appointment(String userid,String barberid,String shopid) {
		RequestEntity entity = new RequestEntity(getUrl("appointment"));
		entity.addParam("userid", userid);
		entity.addParam("barberid", barberid);
		entity.addParam("shopid", shopid);
		mRequestBuilder.buildAndAddRequest(entity, AppointmentResult.class, APPOINTMENT);
	}
	
	public void order(String orderid) {
		RequestEntity entity = new RequestEntity(getUrl("order"));
		entity.addParam("orderid", orderid);
		mRequestBuilder.buildAndAddRequest(entity, OrderResult.class, ORDER);
	}
	
	/**
	 * barberlevels, itemlevelprices, barberlist and barberlistnew use the three-digit codes 191 to
	 * 194.
	 */
	public void barberlevels(String shopid) {
		RequestEntity entity = new RequestEntity(getUrl("barberlevels"));
		entity.addParam("shopid", shopid);
		mRequestBuilder.buildAndAddRequest(entity, BarberlevelsResult.class, BARBER_LEVELS);
	}
	
	public void itemlevelprices(String shopid,String barberlevelid) {
		RequestEntity entity = new RequestEntity(getUrl("itemlevelprices"));
		entity.addParam("shopid", shopid);
		entity.addParam("barberlevelid", barberlevelid);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, ITEM_LEVEL_PRICES);
	}
	
	public void barberlist(String shopid,String barberlevelid,String itemid,String date,String time) {
		RequestEntity entity = new RequestEntity(getUrl("barberlist"));
		entity.addParam("shopid", shopid);
		entity.addParam("barberlevelid", barberlevelid);
		entity.addParam("itemid", itemid);
		entity.addParam("date", date);
		entity.addParam("time", time);
		mRequestBuilder.buildAndAddRequest(entity, BarberlistResult.class, BARBER_LIST);
	}
	
	/**
	 * Differs from barberlist by dropping barberlevelid and by parsing into BarberlistNewResult
	 * under its own code, so both kinds of reply can be in flight and still be told apart.
	 */
	public void barberlistnew(String shopid,String itemid,String date,String time) {
		RequestEntity entity = new RequestEntity(getUrl("barberlistnew"));
		entity.addParam("shopid", shopid);
		entity.addParam("itemid", itemid);
		entity.addParam("date", date);
		entity.addParam("time", time);
		mRequestBuilder.buildAndAddRequest(entity, BarberlistNewResult.class, BARBER_LIST_NEW);
	}
	
	public void smssend(String phone,String sms) {
		RequestEntity entity = new RequestEntity(getUrl("smssend"));
		entity.addParam("phone", phone);
		entity.addParam("sms", sms);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, SMS_SEND);
	}
	
	/**
	 * The ids, nowtype, date and time are always added; the payment fields from billamount to
	 * voucheramount are added only when non-null. The test here is != null, not TextUtils.isEmpty,
	 * so unlike userupdateinfo an empty string is still sent. For example, null for points and
	 * redpager sends neither key, while "" for couponNO sends couponNO with an empty value.
	 */
	public void ordersave(String shopid,String barberid,String userid,String itemid,String nowtype,String billamount,String points,
			String redpager,String couponNO,String couponamount,String voucherNO,String voucheramount,String date,String time) {
		RequestEntity entity = new RequestEntity(getUrl("ordersave"));
		entity.addParam("shopid", shopid);
		entity.addParam("barberid", barberid);
		entity.addParam("userid", userid);
		entity.addParam("itemid", itemid);
		entity.addParam("nowtype", nowtype);
		if (billamount != null) {
			entity.addParam("billamount", billamount);
		}
		if (points != null) {
			entity.addParam("points", points);
		}
		if (redpager != null) {
			entity.addParam("redpager", redpager);
		}
		if (couponNO != null) {
			entity.addParam("couponNO", couponNO);
		}
		if (couponamount != null) {
			entity.addParam("couponamount", couponamount);
		}
		if (voucherNO != null) {
			entity.addParam("voucherNO", voucherNO);
		}
		if (voucheramount != null) {
			entity.addParam("voucheramount", voucheramount);
		}
		entity.addParam("date", date);
		entity.addParam("time", time);
		mRequestBuilder.buildAndAddRequest(entity, ComResult.class, ORDER_SAVE);
	}
	
	/**
	 * Only the order id is sent; the ComResult is reported under code 22.
	 */
	public void ordercancel(String orderid) {
		RequestEntity entity = new RequestEntity(getUrl("ordercancel"));
		entity.addParam("orderid", orderid);
		mRequestBuilder.buildAndAddRequest(entity, ComResult.class, ORDER_CANCEL);
	}
	
	/**
	 * The shop and barber remark calls share the same ten-parameter layout and differ only in
	 * shopid versus barberid, the path and the code; pictures travels as one string parameter.
	 */
	public void usershopremarksave(String userid,String shopid,String score,String score1,String score2,
			String score3,String notes,String pictures,String hidename,String orderid) {
		RequestEntity entity = new RequestEntity(getUrl("usershopremarksave"));
		entity.addParam("userid", userid);
		entity.addParam("shopid", shopid);
		entity.addParam("score", score);
		entity.addParam("score1", score1);
		entity.addParam("score2", score2);
		entity.addParam("score3", score3);
		entity.addParam("notes", notes);
		entity.addParam("pictures", pictures);
		entity.addParam("hidename", hidename);
		entity.addParam("orderid", orderid);
		mRequestBuilder.buildAndAddRequest(entity, ComResult.class, USER_SHOP_REMARK_SAVE);
	}
	
	public void userbarberremarksave(String userid,String barberid,String score,String score1,String score2,
			String score3,String notes,String pictures,String hidename,String orderid) {
		RequestEntity entity = new RequestEntity(getUrl("userbarberremarksave"));
		entity.addParam("userid", userid);
		entity.addParam("barberid", barberid);
		entity.addParam("score", score);
		entity.addParam("score1", score1);
		entity.addParam("score2", score2);
		entity.addParam("score3", score3);
		entity.addParam("notes", notes);
		entity.addParam("pictures", pictures);
		entity.addParam("hidename", hidename);
		entity.addParam("orderid", orderid);
		mRequestBuilder.buildAndAddRequest(entity, ComResult.class, USER_BARBER_REMARK_SAVE);
	}
	
	/**
	 * The barber and shop reply calls are identical apart from their path and code.
	 */
	public void barberremarkreplysave(String remarkid,String personid,String notes,String type) {
		RequestEntity entity = new RequestEntity(getUrl("barberremarkreplysave"));
		entity.addParam("remarkid", remarkid);
		entity.addParam("personid", personid);
		entity.addParam("notes", notes);
		entity.addParam("type", type);
		mRequestBuilder.buildAndAddRequest(entity, ComResult.class, BARBER_REMARK_REPLY_SAVE);
	}
	
	public void shopremarkreplysave(String remarkid,String personid,String notes,String type) {
		RequestEntity entity = new RequestEntity(getUrl("shopremarkreplysave"));
		entity.addParam("remarkid", remarkid);
		entity.addParam("personid", personid);
		entity.addParam("notes", notes);
		entity.addParam("type", type);
		mRequestBuilder.buildAndAddRequest(entity, ComResult.class, SHOP_REMARK_REPLY_SAVE);
	}
	
	/**
	 * The red-packet and coupon claims both parse into BaseResult; the coupon call also sends
	 * shopid under the key couponrid for the coupon id.
	 */
	public void usergetredpager(String userid,String redpagerid) {
		RequestEntity entity = new RequestEntity(getUrl("usergetredpager"));
		entity.addParam("userid", userid);
		entity.addParam("redpagerid", redpagerid);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, USER_GET_RED_PAGER);
	}
	
	public void usergetcoupon(String userid,String shopid,String couponrid) {
		RequestEntity entity = new RequestEntity(getUrl("usergetcoupon"));
		entity.addParam("userid", userid);
		entity.addParam("shopid", shopid);
		entity.addParam("couponrid", couponrid);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, USER_GET_COUPON);
	}
	
	/**
	 * type and id are sent as given and select the remark to delete.
	 */
	public void remarkdelete(String type,String id) {
		RequestEntity entity = new RequestEntity(getUrl("remarkdelete"));
		entity.addParam("type", type);
		entity.addParam("id", id);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, REMARK_DELETE);
	}
	
	public void remarktobarber(String userid,String page) {
		RequestEntity entity = new RequestEntity(getUrl("remarktobarber"));
		entity.addParam("userid", userid);
		entity.addParam("page", page);
		mRequestBuilder.buildAndAddRequest(entity, RemarkToBarberResult.class, REMARK_TO_BARBER);
	}

	/**
	 * Fetches the slots for one user id; updateappointmentbybarber below writes them back.
	 */
	public void appointmenttobarber(String userid) {
		RequestEntity entity = new RequestEntity(getUrl("appointmenttobarber"));
		entity.addParam("userid", userid);
		mRequestBuilder.buildAndAddRequest(entity, AppointmentToBarberResult.class, APPOINTMENT_TO_BARBER);
	}
	/**
	 * The eight Day values are sent unfiltered under the keys Day00 through Day31, one per
	 * argument in the order given, and the reply is parsed into UpdateAppointmentByBarberResult.
	 */
	public void updateappointmentbybarber(String userid,String Day00,String Day01,String Day10,String Day11,
			String Day20,String Day21,String Day30,String Day31) {
		RequestEntity entity = new RequestEntity(getUrl("updateappointmentbybarber"));
		entity.addParam("userid", userid);
		entity.addParam("Day00", Day00);
		entity.addParam("Day01", Day01);
		entity.addParam("Day10", Day10);
		entity.addParam("Day11", Day11);
		entity.addParam("Day20", Day20);
		entity.addParam("Day21", Day21);
		entity.addParam("Day30", Day30);
		entity.addParam("Day31", Day31);
		mRequestBuilder.buildAndAddRequest(entity, UpdateAppointmentByBarberResult.class, UPDATE_APPOINTMENT_BY_BARBER);
	}

	public void districtlist(String cityid) {
		RequestEntity entity = new			RequestEntity(getUrl("districtlist"));
		entity.addParam("cityid", cityid);
		mRequestBuilder.buildAndAddRequest(entity, DistrictlistResult.class, DISTRICTLIST);
	}
	public void userinfo(String userid) {
		RequestEntity entity = new			RequestEntity(getUrl("userinfo"));
		entity.addParam("userid", userid);
		mRequestBuilder.buildAndAddRequest(entity, UserInfoResult.class, USER_INFO);
	}
	
	/**
	 * The user id, registered name and ID card number are all sent as given, with no local checks.
	 */
	public void auditbarber(String userid,String RegName,String IDCard) {
		RequestEntity entity = new			RequestEntity(getUrl("auditbarber"));
		entity.addParam("userid", userid);
		entity.addParam("RegName", RegName);
		entity.addParam("IDCard", IDCard);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, AUDIT_BARBER);
	}
	public void promotionlist(String shopid) {
		RequestEntity entity = new			RequestEntity(getUrl("promotionlist"));
		entity.addParam("shopid", shopid);
		mRequestBuilder.buildAndAddRequest(entity, PromotionlistResult.class, PROMOTION_LIST);
	}
	/**
	 * Takes the same location and paging keys as shoplist plus search, but in a different argument
	 * order (page comes before cityid), so callers must follow this signature rather than
	 * shoplist's.
	 */
	public void searchshop(String search,String lx,String ly,String page,String cityid,String distance,String intelligence) {
		RequestEntity entity = new			RequestEntity(getUrl("searchshop"));
		entity.addParam("search", search);
		entity.addParam("lx", lx);
		entity.addParam("ly", ly);
		entity.addParam("page", page);
		entity.addParam("cityid", cityid);
		entity.addParam("distance", distance);
		entity.addParam("intelligence", intelligence);
		mRequestBuilder.buildAndAddRequest(entity, SearchshopResult.class, SEARCH_SHOP);
	}
	public void invitelist(String code) {
		RequestEntity entity = new			RequestEntity(getUrl("invitelist"));
		entity.addParam("code", code);
		mRequestBuilder.buildAndAddRequest(entity, InvitelistResult.class, INVITE_LIST);
	}
	/**
	 * feedbacksave and userwrong send the same four keys and differ only in path and code.
	 */
	public void feedbacksave(String userid,String notes,String type,String personid) {
		RequestEntity entity = new			RequestEntity(getUrl("feedbacksave"));
		entity.addParam("userid", userid);
		entity.addParam("notes", notes);
		entity.addParam("type", type);
		entity.addParam("personid", personid);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, FEEDBACK_SAVE);
	}
	public void delpicture(String type,String PictureURL) {
		RequestEntity entity = new			RequestEntity(getUrl("delpicture"));
		entity.addParam("type", type);
		entity.addParam("PictureURL", PictureURL);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, DEL_PICTURE);
	}
	/**
	 * Parses into ComResult, while its neighbouring calls use BaseResult.
	 */
	public void usercredit(String userid) {
		RequestEntity entity = new			RequestEntity(getUrl("usercredit"));
		entity.addParam("userid", userid);
		mRequestBuilder.buildAndAddRequest(entity, ComResult.class, USER_CREDIT);
	}
	public void usercollectsave(String userid,String thingid,String type) {
		RequestEntity entity = new			RequestEntity(getUrl("usercollectsave"));
		entity.addParam("userid", userid);
		entity.addParam("thingid", thingid);
		entity.addParam("type", type);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, USER_COLLET_SAVE);
	}
	/**
	 * Sends the record id as well as userid, thingid and type; usercollectsave sends no id.
	 */
	public void usercollectdel(String id,String userid,String thingid,String type) {
		RequestEntity entity = new			RequestEntity(getUrl("usercollectdel"));
		entity.addParam("id", id);
		entity.addParam("userid", userid);
		entity.addParam("thingid", thingid);
		entity.addParam("type", type);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, USER_COLLET_DEL);
	}
	public void userwrong(String userid,String notes,String type,String personid) {
		RequestEntity entity = new			RequestEntity(getUrl("userwrong"));
		entity.addParam("userid", userid);
		entity.addParam("notes", notes);
		entity.addParam("type", type);
		entity.addParam("personid", personid);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, USER_WRONG);
	}
	public void instruction(String type) {
		RequestEntity entity = new			RequestEntity(getUrl("instruction"));
		entity.addParam("type", type);
		mRequestBuilder.buildAndAddRequest(entity, InstructionResult.class, INSTRUCTION);
	}
	/**
	 * The deposit amount is sent as the caller's string with no local formatting.
	 */
	public void userdepositsave(String userid,String deposit) {
		RequestEntity entity = new			RequestEntity(getUrl("userdepositsave"));
		entity.addParam("userid", userid);
		entity.addParam("deposit", deposit);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, USER_DEPOSITSAVE);
	}

	public void item(String itemid) {
		RequestEntity entity = new RequestEntity(getUrl("item"));
		entity.addParam("itemid", itemid);
		mRequestBuilder.buildAndAddRequest(entity, ItemResult.class, ITEM);
	}
	
	/**
	 * Reports a share for the user; the BaseResult reply carries code 49.
	 */
	public void sharesuccess(String userid) {
		RequestEntity entity = new RequestEntity(getUrl("sharesuccess"));
		entity.addParam("userid", userid);
		mRequestBuilder.buildAndAddRequest(entity, BaseResult.class, SHARE_SUCCESS);
	}

	
	/**
	 * Static, so it keeps no reference to the enclosing adapter; the callback is held weakly, so a
	 * queued message does not keep the callback's owner alive. Once the callback has been
	 * collected, arriving messages are dropped without notice.
	 */
	static class DataHandler extends Handler {
		private final WeakReference<DataCallback> mWeakReference;

		public DataHandler(DataCallback callback) {
			mWeakReference = new WeakReference<DataCallback>(callback);
		}

		@Override
		public void handleMessage(Message msg) {
			// Handler's own handleMessage does nothing by default, so this call does not affect
			// delivery.
			super.handleMessage(msg);
			if (msg != null && mWeakReference.get() != null) {
				// The referent can be cleared between two get() calls, so it is read once into a
				// local and checked again before use.
				DataCallback callback = mWeakReference.get();
				if (callback != null) {
					callback.callback(msg);
				}
			}
		}
	}	
	
}
