/*
 * Binds a test device to an address. testDeviceBind builds a TestDeviceBindRO from the site, the
 * device and the chosen address, sends it through the repository, and lets the two bind callbacks
 * post the result or the error to bindLiveData. Observers of bindLiveData get the outcome of each
 * bind.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.JsRspAddress
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestDeviceBindRO
import com.prilelor.newenergyandroid.model.TestDeviceBindRsp

class TestDeviceBindViewModel: MyBaseViewModel<HttpRepository>() {
    val bindLiveData = MutableLiveData<Resource<TestDeviceBindRsp>>()

    fun testDeviceBind(
        siteName: String,
        equipNumber: String,
        equipName: String,
        addressItem: JsRspAddress
    ) {
        // City code is derived from the district code; falls back to a fixed default
        val cityCode =
            if (addressItem.adcode.isNullOrEmpty()) {
                "350100"
            } else {
                // The first four digits of the district code are kept and the last two are zeroed.
                // For example, "350102" becomes "3501" + "00" = "350100". A non-empty adcode
                // shorter than four characters makes substring throw.
                addressItem.adcode.substring(0, 4) + "00"
            }
        val ro = TestDeviceBindRO(
            equipNumber = equipNumber,//设备唯一识别码
            equipName = equipName,//设备名称
            gpsAddress = addressItem.detailAddress,//详细地址
            address = addressItem.address,//设备地址
            lat = addressItem.lat,//纬度
            lng = addressItem.lng,//经度
            equipType = 1,//厂内设备0 厂外设备1
            siteName = siteName,//地点名称
            cityCodeP = addressItem.pcode,//省份code
            cityNameP = addressItem.province,//省份
            cityCode = cityCode,//城市code
            cityName = addressItem.city,//城市
            cityCodeC = addressItem.adcode,//区code
            cityNameC = addressItem.district//区
        )
        // The request runs asynchronously. A response goes to the success callback and an
        // exception goes to the failure callback, and both post to bindLiveData.
        quickLaunch<TestDeviceBindRsp> {
            request { repository.testDeviceBind(ro) }
            onSuccess(TestDeviceBindViewModelBindSuccess(this@TestDeviceBindViewModel))
            onException(TestDeviceBindViewModelBindFailure(this@TestDeviceBindViewModel))
        }
    }
}
