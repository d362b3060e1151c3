/*
 * Keeps one GradientDrawable as its own background, so the colour and corner radius setters change
 * that drawable in place and the box redraws with it.
 */
package com.prilelor.newenergyandroid.widget.kprogresshud;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout on a rounded rectangle of one colour (the HUD's box).
 */
public class BackgroundLayout extends LinearLayout {

    private final GradientDrawable drawable = new GradientDrawable();

    public BackgroundLayout(Context context) {
        this(context, null);
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable.setColor(0xB0000000);
        // The default radius is 10 dp turned into pixels through the screen density (20 px at a
        // density of 2), whereas setCornerRadius later takes raw pixels.
        drawable.setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
        setBackground(drawable);
    }

    public void setBaseColor(int color) {
        drawable.setColor(color);
    }

    /** In pixels. */
    public void setCornerRadius(float radius) {
        drawable.setCornerRadius(radius);
    }
}
