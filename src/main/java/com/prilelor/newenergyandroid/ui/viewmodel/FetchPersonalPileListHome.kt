/*
 * Suspending fetch of the personal pile list that returns the repository response as is.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalPile
import com.zhan.mvvm.bean.KResponse

suspend fun fetchPersonalPileListHome(model: CommonNaviViewModel): KResponse<List<PersonalPile>> =
    model.repository.personalPileList()
