/*
 * Extension on an order code that fetches its charge detail from the repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

suspend fun String.chargeDetailRequest(model:MyOrderDetailViewModel) = model.repository.orderChargeDetail(this)
