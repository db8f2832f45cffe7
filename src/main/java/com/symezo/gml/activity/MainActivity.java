/*
 * Hosts the app's four main pages in a ViewPager and keeps a custom action bar, the tab row and
 * the pager in step. Tab clicks go through onClickTab to setCurrentItem, and page changes come
 * back through MyOnPageChangeListener, which rebuilds the action bar and reselects the matching
 * tab. On create it also starts a location client whose first callback stores the city in
 * SharedUtil and shows it on the home bar. The home city button hands the home fragment's city
 * list to CityListActivity through the session and redraws from SharedUtil on return. Back must be
 * pressed twice within two seconds to leave.
 */
package com.symezo.gml.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.android.volley.VolleyLog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.symezo.gml.App;
import com.symezo.gml.BuildConfig;
import com.symezo.gml.R;
import com.symezo.gml.bean.InstructionResult;
import com.symezo.gml.bean.entity.City;
import com.symezo.gml.event.UserInfoStatusEvent;
import com.symezo.gml.fragment.HomeFragment;
import com.symezo.gml.fragment.OrderFragment;
import com.symezo.gml.fragment.RemarkFragment;
import com.symezo.gml.fragment.UserFragment;
import com.symezo.gml.util.AppLogger;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.ExitUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.Router;
import com.symezo.gml.util.SessionUtil;
import com.symezo.gml.util.SharedUtil;
import com.symezo.gml.util.UmengUtil;
import com.symezo.gml.volley.RequestAdapter;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.inject in onCreate; null before that and after the injector's reset.
     */
    @InjectView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * The tab order must match the FRAGMENT_* positions, since indexes in this list are used as
     * page positions.
     */
    @InjectViews({R.id.tv_tab_home, R.id.tv_tab_remark, R.id.tv_tab_order, R.id.tv_tab_user})
    List<TextView> mTabTextViews;

    /**
     * Page positions, used by the adapter and as indexes into mTabTextViews; FRAGMENT_ALL_COUNT is
     * the page count.
     */
    private final int FRAGMENT_HOME = 0;
    private final int FRAGMENT_REMARK = 1;
    private final int FRAGMENT_ORDER = 2;
    private final int FRAGMENT_USER = 3;
    private final int FRAGMENT_ALL_COUNT = 4;
    /**
     * Menu ids passed along with the action-bar views and dispatched back to onMenuSelected.
     */
    private final int MENU_CITY = 0x0A;
    private final int MENU_MESSAGE = 0x0B;
    private final int MENU_SEARCH = 0x0C;
    private final int MENU_REMARK = 0x0D;
    private final int MENU_ORDER = 0x0E;
    private final int MENU_USER = 0x0F;

    private LocationClient mLocationClient;

    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    private final int INTENT_CITY_LIST = 0x15;
    /**
     * Results of the last successful fix, kept as strings; strLocCity is also handed to the city
     * picker.
     */
    private String strLocCity;
    private String strLocCityId;
    private String strLoclon;
    private String strLocLat;
    private List<City> mListCity;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must come before initViewPager, which dereferences mViewPager and
        // mTabTextViews.
        ButterKnife.inject(this);
        setTitle("该美啦");

        initApp();

        App.get().getSharedUtil().setIsFirst(false);

        initViewPager();
        // The fix arrives later; until then the home bar shows the stored city, or "正在定位".
        initBaiduLocation();
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(mActivity, "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();
        // Both requests are asynchronous. refreshText's answer arrives in callback, and
        // refreshUserInfo posts an event when its update finishes.
        refreshText();
        refreshUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left before the first fix stops the client here.
        mLocationClient.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return redraws the city; a cancelled picker leaves the bar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case INTENT_CITY_LIST:
                    //返回选择城市信息的处理
                    clearLeftView();
                    // The city is read back from SharedUtil, not from the returned Intent.
                    addLeftView(getTextViewWithTri(SharedUtil.getInstance(mContext)
                            .getLocCity()), MENU_CITY);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onMenuSelected(int id) {
        super.onMenuSelected(id);

        switch (id) {
            case MENU_CITY:
                // instantiateItem returns the home fragment the FragmentManager already holds, or
                // creates it through getItem, and its city list is read directly.
                mListCity = ((HomeFragment) mViewPager.getAdapter().instantiateItem(
                        mViewPager, FRAGMENT_HOME)).mListCity;
                // With no cities loaded yet, the tap does nothing.
                if (mListCity == null || mListCity.size() == 0) return;
                // The picker gets its data through the session map under these two keys.
                // strLocCity is still null here if no fix has succeeded, since only a successful
                // fix sets it.
                SessionUtil.getSession().put("citys", mListCity);
                SessionUtil.getSession().put("strLocCity", strLocCity);
                mIntent = new Intent(mContext, CityListActivity.class);
                startActivityForResult(mIntent, INTENT_CITY_LIST);
                break;

            case MENU_MESSAGE:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case MENU_SEARCH:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
        }
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_remark, R.id.tv_tab_order, R.id.tv_tab_user})
    public void onClickTab(View view) {
        // Every tab but home needs a stored user id. An empty id opens login and leaves the
        // current page and tab selection untouched.
        if (view.getId() != R.id.tv_tab_home && App.get().getSharedUtil().getUserId().equals("")) {
            Router.openLogin(mContext);
            return;
        }
        // Highlights only the clicked tab; onPageSelected repeats this by index when the page
        // actually changes.
        for (TextView tab : mTabTextViews) {
            if (tab == view) {
                tab.setSelected(true);
            } else {
                tab.setSelected(false);
            }
        }

        // indexOf works because list order equals page order. For example, tapping tv_tab_order
        // gives index 2, which is FRAGMENT_ORDER. Passing false jumps there without a scroll
        // animation.
        mViewPager.setCurrentItem(mTabTextViews.indexOf(view), false);
    }

    private void initApp() {
        // Debug builds turn on Volley, analytics and share logging; Picasso logging is on in every
        // build.
        if (BuildConfig.DEBUG) {
            VolleyLog.DEBUG = true;
        }

        Picasso.with(mContext).setLoggingEnabled(true);

        //友盟初始化
        if (BuildConfig.DEBUG) {
            //友盟调试模式
            MobclickAgent.setDebugMode(true);
            //QQ分享调试
            Log.LOG = true;
        }

        //友盟程序异常
        MobclickAgent.setCatchUncaughtExceptions(true);
        //友盟在线参数调试
        MobclickAgent.updateOnlineConfig(this);
        MobclickAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
            @Override
            public void onDataReceived(JSONObject data) {
                AppLogger.i(TAG, "更新在线参数回调");
                MobclickAgent.getConfigParams(mContext, "test");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

        //清除友盟授权
        UmengUtil.deleteOauth(mContext);
        UmengUtil.checkUpdateAuto(mContext);
    }

    /**
     * The adapter must be set before setCurrentItem. The pager already starts at page 0, so
     * selecting it raises no onPageSelected, which is why the home bar and the first tab are set
     * up by hand here.
     */
    private void initViewPager() {
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // With four pages, a limit of 4 keeps every created fragment alive, so MENU_CITY can read
        // the home fragment's list from any page.
        mViewPager.setOffscreenPageLimit(FRAGMENT_ALL_COUNT);
        mViewPager.setCurrentItem(FRAGMENT_HOME);

        onActionBarChanged(FRAGMENT_HOME);
        mTabTextViews.get(FRAGMENT_HOME).setSelected(true);
    }

    //初始化百度定位
    private void initBaiduLocation() {
        // Asks for fixes every 5000 ms with address lookup, which is what fills
        // BDLocation.getCity(). The listener stops the client after its first callback, success or
        // failure.
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();

    }

    /**
     * Rebuilds the title, left and right areas of the action bar for a page. Only home gets a logo
     * title, a city button and right-side actions; the other pages show their page title with
     * empty sides. Each area is cleared first, so repeated calls do not stack views.
     */
    private void onActionBarChanged(int position) {
        TextView tvTitle;
        Drawable drawableLogo;

        switch (position) {
            case FRAGMENT_HOME:
                showActionBar(true);

                clearTitleView();
                tvTitle = (TextView) LayoutInflater.from(mContext).inflate(R.layout
                        .layout_action_bar_title_text, mTitleContainer, false);
                tvTitle.setText("");
                drawableLogo = getResources().getDrawable(R.drawable.ic_home_title);
                drawableLogo.setBounds(0, 0, drawableLogo.getMinimumWidth(), drawableLogo
                        .getMinimumHeight());
                tvTitle.setCompoundDrawables(drawableLogo, null, null, null);

                addTitleView(tvTitle, MENU_TITLE);
                clearLeftView();
                // The stored city (located or picked); empty until the first fix.
                String strCity = SharedUtil.getInstance(mContext).getLocCity();
                if (strCity.equals("")) {
                    // Until a city exists it shows a plain text label; afterwards the city gets
                    // the triangle icon.
                    addLeftTextView("正在定位", MENU_CITY);
                } else {
                    addLeftView(getTextViewWithTri(strCity), MENU_CITY);
                }

                clearRightView();
                addRightTextView("消息", MENU_MESSAGE);
                addRightImageView(R.drawable.ic_com_search, MENU_SEARCH);
                if (BuildConfig.DEBUG) {
                    addRightTextView("测试", MENU_TEST);
                }
                break;
            case FRAGMENT_REMARK:
                showActionBar(true);

                clearTitleView();
                // The title comes from MyFragmentPagerAdapter.getPageTitle, which resolves the tab
                // string resources.
                addTitleTextView(mViewPager.getAdapter().getPageTitle(FRAGMENT_REMARK)
                        .toString(), MENU_TITLE);

                clearLeftView();
                clearRightView();
                break;
            case FRAGMENT_ORDER:
                showActionBar(true);

                clearTitleView();
                addTitleTextView(mViewPager.getAdapter().getPageTitle(FRAGMENT_ORDER)
                        .toString(), MENU_TITLE);

                clearLeftView();
                clearRightView();
                break;
            case FRAGMENT_USER:
                showActionBar(true);

                clearTitleView();
                addTitleTextView(mViewPager.getAdapter().getPageTitle(FRAGMENT_USER)
                        .toString(), MENU_TITLE);

                clearLeftView();
                clearRightView();
                break;
        }
    }

    /**
     * Builds the left-bar city label. It is inflated against mLeftContainer for layout params but
     * not attached. The triangle drawable sits on the right, with bounds set to its minimum size,
     * because setCompoundDrawables needs explicit bounds.
     */
    private TextView getTextViewWithTri(String string) {
        TextView tvLocation = (TextView) LayoutInflater.from(mContext).inflate(R.layout
                .layout_action_bar_menu_text, mLeftContainer, false);
        tvLocation.setText(string);
        Drawable drawableLogo = getResources().getDrawable(R.drawable.ic_home_location_tri);
        drawableLogo.setBounds(0, 0, drawableLogo.getMinimumWidth(), drawableLogo
                .getMinimumHeight());
        tvLocation.setCompoundDrawables(null, null, drawableLogo, null);
        return tvLocation;
    }

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for that
     * position yet; later lookups reuse that instance.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 shows the app name; any other unknown position falls back to the base
            // class.
            switch (position) {
                case FRAGMENT_HOME:
                    return getString(R.string.app_name);
                case FRAGMENT_REMARK:
                    return getString(R.string.tab_remark);
                case FRAGMENT_ORDER:
                    return getString(R.string.tab_order);
                case FRAGMENT_USER:
                    return getString(R.string.tab_my);
                default:
                    return super.getPageTitle(position);
            }
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;

            switch (i) {
                case FRAGMENT_HOME:
                    fragment = new HomeFragment();
                    break;
                case FRAGMENT_REMARK:
                    fragment = new RemarkFragment();
                    break;
                case FRAGMENT_ORDER:
                    fragment = new OrderFragment();
                    break;
                case FRAGMENT_USER:
                    fragment = new UserFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return FRAGMENT_ALL_COUNT;
        }
    }

    /**
     * Runs for swipes and for onClickTab's setCurrentItem alike, so the action bar and tab
     * highlight are updated in one place.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            setTitle(mViewPager.getAdapter().getPageTitle(position));

            onActionBarChanged(position);

            // Index i of mTabTextViews equals page i, so exactly one tab ends up selected.
            for (int i = 0; i < mTabTextViews.size(); i++) {
                mTabTextViews.get(i).setSelected(i == position);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * The first callback, whatever its outcome, stops the client, so each start yields one handled
     * result despite the 5000 ms scan span.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location, or one with no city, falls back to 北京 with id "1" in SharedUtil.
            // strLocCity and the coordinates keep their earlier values.
            if (location == null || location.getCity() == null || location.getCity().equals("")) {
                mLocationClient.stop();
                //默认为北京
                clearLeftView();
                addLeftTextView("北京", MENU_CITY);
                Hint.showTipsShort(mContext, "定位失败，默认城市北京");
                SharedUtil.getInstance(mContext).setLocCity("北京");
                SharedUtil.getInstance(mContext).setLocCityID("1");
                return;
            }
            mLocationClient.stop();
            strLocCity = location.getCity();
            // Drops a trailing 市, for example "北京市" becomes "北京".
            if (strLocCity.endsWith("市")) {
                strLocCity = strLocCity.substring(0, strLocCity.length() - 1);
            }
            // The cities the home page loaded; before they are stored strLocCityId stays null, and
            // the home page looks the id up when they arrive.
            List<City> listCity = SharedUtil.getInstance(mContext).getCityInfo();
            if (listCity != null) {
                strLocCityId = ConvertUtil.getCityIdByName(strLocCity, listCity);
            }

            // Longitude and latitude are saved as decimal strings in the coordinate type set in
            // initBaiduLocation.
            strLoclon = String.valueOf(location.getLongitude());
            strLocLat = String.valueOf(location.getLatitude());

            // All three values are written even when strLocCityId is null.
            SharedUtil.getInstance(mContext).setLocCity(strLocCity);
            SharedUtil.getInstance(mContext).setLocCityID(strLocCityId);
            SharedUtil.getInstance(mContext).setLocLonlat(strLoclon, strLocLat);

            clearLeftView();
            addLeftView(getTextViewWithTri(strLocCity), MENU_CITY);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is intercepted; its key-up and every other key go to the base
        // class.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (KeyEvent.KEYCODE_BACK == keyCode)) {
            // 与上次点击返回键时刻作差
            long currentTime = System.currentTimeMillis();
            // For example, presses at 10000 ms and 11500 ms differ by 1500, which is under 2000,
            // so the second press exits. A press at 14000 after a hint at 10000 would only show
            // the hint again and reset exitTime.
            if ((currentTime - exitTime) >= 2000) {
                Hint.showTipsShort(mContext, "再按一次退出");
                exitTime = currentTime; // 更新exitTime
            } else {
                // 关闭所有的Activity
                if (!(ExitUtil.listActivity == null)) {
                    ExitUtil.removeAllActivity();
                }

                finish();
                // System.exit ends the whole process after the other activities are removed and
                // this one is finished.
                System.exit(0);
            }
            return true; // 返回true拦截事件传递
        }
        return super.onKeyDown(keyCode, event); // 不拦截的事件传递下去
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.INSTRUCTION:
                InstructionResult result = (InstructionResult) msg.obj;
                if (result == null) return;
                if (result.getRet() == 0) {
                    App.get().updateText(result.getData());
                } else if (result != null) {
                    Hint.showTipsShort(mContext, result.getMsg());
                }
                break;
        }

    }

    public void refreshText() {
        // Sends the instruction request with an empty argument; the answer returns through
        // callback as INSTRUCTION.
        getRequestAdapter().instruction("");
    }

    /**
     * When the user info update calls back, listeners learn of it through a UserInfoStatusEvent on
     * the default EventBus.
     */
    public void refreshUserInfo() {
        updateUserInfo(new UserInfoStatusEvent.DataCallback() {
            @Override
            public void callback(Message message) {
                EventBus.getDefault().post(new UserInfoStatusEvent());
            }
        });
    }
}
