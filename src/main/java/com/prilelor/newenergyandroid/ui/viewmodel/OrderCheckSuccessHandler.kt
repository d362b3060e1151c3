package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * This object holds no state, so one instance serves every check.
 */
internal object OrderCheckSuccessHandler : (String) -> Unit {
    // The check result is not used
    override fun invoke(result: String) {
    }

}
