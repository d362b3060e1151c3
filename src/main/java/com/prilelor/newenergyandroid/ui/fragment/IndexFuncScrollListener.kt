package com.prilelor.newenergyandroid.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves the function row's indicator bar inside its track as the icon row scrolls sideways: at
 * the start it sits left, at the end right.
 */
class IndexFuncScrollListener(
    private val indicatorLayout: View?,
    private val indicatorView: View?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
        if (indicatorLayout == null || indicatorView == null || range <= 0) return
        val track = indicatorLayout.width - indicatorView.width
        indicatorView.translationX = track * recyclerView.computeHorizontalScrollOffset().toFloat() / range
    }
}
