/*
 * Binds CityListActivity's two view fields: inject finds tv_city and listview in source through
 * finder, which throws if either is missing, then casts them; reset nulls both.
 */
package com.symezo.gml.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class CityListActivity$$ViewInjector {
  /**
   * 注入视图
   */
  public static void inject(ButterKnife.Finder finder, final CityListActivity target, Object source) {
    View view;
    
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (ListView) view;
  }
  
  /**
   * 释放资源
   */
  public static void reset(CityListActivity target) {
    target.mTvCity = null;
    target.mListView = null;
  }
}
