package com.prilelor.newenergyandroid.ui.viewmodel

private class PayStatusSuccess(private val model: TestBuyViewModel) : (status: String) -> Unit {
    /**
     * Posts the raw status string with no Resource wrapper, unlike the coupon handlers.
     */
    override fun invoke(status: String) {
        model.getPayStatusLiveData.postValue(status)
    }
}
