/*
 * Base screen that other activities extend: onCreate swaps the support action bar for a custom
 * layout with title, left and right containers, and routes every click in it to
 * onMenuSelected(menuId), which subclasses override. It also owns one RequestAdapter that reports
 * back through callback, and a lazily built loading dialog that cancels every pending request when
 * the user cancels it. The activity joins ExitUtil's list on create and leaves it on destroy, and
 * analytics are told on each resume and pause. Subclasses must call super.onCreate first, because
 * the bar views and the adapter exist only after it returns.
 */
package com.symezo.gml.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.bean.UserInfoResult;
import com.symezo.gml.event.UserInfoStatusEvent;
import com.symezo.gml.test.TestActivity;
import com.symezo.gml.util.AppLogger;
import com.symezo.gml.util.ExitUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.PageUtil;
import com.symezo.gml.volley.RequestAdapter;
import com.symezo.gml.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends ActionBarActivity implements RequestAdapter.DataCallback {

	/**
	 * getClass() gives the runtime subclass, so each screen gets its own tag, and Class.toString()
	 * adds a "class " prefix to the name.
	 */
	protected final String TAG = getClass().toString();

	/**
	 * These menu IDs run from 254 to 263 and differ from one another, so a subclass can use small
	 * IDs such as 0 for its own buttons. Only MENU_TEST and MENU_BACK act in the base
	 * onMenuSelected. The four LEFT and RIGHT IDs also pick the slot in setDefaultMenu.
	 */
	protected final int MENU_LEFT_IMAGE = 0xFE;// 左图标
	protected final int MENU_LEFT_TEXT = 0xFF;// 左文本
	protected final int MENU_RIGHT_IMAGE = 0x100;// 右图标
	protected final int MENU_RIGHT_TEXT = 0x101;// 右文本
	protected final int MENU_TEST = 0x102;// 测试
	protected final int MENU_BACK = 0x103;// 返回
	protected final int MENU_TITLE = 0x104;// 标题
	protected final int MENU_SHARE = 0x105; //分享
	protected final int MENU_COLLECT = 0x106; //收藏
	protected final int MENU_SEARCH = 0x107; //搜索

	private ActionBar mActionBar;
	private RequestAdapter mRequestAdapter;
	private LoadingDialog mLoadingDialog;	
	protected String mRequestPage = String.valueOf(PageUtil.pageReset());
	protected Context mContext;
	protected Activity mActivity;
	protected View mViewActionBar;
	protected LinearLayout mTitleContainer;
	protected TextView mTvTitle;
	protected LinearLayout mLeftContainer;
	protected ImageView mIvLeft;
	protected TextView mTvLeft;
	protected LinearLayout mRightContainer;
	protected ImageView mIvRight;
	protected TextView mTvRight;
	
	protected Intent mIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		mContext = this;
		// Without a support action bar (for example, a theme with no action bar), the custom bar
		// is skipped and all view fields stay null. Then showTitle, setDefaultMenu and the add and
		// clear methods must not be called, and setTitle only skips them.
		mActionBar = this.getSupportActionBar();
		// Registered here and removed in onDestroy, so ExitUtil only holds activities that have
		// not yet been destroyed.
		ExitUtil.addActivity(this);
		//禁止横屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		try {
			if (mActionBar != null) {
				// It is inflated with no parent because setCustomView attaches it below, with
				// MATCH_PARENT params in both directions.
				mViewActionBar = LayoutInflater.from(this).inflate(
						R.layout.layout_action_bar, null);
				mTitleContainer = (LinearLayout) mViewActionBar
						.findViewById(R.id.layout_title_container);
				mTvTitle = (TextView) mViewActionBar
						.findViewById(R.id.tv_title);
				mLeftContainer = (LinearLayout) mViewActionBar
						.findViewById(R.id.layout_left_container);
				mIvLeft = (ImageView) mViewActionBar.findViewById(R.id.iv_left);
				mTvLeft = (TextView) mViewActionBar.findViewById(R.id.tv_left);
				mRightContainer = (LinearLayout) mViewActionBar
						.findViewById(R.id.layout_right_container);
				mIvRight = (ImageView) mViewActionBar
						.findViewById(R.id.iv_right);
				mTvRight = (TextView) mViewActionBar
						.findViewById(R.id.tv_right);
				ActionBar.LayoutParams lpParams = new ActionBar.LayoutParams(
						ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
				// Home, up, icon, logo and the built-in title are all switched off, so only the
				// custom view is drawn in the bar.
				mActionBar.setDisplayHomeAsUpEnabled(false);
				mActionBar.setDisplayShowHomeEnabled(false);
				mActionBar.setHomeButtonEnabled(false);
				mActionBar.setDisplayUseLogoEnabled(false);
				mActionBar.setIcon(null);
				mActionBar.setLogo(null);
				mActionBar.setCustomView(mViewActionBar, lpParams);
				mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				mActionBar.setDisplayShowCustomEnabled(true);
				mActionBar.setDisplayShowTitleEnabled(false);
				getSupportActionBar().setCustomView(mViewActionBar,
						lpParams);
				getSupportActionBar().setDisplayOptions(
						ActionBar.DISPLAY_SHOW_CUSTOM);
				getSupportActionBar()
						.setDisplayShowCustomEnabled(true);
				getSupportActionBar().setDisplayShowTitleEnabled(
						false);
				// Every screen starts with a back arrow mapped to MENU_BACK, which finishes the
				// activity; a subclass can drop it with clearLeftView.
				addLeftImageView(R.drawable.ic_com_back, MENU_BACK);
			}
		} catch (Exception e) {
			// A failure while building the bar is only logged, and the activity keeps running with
			// whatever view fields were already set.
			AppLogger.printStackTrace(e);
		}
		// The adapter is built after the bar so it is never null once onCreate returns. This
		// activity is both its context and its DataCallback, so replies arrive in callback.
		mRequestAdapter = new RequestAdapter(this, this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ExitUtil.removeActivity(this);
	}

	@Override
	public void setTitle(CharSequence title) {
		// The activity title, the custom title TextView and the bar's own (hidden) title all get
		// the same text.
		super.setTitle(title);
		try {
			if (mTvTitle != null) {
				mTvTitle.setText(title);
			}
			if (mActionBar != null) {
				mActionBar.setTitle(title);
			}
		} catch (Exception e) {
			AppLogger.printStackTrace(e);
		}
	}

	@Override
	public void setTitle(int titleId) {
		// Resolves the string resource and reuses the CharSequence overload, so both paths update
		// the custom title the same way.
		setTitle(getResources().getString(titleId));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void callback(Message msg) {
		switch (msg.what) {
		case RequestAdapter.USER_INFO:
			// Any user-info reply hides the dialog. A null result does nothing more. ret 0 stores
			// the user in App and forwards the same message to the callback given to
			// updateUserInfo. Any other ret shows the server's message instead.
			showLoading(false);
			UserInfoResult userInfoResult = (UserInfoResult) msg.obj;
			if (userInfoResult != null) {
				if (userInfoResult.getRet() == 0) {
					App.get().updateUserInfo(userInfoResult.getData().getUser());
					if (mDataCallback != null){
						mDataCallback.callback(msg);
					}
				} else {
					Hint.showTipsShort(mContext,
							userInfoResult.getMsg());
				}
			}
			break;
		default:
			break;
		}

	}

	public void showLoading(boolean show) {
		// The guard clauses skip showing on a finishing activity, showing twice, and dismissing a
		// dialog that is not showing. For example, showLoading(false) before any show returns at
		// the third check without creating a dialog.
		if (show && isFinishing()) {
			return;
		}
		if (show && mLoadingDialog != null && mLoadingDialog.isShowing()) {
			return;
		}
		if (!show && (mLoadingDialog == null || !mLoadingDialog.isShowing())) {
			return;
		}
		try {
			if (mLoadingDialog == null) {
				mLoadingDialog = LoadingDialog.createDialog(this);
				// Cancelling the dialog, for example with the back key, cancels every request
				// queued on this screen's adapter.
				mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (mRequestAdapter != null) {
							mRequestAdapter.cancelAll();
						}
					}
				});
			}
			if (show) {
				mLoadingDialog.show();
			} else {
				mLoadingDialog.dismiss();
			}
		} catch (Exception e) {
			// Errors from showing or dismissing are printed and not rethrown.
			e.printStackTrace();
		}

	}

	public RequestAdapter getRequestAdapter() {
		return mRequestAdapter;
	}

	/**
	 * Calls the bar directly, so it needs the action bar that onCreate found.
	 */
	public void showActionBar(boolean isShow) {
		if (isShow) {
			mActionBar.show();
		} else {
			mActionBar.hide();
		}
	}

	public void showTitle(boolean isShow) {
		mTvTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	public void hideTitle() {
		showTitle(false);
	}

	public void setDefaultMenu(final int menuId, boolean isShow) {
		// Passes 0 and null so that the defaults in the four-argument form apply.
		setDefaultMenu(menuId, isShow, 0, null);
	}

	public void setDefaultMenu(final int menuId, boolean isShow, int resId,
			String text) {
		// A resId of 0 means the back icon, and a null text becomes the literal four-letter string
		// "null".
		resId = resId == 0 ? R.drawable.ic_com_back : resId;
		text = text == null ? "null" : text;
		// Works on the fixed views from layout_action_bar, not on the container children added by
		// addLeftView and the similar methods. Any ID other than the four slot IDs does nothing.
		switch (menuId) {
		case MENU_LEFT_IMAGE:
			mIvLeft.setImageResource(resId);
			mIvLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
			mIvLeft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onMenuSelected(menuId);
				}
			});
			break;
		case MENU_LEFT_TEXT:
			mTvLeft.setText(text);
			mTvLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
			mTvLeft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onMenuSelected(menuId);
				}
			});
			break;
		case MENU_RIGHT_IMAGE:
			mIvRight.setImageResource(resId);
			mIvRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
			mIvRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onMenuSelected(menuId);
				}
			});
			break;
		case MENU_RIGHT_TEXT:
			mTvRight.setText(text);
			mTvRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
			mTvRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onMenuSelected(menuId);
				}
			});
			break;
		default:
			break;
		}
	}

	/**
	 * Repeated calls stack views side by side. clearTitleView removes them but leaves the
	 * container visible.
	 */
	public void addTitleView(View view, final int menuId) {
		mTitleContainer.setVisibility(View.VISIBLE);
		mTitleContainer.addView(view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onMenuSelected(menuId);
			}
		});
	}

	public void addTitleTextView(String text, final int menuId) {
		// It is inflated against the container with attachToRoot false, so it takes the
		// container's layout params while addTitleView does the attaching.
		TextView textView = (TextView) LayoutInflater.from(this).inflate(
				R.layout.layout_action_bar_title_text, mTitleContainer, false);
		textView.setText(text);
		addTitleView(textView, menuId);
	}

	public void clearTitleView() {
		mTitleContainer.removeAllViews();
	}

	/**
	 * Same pattern as the title container: show the container, append the view, and route its
	 * click to onMenuSelected.
	 */
	public void addLeftView(View view, final int menuId) {
		mLeftContainer.setVisibility(View.VISIBLE);
		mLeftContainer.addView(view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onMenuSelected(menuId);
			}
		});
	}

	public void addLeftTextView(String text, final int menuId) {
		TextView textView = (TextView) LayoutInflater.from(this).inflate(
				R.layout.layout_action_bar_menu_text, mLeftContainer, false);
		textView.setText(text);
		addLeftView(textView, menuId);
	}

	public void addLeftImageView(int resId, final int menuId) {
		ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(
				R.layout.layout_action_bar_menu_image, mLeftContainer, false);
		imageView.setImageResource(resId);
		addLeftView(imageView, menuId);
	}

	public void clearLeftView() {
		mLeftContainer.removeAllViews();
	}

	/**
	 * Right-side views stack in call order, and clearRightView empties them without hiding the
	 * container.
	 */
	public void addRightView(View view, final int menuId) {
		mRightContainer.setVisibility(View.VISIBLE);
		mRightContainer.addView(view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onMenuSelected(menuId);
			}
		});
	}

	public void addRightTextView(String text, final int menuId) {
		TextView textView = (TextView) LayoutInflater.from(this).inflate(
				R.layout.layout_action_bar_menu_text, mRightContainer, false);
		textView.setText(text);
		addRightView(textView, menuId);
	}

	public void addRightImageView(int resId, final int menuId) {
		ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(
				R.layout.layout_action_bar_menu_image, mRightContainer, false);
		imageView.setImageResource(resId);
		addRightView(imageView, menuId);
	}

	public void clearRightView() {
		mRightContainer.removeAllViews();
	}

	/**
	 * 当菜单项被点击
	 */
	protected void onMenuSelected(int menuId) {
		// Opens TestActivity for MENU_TEST (kept in mIntent) and finishes for MENU_BACK. Any other
		// ID is a no-op, so overrides can call super first and then handle their own IDs.
		switch (menuId) {
		case MENU_TEST:
			mIntent = new Intent(mContext, TestActivity.class);
			startActivity(mIntent);
			break;
		case MENU_BACK:
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Set by updateUserInfo and not cleared, so it receives every later successful USER_INFO
	 * reply.
	 */
	UserInfoStatusEvent.DataCallback mDataCallback;
	
	public void updateUserInfo(UserInfoStatusEvent.DataCallback dataCallBack) {
		mDataCallback = dataCallBack;
		// The request is sent only when a user ID is stored. With no ID, nothing is sent and the
		// callback is never called.
		if (!TextUtils.isEmpty(App.get().getSharedUtil().getUserId())) {
			getRequestAdapter().userinfo(
					App.get().getSharedUtil().getUserId());
		}
	}

}
