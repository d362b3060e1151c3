/*
 * Hands the advertising response, which may be null, to the view model's splash ad cache.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AdDataRsp

internal class AdvertisingSuccess(private val model: CommonNaviViewModel) {
    operator fun invoke(rsp: AdDataRsp?) {
        model.cacheSplashAd(rsp)
    }
}
