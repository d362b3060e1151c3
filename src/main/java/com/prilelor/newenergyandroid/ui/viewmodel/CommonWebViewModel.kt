/*
 * Backs a web page host by sending API requests and answering share calls from the page's script
 * bridge. Each request runs through `quickLaunch`, which has `request`, `onSuccess` and
 * `onException` blocks, and results are posted into `LiveData` fields for the UI to observe. Share
 * calls go into `thirdPlatformShare`, which chooses a WeChat link, image or mini program share, or
 * a save to the gallery, from `platformType` and `contentType`. Each branch that runs answers
 * whichever prompt result it was given with a JSON `JsBaseResponse`. The WeChat branches assign
 * `wxAPI` before launching the coroutine that uses it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.carlt.networklibs.utils.NetworkUtils
import com.google.gson.Gson
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.AddBasicCategoryContentRO
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.JsBaseResponse
import com.prilelor.newenergyandroid.model.JsShareContent
import com.prilelor.newenergyandroid.model.JsThirdPlatformShare
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.PayListRO
import com.prilelor.newenergyandroid.model.PayListRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ShareManage
import com.prilelor.newenergyandroid.model.WebContents
import com.prilelor.newenergyandroid.utils.Utils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CommonWebViewModel : MyBaseViewModel<HttpRepository>() {
    /**
     * Assigned afresh in each WeChat share method, only after the install check passes. Reading it
     * before any share call has passed that check throws `UninitializedPropertyAccessException`.
     */
    internal lateinit var wxAPI: IWXAPI
    /**
     * Set only by `advertisingSignUrl` on success, through `postValue`, so it can also be set from
     * a background thread.
     */
    var urlLiveData = MutableLiveData<Resource<String>>()
    var detailLiveData = MutableLiveData<Resource<WebContents>>()
    var addBasicLiveData = MutableLiveData<Resource<AddBasicCategoryContentRO>>()

    /**
     * Sends `routeUrl` as the single request parameter. The exception handler is empty, so this
     * `LiveData` is left unchanged when the request fails.
     */
    fun advertisingSignUrl(routeUrl: String) {
        quickLaunch<String> {
            request {
                apiService.advertisingSignUrl(
                    HttpParams.getParams(
                        mapOf(
                            "routeUrl" to routeUrl,
                        )
                    )
                )
            }
            onSuccess {
                urlLiveData.postValue(Resource.success(it))
            }
            onException {
                checkException(it.message ?: "") {

                }
            }
        }
    }

    /**
     * Posts `it.data` taken out of the `BaseParkResponse` wrapper. Unlike
     * `addBasicCategoryContentLog`, it does not check `it.success` before doing so.
     */
    fun categoryContentDetailById(id: String) {
        quickLaunch<BaseParkResponse<WebContents>> {
            request {
                apiService.categoryContentDetailById(
                    HttpParams.getParams(
                        mapOf(
                            "id" to id,
                        )
                    )
                )
            }
            onSuccess {
                detailLiveData.success(it.data)
            }
            onException {
                checkException(it.message) {

                }
            }
        }
    }

    /**
     * Fire-and-forget logging: both the success and the exception blocks are empty, so callers get
     * no result either way.
     */
    fun addBasicShareManageLog(shareManage: ShareManage) {
        quickLaunch<String> {
            request { apiService.addBasicShareManageLog(HttpParams.getParams(shareManage)) }
            onSuccess {

            }
            onException {

            }
        }
    }

    var payMethodH5LiveData = MutableLiveData<Resource<PayListRsp>>()
    /**
     * A failure is turned into an error `Resource` carrying the exception message, so observers
     * see both outcomes.
     */
    fun queryPayMethodH5(payListRO: PayListRO) {
        quickLaunch<PayListRsp> {
            request { apiService.queryPayMethodH5(HttpParams.getParams(payListRO)) }
            onSuccess {
                payMethodH5LiveData.success(it)
            }
            onException {
                payMethodH5LiveData.error(it.message)
            }
        }
    }

    /**
     * When the server reports `success`, the request object itself is posted back rather than the
     * server's string payload. When it does not, the server's `msg` becomes the error. Exceptions
     * go through `checkException`, whose block also posts an error.
     */
    fun addBasicCategoryContentLog(addBasic: AddBasicCategoryContentRO) {
        quickLaunch<BaseParkResponse<String>> {
            request { apiService.addBasicCategoryContentLog(HttpParams.getParams(addBasic)) }
            onSuccess {
                if (it.success) {
                    addBasicLiveData.success(addBasic)
                } else {
                    addBasicLiveData.error(it.msg)
                }
            }
            onException {
                checkException(it.message) {
                    addBasicLiveData.error(it.message)
                }
            }
        }
    }


    /**
     * 平台分享
     * 1：微信好友；2：微信朋⾃；3：保存图⽚
     */
    fun thirdPlatformShare(
        jsThirdPlatformShare: JsThirdPlatformShare,
        result: JsPromptResult? = null,
        resultNative: android.webkit.JsPromptResult? = null
    ) {
        // Dispatch table. For example, `platformType` 2 with `contentType` 2 calls
        // `toShareWechatImage(true, ...)`, which shares an image to Moments. `contentType` 4 calls
        // the same mini program share for both platforms, with no `friendsCircle` flag. A
        // `platformType` other than 1, 2 or 3 matches no branch, so no prompt result is confirmed
        // here.
        when (jsThirdPlatformShare.platformType) {
            1 -> {
                when (jsThirdPlatformShare.shareContent.contentType) {
                    2 -> {
                        toShareWechatImage(
                            false,
                            jsThirdPlatformShare.shareContent,
                            result,
                            resultNative
                        )
                    }

                    4 -> {
                        toShareWechatMiniProgram(
                            jsThirdPlatformShare.shareContent,
                            result,
                            resultNative
                        )
                    }

                    else -> {
                        toShareWechat(
                            false,
                            jsThirdPlatformShare.shareContent,
                            result,
                            resultNative
                        )
                    }
                }
            }

            2 -> {
                when (jsThirdPlatformShare.shareContent.contentType) {
                    2 -> {
                        toShareWechatImage(
                            true,
                            jsThirdPlatformShare.shareContent,
                            result,
                            resultNative
                        )
                    }

                    4 -> {
                        toShareWechatMiniProgram(
                            jsThirdPlatformShare.shareContent,
                            result,
                            resultNative
                        )
                    }

                    else -> {
                        toShareWechat(
                            true,
                            jsThirdPlatformShare.shareContent,
                            result,
                            resultNative
                        )
                    }
                }
            }

            3 -> {
                // Only the image URL is passed on. Any other share content is ignored for a save.
                toSaveImage(
                    jsThirdPlatformShare.shareContent.imageUrl.toString(),
                    result,
                    resultNative
                )
            }
        }
    }

    /**
     * 保存图片
     */
    private fun toSaveImage(
        imageUrl: String,
        jsPromptResult: JsPromptResult? = null,
        result: android.webkit.JsPromptResult? = null
    ) {
        // Checks the network first, so Glide is never started while offline and the page gets code
        // 400 at once.
        if (!NetworkUtils.isAvailable()) {
            showToast("保存失败")
            val response = Gson().toJson(JsBaseResponse("", 400, "调用失败"))
            // The Tencent X5 prompt result takes precedence. The platform `android.webkit` one is
            // answered only when the X5 one is null.
            if (jsPromptResult != null) {
                jsPromptResult.confirm(response)
                jsPromptResult.cancel()
            } else if (result != null) {
                result.confirm(response)
                result.cancel()
            }
            return
        }
        // Loads through the application context, so the load is not tied to an Activity's
        // lifecycle and continues after the page's screen goes away.
        Glide.with(CustomApplication.inst)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                // Nothing to release: the bitmap is used only inside `onResourceReady` and is not
                // kept.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Writes the bitmap into the shared gallery through `MediaStore`, then asks
                    // the media scanner to scan the app's DCIM external files directory.
                    saveBitmap(CustomApplication.inst, resource)
                    val externalFilesDir =
                        CustomApplication.inst.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                    if (externalFilesDir != null) {
                        MediaScannerConnection.scanFile(
                            CustomApplication.inst,
                            arrayOf(externalFilesDir.absolutePath),
                            arrayOf("image/png"),
                            null
                        )
                    }
                    val response = Gson().toJson(JsBaseResponse("", 200, "调用成功"))
                    if (jsPromptResult != null) {
                        jsPromptResult.confirm(response)
                        jsPromptResult.cancel()
                    } else if (result != null) {
                        result.confirm(response)
                        result.cancel()
                    }
                }

                // Mirrors the offline path: a toast plus code 400 back to the page.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    showToast("保存失败")
                    val response = Gson().toJson(JsBaseResponse("", 400, "调用失败"))
                    if (jsPromptResult != null) {
                        jsPromptResult.confirm(response)
                        jsPromptResult.cancel()
                    } else if (result != null) {
                        result.confirm(response)
                        result.cancel()
                    }
                }
            })
    }

    /**
     * Creates a `MediaStore` image row under `DCIM/Camera` and streams the bitmap into it as PNG.
     * The `RELATIVE_PATH` column exists from API 29. For PNG, Android ignores the quality value of
     * 90, so the image is stored losslessly.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap) {
        val values = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DESCRIPTION, "This is an image")
            put(MediaStore.Images.Media.DISPLAY_NAME, "Image.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // The title is a millisecond timestamp such as `1700000000000.png`, while
            // `DISPLAY_NAME` stays the same for every save.
            put(MediaStore.Images.Media.TITLE, "${System.currentTimeMillis()}.png")
            put(
                MediaStore.Images.ImageColumns.RELATIVE_PATH,
                "${Environment.DIRECTORY_DCIM}/Camera"
            )
        }


        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        //在相册中创建图片记录
        val resolver = context.contentResolver
        // `insert` returns null when the row cannot be created. The `let` below then skips the
        // write, and nothing is reported to the caller.
        val insertUri = resolver.insert(collection, values)

        //文件创建成功，写入图片
        insertUri?.let {
            var outputStream: OutputStream? = null
            // Write failures are only printed. The `finally` block closes the stream even when
            // compressing throws, and a failed close is printed too.
            try {
                outputStream = resolver.openOutputStream(it)
                //写入图片
                outputStream?.let { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    //关闭输出流
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 小程序分享
     * 1：微信好友；2：微信朋⾃
     * @param shareContent JsShareContent
     */
    private fun toShareWechatMiniProgram(
        shareContent: JsShareContent,
        jsPromptResult: JsPromptResult? = null,
        result: android.webkit.JsPromptResult? = null
    ) {
        // Same order as the other WeChat shares: install check, build and register `wxAPI`, launch
        // the share on the main dispatcher, then answer code 200 without waiting for the
        // coroutine.
        val iswx = Utils.isWeixinAvilible(CustomApplication.inst)
        if (!iswx) {
            showToast("您还没有安装微信，请先安装微信客户端")
            val response = Gson().toJson(JsBaseResponse("", 400, "调用失败"))
            if (jsPromptResult != null) {
                jsPromptResult.confirm(response)
                jsPromptResult.cancel()
            } else if (result != null) {
                result.confirm(response)
                result.cancel()
            }
            return
        }
        wxAPI = WXAPIFactory.createWXAPI(CustomApplication.inst, "YOUR_WECHAT_APP_ID", true)
        wxAPI.registerApp("YOUR_WECHAT_APP_ID")
        // The share's `imageUrl` doubles as the mini program thumbnail link.
        val shareThumbImg = shareContent.imageUrl.toString()//缩略图链接
        viewModelScope.launch(Dispatchers.Main) {
            shareWechatMiniProgram(shareContent, shareThumbImg)
        }
        // 返回成功
        val response = Gson().toJson(JsBaseResponse("", 200, "调用成功"))
        if (jsPromptResult != null) {
            jsPromptResult.confirm(response)
            jsPromptResult.cancel()
        } else if (result != null) {
            result.confirm(response)
            result.cancel()
        }
    }

    /**
     * 链接分享
     * 1：微信好友；2：微信朋⾃
     * @param friendsCircle Boolean 是否分享到朋友圈
     * @param shareContent JsShareContent
     */
    private fun toShareWechat(
        friendsCircle: Boolean,
        shareContent: JsShareContent,
        jsPromptResult: JsPromptResult? = null,
        result: android.webkit.JsPromptResult? = null
    ) {
        // Link share. `friendsCircle` is passed through to `shareWechatWebpage` and is not used
        // here.
        val iswx = Utils.isWeixinAvilible(CustomApplication.inst)
        if (!iswx) {
            showToast("您还没有安装微信，请先安装微信客户端")
            val response = Gson().toJson(JsBaseResponse("", 400, "调用失败"))
            if (jsPromptResult != null) {
                jsPromptResult.confirm(response)
                jsPromptResult.cancel()
            } else if (result != null) {
                result.confirm(response)
                result.cancel()
            }
            return
        }
        wxAPI = WXAPIFactory.createWXAPI(CustomApplication.inst, "YOUR_WECHAT_APP_ID", true)
        wxAPI.registerApp("YOUR_WECHAT_APP_ID")
        viewModelScope.launch(Dispatchers.Main) {
            shareWechatWebpage(shareContent, friendsCircle)
        }
        // 返回成功
        val response = Gson().toJson(JsBaseResponse("", 200, "调用成功"))
        if (jsPromptResult != null) {
            jsPromptResult.confirm(response)
            jsPromptResult.cancel()
        } else if (result != null) {
            result.confirm(response)
            result.cancel()
        }
    }

    /**
     * 图片分享
     * 1：微信好友；2：微信朋⾃
     * @param friendsCircle Boolean 是否分享到朋友圈
     * @param shareContent JsShareContent
     */
    private fun toShareWechatImage(
        friendsCircle: Boolean,
        shareContent: JsShareContent,
        jsPromptResult: JsPromptResult? = null,
        result: android.webkit.JsPromptResult? = null
    ) {
        val iswx = Utils.isWeixinAvilible(CustomApplication.inst)
        if (!iswx) {
            showToast("您还没有安装微信，请先安装微信客户端")
            val response = Gson().toJson(JsBaseResponse("", 400, "调用失败"))
            if (jsPromptResult != null) {
                jsPromptResult.confirm(response)
                jsPromptResult.cancel()
            } else if (result != null) {
                result.confirm(response)
                result.cancel()
            }
            return
        }
        wxAPI = WXAPIFactory.createWXAPI(CustomApplication.inst, "YOUR_WECHAT_APP_ID", true)
        wxAPI.registerApp("YOUR_WECHAT_APP_ID")
        // Runs on Main but moves the image fetch to IO, because network access on the main thread
        // throws `NetworkOnMainThreadException`.
        viewModelScope.launch(Dispatchers.Main) {
            val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                shareImageBitmap(shareContent)
            }
            // A null bitmap skips the whole send silently. The page has still been told 200 below.
            bitmap?.let {
                val bmp = it
                val imageObj = WXImageObject(bmp)
                val msg = WXMediaMessage().apply {
                    mediaObject = imageObj
                    // 设置缩略图
                    thumbData = bmpToByteArray(Bitmap.createScaledBitmap(bmp, 150, 150, true))
                }
                val req = SendMessageToWX.Req().apply {
                    // 唯一标识
                    transaction = System.currentTimeMillis().toString()
                    message = msg
                    // 分享场景：朋友圈或好友
                    scene =
                        if (friendsCircle) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                }
                wxAPI.sendReq(req)
            }
        }
        // 返回成功
        val response = Gson().toJson(JsBaseResponse("", 200, "调用成功"))
        // Runs right after `launch` returns, so the page is answered before the image is fetched
        // or sent.
        if (jsPromptResult != null) {
            jsPromptResult.confirm(response)
            jsPromptResult.cancel()
        } else if (result != null) {
            result.confirm(response)
            result.cancel()
        }
    }

    /**
     * 获取缩略图数据
     * @param shareThumbImg String 缩略图链接
     * @param isMiniProgram Boolean 是否是小程序，默认不是
     * @return ByteArray? 缩略图数据
     */
    internal fun getThumbData(
        isMiniProgram: Boolean = false,
        shareThumbImg: String?,
    ): ByteArray? {
        // Four cases. A non-empty URL is downloaded, which blocks on the network, so call this off
        // the main thread. It returns full size for a mini program or a 150×150 copy otherwise,
        // and null if the download or decode fails, since the inner `return` leaves the function
        // directly. A null or empty URL falls back to bundled bytes: the raw
        // `mini_program_share_cover` file as-is, or `icon_share` re-encoded as PNG.
        return if (!shareThumbImg.isNullOrEmpty()) {
            val imageBitmap = getImageBitmap(shareThumbImg)
            imageBitmap?.let {
                return if (isMiniProgram) {
                    bmpToByteArray(it)
                } else {
                    val bmp = Bitmap.createScaledBitmap(it, 150, 150, true)
                    bmpToByteArray(bmp)
                }
            }
        } else {
            if (isMiniProgram) {
                CustomApplication.inst.resources.openRawResource(R.raw.mini_program_share_cover)
                    .use { it.readBytes() }
            } else {
                val decodeResource = BitmapFactory.decodeResource(
                    CustomApplication.inst.resources,
                    R.mipmap.icon_share
                )
                bmpToByteArray(decodeResource)
            }
        }
    }

    internal fun bmpToByteArray(bitmap: Bitmap): ByteArray {
        // Sizes the buffer to the uncompressed pixel byte count (for example 150×150×4 = 90000 for
        // ARGB_8888), so PNG output usually fits without the buffer growing. PNG ignores the
        // quality value of 100.
        val output = ByteArrayOutputStream(bitmap.byteCount)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        return output.toByteArray()
    }

    /**
     * 通过网络路径获取图片
     * @param url String 图片链接
     * @return Bitmap? 图片
     */
    internal fun getImageBitmap(url: String): Bitmap? {
        // Any exception, such as a malformed URL or an I/O error, gives null. `decodeStream` also
        // returns null for data it cannot decode, so callers must handle null either way.
        return try {
            val u = URL(url)
            u.openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 上传文件
     * @param file File 文件
     * @param source String 类型
     */
    fun uploadFileObs(file: File, source: String) {
        // The file is sent as an `application/octet-stream` part named `file`, carrying the file's
        // own name, with `source` passed as a separate argument to the API.
        val multipartBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val multipartBodyPart = MultipartBody.Part.createFormData(
            "file", file.name,
            multipartBody
        )
        quickLaunch<LogoDTO> {
            request {
                apiService.uploadFileObs(multipartBodyPart, source)
            }
            onSuccess {
                uploadObsLiveData.success(it)
            }
            onException {
                // The handler is empty, so `uploadObsLiveData` is not updated when the upload
                // fails.
                checkException(it.message ?: "") {

                }
            }
        }
    }
    /**
     * Set only by `uploadFileObs` on success. It is declared after that method but is initialized
     * with the object, before the method can be called.
     */
    val uploadObsLiveData = MutableLiveData<Resource<LogoDTO>>()
}
