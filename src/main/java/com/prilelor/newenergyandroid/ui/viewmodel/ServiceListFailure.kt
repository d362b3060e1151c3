/*
 * Runs when the service-list request fails: it switches to the main dispatcher and, only when
 * MMKVHelper.myIndexFirst is true, calls the view model's getDefaultData; the error itself is
 * ignored.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.utils.MMKVHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 服务列表失败回调
 */
class ServiceListFailure(private val viewModel: PersonalIndexViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                if (MMKVHelper.myIndexFirst) viewModel.getDefaultData()
            }
        }
    }
}
