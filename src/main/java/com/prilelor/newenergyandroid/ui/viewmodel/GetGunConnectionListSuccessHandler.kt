/*
 * On success, wraps the gun list in Resource.success and posts it to getGunConnectionListLiveData;
 * a null list is posted as is, so observers must accept null data.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DualChargeGun
import com.prilelor.newenergyandroid.model.Resource

internal class GetGunConnectionListSuccessHandler(
    private val viewModel: ChargeSelectionViewModel,
) : Function1<List<DualChargeGun>?, Unit> {
    override fun invoke(list: List<DualChargeGun>?) {
        viewModel.getGunConnectionListLiveData.postValue(Resource.success(list))
    }
}
