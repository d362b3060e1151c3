/*
 * Loads and saves user parameter settings through the repository and publishes the results to
 * LiveData for observers. Each public method starts one quickLaunch job that runs a single
 * repository call, handles success in its own way and passes failures to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SaveAupsr
import com.prilelor.newenergyandroid.model.UserParamItem

class SettingViewModel : MyBaseViewModel<HttpRepository>() {
    val userParamLiveData = MutableLiveData<List<UserParamItem>>()
    val savePreferenceParamLiveData = MutableLiveData<Resource<String>>()
    /**
     * Filled by the same repository call as userParamLiveData, so observers can tell a reset load
     * from a normal load.
     */
    val resetParamLiveData = MutableLiveData<List<UserParamItem>>()

    //获取设置参数
    fun userParam(aupTypeCode: String) {
        quickLaunch {
            request { repository.userparam(aupTypeCode) }
            onSuccess { userParamLiveData.postValue(it) }
            onException { parseHttpException(it) }
        }
    }

    //获取重置参数
    fun resetUserParam(aupTypeCode: String) {
        quickLaunch {
            request { repository.userparam(aupTypeCode) }
            onSuccess { resetParamLiveData.postValue(it) }
            onException { parseHttpException(it) }
        }
    }

    //设置扣除参数
    fun deductParam(aupId: String, aupVal: String) {
        // The repository call takes a list, so the single id/value pair is wrapped in a
        // one-element list.
        val list = arrayListOf(SaveAupsr(aupId, aupVal))
        quickLaunch {
            request { repository.deductparam(list) }
            // Nothing is posted on success; only failures produce an effect.
            onSuccess { }
            onException { parseHttpException(it) }
        }
    }

    //设置提醒参数
    fun remindparam(aupId: String, aupVal: String) {
        val list = arrayListOf(SaveAupsr(aupId, aupVal))
        quickLaunch {
            request { repository.remindparam(list) }
            onSuccess { }
            onException { parseHttpException(it) }
        }
    }

    //保存设置
    fun selectparam(saveAupsrList: ArrayList<SaveAupsr>) {
        quickLaunch {
            request { repository.selectparam(saveAupsrList) }
            // Posts a fixed message; the repository's result value is not used.
            onSuccess { savePreferenceParamLiveData.postValue(Resource.success("保存成功")) }
            onException { parseHttpException(it) }
        }
    }
}
