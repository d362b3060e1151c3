/*
 * Moves the shared dialog banner to its second page, index one.
 */
package com.prilelor.newenergyandroid.ui.dialog

//启动轮播图切换
suspend fun switchToSecondBanner() {
    DialogFragmentHelper.banner.setCurrentItem(1)
}
