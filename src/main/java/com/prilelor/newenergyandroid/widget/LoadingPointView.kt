package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.Utils

class LoadingPointView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val MESSAGE_ID = 0
    }

    private var mWhitePaint: Paint? = null
    private var mGreenPaint: Paint? = null
    private var mRadius: Int = 0
    private var mHandler: Handler? = null

    private var mIndex = 0
    init {
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Moves the highlighted dot through 0, 1, 2 and then wraps back to 0.
                mIndex++
                if (mIndex == 3) {
                    mIndex = 0
                }
                postInvalidate()
            }
        }
        initParmas(context)
    }

    // The handler made above, kept so that onAttachedToWindow can bring it back after a detach.
    private val mStepHandler = mHandler


    private fun initParmas(context: Context) {
        mWhitePaint = Paint().apply {
            isAntiAlias = true
        }
        mWhitePaint?.style = Paint.Style.FILL
        mWhitePaint?.color = ContextCompat.getColor(context, R.color.skin1_unknown)

        mGreenPaint = Paint().apply {
            isAntiAlias = true
        }
        mGreenPaint?.style = Paint.Style.FILL
        mGreenPaint?.color = ContextCompat.getColor(context, R.color.text_gray_1)

        // Sets the dot radius to 3 dp in pixels. Both the dot size and the spacing depend on it.
        mRadius = Utils.dp2px(context, 3F)
    }

    /**
     * Draws three dots in a row, then paints the dot at mIndex with the second paint. Dot i is
     * centred at height/2 + i * (2 * mRadius + 3). For example, with height 20 and mRadius 6 the
     * centres are 10, 25 and 40, so neighbouring dots are 3 px apart.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (i in 0..2) {
            canvas.drawCircle(
                ((height / 2 + mRadius * i * 2 + i * 3).toFloat()),
                (height / 2).toFloat(), mRadius.toFloat(), mWhitePaint!!
            )
        }

        canvas.drawCircle(
            ((height / 2 + mRadius * mIndex * 2 + mIndex * 3).toFloat()),
            (height / 2).toFloat(), mRadius.toFloat(), mGreenPaint!!
        )
        // A draw queues the next step 200 ms later unless one is queued already, so the animation
        // keeps itself going by redrawing, one step at a time.
        if (mHandler?.hasMessages(MESSAGE_ID) == false) mHandler?.sendEmptyMessageDelayed(MESSAGE_ID, 200)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mHandler = mStepHandler
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending step and the handler, so onDraw queues nothing until the view is
        // attached again.
        mHandler?.removeMessages(MESSAGE_ID)
        mHandler = null
    }
}
