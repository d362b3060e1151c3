/*
 * Queries the repository for the pay status of the order code captured at construction.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

internal class PayStatusFetch(
    private val model: PayListViewModel,
    private val payOrderCode: String
) {
    suspend operator fun invoke(): KResponse<String> =
        model.repository.getPayStatus(payOrderCode)
}
