/*
 * Lets the user pick a city from a list or from the device's current location, found with the
 * Baidu location client. onCreate takes the city list and the last located name from the
 * SessionUtil map, then removes them, so the caller must put both in before starting this screen.
 * Tapping the location label starts a new location request, and its listener stores the city name,
 * ID and coordinates in SharedUtil. Choosing a row stores that city and returns RESULT_OK. The
 * confirm button (menu 0) returns RESULT_OK without changing what is stored.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.bean.entity.City;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.SessionUtil;
import com.symezo.gml.util.SharedUtil;

import java.util.List;

public class CityListActivity extends BaseActivity {

	@InjectView(R.id.listview)
	ListView mListView;
	@InjectView(R.id.tv_city)
	TextView mTvCity;

	private LocationClient mLocationClient;

	private List<City> mListCity;
	private String strLocCity;
	private String strLocCityId;
	private String strLoclon;
	private String strLocLat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		ButterKnife.inject(this);

		// If either entry is absent, that field is null: the label shows the retry prompt, and a
		// located city gets no ID lookup.
		mListCity = (List<City>) SessionUtil.getSession().get("citys");
		strLocCity = (String) SessionUtil.getSession().get("strLocCity");
		SessionUtil.getSession().remove("citys");
		SessionUtil.getSession().remove("strLocCity");

		setTitle("城市列表");
		// Menu ID 0 is handled in onMenuSelected below; it falls outside the base class IDs 254 to
		// 263.
		addRightTextView("确定", 0);

		if (strLocCity == null) {
			mTvCity.setText("定位失败，点击重试");
		} else {
			mTvCity.setText("定位城市：" + strLocCity);
		}
		mTvCity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mTvCity.setText("正在定位...");
				initBaiduLocation();
			}
		});

		initCityList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
	}

	@Override
	protected void onMenuSelected(int menuId) {
		super.onMenuSelected(menuId);
		switch (menuId) {
		// super has already run and ignores 0, so this only closes the screen with RESULT_OK.
		case 0:
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}

	private void initBaiduLocation() {
		// Each tap creates a new client, so the one before it is stopped first. The client is
		// stopped on the first result, or when the screen is destroyed, so the 5000ms span never
		// repeats.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		mLocationClient = new LocationClient(mContext); // 声明LocationClient类
		mLocationClient.registerLocationListener(new MyLocationListener()); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度,默认值gcj02
		option.setScanSpan(5000);// 设置发起定位请求的间隔时间为5000ms
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}

	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Receive Location
			if (location == null || location.getCity() == null
					|| location.getCity().equals("")) {
				// A null location or an empty city stops the client, shows the retry prompt, and
				// stores a fallback city name and ID in SharedUtil.
				mLocationClient.stop();
				mTvCity.setText("定位失败，点击重试");
				Hint.showTipsShort(mContext, "定位失败，默认城市北京");
				SharedUtil.getInstance(mContext).setLocCity("北京");
				SharedUtil.getInstance(mContext).setLocCityID("1");
			} else {
				mLocationClient.stop();
				strLocCity = location.getCity();
				// A trailing "市" is cut before the ID lookup and storage; for example, "广州市"
				// becomes "广州".
				if (strLocCity.endsWith("市")) {
					strLocCity = strLocCity
							.substring(0, strLocCity.length() - 1);
				}
				// Without a list, strLocCityId keeps its earlier value (null on the first run),
				// and that value is what gets stored.
				if (mListCity != null) {
					strLocCityId = ConvertUtil
							.getCityIdByName(strLocCity, mListCity);
				}
				// The coordinates are in the bd09ll system set in initBaiduLocation and are stored
				// as strings.
				strLoclon = String.valueOf(location.getLongitude());
				strLocLat = String.valueOf(location.getLatitude());
				SharedUtil.getInstance(mContext).setLocCity(strLocCity);
				SharedUtil.getInstance(mContext).setLocCityID(strLocCityId);
				SharedUtil.getInstance(mContext).setLocLonlat(strLoclon,
						strLocLat);
				mTvCity.setText("定位城市：" + strLocCity);
			}
		}
	}

	private void initCityList() {
		// The row position is used directly as an index into mListCity, so the rows built by
		// cityToList must keep the list's order.
		mListView.setAdapter(new ArrayAdapter<String>(mContext,
				android.R.layout.simple_list_item_1, ConvertUtil
						.cityToList(mListCity)));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				App.get().getSharedUtil().setLocCity(
						mListCity.get(position).getName());
				App.get()
						.getSharedUtil()
						.setLocCityID(mListCity.get(position).getID());
				setResult(RESULT_OK);
				finish();
			}
		});
	}

}
