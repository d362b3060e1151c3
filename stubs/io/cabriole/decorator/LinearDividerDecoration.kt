// Stand-in for decorator (io.cabriole.decorator), not served by any registry: only the members this app calls.
package io.cabriole.decorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of [size] px in [color] after each item (before it when [inverted]); left/right margins
 * inset a vertical list's divider, top/bottom margins add space around it (the other way round for
 * a horizontal list).
 */
class LinearDividerDecoration private constructor(
    color: Int,
    private val size: Int,
    private val leftMargin: Int,
    private val topMargin: Int,
    private val rightMargin: Int,
    private val bottomMargin: Int,
    private val orientation: Int,
    private val inverted: Boolean,
    private val decorationLookup: DecorationLookup?,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color; style = Paint.Style.FILL }
    private val vertical get() = orientation == RecyclerView.VERTICAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!decorationLookup.applies(view, parent, state)) return
        if (vertical) {
            val space = topMargin + size + bottomMargin
            if (inverted) outRect.top = space else outRect.bottom = space
        } else {
            val space = leftMargin + size + rightMargin
            if (inverted) outRect.left = space else outRect.right = space
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!decorationLookup.applies(child, parent, state)) continue
            if (vertical) {
                val top = if (inverted) child.top + child.translationY - bottomMargin - size
                else child.bottom + child.translationY + topMargin
                c.drawRect(
                    (parent.paddingLeft + leftMargin).toFloat(), top,
                    (parent.width - parent.paddingRight - rightMargin).toFloat(), top + size, paint
                )
            } else {
                val left = if (inverted) child.left + child.translationX - rightMargin - size
                else child.right + child.translationX + leftMargin
                c.drawRect(
                    left, (parent.paddingTop + topMargin).toFloat(),
                    left + size, (parent.height - parent.paddingBottom - bottomMargin).toFloat(), paint
                )
            }
        }
    }

    companion object {
        fun create(
            color: Int,
            size: Int = 1,
            leftMargin: Int = 0,
            topMargin: Int = 0,
            rightMargin: Int = 0,
            bottomMargin: Int = 0,
            orientation: Int = RecyclerView.VERTICAL,
            inverted: Boolean = false,
            decorationLookup: DecorationLookup? = null,
        ) = LinearDividerDecoration(
            color, size, leftMargin, topMargin, rightMargin, bottomMargin, orientation, inverted, decorationLookup
        )

        /** Lets callers pass the lookup as a trailing lambda `{ position, itemCount -> ... }`. */
        fun create(
            color: Int,
            size: Int = 1,
            leftMargin: Int = 0,
            topMargin: Int = 0,
            rightMargin: Int = 0,
            bottomMargin: Int = 0,
            orientation: Int = RecyclerView.VERTICAL,
            inverted: Boolean = false,
            lookup: (position: Int, itemCount: Int) -> Boolean,
        ) = create(
            color, size, leftMargin, topMargin, rightMargin, bottomMargin, orientation, inverted, DecorationLookup(lookup)
        )
    }
}
