/*
 * Draws a scanner overlay that is sized in onSizeChanged and animated by onDraw itself.
 * onSizeChanged places a square box and puts the scan line at its top. Each onDraw paints the dim
 * mask around the box, the border, the corner marks, the scan line and the notice text, then moves
 * the line down and schedules the next frame. The setters only store colours or text and
 * invalidate.
 */
package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * The scanning frame over the camera preview: a square box with a dimmed surround, a border,
 * corner marks, a scan line running down the box, and a notice text under it.
 */
class ScanBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // Uses the scaled density, so the 14 follows the user's font size setting.
        textSize = 14 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private val box = RectF()
    private var scanNoticeText: String? = null
    private var borderColor = Color.WHITE
    private var cornerColor = Color.WHITE
    private var scanLineColor = Color.WHITE
    private var scanLineColors: IntArray? = null
    private var scanLineY = 0f

    fun setScanNoticeText(text: String?) {
        scanNoticeText = text
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        invalidate()
    }

    fun setCornerColor(color: Int) {
        cornerColor = color
        invalidate()
    }

    fun setScanLineColor(color: Int) {
        scanLineColor = color
        invalidate()
    }

    /** A scan line shaded across the box: edge colour to middle colour and back (ChargeScanActivity). */
    fun setScanLineColor(colors: List<Int>) {
        // Mirrored so the shading is symmetric, e.g. [a, b, c] becomes [a, b, c, b, a].
        // LinearGradient needs at least two colours, so the list needs at least two.
        scanLineColors = (colors + colors.reversed().drop(1)).toIntArray()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The side is 70 % of the shorter edge, centred horizontally, with a third of the spare
        // height above it. At 1080×1920 the side is 756 and the box runs from (162, 388) to (918,
        // 1144).
        val side = minOf(w, h) * 0.7f
        val left = (w - side) / 2
        val top = (h - side) / 3
        box.set(left, top, left + side, top + side)
        scanLineY = box.top
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first layout the box is empty, so nothing is drawn and no frame is scheduled.
        if (box.isEmpty) return
        val w = width.toFloat()
        val h = height.toFloat()
        paint.style = Paint.Style.FILL
        paint.color = MASK_COLOR
        // Fills four bands around the box, so the box itself stays undimmed.
        canvas.drawRect(0f, 0f, w, box.top, paint)
        canvas.drawRect(0f, box.bottom, w, h, paint)
        canvas.drawRect(0f, box.top, box.left, box.bottom, paint)
        canvas.drawRect(box.right, box.top, w, box.bottom, paint)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = density
        paint.color = borderColor
        canvas.drawRect(box, paint)

        paint.style = Paint.Style.FILL
        paint.color = cornerColor
        val length = 20 * density
        val thick = 3 * density
        // Each corner gets two bars, one along each edge, 20 dp long and 3 dp thick.
        canvas.drawRect(box.left, box.top, box.left + length, box.top + thick, paint)
        canvas.drawRect(box.left, box.top, box.left + thick, box.top + length, paint)
        canvas.drawRect(box.right - length, box.top, box.right, box.top + thick, paint)
        canvas.drawRect(box.right - thick, box.top, box.right, box.top + length, paint)
        canvas.drawRect(box.left, box.bottom - thick, box.left + length, box.bottom, paint)
        canvas.drawRect(box.left, box.bottom - length, box.left + thick, box.bottom, paint)
        canvas.drawRect(box.right - length, box.bottom - thick, box.right, box.bottom, paint)
        canvas.drawRect(box.right - thick, box.bottom - length, box.right, box.bottom, paint)

        paint.color = scanLineColor
        // When mirrored colours are set, this shader replaces the solid colour and runs across the
        // box width.
        paint.shader = scanLineColors?.let { LinearGradient(box.left, 0f, box.right, 0f, it, null, Shader.TileMode.CLAMP) }
        val margin = 4 * density
        canvas.drawRect(box.left + margin, scanLineY, box.right - margin, scanLineY + 2 * density, paint)
        // Cleared so the mask fills of the next frame are not shaded.
        paint.shader = null

        scanNoticeText?.let { canvas.drawText(it, w / 2, box.bottom + 30 * density, textPaint) }

        // The line moves down the box and starts again at the top.
        scanLineY += 3 * density
        // The line goes back to the top before its 2 dp height would pass the bottom of the box.
        if (scanLineY > box.bottom - 2 * density) scanLineY = box.top
        // Schedules a frame about every 16 ms, roughly 60 a second; the loop lasts as long as the
        // view keeps being drawn.
        postInvalidateDelayed(16)
    }

    private companion object {
        val MASK_COLOR = Color.parseColor("#60000000")
    }
}
