/*
 * Collects a barber's real-name verification: a name, an ID number, an identity photo and four
 * more photos. Tapping a photo slot records it in curIndex and opens the picture dialog.
 * onActivityResult then reads the picked path, shows the picture in that slot and uploads it at
 * once. Submit checks both text fields, sends the audit request and finishes. Replies reach
 * callback keyed by msg.what, which hides the loading indicator and shows a tip with the outcome.
 */
package com.symezo.gml.activity.barber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.symezo.gml.App;
import com.symezo.gml.R;
import com.symezo.gml.activity.BaseActivity;
import com.symezo.gml.bean.BaseResult;
import com.symezo.gml.bean.ComResult;
import com.symezo.gml.util.Hint;
import com.symezo.gml.util.PictureSelectUtil;
import com.symezo.gml.volley.RequestAdapter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * barber申请
 */
public class BarberApplyActivity extends BaseActivity {
    /**
     * Path of the last picked picture, set in onActivityResult from the gallery or camera result.
     */
    private String filePath;
    @InjectView(R.id.et_name)
    EditText mEtName;
    @InjectView(R.id.et_number)
    EditText mEtNumber;
    @InjectView(R.id.btn_submit)
    Button mBtnSubmit;
    @InjectView(R.id.iv_image_identity)
    ImageView mIvImageIdentity;
    @InjectViews({R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3, R.id.iv_image_4})
    List<ImageView> mIvImages;
    private List<String> mListImages;
    /**
     * Name and ID number as read on the last submit, sent with the audit request.
     */
    private String mParamName;
    private String mParamNum;
    /**
     * File built from filePath for the upload.
     */
    private File mFilePicture = null;
    // -1 means the identity image, otherwise the index into mIvImages
    private int curIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barber_apply);
        // Injection must follow setContentView, since the injector looks the views up in this
        // layout; until then the view fields are null.
        ButterKnife.inject(this);
        setTitle("实名认证");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result is handled, so a cancelled pick changes no slot and uploads
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            // The request code says whether the picture came from the gallery or the camera. A
            // code matching neither case leaves filePath as it was.
            switch (requestCode) {
                case PictureSelectUtil.TYPE_PICTURE_MEDIA:
                    filePath = PictureSelectUtil.onActivityResultImagePath(mContext, data);
                    break;
                case PictureSelectUtil.TYPE_PICTURE_CAREMA:
                    filePath = PictureSelectUtil.onActivityResultCaremePath(data);
                    break;
            }
            mFilePicture = new File(filePath);
            // curIndex chooses the target slot. For example, tapping iv_image_3 set it to 2, so
            // the picture goes into mIvImages.get(2), while -1 sends it to the identity slot.
            if (curIndex == -1) {
                // Loads the file with Picasso into a 300 by 300 image, center-cropped, showing the
                // launcher icon until it loads.
                Picasso.with(mContext).load(new File(filePath)).placeholder(R.drawable.ic_launcher).resize(300, 300).centerCrop().into(mIvImageIdentity);
            } else {
                Picasso.with(mContext).load(new File(filePath)).placeholder(R.drawable.ic_launcher).resize(300, 300).centerCrop().into(mIvImages.get(curIndex));
            }
            // mFilePicture was just assigned, so the upload always runs here. The loading
            // indicator stays up until the UPLOAD_PICTURE reply.
            if (mFilePicture != null) {
                showLoading(true);
                getRequestAdapter().uploadpicture("5", App.get().getUserInfo().getID(), "", "myfile", mFilePicture);
            }
        }
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        // msg.what tells which request this reply belongs to, and msg.obj holds its parsed result,
        // which may be null.
        switch (msg.what) {
            case RequestAdapter.UPLOAD_PICTURE:
                showLoading(false);
                ComResult uploadResult = (ComResult) msg.obj;
                if (uploadResult != null) {
                    // A ret of 0 is success; any other value shows the server's message. A null
                    // result only hides the loading indicator.
                    if (uploadResult.getRet() == 0) {
                        Hint.showTipsShort(mContext, "上传成功");
                    } else {
                        Hint.showTipsShort(mContext, uploadResult.getMsg());
                    }
                }
                break;
            case RequestAdapter.AUDIT_BARBER:
                showLoading(false);
                BaseResult result = (BaseResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        Hint.showTipsShort(mContext, "等待后台人工审核");
                    } else {
                        Hint.showTipsShort(mContext, result.getMsg());
                    }
                }
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    void onClick() {
        mParamName = mEtName.getText().toString();
        mParamNum = mEtNumber.getText().toString();
        // The name is checked before the number, so only the first empty field is reported. The
        // photos are not checked before submitting.
        if (TextUtils.isEmpty(mParamName)) {
            Hint.showTipsShort(mContext, "身份证姓名不能为空");
        } else if (TextUtils.isEmpty(mParamNum)) {
            Hint.showTipsShort(mContext, "身份证号码不能为空");
        } else {
            showLoading(true);
            // The activity finishes right after sending the request, without waiting for the
            // AUDIT_BARBER reply.
            getRequestAdapter().auditbarber(App.get().getUserInfo().getID(), mParamName, mParamNum);
            finish();
        }
    }

    @OnClick(R.id.iv_image_identity)
    void onIvImageIdentity() {
        // -1 marks the identity slot for onActivityResult.
        curIndex = -1;
        PictureSelectUtil.showDialog(mContext);
    }

    @OnClick({R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3, R.id.iv_image_4})
    void onIvImages(View v) {
        // indexOf works on the injected list, so iv_image_1 to iv_image_4 give indexes 0 to 3.
        curIndex = mIvImages.indexOf(v);
        PictureSelectUtil.showDialog(mContext);
    }
}
