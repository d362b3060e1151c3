/*
 * Suspending call fetching the family number list for the stored carrierUserChargingCardId through
 * the repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class FindFamilyNumberAppListRequest (
    private val viewModel: RechargeCardListViewModel,
    private val carrierUserChargingCardId: String
) {
    suspend operator fun invoke() = viewModel.repository.findFamilyNumberAppList(carrierUserChargingCardId)
}
