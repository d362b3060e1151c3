/*
 * Shows a bottom sheet that shares a link to WeChat: as a web page to a chat or to Moments, or as
 * a mini program card to a chat. All content comes from constructor arguments. onViewCreated
 * registers the WeChat API and wires the buttons, so both share methods need it to have run first,
 * since they send through wxAPI. Each share loads its thumbnail bytes on the IO dispatcher inside
 * mainScope, then builds and sends the request on the main thread and closes the sheet. mainScope
 * is cancelled in onDestroy, and a LiveEventBus event can also close the sheet.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.model.WeiXin
import com.prilelor.newenergyandroid.utils.GlideCacheUtil
import com.prilelor.newenergyandroid.utils.ImageUtils
import com.prilelor.newenergyandroid.utils.SocialGoUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Thumbnail priority differs by share type: a non-empty shareThumbImg always wins,
 * shareThumbImgInt is used only for web page shares, and shareThumbImgRaw is the next fallback.
 * hasShareToFriend false hides the Moments button.
 */
class ShareDialog(
    private val shareTitle: String = "",
    private val shareDesc: String = "",
    private val shareUrl: String = "",
    val shareThumbImg: String = "",
    val isShareMiniProgramToFriend: Boolean = false,    // when share to wechat friend true will share mini program  ,otherwise share web page url
    private val shareMiniProgramPath: String = "",
    private val shareThumbImgInt: Int? = null,
    private val hasShareToFriend: Boolean = true,
    val shareThumbImgRaw: Int? = null,
    val onDialogListener: OnDialogListener? = null
) : BottomSheetDialogFragment() {

    /**
     * APP_ID goes to createWXAPI and registerApp, and MINI_PROGRAM_ID becomes the mini program's
     * userName in the request.
     */
    companion object {
        private const val APP_ID = "YOUR_WECHAT_APP_ID"
        private const val MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID"
    }

    /**
     * Both callbacks fire right after the share method is called, not when WeChat reports a
     * result.
     */
    interface OnDialogListener {
        fun onWechat()
        fun onFriendsCircle()
    }

    /**
     * Clears the sheet container's background so only the inflated layout's own background shows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDestroy() {
        // Cancelling here stops thumbnail loads still in flight from building requests or
        // dismissing after the fragment is destroyed.
        mainScope.cancel()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (screen turned or process restored), it has lost what it shares
        // and its listener, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()

        val imvCloseDialog: ImageView = view.findViewById(R.id.imvCloseDialog)
        // The button disables itself for 1500 ms so repeated taps during the dismiss are ignored;
        // the other buttons below follow the same pattern.
        imvCloseDialog.setOnClickListener {
            imvCloseDialog.isClickable = false
            dismiss()
            imvCloseDialog.postDelayed({
                imvCloseDialog.isClickable = true
            }, 1500)
        }
        val txvShareCancle: TextView = view.findViewById(R.id.txvShareCancle)
        txvShareCancle.setOnClickListener {
            txvShareCancle.isClickable = false
            dismiss()
            txvShareCancle.postDelayed({
                txvShareCancle.isClickable = true
            }, 1500)
        }

        // wxAPI is lateinit, so calling toShareWechat or toShareWechatMiniProgram before this line
        // throws UninitializedPropertyAccessException.
        wxAPI = WXAPIFactory.createWXAPI(context, APP_ID, true)
        wxAPI.registerApp(APP_ID)

        val txvWechatFriends: TextView = view.findViewById(R.id.txvWechatFriends)
        txvWechatFriends.setOnClickListener {
            txvWechatFriends.isClickable = false
            // Only the chat button can send a mini program card; the Moments button always sends a
            // web page.
            if (isShareMiniProgramToFriend) {
                toShareWechatMiniProgram()
            } else {
                toShareWechat(false)
            }
            // Runs even when the share method returned early because WeChat is not installed.
            onDialogListener?.onWechat()
            txvWechatFriends.postDelayed({
                txvWechatFriends.isClickable = true
            }, 1500)
        }

        val txvWechatMoments: TextView = view.findViewById(R.id.txvWechatMoments)
        if (!hasShareToFriend) {
            txvWechatMoments.gone()
        }
        txvWechatMoments.setOnClickListener {
            txvWechatMoments.isClickable = false
            toShareWechat(true)
            onDialogListener?.onFriendsCircle()
            txvWechatMoments.postDelayed({
                txvWechatMoments.isClickable = true
            }, 1500)
        }

        initListener()
    }

    private val mainScope: CoroutineScope = MainScope()
    private fun initListener() {
        // Uses the fragment as lifecycle owner, so the observer is removed on destroy. Any WeiXin
        // posted on this key closes the sheet, and its content is ignored.
        LiveEventBus.get("EVENT_SHARE_WECHATE", WeiXin::class.java)
            .observe(this@ShareDialog, Observer {
                dismiss()
            })
    }

    /**
     * share content to wechat friend or wechat friends-moments
     */
    fun toShareWechat(friendsCircle: Boolean) {
        // With no context the install check is skipped and the share still proceeds.
        if (context != null) {
            if (!Utils.isWeixinAvilible(requireContext())) {
                showToast("您还没有安装微信，请先安装微信客户端")
                return
            }
        }

        mainScope.launch(Dispatchers.Main) {
            // getThumbData reads and decodes resources, so it runs off the main thread. It is
            // called with its default isMiniProgram = false.
            val thumb = withContext(Dispatchers.IO) {
                getThumbData()
            }
            val webpage = WXWebpageObject()
            webpage.webpageUrl = shareUrl
            val msg = WXMediaMessage(webpage)
            msg.title = shareTitle
            // An empty description falls back to the title. For example, shareDesc "" and
            // shareTitle "Offer" give the description "Offer".
            msg.description = if (shareDesc.isEmpty()) shareTitle else shareDesc
            msg.thumbData = thumb

            val req = SendMessageToWX.Req()
            // The timestamp suffix makes each request's transaction distinct, for example
            // "webpage1700000000000".
            req.transaction = "webpage" + System.currentTimeMillis()
            req.message = msg
            // Timeline posts to Moments and Session sends to a single chat.
            req.scene = if (friendsCircle) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            wxAPI.sendReq(req)
            dismiss()
            dismiss()
        }

    }

    fun toShareWechatMiniProgram() {
        if (context != null) {
            if (!Utils.isWeixinAvilible(requireContext())) {
                showToast("您还没有安装微信，请先安装微信客户端")
                return
            }
        }
        mainScope.launch(Dispatchers.Main) {
            val iconByte = withContext(Dispatchers.IO) {
                // When shareThumbImg is empty, this reads shareThumbImgRaw or else the bundled
                // mini program cover as raw bytes. An http value is resolved to its Glide cache
                // path first. Any other value is treated as a local file path.
                if (shareThumbImg.isEmpty()) {
                    if (shareThumbImgRaw != null) {
                        resources.openRawResource(shareThumbImgRaw).use { it.readBytes() }
                    } else {
                        resources.openRawResource(R.raw.mini_program_share_cover).use { it.readBytes() }
                    }
                } else {
                    if (shareThumbImg.startsWith("http")) {
                        val imagePath = GlideCacheUtil.getInstance().getImagePath(shareThumbImg)
                        SocialGoUtils.getStaticSizeBitmapByteByPath(imagePath)
                    } else {
                        SocialGoUtils.getStaticSizeBitmapByteByPath(shareThumbImg)
                    }
                }

            }
            val webpage = WXMiniProgramObject()
            // 自定义低版本界面网址
            webpage.webpageUrl = shareUrl
            // 小程序原始id
            webpage.userName = MINI_PROGRAM_ID
            // 小程序页面路径；
            webpage.path = shareMiniProgramPath
            // 正式版:0，测试版:1，体验版:2
            webpage.miniprogramType = 0
            val msg = WXMediaMessage(webpage)
            msg.title = shareTitle
            msg.description = shareDesc
            msg.thumbData = iconByte

            val req = SendMessageToWX.Req()
            // Unlike the web page share, this request carries an empty transaction.
            req.transaction = ""
            req.scene = SendMessageToWX.Req.WXSceneSession
            req.message = msg
            wxAPI.sendReq(req)
            dismiss()
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    private lateinit var wxAPI: IWXAPI

    /**
     * share default image or url
     */
    private fun getThumbData(isMiniProgram: Boolean = false): ByteArray {
        // A non-empty path returns at once, so shareThumbImgInt and shareThumbImgRaw are not
        // consulted.
        if (shareThumbImg.isNotEmpty()) {
            return ImageUtils.getImageBytes(
                resources,
                shareThumbImg
            )
        }
        var iconByte: ByteArray
        // true returns the bundled cover without looking at the other thumbnail arguments.
        if (isMiniProgram) {
            iconByte = resources.openRawResource(R.raw.mini_program_share_cover).use { it.readBytes() }
        } else {
            if (shareThumbImgInt != null) {
                val bmpTemp = BitmapFactory.decodeResource(
                    resources,
                    shareThumbImgInt
                )
                // The result is always 150 by 150 pixels. If shareThumbImgInt does not decode
                // (decodeResource returns null), icon_share is scaled instead.
                val thumb = Bitmap.createScaledBitmap(
                    bmpTemp ?: BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.icon_share
                    ), 150, 150, true
                )
                iconByte = bmpToByteArray(thumb!!)
            } else {
                if (shareThumbImgRaw != null) {
                    iconByte = resources.openRawResource(shareThumbImgRaw).use { it.readBytes() }
                } else {
                    val bmp = BitmapFactory.decodeResource(resources, R.mipmap.icon_share)
                    iconByte = bmpToByteArray(bmp!!)
                }

            }
        }
        return iconByte
    }


    /**
     * PNG is lossless, so Bitmap.compress ignores quality. The buffer starts at the uncompressed
     * byte count, which is normally larger than the PNG output.
     */
    private fun bmpToByteArray(bmp: Bitmap, quality: Int = 100): ByteArray {
        val output = ByteArrayOutputStream(bmp.byteCount)
        bmp.compress(Bitmap.CompressFormat.PNG, quality, output)
        return output.toByteArray()
    }

    /**
     * Makes one connection to read the status code and opens a second stream to decode the image.
     * A non-200 status yields the icon_share bitmap, an IOException yields null, and the network
     * work runs on whatever thread calls this.
     */
    private fun getImageBitmap(path: String): Bitmap? {
        var bitmap: Bitmap? = null
        val url: URL
        try {
            url = URL(path)
            val conn = url.openConnection() as HttpURLConnection
            val responseCode = conn.responseCode
            bitmap = if (responseCode == HttpURLConnection.HTTP_OK) {
                //user BitmapFactory decode current url to bitmap.
                BitmapFactory.decodeStream(url.openStream())
            } else {
                BitmapFactory.decodeResource(resources, R.mipmap.icon_share)
            }
        } catch (e: IOException) {
        }
        return bitmap
    }

}
