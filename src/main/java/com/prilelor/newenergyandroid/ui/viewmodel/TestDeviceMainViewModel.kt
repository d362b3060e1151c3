/*
 * Drives a test-device main screen through four LiveData streams, each fed by a repository call
 * launched with quickLaunch. Loading the main data also decides whether to show a flow-card tip,
 * using MMKVHelper flags keyed by device id and card status. Unbinding overwrites the stored test
 * device id, then stores the id of the first device in the equipment list. The SIM card detail
 * query reads its device id from mainLiveData, so it does nothing until equipMain has delivered a
 * success.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SimCardInfo
import com.prilelor.newenergyandroid.model.TestDevice
import com.prilelor.newenergyandroid.model.TestDeviceMain
import com.prilelor.newenergyandroid.model.TestDeviceUnbindRO
import com.prilelor.newenergyandroid.utils.MMKVHelper

class TestDeviceMainViewModel : MyBaseViewModel<HttpRepository>() {
     val unbindLiveData = MutableLiveData<Resource<String>>()
     val mainLiveData = MutableLiveData<Resource<TestDeviceMain>>()
     val flowCardTipLiveData = MutableLiveData<Boolean>()
     val simCardInfoLiveData = MutableLiveData<Resource<SimCardInfo>>()


    fun equipMain(equipId: String) {
        quickLaunch<TestDeviceMain> {
            request {
               repository.equipMain(equipId)
            }
            onSuccess {
                mainLiveData.postValue(Resource.success(it))
                // The check runs after the main data is posted. A null body or a missing field
                // makes it return early.
                checkSimCardExpiredStatus(
                    deviceId = it?.equipId,
                    simCardExpiredStatus = it?.simCardExpiredStatus
                )

            }
            onException {
                mainLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }


    /**
     * The checks run in a fixed order: a not-remind flag stops first, then status 0 resets the
     * flags for statuses 1 and 2, then a reminded-today flag stops the tip. Example: status 2 with
     * no flags set records status 2 for today and posts true, and a repeat call stops at the
     * reminded-today check.
     */
    private fun checkSimCardExpiredStatus(
        deviceId: String?,
        simCardExpiredStatus: Int?
    ) {
        if (deviceId == null || simCardExpiredStatus == null) return
        // 1. 本次启动不再提示
        if (MMKVHelper.getSimCardNotRemind(deviceId, simCardExpiredStatus)) return
        // 2. 流量卡正常（simCardExpiredStatus == 0），清理状态1和2的不再提示缓存
        if (simCardExpiredStatus == 0) {
            MMKVHelper.setSimCardNotRemind(deviceId, 1,false)
            MMKVHelper.setSimCardNotRemind(deviceId, 2,false)
        }
        // 3. 今天已提示过该状态则不再提示
        //simCardExpiredStatus=0状态不记录缓存
        if (MMKVHelper.getSimCardRemindToday(deviceId, simCardExpiredStatus)) return
        // This comes after the reset, so status 0 still clears the flags for 1 and 2, but it never
        // records a reminder or posts a tip.
        if (simCardExpiredStatus == 0) return
        MMKVHelper.setSimCardRemindToday(deviceId, simCardExpiredStatus)
        flowCardTipLiveData.postValue(true)
    }

    fun unbindDevice(equipNumber: String) {
        val ro = TestDeviceUnbindRO(equipNumber)
        quickLaunch<String> {
            request {
                repository.testDeviceUnbind(ro)
            }
            onSuccess {
                // This runs before loadNextDevice, so if the list request fails or returns null,
                // the stored id stays an empty string.
                MMKVHelper.setTestDeviceId("")
                unbindLiveData.postValue(Resource.success("解绑成功"))
                loadNextDevice()
            }
            onException {
                unbindLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

    private fun loadNextDevice() {
        quickLaunch<List<TestDevice>> {
            request {
                repository.equipList()
            }
            onSuccess {
                if (it != null) {
                    // An empty list, or a first device without an equipId, also stores an empty
                    // string.
                    val firstDevice = it.firstOrNull()
                    if (firstDevice != null) {
                        MMKVHelper.setTestDeviceId(firstDevice.equipId ?: "")
                    } else {
                        MMKVHelper.setTestDeviceId("")
                    }
                }
            }
            // Failures are ignored, because the unbind success has already been posted.
            onException { }
        }
    }

    //流量卡信息查询
    fun simCardInfoQuery() {
        // This reads the last value delivered to mainLiveData. postValue sets that value only
        // after dispatch to the main thread, so a call made right after equipMain may find
        // nothing.
        val equipId = mainLiveData.value?.data?.equipId
        if (equipId.isNullOrEmpty()) return
        quickLaunch<SimCardInfo> {
            request {
                repository.equipSimCardDetail(equipId)
            }
            onSuccess {
                simCardInfoLiveData.postValue(Resource.success(it))
            }
            onException {
                simCardInfoLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

}
