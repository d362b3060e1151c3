/*
 * Suspending call that asks the view model's repository to unbind the stored id.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class FamilyNumberUnbindingRequest (
    private val viewModel: RechargeCardListViewModel,
    private val id: String
) {
    suspend operator fun invoke() = viewModel.repository.familyNumberUnbinding(id)
}
