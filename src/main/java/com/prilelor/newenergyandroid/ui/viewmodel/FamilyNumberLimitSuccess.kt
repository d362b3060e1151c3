/*
 * Posts the family number limit string unchanged to familyNumberLimitLiveData when the request
 * succeeds.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class FamilyNumberLimitSuccess(private val model: RechargeCardListViewModel) :
    (String) -> Unit {
    override fun invoke(limit: String) {
        model.familyNumberLimitLiveData.postValue(limit)
    }
}
