/*
 * Builds the advertising request from the full screen size in pixels and the city code from
 * MyLocationManager.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.AdDataRsp
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.zhan.mvvm.bean.KResponse

internal class AdvertisingRequest(private val model: CommonNaviViewModel, private val advApaceId: String) {
    suspend operator fun invoke(): KResponse<AdDataRsp> {
        val adAppId = "NE1001"
        val imgWidth = DisplayUtils.getScreenWidthPixels(CustomApplication.getInst())
        // Unlike the banner requests, the height here is the real screen height, not derived from
        // the width.
        val imgHeight = DisplayUtils.getScreenHeightPixels(CustomApplication.getInst())
        val cityCode = MyLocationManager.getMyChoiceCityCode()
        return model.repository.advertisingList(adAppId, advApaceId, imgWidth, imgHeight, cityCode)
    }
}
