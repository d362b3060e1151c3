/*
 * Suspending call that sends the stored FamilyNumberUpdate through the view model's repository on
 * each invoke.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.FamilyNumberUpdate

class FamilyNumberUpdateRequest(
    private val viewModel: RechargeCardListViewModel,
    private val itemRo: FamilyNumberUpdate
) {

    suspend operator fun invoke() = viewModel.repository.familyNumberUpdate(itemRo)
}
