package com.prilelor.newenergyandroid.ui.viewmodel

private class PayStatusFailure(private val model: TestBuyViewModel) : (e: Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Posts nothing to getPayStatusLiveData itself and uses the default second argument.
        model.parseHttpException(e)
    }
}
