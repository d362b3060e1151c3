/*
 * Suspending call returning repository.getTestingData for the main order code, unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

suspend fun ChargingViewModel.requestTestingData(mainOrderCode: String) = repository.getTestingData(mainOrderCode)
