/*
 * Backs the user-profile screens. Each public call starts a request on the HttpRepository through
 * the inherited quickLaunch block, and the outcome is posted to one of the MutableLiveData fields.
 * City tree and personal info are first posted from MMKVHelper's local cache and then replaced by
 * the network result, so observers may receive two values. Push binding compares the current
 * registration ID with the values stored in MMKVHelper, and it records the new ID only after the
 * server accepts it. Upload builds a multipart body before launching and reports both success and
 * failure through one Resource-wrapped stream.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.jpush.android.api.JPushInterface

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.CityRO
import com.prilelor.newenergyandroid.model.JPushBindRO
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.model.Province
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UpdatePersonalInfoRO
import com.prilelor.newenergyandroid.utils.MMKVHelper

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONArray

class MyUserInfoViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * On success it carries only the first returned logo; on failure it carries the message
     * produced by parseHttpException.
     */
    val uploadLiveData = MutableLiveData<Resource<LogoDTO>>()

    var provinceListLiveData = MutableLiveData<List<CityRO>>()

    var personalLiveData = MutableLiveData<PersonalRsp>()

    val updateLiveData = MutableLiveData<Boolean>()

    val updateBasicSettingLiveData = MutableLiveData<String>()

    fun updateBasicSetting(update: PersonalPileBasicSettingRO) {
        quickLaunch {
            request { repository.personalPileBasicSettingUpdate(update) }
            onSuccess {
                // Posts the string the repository returns for the update, unchanged.
                updateBasicSettingLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    val queryCarLiveData = MutableLiveData<MyCar>()

    fun queryCarCarIdentifyInfo() {
        quickLaunch {
            request { repository.queryCarCarIdentifyInfo() }
            onSuccess {
                queryCarLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
                // Posting null on failure gives observers of queryCarLiveData a value to react to,
                // so they can tell a failed lookup from no response.
                queryCarLiveData.postValue(null)
            }
        }
    }

    fun cityTree() {
        // Cached JSON is posted at once when it is non-empty. The request below still runs, so the
        // list is posted again with fresh data.
        MMKVHelper.cityTreeData?.takeIf { it.isNotEmpty() }?.let {
            val type = object : TypeToken<List<CityRO>>() {}.type
            val cityTreeBeans: List<CityRO> = Gson().fromJson(it, type)
            provinceListLiveData.postValue(cityTreeBeans)
        }
        quickLaunch {
            request { repository.cityTree() }
            onSuccess {
                provinceListLiveData.postValue(it)
                val type = object : TypeToken<List<CityRO>>() {}.type
                val json: String = Gson().toJson(it, type)
                // The network result overwrites the cache, and the next call reads it back with
                // the same TypeToken type.
                MMKVHelper.cityTreeData = json
            }
            // Failures are ignored here, so the cached list, if one was posted, stays as the last
            // value.
            onException {

            }
        }
    }

    fun updatePersonal(personalRsp: PersonalRsp) {
        quickLaunch {
            request { repository.updatePersonal(personalRsp) }
            onSuccess {
                showToast("修改成功")
                updateLiveData.postValue(true)
            }
            onException {
                parseHttpException(it)
                updateLiveData.postValue(false)
            }
        }
    }

    fun personal() {
        // The cached profile is posted before the request, so observers have data even if the
        // network call fails.
        MMKVHelper.personal?.let {
            personalLiveData.postValue(it)
        }
        quickLaunch {
            request { repository.personal() }
            onSuccess {
                // A null response posts nothing and leaves UserManager unchanged.
                it?.let {
                    personalLiveData.postValue(it)
                    UserManager.setPersonal(it)
                }
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    fun bindJPush(userInfo: PersonalRsp) {
        //推送处理
        val jPushId: String = JPushInterface.getRegistrationID(CustomApplication.inst)
        // Because && binds tighter than ||, binding runs when JGFlag is false. It also runs when
        // the flag is set and the current ID differs from both the stored ID and the user's
        // jpushId. Example: with the flag true, stored ID "a" and user ID "a", a current ID "b"
        // triggers binding, while a current ID "a" does not.
        if (!MMKVHelper.JGFlag || jPushId != MMKVHelper.jPushId && userInfo.jpushId != jPushId && MMKVHelper.JGFlag) {
            val userId = userInfo.userId
            val jPushBindRO = JPushBindRO(jPushId, userId)
            quickLaunch {
                request { repository.bindJPush(jPushBindRO) }
                onSuccess {
                    JPushInterface.resumePush(CustomApplication.inst)
                    // The flag and ID are saved only in onSuccess, so a failed binding leaves the
                    // old state and the check above passes again on the next call.
                    MMKVHelper.JGFlag = true
                    MMKVHelper.jPushId = jPushId
                }
                onException {

                }
            }
        }
    }

    /**
     * json数组转化成省级列表
     */
    private fun parseData(result: String): ArrayList<Province> {
        val list = ArrayList<Province>()
        try {
            val array = JSONArray(result)
            val gson = Gson()
            var i = 0
            val length = array.length()
            while (i < length) {
                // Each array element is turned back into a JSON string and parsed on its own into
                // a Province.
                var product = gson.fromJson(array.optJSONObject(i).toString(), Province::class.java)
                list.add(product)
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun parseProvinceData() {

    }

    fun updatePersonalInfo(updatePersonalInfoRO: UpdatePersonalInfoRO) {
        quickLaunch {
            // There is no onSuccess handler, so a successful update posts no LiveData value.
            request { repository.updatePersonalInfo(updatePersonalInfoRO) }
            onException {
                parseHttpException(it)
            }
        }
    }

    fun avatarPath(id:String){
        quickLaunch {
            request { repository.avatarPath(id) }
            onException {
                parseHttpException(it)
            }
        }
    }

    fun uploadFile(file: File) {
        val reqFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        // The raw bytes are sent under the form field name "file" together with the file's own
        // name.
        val body = MultipartBody.Part.createFormData("file", file.getName(), reqFile)
        quickLaunch {
            request { repository.uploadFile(body) }
            onSuccess {
                // Only the first element is posted. A null or empty list posts nothing, so
                // observers get no value for that upload.
                if (it != null && it.isNotEmpty()) {
                    uploadLiveData.postValue(Resource.success(it[0]))
                }
            }
            onException {
                // The false flag goes to parseHttpException, and its returned message becomes the
                // failure payload.
                val msg = parseHttpException(it, false)
                uploadLiveData.postValue(Resource.failure(msg))
            }
        }
    }

}
