package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * A vertical bar filled from the bottom to [setProgress] percent, with a gradient from the start
 * colour at the bottom to the end colour at the top.
 */
class VerticalProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var progress = 0
    private var startColor = 0
    private var endColor = 0

    /** Despite the name, a colour value (not a resource id), used at the bottom of the bar. */
    fun setStartResId(color: Int) {
        startColor = color
        invalidate()
    }

    /** A colour value, used at the top of the bar. */
    fun setEndResId(color: Int) {
        endColor = color
        invalidate()
    }

    /** 0 to 100. */
    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress == 0) return
        val h = height.toFloat()
        rect.set(0f, h - h * progress / 100f, width.toFloat(), h)
        paint.shader = LinearGradient(0f, h, 0f, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        val radius = width / 2f
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
