/*
 * Binds the views of UserFragment's layout to its fields and routes their clicks to its handler
 * methods, and reset later clears those fields. inject looks up each id through the Finder in
 * source, which is the inflated root view when UserFragment calls ButterKnife.inject(this, v). It
 * casts the result into the matching field and, where a handler is bound, attaches an
 * OnClickListener that forwards to the target. Several ids share one handler, which then branches
 * on view.getId(). reset nulls the twelve view fields but leaves every listener on its view.
 */
package com.symezo.gml.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class UserFragment$$ViewInjector {
  /**
   * Each step reuses the single local view, so every setOnClickListener call applies to the view
   * found just before it. findRequiredView fails instead of returning null when an id is absent
   * from the layout. Each cast fails if the layout declares a different widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final UserFragment target, Object source) {
    View view;
    // The description string only names the field or method in the error raised when the id cannot
    // be found.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_avatar_tag, "field 'mIvAvatarTag'");
    target.mIvAvatarTag = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_identity, "field 'mTvIdentity'");
    target.mTvIdentity = (android.widget.TextView) view;
    // First of three ids routed to onTvUsers, which needs the clicked view to tell them apart by
    // id.
    view = finder.findRequiredView(source, R.id.tv_user_remark, "field 'mTvUserRemark' and method 'onTvUsers'");
    target.mTvUserRemark = (android.widget.TextView) view;
    // The anonymous listener captures the final target, so each bound view keeps a reference to
    // the fragment for as long as it holds the listener.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onTvUsers(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_order_unremark, "field 'mTvUserOrderUnremark' and method 'onTvUsers'");
    target.mTvUserOrderUnremark = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onTvUsers(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_photo, "field 'mTvUserPhoto' and method 'onTvUsers'");
    target.mTvUserPhoto = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onTvUsers(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_barber_apply, "field 'mLayoutBarberApply'");
    target.mLayoutBarberApply = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_barber_menu, "field 'mLayoutBarberMenu'");
    target.mLayoutBarberMenu = (android.widget.LinearLayout) view;
    // A tap on this row calls onLayoutBarberAllow, which flips mCbAllow itself before sending, so
    // the row and the box end in the same request.
    view = finder.findRequiredView(source, R.id.layout_barber_allow, "field 'mLayoutBarberAllow' and method 'onLayoutBarberAllow'");
    target.mLayoutBarberAllow = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutBarberAllow();
        }
      });
    // The checkbox gets a click listener rather than a checked-change listener, so toggle in
    // onLayoutBarberAllow does not trigger it.
    view = finder.findRequiredView(source, R.id.cb_allow, "field 'mCbAllow' and method 'onCbAllow'");
    target.mCbAllow = (android.widget.CheckBox) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onCbAllow();
        }
      });
    // Ids described only with a method get a listener but no field, which is why reset never
    // mentions them.
    view = finder.findRequiredView(source, R.id.layout_user_center, "method 'onLayoutUserCenter'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutUserCenter();
        }
      });
    // First of five ids sharing onLayoutBarber; the view is passed so the handler can switch on
    // its id.
    view = finder.findRequiredView(source, R.id.btn_barber_apply, "method 'onLayoutBarber'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutBarber(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_barber_time, "method 'onLayoutBarber'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutBarber(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_barber_remark, "method 'onLayoutBarber'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutBarber(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_barber_picture, "method 'onLayoutBarber'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutBarber(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_barber_order, "method 'onLayoutBarber'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutBarber(view);
        }
      });
    // First of seven ids sharing onLayoutUsers, again dispatched on the clicked view's id.
    view = finder.findRequiredView(source, R.id.layout_user_order, "method 'onLayoutUsers'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutUsers(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_wallet, "method 'onLayoutUsers'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutUsers(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_collet, "method 'onLayoutUsers'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutUsers(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_rebate, "method 'onLayoutUsers'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutUsers(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_400, "method 'onLayoutUsers'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutUsers(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_setting, "method 'onLayoutUsers'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutUsers(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_help, "method 'onLayoutUsers'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onLayoutUsers(view);
        }
      });
  }

  /**
   * Drops the fragment's references to the bound views so the fields cannot reach an old
   * hierarchy. Listeners set in inject stay attached to the views, and any field read after this
   * is null.
   */
  public static void reset(UserFragment target) {
    target.mIvAvatar = null;
    target.mIvAvatarTag = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvIdentity = null;
    target.mTvUserRemark = null;
    target.mTvUserOrderUnremark = null;
    target.mTvUserPhoto = null;
    target.mLayoutBarberApply = null;
    target.mLayoutBarberMenu = null;
    target.mLayoutBarberAllow = null;
    target.mCbAllow = null;
  }
}
