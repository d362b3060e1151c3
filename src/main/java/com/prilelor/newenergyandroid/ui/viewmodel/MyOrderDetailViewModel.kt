/*
 * Backs an order detail screen. Most public methods start one repository call through quickLaunch
 * and publish the outcome into their own MutableLiveData, usually as Resource.dataChanged on
 * success or Resource.dataError on failure. A few outputs skip that wrapper: orderEvaluateLiveData
 * carries only true or false, and addParkRecordLiveData and orderDetailLiveData take raw values or
 * null. orderDetailLiveData is written by both orderDetail, as converted order data, and
 * orderChargeDetail, as the direct response. A Timer started by loopGetChargeDetail repeats both
 * of those calls until cancelGetChargeDetail or onCleared stops it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.ChargingCurveItem
import com.prilelor.newenergyandroid.model.ConfirmInfoRsp
import com.prilelor.newenergyandroid.model.DischargeFinishRsp
import com.prilelor.newenergyandroid.model.DrainerParkRecordRO
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.prilelor.newenergyandroid.model.OrderEvaluateRsp
import com.prilelor.newenergyandroid.model.ParkOrderRsp
import com.prilelor.newenergyandroid.model.ParkResultRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UploadFileRes

import java.io.File
import java.util.Timer
import java.util.TimerTask

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MyOrderDetailViewModel : MyBaseViewModel<HttpRepository>() {
    val orderLiveData = MutableLiveData<Resource<OrderDataRsp>>()
    val parkOrderLiveData = MutableLiveData<Resource<ParkOrderRsp>>()
    val orderEvaluateLiveData = MutableLiveData<Boolean>()
    val uploadLiveData = MutableLiveData<Resource<UploadFileRes>>()
    /**
     * Holds at most one polling timer. loopGetChargeDetail cancels the old one before replacing
     * it, so repeated calls do not stack timers.
     */
    private var timer: Timer? = null
    var chargingCurveLiveData = MutableLiveData<List<ChargingCurveItem>>()

    val queryParkRecordLiveData = MutableLiveData<Resource<ParkResultRsp>>()
    val addParkRecordLiveData = MutableLiveData<BaseParkResponse<DrainerParkRecordRO>>()

    val carListLiveData = MutableLiveData<Resource<List<MyCar>>>()
    val bindCarLiveData = MutableLiveData<Resource<MyCar>>()
    val bindCarActionLiveData = MutableLiveData<Resource<Boolean>>()

    val orderDetailLiveData = MutableLiveData<OrderDetailRsp>()

    val testReportGetLiveData = MutableLiveData<Resource<ConfirmInfoRsp>>()
    val testReportSetLiveData = MutableLiveData<Resource<String>>()

    val dischargeFinishPageLiveData = MutableLiveData<Resource<DischargeFinishRsp>>()


    /**
     * The action flag is not sent to the repository. It is only echoed back as the success payload
     * and defaults to false. A failure carries both the error code and the message.
     */
    fun orderBandCar(orderCode:String,myCar: MyCar,action: Boolean?=false) = quickLaunch<String> {
        request {
            repository.orderBandCar(orderCode, myCar.id)
        }
        onSuccess {
            bindCarActionLiveData.value = Resource.dataChanged(action)
        }
        onException {
            bindCarActionLiveData.value = Resource.dataError(it.code, it.errorMsg)
        }
    }
    fun myCarList() = quickLaunch<List<MyCar>> {
        request {
            repository.myCarList()
        }
        onSuccess {
            // A null list publishes nothing, so observers keep the previous value. Unlike
            // orderBandCar, the error here carries only the message.
            it?.run {
                carListLiveData.value = Resource.dataChanged(it)
            }
        }
        onException {
            carListLiveData.value = Resource.dataError(msg = it.errorMsg)
        }
    }

    //创建放电记录
    fun addParkRecord(orderCode:String) = quickLaunch<BaseParkResponse<DrainerParkRecordRO>> {
        request {
            repository.addParkRecord(AddParkRecordRO(orderCode=orderCode))
        }
        onSuccess {
                // The raw BaseParkResponse is published unwrapped, not as a Resource.
                addParkRecordLiveData.value = it
        }
        onException {
            // Failures post null, so observers see no data instead of a separate error channel.
            addParkRecordLiveData.value = null
        }
    }


    fun getParkRecordByOrderCode(stationId:String,orderCode:String) = quickLaunch<ParkResultRsp> {
        request {
            // stationId fills the first positional field of AddParkRecordRO, and orderCode is
            // passed by name.
            repository.getParkRecordByOrderCode(AddParkRecordRO(stationId,orderCode=orderCode))
        }
        onSuccess {
            queryParkRecordLiveData.value = Resource.dataChanged(it)
        }
        onException {
            queryParkRecordLiveData.value = Resource.dataError(msg = it.errorMsg)
        }
    }

    fun uploadFile(file: File) = quickLaunch<List<LogoDTO>> {
        // The file is sent as one multipart part named "file" with a generic binary media type.
        // okhttp reads the file when the body is written, not at this line.
        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        request {
            repository.uploadFile(part)
        }
        onSuccess {
            // Only the first returned LogoDTO is kept, or null if the list is empty. It is paired
            // with the local file path.
            UploadFileRes(0, file.path, it.firstOrNull()).run {
                uploadLiveData.value = Resource.dataChanged(this)
            }
        }
        onException {
            uploadLiveData.value = Resource.dataError(msg = it.errorMsg)
        }
    }

    /**
     * Both evaluate methods share orderEvaluateLiveData. It becomes true on success and false on
     * any failure, and the error message is dropped.
     */
    fun orderEvaluate(orderEvaluateRsp: OrderEvaluateRsp) = quickLaunch<String> {
        request {
            repository.orderEvaluate(orderEvaluateRsp)
        }
        onSuccess {
            orderEvaluateLiveData.value = true
        }
        onException {
            orderEvaluateLiveData.value = false
        }
    }

    fun testOrderEvaluate(orderEvaluateRsp: OrderEvaluateRsp) = quickLaunch<String> {
        request {
            repository.testOrderEvaluate(orderEvaluateRsp)
        }
        onSuccess {
            orderEvaluateLiveData.value = true
        }
        onException {
            orderEvaluateLiveData.value = false
        }
    }

    /**
     * An empty orderCode returns before any request, so no LiveData changes. testOrderCode is only
     * checked for presence: its value is never sent, and the test endpoint also receives
     * orderCode.
     */
    fun orderDetail(orderCode: String, testOrderCode: String? = null) {
        if (orderCode.isEmpty()) {
            return
        }
        quickLaunch<OrderDataRsp> {
            request {
                if (testOrderCode.isNullOrEmpty()) {
                    return@request repository.orderDetail(orderCode)
                } else {
                    return@request repository.testOrderDetail(orderCode)
                }
            }
            onSuccess {
                // The flag is set on the response before publishing, so both LiveData outputs see
                // it. On failure only orderLiveData gets the error, and orderDetailLiveData keeps
                // its last value.
                it.isTestOrder = !testOrderCode.isNullOrEmpty()
                orderLiveData.value = Resource.dataChanged(it)
                orderDetailLiveData.value = OrderDetailRsp.convertFromOrderData(it)

            }
            onException {
                orderLiveData.value = Resource.dataError(msg = it.errorMsg)
            }
        }
    }

    fun parkOrderDetail(orderCode: String) = quickLaunch<ParkOrderRsp> {
        request {
            repository.parkOrderDetail(orderCode)
        }
        onSuccess {
            parkOrderLiveData.value = Resource.dataChanged(it)
        }
        onException {
            parkOrderLiveData.value = Resource.dataError(msg = it.errorMsg)
        }
    }

    fun chargingCurveDetail(orderCode: String, gunCode: String) = quickLaunch<List<ChargingCurveItem>> {
        request {
            repository.chargingCurveDetail(orderCode, gunCode)
        }
        onSuccess {
            chargingCurveLiveData.value = it
        }
        // Failures are ignored, so chargingCurveLiveData keeps whatever curve it last held.
        onException {
        }
    }

    /**
     * Polls with a zero delay and a 5000 ms period, so the requests fire at 0 s, 5 s, 10 s and
     * onward. Each tick calls orderDetail on its non-test path and orderChargeDetail. Both write
     * orderDetailLiveData, so whichever response arrives later sets its value for that tick.
     */
    fun loopGetChargeDetail(orderCode: String) {
        timer?.cancel()
        timer = Timer()
        //定时器
        timer?.schedule(object : TimerTask() {
            override
            fun run() {
                orderDetail(orderCode)
                orderChargeDetail(orderCode)
            }
        }, 0, 5000)
    }

    /**
     * Cancels the timer but keeps the reference. A later loopGetChargeDetail or onCleared cancels
     * it again, which has no further effect on a java.util.Timer.
     */
    fun cancelGetChargeDetail() {
        timer?.run {
            cancel()
        }
    }

    /**
     * Stops polling so timer ticks do not keep issuing requests after the view model is cleared.
     */
    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }

    /**
     * Success replaces orderDetailLiveData with the raw response. Failure posts null, which also
     * clears the value that orderDetail last converted into it.
     */
    fun orderChargeDetail(orderCode: String) = quickLaunch<OrderDetailRsp> {
        request {
            repository.orderChargeDetail(orderCode)
        }
        onSuccess {
            orderDetailLiveData.value = it
        }
        onException {
            orderDetailLiveData.value = null
        }
    }

    /**
     * Sends the confirmation info and publishes the server's String reply. testReportGet below
     * fetches the same ConfirmInfoRsp type for an order.
     */
    fun testReportSet(confirmInfo: ConfirmInfoRsp) = quickLaunch<String> {
        request {
            repository.testReportSet(confirmInfo)
        }
        onSuccess {
            testReportSetLiveData.value = Resource.dataChanged(it)
        }
        onException {
            testReportSetLiveData.value = Resource.dataError(msg = it.errorMsg)
        }
    }

    fun testReportGet(orderCode: String) = quickLaunch<ConfirmInfoRsp> {
        request {
            repository.testReportGet(orderCode)
        }
        onSuccess {
            testReportGetLiveData.value = Resource.dataChanged(it)
        }
        onException {
            testReportGetLiveData.value = Resource.dataError(msg = it.errorMsg)
        }
    }

    /**
     * Follows the standard Resource pattern: the finish-page data on success, only the message on
     * failure.
     */
    fun dischargeFinishPage(orderCode: String) = quickLaunch<DischargeFinishRsp> {
        request {
            repository.dischargeFinishPage(orderCode)
        }
        onSuccess {
            dischargeFinishPageLiveData.value = Resource.dataChanged(it)
        }
        onException {
            dischargeFinishPageLiveData.value = Resource.dataError(msg = it.errorMsg)
        }
    }

}
