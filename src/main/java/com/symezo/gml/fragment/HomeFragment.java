/*
 * Home screen fragment that shows a rotating image banner and opens other screens from its icons.
 * Once the view is bound, onViewCreated builds the banner from a one-entry URL list and asks the
 * RequestAdapter for the home page. callback then stores the city list, resolves the saved
 * location city to an id, and rebuilds the banner from the returned images. Between onStart and
 * onStop, one background thread advances currentItem every three seconds and posts to the handler,
 * which moves the pager on the main thread. The page listener keeps the dot highlight and
 * currentItem in step with manual swipes.
 */
package com.symezo.gml.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.DiyActivity;
import com.symezo.gml.activity.MemberActivity;
import com.symezo.gml.activity.ShopListActivity;
import com.symezo.gml.bean.HomepageResult;
import com.symezo.gml.bean.entity.City;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.Router;
import com.symezo.gml.volley.RequestAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseFragment{
	@InjectView(R.id.vp_banner)
	ViewPager mVpBanner;
	@InjectView(R.id.tv_banner_title)
	TextView mTvBannerTitle;
	@InjectView(R.id.iv_order)
	ImageView mIvOrder;
	@InjectView(R.id.iv_member)
	ImageView mIvMember;
	@InjectView(R.id.iv_diy)
	ImageView mIvDiy;
	
	@InjectViews({R.id.view_banner_dot_1,R.id.view_banner_dot_2,R.id.view_banner_dot_3,R.id.view_banner_dot_4,R.id.view_banner_dot_5})
	List<View> mViewBannerDots;
	
	/**
	 * Replaced by the city list from the home page reply, which the code allows to be null.
	 */
	public List<City> mListCity = new ArrayList<City>();
	private MyPagerAdapter mAdapter;
	private ScheduledExecutorService mScheduledExecutorService;
	/**
	 * Banner image URLs; initBanner cuts the list to the dot count, and the rotation task uses its
	 * size as the page count.
	 */
	private List<String> mListUrls = new ArrayList<String>();
	private ArrayList<ImageView> mIvBanner;
	/**
	 * Index of the highlighted dot, so onPageSelected can clear it when another page is selected.
	 */
	private int oldPosition = 0;
	/**
	 * Banner page to show next. Both the rotation thread and the page listener write it, so it is
	 * volatile.
	 */
	private volatile int currentItem;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.inject(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A one-entry list gives the banner a single page until the home page reply supplies image
        // URLs.
        mListUrls = new ArrayList<String>();
        mListUrls.add("http://baidu.com");
        initBanner();
        // Loading stays visible until callback receives the HOMEPAGE reply.
        showLoading(true);
        getRequestAdapter().homepage();
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    	// A new executor is made on each start, because onStop shuts the previous one down and a
    	// shut-down executor takes no new tasks.
    	mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// The first step runs after 3 seconds, and each later one 3 seconds after the previous run
		// ends.
		mScheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 3, 3,
				TimeUnit.SECONDS);
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	mScheduledExecutorService.shutdown();
    }
    
    /**
     * Bound to the looper of the thread that creates the fragment, so handleMessage runs there
     * rather than on the task's thread.
     */
    private Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			// The message carries nothing; the page to show is read from currentItem as the task
			// set it.
			mVpBanner.setCurrentItem(currentItem);
		};
	};
    
    /**
	 * 图片自动轮播的任务
	 * 
	 */
	private class ViewPagerTask implements Runnable {
		@Override
		public void run() {
			// Wraps to the first page after the last, e.g. item 2 of 3 becomes 0. This runs off
			// the main thread, so the pager is changed through the handler. With no banner there is
			// nothing to rotate.
			if (mListUrls.size() == 0) return;
			currentItem = (currentItem + 1) % mListUrls.size();
			handler.obtainMessage().sendToTarget();
		}
	}

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what){
        	// This response carries a HomepageResult in msg.obj. Loading is hidden before the null
        	// check, so it ends on every outcome. A reply with an error code carries no data.
        	case RequestAdapter.HOMEPAGE:
        		showLoading(false);
        		HomepageResult result = (HomepageResult)msg.obj;
        		// A nonzero ret counts as failure and leaves the old banner and cities in place.
        		if(result!=null && result.getRet()==0){
        			mListCity = result.getData().getCitys();
        			// The list is saved even when null; the city id is only looked up when the
        			// list exists and a location city name has been saved.
        			App.get().getSharedUtil().setCityInfo(mListCity);
        			if(mListCity!=null){
        				String cityName = App.get().getSharedUtil().getLocCity();
        				if(cityName!=null){
        					String cityId = ConvertUtil.getCityIdByName(cityName, mListCity);
        					App.get().getSharedUtil().setLocCityID(cityId);
        				}
        				
        			}
        			// initBanner rebuilds the pages and the adapter from the new URLs, trimming
        			// them to five.
        			mListUrls = ConvertUtil.imgToList(result.getData().getImgs());
        			initBanner();
        		}
        		
        		break;
        }
    }
    
    @OnClick({R.id.iv_home,R.id.iv_order,R.id.iv_member,R.id.iv_diy,R.id.tv_hair_male,R.id.tv_hair_short,R.id.tv_hair_middle,R.id.tv_hair_long})
    void onClicks(View view){
    	switch (view.getId()) {
		case R.id.iv_home:
		// The home and order icons both open the shop list.
		case R.id.iv_order:
			startActivity(new Intent(mContext, ShopListActivity.class));
			break;
		case R.id.iv_member:
			startActivity(new Intent(mContext,MemberActivity.class));
			break;
		case R.id.iv_diy:
			// Each DIY entry passes a DiyActivity type constant to Router.openDiy: TYPE_ALL for
			// the icon, otherwise the type of the tapped label.
			Router.openDiy(mContext, DiyActivity.TYPE_ALL);
			break;
		case R.id.tv_hair_male:
			Router.openDiy(mContext, DiyActivity.TYPE_MALE);
			break;
		case R.id.tv_hair_short:
			Router.openDiy(mContext, DiyActivity.TYPE_SHORT);
			break;
		case R.id.tv_hair_middle:
			Router.openDiy(mContext, DiyActivity.TYPE_MIDDLE);
			break;
		case 	R.id.tv_hair_long:
			Router.openDiy(mContext, DiyActivity.TYPE_LONG);
			break;
		default:
			break;
		}
    }
    
    void initBanner(){
    	// Only five dots exist, so at most five URLs are shown; the rest are dropped, also from
    	// the rotation.
    	if (mListUrls.size() > mViewBannerDots.size()) {
    		mListUrls = mListUrls.subList(0, mViewBannerDots.size());
    	}
    	// All five dots are hidden first, then the loop below shows one per URL; for example three
    	// URLs show dots 1 to 3.
    	for (int i = 0; i < 5; i++) {
    		mViewBannerDots.get(i).setVisibility(View.GONE);
    	}
    	mIvBanner = new ArrayList<ImageView>();
    	ImageView imageView;
		for (int i = 0; i < mListUrls.size(); i++) {
			
			// One new ImageView per URL; Picasso fills it later and shows the launcher icon while
			// loading or on error.
			imageView = new ImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			Picasso.with(mContext).load(mListUrls.get(i))
					.placeholder(R.drawable.ic_launcher)
					.error(R.drawable.ic_launcher).into(imageView);
			mIvBanner.add(imageView);
			mViewBannerDots.get(i).setVisibility(View.VISIBLE);
		}
		// A new adapter on each call replaces the previous pages.
		mAdapter = new MyPagerAdapter();
		mVpBanner.setAdapter(mAdapter);
		mVpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Moves the highlight from the previous dot to the new one; shape_oval_theme marks
				// the current page.
				mViewBannerDots.get(oldPosition).setBackgroundResource(
						R.drawable.shape_oval_white);
				mViewBannerDots.get(position).setBackgroundResource(
						R.drawable.shape_oval_theme);
				oldPosition = position;
				// Syncing currentItem lets the next automatic step continue from a page chosen by
				// hand; for example, after a swipe to page 1 of 3, the next step shows page 2.
				currentItem = position;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
    }
    
    /**
     * Serves the prebuilt views in mIvBanner; each page object is the view itself, which is why
     * isViewFromObject compares by identity.
     */
    private class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mIvBanner.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only detaches the view; it stays in mIvBanner and is added again when its page comes
			// back.
			container.removeView(mIvBanner.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mIvBanner.get(position));
			return mIvBanner.get(position);
		}
	}
}
