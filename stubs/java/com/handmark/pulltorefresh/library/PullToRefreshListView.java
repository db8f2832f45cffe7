// Stand-in for Android-PullToRefresh's PullToRefreshListView (com.handmark.pulltorefresh.library):
// a real ListView with one header row at position 0 (a non-clickable loading row, as the callers'
// "position - 1" expects), an empty view, and pulls handled by PullToRefreshBase.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private final FrameLayout mFrame;
    private final ListView mListView;
    private final TextView mHeaderLabel;
    private final TextView mFooterLabel;
    private View mEmptyView;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFrame = new FrameLayout(context);
        addView(mFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListView = new ListView(context);
        mListView.setId(android.R.id.list);
        mFrame.addView(mListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHeaderLabel = addLoadingRow(context, true);
        mFooterLabel = addLoadingRow(context, false);
    }

    /** A row whose label shows only while a refresh runs; the row is not clickable. */
    private TextView addLoadingRow(Context context, boolean header) {
        FrameLayout row = new FrameLayout(context);
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        // These fixed texts show only while a refresh runs; the library's loading rows also show
        // pull and release labels and an indicator while the finger drags.
        label.setText(header ? "正在刷新…" : "正在加载…");
        label.setVisibility(GONE);
        row.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (header) {
            mListView.addHeaderView(row, null, false);
        } else {
            mListView.addFooterView(row, null, false);
        }
        return label;
    }

    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    /** Shown in place of the list while the adapter is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyView != null) {
            mFrame.removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        mFrame.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setEmptyView(emptyView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Unlike the library, which answers true whenever the adapter is missing or empty, this
        // looks only at the list's laid-out child views.
        return mListView.getChildCount() == 0
                || mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() >= mListView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        int n = mListView.getChildCount();
        return n == 0
                || mListView.getLastVisiblePosition() == mListView.getCount() - 1
                && mListView.getChildAt(n - 1).getBottom() <= mListView.getHeight() - mListView.getPaddingBottom();
    }

    @Override
    protected void showRefreshing(boolean show, boolean fromStart) {
        mHeaderLabel.setVisibility(show && fromStart ? VISIBLE : GONE);
        mFooterLabel.setVisibility(show && !fromStart ? VISIBLE : GONE);
    }
}
