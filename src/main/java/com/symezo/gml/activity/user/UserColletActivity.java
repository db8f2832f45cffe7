/*
 * Shows the user's saved shops, barbers and pictures as three tabs over two lists and a grid.
 * onCreate requests the collection for the stored user id. The USER_COLLECT reply in callback
 * builds one adapter per section, wires item clicks to the matching Router screen, then shows the
 * shop tab. onRbs then switches tabs by making exactly one of the three views visible.
 */
package com.symezo.gml.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.adapter.BarberAdapter;
import com.symezo.gml.adapter.ShopAdapter;
import com.symezo.gml.adapter.ShopPictureAdapter;
import com.symezo.gml.bean.UsercollectResult;
import com.symezo.gml.bean.entity.Barber;
import com.symezo.gml.bean.entity.Picture;
import com.symezo.gml.bean.entity.Shop;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.Router;
import com.symezo.gml.util.SharedUtil;
import com.symezo.gml.volley.RequestAdapter;

import java.util.List;

public class UserColletActivity extends BaseActivity {

    /**
     * Each list is kept in a field so the item-click listeners can map a clicked position to its
     * entity. The listeners read the field at click time, so a later reply's lists replace what
     * they see.
     */
    private ShopAdapter mShopAdapter;
    private List<Shop> mListShop;
    private BarberAdapter mBarberAdapter;
    private List<Barber> mListBarber;
    private ShopPictureAdapter mShopPictureAdapter;
    private List<Picture> mListPicture;

    @InjectViews({R.id.rb_shop, R.id.rb_barber, R.id.rb_picture})
    List<RadioButton> mRbs;

    @InjectViews({R.id.lv_shop, R.id.lv_barber})
    List<ListView> mLvs;

    @InjectView(R.id.gv_picture)
    GridView mGvPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collet);
        ButterKnife.inject(this);

        setTitle("我的收藏");

        // The loading indicator stays visible until callback receives USER_COLLECT.
        showLoading(true);
        getRequestAdapter().usercollect(SharedUtil.getInstance(mContext).getUserId());
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.USER_COLLECT:
                showLoading(false);
                UsercollectResult usercollectResult = (UsercollectResult) msg.obj;
                // A null result only hides loading; nothing is shown and the views get no adapter.
                if (usercollectResult != null) {
                    if (usercollectResult.getRet() == 0) {

                        // When ret is 0, getData is used without a check, so it must be present;
                        // the same data object supplies all three lists.
                        mListShop = usercollectResult.getData().getShoplist();
                        mShopAdapter = new ShopAdapter(mContext, mListShop);
                        // Index 0 of mLvs is the shop list and index 1 the barber list, following
                        // the id order in @InjectViews.
                        mLvs.get(0).setAdapter(mShopAdapter);
                        mLvs.get(0).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Position i indexes mListShop directly, relying on ShopAdapter
                                // keeping the list's order; the shop's amount is passed along with
                                // its id.
                                Router.openShopDetail(mContext
                                        , mListShop.get(i).getID()
                                        , mListShop.get(i).getAmount());
                            }
                        });

                        mListBarber = usercollectResult.getData().getBarberlist();
                        mBarberAdapter = new BarberAdapter(mContext, mListBarber);
                        mLvs.get(1).setAdapter(mBarberAdapter);
                        mLvs.get(1).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Opens the barber by id, with an empty string as the third
                                // argument.
                                Router.openBarberDetail(mContext
                                        , mListBarber.get(i).getID()
                                        , "");
                            }
                        });


                        mListPicture = usercollectResult.getData().getPicturelist();
                        mShopPictureAdapter = new ShopPictureAdapter(mContext, mListPicture);
                        mGvPicture.setAdapter(mShopPictureAdapter);
                        mGvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The clicked position is not used: the viewer always gets the
                                // whole picture list.
                                Router.openImageViewer(mContext
                                        , mListPicture);
                            }
                        });

                        // Calling onRbs directly only sets visibility, showing the shop list and
                        // hiding the barber list and grid; it does not change which button is
                        // checked.
                        onRbs(mRbs.get(0));
                    } else {
                        Hint.showTipsShort(mContext, usercollectResult.getMsg());
                    }
                }
                break;
        }
    }

    @OnClick({
            R.id.rb_shop
            , R.id.rb_barber
            , R.id.rb_picture
    })
    void onRbs(View v) {

        // Any other id changes nothing; each case hides the other two views so only one section is
        // visible.
        switch (v.getId()) {
            case R.id.rb_shop:
                mLvs.get(0).setVisibility(View.VISIBLE);
                mLvs.get(1).setVisibility(View.GONE);
                mGvPicture.setVisibility(View.GONE);
                break;
            case R.id.rb_barber:
                mLvs.get(0).setVisibility(View.GONE);
                mLvs.get(1).setVisibility(View.VISIBLE);
                mGvPicture.setVisibility(View.GONE);
                break;
            case R.id.rb_picture:
                mLvs.get(0).setVisibility(View.GONE);
                mLvs.get(1).setVisibility(View.GONE);
                mGvPicture.setVisibility(View.VISIBLE);
                break;
        }
    }
}
