package com.prilelor.newenergyandroid.ui.dvider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [top] pixels above and [right] pixels to the right of every item.
 */
class SpaceItemDecorationTopRight(private val top: Int, private val right: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, top, right, 0)
    }
}
