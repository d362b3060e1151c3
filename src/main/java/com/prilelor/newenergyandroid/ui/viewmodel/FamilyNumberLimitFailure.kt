/*
 * Handles a failed family number limit request.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class FamilyNumberLimitFailure(private val model: RechargeCardListViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The parsed result is discarded, so familyNumberLimitLiveData receives nothing on
        // failure.
        model.parseHttpException(e)
    }
}
