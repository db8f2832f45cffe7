/*
 * Binds HomeFragment's views from the given source and wires its clicks. inject looks up each
 * required view by id and stores the banner pager, the banner title and three image views in the
 * fragment's fields. It routes clicks on eight views to target.onClicks: the three images, four
 * hair labels and the home icon. Last, it gathers the five banner dots into one list. reset clears
 * the stored fields; the click listeners stay on the views.
 */
package com.symezo.gml.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in source, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'mVpBanner'");
    target.mVpBanner = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_banner_title, "field 'mTvBannerTitle'");
    target.mTvBannerTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_order, "field 'mIvOrder' and method 'onClicks'");
    target.mIvOrder = (ImageView) view;
    // Each listener captures target, which is why the parameter is final.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClicks(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_member, "field 'mIvMember' and method 'onClicks'");
    target.mIvMember = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClicks(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_diy, "field 'mIvDiy' and method 'onClicks'");
    target.mIvDiy = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClicks(v);
        }
      });
    // These ids only get a listener and are kept in no field, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_hair_male, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClicks(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hair_short, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClicks(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hair_middle, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClicks(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hair_long, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClicks(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClicks(v);
        }
      });
    // The dots are listed in id order, so index 0 is dot 1; HomeFragment uses a banner page number
    // as the index into this list.
    target.mViewBannerDots = ButterKnife.Finder.listOf(
        finder.findRequiredView(source, R.id.view_banner_dot_1, "mViewBannerDots"), 
        finder.findRequiredView(source, R.id.view_banner_dot_2, "mViewBannerDots"), 
        finder.findRequiredView(source, R.id.view_banner_dot_3, "mViewBannerDots"), 
        finder.findRequiredView(source, R.id.view_banner_dot_4, "mViewBannerDots"), 
        finder.findRequiredView(source, R.id.view_banner_dot_5, "mViewBannerDots"));
  }

  /**
   * After reset the fields are null, so any use of them before the next inject would fail.
   */
  public static void reset(HomeFragment target) {
    target.mVpBanner = null;
    target.mTvBannerTitle = null;
    target.mIvOrder = null;
    target.mIvMember = null;
    target.mIvDiy = null;
    target.mViewBannerDots = null;
  }
}
