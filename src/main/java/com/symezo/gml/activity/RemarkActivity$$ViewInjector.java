/*
 * Wires RemarkActivity's layout to its fields. inject finds each required view by id, casts it to
 * the field's widget type and stores it. It also attaches click forwarding to the four picture
 * slots and gathers those same four views into the mIvImages list. reset nulls every field again.
 * The list order iv_image_1 to iv_image_4 is what lets RemarkActivity turn a clicked view into
 * slot index 0 to 3.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class RemarkActivity$$ViewInjector {
  /**
   * target is final so the anonymous click listeners below can capture it; source is the object
   * the finder searches, here the activity that called ButterKnife.inject(this).
   */
  public static void inject(ButterKnife.Finder finder, final RemarkActivity target, Object source) {
    View view;
    // Every lookup is required: the finder fails on the first missing id, and the description
    // string names the field in that error. Fields bound before the failure stay assigned and
    // later ones stay null. A view of the wrong widget class fails at the cast instead.
    view = finder.findRequiredView(source, R.id.layout_totle, "field 'mLayoutTotle'");
    target.mLayoutTotle = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rb_totle, "field 'mRbTotle'");
    target.mRbTotle = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_totle, "field 'mTvTotle'");
    target.mTvTotle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_barber, "field 'mLayoutBarber'");
    target.mLayoutBarber = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rb_barber_1, "field 'mRbBarber1'");
    target.mRbBarber1 = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_barber_1, "field 'mTvBarber1'");
    target.mTvBarber1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rb_barber_2, "field 'mRbBarber2'");
    target.mRbBarber2 = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_barber_2, "field 'mTvBarber2'");
    target.mTvBarber2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rb_barber_3, "field 'mRbBarber3'");
    target.mRbBarber3 = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_barber_3, "field 'mTvBarber3'");
    target.mTvBarber3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_shop, "field 'mLayoutShop'");
    target.mLayoutShop = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rb_shop_1, "field 'mRbShop1'");
    target.mRbShop1 = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_shop_1, "field 'mTvShop1'");
    target.mTvShop1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rb_shop_2, "field 'mRbShop2'");
    target.mRbShop2 = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_shop_2, "field 'mTvShop2'");
    target.mTvShop2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rb_shop_3, "field 'mRbShop3'");
    target.mRbShop3 = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_shop_3, "field 'mTvShop3'");
    target.mTvShop3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tag_barber, "field 'mTvTagBarber'");
    target.mTvTagBarber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tag_temp, "field 'mTvTagTemp'");
    target.mTvTagTemp = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tag_shop, "field 'mTvTagShop'");
    target.mTvTagShop = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.et_barber, "field 'mEtBarber'");
    target.mEtBarber = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.iv_temp, "field 'mIvTemp'");
    target.mIvTemp = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.et_shop, "field 'mEtShop'");
    target.mEtShop = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.cb_anonymity, "field 'mCbAnonymity'");
    target.mCbAnonymity = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_weixin, "field 'mCbWeixin'");
    target.mCbWeixin = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_qq, "field 'mCbQQ'");
    target.mCbQQ = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_weibo, "field 'mCbWeibo'");
    target.mCbWeibo = (android.widget.CheckBox) view;
    // The four picture views share one handler; each listener passes the clicked view itself so
    // onIvImages can work out which slot was tapped from its position in mIvImages.
    view = finder.findRequiredView(source, R.id.iv_image_1, "method 'onIvImages'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void onClick(
          android.view.View view
        ) {
          target.onIvImages(view);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.iv_image_2, "method 'onIvImages'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void onClick(
          android.view.View view
        ) {
          target.onIvImages(view);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.iv_image_3, "method 'onIvImages'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void onClick(
          android.view.View view
        ) {
          target.onIvImages(view);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.iv_image_4, "method 'onIvImages'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        @SuppressWarnings("unchecked")
        public void onClick(
          android.view.View view
        ) {
          target.onIvImages(view);
        }
      }
    );
    // This order fixes the slot numbers: iv_image_1 is index 0 through iv_image_4 at index 3,
    // matching the four entries RemarkActivity seeds in mListImages. The description here is the
    // list name, so a missing id is reported as mIvImages.
    target.mIvImages = ButterKnife.Finder.listOf(
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_image_1, "mIvImages"), 
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_image_2, "mIvImages"), 
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_image_3, "mIvImages"), 
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_image_4, "mIvImages")    );
  }

  /**
   * Clears every injected field, the picture list included; the click listeners set by inject stay
   * on the views, since only fields are touched here.
   */
  public static void reset(RemarkActivity target) {
    target.mLayoutTotle = null;
    target.mRbTotle = null;
    target.mTvTotle = null;
    target.mLayoutBarber = null;
    target.mRbBarber1 = null;
    target.mTvBarber1 = null;
    target.mRbBarber2 = null;
    target.mTvBarber2 = null;
    target.mRbBarber3 = null;
    target.mTvBarber3 = null;
    target.mLayoutShop = null;
    target.mRbShop1 = null;
    target.mTvShop1 = null;
    target.mRbShop2 = null;
    target.mTvShop2 = null;
    target.mRbShop3 = null;
    target.mTvShop3 = null;
    target.mTvTagBarber = null;
    target.mTvTagTemp = null;
    target.mTvTagShop = null;
    target.mEtBarber = null;
    target.mIvTemp = null;
    target.mEtShop = null;
    target.mCbAnonymity = null;
    target.mCbWeixin = null;
    target.mCbQQ = null;
    target.mCbWeibo = null;
    target.mIvImages = null;
  }
}
