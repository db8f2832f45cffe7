/*
 * Full-size image viewer. Once the view is bound, the image URL is injected from the fragment's
 * arguments, and Picasso loads it into a Target that puts the bitmap into the photo view. When
 * Compatibility rejects a bitmap's width and height for hardware acceleration, acceleration is
 * turned off on that view first. getImageBitmap returns whatever bitmap the view currently shows.
 */
package com.symezo.gml.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.symezo.gml.R;
import com.symezo.gml.util.AppLogger;
import com.symezo.gml.util.Compatibility;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Description 大图预览界面
 */
public class ImageViewerFragment extends BaseFragment {
    public static final String INTENT_IMAGE_URL = "intent_image_url";
    @InjectExtra(INTENT_IMAGE_URL)
    String mImageUrl;
    @InjectView(R.id.iv_photoview)
    ImageView mIvPhotoview;
    /**
     * Kept in a field because Picasso holds targets only weakly; a target with no other reference
     * could be collected before the load finishes.
     */
    private Target mTarget;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.fragment_image_viewer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        Bundle bundle = getArguments();
        // With no arguments Dart is skipped and mImageUrl stays null; arguments that lack the URL
        // make the injector throw.
        if (bundle != null) {
            Dart.inject(this, bundle);
        }
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (!Compatibility.canUseHardwareAccelerated(bitmap.getWidth(), bitmap.getHeight())) {
                    Compatibility.closeHardwareAccelerated(mIvPhotoview);
                }
                mIvPhotoview.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {

            }

            @Override
            public void onPrepareLoad(Drawable drawable) {

            }
        };
        AppLogger.i("ImageViewerFragment: " + mImageUrl);
        Picasso.with(getActivity()).load(mImageUrl).into(mTarget);
    }

    public Bitmap getImageBitmap() {
        Drawable drawable = mIvPhotoview.getDrawable();
        // Returns null when nothing has loaded yet or the drawable is not a BitmapDrawable.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            return null;
        }
    }
}
