/*
 * Draws the 26 letters in rows of equal height and maps the touch y coordinate back to one of
 * those rows. onDraw and onTouchEvent both divide the height by the letter count, so the touched
 * row matches the drawn one. touchedIndex holds the last reported row, so a slide reports each
 * letter only once.
 */
package com.prilelor.newenergyandroid.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical A–Z letter bar. Touching or sliding over it reports the letter under the finger;
 * lifting the finger reports [OnLetterChangeListener.onUp].
 */
class FastIndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnLetterChangeListener {
        fun onLetterChange(letter: String)

        fun onUp()
    }

    private val letters = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF616266")
        textAlign = Paint.Align.CENTER
    }
    private var touchedIndex = -1
    private var onLetterChangeListener: OnLetterChangeListener? = null

    fun setOnLetterChangeListener(listener: OnLetterChangeListener?) {
        onLetterChangeListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellHeight = height.toFloat() / letters.size
        // Text takes 80% of the smaller of cell height and view width: height 520 and width 30
        // give 20px cells and 16px text.
        paint.textSize = minOf(cellHeight * 0.8f, width * 0.8f)
        letters.forEachIndexed { i, letter ->
            val baseline = cellHeight * i + (cellHeight - paint.descent() - paint.ascent()) / 2
            canvas.drawText(letter, width / 2f, baseline, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // y 105 in a bar 520px high gives 5.25, truncated to 5, so "F"; a y above or below
                // the bar is clamped to "A" or "Z".
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                if (index != touchedIndex) {
                    touchedIndex = index
                    onLetterChangeListener?.onLetterChange(letters[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reset so that the next touch reports its letter even when it is the same letter
                // as before.
                touchedIndex = -1
                onLetterChangeListener?.onUp()
            }
        }
        // Claims every event, so the MOVE and UP events of a gesture keep coming to this view
        // after its DOWN.
        return true
    }
}
