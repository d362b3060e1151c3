/*
 * Accepts a settings-update success string and does nothing with it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private object UpdateBasicSettingSuccessHandler : (String) -> Unit {
    override fun invoke(result: String) {
    }

}
