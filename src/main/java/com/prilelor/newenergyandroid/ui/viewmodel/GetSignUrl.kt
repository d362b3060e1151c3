/*
 * Fetches a sign URL for the given ID through the view model's repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

suspend fun getSignUrl(viewModel: DeviceMainViewModel, id: String): KResponse<String> {
    return viewModel.repository.getSignUrl(id)
}
