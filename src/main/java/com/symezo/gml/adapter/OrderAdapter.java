/*
 * Supplies one row per order from the given list, inflating the order row layout only when no
 * recycled row is offered, and otherwise taking the holder stored in the row's tag. getView copies
 * the order's fields into the holder's widgets and blanks any empty one, so a recycled row never
 * keeps the last order's text. It picks a status icon from the order's state text and rebinds both
 * buttons to the current order. The adapter keeps the caller's list and reads its size and items
 * on every call.
 */
package com.symezo.gml.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.R;
import com.symezo.gml.bean.entity.Order;
import com.symezo.gml.util.Router;
import com.symezo.gml.widget.VerticalTextView;

import java.util.List;

/**
 * 订单适配器
 */
public class OrderAdapter extends BaseAdapter {

    //视图持有者模式，View Holder
    class ViewHolder {

        @InjectView(R.id.tv_order_date)
        VerticalTextView mTvOrderDate;

        @InjectView(R.id.tv_shop_name)
        TextView mTvShopName;

        @InjectView(R.id.tv_order_time)
        TextView mTvOrderTime;

        @InjectView(R.id.tv_order_item)
        TextView mTvOrderItem;

        @InjectView(R.id.tv_barber_name)
        TextView mTvBarberName;

        @InjectView(R.id.btn_phone)
        Button mBtnPhone;

        @InjectView(R.id.btn_address)
        Button mBtnAddress;

        @InjectView(R.id.iv_status)
        ImageView mIvStatus;

        /**
         * Fills the annotated fields from the given row, so the row layout must contain every
         * injected id.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    private List<Order> mList;
    private Context mContext;
    /**
     * Holds only the holder of the row bound most recently; getView reassigns it before any use,
     * so it carries no per-row state.
     */
    private ViewHolder mViewHolder;


    //构造函数
    public OrderAdapter(Context context, List<Order> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the row layout's root are not applied
            // when it is inflated.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_order, null);
            mViewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip the id lookups on later
            // binds.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listeners below capture this row's order and not a later
        // one.
        final Order mOrder = mList.get(position);
        if (!TextUtils.isEmpty(mOrder.getOrderTime())) {
            // Shows only the first 10 characters, so a 16-character value keeps its first 10; a
            // non-empty value must be at least 10 characters long or substring throws.
            mViewHolder.mTvOrderDate
                    .setText(mOrder.getOrderTime().substring(0, 10));
        } else {
            mViewHolder.mTvOrderDate.setText("");
        }

        if (!TextUtils.isEmpty(mOrder.getShop())) {
            mViewHolder.mTvShopName.setText(mOrder.getShop());
        } else {
            mViewHolder.mTvShopName.setText("");
        }

        if (!TextUtils.isEmpty(mOrder.getDate())
                && !TextUtils.isEmpty(mOrder.getTime())) {
            // The date and time are shown only when both are present, joined by two spaces; if
            // either is empty the text is blanked.
            mViewHolder.mTvOrderTime.setText(mOrder.getDate() + "  "
                    + mOrder.getTime());
        } else {
            mViewHolder.mTvOrderTime.setText("");
        }

        // Joins the item names with commas and no spaces, so items A, B and C give "A,B,C" and a
        // single item gives just its name; a null or empty item list blanks the text.
        if (mOrder.getItem() != null && mOrder.getItem().size() != 0) {
            String strItems = "";
            for (int i = 0; i < mOrder.getItem().size(); i++) {
                if (i == 0) {
                    strItems = mOrder.getItem().get(i).getName();
                } else {
                    strItems = strItems + "," + mOrder.getItem().get(i).getName();
                }
            }
            mViewHolder.mTvOrderItem.setText(strItems);
        } else {
            mViewHolder.mTvOrderItem.setText("");
        }

        if (!TextUtils.isEmpty(mOrder.getBarber())) {
            mViewHolder.mTvBarberName.setText(mOrder.getBarber());
        } else {
            mViewHolder.mTvBarberName.setText("");
        }

        // The state is compared through its own equals, so a null state throws; "完成" and "已点评"
        // share one icon, and any unlisted state gets the same icon as "预约".
        if (mOrder.getState().equals("预约")) {
            mViewHolder.mIvStatus.setImageResource(R.drawable.ic_order_status_1);
        } else if (mOrder.getState().equals("完成")) {
            mViewHolder.mIvStatus.setImageResource(R.drawable.ic_order_status_3);
        } else if (mOrder.getState().equals("取消")) {
            mViewHolder.mIvStatus.setImageResource(R.drawable.ic_order_status_4);
        } else if (mOrder.getState().equals("已点评")) {
            mViewHolder.mIvStatus.setImageResource(R.drawable.ic_order_status_3);
        } else if (mOrder.getState().equals("已过期")) {
            mViewHolder.mIvStatus.setImageResource(R.drawable.ic_order_status_5);
        } else {
            mViewHolder.mIvStatus.setImageResource(R.drawable.ic_order_status_1);
        }

        // Set on every bind, so a recycled row dials and maps the order it shows now.
        mViewHolder.mBtnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialing is skipped when the shop phone is empty, so the button then does
                // nothing.
                if (!TextUtils.isEmpty(mOrder.getShopPhone())) Router.openDial(mContext, mOrder.getShopPhone());
            }
        });
        mViewHolder.mBtnAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the phone button, the coordinates are passed on without any check.
                Router.openMap(mContext, mOrder.getPx(), mOrder.getPy());
            }
        });

        return convertView;
    }

}
