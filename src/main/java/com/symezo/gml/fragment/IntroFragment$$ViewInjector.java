/*
 * Binds the intro layout's image and enter views into an IntroFragment and sends enter-view clicks
 * to its onClicks method. reset clears both fields again, so the fragment holds no views once it
 * is torn down.
 */
package com.symezo.gml.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.symezo.gml.R;

public class IntroFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final IntroFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_intro, "field 'mIvIntro'");
    target.mIvIntro = (ImageView) view;
    view = finder.findRequiredView(source, R.id.view_enter, "field 'mViewEnter' and method 'onClicks'");
    target.mViewEnter = view;
    // The listener passes the clicked view on, so onClicks can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
  }

  public static void reset(IntroFragment target) {
    target.mIvIntro = null;
    target.mViewEnter = null;
  }
}
