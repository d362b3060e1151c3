/*
 * On success, posts the test company list wrapped in Resource.success to testCompanyLiveData, the
 * same LiveData that the matching error handler fills with Resource.failure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestCompanyRsp

internal class GetTestCompanyListSuccessHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<List<TestCompanyRsp>, Unit> {
    override fun invoke(list: List<TestCompanyRsp>) {
        viewModel.testCompanyLiveData.postValue(Resource.success(list))
    }
}
