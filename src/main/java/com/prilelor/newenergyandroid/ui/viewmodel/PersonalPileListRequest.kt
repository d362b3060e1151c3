/*
 * Calls the repository's personal pile list fetch once invoked from a coroutine.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private class PersonalPileListRequest(
    private val viewModel: OrderListViewModel
) {
    suspend operator fun invoke() = viewModel.repository.personalPileList()
}
