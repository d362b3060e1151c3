/*
 * Builds a rounded-rectangle background with a painted shadow and installs it on views. The
 * constructor fixes the colours, corner radius, shadow radius and offsets; setBounds derives the
 * one inner rectangle, and draw paints that rectangle twice, shadow paint first and background on
 * top. Instances come from Builder or from the companion's setShadowDrawable, which also switches
 * the view to a software layer before setting the background.
 */
package com.prilelor.newenergyandroid.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A rounded background with a soft shadow around it. The shadow is drawn inside the view's bounds,
 * so the background shrinks by the shadow radius on each side (shifted by the offsets).
 */
class ShadowDrawable private constructor(
    private val bgColor: Int,
    private val shapeRadius: Int,
    shadowColor: Int,
    private val shadowRadius: Int,
    private val offsetX: Int,
    private val offsetY: Int
) : Drawable() {

    /**
     * This paint fills the shape with shadowColor as well as casting the blurred layer; the
     * background drawn over it hides the fill, so only the blur shows outside the shape.
     */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = shadowColor
        setShadowLayer(shadowRadius.toFloat(), offsetX.toFloat(), offsetY.toFloat(), shadowColor)
    }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
    private val rect = RectF()

    /**
     * The insets run opposite to the offsets so that the shifted, blurred shadow ends exactly at
     * the bounds. Example: bounds 0,0,100,60 with shadowRadius 8, offsetX 2, offsetY 4 give rect
     * 6,4,90,48; the shadow shifted by 2,4 spans 8,8 to 92,52, and 8 px of blur reach 0,0 to
     * 100,60.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        rect.set(
            (left + shadowRadius - offsetX).toFloat(), (top + shadowRadius - offsetY).toFloat(),
            (right - shadowRadius - offsetX).toFloat(), (bottom - shadowRadius - offsetY).toFloat()
        )
    }

    override fun draw(canvas: Canvas) {
        val r = shapeRadius.toFloat()
        // The shadow must come first; drawing it second would paint its solid fill over the
        // background.
        canvas.drawRoundRect(rect, r, r, shadowPaint)
        canvas.drawRoundRect(rect, r, r, bgPaint)
    }

    override fun setAlpha(alpha: Int) {
        shadowPaint.alpha = alpha
        bgPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shadowPaint.colorFilter = colorFilter
        bgPaint.colorFilter = colorFilter
    }

    /**
     * Translucent because everything outside the rectangle, and the shadow itself, lets the view
     * behind show through.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder {
        private var bgColor = 0
        private var shapeRadius = 0
        private var shadowColor = 0
        private var shadowRadius = 0
        private var offsetX = 0
        private var offsetY = 0

        fun setBgColor(color: Int) = apply { bgColor = color }
        fun setShapeRadius(radius: Int) = apply { shapeRadius = radius }
        fun setShadowColor(color: Int) = apply { shadowColor = color }
        fun setShadowRadius(radius: Int) = apply { shadowRadius = radius }
        fun setOffsetX(x: Int) = apply { offsetX = x }
        fun setOffsetY(y: Int) = apply { offsetY = y }
        /**
         * Any field not set on the builder reaches the drawable as 0.
         */
        fun builder() = ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY)
    }

    companion object {
        /** The shadow layer draws only in software, so the view gets a software layer. */
        @JvmStatic
        fun setShadowDrawable(view: View?, drawable: Drawable) {
            // A null view is ignored and the drawable is simply dropped.
            view ?: return
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            view.background = drawable
        }

        @JvmStatic
        fun setShadowDrawable(view: View?, bgColor: Int, shapeRadius: Int, shadowColor: Int, shadowRadius: Int, offsetX: Int, offsetY: Int) =
            setShadowDrawable(view, ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY))
    }
}
