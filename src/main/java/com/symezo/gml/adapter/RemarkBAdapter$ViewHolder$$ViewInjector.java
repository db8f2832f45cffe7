/*
 * Wires RemarkBAdapter.ViewHolder to the views of one inflated remark row and unwires it again.
 * inject looks up each id in source through the finder, casts the result to the field's type and
 * stores it in the holder. reset sets the same eight fields back to null.
 */
package com.symezo.gml.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class RemarkBAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, so the row layout must contain every
   * id listed here. The quoted text names the field in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final RemarkBAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_remark_avatar, "field 'mIvRemarkAvatar'");
    target.mIvRemarkAvatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_remark_name, "field 'mTvRemarkName'");
    target.mTvRemarkName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remark_time, "field 'mTvRemarkTime'");
    target.mTvRemarkTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_remark_score, "field 'mRbRemarkScore'");
    target.mRbRemarkScore = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_remark_notes, "field 'mTvRemarkNotes'");
    target.mTvRemarkNotes = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_pictures, "field 'mLayoutPictures'");
    target.mLayoutPictures = (LinearLayout) view;
    // The list order follows the ids, so index 0 is tv_remark_score_1, and getView relies on
    // indices 0 to 2 for its three labelled scores.
    target.mTvRemarkScores = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_remark_score_1, "mTvRemarkScores"), 
        (TextView) finder.findRequiredView(source, R.id.tv_remark_score_2, "mTvRemarkScores"), 
        (TextView) finder.findRequiredView(source, R.id.tv_remark_score_3, "mTvRemarkScores"));
    // These are four picture views in id order, and getView shows at most this many pictures per
    // remark.
    target.mIvPictures = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.iv_picture_1, "mIvPictures"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_picture_2, "mIvPictures"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_picture_3, "mIvPictures"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_picture_4, "mIvPictures"));
  }

  public static void reset(RemarkBAdapter.ViewHolder target) {
    target.mIvRemarkAvatar = null;
    target.mTvRemarkName = null;
    target.mTvRemarkTime = null;
    target.mRbRemarkScore = null;
    target.mTvRemarkNotes = null;
    target.mLayoutPictures = null;
    target.mTvRemarkScores = null;
    target.mIvPictures = null;
  }
}
