/*
 * Pairs the local file's absolute path with the returned LogoDTO in an UploadFileRes and posts it
 * as a success resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UploadFileRes

import java.io.File

class UploadFileSuccess(val file: File, val model: MyOrderDetailViewModel) : (LogoDTO?) -> Unit{
    override fun invoke(value: LogoDTO?) {
        // A null result posts nothing, so observers keep their previous value.
        if(value != null){
            val uploadFile = UploadFileRes(0,file.absolutePath,value)
            model.uploadLiveData.postValue(Resource.success(uploadFile))
        }
    }
}
