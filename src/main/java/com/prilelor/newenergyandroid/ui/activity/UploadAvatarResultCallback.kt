/*
 * Handles the avatar picker result. When the pick is not empty, it shows an upload dialog and
 * uploads the first item's cutPath file with jsSource through the web view model. A cancel reports
 * 300 to the page.
 */
package com.prilelor.newenergyandroid.ui.activity

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

class UploadAvatarResultCallback(private val activity: CommonWebActivity, private val jsSource: String) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isNotEmpty()) {
            activity.showKProgressHUDDialog("上传中")
            activity.commonWebViewModel.uploadFileObs(
                File(result[0].cutPath),
                jsSource)
        }
    }

    override fun onCancel() {
        activity.handleJsPromptResult(300)
    }

}
