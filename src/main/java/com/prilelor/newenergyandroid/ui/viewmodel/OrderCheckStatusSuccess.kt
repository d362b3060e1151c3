/*
 * Wraps a successful order status string in a success Resource and posts it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

fun TestBuyViewModel.orderCheckStatusSuccess(): (String) -> Unit = { data ->
    orderCheckStatusLiveData.postValue(Resource.success(data))
}
