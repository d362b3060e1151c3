// Stand-in for decorator (io.cabriole.decorator), not served by any registry: only the members this app calls.
package io.cabriole.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Gives every item the four margins (outside the item's own bounds). */
class LinearMarginDecoration(
    private val leftMargin: Int = 0,
    private val topMargin: Int = 0,
    private val rightMargin: Int = 0,
    private val bottomMargin: Int = 0,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val inverted: Boolean = false,
    private val decorationLookup: DecorationLookup? = null,
) : RecyclerView.ItemDecoration() {

    constructor(left: Int, top: Int, right: Int, bottom: Int, orientation: Int) :
        this(left, top, right, bottom, orientation, false, null)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!decorationLookup.applies(view, parent, state)) return
        outRect.set(leftMargin, topMargin, rightMargin, bottomMargin)
    }

    companion object {
        /** [margin] after each item along [orientation] (before it when [inverted]). */
        fun create(
            margin: Int,
            orientation: Int = RecyclerView.VERTICAL,
            inverted: Boolean = false,
            decorationLookup: DecorationLookup? = null,
        ): LinearMarginDecoration {
            val vertical = orientation == RecyclerView.VERTICAL
            return LinearMarginDecoration(
                leftMargin = if (!vertical && inverted) margin else 0,
                topMargin = if (vertical && inverted) margin else 0,
                rightMargin = if (!vertical && !inverted) margin else 0,
                bottomMargin = if (vertical && !inverted) margin else 0,
                orientation = orientation,
                inverted = inverted,
                decorationLookup = decorationLookup,
            )
        }
    }
}
