/*
 * Error fallback for the pile list. It serves the locally cached list as a success, or posts a
 * failure with a fixed message when the cache is empty.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

class PersonalPileListErrorHandler(private val model: CommonNaviViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val pileList = MMKVHelper.getNicList()
        if (pileList.isNotEmpty()) {
            model.pileListLiveData.postValue(Resource.success(pileList))
        } else {
            model.pileListLiveData.postValue(Resource.failure("无列表"))
        }
    }
}
