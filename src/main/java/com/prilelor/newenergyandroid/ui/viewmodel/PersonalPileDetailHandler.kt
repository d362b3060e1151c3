package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalPileDetail

class PersonalPileDetailHandler(private val model: CommonNaviViewModel) : (PersonalPileDetail?) -> Unit {
    override fun invoke(detail: PersonalPileDetail?) {
        // A missing detail is treated the same as any power type other than 3.
        if (detail == null || detail.powerType != 3) {
            model.stopResetLiveData.postValue(true)
        }
    }
}
