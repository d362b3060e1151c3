/*
 * Function object that posts each String result to the view model's orderDeleteLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class OrderDeleteSuccessHandler(private val viewModel: OrderListViewModel) :
    (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.orderDeleteLiveData.postValue(result)
    } }
