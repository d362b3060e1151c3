package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * Kept as a single object because it holds no state and ignores its input.
 */
private object PayOrderCloseSuccessHandler : (String) -> Unit {

    // The close result needs no handling.
    override fun invoke(data: String) {
    }

}
