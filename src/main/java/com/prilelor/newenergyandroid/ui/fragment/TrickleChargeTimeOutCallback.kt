/*
 * Resets the fragment's param2009Mode to 0 when the loading dialog helper reports a timeout.
 */
package com.prilelor.newenergyandroid.ui.fragment

import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper

class TrickleChargeTimeOutCallback internal constructor(private val fragment: DeviceMainFragment) : BleLoadingDialogHelper.TimeOutCallBack {

    override fun timeOut() {
        fragment.param2009Mode = 0
    }

}
