package com.prilelor.newenergyandroid.ui.fragment

import com.prilelor.newenergyandroid.model.StationDetail

/**
 * Ignores the detail it receives, acting as a no-op callback.
 */
private object MapIndexDataObserver1 : (StationDetail) -> Unit {
    override fun invoke(detail: StationDetail) {
    }
}
