package com.symezo.gml.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.symezo.gml.R;
import com.symezo.gml.adapter.RemarkBAdapter;
import com.symezo.gml.bean.entity.BarberRemarks;
import com.symezo.gml.bean.entity.ShopRemark;
import com.symezo.gml.util.SessionUtil;

import java.util.List;

/**
 * 评价列表
 *
 */
public class RemarkBActivity extends BaseActivity {

    @InjectView(R.id.listview)
    ListView mListView;

    private List<ShopRemark> mListForShop;
    private List<BarberRemarks> mListForBarber;
    private RemarkBAdapter mAdapter;

    public static final String EXTRA_SHOP = "extra_shop"; //SessionUtil key
    public static final String EXTRA_BARBER = "extra_barber"; //SessionUtil key

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_b);
        ButterKnife.inject(this);

        setTitle("评价列表");

        // Unchecked casts; a wrong element type surfaces only when the adapter reads an element.
        // A recreated activity (after a rotation) gets back the pair it kept, as the session
        // entries are gone by then.
        List[] kept = (List[]) getLastCustomNonConfigurationInstance();
        mListForShop = (List<ShopRemark>) (kept != null ? kept[0] : SessionUtil.getSession().get(EXTRA_SHOP));
        mListForBarber = (List<BarberRemarks>) (kept != null ? kept[1] : SessionUtil.getSession().get(EXTRA_BARBER));

        // Removed right after reading so each handover is used only once.
        SessionUtil.getSession().remove(EXTRA_SHOP);
        SessionUtil.getSession().remove(EXTRA_BARBER);
        mAdapter = new RemarkBAdapter(mContext, mListForShop, mListForBarber);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return new List[]{mListForShop, mListForBarber};
    }
}
