/*
 * Loads car model and series lists through the repository, uploads a file, and sends model
 * feedback, posting each result to its own LiveData for observers. Each call builds its request
 * first, then runs it through quickLaunch with request, onSuccess and onException blocks. Both
 * modelList overloads flatten the response into one list of header rows and item rows, starting a
 * new header whenever the grouping key changes from the previous item.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.CarDto
import com.prilelor.newenergyandroid.model.CarModelFeedbackRO
import com.prilelor.newenergyandroid.model.CarSeries
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.ModelMultiple
import com.prilelor.newenergyandroid.model.ModelRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UploadFileRes
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ModelListViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Filled by modelList(type) with letter header rows followed by their model rows.
     */
    val modelListLiveData = MutableLiveData<List<ModelMultiple>>()
    val seriesLiveData = MutableLiveData<List<CarDto>>()
    /**
     * Filled by modelList(brand, series) with year header rows followed by their model rows.
     */
    val lastListLiveData = MutableLiveData<List<CarSeries>>()
    val uploadLiveData = MutableLiveData<Resource<UploadFileRes>>()
    /**
     * Only ever set to true; a failed feedback shows a toast and posts nothing here.
     */
    val carModelFeedbackData = MutableLiveData<Boolean>()


    /**
     * 车型发起反馈
     */
    fun carModelFeedback(carModelFeedbackRO: CarModelFeedbackRO) {
        quickLaunch<String> {
            request {
                repository.carModelFeedback(carModelFeedbackRO)
            }

            onSuccess {
                carModelFeedbackData.postValue(true)
            }
            onException {
                val message = parseHttpException(it)
                showToast(message)
            }
        }
    }

    fun uploadFile(file: File) {
        // The whole file is sent as raw octet-stream under the form field "file", using the file's
        // own name.
        val requestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull());
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        quickLaunch<List<LogoDTO>> {
            request { repository.orderUploadFile(part) }

            onSuccess {
                // Only the first LogoDTO is used; a null or empty response posts neither success
                // nor failure.
                if (!it.isNullOrEmpty()) {
                    val res = UploadFileRes(
                        0,
                        file.absolutePath,
                        it[0],
                    )
                    uploadLiveData.postValue(Resource.success(res))
                }
            }
            onException {
                // Failure carries an empty message; the user sees the toast instead.
                uploadLiveData.postValue(Resource.failure(""))
                showToast(R.string.toast_upload_fail_reupload)

            }
        }
    }

    /**
     * 车型信息
     */
    fun modelList(brand: String, series: String = "") {
        val modelRO = ModelRO(
            null, brand, series
        )
        quickLaunch<List<CarDto>> {
            request {
                repository.modelList(modelRO)
            }
            onSuccess {
                var list = ArrayList<CarSeries>()
                var lastSeries = ""

                it?.forEach {
                    // Group header is the model name up to and including "款"
                    val endIndex = it.model.indexOf("款")
                    // For "2023款 X" the header is "2023款"; without "款" indexOf gives -1, so the
                    // header is the empty string, which matches the initial lastSeries and adds no
                    // header.
                    val brand = it.model.substring(0, endIndex + 1)

                    // Grouping only compares neighbours, so the same header appears twice if
                    // matching models are not adjacent in the response.
                    if (brand != lastSeries) {
                        // YEAR rows carry only the header text and TITLE rows only the CarDto.
                        list.add(CarSeries(CarSeries.YEAR, brand, null))
                        lastSeries = brand
                    }
                    list.add(CarSeries(CarSeries.TITLE, null, it))
                }
                lastListLiveData.postValue(list)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    fun seriesList(brand: String) {
        val modelRO = ModelRO(
            null, brand, null
        )
        quickLaunch<List<CarDto>> {
            request {
                repository.modelList(modelRO)
            }
            onSuccess {
                // The list is posted exactly as received, with no header rows.
                seriesLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * 车型信息
     */
    fun modelList(type: Int) {
        val modelRO = ModelRO(
            null, null, null, type
        )
        quickLaunch<List<CarDto>> {
            request {
                repository.modelList(modelRO)
            }
            onSuccess {
                // An empty response posts an empty list, while a null response skips both this and
                // the loop, so nothing is posted.
                if (it != null && it.isEmpty()) {
                    modelListLiveData.postValue(emptyList())
                    return@onSuccess
                }
                var list = ArrayList<ModelMultiple>()
                var lastLetter = ""

                it?.forEach {
                    // Headers depend on the response order; interleaved initials produce repeated
                    // letter headers.
                    if (lastLetter != it.initial) {
                        list.add(ModelMultiple(ModelMultiple.LETTER, it.initial, null))
                        lastLetter = it.initial
                    }
                    list.add(ModelMultiple(ModelMultiple.MODEL, null, it))
                    // Posted after every item, so observers may see the same growing list several
                    // times; the last post holds the full list.
                    modelListLiveData.postValue(list)
                }

            }
            onException {
                parseHttpException(it)
            }
        }
    }
}
