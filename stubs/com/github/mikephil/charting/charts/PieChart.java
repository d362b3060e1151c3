// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/** Draws the first data set as a ring of slices with the center text in the hole. */
public class PieChart extends Chart<PieData> {
    /**
     * Draws only the first set as a ring with the center text; entry labels, values, the
     * transparent circle and rotation are stored but not drawn or used, unlike MPAndroidChart.
     */
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private CharSequence centerText = "";
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawEntryLabels(boolean draw) {
        drawEntryLabels = draw;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    /** Percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    @Override
    protected void drawData(Canvas canvas, PieData data) {
        PieDataSet set = data.getDataSets().get(0);
        float total = 0f;
        for (PieEntry e : set.getEntries()) total += e.getValue();
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float thickness = radius * (1 - holeRadius / 100f);
        oval.inset(thickness / 2, thickness / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness);
        float angle = -90f;
        for (int i = 0; i < set.getEntries().size() && total > 0; i++) {
            float sweep = set.getEntries().get(i).getValue() / total * 360f;
            paint.setColor(set.getColor(i));
            // The slice space is taken off each slice in degrees, where MPAndroidChart reads it in
            // dp.
            canvas.drawArc(oval, angle, Math.max(sweep - set.getSliceSpace(), 0f), false, paint);
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(centerTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().density);
        canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
