/*
 * Publishes fetched report settings as a success Resource; postValue lets background coroutines
 * deliver it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ReportSettingRsp
import com.prilelor.newenergyandroid.model.Resource

internal fun CommonNaviViewModel.reportSettingSuccess(data: List<ReportSettingRsp>) {
    reportSettingLiveData.postValue(Resource.success(data))
}
