package com.prilelor.newenergyandroid.ui.activity.order

import kotlinx.coroutines.delay

/**
 * 延迟刷新页面
 */
suspend fun MyOrderDetailActivity.refreshAfterDelay() {
    // 延迟2秒
    delay(2000)

    // 刷新当前页
    refreshData()
}
