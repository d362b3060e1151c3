/*
 * Suspending pass-through to repository.getTestCompanyList; it needs nothing beyond the view
 * model.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.TestCompanyRsp
import com.zhan.mvvm.bean.KResponse

internal suspend fun getTestCompanyListRequest(viewModel: ChargeSelectionViewModel): KResponse<List<TestCompanyRsp>> = viewModel.repository.getTestCompanyList()
