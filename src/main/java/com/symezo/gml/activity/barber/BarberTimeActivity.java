/*
 * Lets a barber view and edit which hourly slots they are free or busy in, across four days.
 * onCreate binds the views, shows day 0's grid and requests the stored times. When callback
 * receives that reply, initView turns each day into a Day list backed by its own TimeAdapter and
 * GridView. Tapping a slot swaps its type between "1" (busy) and "2" (free), and tapping a day
 * header switches the whole day at once. Saving, from the button or menu item 0, sends each day's
 * type "2" and type "1" hours as comma strings, and a successful reply closes the screen.
 */
package com.symezo.gml.activity.barber;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.adapter.TimeAdapter;
import com.symezo.gml.bean.AppointmentToBarberResult;
import com.symezo.gml.bean.UpdateAppointmentByBarberResult;
import com.symezo.gml.bean.entity.Day;
import com.symezo.gml.bean.entity.OrderTime;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.SharedUtil;
import com.symezo.gml.volley.RequestAdapter;

import java.util.List;

/**
 * 发型师时间
 */
public class BarberTimeActivity extends BaseActivity {
	@InjectView(R.id.btn_save)
	Button mBtnSave;

	@InjectViews({ R.id.rb_day_0, R.id.rb_day_1, R.id.rb_day_2, R.id.rb_day_3 })
	List<RadioButton> mRbDays;

	@InjectViews({ R.id.gv_day_0, R.id.gv_day_1, R.id.gv_day_2, R.id.gv_day_3 })
	List<GridView> mGvDays;

	@InjectViews({ R.id.layout_day_0, R.id.layout_day_1, R.id.layout_day_2, R.id.layout_day_3 })
	List<LinearLayout> mLayoutDays;

	@InjectViews({ R.id.tv_status_day_0, R.id.tv_status_day_1, R.id.tv_status_day_2, R.id.tv_status_day_3 })
	List<TextView> mTvStatusDays;

	@InjectViews({ R.id.tv_day_0, R.id.tv_day_1, R.id.tv_day_2, R.id.tv_day_3 })
	List<TextView> mTvDays;

	/**
	 * Holds one Day list per day, filled only by initView after a successful load. A null
	 * mListDayAE0 is the test used to ignore header and save clicks before that load.
	 */
	private List<Day> mListDayAE0, mListDayAE1, mListDayAE2, mListDayAE3;

	/**
	 * Each adapter wraps the matching list object, so changing a Day's type and then calling
	 * notifyDataSetChanged redraws that day's grid.
	 */
	private TimeAdapter mAdapterDay0, mAdapterDay1, mAdapterDay2, mAdapterDay3;

	/**
	 * The first digit is the day and the second picks the type: 0 holds type "2" hours and 1 holds
	 * type "1" hours. For example, mParamDay10 is day 1's type "2" hours.
	 */
	private String mParamDay00, mParamDay01, mParamDay10, mParamDay11, mParamDay20, mParamDay21, mParamDay30,
			mParamDay31;

	/**
	 * These flags hold each day's next batch action: true sets the day busy and false sets it
	 * free. They start true and flip on every header click once the slots have loaded.
	 */
	boolean isSetBusy0 = true;
	boolean isSetBusy1 = true;
	boolean isSetBusy2 = true;
	boolean isSetBusy3 = true;
	
