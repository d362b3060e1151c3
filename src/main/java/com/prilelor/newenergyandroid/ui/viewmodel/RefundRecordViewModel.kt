package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.RefundRecord

class RefundRecordViewModel : MyBaseViewModel<HttpRepository>() {

    val recordListLiveData = MutableLiveData<List<RefundRecord>>()

    fun refundRecord(page: Int) {
        quickLaunch {
            request {
                // Page size is fixed at 10, so callers pass only the page number.
                repository.refundRecord(page, 10)
            }
            onSuccess {
                // A null response or null content posts null, so observers must handle a null
                // list.
                recordListLiveData.postValue(it?.content)
            }
            onException {
                // On failure, an empty list is posted: no records are invented, and the screen's
                // observer reads the list without a null check
                recordListLiveData.postValue(emptyList())
            }
        }
    }
}
