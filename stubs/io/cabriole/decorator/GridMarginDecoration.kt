// Stand-in for decorator (io.cabriole.decorator), not served by any registry: only the members this app calls.
package io.cabriole.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Equal [margin] around and between the cells of a grid with [columnProvider] columns. */
class GridMarginDecoration(
    private val margin: Int,
    private val columnProvider: ColumnProvider,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val inverted: Boolean = false,
    private val decorationLookup: DecorationLookup? = null,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!decorationLookup.applies(view, parent, state)) return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val columns = columnProvider.getNumberOfColumns().coerceAtLeast(1)
        val column = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: (position % columns)
        // Cross axis: shares so that every gap, edges included, is [margin] wide.
        val start = margin - column * margin / columns
        val end = (column + 1) * margin / columns
        // Main axis: the first line gets the leading margin, every line the trailing one.
        val lead = if (position < columns) margin else 0
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(start, if (inverted) margin else lead, end, if (inverted) lead else margin)
        } else {
            outRect.set(if (inverted) margin else lead, start, if (inverted) lead else margin, end)
        }
    }
}
