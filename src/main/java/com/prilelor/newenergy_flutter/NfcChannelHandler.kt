package com.prilelor.newenergy_flutter

import android.app.Activity
import com.unionpay.UPPayAssistEx
import io.flutter.plugin.common.MethodChannel

/**
 * The "ne_native_flutter" channel of the Flutter host. Native to Dart: NFC tag UIDs ("onNfcUid",
 * the UID as hex) and UnionPay results ("onPayResult", code and msg). Dart to native: "unionPay"
 * starts UnionPay with the order's "tn"; its result comes back through the activity's
 * onActivityResult, which calls sendPayResult.
 */
class NfcChannelHandler(private val activity: Activity) {
    private var channel: MethodChannel? = null

    fun bindChannel(channel: MethodChannel) {
        this.channel = channel
    }

    fun getHandler() = MethodChannel.MethodCallHandler { call, result ->
        when (call.method) {
            "unionPay" -> {
                UPPayAssistEx.startPay(activity, null, null, call.argument<String>("tn"), "00")
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /** Dropped once released; MainActivity keeps a UID that comes before the channel exists. */
    fun sendNfcUid(uid: String) {
        channel?.invokeMethod("onNfcUid", uid)
    }

    fun sendPayResult(msg: String, code: String) {
        channel?.invokeMethod("onPayResult", mapOf("code" to code, "msg" to msg))
    }

    fun release() {
        channel?.setMethodCallHandler(null)
        channel = null
    }
}
