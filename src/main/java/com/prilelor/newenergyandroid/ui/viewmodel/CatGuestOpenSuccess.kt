/*
 * Posts a successful cat open result as a success Resource to catOpenLiveData, the same LiveData
 * the failure handler feeds.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.CatOpenRO
import com.prilelor.newenergyandroid.model.Resource

class CatGuestOpenSuccess(private val model: PersonalIndexViewModel) : (CatOpenRO) -> Unit {
    override fun invoke(value: CatOpenRO) {
        model.catOpenLiveData.postValue(Resource.success(value))
    }
}
