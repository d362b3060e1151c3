/*
 * Turns a failed report-setting call into an error Resource and posts it to observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal fun CommonNaviViewModel.reportSettingFailure(e: Throwable) {

    val error = parseHttpException(e, false)

    reportSettingLiveData.postValue(Resource.failure(error))

}
