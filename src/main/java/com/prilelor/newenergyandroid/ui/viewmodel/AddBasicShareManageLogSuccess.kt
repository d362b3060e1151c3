/*
 * Success callback for the share-manage log call; it ignores the returned string.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private object AddBasicShareManageLogSuccess :(String) -> Unit {
    override fun invoke(addBasicCategoryContent: String) {

    }
}
