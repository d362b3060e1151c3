/*
 * Flattens service groups into one list, each group entry flagged true and followed by its detail
 * entries flagged false, then passes that list to messageNum.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ServiceDataRsp
import com.prilelor.newenergyandroid.model.ServiceSection

suspend fun buildServiceSections(serviceData: List<ServiceDataRsp>?, model: PersonalIndexViewModel) {
    val result = mutableListOf<ServiceSection>()
    serviceData?.forEach { item ->
        result.add(ServiceSection(true, item))
        // A null serviceData or null or empty details add nothing, but messageNum still receives
        // the list.
        item.detailList
            ?.takeIf { it.isNotEmpty() }
            ?.let { details ->
                result.addAll(details.map { detail -> ServiceSection(false, detail) })
            }
    }
    model.messageNum(result)
}
