package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * Water in a round view: two sine waves, one behind the other, filled below a water level.
 * WaveHelper animates it through the float setters by name (ObjectAnimator), so they must stay
 * public functions named set<Property>.
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val wavePath = Path()
    private val clipPath = Path()
    private var showWave = false
    private var waveShiftRatio = 0f
    private var waterLevelRatio = 0.5f
    private var amplitudeRatio = 0.05f

    fun setShowWave(showWave: Boolean) {
        this.showWave = showWave
        invalidate()
    }

    /** Horizontal phase, 0 to 1 of a wave length. */
    fun setWaveShiftRatio(ratio: Float) {
        waveShiftRatio = ratio
        invalidate()
    }

    /** Height of the water, 0 (empty) to 1 (full). */
    fun setWaterLevelRatio(ratio: Float) {
        waterLevelRatio = ratio
        invalidate()
    }

    /** Wave height as a part of the view's height. */
    fun setAmplitudeRatio(ratio: Float) {
        amplitudeRatio = ratio
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showWave || width == 0 || height == 0) return
        clipPath.reset()
        clipPath.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        paint.color = BEHIND_WAVE_COLOR
        drawWave(canvas, waveShiftRatio + 0.25f)
        paint.color = FRONT_WAVE_COLOR
        drawWave(canvas, waveShiftRatio)
        canvas.restore()
    }

    private fun drawWave(canvas: Canvas, shift: Float) {
        val w = width.toFloat()
        val h = height.toFloat()
        val level = h * (1 - waterLevelRatio)
        val amplitude = h * amplitudeRatio
        wavePath.reset()
        wavePath.moveTo(0f, h)
        var x = 0f
        while (x <= w) {
            wavePath.lineTo(x, level + amplitude * sin(2 * PI * (x / w + shift)).toFloat())
            x += 2f
        }
        wavePath.lineTo(w, h)
        wavePath.close()
        canvas.drawPath(wavePath, paint)
    }

    private companion object {
        val BEHIND_WAVE_COLOR = Color.parseColor("#401BC188")
        val FRONT_WAVE_COLOR = Color.parseColor("#801BC188")
    }
}
