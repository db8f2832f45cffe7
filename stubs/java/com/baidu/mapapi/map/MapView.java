// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), a map renderer: a plain view that
// draws the marker in its centre with the marker's coordinates beneath (also its content description).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mLabel;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xEE, 0xEA, 0xE0));
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * Each marker replaces the previous label, so only the latest one is shown, unlike the Baidu
     * SDK's map, which keeps every overlay added.
     */
    void showMarker(LatLng position) {
        mLabel = "经度 " + position.longitude + "  纬度 " + position.latitude;
        setContentDescription(mLabel);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLabel == null) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(3 * d);
        canvas.drawCircle(x, y - 16 * d, 10 * d, mPaint);
        canvas.drawLine(x, y - 16 * d, x, y, mPaint);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(14 * d);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mLabel, x, y + 20 * d, mPaint);
    }
}
