/*
 * Centres the text and its left drawable as one block. It draws the start-aligned content shifted
 * right by half of the free width.
 */
package com.prilelor.newenergyandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A RoundTextView that draws its left drawable and its text together, centred horizontally.
 */
public class RoundTextViewDrawableCenter extends RoundTextView {

    public RoundTextViewDrawableCenter(Context context) {
        this(context, null);
    }

    public RoundTextViewDrawableCenter(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextViewDrawableCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Drawn from the start, then shifted by onDraw.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width of the whole text measured on one line, plus the left drawable and its gap.
        float contentWidth = getPaint().measureText(getText().toString());
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            contentWidth += left.getBounds().width() + getCompoundDrawablePadding();
        }
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        canvas.save();
        // Example: 260 px of free width with 100 px of text and a 24 px drawable with an 8 px gap
        // gives a shift of 64 px. Content wider than the space is not shifted.
        canvas.translate(Math.max(0f, (available - contentWidth) / 2f), 0f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
