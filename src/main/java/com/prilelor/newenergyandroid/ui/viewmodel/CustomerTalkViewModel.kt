/*
 * Calls the HTTP repository to submit a customer talk, load complaint and feedback details, list
 * the user's feedback and upload a file, and publishes each outcome as a Resource on its own
 * MutableLiveData. Every method follows one pattern: quickLaunch gets a request block, an
 * onSuccess block that posts Resource.success, and an onException block that posts
 * Resource.failure. Because postValue is used, results can be delivered from any thread, and
 * observers see them later on the main thread. Each LiveData field is written by exactly one
 * method, so screens observe the field that matches the call they made.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.ComplaintDetail
import com.prilelor.newenergyandroid.model.FeedbackContent
import com.prilelor.newenergyandroid.model.FeedbackDetail
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.RecoverLog
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TalkSubmitRO
import com.prilelor.newenergyandroid.model.UploadFileRes
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class CustomerTalkViewModel : MyBaseViewModel<HttpRepository>() {
    /**
     * Holds an UploadFileRes built from 0, the file's local absolute path and the LogoDTO returned
     * by the server.
     */
    val uploadLiveData = MutableLiveData<Resource<UploadFileRes>>()
    val feedbackListLiveData = MutableLiveData<Resource<List<FeedbackContent>>>()
    val complaintDetailLiveData = MutableLiveData<Resource<ComplaintDetail>>()
    val feedbackDetailLiveData = MutableLiveData<Resource<FeedbackDetail>>()
    val talkSubmitLiveData = MutableLiveData<Resource<RecoverLog>>()

    fun talkSubmit(submitContent: TalkSubmitRO) {
        quickLaunch<RecoverLog> {
            request {
                repository.talkSubmit(submitContent)
            }
            onSuccess {
                talkSubmitLiveData.postValue(Resource.success(it))
            }
            onException {
                // The parsed message becomes the failure payload, so observers of
                // talkSubmitLiveData can show the server's reason.
                val msg = parseHttpException(it, false)
                talkSubmitLiveData.postValue(Resource.failure(msg))
            }
        }
    }

    fun complaintDetail(id: String) {
        quickLaunch<ComplaintDetail> {
            request {
                repository.complaintDetail(id)
            }
            onSuccess {
                complaintDetailLiveData.postValue(Resource.success(it))
            }
            onException {
                val msg = parseHttpException(it, false)
                complaintDetailLiveData.postValue(Resource.failure(msg))
            }
        }
    }

    fun feedbackDetail(id: String) {
        quickLaunch<FeedbackDetail> {
            request {
                repository.feedbackDetail(id)
            }
            onSuccess {
                feedbackDetailLiveData.postValue(Resource.success(it))
            }
            onException {
                val msg = parseHttpException(it, false)
                feedbackDetailLiveData.postValue(Resource.failure(msg))
            }
        }
    }

    fun myFeedbackList() {
        quickLaunch<List<FeedbackContent>> {
            request {
                repository.myFeedbackList()
            }
            onSuccess {
                feedbackListLiveData.postValue(Resource.success(it))
            }
            onException {
                val msg = parseHttpException(it, false)
                feedbackListLiveData.postValue(Resource.failure(msg))
            }
        }
    }

    /**
     * 上传图片
     */
    fun uploadFile(file: File) {
        // The file is always sent as application/octet-stream, whatever its real type.
        val body: RequestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        // The multipart field is named "file" and keeps the local file name.
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        quickLaunch<LogoDTO> {
            request {
                repository.uploadFileObs(part, "userFeedback")
            }
            onSuccess {
                // A null body from a successful call posts nothing, so observers get neither
                // success nor failure in that case.
                if (it != null) {
                    uploadLiveData.postValue(Resource.success(UploadFileRes(0, file.absolutePath, it)))
                }
            }
            onException {
                // The failure carries an empty message, and the toast shown below gives the user
                // the error text instead.
                uploadLiveData.postValue(Resource.failure(""))
                showToast("图片上传失败")
            }
        }
    }
}
