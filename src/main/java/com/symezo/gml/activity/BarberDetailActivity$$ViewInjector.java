/*
 * Binds the activity's layout views to its fields and wires their click handlers in inject, then
 * clears those fields again in reset. For each resource id, inject asks the ButterKnife finder for
 * the view, casts it to the field's widget type and, for clickable views, installs a listener that
 * forwards to onClicks, onOrder, onPictures, onRbDays or onRbHair on the same target. The last
 * statements of inject group related views into ordered lists, so some ids are looked up twice:
 * once for a listener and once for a list. After reset, every field it touches is null, so it
 * should run only once the target no longer needs its views.
 */
package com.symezo.gml.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class BarberDetailActivity$$ViewInjector {
  /**
   * source is whatever the finder searches for the ids. Each findRequiredView call fails when its
   * id is absent, so a layout missing any one of these views stops injection partway: fields
   * assigned earlier stay set and later ones stay unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final BarberDetailActivity target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reassigning view later does not change what an earlier listener calls.
    View view;
    // The third argument only labels the field or method in the failure message; it has no effect
    // on which view is found.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    // The cast throws ClassCastException if the layout uses a different widget type for this id;
    // the same holds for every cast below.
    target.mScrollView = (android.widget.ScrollView) view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_union, "field 'mIvUnion'");
    target.mIvUnion = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rb_score, "field 'mRbScore'");
    target.mRbScore = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_pictures, "field 'mLayoutPictures'");
    target.mLayoutPictures = (android.widget.LinearLayout) view;
    // The description names both the field and the handler because this one view is stored in
    // mTvCollect and also gets the listener attached just below.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClicks'");
    target.mTvCollect = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          // p0 is the clicked view. onClicks also receives clicks from tv_voucher_buy,
          // layout_remark, tv_barber_remark, tv_remark, tv_share and tv_mistake, so this argument
          // is the only thing that tells it which of those seven views was clicked.
          target.onClicks(p0);
        }
      });
    // This ListView is only stored here; no adapter or listener is set on it in this method.
    view = finder.findRequiredView(source, R.id.lv_price_recommend, "field 'mLvPriceRecommend'");
    target.mLvPriceRecommend = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.layout_price_more_recommend, "field 'mLayoutPriceMoreRecommend'");
    target.mLayoutPriceMoreRecommend = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_user_voucher, "field 'mLayoutUserVoucher'");
    target.mLayoutUserVoucher = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_voucher, "field 'mEtVoucher'");
    target.mEtVoucher = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_voucher_available, "field 'mTvVoucherAvailable'");
    target.mTvVoucherAvailable = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cb_voucher, "field 'mCbVoucher'");
    target.mCbVoucher = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_voucher_buy, "field 'mTvVoucherBuy' and method 'onClicks'");
    target.mTvVoucherBuy = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_user_wallet, "field 'mLayoutUserWallet'");
    target.mLayoutUserWallet = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_coin, "field 'mEtCoin'");
    target.mEtCoin = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_coin_fee, "field 'mTvCoinFee'");
    target.mTvCoinFee = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cb_coin, "field 'mCbCoin'");
    target.mCbCoin = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_coin_available, "field 'mTvCoinAvailable'");
    target.mTvCoinAvailable = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.et_red, "field 'mEtRed'");
    target.mEtRed = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_red_fee, "field 'mTvRedFee'");
    target.mTvRedFee = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cb_red, "field 'mCbRed'");
    target.mCbRed = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_red_available, "field 'mTvRedAvailable'");
    target.mTvRedAvailable = (android.widget.TextView) view;
    // The cash Spinner is only stored; no selection listener is installed here, unlike the
    // clickable views.
    view = finder.findRequiredView(source, R.id.sp_cash, "field 'mSpCash'");
    target.mSpCash = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_cash_buy, "field 'mTvCashBuy'");
    target.mTvCashBuy = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cb_cash, "field 'mCbCash'");
    target.mCbCash = (android.widget.CheckBox) view;
    // This view is stored in mBtnOrder and also given the onOrder listener.
    view = finder.findRequiredView(source, R.id.btn_order, "field 'mBtnOrder' and method 'onOrder'");
    target.mBtnOrder = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          // onOrder takes no argument, so the clicked view is dropped; only btn_order reaches this
          // handler.
          target.onOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'");
    target.mTvIntro = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_experience, "field 'mTvExperience'");
    target.mTvExperience = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop'");
    target.mTvShop = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (android.widget.TextView) view;
    // A layout container can take clicks too; layout_remark and the tv_barber_remark view below
    // both feed into the shared onClicks handler.
    view = finder.findRequiredView(source, R.id.layout_remark, "field 'mLayoutRemark' and method 'onClicks'");
    target.mLayoutRemark = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_barber_remark, "field 'mTvBarberRemark' and method 'onClicks'");
    target.mTvBarberRemark = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_remark_avatar, "field 'mIvRemarkAvatar'");
    target.mIvRemarkAvatar = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_remark_name, "field 'mTvRemarkName'");
    target.mTvRemarkName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rb_remark_score, "field 'mRbRemarkScore'");
    target.mRbRemarkScore = (android.widget.RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_remark_price, "field 'mTvRemarkPrice'");
    target.mTvRemarkPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remark_notes, "field 'mTvRemarkNotes'");
    target.mTvRemarkNotes = (android.widget.TextView) view;
    // This view is bound only for its click handler. No field receives it, so reset has nothing to
    // clear for it; the same is true of tv_share and tv_mistake.
    view = finder.findRequiredView(source, R.id.tv_remark, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mistake, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    // The four picture ids get listeners here and are looked up again near the end to fill
    // mIvPictures. Both lookups search the same source for the same id, so the list ends up
    // holding the views that carry these listeners.
    view = finder.findRequiredView(source, R.id.iv_picture_1, "method 'onPictures'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          // onPictures takes no argument, so which of the four pictures was tapped is not passed
          // on to the handler.
          target.onPictures();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_picture_2, "method 'onPictures'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onPictures();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_picture_3, "method 'onPictures'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onPictures();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_picture_4, "method 'onPictures'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onPictures();
        }
      });
    // Each day radio button passes itself to onRbDays. The same four ids later fill mRbDays in the
    // order rb_day_0 to rb_day_3, so the clicked button's position in that list is its day number,
    // for example rb_day_2 at index 2.
    view = finder.findRequiredView(source, R.id.rb_day_0, "method 'onRbDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onRbDays(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_day_1, "method 'onRbDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onRbDays(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_day_2, "method 'onRbDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onRbDays(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_day_3, "method 'onRbDays'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onRbDays(p0);
        }
      });
    // The hair buttons follow the same pattern as the day buttons. The clicked button goes to
    // onRbHair, and mRbHairs holds these buttons in the order male, short, middle, long, at
    // indexes 0 to 3.
    view = finder.findRequiredView(source, R.id.rb_hair_male, "method 'onRbHair'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onRbHair(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_hair_short, "method 'onRbHair'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onRbHair(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_hair_middle, "method 'onRbHair'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onRbHair(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_hair_long, "method 'onRbHair'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onRbHair(p0);
        }
      });
    // listOf keeps its arguments in order, so index 0 is tv_score_1 and index 2 is tv_score_3.
    // These three score views have no listener and are reachable only through this list.
    target.mTvScores = ButterKnife.Finder.listOf(
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_1, "mTvScores"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_2, "mTvScores"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_3, "mTvScores"));
    // This list reuses the ids already bound to onPictures above: index 0 is iv_picture_1 and
    // index 3 is iv_picture_4.
    target.mIvPictures = ButterKnife.Finder.listOf(
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_picture_1, "mIvPictures"), 
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_picture_2, "mIvPictures"), 
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_picture_3, "mIvPictures"), 
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_picture_4, "mIvPictures"));
    // Order matters here: index 0 is rb_day_0 and index 3 is rb_day_3, so this list lines up with
    // mGvDays below.
    target.mRbDays = ButterKnife.Finder.listOf(
        (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_day_0, "mRbDays"), 
        (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_day_1, "mRbDays"), 
        (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_day_2, "mRbDays"), 
        (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_day_3, "mRbDays"));
    // The grids pair with mRbDays by index. For example, gv_day_1 sits at index 1, the same as
    // rb_day_1, so a selected day button and its grid can share one index. A grid missing from the
    // layout still fails the lookup, even though nothing else refers to it.
    target.mGvDays = ButterKnife.Finder.listOf(
        (android.widget.GridView) finder.findRequiredView(source, R.id.gv_day_0, "mGvDays"), 
        (android.widget.GridView) finder.findRequiredView(source, R.id.gv_day_1, "mGvDays"), 
        (android.widget.GridView) finder.findRequiredView(source, R.id.gv_day_2, "mGvDays"), 
        (android.widget.GridView) finder.findRequiredView(source, R.id.gv_day_3, "mGvDays"));
    // This fixes the hair button order to male, short, middle, long. Reordering these arguments
    // changes which index each hair choice has.
    target.mRbHairs = ButterKnife.Finder.listOf(
        (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_hair_male, "mRbHairs"), 
        (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_hair_short, "mRbHairs"), 
        (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_hair_middle, "mRbHairs"), 
        (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_hair_long, "mRbHairs"));
    // This is the last lookup. If it fails, every field above is already assigned and only
    // mTvRemarkScores stays unset.
    target.mTvRemarkScores = ButterKnife.Finder.listOf(
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_remark_score_1, "mTvRemarkScores"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_remark_score_2, "mTvRemarkScores"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_remark_score_3, "mTvRemarkScores"));
  }

  /**
   * Nulls every field that inject assigned, including the five lists, but removes no click
   * listeners. Those stay on the views and still call into target if the views receive clicks
   * afterwards.
   */
  public static void reset(BarberDetailActivity target) {
    target.mScrollView = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mIvUnion = null;
    target.mRbScore = null;
    target.mTvPrice = null;
    target.mLayoutPictures = null;
    // Only the field reference is cleared here; the view keeps the onClicks listener that inject
    // attached.
    target.mTvCollect = null;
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
    // The button keeps its onOrder listener after this field is nulled.
    target.mBtnOrder = null;
    target.mTvIntro = null;
    target.mTvExperience = null;
    target.mTvCity = null;
    target.mTvShop = null;
    target.mTvAddress = null;
    target.mLayoutRemark = null;
    target.mTvBarberRemark = null;
    target.mIvRemarkAvatar = null;
    target.mTvRemarkName = null;
    target.mRbRemarkScore = null;
    target.mTvRemarkPrice = null;
    target.mTvRemarkNotes = null;
    // Clearing a list field drops only the list reference; the views it held are not changed. Some
    // of them, such as the picture and day buttons, still carry listeners.
    target.mTvScores = null;
    target.mIvPictures = null;
    target.mRbDays = null;
    target.mGvDays = null;
    target.mRbHairs = null;
    // This is the last field inject assigns. The views bound only for clicks (tv_remark, tv_share,
    // tv_mistake) have no field, so they do not appear in reset.
    target.mTvRemarkScores = null;
  }
}
