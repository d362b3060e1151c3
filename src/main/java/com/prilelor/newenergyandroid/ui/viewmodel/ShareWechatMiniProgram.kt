/*
 * Shares a WeChat mini-program card to a single chat. Thumbnail bytes are read on the IO
 * dispatcher. They are then combined with the share content into a mini-program object, a media
 * message and a send request, which wxAPI dispatches. Nothing is returned or reported to the
 * caller.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.JsShareContent
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import kotlin.io.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分享微信小程序卡片
 */

suspend fun CommonWebViewModel.shareWechatMiniProgram(shareContent: JsShareContent, shareThumbImg: String) {
    val thumbData = withContext(Dispatchers.IO) {
        // An empty thumbnail path selects the bundled raw cover image; any other path goes to
        // getThumbData with true.
        if (shareThumbImg.isEmpty()) {  // 加载默认图片
            CustomApplication.inst.resources.openRawResource(R.raw.mini_program_share_cover).use { it.readBytes() }
        } else {
            getThumbData(true, shareThumbImg)
        }
    } ?: return
    val miniProgramObj = WXMiniProgramObject().apply {
        // When the page URL is null or empty, the image URL is used as the web link instead.
        webpageUrl = if (shareContent.url.isNullOrEmpty()) shareContent.imageUrl.toString() else shareContent.url
        userName = if (shareContent.userName.isNullOrEmpty()) "YOUR_MINI_PROGRAM_USERNAME" else shareContent.userName
        path = shareContent.path
        miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
    }
    val msg = WXMediaMessage(miniProgramObj).apply {
        title = shareContent.title
        description = shareContent.desc
        this.thumbData = thumbData
    }
    val req = SendMessageToWX.Req().apply {
        transaction = ""
        message = msg
        scene = SendMessageToWX.Req.WXSceneSession
    }
    wxAPI.sendReq(req)
}
