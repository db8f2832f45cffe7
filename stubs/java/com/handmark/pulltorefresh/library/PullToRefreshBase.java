// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library):
// a vertical layout that turns a drag past the top or the bottom of its content into a refresh call.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls start a refresh. */
    public enum Mode {
        /**
         * Three modes only; the library's Mode also has PULL_FROM_END and MANUAL_REFRESH_ONLY.
         */
        DISABLED, PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        /** A drag down past the top of the content. */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** A drag up past the bottom of the content. */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** How far (in dp) a finger must travel between down and up to count as a pull. */
    private static final int PULL_DISTANCE_DP = 64;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private float mDownY;
    private boolean mDownAtStart;
    private boolean mDownAtEnd;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Only the two-callback listener is accepted; the library also takes a one-method
     * OnRefreshListener.
     */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /** Ends the running refresh; until then further pulls are ignored. */
    public final void onRefreshComplete() {
        mRefreshing = false;
        showRefreshing(false, false);
    }

    /** Whether the content shows its first row at the top, so a drag down is a pull. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the content shows its last row at the bottom, so a drag up is a pull. */
    protected abstract boolean isReadyForPullEnd();

    protected abstract void showRefreshing(boolean show, boolean fromStart);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownAtStart = isReadyForPullStart();
                mDownAtEnd = isReadyForPullEnd();
                // keep receiving the gesture even when no child takes it (e.g. an empty list)
                return handled || mMode != Mode.DISABLED;
            // A pull is judged only here, from the straight distance between the down and up
            // points; unlike the library, no header follows the finger during the drag.
            case MotionEvent.ACTION_UP:
                float distance = getResources().getDisplayMetrics().density * PULL_DISTANCE_DP;
                float dy = ev.getY() - mDownY;
                if (dy > distance && mDownAtStart && mMode != Mode.DISABLED) {
                    startRefresh(true);
                } else if (-dy > distance && mDownAtEnd && mMode == Mode.BOTH) {
                    startRefresh(false);
                }
                break;
        }
        return handled;
    }

    private void startRefresh(boolean fromStart) {
        if (mRefreshing || mListener == null) {
            return;
        }
        mRefreshing = true;
        showRefreshing(true, fromStart);
        if (fromStart) {
            mListener.onPullDownToRefresh(this);
        } else {
            mListener.onPullUpToRefresh(this);
        }
    }
}
