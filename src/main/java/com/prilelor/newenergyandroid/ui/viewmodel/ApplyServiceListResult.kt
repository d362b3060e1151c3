/*
 * Passes a service list straight to convertServiceList, with no empty-list fallback or saving.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ServiceDataRsp

private fun PersonalIndexViewModel.applyServiceListResult(
    list: List<ServiceDataRsp>,
) {
    convertServiceList(list)
}
