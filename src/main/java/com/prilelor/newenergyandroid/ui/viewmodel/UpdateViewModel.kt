/*
 * Runs an update check through UpdateOTAChecker and posts its result or error message to LiveData
 * as a Resource. The two public methods perform the same check and differ only in which LiveData
 * receives the outcome. Each screen can therefore observe its own result without seeing the
 * other's.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.common.UpdateOTAChecker
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UpgradeInfoRsp

class UpdateViewModel : MyBaseViewModel<HttpRepository>() {

    val upgradeLiveData = MutableLiveData<Resource<UpgradeInfoRsp>>()
    val upgradeAndAppLiveData = MutableLiveData<Resource<UpgradeInfoRsp>>()
    fun upgrade() {

        // A new checker is created on each call. The callbacks use postValue, so they may be
        // invoked off the main thread.
        UpdateOTAChecker().check(object : UpdateOTAChecker.Callback {
            override fun result(updateInfo: UpgradeInfoRsp) {
                upgradeLiveData.postValue(Resource.success(updateInfo))
            }

            override fun error(message: String) {
                upgradeLiveData.postValue(Resource.failure(message))
            }

        })


    }

    fun upgradeAndApp() {
        UpdateOTAChecker().check(object : UpdateOTAChecker.Callback {
            override fun result(updateInfo: UpgradeInfoRsp) {
                upgradeAndAppLiveData.postValue(Resource.success(updateInfo))
            }

            override fun error(message: String) {
                upgradeAndAppLiveData.postValue(Resource.failure(message))
            }

        })
    }
}
