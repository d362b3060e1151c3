/*
 * A LinearLayout that owns one RoundViewDelegate, through which callers set its rounded
 * background.
 */
package com.prilelor.newenergyandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout whose background (colour, gradient, stroke, corners) is set through {@link #getDelegate()}. */
public class RoundLinearLayout extends LinearLayout {

    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Made after super, so a colour background from the layout attributes is already set and
        // the delegate takes it over.
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
