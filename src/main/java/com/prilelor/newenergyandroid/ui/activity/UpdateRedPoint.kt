/*
 * Wraps the given flag in a RedPoint built with 4 and hands it to showOrHideRedPoint to show or
 * hide the marker.
 */
package com.prilelor.newenergyandroid.ui.activity

import com.prilelor.newenergyandroid.model.RedPoint

//更新app视图小红点
suspend fun MainActivity.updateRedPoint(result: Boolean) {
    //通知显示或隐藏小红点
    val redPoint = RedPoint(
        4,
        result
    )
    showOrHideRedPoint(redPoint)
}
