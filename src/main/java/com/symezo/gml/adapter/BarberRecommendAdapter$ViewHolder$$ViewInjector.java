/*
 * Binds the views of one recommended-barber row into a BarberRecommendAdapter.ViewHolder, and
 * clears them again. inject resolves each single view by resource id and builds four ordered
 * lists: the three score labels, plus the container layouts, icons, names and prices of five item
 * slots. Each list is built in slot order, so index i of every item list refers to the same slot,
 * which lets the adapter fill slots side by side. reset nulls every field that inject set.
 */
package com.symezo.gml.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class BarberRecommendAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BarberRecommendAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup fails if the id is absent, naming the field in its message, so the source must
    // contain every id listed here.
    view = finder.findRequiredView(source, R.id.cb_seleted, "field 'mcbSelected'");
    target.mcbSelected = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheck'");
    target.mIvCheck = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_Level_name, "field 'mTvLevelName'");
    target.mTvLevelName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = (TextView) view;
    // The price-total label has no counterpart in the plain barber row binding.
    view = finder.findRequiredView(source, R.id.tv_item_price_sum, "field 'mTvItemPriceSum'");
    target.mTvItemPriceSum = (TextView) view;
    // Score labels: indexes 0 to 2 hold tv_score_1 to tv_score_3.
    target.mTvScores = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_score_1, "mTvScores")
        , (TextView) finder.findRequiredView(source, R.id.tv_score_2, "mTvScores")
        , (TextView) finder.findRequiredView(source, R.id.tv_score_3, "mTvScores")
    );
    // Five slot containers; the adapter shows or hides a whole slot through this list.
    target.mLayoutItems = ButterKnife.Finder.listOf(
        (RelativeLayout) finder.findRequiredView(source, R.id.layout_item_1, "mLayoutItems")
        , (RelativeLayout) finder.findRequiredView(source, R.id.layout_item_2, "mLayoutItems")
        , (RelativeLayout) finder.findRequiredView(source, R.id.layout_item_3, "mLayoutItems")
        , (RelativeLayout) finder.findRequiredView(source, R.id.layout_item_4, "mLayoutItems")
        , (RelativeLayout) finder.findRequiredView(source, R.id.layout_item_5, "mLayoutItems")
    );
    // Icons for the same five slots, in the same order.
    target.mIvItemIcons = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.iv_item_icon_1, "mIvItemIcons")
        , (ImageView) finder.findRequiredView(source, R.id.iv_item_icon_2, "mIvItemIcons")
        , (ImageView) finder.findRequiredView(source, R.id.iv_item_icon_3, "mIvItemIcons")
        , (ImageView) finder.findRequiredView(source, R.id.iv_item_icon_4, "mIvItemIcons")
        , (ImageView) finder.findRequiredView(source, R.id.iv_item_icon_5, "mIvItemIcons")
    );
    // Name labels, where index i sits in the slot at index i of mLayoutItems.
    target.mTvItemNames = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_item_name_1, "mTvItemNames")
        , (TextView) finder.findRequiredView(source, R.id.tv_item_name_2, "mTvItemNames")
        , (TextView) finder.findRequiredView(source, R.id.tv_item_name_3, "mTvItemNames")
        , (TextView) finder.findRequiredView(source, R.id.tv_item_name_4, "mTvItemNames")
        , (TextView) finder.findRequiredView(source, R.id.tv_item_name_5, "mTvItemNames")
    );
    // Price labels, aligned slot by slot with the names above.
    target.mTvItemPrices = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_item_price_1, "mTvItemPrices")
        , (TextView) finder.findRequiredView(source, R.id.tv_item_price_2, "mTvItemPrices")
        , (TextView) finder.findRequiredView(source, R.id.tv_item_price_3, "mTvItemPrices")
        , (TextView) finder.findRequiredView(source, R.id.tv_item_price_4, "mTvItemPrices")
        , (TextView) finder.findRequiredView(source, R.id.tv_item_price_5, "mTvItemPrices")
    );
  }

  /**
   * Clears every field that inject assigned, including the five-element lists, so the holder stops
   * referencing the row's views.
   */
  public static void reset(BarberRecommendAdapter.ViewHolder target) {
    target.mcbSelected = null;
    target.mIvCheck = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLevelName = null;
    target.mTvOrder = null;
    target.mTvItemPriceSum = null;
    target.mTvScores = null;
    target.mLayoutItems = null;
    target.mIvItemIcons = null;
    target.mTvItemNames = null;
    target.mTvItemPrices = null;
  }
}
