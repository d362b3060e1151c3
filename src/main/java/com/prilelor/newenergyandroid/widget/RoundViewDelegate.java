/*
 * Holds the background settings of one view and rebuilds its GradientDrawable from all of them
 * through update on every setter call. The constructor takes over the view's current colour when
 * that background is a ColorDrawable. Once a gradient is set, it wins over the fill colour until
 * setBackgroundColor clears it.
 */
package com.prilelor.newenergyandroid.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Background of the Round* views, drawn with a GradientDrawable: a fill colour or a gradient, a
 * stroke, and corner radii. Every setter redraws the view's background at once.
 * Corner radii are in pixels; the stroke width is in dp.
 */
public class RoundViewDelegate {

    private final View view;
    /**
     * Stays 0, which is transparent, unless the view's background was a plain colour or a colour
     * is set.
     */
    private int backgroundColor;
    private int[] gradientColors;
    private GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
    private int strokeColor;
    private float strokeWidth;
    /**
     * Top-left radius, and the default for the other three corners.
     */
    private int cornerRadius;
    private int cornerRadiusTR;
    private int cornerRadiusBR;
    private int cornerRadiusBL;

    public RoundViewDelegate(View view) {
        this.view = view;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) background).getColor();
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** A plain fill; it replaces a gradient set before. */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        gradientColors = null;
        update();
    }

    /** orientation is a GradientDrawable.Orientation name, e.g. "LEFT_RIGHT". */
    public void setGradientDrawable(int startColor, int endColor, String orientation) {
        setGradient(new int[]{startColor, endColor}, orientation);
    }

    public void setGradientDrawable(int startColor, int centerColor, int endColor, String orientation) {
        setGradient(new int[]{startColor, centerColor, endColor}, orientation);
    }

    private void setGradient(int[] colors, String orientation) {
        gradientColors = colors;
        // valueOf throws IllegalArgumentException for a name that is not an Orientation constant,
        // and update then does not run.
        gradientOrientation = GradientDrawable.Orientation.valueOf(orientation);
        update();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        update();
    }

    /** In dp; callers pass whole and fractional widths (1, 0.5f). */
    public Number getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(Number strokeWidth) {
        this.strokeWidth = strokeWidth.floatValue();
        update();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /** Radius of every corner that has no radius of its own. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        update();
    }

    public int getCornerRadius_TR() {
        return cornerRadiusTR;
    }

    public void setCornerRadius_TR(int cornerRadius) {
        cornerRadiusTR = cornerRadius;
        update();
    }

    public int getCornerRadius_BR() {
        return cornerRadiusBR;
    }

    public void setCornerRadius_BR(int cornerRadius) {
        cornerRadiusBR = cornerRadius;
        update();
    }

    public int getCornerRadius_BL() {
        return cornerRadiusBL;
    }

    public void setCornerRadius_BL(int cornerRadius) {
        cornerRadiusBL = cornerRadius;
        update();
    }

    private void update() {
        // A new drawable each time, so several setter calls in a row build several drawables and
        // only the last one stays.
        GradientDrawable drawable = new GradientDrawable();
        if (gradientColors != null) {
            drawable.setOrientation(gradientOrientation);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(backgroundColor);
        }
        float tl = cornerRadius;
        // A corner radius of 0 or less falls back to cornerRadius. For example, cornerRadius 8
        // with BR 20 gives radii of 8, 8, 20 and 8, clockwise from top-left.
        float tr = cornerRadiusTR > 0 ? cornerRadiusTR : cornerRadius;
        float br = cornerRadiusBR > 0 ? cornerRadiusBR : cornerRadius;
        float bl = cornerRadiusBL > 0 ? cornerRadiusBL : cornerRadius;
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        // At width 0 no stroke is drawn.
        if (strokeWidth > 0) {
            float density = view.getResources().getDisplayMetrics().density;
            // Converts dp to pixels, rounded and at least 1 px. For example, 0.5 dp gives 2 px at
            // density 3.0, since 1.5 rounds up, and 1 px at density 1.0.
            drawable.setStroke(Math.max(1, Math.round(strokeWidth * density)), strokeColor);
        }
        view.setBackground(drawable);
    }
}
