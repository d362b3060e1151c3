/*
 * A TypefaceSpan that applies a given Typeface to both the drawing paint and the measuring paint.
 * Where the paint's existing style has bold or italic that the new face lacks, it simulates them
 * with fake bold and a skew.
 */
package com.prilelor.newenergyandroid.extensions

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * 字体样式
 */
class TypefaceSpanCompat(private val newType: Typeface) : TypefaceSpan(null as String?) {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeFace(paint, newType)
    }

    private fun applyTypeFace(paint: TextPaint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // For example, with a bold-italic paint and a bold tf, fakeStyle is ITALIC only, so only
        // the skew is added.
        val fakeStyle = oldStyle and tf.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }
}
