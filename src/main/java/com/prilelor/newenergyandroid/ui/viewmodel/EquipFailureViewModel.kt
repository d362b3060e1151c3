/*
 * Runs the repair-report requests for a screen: each public method builds its request, runs it
 * through quickLaunch against the repository, and posts the result into one of the LiveData fields
 * that the UI observes. The station lookups read coordinates from MyLocationManager at call time,
 * the device lookup takes pile and gun codes, and the upload wraps a File as a multipart part. On
 * error, repairQueryDevice, repairOrder and uploadFile post a failure Resource, while the other
 * methods post nothing, so their observers get no update.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.DictItem
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.RepairAddRO
import com.prilelor.newenergyandroid.model.RepairNearbyRO
import com.prilelor.newenergyandroid.model.RepairNearbyStation
import com.prilelor.newenergyandroid.model.RepairOrder
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationDeviceInfo
import com.prilelor.newenergyandroid.model.UploadFileRes
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class EquipFailureViewModel : MyBaseViewModel<HttpRepository>() {
    val uploadLiveData = MutableLiveData<Resource<UploadFileRes>>()
    val repairOrderData = MutableLiveData<Resource<List<RepairOrder>>>()
    val repairReasonsData = MutableLiveData<List<DictItem>>()
    val stationDeviceInfoLiveData = MutableLiveData<Resource<StationDeviceInfo>>()
    val nearbyStationLiveData = MutableLiveData<Resource<List<RepairNearbyStation>>>()
    val wordStationLiveData = MutableLiveData<Resource<List<RepairNearbyStation>>>()
    /**
     * Holds an empty string after a successful report, so it works as a completion signal whose
     * value carries no data.
     */
    val repairAddLiveData = MutableLiveData<String>()


    /**
     * 报修
     */
    fun repairAdd(repairAddRO: RepairAddRO) {
        quickLaunch<String> {
            request { repository.repairAdd(repairAddRO) }
            onSuccess {
                repairAddLiveData.postValue("")
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * 输入框查找
     */
    fun repairNearbyStation(keyword: String) {
        // If myLocation is null, the nullable toString() calls produce the text "null", and that
        // text is sent for both coordinates.
        val ro = RepairNearbyRO(
            MyLocationManager.myLocation?.latitude.toString(),
            MyLocationManager.myLocation?.longitude.toString(),
            keyword
        )
        quickLaunch<BasePageResponse<RepairNearbyStation>> {
            request { repository.repairNearbyStationWord(ro) }
            onSuccess {
                // When the page response is null, it?.list is null, so observers can get a success
                // Resource whose data is null.
                wordStationLiveData.postValue(Resource.success(it?.list))
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * 报修选充电站
     */
    fun repairNearbyStation() {
        val ro = RepairNearbyRO(
            MyLocationManager.myLocation?.latitude.toString(),
            MyLocationManager.myLocation?.longitude.toString()
        )
        // Uses the same coordinate rule as the keyword search but no keyword, and posts to a
        // separate LiveData so the two lists stay apart.
        quickLaunch<BasePageResponse<RepairNearbyStation>> {
            request { repository.repairNearbyStation(ro) }
            onSuccess {
                nearbyStationLiveData.postValue(Resource.success(it?.list))
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * 扫码查枪设备型号
     */
    fun repairQueryDevice(pileCode: String, gunCode: String) {
        quickLaunch<StationDeviceInfo> {
            request { repository.repairQueryDevice(pileCode, gunCode) }
            onSuccess {
                stationDeviceInfoLiveData.postValue(Resource.success(it))
            }
            onException {
                parseHttpException(it)
                // Posts an empty failure message, so the scan screen still gets a result; unlike
                // repairOrder, the text from parseHttpException is not passed on.
                stationDeviceInfoLiveData.postValue(Resource.failure(""))
            }
        }
    }


    /**
     * 字典查询故障类型
     */
    fun repairReasons() {
        quickLaunch<List<DictItem>> {
            request {
                // This dictionary key selects the list of equipment fault causes.
                repository.systemDict("EquipmentAbnormalCauses")
            }
            onSuccess {
                // Posts the raw list rather than a Resource, so this field has no failure state.
                repairReasonsData.postValue(it)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * 报修订单列表
     */
    fun repairOrder() {
        quickLaunch<List<RepairOrder>> {
            request { repository.repairOrder() }
            onSuccess {
                repairOrderData.postValue(Resource.success(it))
            }
            onException {
                val errorMsg = parseHttpException(it)
                repairOrderData.postValue(Resource.failure(errorMsg))
            }
        }
    }

    /**
     * 上传文件
     */
    fun uploadFile(file: File) {
        // Sends the file as generic binary content under the form field "file", using the file's
        // own name.
        val fileBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, fileBody)
        quickLaunch<List<LogoDTO>> {
            request { repository.orderUploadFile(part) }
            onSuccess {
                // A null or empty result posts nothing, so the observer gets neither success nor
                // failure.
                if (!it.isNullOrEmpty()) {
                    // Keeps only the first returned item and pairs it with the local absolute
                    // path, so the UI can match the result to the file it picked.
                    val uploadRes = UploadFileRes(0, file.absolutePath, it[0])
                    uploadLiveData.postValue(Resource.success(uploadRes))
                }
            }
            onException {
                // Shows a toast instead of calling parseHttpException, then posts an empty
                // failure.
                showToast(R.string.toast_upload_fail_reupload)
                uploadLiveData.postValue(Resource.failure(""))
            }
        }
    }
}
