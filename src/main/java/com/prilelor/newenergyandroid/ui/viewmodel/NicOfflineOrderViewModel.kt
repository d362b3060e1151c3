/*
 * Uploads a device's locally stored offline charging records and reports the result through
 * uploadLiveData; only after a successful upload are the records' flow codes saved under the same
 * device id.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.NicOfflineOrder
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

class NicOfflineOrderViewModel : MyBaseViewModel<HttpRepository>() {

    val uploadLiveData: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    fun nicOfflineOrderUpload(deviceId: String, deviceCode: String) {
        // The list is read once, so each record gets deviceCode before the request, and the same
        // list later supplies the saved codes.
        val chargingRecordList: MutableList<NicOfflineOrder> =
            MMKVHelper.getNicOfflineOrderList(deviceId).toMutableList()
        for (chargingRecord in chargingRecordList) {
            chargingRecord.pileCode = deviceCode
        }
        quickLaunch {
            request {
                repository.nicOfflineOrderUpload(chargingRecordList)
            }
            onSuccess {
                uploadLiveData.postValue(Resource.success(true))
                // Codes keep list order and are joined with commas, e.g. "0A,0B" for two records.
                val orderNoList: MutableList<String> = mutableListOf()
                for (chargingRecord in chargingRecordList) {
                    orderNoList.add(chargingRecord.localFlowCodeHex)
                }
                MMKVHelper.setNicOfflineOrderNoList(
                    deviceId,
                    orderNoList.joinToString(",")
                )
            }
            onException {
                // On failure no codes are stored.
                uploadLiveData.postValue(Resource.failure("上传失败"))
            }
        }
    }
}
