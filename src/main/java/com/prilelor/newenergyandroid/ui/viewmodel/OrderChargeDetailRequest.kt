/*
 * Chooses which repository call loads an order's detail, and adds the same fetch for
 * PersonalPileViewModel.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CoroutineScope

internal class OrderChargeDetailRequest(
    private val actionType: String?,
    private val viewModel: ChargingViewModel,
    private val orderCode: String,
) : suspend (CoroutineScope) -> KResponse<OrderDetailRsp> {

    override suspend fun invoke(scope: CoroutineScope): KResponse<OrderDetailRsp> {
        val repository = viewModel.repository
        // A null actionType and an empty one both skip the check below.
        val hasActionType = !actionType.isNullOrEmpty()
        if (hasActionType) {
            // Action type "17" loads the testing data instead of the charge detail
            val isTesting = actionType == "17"
            if (isTesting) {
                return repository.getTestingData(orderCode)
            }
        }
        // Reached when actionType is null, empty or anything but "17". For example, "5" loads the
        // charge detail.
        return repository.orderChargeDetail(orderCode)
    }
    }

/**
 * Calls orderChargeDetailNic instead and takes no action type, so it has no testing branch.
 */
suspend fun PersonalPileViewModel.orderChargeDetailRequest(orderCode: String): KResponse<OrderDetailRsp> {
    return repository.orderChargeDetailNic(orderCode)
}
