/*
 * Binds the picture grid, the three tab radio buttons and the two list views of the collection
 * screen, and routes clicks on each radio button to onRbs with the clicked view. The activity
 * relies on list order: mRbs is shop, barber, picture and mLvs is shop then barber.
 */
package com.symezo.gml.activity.user;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class UserColletActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserColletActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_picture, "field 'mGvPicture'");
    target.mGvPicture = (GridView) view;
    view = finder.findRequiredView(source, R.id.rb_shop, "method 'onRbs'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onRbs(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_barber, "method 'onRbs'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onRbs(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_picture, "method 'onRbs'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onRbs(p0);
        }
      });
    // Each radio id is looked up a second time here to build mRbs, so the same views serve both as
    // click sources and as list items.
    RadioButton[] buttons = new RadioButton[3];
    buttons[0] = (RadioButton) finder.findRequiredView(source, R.id.rb_shop, "mRbs");
    buttons[1] = (RadioButton) finder.findRequiredView(source, R.id.rb_barber, "mRbs");
    buttons[2] = (RadioButton) finder.findRequiredView(source, R.id.rb_picture, "mRbs");
    target.mRbs = ButterKnife.Finder.listOf(buttons);
    ListView[] listViews = new ListView[2];
    listViews[0] = (ListView) finder.findRequiredView(source, R.id.lv_shop, "mLvs");
    listViews[1] = (ListView) finder.findRequiredView(source, R.id.lv_barber, "mLvs");
    target.mLvs = ButterKnife.Finder.listOf(listViews);
  }

  /**
   * Click listeners set above are not removed; they keep their own reference to the target.
   */
  public static void reset(UserColletActivity target) {
    target.mGvPicture = null;
    target.mRbs = null;
    target.mLvs = null;
  }
}
