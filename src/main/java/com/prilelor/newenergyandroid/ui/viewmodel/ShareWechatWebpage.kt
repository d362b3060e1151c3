/*
 * Shares a web page link to a WeChat friend chat, or to the timeline when friendsCircle is true.
 * Thumbnail bytes are chosen on the IO dispatcher, then wrapped with the title, description and
 * URL into a send request for wxAPI. A null thumbnail skips the send entirely.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.graphics.BitmapFactory
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.JsShareContent
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import kotlin.io.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分享网页到好友或朋友圈
 */

suspend fun CommonWebViewModel.shareWechatWebpage(shareContent: JsShareContent, friendsCircle: Boolean) {
    val thumbData = withContext(Dispatchers.IO) {
        // A non-empty imageUrl is fetched through getThumbData, whose first argument is true only
        // when contentType is 4.
        if (shareContent.imageUrl.isNullOrEmpty().not()) {
            getThumbData(shareContent.contentType == 4, shareContent.imageUrl)
        } else {
            // Without an image, contentType 4 gets the bundled raw cover, and every other type
            // gets the icon_share bitmap encoded by bmpToByteArray.
            if (shareContent.contentType == 4) {
                CustomApplication.inst.resources.openRawResource(R.raw.mini_program_share_cover).use { it.readBytes() }
            } else { // 加载默认图片,微信默认
                val bitmap = BitmapFactory.decodeResource(CustomApplication.inst.resources, R.mipmap.icon_share)
                bmpToByteArray(bitmap)
            }
        }
    } ?: return
    val webPageObject = WXWebpageObject().apply {
        webpageUrl = if (shareContent.url.isNullOrEmpty()) shareContent.imageUrl.toString() else shareContent.url
    }
    val msg = WXMediaMessage(webPageObject).apply {
        title = shareContent.title
        description = shareContent.desc
        this.thumbData = thumbData
    }
    val req = SendMessageToWX.Req().apply {
        // The current time in milliseconds serves as the transaction tag for this request.
        transaction = System.currentTimeMillis().toString()
        message = msg
        scene = if (friendsCircle) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
    }
    wxAPI.sendReq(req)
}
