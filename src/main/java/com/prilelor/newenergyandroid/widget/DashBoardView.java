/*
 * Draws a ring gauge: a faint full track, then the progress colour over the share of it given by
 * completeDegree. Position and stroke are worked out again in each onDraw from the view's current
 * size, into one reused rectangle and paint. Both setters store the value and invalidate to
 * redraw.
 */
package com.prilelor.newenergyandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gauge of the battery's state of charge: a 270-degree track, open at the bottom, with the part
 * up to {@link #setCompleteDegree} percent drawn over it in the progress colour.
 */
public class DashBoardView extends View {

    /**
     * Angles run clockwise from the positive x-axis, so 135 starts at lower left and a 270 sweep
     * ends at 405, that is 45, lower right, leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final int TRACK_COLOR = Color.parseColor("#33FFFFFF");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int proColor = Color.parseColor("#FF1BC188");
    private int completeDegree;

    public DashBoardView(Context context) {
        this(context, null);
    }

    public DashBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProColor(int proColor) {
        this.proColor = proColor;
        invalidate();
    }

    public int getCompleteDegree() {
        return completeDegree;
    }

    /** The state of charge, 0 to 100. */
    public void setCompleteDegree(int completeDegree) {
        this.completeDegree = Math.max(0, Math.min(100, completeDegree));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is 8dp; the arc rectangle is inset by half of it on each side so the stroke's
        // outer edge meets the edge of the centred square instead of being clipped.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        arcRect.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(TRACK_COLOR);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, paint);
        if (completeDegree > 0) {
            paint.setColor(proColor);
            // With completeDegree 50 the sweep is 270 * 50 / 100 = 135 degrees, ending straight up
            // at 270.
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * completeDegree / 100f, false, paint);
        }
    }
}
