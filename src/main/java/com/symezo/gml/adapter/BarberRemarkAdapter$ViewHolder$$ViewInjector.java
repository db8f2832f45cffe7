/*
 * Looks up each view of one "my remark" row and assigns it to the matching holder field, and
 * clears those fields again. inject asks the finder for each view by resource id and casts it to
 * the field's type; findRequiredView throws if the view is absent, and the description string
 * names the field in that error. The three score texts and the four picture slots are collected
 * into lists in id order, so index 0 is always the first id. reset sets every field that inject
 * filled back to null.
 */
package com.symezo.gml.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class BarberRemarkAdapter$ViewHolder$$ViewInjector {
  /**
   * Must run before getView touches any holder field; the holder's constructor calls it through
   * ButterKnife.inject.
   */
  public static void inject(ButterKnife.Finder finder, final BarberRemarkAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_length, "field 'mTvLength'");
    target.mTvLength = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_remark_score, "field 'mRbRemarkScore'");
    target.mRbRemarkScore = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_remark_price, "field 'mTvRemarkPrice'");
    target.mTvRemarkPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remark_notes, "field 'mTvRemarkNotes'");
    target.mTvRemarkNotes = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_pictures, "field 'mLayoutPictures'");
    target.mLayoutPictures = (LinearLayout) view;
    // Order here fixes the indexes getView uses: 0 carries the "效果" label, 1 "沟通", 2 "无推销".
    target.mTvScores = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_score_1, "mTvScores"),
        (TextView) finder.findRequiredView(source, R.id.tv_score_2, "mTvScores"),
        (TextView) finder.findRequiredView(source, R.id.tv_score_3, "mTvScores")
    );
    // Exactly four slots, matching the cap of four in getView; slot i shows picture i.
    target.mIvPictures = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.iv_picture_1, "mIvPictures"),
        (ImageView) finder.findRequiredView(source, R.id.iv_picture_2, "mIvPictures"),
        (ImageView) finder.findRequiredView(source, R.id.iv_picture_3, "mIvPictures"),
        (ImageView) finder.findRequiredView(source, R.id.iv_picture_4, "mIvPictures")
    );
  }

  /**
   * After this the holder no longer refers to any view, so reading a field gives null.
   */
  public static void reset(BarberRemarkAdapter.ViewHolder target) {
    target.mTvTime = null;
    target.mTvDelete = null;
    target.mTvShopName = null;
    target.mTvLength = null;
    target.mRbRemarkScore = null;
    target.mTvRemarkPrice = null;
    target.mTvRemarkNotes = null;
    target.mLayoutPictures = null;
    target.mTvScores = null;
    target.mIvPictures = null;
  }
}
