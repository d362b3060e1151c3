/*
 * Success callback that wraps a page of TestOBD results in a success Resource for
 * obdOrderListLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestOBD

private class ObdOrderPageSuccess(
    private val viewModel: PersonalIndexViewModel,
) : (BasePageResponse<TestOBD>) -> Unit {
    override fun invoke(resp: BasePageResponse<TestOBD>) {
        // postValue lets this run from a background thread.
        viewModel.obdOrderListLiveData.postValue(Resource.success(resp))
    }
}
