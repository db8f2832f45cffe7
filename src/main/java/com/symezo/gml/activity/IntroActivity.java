/*
 * Shows a pager of intro images, one fragment per drawable in IMAGE_ID, and moves to the main
 * screen when the user flings right-to-left on the last page. Every touch passes through the
 * gesture detector before normal dispatch. When the listener reports a handled fling, the event is
 * turned into a cancel so the pager does not act on it too. The fling threshold is a third of the
 * screen width, worked out once in onCreate.
 */
package com.symezo.gml.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.R;
import com.symezo.gml.fragment.IntroFragment;

/**
 * @description: 引导页
 */
public class IntroActivity extends BaseActivity {

    private GestureDetector mGestureDetector;
    private int mFlaggingWidth;

    /**
     * The order of entries is the page order; the last index marks the page on which a fling can
     * leave.
     */
    static int[] IMAGE_ID =
            new int[] { R.drawable.ic_intro_1, R.drawable.ic_intro_2, R.drawable.ic_intro_3, R.drawable.ic_intro_4,
                    R.drawable.ic_intro_5, R.drawable.ic_intro_6 };

    @InjectView(R.id.pager) ViewPager mPager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ButterKnife.inject(this);
        showActionBar(false);

        mGestureDetector = new GestureDetector(this, new GuideViewTouch());

        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        int screenWidth = dm.widthPixels;
        // Integer division: a 1080 px wide screen gives a threshold of 360 px.
        mFlaggingWidth = screenWidth / 3;

        mPager.setAdapter(new IntroPageAdapter(getSupportFragmentManager()));
    }

    //让 GestureDetector 来识别是否为 Fling 手势，识别到时取消该事件
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mGestureDetector.onTouchEvent(ev)) {
            // The event still goes to super, but as a cancel, so the views under it drop the
            // gesture.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    private class GuideViewTouch extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returns true only on the last page, for a mostly horizontal fling moved at least
         * mFlaggingWidth right to left. For example, with a 360 px threshold, going from x 900 to
         * x 400 gives 500, which starts MainActivity and finishes this screen. A left-to-right
         * fling returns false, and the pager handles it normally.
         */
        @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            if (mPager.getCurrentItem() == (IMAGE_ID.length - 1)) {
                //x轴方向移动的距离要大于y轴的，否则不认为是左右滑动
                if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
                    if (((e1.getX() - e2.getX()) <= -mFlaggingWidth) || ((e1.getX() - e2.getX()) >= mFlaggingWidth)) {
                        if ((e1.getX() - e2.getX()) >= mFlaggingWidth) {
                            //从右向左滑动
                            Intent intent = new Intent(IntroActivity.this, MainActivity.class);
                            // The "is_delay" extra is set to true for MainActivity when it is
                            // started from here.
                            intent.putExtra("is_delay", true);
                            startActivity(intent);
                            finish();
                            result = true;
                        }
                    }
                }
            }
            return result;
        }
    }

    /**
     * The page count equals IMAGE_ID.length, and each fragment gets its drawable ID under
     * "image_id".
     */
    class IntroPageAdapter extends FragmentPagerAdapter {

        public IntroPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public Fragment getItem(int i) {
            IntroFragment fragment = new IntroFragment();
            Bundle args = new Bundle();
            args.putInt("image_id", IMAGE_ID[i]);
            fragment.setArguments(args);
            return fragment;
        }

        @Override public int getCount() {
            return IMAGE_ID.length;
        }
    }
}
