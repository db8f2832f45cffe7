/*
 * Pages through a list of pictures, one inflated image view per page. onCreate takes the list,
 * then attaches the adapter and the page listener. onSaveInstanceState stores a copy for
 * recreation. The pager adapter reads mList by position for its count and its image URLs.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.R;
import com.symezo.gml.bean.entity.Picture;
import com.symezo.gml.lib.PicassoUtil;
import com.symezo.gml.util.SessionUtil;

import java.util.ArrayList;
import java.util.List;

public class PictureViewActivity extends BaseActivity {

    public static final String EXTRA_PICTURES = "pictures";

    @InjectView(R.id.viewpager)
    ViewPager mViewPager;

    private List<Picture> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_view);
        ButterKnife.inject(this);
        // the picture list is handed over through the session, not the intent; a recreated
        // activity gets it back from its saved state, as the session entry is removed here
        mList = (List<Picture>) (savedInstanceState != null ? savedInstanceState.getSerializable(EXTRA_PICTURES)
                : SessionUtil.getSession().get(EXTRA_PICTURES));
        SessionUtil.getSession().remove(EXTRA_PICTURES);
        initViewPager();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copying into a new ArrayList stores a Serializable list, whatever list type was handed
        // over.
        outState.putSerializable(EXTRA_PICTURES, new ArrayList<>(mList));
    }

    private void initViewPager() {
        mViewPager.setAdapter(new MyPagerAdapter());
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Every page event is ignored.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count follows mList, which is set once in onCreate.
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key is its own view, as returned by instantiateItem, so identity
            // comparison is enough.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated with no parent and added to the container by hand, then
            // returned as the page key.
            View mView = LayoutInflater.from(PictureViewActivity.this).inflate(R.layout.item_shop_picture, null);
            ImageView mImageView = (ImageView) mView.findViewById(R.id.imageview);
            // Each page loads the URL of the picture at the same position in mList.
            PicassoUtil.display(mContext, mList.get(position).getPictureURL(), mImageView);
            container.addView(mView);
            return mView;
        }
    }
}
