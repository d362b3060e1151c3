package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * The response string is discarded; any success posts true.
 */
fun PersonalPileViewModel.nicStopChargeSuccess(): (String) -> Unit = {
    stopChargeLiveData.postValue(true)
}
