package com.prilelor.newenergyandroid.ui.activity.green

import com.prilelor.newenergyandroid.extensions.gone

/**
 * 隐藏加载指示器
 * 
 * This method:
 * - Hides the loading indicator view
 * - Stops the swipe refresh animation
 */
internal class HideLoadingIndicator(
    private val activity: GreenHomeActivity
) {

    fun run() {
    // Unlike ResetScrollAndHideLoading, this keeps the current scroll position.
    activity.binding.rlLoading.gone()
    activity.binding.swipeRefreshLayout.isRefreshing = false
    }
}
