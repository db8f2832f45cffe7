/*
 * Shows a shop's pictures in a grid with two tabs, hair and environment, and fetches each tab's
 * list only once. A tab click sets MODE_WHAT, then either sends a request or copies the cached
 * list into mListShow. callback stores each response in the cache for the current mode and
 * refreshes the grid. mListShow is the single list that the adapter holds, so it is refilled in
 * place.
 */
package com.symezo.gml.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.adapter.ShopPictureAdapter;
import com.symezo.gml.bean.PicturesResult;
import com.symezo.gml.bean.entity.Picture;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.Router;
import com.symezo.gml.volley.RequestAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopPictureActivity extends BaseActivity {

    @InjectView(R.id.gv_picture)
    GridView mGvPicture;

    /**
     * These are the per-tab caches; null means the tab has not loaded yet, and a click on that tab
     * then sends a request.
     */
    private List<Picture> mListHair;
    private List<Picture> mListEnvi;
    /**
     * The adapter and the image viewer share this list, so only its contents change and the
     * reference stays the same.
     */
    private List<Picture> mListShow;
    private ShopPictureAdapter mAdapter;

    @InjectExtra(EXTRA_SHOP_ID)
    String shopId;
    public final static String EXTRA_SHOP_ID = "shop_id";

    private final int MODE_HAIR = 0;
    private final int MODE_ENVI = 1;
    /**
     * Selects which cache the next PICTURES response fills; each tab click sets it before its
     * request.
     */
    private int MODE_WHAT = MODE_HAIR;

    public ShopPictureActivity() {
        mListShow = new ArrayList<Picture>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_picture);
        ButterKnife.inject(this);
        // Injection must run before onBtnEnvi, which sends shopId.
        Dart.inject(this);

        setTitle("沙龙作品");
        // The screen opens on the environment tab, and because nothing is cached yet this sends
        // the first request.
        onBtnEnvi();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);

        switch (msg.what) {
            case RequestAdapter.PICTURES:
                showLoading(false);
                PicturesResult result = (PicturesResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        // The response goes to the cache of the mode current when it arrives; for
                        // example, after onBtnHair it fills mListHair and the grid shows hair
                        // pictures.
                        switch (MODE_WHAT) {
                            case MODE_HAIR:
                                mListHair = result.getData().getPictures();
                                mListShow.clear();
                                mListShow.addAll(mListHair);
                                break;
                            case MODE_ENVI:
                                mListEnvi = result.getData().getPictures();
                                mListShow.clear();
                                mListShow.addAll(mListEnvi);
                                break;
                        }
                        // The adapter and the item listener are created on the first successful
                        // load; later loads only refresh that adapter over mListShow.
                        if (mAdapter == null) {
                            mAdapter = new ShopPictureAdapter(mContext, mListShow);
                            mGvPicture.setAdapter(mAdapter);
                            mGvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Any item opens the viewer with the whole current list, and
                                    // the clicked position is not passed.
                                    Router.openImageViewer(mContext, mListShow);
                                }
                            });
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Hint.showTipsShort(mContext, result.getMsg());
                    }
                } else {
                    Hint.showTipsShort(mContext, getResources().getString(R.string.error_return_null));
                }
                break;
        }
    }

    @OnClick(R.id.btn_hair)
    void onBtnHair() {
        MODE_WHAT = MODE_HAIR;
        // The cached branch relies on mAdapter existing, which holds because a cache is filled
        // only in callback, where the adapter is created.
        if (mListHair == null) {
            showLoading(true);
            // A signed-out user is sent as an empty string rather than null.
            getRequestAdapter().pictures(PictureListActivity.EXTRA_TYPE_SHOP_HAIR, shopId, TextUtils.isEmpty(App.get().getCurrentUserId()) ? "" : App.get().getCurrentUserId());
        } else {
            mListShow.clear();
            mListShow.addAll(mListHair);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_envi)
    void onBtnEnvi() {
        MODE_WHAT = MODE_ENVI;
        if (mListEnvi == null) {
            showLoading(true);
            getRequestAdapter().pictures(PictureListActivity.EXTRA_TYPE_SHOP_ENVI, shopId, TextUtils.isEmpty(App.get().getCurrentUserId()) ? "" : App.get().getCurrentUserId());
        } else {
            mListShow.clear();
            mListShow.addAll(mListEnvi);
            mAdapter.notifyDataSetChanged();
        }
    }
}
