/*
 * Manages one device's cached BLE diagnostic files: it uploads the cached bleFiles.zip, registers
 * the uploaded file against the device, then clears the cache and reports which zip, if any,
 * remains. Control runs from uploadBleFile to uploadFileObs to saveZipFileByDeviceNo to
 * queryBleFile, and each stage posts its result to its own LiveData. initDeviceId must be called
 * first, because deviceId and baseDir are lateinit and every other method reads them.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ZipUrl
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MMKVHelper
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class DeviceSelfCheckingViewModel : MyBaseViewModel<HttpRepository>(){

    lateinit var deviceId :String

    lateinit var baseDir :String

    val bleFileLiveData :MutableLiveData<String> = MutableLiveData()


    val uploadObsLiveData: MutableLiveData<Resource<LogoDTO>> = MutableLiveData()

    val zipSaveLiveData :MutableLiveData<Resource<String>> = MutableLiveData()


    fun initDeviceId(deviceId :String){
        this.deviceId = deviceId
        baseDir = FileUtil.getBleFileCachePath(CustomApplication.inst, deviceId)
    }

    fun uploadBleFile(){
        val target = "${baseDir}/bleFiles.zip"
        val zipFile = File(target)
        if (zipFile.exists()){
            // The zip is sent as a multipart part named "file", with "faulttool" passed to the
            // repository as the source.
            uploadFileObs(zipFile,"faulttool")
        }else{
            uploadObsLiveData.postValue(Resource.failure("文件上传失败，请重试"))
        }
    }

    private fun uploadFileObs(file: File, source: String){
        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        quickLaunch<LogoDTO> {
            request {
                repository.uploadFileObs(body,source)
            }
            onSuccess {
                uploadObsLiveData.postValue(Resource.success(it))

                // Upload success is posted even when the body is null, but the device registration
                // step runs only for a non-null LogoDTO.
                it?.run {
                    saveZipFileByDeviceNo(this)
                }
            }
            onException {
                val message = parseHttpException(it,false)
                uploadObsLiveData.postValue(Resource.failure(message))
            }
        }

    }


    fun saveZipFileByDeviceNo(logoDTO: LogoDTO){
        quickLaunch<com.prilelor.newenergyandroid.model.BaseParkResponse<Int>> {
            request {
                val list :List<LogoDTO> = listOf(logoDTO)
                repository.saveZipFileByDeviceNo(ZipUrl(list,deviceId))
            }
            onSuccess {
                if (it != null && it.success){
                    // The local cache is deleted only after the server reports success, and the
                    // re-query then updates bleFileLiveData to match the cleaned directory.
                    FileUtil.delFiles(File(baseDir))
                    queryBleFile()
                    zipSaveLiveData.postValue(Resource.success(""))
                }else{
                    zipSaveLiveData.postValue(Resource.failure("同步错误"))
                }
            }
            onException {
                zipSaveLiveData.postValue(Resource.failure(parseHttpException(it,false)))
            }
        }
    }



    fun queryBleFile(){
        val  file = File(baseDir)
        if(!file.exists()){
            bleFileLiveData.postValue("")
            return
        }

        val fileList = file.listFiles()
        var path = ""
        // When several zips exist, the last one in listFiles order is kept, and that order is not
        // guaranteed.
        fileList.forEach {
           if(it.getAbsolutePath().endsWith(".zip")){
               path = it.absolutePath
           }
        }
        // An empty string tells observers that no usable zip exists.
        if(fileList.size == 0 || path.length == 0){
            bleFileLiveData.postValue("")
        }else{
            val time : Long = MMKVHelper.getNicGetFileTime(deviceId)
            // cached files older than 30 days are discarded
            if(System.currentTimeMillis() - time > 30 * 86400000L){
                FileUtil.delFiles(file)
                bleFileLiveData.postValue("")
            }else{
                bleFileLiveData.postValue(path)
            }

        }
    }







}
