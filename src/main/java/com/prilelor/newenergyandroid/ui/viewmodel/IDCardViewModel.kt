/*
 * Exposes identity-card, bank-card and driving-licence recognition, their usage-count queries,
 * file uploads and identity submission as LiveData that a screen can observe. Each public method
 * hands a repository call to quickLaunch with a request block and success and, in most methods,
 * exception handlers, and those handlers write the outcome into one of the fields below. Most
 * outcomes are wrapped in Resource.success or in Resource.error carrying the error message. The
 * count queries post the raw value, and the driving-licence calls post the server's
 * BaseParkResponse as is. Some pairs of methods share one LiveData, so an observer sees whichever
 * result arrived last.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BankDistinguishImageRO
import com.prilelor.newenergyandroid.model.BankDistinguishRO
import com.prilelor.newenergyandroid.model.BankDistinguishRsp
import com.prilelor.newenergyandroid.model.BankDistinguishRspServer
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.DriverLicenseRO
import com.prilelor.newenergyandroid.model.DriverLicenseRsp
import com.prilelor.newenergyandroid.model.IdDistinguishRO
import com.prilelor.newenergyandroid.model.IdDistinguishRsp
import com.prilelor.newenergyandroid.model.IdDistinguishServer
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.Timestamp

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class IDCardViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Set only by idAuth: true on a successful submission, or an error Resource carrying the
     * message.
     */
    var idAuthLiveData = MutableLiveData<Resource<Boolean>>()

    val uploadObsLiveData = MutableLiveData<Resource<LogoDTO>>()
    val uploadLiveData = MutableLiveData<Resource<LogoDTO>>()

    val uploadCarLiveData = MutableLiveData<Resource<LogoDTO>>()
    val idAuthTimesLiveData = MutableLiveData<Int>()
    val idDistinguishTimesLiveData = MutableLiveData<Int>()
    val bankDistinguishTimesLiveData = MutableLiveData<Int>()
    /**
     * Unlike the other count fields, this holds the whole BaseParkResponse wrapper rather than the
     * bare number.
     */
    val carDistinguishTimesLiveData = MutableLiveData<BaseParkResponse<Int>>()

    /**
     * Shared by idDistinguish and idDistinguishUnLimited, so the last call to complete decides the
     * value.
     */
    val idDistinguishLiveData = MutableLiveData<Resource<IdDistinguishRsp>>()
    /**
     * Shared by bankDistinguish and bankDistinguishUnLimited, and holds the unwrapped result field
     * of the server response rather than the response itself.
     */
    val bankDistinguishLiveData = MutableLiveData<Resource<BankDistinguishRsp>>()
    /**
     * Receives the raw response on success and null on failure, so observers must handle a null
     * value.
     */
    val carDistinguishLiveData = MutableLiveData<BaseParkResponse<DriverLicenseRsp>>()

    val bankDistinguishImageLiveData = MutableLiveData<Resource<BankDistinguishRsp>>()

    /**
     * 身份认证次数查询
     */
    fun idAuthTimes() = quickLaunch<Int> {
        request { repository.idAuthTimes() }
        // Only the success path posts; no exception handler is set here, so a failed query does
        // not change idAuthTimesLiveData through this call.
        onSuccess { idAuthTimesLiveData.value = it }
    }

    /**
     * 认证调用统计次数
     */
    fun bankDistinguishTimes() = quickLaunch<Int> {
        request { repository.bankDistinguishTimes() }
        onSuccess { bankDistinguishTimesLiveData.value = it }
    }

    /**
     * Same pattern as the other count queries, but the full response wrapper is posted instead of
     * a plain Int.
     */
    fun carDistinguishTimes() = quickLaunch<BaseParkResponse<Int>> {
        request { repository.carDistinguishTimes() }
        onSuccess { carDistinguishTimesLiveData.value = it }
    }

    fun idDistinguishTimes() = quickLaunch<Int> {
        request { repository.idDistinguishTimes() }
        onSuccess { idDistinguishTimesLiveData.value = it }
    }

    fun uploadFile(file: File) {

        // The file becomes a multipart part named file, with a generic binary media type and the
        // file's own name as the filename.
        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        quickLaunch<List<LogoDTO>> {
            request { repository.uploadFile(body) }
            // The repository returns a list and only its first entry is posted; an empty list
            // yields a success Resource whose data is null.
            onSuccess { uploadLiveData.value = Resource.success(it.firstOrNull()) }
            onException { uploadLiveData.value = Resource.error(it.errMsg) }
        }

    }

    /**
     * Builds the same multipart body as uploadFile, passes source alongside it to the repository,
     * and posts the single returned LogoDTO to uploadObsLiveData.
     */
    fun uploadFileObs(file: File, source: String) {

        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        quickLaunch<LogoDTO> {
            request { repository.uploadFileObs(body, source) }
            onSuccess { uploadObsLiveData.value = Resource.success(it) }
            onException { uploadObsLiveData.value = Resource.error(it.errMsg) }
        }

    }

    /**
     * Works like uploadFileObs except for the repository endpoint and the target,
     * uploadCarLiveData.
     */
    fun uploadFileCar(file: File, source: String) {

        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        quickLaunch<LogoDTO> {
            request { repository.uploadFileCar(body, source) }
            onSuccess { uploadCarLiveData.value = Resource.success(it) }
            onException { uploadCarLiveData.value = Resource.error(it.errMsg) }
        }

    }

    fun idDistinguish(idDistinguishRO: IdDistinguishRO) = quickLaunch<IdDistinguishRsp> {
        request { repository.idDistinguish(idDistinguishRO) }
        onSuccess { idDistinguishLiveData.value = Resource.success(it) }
        onException { idDistinguishLiveData.value = Resource.error(it.errMsg) }
    }

    /**
     * Posts to the same LiveData as idDistinguish, so an observer cannot tell which of the two
     * produced a result.
     */
    fun idDistinguishUnLimited(idDistinguishRO: IdDistinguishRO) = quickLaunch<IdDistinguishRsp> {
        request { repository.idDistinguishUnLimited(idDistinguishRO) }
        onSuccess { idDistinguishLiveData.value = Resource.success(it) }
        onException { idDistinguishLiveData.value = Resource.error(it.errMsg) }
    }

    fun bankDistinguish(bankDistinguishRO: BankDistinguishRO) = quickLaunch<BankDistinguishRspServer> {
        request { repository.bankDistinguish(bankDistinguishRO) }
        // Only the nested result is posted; the rest of the BankDistinguishRspServer wrapper is
        // dropped.
        onSuccess { bankDistinguishLiveData.value = Resource.success(it.result) }
        onException { bankDistinguishLiveData.value = Resource.error(it.errMsg) }
    }

    fun carDistinguish(driverLicenseRO: DriverLicenseRO) = quickLaunch<BaseParkResponse<DriverLicenseRsp>> {
        request { repository.carDistinguish(driverLicenseRO) }
        onSuccess { carDistinguishLiveData.value = it }
        // Failure sets the value to null instead of posting an error, so the error message is not
        // passed on to observers.
        onException { carDistinguishLiveData.value = null }
    }

    fun bankDistinguishUnLimited(bankDistinguishRO: BankDistinguishRO) = quickLaunch<BankDistinguishRspServer> {
        request { repository.bankDistinguishUnLimited(bankDistinguishRO) }
        onSuccess { bankDistinguishLiveData.value = Resource.success(it.result) }
        onException { bankDistinguishLiveData.value = Resource.error(it.errMsg) }
    }

    /**
     * image bank distinguish
     */
    fun bankDistinguishImage(image: String, from: Boolean? = false) {
        // The from flag decides whether failures are reported: when it is true the exception is
        // not posted and the LiveData keeps its previous value; false, the default, or null post
        // an error. For example, bankDistinguishImage(img, true) failing posts nothing.
        val bankDistinguishImageRO = BankDistinguishImageRO(image)
        quickLaunch<BankDistinguishRspServer> {
            request { repository.bankDistinguishImage(bankDistinguishImageRO) }
            onSuccess { bankDistinguishImageLiveData.value = Resource.success(it.result) }
            onException {
                if (from != true) {
                    bankDistinguishImageLiveData.value = Resource.error(it.errMsg)
                }
            }
        }
    }

    /**
     * Combines the front-side fields (name, number, address, birthday, gov, nation, sex) with the
     * back side's validity dates into one IdDistinguishServer, sends id as idcardfile, then
     * submits it.
     */
    fun idAuth(frontData: IdDistinguishRsp, backData: IdDistinguishRsp, id: String) {
        // 长期有效的证件以 9999-12-31 作为截止日期
        val idDistinguishServer = if (backData.enddate.toString() == "长期") {
            IdDistinguishServer(
                address = frontData.address,
                begindate = Timestamp.formatDate("${backData.begindate}"),
                birthday = Timestamp.formatDate("${frontData.birthday}"),
                enddate = "9999-12-31",
                gov = frontData.gov,
                idcardfile = id,
                idcardno = frontData.idcardno,
                name = frontData.name,
                nation = frontData.nation,
                sex = frontData.sex
            )
        } else {
            IdDistinguishServer(
                address = frontData.address,
                begindate = Timestamp.formatDate("${backData.begindate}"),
                birthday = Timestamp.formatDate("${frontData.birthday}"),
                enddate = Timestamp.formatDate("${backData.enddate}"),
                gov = frontData.gov,
                idcardfile = id,
                idcardno = frontData.idcardno,
                name = frontData.name,
                nation = frontData.nation,
                sex = frontData.sex
            )
        }
        // The returned string is ignored; on success idAuthLiveData is simply set to success with
        // true.
        quickLaunch<String> {
            request { repository.idAuth(idDistinguishServer) }
            onSuccess { idAuthLiveData.value = Resource.success(true) }
            onException { idAuthLiveData.value = Resource.error(it.errMsg) }
        }
    }

    /**
     * Both handlers are empty, so this class keeps no copy of the returned PersonalRsp.
     */
    fun personal() = quickLaunch<PersonalRsp> {
        request { repository.personal() }
        onSuccess { }
        onException { }
    }


}