	private OrderTime mOrderTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barber_time);
		// inject must come after setContentView, because the ids are looked up in the inflated
		// layout. It must also come before showGridView, which reads mGvDays and mRbDays.
		ButterKnife.inject(this);

		setTitle("我的时间");
		addRightImageView(R.drawable.ic_barber_time_save, 0);

		// Day 0 is shown before any data arrives, and its grid stays empty until initView sets the
		// adapters.
		showGridView(0);
		
		refreshData();
	}

	@Override
	public void callback(Message msg) {
		super.callback(msg);
		switch (msg.what) {
		case RequestAdapter.APPOINTMENT_TO_BARBER://获取设定可上班的时间
			showLoading(false);
			AppointmentToBarberResult timeResult = (AppointmentToBarberResult) msg.obj;
			// A null result only hides the loading dialog. A non-zero ret shows the server message
			// and leaves the lists null, so header and save clicks keep being ignored.
			if (timeResult != null) {
				if (timeResult.getRet() == 0) {
					mOrderTime = timeResult.getData().getOrderTime();
					
					initView();
				} else {
					Hint.showTipsShort(mContext, timeResult.getMsg());
				}
			}
			break;
		case RequestAdapter.UPDATE_APPOINTMENT_BY_BARBER://保存设定可上班的时间
			// This hides the loading dialog onBtnSave showed. On ret 0 the screen closes;
			// otherwise it stays open so the user can save again.
			showLoading(false);
			UpdateAppointmentByBarberResult updateResult = (UpdateAppointmentByBarberResult) msg.obj;
			if (updateResult != null) {
				if (updateResult.getRet() == 0) {
					Hint.showTipsShort(mContext, "修改成功");
					
					finish();
				} else {
					Hint.showTipsShort(mContext, updateResult.getMsg());
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onMenuSelected(int featureId) {
		super.onMenuSelected(featureId);
		switch (featureId) {
		case 0:
			onBtnSave();
			break;
		default:
			break;
		}
	}

	@OnClick({ R.id.rb_day_0, R.id.rb_day_1, R.id.rb_day_2, R.id.rb_day_3 })
	void onRbDays(View view) {
		// indexOf works because the clicked view is the same object that was injected into
		// mRbDays.
		showGridView(mRbDays.indexOf(view));
	}

	@OnClick({ R.id.layout_day_0, R.id.layout_day_1, R.id.layout_day_2, R.id.layout_day_3 })
	void onLayoutDays(View view) {
		// Before a successful load there are no slots to set.
		if (mListDayAE0 == null) return;
		// A header tap first shows that day's grid and then applies the pending batch action. For
		// example, the first tap on day 1 turns every "2" slot into "1" and sets isSetBusy1 to
		// false; the second tap turns every "1" slot, including ones that were busy from the
		// start, into "2".
		switch (view.getId()) {
		case R.id.layout_day_0:
			showGridView(0);
			setBusyBat(mListDayAE0, mAdapterDay0, mTvStatusDays.get(0), 0, isSetBusy0);
			isSetBusy0 = isSetBusy0 ? false : true;
			break;
		case R.id.layout_day_1:
			showGridView(1);
			setBusyBat(mListDayAE1, mAdapterDay1, mTvStatusDays.get(1), 1, isSetBusy1);
			isSetBusy1 = isSetBusy1 ? false : true;
			break;
		case R.id.layout_day_2:
			showGridView(2);
			setBusyBat(mListDayAE2, mAdapterDay2, mTvStatusDays.get(2), 2, isSetBusy2);
			isSetBusy2 = isSetBusy2 ? false : true;
			break;
		case R.id.layout_day_3:
			showGridView(3);
			setBusyBat(mListDayAE3, mAdapterDay3, mTvStatusDays.get(3), 3, isSetBusy3);
			isSetBusy3 = isSetBusy3 ? false : true;
			break;
		default:
			break;
		}
	}

	@OnClick(R.id.btn_save)
	void onBtnSave() {
		// Before a successful load there are no slots to save.
		if (mListDayAE0 == null) return;

		// 今天，类型2
		mParamDay00 = getParamString(mListDayAE0, 2);
		// 今天，类型1
		mParamDay01 = getParamString(mListDayAE0, 1);

		// 第1天，类型2
		mParamDay10 = getParamString(mListDayAE1, 2);
		// 第1天，类型1
		mParamDay11 = getParamString(mListDayAE1, 1);

		// 第2天，类型2
		mParamDay20 = getParamString(mListDayAE2, 2);
		// 第2天，类型1
		mParamDay21 = getParamString(mListDayAE2, 1);

		// 第3天，类型2
		mParamDay30 = getParamString(mListDayAE3, 2);
		// 第3天，类型1
		mParamDay31 = getParamString(mListDayAE3, 1);

		// The dialog stays up until callback handles UPDATE_APPOINTMENT_BY_BARBER.
		showLoading(true);
		// 保存设定可上班的时间
		getRequestAdapter().updateappointmentbybarber(SharedUtil.getInstance(mContext).getUserId(), mParamDay00,
				mParamDay01, mParamDay10, mParamDay11, mParamDay20, mParamDay21, mParamDay30, mParamDay31);

	}
	
	/**
	 * The reply comes back later through callback as APPOINTMENT_TO_BARBER, and only then are the
	 * lists built.
	 */
	private void refreshData() {
		showLoading(true);
		//获取设定可上班的时间
		getRequestAdapter().appointmenttobarber(SharedUtil.getInstance(mContext).getUserId());
	}

	private void initView() {
		// Day 0 alone passes true as the last argument to dayToList.
		mListDayAE0 = ConvertUtil.dayToList(mOrderTime.getDay0(), "", "", true);
		mListDayAE1 = ConvertUtil.dayToList(mOrderTime.getDay1(), "", "", false);
		mListDayAE2 = ConvertUtil.dayToList(mOrderTime.getDay2(), "", "", false);
		mListDayAE3 = ConvertUtil.dayToList(mOrderTime.getDay3(), "", "", false);

		mAdapterDay0 = new TimeAdapter(mContext, mListDayAE0, 1);
		mAdapterDay1 = new TimeAdapter(mContext, mListDayAE1, 1);
		mAdapterDay2 = new TimeAdapter(mContext, mListDayAE2, 1);
		mAdapterDay3 = new TimeAdapter(mContext, mListDayAE3, 1);

		mGvDays.get(0).setAdapter(mAdapterDay0);
		mGvDays.get(1).setAdapter(mAdapterDay1);
		mGvDays.get(2).setAdapter(mAdapterDay2);
		mGvDays.get(3).setAdapter(mAdapterDay3);

		// Each listener keeps its day index, so onItemClick can pick the matching list and
		// adapter.
		for (int i = 0; i < mGvDays.size(); i++) {
			mGvDays.get(i).setOnItemClickListener(new MyOnItemClickListener(i));
		}
	}

	/**
	 * Hides all four grids, then shows the one at index and checks its radio button. index must be
	 * between 0 and 3.
	 */
	private void showGridView(int index) {
		for (int i = 0; i < mGvDays.size(); i++) {
			mGvDays.get(i).setVisibility(View.GONE);
		}
		mGvDays.get(index).setVisibility(View.VISIBLE);
		mRbDays.get(index).setChecked(true);
	}

	/**
	 * position is the tapped grid cell, which is also the index into listDay because the adapter
	 * displays that list. Types "1" and "2" swap; type "0" and any other value are left alone and
	 * cause no redraw.
	 */
	private void changeDayType(int position, List<Day> listDay, TimeAdapter timeAdapter) {
		Day day = listDay.get(position);
		if (day.getType().equals("0")) {
			// 类型0不可切换
		} else if (day.getType().equals("1")) {
			listDay.get(position).setType("2");
			timeAdapter.notifyDataSetChanged();
		} else if (day.getType().equals("2")) {
			listDay.get(position).setType("1");
			timeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Joins the getOrderHour values of entries whose type matches, in list order. For example,
	 * type "2" slots at hours 9, 10 and 14 give "9,10,14", and no match gives "". The isEmpty
	 * check decides whether a comma goes before the next hour.
	 */
	private String getParamString(List<Day> list, int type) {
		String result = "";
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getType().equals(String.valueOf(type))) {
				if (TextUtils.isEmpty(result)) {
					result += list.get(i).getOrderHour();
				} else {
					result += "," + list.get(i).getOrderHour();
				}
			}
		}
		return result;
	}

	/**
	 * Only "2"→"1" or "1"→"2" changes are made, so type "0" slots keep their type. The header
	 * styling is set inside the loop, so an empty list leaves the header as it was but still
	 * notifies the adapter.
	 */
	private void setBusyBat(List<Day> list, TimeAdapter adapter, TextView view, int poi, boolean isSetBusy) {
		for (int i = 0; i < list.size(); i++) {
			if (isSetBusy) {
				// 批量设为忙
				// 设置背景和字体颜色
				if (list.get(i).getType().equals("2")) {
					list.get(i).setType("1");
				}
				mTvStatusDays.get(poi).setText("忙");
				mTvStatusDays.get(poi).setTextColor(getResources().getColor(R.color.com_white));
				mTvDays.get(poi).setTextColor(getResources().getColor(R.color.com_white));
				mLayoutDays.get(poi).setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_barber_time_1));
			} else {
				// 批量设为闲
				// 设置背景和字体颜色
				if (list.get(i).getType().equals("1")) {
					list.get(i).setType("2");
				}
				mTvStatusDays.get(poi).setText("闲");
				mTvStatusDays.get(poi).setTextColor(getResources().getColor(R.color.com_theme));
				mTvDays.get(poi).setTextColor(getResources().getColor(R.color.com_theme));
				mLayoutDays.get(poi).setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_barber_time_2));
			}
		}
		adapter.notifyDataSetChanged();
	}

	class MyOnItemClickListener implements AdapterView.OnItemClickListener {
		int mIndex;

		public MyOnItemClickListener(int index) {
			this.mIndex = index;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// mIndex comes from initView's loop, so it is always between 0 and 3.
			switch (mIndex) {
			case 0:
				changeDayType(position, mListDayAE0, mAdapterDay0);
				break;
			case 1:
				changeDayType(position, mListDayAE1, mAdapterDay1);
				break;
			case 2:
				changeDayType(position, mListDayAE2, mAdapterDay2);
				break;
			case 3:
				changeDayType(position, mListDayAE3, mAdapterDay3);
				break;
			default:
				break;
			}
		}

	}
}
