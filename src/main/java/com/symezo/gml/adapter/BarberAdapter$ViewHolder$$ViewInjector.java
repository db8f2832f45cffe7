/*
 * Binds the views of one barber list row into a BarberAdapter.ViewHolder, and can later clear
 * them. inject looks up each view by resource id in the source and assigns it to the matching
 * holder field. reset sets every one of those fields back to null.
 */
package com.symezo.gml.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class BarberAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BarberAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the source, and
    // the quoted text names the field in that failure.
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
    // The score views are collected in id order, so mTvScores index 0, 1 and 2 map to tv_score_1,
    // tv_score_2 and tv_score_3.
    target.mTvScores = ButterKnife.Finder.listOf(
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_1, "mTvScores")
        , (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_2, "mTvScores")
        , (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_3, "mTvScores")
    );
  }

  /**
   * Drops every reference that inject assigned, including the score list, so the holder no longer
   * keeps the row's views reachable.
   */
  public static void reset(BarberAdapter.ViewHolder target) {
    target.mcbSelected = null;
    target.mIvCheck = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLevelName = null;
    target.mTvOrder = null;
    target.mTvScores = null;
  }
}
