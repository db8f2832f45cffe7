/*
 * Lists the pictures of one shop, barber or user in a grid, and lets a barber upload new work.
 * onCreate reads the type and id extras, sets the title and, for type "31", adds an upload icon,
 * then calls refreshData. refreshData asks the server for pictures. callback fills the grid on the
 * PICTURES reply, and after a successful UPLOAD_PICTURE reply it reloads the list. The upload icon
 * opens the picture picker, and onActivityResult turns the chosen image into a file and sends it.
 */
package com.symezo.gml.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.adapter.ShopPictureAdapter;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.bean.PicturesResult;
import com.symezo.gml.bean.entity.Picture;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.PictureSelectUtil;
import com.symezo.gml.util.Router;
import com.symezo.gml.volley.RequestAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureListActivity extends BaseActivity {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TYPE = "type";

    /**
     * Type codes are sent unchanged as the first argument of the pictures request; only "31" is
     * rewritten, to "3", before sending.
     */
    public static final String EXTRA_TYPE_SHOP_ENVI = "1";
    public static final String EXTRA_TYPE_SHOP_HAIR = "2";
    public static final String EXTRA_TYPE_BARBER_HAIR = "3";
    public static final String EXTRA_TYPE_BARBER_HAIR_FOR_BARBER = "31";
    public static final String EXTRA_TYPE_CUSTOM = "4";
    public static final String EXTRA_TYPE_REMARK_BARBER = "12";
    public static final String EXTRA_TYPE_REMARK_REPLY_BARBER = "14";
    public static final String EXTRA_TYPE_REMARK_REPLY_SHOP = "13";
    public static final String EXTRA_TYPE_BARBER_APPLY = "16";
    public static final String EXTRA_TYPE_SERVER_CONTENT = "15";
    public static final String EXTRA_TYPE_REMARK_SHOP = "11";

    @InjectExtra(EXTRA_TYPE)
    String mExtraType;
    @InjectExtra(EXTRA_ID)
    String mExtraId;

    @InjectView(R.id.layout_tab)
    LinearLayout mLayoutTab;
    @InjectView(R.id.rb_1)
    RadioButton mRb1;
    @InjectView(R.id.rb_2)
    RadioButton mRb2;
    @InjectView(R.id.gridview)
    GridView mGridView;

    /**
     * Replaced by the server's list on each successful reload, and read by the grid's click
     * listener.
     */
    private List<Picture> mListShow = new ArrayList<Picture>();
    private List<Picture> mList1, mList2;
    private ShopPictureAdapter mAdapter;
    private File mFilePicture = null;
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_list);
        // Views are bound first, then extras, and both must be in place before mExtraType is read
        // below; Dart guarantees it is non-null or has already thrown.
        ButterKnife.inject(this);
        Dart.inject(this);
        if (mExtraType.equals(EXTRA_TYPE_SHOP_ENVI) || mExtraType.equals(EXTRA_TYPE_SHOP_HAIR)) {
            setTitle("沙龙图片");
        } else if (mExtraType.equals(EXTRA_TYPE_BARBER_HAIR)) {
            setTitle("美发师作品");
        } else if (mExtraType.equals(EXTRA_TYPE_BARBER_HAIR_FOR_BARBER)) {
            setTitle("美发师作品");
            // Menu id 0 must match case 0 in onMenuSelected; only type "31" gets this upload icon.
            addRightImageView(R.drawable.ic_barber_picture_upload, 0);
        } else if (mExtraType.equals(EXTRA_TYPE_CUSTOM)) {
            setTitle("照片");
        }
        // refreshData runs after the type checks above, so the "31" branch still sees the original
        // value before refreshData rewrites it.
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // camera
                case PictureSelectUtil.TYPE_PICTURE_CAREMA:
                    filePath = PictureSelectUtil.onActivityResultCaremePath(data);
                    break;
                // gallery
                case PictureSelectUtil.TYPE_PICTURE_MEDIA:
                    filePath = PictureSelectUtil.onActivityResultImagePath(mContext, data);
                    break;
            }
            // If the request code matches neither case, filePath keeps the value from the previous
            // result.
            mFilePicture = new File(filePath);
            if (mFilePicture != null) {
                showLoading(true);
                // The upload uses the logged-in user's barber ID, and its reply comes back through
                // callback as UPLOAD_PICTURE.
                getRequestAdapter().uploadpicture("6", App.get().getUserInfo().getBarberID(), "", "myfile", mFilePicture);
            }
        }
    }

    @Override
    protected void onMenuSelected(int menuId) {
        super.onMenuSelected(menuId);
        switch (menuId) {
            case 0:
                // Case 0 is the upload icon added in onCreate for type "31".
                PictureSelectUtil.showDialog(mContext);
                break;
        }
    }

    private void refreshData() {
        showLoading(true);
        // the barber's own works are requested as barber hair pictures
        if(mExtraType.equals(EXTRA_TYPE_BARBER_HAIR_FOR_BARBER)){
            // The rewrite is permanent. For example, a start with type "31" sends "3" on the first
            // load and on every reload after an upload.
            mExtraType=EXTRA_TYPE_BARBER_HAIR;
        }
        // The current user id is sent as "" when it is empty or null.
        getRequestAdapter().pictures(mExtraType, mExtraId, TextUtils.isEmpty(App.get().getCurrentUserId()) ? "" : App.get().getCurrentUserId());
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case RequestAdapter.PICTURES:
                showLoading(false);
                PicturesResult picturesResult = (PicturesResult) msg.obj;
                // A null result only hides the loading indicator; the grid keeps its previous
                // content.
                if (picturesResult != null) {
                    if (picturesResult.getRet() == 0) {
                        mListShow = picturesResult.getData().getPictures();
                        // A new adapter is built on each reload rather than updating the old one,
                        // so the grid always shows the latest list.
                        mAdapter = new ShopPictureAdapter(mContext, mListShow);
                        mGridView.setAdapter(mAdapter);
                        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Every tap opens the viewer with the whole current list,
                                // whichever cell was tapped.
                                Router.openImageViewer(mContext,mListShow);
                            }
                        });
                    } else {
                        // Any ret other than 0 shows the server's message and leaves the grid
                        // unchanged.
                        Hint.showTipsShort(mContext, picturesResult.getMsg());
                    }
                }
                break;
            case RequestAdapter.UPLOAD_PICTURE:
                showLoading(false);
                ComResult uploadResult = (ComResult) msg.obj;
                if (uploadResult != null) {
                    if (uploadResult.getRet() == 0) {
                        Hint.showTipsShort(mContext, "上传成功");
                        // A successful upload reloads the list so the new picture appears.
                        refreshData();
                    } else {
                        Hint.showTipsShort(mContext, uploadResult.getMsg());
                    }
                }
                break;
        }
    }


}
