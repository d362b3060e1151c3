/*
 * Posts the survey string as a Boolean, where only case-insensitive "true" gives true.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

fun PersonalPileViewModel.nicSurveySuccess(): (String) -> Unit = {
    surveyLiveData.postValue(it.toBoolean())
}
