/*
 * Suspending call that sends the stored FamilyNumberSetUp through the view model's repository on
 * each invoke.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.FamilyNumberSetUp

class FamilyNumberSetUpRequest(
    private val viewModel: RechargeCardListViewModel,
    private val itemRo: FamilyNumberSetUp
) {
    suspend operator fun invoke() = viewModel.repository.familyNumberSetUp(itemRo)
}
