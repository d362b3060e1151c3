/*
 * After a delete succeeds, shows the deletion toast and posts true to delCarLiveData, ignoring the
 * result string.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.R

class DeleteCarSuccessHandler(private val viewModel: AddCarViewModel) :
    (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.showToast(R.string.toast_del_success)
        viewModel.delCarLiveData.postValue(true)
    }

}
