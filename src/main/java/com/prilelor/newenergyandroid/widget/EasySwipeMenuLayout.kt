/*
 * Lays the children side by side from the left padding, so the menu starts beyond the right edge,
 * and reveals it by scrolling the row's own content between 0 and the menu's width.
 * onInterceptTouchEvent decides whether a move is a horizontal drag; onTouchEvent then follows the
 * finger and, on release, starts an OverScroller animation that computeScroll steps frame by
 * frame. downX, downY and lastX are shared by the two touch methods.
 */
package com.prilelor.newenergyandroid.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import kotlin.math.abs

/**
 * A list row with a menu behind it: the first child is the content, filling the row, the second
 * the menu, placed right of the content. Swiping left reveals the menu; on release the row snaps
 * open when more than half of the menu shows, else closed.
 */
class EasySwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var canLeftSwipe = true
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scroller = OverScroller(context)
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f

    /**
     * Width of the second child from the last measure pass; 0 with a single child, which pins
     * scrollX at 0.
     */
    private val menuWidth: Int
        get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    fun setCanLeftSwipe(canLeftSwipe: Boolean) {
        this.canLeftSwipe = canLeftSwipe
        // Turning swiping off also snaps the row shut at once, without animation.
        if (!canLeftSwipe) scrollTo(0, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            height = maxOf(height, child.measuredHeight)
            // Only the first child sets the width, so the menu adds nothing to the row's measured
            // width and stays outside it.
            if (i == 0) width = child.measuredWidth
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
        // Children asking for the full height get the row's height.
        val exactHeight = MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.layoutParams.height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY), exactHeight)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            child.layout(left, paddingTop, left + child.measuredWidth, paddingTop + child.measuredHeight)
            left += child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                // The drag is taken over only past the touch slop and when more horizontal than
                // vertical; the parent is told not to intercept so a scrolling list does not take
                // the gesture back.
                if (canLeftSwipe && dx > touchSlop && dx > abs(ev.y - downY)) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    lastX = ev.x
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
            }
            MotionEvent.ACTION_MOVE -> if (canLeftSwipe) {
                // Moving the finger 30px left raises scrollX by 30, clamped to 0..menuWidth so the
                // row neither scrolls right nor opens past the menu.
                val target = (scrollX + (lastX - event.x)).toInt().coerceIn(0, menuWidth)
                scrollTo(target, 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With a 200px menu, releasing at scrollX 101 opens fully and at 100 closes.
                val open = canLeftSwipe && scrollX > menuWidth / 2
                smoothScrollTo(if (open) menuWidth else 0)
            }
        }
        return true
    }

    private fun smoothScrollTo(x: Int) {
        scroller.startScroll(scrollX, 0, x - scrollX, 0)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }
}
