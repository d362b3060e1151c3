/*
 * Suspending fetch that returns the no-feeling list response unchanged from the view model's
 * repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.NoFeeling
import com.zhan.mvvm.bean.KResponse

suspend fun fetchNoFeelingList(model: CommonNaviViewModel): KResponse<List<NoFeeling>> =
    model.repository.noFeelingList()
