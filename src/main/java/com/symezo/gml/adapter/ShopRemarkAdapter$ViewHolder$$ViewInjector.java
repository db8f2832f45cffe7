/*
 * Binds the ten view fields of a ShopRemarkAdapter row holder by looking each one up by id in the
 * source through the finder, and clears them again. inject must run against an inflated row layout
 * before the adapter reads any holder field. reset sets every field back to null, the two lists
 * included, so the holder no longer refers to the row's views.
 */
package com.symezo.gml.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class ShopRemarkAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopRemarkAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so an id absent from the layout stops binding
    // with an error whose text names the field; the cast that follows assumes the view has the
    // declared type.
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
    // The score labels are collected in id order, so index 0 is tv_score_1 and index 2 is
    // tv_score_3; the adapter addresses them by these indexes.
    target.mTvScores = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_score_1, "mTvScores"),
        (TextView) finder.findRequiredView(source, R.id.tv_score_2, "mTvScores"),
        (TextView) finder.findRequiredView(source, R.id.tv_score_3, "mTvScores"));
    // The four picture slots sit at indexes 0 to 3 in id order, and the adapter's show and hide
    // loops assume exactly this count.
    target.mIvPictures = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.iv_picture_1, "mIvPictures"),
        (ImageView) finder.findRequiredView(source, R.id.iv_picture_2, "mIvPictures"),
        (ImageView) finder.findRequiredView(source, R.id.iv_picture_3, "mIvPictures"),
        (ImageView) finder.findRequiredView(source, R.id.iv_picture_4, "mIvPictures"));
  }

  /**
   * The holder's fields have package access, which is what lets this class in the same package
   * assign and clear them directly.
   */
  public static void reset(ShopRemarkAdapter.ViewHolder target) {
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
