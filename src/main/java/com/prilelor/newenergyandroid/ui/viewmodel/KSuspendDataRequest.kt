package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

/** A request object that quickLaunch's request() runs: invoking it sends the request. */
interface KSuspendDataRequest<T> : suspend () -> KResponse<T> {
    override suspend operator fun invoke(): KResponse<T>
}
