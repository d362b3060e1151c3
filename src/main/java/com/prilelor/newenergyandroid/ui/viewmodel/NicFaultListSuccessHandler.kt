/*
 * Saves a fetched fault code list into MMKV storage. Null or empty results are skipped, so a list
 * stored earlier is not overwritten with nothing.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.NicFaultCode
import com.prilelor.newenergyandroid.utils.MMKVHelper

object NicFaultListSuccessHandler : Function1<List<NicFaultCode>?, Unit> {

    override fun invoke(data: List<NicFaultCode>?) {
        if (!data.isNullOrEmpty()) {
            MMKVHelper.setNicFaultList(data)
        }
    }
}
