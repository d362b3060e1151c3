/*
 * Two error callbacks for a pile-detail fetch: one ignores the error, and the other turns it into
 * a home-screen event for the view model's device.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.model.HomePersonalRO

object PersonalPileDetailErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}

private class DeviceMainViewModelPersonalPileDetailErrorHandler(
    private val viewModel: DeviceMainViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The error code is parsed without a toast. Codes 10003 and 10013 go to EVENT_HOME_NIC_UN
        // with the code attached, and any other result, including null, goes to
        // EVENT_HOME_NIC_NO_NETWORK.
        val s = viewModel.parseHttpExceptionCode(it, isShowToast = false)
        if (s == "10003" || s == "10013") {
            LiveEventBus.get<HomePersonalRO>("EVENT_HOME_NIC_UN")
                .post(HomePersonalRO(viewModel.deviceId, 4, null, code = s))
        } else {
            LiveEventBus.get<HomePersonalRO>("EVENT_HOME_NIC_NO_NETWORK")
                .post(HomePersonalRO(viewModel.deviceId, 4, null))
        }
    }
}
