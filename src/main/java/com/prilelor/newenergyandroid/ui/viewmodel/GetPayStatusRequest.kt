/*
 * Suspending pass-through returning the repository's pay status for payOrderCode as a
 * KResponse<String>.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

internal suspend fun getPayStatusRequest(
    viewModel: ChargeSelectionViewModel,
    payOrderCode: String,
): KResponse<String> = viewModel.repository.getPayStatus(payOrderCode)
