/*
 * Clears the home banner list by posting an empty list on failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class AdHomeBannerError(private val model: CommonNaviViewModel) {
    operator fun invoke(error: Throwable) {
        model.adListLiveData.postValue(emptyList())
    }
}
