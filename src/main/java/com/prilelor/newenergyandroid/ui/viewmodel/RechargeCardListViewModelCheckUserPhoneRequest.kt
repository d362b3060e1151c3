/*
 * Wraps a FamilyNumRO and hands it to the repository's checkUserPhone call when invoked as a
 * suspend function.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.FamilyNumRO

data class RechargeCardListViewModelCheckUserPhoneRequest(
    private val viewModel: RechargeCardListViewModel,
    private val itemRo: FamilyNumRO
) {
    suspend operator fun invoke() = viewModel.repository.checkUserPhone(itemRo)
}
