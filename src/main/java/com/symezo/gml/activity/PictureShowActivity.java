/*
 * Shows one picture passed as an extra, with its notes, and lets the user share it or switch its
 * collected state on the server. onCreate injects views and the extra, builds the share and
 * collect icons, then fills the views. A collect tap sends either a save or a delete request. When
 * the server answers with ret 0, callback updates the picture's collected flag and redraws both
 * icons. That flag on mExtraPicture is the state shared by onCreate, onMenuSelected and callback.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.bean.BaseResult;
import com.symezo.gml.bean.entity.Picture;
import com.symezo.gml.lib.PicassoUtil;
import com.symezo.gml.util.AppLogger;
import com.symezo.gml.util.CommonUtils;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.Router;
import com.symezo.gml.volley.RequestAdapter;

public class PictureShowActivity extends BaseActivity {

    public static final String EXTRA_PICTURE = "picture";
    @InjectExtra(EXTRA_PICTURE)
    Picture mExtraPicture;

    @InjectView(R.id.imageview)
    ImageView mImageView;
    @InjectView(R.id.tv_tag)
    TextView mTvTag;
    @InjectView(R.id.tv_describe)
    TextView mTvDescribe;
    @InjectView(R.id.tv_show_barber)
    TextView mTvShowBarber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_show);
        ButterKnife.inject(this);
        Dart.inject(this);
        hideTitle();
        // The menu ids must match the cases in onMenuSelected. Share is added before collect,
        // which fixes their order. The collect icon starts from the picture's collected flag.
        addRightImageView(R.drawable.ic_com_share, MENU_SHARE);
        // For example, a collected flag of "1" shows ic_com_collect_on, while "0", an empty value
        // or null shows ic_com_collet.
        addRightImageView("1".equals(mExtraPicture.getCollected()) ? R.drawable.ic_com_collect_on : R.drawable.ic_com_collet, MENU_COLLECT);
        // initView runs after Dart.inject because it reads mExtraPicture.
        initView();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_COLLET_SAVE:
                showLoading(false);
                BaseResult collectResult = (BaseResult) msg.obj;
                if (collectResult != null) {
                    if (collectResult.getRet() == 0) {
                        // The flag becomes "1", so the next collect tap sends a delete.
                        Hint.showTipsShort(mContext, "收藏成功");
                        mExtraPicture.setCollected("1");
                        // Both icons are removed and re-added in the same order as in onCreate,
                        // with the collect icon switched to its on drawable.
                        clearRightView();
                        addRightImageView(R.drawable.ic_com_share, MENU_SHARE);
                        addRightImageView(R.drawable.ic_com_collect_on, MENU_COLLECT);
                    } else {
                        Hint.showTipsShort(mContext, collectResult.getMsg());
                    }
                }
                break;
            case RequestAdapter.USER_COLLET_DEL:
                // A null result only hides the loading indicator and leaves the flag and icons
                // unchanged.
                showLoading(false);
                BaseResult collectCancelResult = (BaseResult) msg.obj;
                if (collectCancelResult != null) {
                    if (collectCancelResult.getRet() == 0) {
                        Hint.showTipsShort(mContext, "取消收藏成功");
                        // The flag becomes "0", so the next collect tap sends a save.
                        mExtraPicture.setCollected("0");
                        clearRightView();
                        addRightImageView(R.drawable.ic_com_share, MENU_SHARE);
                        // The icons are rebuilt in onCreate's order, with the collect icon back to
                        // its off drawable.
                        addRightImageView(R.drawable.ic_com_collet, MENU_COLLECT);
                    } else {
                        Hint.showTipsShort(mContext, collectCancelResult.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    protected void onMenuSelected(int menuId) {
        super.onMenuSelected(menuId);
        switch (menuId) {
            case MENU_SHARE:
                Router.openShare(mActivity);
                break;
            case MENU_COLLECT:
                // When the user is not logged in, no request is sent and the loading indicator is
                // never shown.
                if (!CommonUtils.checkIsLogin(mContext)) {
                    return;
                }
                showLoading(true);
                // Only "1" sends a delete. Other values, such as "0" or an empty flag, send a
                // save.
                if (!TextUtils.isEmpty(mExtraPicture.getCollected()) && mExtraPicture.getCollected().equals("1")) {
                    // Both requests use the logged-in user's ID and the picture ID, and their
                    // replies arrive in callback as USER_COLLET_DEL or USER_COLLET_SAVE.
                    getRequestAdapter().usercollectdel("0", App.get().getUserInfo().getID(), mExtraPicture.getID(), "5");
                } else {
                    getRequestAdapter().usercollectsave(App.get().getUserInfo().getID(), mExtraPicture.getID(), "5");
                }
                break;
        }
    }

    @OnClick(R.id.tv_show_barber)
    void onTvShowBarber() {
        // Opens the detail page of the picture's owner, using getOwnID.
        Router.openBarberDetail(mContext, mExtraPicture.getOwnID(), "");
    }

    private void initView() {
        AppLogger.i(mExtraPicture.getPictureURL());
        PicassoUtil.display(mContext, mExtraPicture.getPictureURL(), mImageView);
        // Types "2" and "3" show the barber link, and every other type hides it. getType must not
        // be null, because equals is called on it.
        if (mExtraPicture.getType().equals("2") || mExtraPicture.getType().equals("3")) {
            mTvShowBarber.setVisibility(View.VISIBLE);
        } else {
            mTvShowBarber.setVisibility(View.GONE);
        }
        // A null or empty note sets empty text, so the description never keeps the layout's
        // default text.
        if (!TextUtils.isEmpty(mExtraPicture.getNotes())) {
            mTvDescribe.setText(mExtraPicture.getNotes());
        } else {
            mTvDescribe.setText("");
        }
    }

}
