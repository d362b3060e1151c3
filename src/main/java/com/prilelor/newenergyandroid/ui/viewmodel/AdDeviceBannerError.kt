/*
 * Clears the device banner list by posting an empty list when the request fails.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class AdDeviceBannerError(private val model: CommonNaviViewModel) {
    operator fun invoke(error: Throwable) {
        model.adDeviceListLiveData.postValue(emptyList())
    }
}
