/*
 * Suspending wrapper that sends a JPush binding request through the view model's repository and
 * returns its response unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.JPushBindRO
import com.zhan.mvvm.bean.KResponse

suspend fun bindJPush(viewModel: DeviceMainViewModel, jPushBindRO: JPushBindRO): KResponse<String> {
    return viewModel.repository.bindJPush(jPushBindRO)
}
