/*
 * Wires ShopAdapter.ViewHolder to the eight views of one shop row and unwires it again. inject
 * finds each id in source through the finder, casts it and stores it, and reset sets every field
 * back to null.
 */
package com.symezo.gml.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class ShopAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, so item_shop must contain all eight
   * ids. The quoted text names the field in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final ShopAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_union, "field 'mIvUnion'");
    target.mIvUnion = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rb_score, "field 'mRbScore'");
    target.mRbScore = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_length, "field 'mTvLength'");
    target.mTvLength = (TextView) view;
  }

  /**
   * Drops all eight view references held by the holder.
   */
  public static void reset(ShopAdapter.ViewHolder target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvUnion = null;
    target.mRbScore = null;
    target.mTvScore = null;
    target.mTvPrice = null;
    target.mTvAddress = null;
    target.mTvLength = null;
  }
}
