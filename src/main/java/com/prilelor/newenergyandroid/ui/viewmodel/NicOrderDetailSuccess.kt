/*
 * Success callback that posts the received NicOrder to nicOrderLiveData for observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.NicOrder

fun PersonalPileViewModel.nicOrderDetailSuccess(): (NicOrder) -> Unit = {
    nicOrderLiveData.postValue(it)
}
