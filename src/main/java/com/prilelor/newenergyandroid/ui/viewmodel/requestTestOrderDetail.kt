/*
 * Suspending call returning repository.getTestOrderDetail for the main order code, unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

suspend fun ChargingViewModel.requestTestOrderDetail(mainOrderCode: String) = repository.getTestOrderDetail(mainOrderCode)
