package com.prilelor.newenergyandroid.ui.activity.green

import com.prilelor.newenergyandroid.extensions.gone

/**
 * 重置滚动位置并隐藏加载指示器
 * 
 * This method:
 * - Scrolls nested scroll view to top (0, 0)
 * - Hides loading indicator
 * - Stops swipe refresh animation
 */
internal class ResetScrollAndHideLoading(
    private val activity: GreenHomeActivity
) {

    fun run() {
    // The page returns to the top before the loading overlay and the refresh spinner are cleared.
    activity.binding.nestedScrollView.scrollTo(0, 0)
    activity.binding.rlLoading.gone()
    activity.binding.swipeRefreshLayout.isRefreshing = false
    }
}
