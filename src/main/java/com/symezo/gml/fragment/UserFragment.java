/*
 * Shows the signed-in user's profile (avatar, name, city, counters) and shows or hides barber
 * sections according to a mode derived from the user's type and barber state. onCreateView binds
 * views and registers with EventBus. onViewCreated and the login and user-info events all call
 * refreshData, which reads the user cached in App and applies it through setView. Click handlers
 * open activities or Router targets. The allow checkbox sends its state through the request
 * adapter, and a successful reply in callback reloads user info and posts UserInfoStatusEvent,
 * which loops back into refreshData.
 */
package com.symezo.gml.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.activity.PictureListActivity;
import com.symezo.gml.activity.barber.BarberOrderActivity;
import com.symezo.gml.activity.barber.BarberRemarkActivity;
import com.symezo.gml.activity.barber.BarberTimeActivity;
import com.symezo.gml.activity.user.UserCenterActivity;
import com.symezo.gml.activity.user.UserColletActivity;
import com.symezo.gml.activity.user.UserOrderActivity;
import com.symezo.gml.activity.user.UserOrderUnremarkActivity;
import com.symezo.gml.activity.user.UserRebateActivity;
import com.symezo.gml.activity.user.UserRemarkActivity;
import com.symezo.gml.activity.user.UserSettingActivity;
import com.symezo.gml.activity.user.UserWalletActivity;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.bean.entity.User;
import com.symezo.gml.event.LoginStatusEvent;
import com.symezo.gml.event.UserInfoStatusEvent;
import com.symezo.gml.lib.PicassoUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.Router;
import com.symezo.gml.volley.RequestAdapter;

import de.greenrobot.event.EventBus;

public class UserFragment extends BaseFragment {

  @InjectView(R.id.iv_avatar)
  ImageView mIvAvatar;
  @InjectView(R.id.iv_avatar_tag)
  ImageView mIvAvatarTag;
  @InjectView(R.id.tv_name)
  TextView mTvName;
  @InjectView(R.id.tv_address)
  TextView mTvAddress;
  @InjectView(R.id.tv_identity)
  TextView mTvIdentity;
  @InjectView(R.id.tv_user_remark)
  TextView mTvUserRemark;
  @InjectView(R.id.tv_user_order_unremark)
  TextView mTvUserOrderUnremark;
  @InjectView(R.id.tv_user_photo)
  TextView mTvUserPhoto;
  @InjectView(R.id.layout_barber_apply)
  LinearLayout mLayoutBarberApply;
  @InjectView(R.id.layout_barber_menu)
  LinearLayout mLayoutBarberMenu;
  @InjectView(R.id.layout_barber_allow)
  LinearLayout mLayoutBarberAllow;
  @InjectView(R.id.cb_allow)
  CheckBox mCbAllow;

  /**
   * The three mode values produced by getModeByUser and consumed by the switch in setView.
   */
  private final int MODE_NORMAL = 0;
  private final int MODE_BARBER_CERTIFIED = 1;
  private final int MODE_BARBER_UNCERTIFIED = 2;
  private int MODE_WHAT = MODE_NORMAL;

  /**
   * User last read by refreshData; setView and getModeByUser read this field, so it must be set
   * before either runs.
   */
  private User mUser;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the
    // container.
    View v = inflater.inflate(R.layout.fragment_user, container, false);
    ButterKnife.inject(this, v);
    // Registration sits after injection and is undone in onDestroyView, so the onEvent handlers,
    // which touch views, only run while the bound fields exist.
    EventBus.getDefault().register(this);
    return v;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after injection in onCreateView, so setView finds the view fields filled.
    refreshData();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @OnClick(R.id.layout_user_center)
  void onLayoutUserCenter() {
    mIntent = new Intent(mContext, UserCenterActivity.class);
    startActivity(mIntent);
  }

  @OnClick({R.id.tv_user_remark, R.id.tv_user_order_unremark, R.id.tv_user_photo})
  void onTvUsers(View view) {
    switch (view.getId()) {
      case R.id.tv_user_remark:
        startActivity(new Intent(mContext, UserRemarkActivity.class));
        break;
      case R.id.tv_user_order_unremark:
        startActivity(new Intent(mContext, UserOrderUnremarkActivity.class));
        break;
      case R.id.tv_user_photo:
        // The photo list is opened for the stored user id, with the custom type.
        Router.openPictureList(mContext, PictureListActivity.EXTRA_TYPE_CUSTOM, App.get().getSharedUtil().getUserId());
        break;
    }
  }

