/*
 * Handles the phone-binding login screen. One method requests an SMS code with an HMAC-signed
 * request. The other sends the phone, code, unionid, device details and stored location to log in.
 * Results reach the UI only through the three LiveData fields, and a successful login stores the
 * returned token through MMKVHelper.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.device.DeviceUuidFactory
import com.prilelor.newenergyandroid.model.DeviceInfo
import com.prilelor.newenergyandroid.model.PhoneValidCodeRO
import com.prilelor.newenergyandroid.model.WxLoginRO
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils

class LoginBindMobileViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Gets true once the code is sent and false on an exception; a failure response posts nothing
     * and only shows a toast.
     */
    val smscodeLiveData = MutableLiveData<Boolean>()
    val loginLiveData = MutableLiveData<Boolean>()
    /**
     * Gets 3 when login starts and 0 when it ends, whether it succeeds or fails.
     */
    val loadingLiveData = MutableLiveData<Int>()

    fun sendSmscode(phone: String) {
        // The current time is part of the signed body, so each request produces a different
        // signature.
        val phoneValidCodeRO = PhoneValidCodeRO(phone, "+86", System.currentTimeMillis())
        // Signature input: HTTP method + path + JSON body
        val signStr = "POST/oauth/send/validCode2" + Gson().toJson(phoneValidCodeRO)
        // The signature covers exactly the JSON of the same object that validCode receives below.
        val sign = Utils.hmacSha256(signStr)

        quickLaunch {
            request {
                repository.validCode(phoneValidCodeRO, sign)
            }
            onSuccess {
                showToast(R.string.toast_smscode_send_success)
                smscodeLiveData.postValue(true)
            }
            onFailure {
                showToast(R.string.toast_smscode_send_fail)
            }
            onException {
                parseHttpException(it)
                smscodeLiveData.postValue(false)
            }
        }
    }

    fun wxLogin(phone: String, code: String, unionid: String) {
        val uuidFactory = DeviceUuidFactory(CustomApplication.inst)
        val uuid = uuidFactory.uuid.toString()
        val model = Build.MODEL
        val locationInfo = MMKVHelper.getLocationInfo()
        // All location fields are null when no location is stored. The derived value keeps the
        // first four characters of adCode and adds "00", so "110105" becomes "110100"; a null or
        // empty adCode gives null.
        val wxLoginRo = WxLoginRO(
            unionid, phone, code,
            DeviceInfo(uuid, model, Build.DEVICE),
            0,
            locationInfo?.province,
            null,
            locationInfo?.city,
            if (locationInfo?.adCode.isNullOrEmpty()) null
            else locationInfo?.adCode?.substring(0, 4)?.plus("00"),
            locationInfo?.district,
            locationInfo?.adCode
        )
        quickLaunch {
            onStart {
                loadingLiveData.postValue(3)
            }
            request {
                repository.wxLogin(wxLoginRo)
            }
            onSuccess {
                // The token is stored before loginLiveData fires, so observers reacting to it can
                // already read it.
                MMKVHelper.setTokenInfo(it)
                loginLiveData.postValue(true)
                loadingLiveData.postValue(0)
            }
            onException {
                // Loading is reset before the exception is parsed, so the loading state ends on
                // every error path.
                loadingLiveData.postValue(0)
                parseHttpException(it)
            }
        }
    }
}
