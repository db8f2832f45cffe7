/*
 * Adapts a list of Barber entries for an Android list widget, building each row from
 * item_barber_recommend to show a barber's details, up to five priced items and a total. getView
 * recycles rows through a ViewHolder kept in the view tag, so ButterKnife binds views only when a
 * row is first inflated. The mode chosen at construction toggles the check icon against the order
 * text. Scores come from the nested scores object when there is one. Item slots are hidden and
 * then refilled on each bind, so slot visibility follows the current barber.
 */
package com.symezo.gml.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.symezo.gml.R;
import com.symezo.gml.bean.entity.Barber;
import com.symezo.gml.lib.PicassoUtil;

import java.util.List;

public class BarberRecommendAdapter extends BaseAdapter {

    private Context mContext;
    private List<Barber> mList;
    /**
     * Holder for the row currently being bound; it is reassigned at the start of each getView
     * call.
     */
    private ViewHolder mViewHolder;
    /**
     * Either TYPE_DEFAULT or TYPE_SELECT; any other value leaves the check and order views'
     * visibility unchanged.
     */
    private int mType;

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SELECT = 1;

    public BarberRecommendAdapter(Context context, List<Barber> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.mType = type;
    }

    public BarberRecommendAdapter(Context context,List<Barber> list) {
        this(context,list,TYPE_DEFAULT);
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
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating and tagging happens once per row view; later calls that pass the same recycled
        // view reuse its holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_barber_recommend, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Any exception during binding, for instance a null item list, is printed and the row is
        // returned with the fields set so far.
        try {
            Barber barber = mList.get(position);
            switch (mType){
                case TYPE_DEFAULT:
                    mViewHolder.mIvCheck.setVisibility(View.GONE);
                    mViewHolder.mTvOrder.setVisibility(View.VISIBLE);
                    break;
                case TYPE_SELECT:
                    mViewHolder.mIvCheck.setVisibility(View.VISIBLE);
                    mViewHolder.mTvOrder.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            if(barber.isSelected()){
                mViewHolder.mIvCheck.setImageResource(R.drawable.ic_barber_item_checked);
            }else{
                mViewHolder.mIvCheck.setImageResource(R.drawable.ic_barber_item_normal);
            }

            PicassoUtil.display(mContext,barber.getPictureURL(),mViewHolder.mIvAvatar);

            // Empty names and levels are written as empty strings so that a recycled row clears
            // its previous text.
            if (!TextUtils.isEmpty(barber.getName())) {
                mViewHolder.mTvName.setText(barber.getName());
            } else {
                mViewHolder.mTvName.setText("");
            }
            if (!TextUtils.isEmpty(barber.getLevelName())) {
                mViewHolder.mTvLevelName.setText(barber.getLevelName());
            } else {
               mViewHolder.mTvLevelName.setText("");
            }
            // The nested scores object is preferred; without it the Barber's own score fields are
            // used, and each empty score blanks its label.
            if(barber.getScores() != null){
                if (!TextUtils.isEmpty(barber.getScores().getScore1())) {
                    mViewHolder.mTvScores.get(0).setText("效果:" + barber.getScores().getScore1());
                } else {
                    mViewHolder.mTvScores.get(0).setText("");
                }
                if (!TextUtils.isEmpty(barber.getScores().getScore2())) {
                    mViewHolder.mTvScores.get(1).setText("沟通:" + barber.getScores().getScore2());
                } else {
                    mViewHolder.mTvScores.get(1).setText("");
                }
                if (!TextUtils.isEmpty(barber.getScores().getScore3())) {
                    mViewHolder.mTvScores.get(2).setText("无推销:" + barber.getScores().getScore3());
                } else {
                    mViewHolder.mTvScores.get(2).setText("");
                }
            }else{
                if (!TextUtils.isEmpty(barber.getScore1())) {
                    mViewHolder.mTvScores.get(0).setText("效果:" + barber.getScore1());
                } else {
                    mViewHolder.mTvScores.get(0).setText("");
                }
                if (!TextUtils.isEmpty(barber.getScore2())) {
                    mViewHolder.mTvScores.get(1).setText("沟通:" + barber.getScore2());
                } else {
                    mViewHolder.mTvScores.get(1).setText("");
                }
                if (!TextUtils.isEmpty(barber.getScore3())) {
                    mViewHolder.mTvScores.get(2).setText("无推销:" +  barber.getScore3());
                } else {
                    mViewHolder.mTvScores.get(2).setText("");
                }
            }

                // Hides all five slots first, so a barber with fewer items than the one last shown
                // in this row does not keep the extra slots visible.
                for(int i = 0; i < mViewHolder.mLayoutItems.size(); i ++){
                    mViewHolder.mLayoutItems.get(i).setVisibility(View.GONE);
                }
                // Shows and fills one slot per item, capped at the slot count. With 7 items only
                // slots 0 to 4 are used; with 2 items, slots 0 and 1 show and slots 2 to 4 stay
                // hidden. Item icons are not set here.
                for(int i = 0; i < Math.min(barber.getItemList().size(),mViewHolder.mLayoutItems.size()); i ++){
                    mViewHolder.mLayoutItems.get(i).setVisibility(View.VISIBLE);
                    mViewHolder.mTvItemNames.get(i).setText(barber.getItemList().get(i).getName());
                    // The price is shown with a currency-unit suffix appended.
                    mViewHolder.mTvItemPrices.get(i).setText(barber.getItemList().get(i).getPrice() + "元");

                }
                // The total is read from getPriceSum rather than added up from the shown slots,
                // and is wrapped in a label prefix and currency suffix.
                mViewHolder.mTvItemPriceSum.setText("合计："+barber.getPriceSum()+"元");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    /**
     * Row view holder; the fields are package-private because the injector in this package assigns
     * them directly.
     */
    class ViewHolder {

        @InjectView(R.id.cb_seleted)
        CheckBox mcbSelected;
        @InjectView(R.id.iv_check)
        ImageView mIvCheck;
        @InjectView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_Level_name)
        TextView mTvLevelName;
        @InjectView(R.id.tv_order)
        TextView mTvOrder;
        @InjectView(R.id.tv_item_price_sum)
        TextView mTvItemPriceSum;
        @InjectViews({R.id.tv_score_1, R.id.tv_score_2, R.id.tv_score_3})
        List<TextView> mTvScores;
        /**
         * The item lists share one slot order, so index i in each list refers to the same slot.
         */
        @InjectViews({R.id.layout_item_1, R.id.layout_item_2, R.id.layout_item_3 , R.id.layout_item_4 , R.id.layout_item_5})
        List<RelativeLayout> mLayoutItems;
        @InjectViews({R.id.iv_item_icon_1, R.id.iv_item_icon_2, R.id.iv_item_icon_3, R.id.iv_item_icon_4 , R.id.iv_item_icon_5})
        List<ImageView> mIvItemIcons;
        @InjectViews({
                R.id.tv_item_name_1, R.id.tv_item_name_2, R.id.tv_item_name_3,
                R.id.tv_item_name_4, R.id.tv_item_name_5
        })
        List<TextView> mTvItemNames;
        @InjectViews({
                R.id.tv_item_price_1, R.id.tv_item_price_2, R.id.tv_item_price_3,
                R.id.tv_item_price_4, R.id.tv_item_price_5
        })
        List<TextView> mTvItemPrices;

        public ViewHolder(View view) {
            // Binds every annotated view from the inflated row; each listed id must be present, or
            // the lookup fails.
            ButterKnife.inject(this, view);
        }
    }
}
