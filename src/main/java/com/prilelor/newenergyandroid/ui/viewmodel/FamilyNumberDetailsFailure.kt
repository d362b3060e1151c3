/*
 * Handles a failed family number details call by passing the throwable to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class FamilyNumberDetailsFailure (private val viewModel: RechargeCardListViewModel) : (Throwable) -> Unit{
    override operator fun invoke(it: Throwable) {
        viewModel.parseHttpException(it)
    }
}
