/*
 * Suspends on the repository's family number limit query and returns its KResponse as is.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

suspend fun RechargeCardListViewModel.fetchFamilyNumberLimit(): KResponse<String> =
    repository.getFamilyNumberLimit()
