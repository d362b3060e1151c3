/*
 * Suspending call fetching details for the stored id through the view model's repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class FamilyNumberDetailsRequest(
    private val viewModel: RechargeCardListViewModel,
    private val id: String
) {
    suspend operator fun invoke() = viewModel.repository.familyNumberDetails(id)
}
