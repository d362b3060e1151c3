package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ServiceDataRsp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Callable from any dispatcher; the caller suspends until messageNum has run.
 */
suspend fun convertServiceList(serviceData: List<ServiceDataRsp>?, model: PersonalIndexViewModel) {
    // Sections are built and handed over on the main thread
    withContext(Dispatchers.Main) {
        buildServiceSections(serviceData, model)
    }
}
