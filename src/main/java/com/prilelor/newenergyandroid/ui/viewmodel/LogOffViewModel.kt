/*
 * Runs the account-cancellation flow: it loads cancellation reasons, requests an SMS code for the
 * stored user's phone, and submits that code to cancel the account. Each request runs through
 * quickLaunch and posts either a success or a parsed failure to its own LiveData. A successful
 * cancellation starts a local logout, which clears a flag, posts false on the token-overdue event,
 * notifies the server and tears down BLE charging state.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.device.DeviceUuidFactory
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.LogOffReasonRsp
import com.prilelor.newenergyandroid.model.PhoneValidCodeRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils

class LogOffViewModel : MyBaseViewModel<HttpRepository>() {

    val logOffReasonLiveData = MutableLiveData<Resource<LogOffReasonRsp>>()

    val logOffLiveData = MutableLiveData<Resource<String>>()

    val smscodeLiveData = MutableLiveData<Resource<Boolean>>()

    //注销理由
    fun logOffReason() {
        quickLaunch {
            request { repository.logOffReason() }

            onSuccess {
                logOffReasonLiveData.postValue(Resource.success(it))
            }
            onException {
                logOffReasonLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }


    /**
     * @param smsCode：验证码
     */
    fun logOffUser(smsCode: String) {
        quickLaunch {
            request { repository.logOffUserInfo(smsCode) }
            onSuccess {
                logOffLiveData.postValue(Resource.success(it))
                // Logout runs only after the server accepts the cancellation, so a failed request
                // leaves the user signed in.
                logOut()
            }
            onException {
                logOffLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

    /**
     * 发送短信验证码
     */
    fun sendSmscode() {
        val userInfo = UserManager.userInfo
        var phone = userInfo?.userPhone
        // Without a stored non-empty phone, no request is made and nothing is posted to
        // smscodeLiveData, so observers get no reply.
        if (!phone.isNullOrEmpty()) {
            val timeStamp = System.currentTimeMillis()
            val ro = PhoneValidCodeRO(phone, "+86", timeStamp)
            // The signed string is the method and path followed by the JSON body of ro, and the
            // fresh timestamp inside ro changes the signature on every call.
            val string = "POST/oauth/send/validCode2" + Gson().toJson(ro)
            val hmacSign = Utils.hmacSha256(string)
            quickLaunch {
                request { repository.validCode(ro, hmacSign) }
                onSuccess {
                    smscodeLiveData.postValue(Resource.success(true))
                }
                onException {
                    smscodeLiveData.postValue(Resource.failure(parseHttpException(it, false)))
                }
            }

        }

    }

    /**
     * token过期或者用户注销退出登录应该注销了跟服务器的关联
     */
    private fun logOut() {
        MMKVHelper.setJGFlag(false)
        LiveEventBus.get<Boolean>("EVENT_TOKEN_OVERDUE").post(false)

        //告诉服务器清除关联的用户信息
        logoutNotifyServer()
        NicBleManager.destroyNic()
        //清空感应充电列表
        NicBleManager.clearNoFeelingList()
        NoFeelChargeManager.stopNoFeelingCharge()
    }


    /**
     * 告诉服务器清除关联的用户信息
     */
    private fun logoutNotifyServer() {
        val appId = DeviceUuidFactory(CustomApplication.inst).uuid.toString()
        quickLaunch {
            request {
                repository.logout(appId)
            }
            onSuccess {
                //清除本地用户信息
                UserManager.signOut()
            }

            // Signing out here as well clears local user data even when the server call fails.
            onException {
                //清除本地用户信息
                UserManager.signOut()
            }

        }
    }
}
