/*
 * Opens a camera activity in answer to a JSON image request from the web page, then answers the
 * pending JS prompt with the result. After a 500 ms delay the JSON is parsed into a JsImage. The
 * imageType picks FullScreenCameraActivity or IDCameraActivity, and both get the same extras. A
 * successful result passes its JsImageUpload parcelable to backSuccess; any other result calls
 * backFail.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.JsPromptResult

import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.JsImage
import com.prilelor.newenergyandroid.model.JsImageUpload
import com.prilelor.newenergyandroid.ui.activity.idcard.FullScreenCameraActivity
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCameraActivity

import kotlinx.coroutines.delay

suspend fun runImageRecognitionAndUpload(webActivity:NativeCommonWebActivity, defaultValue: String?, jsPromptResult: JsPromptResult) {
    delay(500)
    val image = Gson().fromJson(defaultValue, JsImage::class.java)
    // Only these three exact, case-sensitive strings choose the full-screen camera; any other
    // imageType, including null, goes to IDCameraActivity.
    if ((image.imageType == "PileFront")||(image.imageType == "PileLeft45")
        ||(image.imageType == "PileRight45")){
        val bundle = Bundle()
        // Both branches put these two strings under the same keys; only the target activity class
        // differs.
        bundle.putString("BUNDLE_ID_FRONT_OR_BACK", image.imageType)
        bundle.putString("BUNDLE_ID_RELATION_ID", image.correlationId)
        val intent = Intent(webActivity, FullScreenCameraActivity::class.java)
            .putExtras(bundle)
        webActivity.startActivityForResult(
            intent,
            70) { success: Boolean, data: Intent ->
            if (success)
                // On API 33 and above the extra is read with the typed getParcelableExtra, and
                // below that with the deprecated form; an absent extra passes null.
                webActivity.backSuccess(
                    jsPromptResult,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getParcelableExtra("BUNDLE_JS_IMAGE_UPLOAD", JsImageUpload::class.java)
                    else @Suppress("DEPRECATION") data.getParcelableExtra("BUNDLE_JS_IMAGE_UPLOAD")
                )
            else
                webActivity.backFail(jsPromptResult)
        }
    } else{
        val bundle = Bundle()
        bundle.putString("BUNDLE_ID_FRONT_OR_BACK", image.imageType)
        bundle.putString("BUNDLE_ID_RELATION_ID", image.correlationId)
        val intent = Intent(webActivity, IDCameraActivity::class.java)
            .putExtras(bundle)
        webActivity.startActivityForResult(intent, 70) { success: Boolean, data: Intent ->
            if (success)
                webActivity.backSuccess(jsPromptResult,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getParcelableExtra("BUNDLE_JS_IMAGE_UPLOAD", JsImageUpload::class.java)
                    else @Suppress("DEPRECATION") data.getParcelableExtra("BUNDLE_JS_IMAGE_UPLOAD"))
            else
                webActivity.backFail(jsPromptResult)
        }
    }
}
