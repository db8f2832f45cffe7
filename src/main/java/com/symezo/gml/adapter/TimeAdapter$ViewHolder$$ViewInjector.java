/*
 * Binds the time label and status icon of a TimeAdapter row holder by id from the source view;
 * reset sets both fields back to null.
 */
package com.symezo.gml.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class TimeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TimeAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = (ImageView) view;
  }

  public static void reset(TimeAdapter.ViewHolder target) {
    target.mTvTime = null;
    target.mIvStatus = null;
  }
}
