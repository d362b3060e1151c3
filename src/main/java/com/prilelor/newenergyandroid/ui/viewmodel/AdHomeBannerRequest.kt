/*
 * Builds the home banner ad request the same way as the device banner one, but also sends the city
 * code from MyLocationManager.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.AdDataRsp
import com.zhan.mvvm.bean.KResponse

internal class AdHomeBannerRequest(private val model: CommonNaviViewModel, private val advApaceId: String, private val widthPixels: Int) {
    suspend operator fun invoke(): KResponse<AdDataRsp> {
        val adAppId = "NE1001"
        val imgWidth = widthPixels
        // Width 1080 gives height 1440; width 1000 gives 1333 after integer truncation.
        val imgHeight = (imgWidth * 360) / 270
        val cityCode = MyLocationManager.getMyChoiceCityCode()
        return model.repository.advertisingList(adAppId, advApaceId, imgWidth, imgHeight, cityCode)
    }
}