  @OnClick({R.id.btn_barber_apply, R.id.layout_barber_time, R.id.layout_barber_remark, R.id.layout_barber_picture, R.id.layout_barber_order})
  void onLayoutBarber(View view) {
    switch (view.getId()) {
      case R.id.btn_barber_apply:
        Router.openBarberApply(mContext);
        break;
      case R.id.layout_barber_time:
        startActivity(new Intent(mContext, BarberTimeActivity.class));
        break;
      case R.id.layout_barber_remark:
        startActivity(new Intent(mContext, BarberRemarkActivity.class));
        break;
      case R.id.layout_barber_picture:
        // Unlike the user photo case, this opens the list for the barber id taken from the stored
        // user info.
        Router.openPictureList(mContext, PictureListActivity.EXTRA_TYPE_BARBER_HAIR_FOR_BARBER, App.get().getSharedUtil().getUserInfo().getBarberID());
        break;
      case R.id.layout_barber_order:
        startActivity(new Intent(mContext, BarberOrderActivity.class));
        break;
    }
  }

  @OnClick({R.id.layout_user_order, R.id.layout_user_wallet, R.id.layout_user_collet, R.id.layout_user_rebate, R.id.layout_user_400, R.id.layout_user_setting, R.id.layout_user_help})
  void onLayoutUsers(View view) {
    switch (view.getId()) {
      case R.id.layout_user_order:
        startActivity(new Intent(mContext, UserOrderActivity.class));
        break;
      case R.id.layout_user_wallet:
        startActivity(new Intent(mContext, UserWalletActivity.class));
        break;
      case R.id.layout_user_collet:
        startActivity(new Intent(mContext, UserColletActivity.class));
        break;
      case R.id.layout_user_rebate:
        startActivity(new Intent(mContext, UserRebateActivity.class));
        break;
      case R.id.layout_user_400:
        // Asks before dialing; the negative button has no listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("拨打400热线？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            Router.openDial(mContext, "400");
          }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
        break;
      case R.id.layout_user_setting:
        mIntent = new Intent(mContext, UserSettingActivity.class);
        startActivity(mIntent);
        break;
      case R.id.layout_user_help:
        Router.openWebView(mContext, "服务中心", "http://www.service.example");
        break;
    }
  }

  @OnClick(R.id.layout_barber_allow)
  void onLayoutBarberAllow() {
    // Toggle must come first so onCbAllow reads and sends the new checked state; reversed, the
    // request would carry the old one.
    mCbAllow.toggle();
    onCbAllow();
  }

  /**
   * Sends the state the tap left the box in: "1" when checked, "0" when unchecked. A tap on the box
   * itself has already flipped it before this click listener runs.
   */
  @OnClick(R.id.cb_allow)
  void onCbAllow() {
    getRequestAdapter().userupdateinfoForShopCanEdit(App.get().getCurrentUserId(), mCbAllow.isChecked() ? "1" : "0");
  }

  @Override
  public void callback(Message msg) {
    super.callback(msg);
    switch (msg.what) {
      case RequestAdapter.USER_UPDATE_INFO: {
        showLoading(false);
        ComResult res = (ComResult) msg.obj;
        if (res != null) {
          if (res.getRet() == 0) {
            Hint.showTipsShort(mContext, "修改成功");
            ((BaseActivity) getActivity()).updateUserInfo(new UserInfoStatusEvent.DataCallback() {
              @Override
              public void callback(Message msg) {
                EventBus.getDefault().post(new UserInfoStatusEvent());
              }
            });
          } else {
            Hint.showTipsShort(mContext, res.getMsg());
          }
        }
        break;
      }
    }
  }

  @SuppressWarnings("unused")
  public void onEvent(LoginStatusEvent event) {
    // Only a login event repaints; an event reporting logout leaves the views as they are.
    if (event.ismIsLogin()) {
      refreshData();
    }
  }

  @SuppressWarnings("unused")
  public void onEvent(UserInfoStatusEvent event) {
    // Any user-info change, including the one posted from callback, repaints from the cached user.
    refreshData();
  }

  private void refreshData() {
    // Views are updated only when a user id is stored and App returns a user; otherwise they keep
    // their previous content.
    if (!App.get().getSharedUtil().getUserId().equals("")) {
      mUser = App.get().getUserInfo();
      if (mUser != null) {
        int mode = getModeByUser(mUser);
        setView(mode);
      }
    }
  }

  /**
   * Reads mUser rather than the user parameter; refreshData passes mUser, so both are the same
   * object there. Type "1" with a barber whose state is "未验证" gives MODE_BARBER_UNCERTIFIED. Type
   * "1" with any other barber state gives MODE_BARBER_CERTIFIED. Type "1" with no barber, type "0"
   * or any other type gives MODE_NORMAL.
   */
  private int getModeByUser(User user) {
    // MODE_NORMAL is what any unmatched case returns.
    int mode = MODE_NORMAL;
    if (mUser != null) {
      if (mUser.getType().equals("0")) {
        mode = MODE_NORMAL;
      } else if (mUser.getType().equals("1")) {
        if (mUser.getBarber() != null) {
          if (mUser.getBarber().getState().equals("未验证")) {
            mode = MODE_BARBER_UNCERTIFIED;
          } else {
            mode = MODE_BARBER_CERTIFIED;
          }
        }
      }
    }
    return mode;
  }

  /**
   * Requires mUser to be non-null. An empty name shows the "未填写" placeholder and an empty city
   * clears the address. The three counters are rewritten only when non-empty, so an empty count
   * keeps whatever text the view already had.
   */
  private void setView(int mode) {
    PicassoUtil.display(mContext, mUser.getPictureURL(), mIvAvatar);
    if (!TextUtils.isEmpty(mUser.getName())) {
      mTvName.setText(mUser.getName());
    } else {
      mTvName.setText("未填写");
    }
    if (!TextUtils.isEmpty(mUser.getCity())) {
      mTvAddress.setText(mUser.getCity());
    } else {
      mTvAddress.setText("");
    }
    if (!TextUtils.isEmpty(mUser.getRemark())) {
      mTvUserRemark.setText("点评\n" + mUser.getRemark());
    }
    if (!TextUtils.isEmpty(mUser.getNoRemark())) {
      mTvUserOrderUnremark.setText("待评价\n" + mUser.getNoRemark());
    }
    if (!TextUtils.isEmpty(mUser.getPictureNum())) {
      mTvUserPhoto.setText("照片\n" + mUser.getPictureNum());
    }
    // Normal hides every barber section, the avatar tag and the identity text. Certified shows the
    // barber menu, the allow row, the avatar tag and the identity text in the gold color.
    // Uncertified shows only the apply section plus the identity text in white.
    switch (mode) {
      case MODE_NORMAL: {
        mLayoutBarberApply.setVisibility(View.GONE);
        mLayoutBarberMenu.setVisibility(View.GONE);
        mLayoutBarberAllow.setVisibility(View.GONE);
        mIvAvatarTag.setVisibility(View.GONE);
        mTvIdentity.setVisibility(View.GONE);
        break;
      }
      case MODE_BARBER_CERTIFIED: {
        mLayoutBarberApply.setVisibility(View.GONE);
        mLayoutBarberMenu.setVisibility(View.VISIBLE);
        mLayoutBarberAllow.setVisibility(View.VISIBLE);
        mIvAvatarTag.setVisibility(View.VISIBLE);
        mTvIdentity.setVisibility(View.VISIBLE);
        mTvIdentity.setText("实名认证发型师");
        mTvIdentity.setTextColor(getResources().getColor(R.color.user_identity_gold));
        break;
      }
      case MODE_BARBER_UNCERTIFIED: {
        mLayoutBarberApply.setVisibility(View.VISIBLE);
        mLayoutBarberMenu.setVisibility(View.GONE);
        mLayoutBarberAllow.setVisibility(View.GONE);
        mIvAvatarTag.setVisibility(View.GONE);
        mTvIdentity.setVisibility(View.VISIBLE);
        mTvIdentity.setText("非实名认证发型师");
        mTvIdentity.setTextColor(getResources().getColor(R.color.com_white));
        break;
      }
    }
  }
}
