/*
 * Blocks quick repeat taps with two separate timestamps, one per method, so the two methods never
 * block each other.
 */
package com.prilelor.newenergyandroid.utils

/**
 * 防止快速点击工具类,留下第一次点击的时间,后续不到时间的屏蔽
 */
object FastClickUtils {

    private var lastClickTime: Long = 0
    private var lastClickTime2: Long = 0

    @Synchronized
    fun isFastClick(timeInterval: Long? = 1000): Boolean {
        val currentTime = System.currentTimeMillis()
        // A null interval means 1000 ms. A blocked tap doesn't reset the timer, so taps at T,
        // T+900 and T+1100 give false, true, false.
        if (currentTime - lastClickTime < (timeInterval ?: 1000L)) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

    @Synchronized
    fun isFastClick2(timeInterval: Long? = 1000): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime2 < (timeInterval ?: 1000L)) {
            return true
        }
        lastClickTime2 = currentTime
        return false
    }


}
