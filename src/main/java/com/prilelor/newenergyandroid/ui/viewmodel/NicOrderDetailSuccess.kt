package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDetailRsp

/**
 * postValue works from any thread; rapid repeats may deliver only the latest.
 */
fun PersonalPileViewModel.nicOrderDetailSuccess(): (OrderDetailRsp) -> Unit = {
    nicOrderLiveData.postValue(it)
}
