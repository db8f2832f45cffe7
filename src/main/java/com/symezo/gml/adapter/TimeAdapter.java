/*
 * Lists time slots, each a Day carrying an hour label and a type code, and shows the hour with a
 * status icon picked from that code. The mode fixed at construction chooses which code-to-icon
 * table getView applies: normal mode maps codes "0" to "3" onto order icons, and barber mode maps
 * "0" to "2" onto busy and order icons. Rows are inflated once and their holder kept as the view
 * tag, so recycled rows reuse it.
 */
package com.symezo.gml.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.R;
import com.symezo.gml.bean.entity.Day;

import java.util.List;

public class TimeAdapter extends BaseAdapter {

    /**
     * Only these two values are handled; any other mode passed to the constructor makes getView
     * set neither the text nor the icon.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_BARBER = 1;
    private Context mContext;
    private List<Day> mList;

    private ViewHolder mViewHolder;

    private int mMode = MODE_NORMAL;

    /**
     * Without a mode argument the adapter uses normal mode.
     */
    public TimeAdapter(Context context, List<Day> list) {
        this(context, list, MODE_NORMAL);
    }

    public TimeAdapter(Context context, List<Day> list, int mode) {
        mContext = context;
        mList = list;
        mMode = mode;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_time, null);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        switch (mMode) {
            case MODE_NORMAL:
                Day mDay = mList.get(i);
                mViewHolder.mTvTime.setText(mDay.getOrderHour());

                // In normal mode "0" and "1" both get the disabled icon, "2" gets the normal one
                // and "3" the checked one; getType must not be null because equals is called on
                // it.
                if (mDay.getType().equals("0")) {
                    mViewHolder.mIvStatus.setImageResource(R.drawable.ic_time_status_order_disable);
                } else if (mDay.getType().equals("1")) {
                    mViewHolder.mIvStatus.setImageResource(R.drawable.ic_time_status_order_disable);
                } else if (mDay.getType().equals("2")) {
                    mViewHolder.mIvStatus.setImageResource(R.drawable.ic_time_status_order_normal);
                } else if (mDay.getType().equals("3")) {
                    mViewHolder.mIvStatus.setImageResource(R.drawable.ic_time_status_order_checked);
                }

                break;
            case MODE_BARBER:
                Day mDay2 = mList.get(i);
                mViewHolder.mTvTime.setText(mDay2.getOrderHour());

                // In barber mode "0" and "1" get the busy icons and "2" shares the normal order
                // icon with normal mode; "3" or any other code sets no icon in this call.
                if (mDay2.getType().equals("0")) {
                    mViewHolder.mIvStatus.setImageResource(R.drawable.ic_time_status_busy_disable);
                } else if (mDay2.getType().equals("1")) {
                    mViewHolder.mIvStatus.setImageResource(R.drawable.ic_time_status_busy_checked);
                } else if (mDay2.getType().equals("2")) {
                    mViewHolder.mIvStatus.setImageResource(R.drawable.ic_time_status_order_normal);
                }

                break;
        }

        return view;
    }


    /**
     * The holder is stored as each row's tag and found again through getTag when a row is
     * recycled.
     */
    public class ViewHolder {

        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @InjectView(R.id.iv_status)
        ImageView mIvStatus;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
