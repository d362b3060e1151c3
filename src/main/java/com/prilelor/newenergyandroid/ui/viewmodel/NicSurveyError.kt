package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * Has no PersonalPileViewModel receiver, so surveyLiveData keeps its last value.
 */
fun nicSurveyError(): (Throwable) -> Unit = {
    // survey failures are ignored
}
