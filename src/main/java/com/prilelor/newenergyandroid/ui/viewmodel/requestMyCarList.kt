/*
 * Suspending call returning repository.myCarList() unchanged, with no mapping or error handling
 * here.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

suspend fun ChargingViewModel.requestMyCarList() = repository.myCarList()
