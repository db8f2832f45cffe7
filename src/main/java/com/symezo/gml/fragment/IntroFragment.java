/*
 * Shows one page of an intro sequence, with the image resource taken from the fragment arguments.
 * Only the page showing ic_intro_6 reveals an enter control, which opens the main activity and
 * closes the intro.
 */
package com.symezo.gml.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.symezo.gml.R;
import com.symezo.gml.activity.MainActivity;

/**
 * @category 引导页
 */
public class IntroFragment extends Fragment {

    @InjectView(R.id.iv_intro)
    ImageView mIvIntro;
    @InjectView(R.id.view_enter)
    View mViewEnter;

    private int mImageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // When there are no arguments, mImageId keeps its default of 0, so the enter control
            // stays hidden.
            mImageId = args.getInt("image_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must happen before the views are used below, because the fields are null until
        // then.
        ButterKnife.inject(this, view);

        mIvIntro.setImageResource(mImageId);

        // 最后一页显示进入按钮
        if (mImageId == R.drawable.ic_intro_6)
            mViewEnter.setVisibility(View.VISIBLE);
        else
            mViewEnter.setVisibility(View.GONE);
    }

    @OnClick({R.id.view_enter})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.view_enter:
                // 启动主页面
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("is_delay", true);
                // The host activity is finished after MainActivity starts, so the intro is taken
                // off the back stack and Back from the main screen does not return here.
                startActivity(intent);

                // 结束当前页面
                getActivity().finish();
                break;
        }
    }

}
