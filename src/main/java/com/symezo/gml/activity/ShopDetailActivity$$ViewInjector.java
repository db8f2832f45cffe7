/*
 * Binds the views of a ShopDetailActivity layout to its fields and wires their clicks to its
 * handler methods, using ButterKnife's finder to look each id up in source. inject fills
 * single-view fields one id at a time, attaches listeners in the same pass, and then builds six
 * ordered view lists. reset later clears every field that inject sets. The order of calls matters:
 * inject must run after the layout exists in source, and the handler methods must not run before
 * inject has set the fields they read.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

/**
 * Has no state of its own; both static methods act only on the target they are given.
 */
public class ShopDetailActivity$$ViewInjector
{
  /**
   * Each findRequiredView call fails when its id is not in source. The quoted text names the field
   * or method that needed it. Because the lookups run in sequence, a failure stops the method:
   * fields bound earlier stay set and later ones keep their previous values.
   */
  public static void inject (final ButterKnife.Finder finder, final com.symezo.gml.activity.ShopDetailActivity target, Object source)
  {
    // Reused for every lookup in turn, so it holds only the most recent view; each view is copied
    // into its field, or given its listener, before the next lookup overwrites it.
    View view;

    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    // The cast fixes the widget class the layout must use for this id; a view of another class
    // raises ClassCastException here.
    target.mScrollView = (android.widget.ScrollView) (view);
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (android.widget.ImageView) (view);
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.iv_union, "field 'mIvUnion'");
    target.mIvUnion = (android.widget.ImageView) (view);
    view = finder.findRequiredView(source, R.id.rb_score, "field 'mRbScore'");
    target.mRbScore = (android.widget.RatingBar) (view);
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.layout_pictures, "field 'mLayoutPictures'");
    target.mLayoutPictures = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.tv_promotion, "field 'mTvPromotion'");
    target.mTvPromotion = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (android.widget.TextView) (view);
    // This id is used twice: the view is stored in a field and also gets a click listener, as the
    // description text says.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClicks'");
    target.mTvCollect = (android.widget.TextView) (view);
    // Each listener captures the final target, so a click reaches the activity instance passed to
    // inject, not whatever instance is bound later.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          // The clicked view is passed on, so the single onClicks handler can tell apart the many
          // ids that share it by the view it receives.
          target.onClicks(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_mode_tab, "field 'mLayoutModeTab'");
    target.mLayoutModeTab = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.layout_mode_barber, "field 'mLayoutModeBarber'");
    target.mLayoutModeBarber = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.lv_barber, "field 'mLvBarber'");
    target.mLvBarber = (android.widget.ListView) (view);
    // layout_barber_more also goes to onClicks; that handler serves tv_collect, both barber-more
    // layouts, tv_voucher_buy, layout_remark, tv_remark_count, tv_remark, tv_share and tv_mistake.
    view = finder.findRequiredView(source, R.id.layout_barber_more, "field 'mLayoutBarberMore' and method 'onClicks'");
    target.mLayoutBarberMore = (android.widget.LinearLayout) (view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onClicks(view);
        }
      });
    view = finder.findRequiredView(source, R.id.sp_barber, "field 'mSpBarber'");
    target.mSpBarber = (android.widget.Spinner) (view);
    view = finder.findRequiredView(source, R.id.lv_price, "field 'mLvPrice'");
    target.mLvPrice = (android.widget.ListView) (view);
    view = finder.findRequiredView(source, R.id.layout_price_more, "field 'mLayoutPriceMore'");
    target.mLayoutPriceMore = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.layout_mode_recommend, "field 'mLayoutModeRecommend'");
    target.mLayoutModeRecommend = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.gv_time, "field 'mGvTime'");
    target.mGvTime = (android.widget.GridView) (view);
    view = finder.findRequiredView(source, R.id.sp_barber_recommend, "field 'mSpBarberRecommend'");
    target.mSpBarberRecommend = (android.widget.Spinner) (view);
    view = finder.findRequiredView(source, R.id.lv_price_recommend, "field 'mLvPriceRecommend'");
    target.mLvPriceRecommend = (android.widget.ListView) (view);
    view = finder.findRequiredView(source, R.id.layout_price_more_recommend, "field 'mLayoutPriceMoreRecommend'");
    target.mLayoutPriceMoreRecommend = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.layout_user_voucher, "field 'mLayoutUserVoucher'");
    target.mLayoutUserVoucher = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.et_voucher, "field 'mEtVoucher'");
    target.mEtVoucher = (android.widget.EditText) (view);
    view = finder.findRequiredView(source, R.id.tv_voucher_available, "field 'mTvVoucherAvailable'");
    target.mTvVoucherAvailable = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.cb_voucher, "field 'mCbVoucher'");
    target.mCbVoucher = (android.widget.CheckBox) (view);
    // Tapping tv_voucher_buy goes to the shared onClicks handler, not to a handler of its own.
    view = finder.findRequiredView(source, R.id.tv_voucher_buy, "field 'mTvVoucherBuy' and method 'onClicks'");
    target.mTvVoucherBuy = (android.widget.TextView) (view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onClicks(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.layout_user_wallet, "field 'mLayoutUserWallet'");
    target.mLayoutUserWallet = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.et_coin, "field 'mEtCoin'");
    target.mEtCoin = (android.widget.EditText) (view);
    view = finder.findRequiredView(source, R.id.tv_coin_fee, "field 'mTvCoinFee'");
    target.mTvCoinFee = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.cb_coin, "field 'mCbCoin'");
    target.mCbCoin = (android.widget.CheckBox) (view);
    view = finder.findRequiredView(source, R.id.tv_coin_available, "field 'mTvCoinAvailable'");
    target.mTvCoinAvailable = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.et_red, "field 'mEtRed'");
    target.mEtRed = (android.widget.EditText) (view);
    view = finder.findRequiredView(source, R.id.tv_red_fee, "field 'mTvRedFee'");
    target.mTvRedFee = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.cb_red, "field 'mCbRed'");
    target.mCbRed = (android.widget.CheckBox) (view);
    view = finder.findRequiredView(source, R.id.tv_red_available, "field 'mTvRedAvailable'");
    target.mTvRedAvailable = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.sp_cash, "field 'mSpCash'");
    target.mSpCash = (android.widget.Spinner) (view);
    view = finder.findRequiredView(source, R.id.tv_cash_buy, "field 'mTvCashBuy'");
    target.mTvCashBuy = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.cb_cash, "field 'mCbCash'");
    target.mCbCash = (android.widget.CheckBox) (view);
    // Unlike most clickable ids, btn_recommend goes to a handler that takes no view argument.
    view = finder.findRequiredView(source, R.id.btn_recommend, "field 'mBtnRecommend' and method 'onBtnRecommend'");
    target.mBtnRecommend = (android.widget.Button) (view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          // onBtnRecommend gets no view, so it can only act on fields and state already held by
          // the activity.
          target.onBtnRecommend();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_barber_recommend, "field 'mLayoutBarberRecommend'");
    target.mLayoutBarberRecommend = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.lv_barber_recommend, "field 'mLvBarberRecommend'");
    target.mLvBarberRecommend = (android.widget.ListView) (view);
    view = finder.findRequiredView(source, R.id.layout_barber_more_recommend, "field 'mLayoutBarberMoreRecommend' and method 'onClicks'");
    target.mLayoutBarberMoreRecommend = (android.widget.LinearLayout) (view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onClicks(view);
        }
      });
    // btn_order has its own handler, onBtnOrder, which also receives no view.
    view = finder.findRequiredView(source, R.id.btn_order, "field 'mBtnOrder' and method 'onBtnOrder'");
    target.mBtnOrder = (android.widget.Button) (view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onBtnOrder();
        }
      });
    // layout_remark and tv_remark_count, just below, both send their clicks to onClicks, so either
    // one can start the same action.
    view = finder.findRequiredView(source, R.id.layout_remark, "field 'mLayoutRemark' and method 'onClicks'");
    target.mLayoutRemark = (android.widget.LinearLayout) (view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onClicks(view);
        }
      });
    // tv_remark_count is kept in a field and is also clickable, so its text can change while the
    // same listener stays attached.
    view = finder.findRequiredView(source, R.id.tv_remark_count, "field 'mTvRemarkCount' and method 'onClicks'");
    target.mTvRemarkCount = (android.widget.TextView) (view);
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onClicks(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_remark_avatar, "field 'mIvRemarkAvatar'");
    target.mIvRemarkAvatar = (android.widget.ImageView) (view);
    view = finder.findRequiredView(source, R.id.tv_remark_name, "field 'mTvRemarkName'");
    target.mTvRemarkName = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_remark_time, "field 'mTvRemarkTime'");
    target.mTvRemarkTime = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.rb_remark_score, "field 'mRbRemarkScore'");
    target.mRbRemarkScore = (android.widget.RatingBar) (view);
    view = finder.findRequiredView(source, R.id.tv_remark_price, "field 'mTvRemarkPrice'");
    target.mTvRemarkPrice = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_remark_notes, "field 'mTvRemarkNotes'");
    target.mTvRemarkNotes = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.layout_other_info, "field 'mLayoutOtherInfo'");
    target.mLayoutOtherInfo = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.tv_shop_more, "field 'mTvShopMore'");
    target.mTvShopMore = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_shop_info, "field 'mTvShopInfo'");
    target.mTvShopInfo = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_shop_time, "field 'mTvShopTime'");
    target.mTvShopTime = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.tv_shop_time_holiday, "field 'mTvShopTimeHoliday'");
    target.mTvShopTimeHoliday = (android.widget.TextView) (view);
    view = finder.findRequiredView(source, R.id.layout_un_union, "field 'mLayoutUnUnion'");
    target.mLayoutUnUnion = (android.widget.LinearLayout) (view);
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = (android.widget.TextView) (view);
    // From here on, some ids only get a listener and no field, so the activity cannot reach these
    // views through a field.
    view = finder.findRequiredView(source, R.id.tv_remark, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onClicks(view);
        }
      });
    // tv_share only gets a listener; it has no field of its own.
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onClicks(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mistake, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onClicks(view);
        }
      });
    // The four picture ids each send clicks to onPictures without passing the view, so the handler
    // cannot tell which picture was tapped. The same four ids are looked up again below to build
    // mIvPictures.
    view = finder.findRequiredView(source, R.id.iv_picture_1, "method 'onPictures'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onPictures();
        }
      });
    // Same binding as iv_picture_1: a second picture with no view argument for onPictures.
    view = finder.findRequiredView(source, R.id.iv_picture_2, "method 'onPictures'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onPictures();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_picture_3, "method 'onPictures'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onPictures();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_picture_4, "method 'onPictures'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onPictures();
        }
      });
    // layout_address and layout_activity each have a dedicated handler that takes no arguments.
    view = finder.findRequiredView(source, R.id.layout_address, "method 'onLayoutAddress'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onLayoutAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_activity, "method 'onLayoutActivity'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onLayoutActivity();
        }
      });
    // rb_barber and rb_recommand each call their own argument-free handler; both are looked up
    // again below for mRbs.
    view = finder.findRequiredView(source, R.id.rb_barber, "method 'onRbBarber'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onRbBarber();
        }
      });
    // The id keeps the spelling rb_recommand while the handler is onRbRecommend.
    view = finder.findRequiredView(source, R.id.rb_recommand, "method 'onRbRecommend'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onRbRecommend();
        }
      });
    // All four day buttons call onDays with the clicked view, so the handler must match the view
    // against its list, mRbDays, to find which day was chosen.
    view = finder.findRequiredView(source, R.id.rb_day_1, "method 'onDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onDays(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_day_2, "method 'onDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onDays(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_day_3, "method 'onDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onDays(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_day_4, "method 'onDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onDays(view);
        }
      });
    // The four hair buttons share onRbHair in the same way, with mRbHairs built below in the order
    // male, short, middle, long.
    view = finder.findRequiredView(source, R.id.rb_hair_male, "method 'onRbHair'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onRbHair(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_hair_short, "method 'onRbHair'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onRbHair(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_hair_middle, "method 'onRbHair'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onRbHair(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_hair_long, "method 'onRbHair'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick (android.view.View view)
        {
          target.onRbHair(view);
        }
      });
    // Each list keeps the order of its arguments, so positions match the ids: for example,
    // mTvScores.get(0) is tv_score_1 and get(2) is tv_score_3. A missing id fails the whole list,
    // so the field stays as it was.
    target.mTvScores = ButterKnife.Finder.listOf(
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_1, "mTvScores"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_2, "mTvScores"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_3, "mTvScores")
    );
    // The same four picture views that got onPictures listeners above are found again here. This
    // lets code change them by index: mIvPictures.get(3) is iv_picture_4.
    target.mIvPictures = ButterKnife.Finder.listOf(
      (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_picture_1, "mIvPictures"),
      (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_picture_2, "mIvPictures"),
      (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_picture_3, "mIvPictures"),
      (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_picture_4, "mIvPictures")
    );
    // Index 0 is rb_barber and index 1 is rb_recommand, the two views whose single handlers are
    // set above.
    target.mRbs = ButterKnife.Finder.listOf(
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_barber, "mRbs"),
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_recommand, "mRbs")
    );
    // mRbDays.get(0) is rb_day_1 through get(3) for rb_day_4; onDays gets one of these same view
    // objects, so matching by identity against this list gives its position.
    target.mRbDays = ButterKnife.Finder.listOf(
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_day_1, "mRbDays"),
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_day_2, "mRbDays"),
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_day_3, "mRbDays"),
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_day_4, "mRbDays")
    );
    // Order is male, short, middle, long, so for example a click on rb_hair_middle arrives at
    // onRbHair as the view at index 2.
    target.mRbHairs = ButterKnife.Finder.listOf(
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_hair_male, "mRbHairs"),
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_hair_short, "mRbHairs"),
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_hair_middle, "mRbHairs"),
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_hair_long, "mRbHairs")
    );
    // Three remark score views, in id order 1 to 3, parallel to the shop's own mTvScores.
    target.mTvRemarkScores = ButterKnife.Finder.listOf(
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_remark_score_1, "mTvRemarkScores"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_remark_score_2, "mTvRemarkScores"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_remark_score_3, "mTvRemarkScores")
    );
  }

  /**
   * Sets to null every field that inject assigns, in the same order, so the activity no longer
   * holds those views. Listeners set on the views are not removed here, and the views still refer
   * to the target through them.
   */
  public static void reset (com.symezo.gml.activity.ShopDetailActivity target)
  {
    // Fields are cleared one by one with no lookups, so reset cannot fail on a missing id and is
    // harmless if called twice.
    target.mScrollView = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvUnion = null;
    target.mRbScore = null;
    target.mTvPrice = null;
    target.mLayoutPictures = null;
    target.mTvPromotion = null;
    target.mTvAddress = null;
    target.mTvCollect = null;
    target.mLayoutModeTab = null;
    target.mLayoutModeBarber = null;
    target.mLvBarber = null;
    target.mLayoutBarberMore = null;
    target.mSpBarber = null;
    target.mLvPrice = null;
    target.mLayoutPriceMore = null;
    target.mLayoutModeRecommend = null;
    target.mGvTime = null;
    target.mSpBarberRecommend = null;
    target.mLvPriceRecommend = null;
    target.mLayoutPriceMoreRecommend = null;
    target.mLayoutUserVoucher = null;
    target.mEtVoucher = null;
    target.mTvVoucherAvailable = null;
    target.mCbVoucher = null;
    target.mTvVoucherBuy = null;
    target.mTvTag = null;
    target.mLayoutUserWallet = null;
    target.mEtCoin = null;
    target.mTvCoinFee = null;
    target.mCbCoin = null;
    target.mTvCoinAvailable = null;
    target.mEtRed = null;
    target.mTvRedFee = null;
    target.mCbRed = null;
    target.mTvRedAvailable = null;
    target.mSpCash = null;
    target.mTvCashBuy = null;
    target.mCbCash = null;
    target.mBtnRecommend = null;
    target.mLayoutBarberRecommend = null;
    target.mLvBarberRecommend = null;
    target.mLayoutBarberMoreRecommend = null;
    target.mBtnOrder = null;
    target.mLayoutRemark = null;
    target.mTvRemarkCount = null;
    target.mIvRemarkAvatar = null;
    target.mTvRemarkName = null;
    target.mTvRemarkTime = null;
    target.mRbRemarkScore = null;
    target.mTvRemarkPrice = null;
    target.mTvRemarkNotes = null;
    target.mLayoutOtherInfo = null;
    target.mTvShopMore = null;
    target.mTvShopInfo = null;
    target.mTvShopTime = null;
    target.mTvShopTimeHoliday = null;
    target.mLayoutUnUnion = null;
    target.mTvPhone = null;
    // The six view lists are cleared as whole fields; the list objects themselves are not emptied.
    target.mTvScores = null;
    target.mIvPictures = null;
    target.mRbs = null;
    target.mRbDays = null;
    target.mRbHairs = null;
    // After this, any handler or other code that reads these fields sees null until inject runs
    // again.
    target.mTvRemarkScores = null;
  }
}
