/*
 * Builds the device banner ad request from a fixed app id, the given width and a height derived
 * from that width.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AdDataRsp
import com.zhan.mvvm.bean.KResponse

internal class AdDeviceBannerRequest(private val model: CommonNaviViewModel, private val advApaceId: String, private val widthPixels: Int) {
    suspend operator fun invoke(): KResponse<AdDataRsp> {
        val adAppId = "NE1001"
        val imgWidth = widthPixels
        // Keeps a 270:360 width-to-height ratio: width 1080 gives 1080*360/270 = 1440, with any
        // remainder truncated.
        val imgHeight = (imgWidth * 360) / 270
        return model.repository.advertisingList(adAppId, advApaceId, imgWidth, imgHeight)
    }
}
