/*
 * Shows a swipeable set of pictures, one fragment per image URL, and keeps the description, barber
 * label and share/collect buttons matched to the selected page. On first creation the picture list
 * comes from the session; after recreation it comes from the saved state. ConvertUtil turns it
 * into the URL list that the pager adapter reads. A page change sets currentIndex and then calls
 * initView. The collect button sends a save or delete request, and callback handles the reply by
 * setting that picture's collected flag and redrawing the buttons.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.bean.BaseResult;
import com.symezo.gml.bean.entity.Picture;
import com.symezo.gml.fragment.ImageViewerFragment;
import com.symezo.gml.util.CommonUtils;
import com.symezo.gml.util.ConvertUtil;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.Router;
import com.symezo.gml.util.SessionUtil;
import com.symezo.gml.volley.RequestAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerActivity extends BaseActivity {

    /**
     * Key for the picture list both in the session map and in the saved-state bundle.
     */
    public static final String INTENT_IMAGE_LIST = "image_list";

    @InjectView(R.id.pager) ViewPager mPager;
    @InjectView(R.id.tv_tag) TextView mTvTag;
    @InjectView(R.id.tv_describe) TextView mTvDescribe;
    @InjectView(R.id.tv_show_barber) TextView mTvShowBarber;

    /**
     * Replaced in onCreate by whatever the session or the bundle holds, which may be null.
     */
    private List<Picture> mList = new ArrayList<Picture>();
    /**
     * Image URLs at the same indexes as mList; the pager's page count is taken from this list.
     */
    private List<String> mImageList;
    /**
     * The selected page, which collect and barber actions apply to.
     */
    private int currentIndex = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ButterKnife.inject(this);
        setTitle("");
        addRightImageView(R.drawable.ic_com_share, MENU_SHARE);
        addRightImageView(R.drawable.ic_com_collet, MENU_COLLECT);

        // The list is taken from the session and removed straight away, so only the first creation
        // reads it. A recreated activity gets it back from its saved state.
        mList = (List<Picture>) (savedInstanceState != null ? savedInstanceState.getSerializable(INTENT_IMAGE_LIST)
                : SessionUtil.getSession().get(INTENT_IMAGE_LIST));
        SessionUtil.getSession().remove(INTENT_IMAGE_LIST);
        mImageList = ConvertUtil.pictureToList(mList);
        // This runs while currentIndex is still 0, so initView reads its collected flag from the
        // same picture it is given.
        if (mList != null && mList.size() > 0) {
            initView(mList.get(0));
        }
        // The adapter is set only after mImageList is built, because getCount reads it.
        mPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i1) {

            }

            @Override public void onPageSelected(int i) {
                if (mList != null && mList.size() > 0) {
                    // currentIndex must be set before initView, which reads the collected flag at
                    // currentIndex rather than from its argument.
                    currentIndex = i;
                    initView(mList.get(i));
                }
            }

            @Override public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is copied into an ArrayList, which is Serializable, because mList is declared
        // only as a List.
        outState.putSerializable(INTENT_IMAGE_LIST, new ArrayList<Picture>(mList));
    }

    /**
     * Handles collect replies. The loading indicator is hidden first in both cases. A null result
     * does nothing more, ret 0 counts as success, and any other ret shows the server's message.
     */
    @Override public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_COLLET_SAVE:    //添加收藏
                showLoading(false);
                BaseResult baseResult = (BaseResult) msg.obj;
                if (baseResult != null) {
                    if (baseResult.getRet() == 0) {
                        Hint.showTipsShort(mContext, "收藏成功");
                        // After this, the next collect tap sends a delete, and initView shows the
                        // filled icon when the user returns to this page.
                        mList.get(currentIndex).setCollected("1");
                        // The buttons are rebuilt, not toggled: share first, then collect, in the
                        // same order as onCreate.
                        clearRightView();
                        addRightImageView(R.drawable.ic_com_share, MENU_SHARE);
                        addRightImageView(R.drawable.ic_com_collect_on, MENU_COLLECT);
                    } else {
                        Hint.showTipsShort(mContext, baseResult.getMsg());
                    }
                }
                break;
            case RequestAdapter.USER_COLLET_DEL:    //取消收藏
                showLoading(false);
                BaseResult collectCancelResult = (BaseResult) msg.obj;
                if (collectCancelResult != null) {
                    if (collectCancelResult.getRet() == 0) {
                        Hint.showTipsShort(mContext, "取消收藏成功");
                        // With the flag at "0", the next collect tap sends a save again.
                        mList.get(currentIndex).setCollected("0");
                        clearRightView();
                        addRightImageView(R.drawable.ic_com_share, MENU_SHARE);
                        addRightImageView(R.drawable.ic_com_collet, MENU_COLLECT);
                    } else {
                        Hint.showTipsShort(mContext, collectCancelResult.getMsg());
                    }
                }
                break;
        }
    }

    @Override protected void onMenuSelected(int featureId) {
        super.onMenuSelected(featureId);
        switch (featureId) {
            case MENU_SHARE:
                Router.openShare(mActivity);
                break;
            case MENU_COLLECT:

                // When the user is not logged in, the method returns before the loading indicator
                // is shown, so nothing is left spinning.
                if (!CommonUtils.checkIsLogin(mContext)) {
                    return;
                }
                showLoading(true);
                // Any flag other than "1", null or empty too, sends a save. A flag of "1" sends a
                // delete.
                if (TextUtils.isEmpty(mList.get(currentIndex).getCollected())
                        || !mList.get(currentIndex).getCollected().equals("1")) {
                    // The save and delete requests both pass the user ID, the current picture's ID
                    // and the same fixed "5".
                    getRequestAdapter().usercollectsave(App.get().getUserInfo().getID(), mList.get(currentIndex).getID(),
                            "5");
                } else {
                    getRequestAdapter().usercollectdel("0", App.get().getUserInfo().getID(),
                            mList.get(currentIndex).getID(), "5");
                }
                break;
        }
    }

    /**
     * Opens the detail page of the current picture's owner. If the owner ID is null, nothing
     * happens.
     */
    @OnClick(R.id.tv_show_barber)
    void onTvShowBarber() {
        if (mList.get(currentIndex).getOwnID() != null) {
            Router.openBarberDetail(mContext, mList.get(currentIndex).getOwnID(), "");
        }
    }

    private void initView(Picture picture) {
        // Only types "2" and "3" show the barber label; any other type hides it.
        if (picture.getType().equals("2") || picture.getType().equals("3")) {
            mTvShowBarber.setVisibility(View.VISIBLE);
        } else {
            mTvShowBarber.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(picture.getNotes())) {
            mTvDescribe.setText(picture.getNotes());
        } else {
            // Clearing the text keeps the previous page's description from staying on screen when
            // this picture has no notes.
            mTvDescribe.setText("");
        }

        // The buttons follow the picture at currentIndex, not the picture argument. A null flag
        // shows the picture as not collected, as a tap then saves it.
        if ("1".equals(mList.get(currentIndex).getCollected())) {
            clearRightView();
            addRightImageView(R.drawable.ic_com_share, MENU_SHARE);
            addRightImageView(R.drawable.ic_com_collect_on, MENU_COLLECT);
        } else {
            clearRightView();
            addRightImageView(R.drawable.ic_com_share, MENU_SHARE);
            addRightImageView(R.drawable.ic_com_collet, MENU_COLLECT);
        }
    }

    /**
     * Builds one fragment per URL and passes it the URL under "intent_image_url".
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override public Fragment getItem(int i) {
            ImageViewerFragment fragment = new ImageViewerFragment();
            Bundle args = new Bundle();
            // A null URL is replaced with a fixed non-null string, so every fragment gets a URL
            // argument.
            String url = mImageList.get(i) != null ? mImageList.get(i) : "123";
            args.putString("intent_image_url", url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override public int getCount() {
            return mImageList.size();
        }
    }
}
