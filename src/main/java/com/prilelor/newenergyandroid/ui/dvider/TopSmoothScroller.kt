/*
 * Smooth scroller that snaps the target item to the start edge of the RecyclerView, both
 * vertically and horizontally.
 */
package com.prilelor.newenergyandroid.ui.dvider

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Description: 自定义来使RecyclerView Item平滑滚动到顶部
 *
 */
class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
