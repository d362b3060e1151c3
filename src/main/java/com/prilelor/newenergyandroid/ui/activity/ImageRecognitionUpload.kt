/*
 * Opens a camera screen for an image request that arrives through a web page's JS prompt, and
 * reports the outcome back through the activity. The prompt's default value is parsed as a
 * JsImage, whose imageType picks either the full-screen camera or the ID card camera. Both cameras
 * receive the image type and correlation id as extras. When the camera screen returns, success
 * passes the parcelled JsImageUpload to backSuccess, and any other result calls backFail.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.JsImage
import com.prilelor.newenergyandroid.model.JsImageUpload
import com.prilelor.newenergyandroid.ui.activity.idcard.FullScreenCameraActivity
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCameraActivity
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import kotlinx.coroutines.delay

class ImageRecognitionUpload(
    private val defaultValue: String?,
    private val activity: CommonWebActivity,
    private val jsPromptResult: JsPromptResult
) {

    suspend fun run() {
        // Suspends for 500 ms before parsing and launching.
        delay(500)

        // defaultValue is expected to hold JsImage JSON, and its imageType and correlationId drive
        // everything below.
        val jsImage = Gson().fromJson(defaultValue, JsImage::class.java)

        // Pile photos use the full-screen camera, everything else the ID card camera
        if ("PileFront" == jsImage.imageType ||
            "PileLeft45" == jsImage.imageType ||
            "PileRight45" == jsImage.imageType) {
            val bundle = Bundle().apply {
                // These extras carry the image type and correlation id to the camera screen under
                // these keys.
                putString("BUNDLE_ID_FRONT_OR_BACK", jsImage.imageType)
                putString("BUNDLE_ID_RELATION_ID", jsImage.correlationId)
            }

            val intent = Intent(activity, FullScreenCameraActivity::class.java)
                .putExtras(bundle)

            // The callback receives a boolean success flag and the returned intent, and both
            // branches use request code 70.
            activity.startActivityForResult(intent, 70) { resultCode, data ->
                if (resultCode) {
                    // On Android 13 (TIRAMISU) and later the class-typed getParcelableExtra
                    // overload is used; older releases fall back to the untyped one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra<JsImageUpload>(
                            "BUNDLE_JS_IMAGE_UPLOAD",
                            JsImageUpload::class.java
                        )
                    } else {
                        data.getParcelableExtra<JsImageUpload>("BUNDLE_JS_IMAGE_UPLOAD")
                    }.let { jsImageUpload ->
                        activity.backSuccess(jsPromptResult, jsImageUpload)
                    }
                } else {
                    // Any result other than success answers the prompt with a failure.
                    activity.backFail(jsPromptResult)
                }
            }
        } else {
            // Same extras as the pile branch; only the target camera activity differs.
            val bundle = Bundle().apply {
                putString("BUNDLE_ID_FRONT_OR_BACK", jsImage.imageType)
                putString("BUNDLE_ID_RELATION_ID", jsImage.correlationId)
            }
            val intent = Intent(activity, IDCameraActivity::class.java).putExtras(bundle)

            activity.startActivityForResult(intent, 70) { resultCode, data ->
                if (resultCode) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra<JsImageUpload>(
                            "BUNDLE_JS_IMAGE_UPLOAD",
                            JsImageUpload::class.java
                        )
                    } else {
                        data.getParcelableExtra<JsImageUpload>("BUNDLE_JS_IMAGE_UPLOAD")
                    }.let { jsImageUpload ->
                        activity.backSuccess(jsPromptResult, jsImageUpload)
                    }
                } else {
                    activity.backFail(jsPromptResult)
                }
            }
        }
    }
}
