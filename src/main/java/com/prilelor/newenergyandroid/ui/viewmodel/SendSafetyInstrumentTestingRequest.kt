/*
 * Request block that wraps mainOrderNo in a ZTestRO and sends it through the repository's safety
 * instrument testing call. It returns the KResponse unchanged and ignores the scope.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ZTestRO
import com.zhan.mvvm.bean.KResponse

import kotlinx.coroutines.CoroutineScope

internal class SendSafetyInstrumentTestingRequest(
    private val viewModel: ChargingViewModel,
    private val mainOrderNo: String,
) : suspend (CoroutineScope) -> KResponse<String> {

    override suspend fun invoke(scope: CoroutineScope): KResponse<String> {
        return viewModel.repository.sendSafetyInstrumentTesting(ZTestRO( mainOrderNo))
    }
    }
