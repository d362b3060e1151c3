/*
 * A text view that owns one RoundViewDelegate, through which callers set its rounded background.
 */
package com.prilelor.newenergyandroid.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** An AppCompatTextView whose background (colour, gradient, stroke, corners) is set through {@link #getDelegate()}. */
public class RoundTextView extends AppCompatTextView {

    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        // Falls back to the theme's textViewStyle, as a plain TextView does.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Made after super, so a colour background from the layout attributes is already in place
        // for the delegate to read.
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
