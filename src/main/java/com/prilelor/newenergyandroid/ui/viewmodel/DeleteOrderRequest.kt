/*
 * Asks the repository to delete the order with the given code.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

internal suspend fun PersonalPileViewModel.deleteOrderRequest(orderCode: String): KResponse<String> {
    return repository.orderDelete(orderCode)
}
