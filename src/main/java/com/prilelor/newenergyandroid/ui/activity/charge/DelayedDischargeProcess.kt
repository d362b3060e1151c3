/*
 * After a two-second pause, starts the discharge process for the current discharge order code, if
 * there is one.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import kotlinx.coroutines.delay

suspend fun ChargeSelectionActivity2.delayedDischargeProcess() {
  delay(2000)
  chargeSelectionViewModel.dischargeLiveData.value?.data?.orderCode?.let {
    chargeSelectionViewModel.dischargeProcess(it)
  }
}
