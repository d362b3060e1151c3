/*
 * Drives the app's sign-in screens. Each public method validates its input, builds a request
 * object with device identity and, in most flows, the cached location, then runs a call on the
 * HttpRepository through quickLaunch and reports results through LiveData fields. The SMS-code,
 * WeChat, password-step-two and third-party logins each store the returned access token in
 * MMKVHelper and then call personal(). personal() either finishes first-session setup (user info
 * fetch and push binding) or hands the profile to observers. Password and third-party logins take
 * two steps: a first call yields a redisKey that a second call exchanges for a token.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.device.DeviceUuidFactory
import com.prilelor.newenergyandroid.model.DeviceInfo
import com.prilelor.newenergyandroid.model.JPushBindRO
import com.prilelor.newenergyandroid.model.LoginPasswdRO
import com.prilelor.newenergyandroid.model.LoginPasswdRsp
import com.prilelor.newenergyandroid.model.LoginPasswdValidRO
import com.prilelor.newenergyandroid.model.LoginRO
import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.model.PhoneValidCodeRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ThirdPartyAuthRO
import com.prilelor.newenergyandroid.model.ThirdPartyAuthRsp
import com.prilelor.newenergyandroid.model.ThirdPartyLoginRO
import com.prilelor.newenergyandroid.model.UserInfoRsp
import com.prilelor.newenergyandroid.model.WxAuthRO
import com.prilelor.newenergyandroid.model.WxAuthRsp
import com.prilelor.newenergyandroid.model.WxLoginRO
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils

/**
 * Keeps no state beyond its LiveData outputs. Every request runs through quickLaunch with model as
 * the repository, and every result is published with postValue, so it can be set from a background
 * callback.
 */
class LoginViewModel : MyBaseViewModel<HttpRepository>() {
    /**
     * Receives the profile only when the session is not a first new session. It gets null when the
     * profile request fails, so observers must handle null.
     */
    val setPersonaliveData = MutableLiveData<PersonalRsp>()
    /**
     * True once the push registration id is bound to the user, false on failure.
     */
    val jPushLiveData = MutableLiveData<Boolean>()
    /**
     * Reset to false when a send starts and on every failure path. It becomes true only after the
     * server accepts the SMS request.
     */
    val smscodeLiveData = MutableLiveData<Boolean>()
    /**
     * Reset to false at the start and on failure of SMS login. True is posted before personal()
     * runs, so it signals a stored token, not a loaded profile.
     */
    val loginLiveData = MutableLiveData<Boolean>()
    /**
     * Carries the loading, success or error state of the WeChat code exchange. The error state
     * holds the server message, which may be null.
     */
    val wxAuthRspLiveData = MutableLiveData<Resource<WxAuthRsp>>()
    val loginPasswdValidLiveData = MutableLiveData<String>()
    /**
     * Set to 0 after the second password-login step finishes, whether it succeeded or failed.
     */
    val loadingLiveData = MutableLiveData<Int>()
    /**
     * Outcome of checkValidCodeV2: false at the start and on error, true on success.
     */
    val validCodeV2 = MutableLiveData<Boolean>()

    /**
     * Loads the user's profile. The success paths of wxLogin, login, loginPasswdStep2 and
     * thirdPartyLogin all call it after storing a token. A returned accessToken replaces the
     * stored one.
     */
    fun personal() {
        quickLaunch<PersonalRsp> {
            request { model.personal() }
            onSuccess {
                val token: String? = it.accessToken
                token?.let {
                    MMKVHelper.setUserToken(it)
                }
                // Compared as a string, so only the exact text "true" takes the first-session
                // branch. On that branch setPersonaliveData is never posted.
                if ("true" == it.isFirstNewSession) {
                    userInfo()
                    // Binding happens only if a push registration id is already cached. Here it is
                    // the PersonalRsp, whose userId is paired with that id.
                    MMKVHelper.jPushRegistrationID?.let { id -> bindJPush(it, id) }
                } else {
                    setPersonaliveData.postValue(it)
                }
            }
            onException {
                it.errMsg?.let { it1 -> showToast(it1) }
                setPersonaliveData.postValue(null)
            }
        }
    }

    /**
     * Fetches full user info and caches it in MMKVHelper.userInfo. A failure only shows a toast
     * and leaves any earlier cached value in place.
     */
    fun userInfo() {
        quickLaunch<UserInfoRsp> {
            request { model.personalInfo() }
            onSuccess {
                MMKVHelper.userInfo = it
            }
            onException {
                it.errMsg?.let { it1 -> showToast(it1) }
            }
        }
    }

    /**
     * Sends the push registration id together with the profile's userId. On success the id is
     * written back to MMKVHelper.
     */
    fun bindJPush(userInfo: PersonalRsp, id: String) {
        val ro = JPushBindRO(id, userInfo.userId)
        quickLaunch<String> {
            request { model.bindJPush(ro) }
            onSuccess {
                MMKVHelper.jPushRegistrationID = id
                jPushLiveData.postValue(true)
            }
            onException {
                it.errMsg?.let { it1 -> showToast(it1) }
                jPushLiveData.postValue(false)
            }
        }
    }

    /**
     * Exchanges a WeChat authorization code for a WxAuthRsp. Observers see loading first, then
     * success or error.
     */
    fun wxAuth(code: String) {
        val ro = WxAuthRO(code)
        quickLaunch<WxAuthRsp> {
            onStart {
                wxAuthRspLiveData.postValue(Resource.loading())
            }
            request { model.wxAuth(ro) }
            onSuccess {
                wxAuthRspLiveData.postValue(Resource.success(it))
                // Fixed success toast, shown after the success state is posted.
                showToast("授权成功！")
            }
            onException {
                it.errMsg?.let { it1 -> showToast(it1) }
                wxAuthRspLiveData.postValue(Resource.error(it.errMsg))
            }
        }
    }

    /**
     * Logs in with a WeChat unionid plus device identity (UUID from DeviceUuidFactory,
     * Build.MODEL, Build.DEVICE) and cached location. personal() still runs when no token comes
     * back.
     */
    fun wxLogin(unionid: String) {
        val uuidFactory = DeviceUuidFactory(CustomApplication.inst)
        val locationInfo = MMKVHelper.locationInfo
        val ro = WxLoginRO(
            unionid,
            deviceInfo = DeviceInfo(
                uuidFactory.uuid.toString(),
                android.os.Build.MODEL,
                Build.DEVICE
            ),
            provinceName = locationInfo?.province,
            cityName = locationInfo?.city,
            cityCode = locationInfo?.adCode?.let {
                // The city code keeps the first four characters of the district adCode and appends
                // "00", so "330106" becomes "330100". An empty adCode or a missing location yields
                // null.
                if (it.isNotEmpty()) {
                    it.substring(
                        0,
                        4
                    ) + "00"
                } else null
            },
            areaName = locationInfo?.district,
            areaCode = locationInfo?.adCode
        )
        quickLaunch<LoginRsp> {
            request { model.wxLogin(ro) }
            onSuccess {
                it.access_token?.let { token ->
                    MMKVHelper.setUserToken(
                        token
                    )
                }
                personal()
            }
            onException {
                it.errMsg?.let { it1 -> showToast(it1) }
            }
        }
    }

    /**
     * First step of password login. An empty phone, a malformed phone, an empty password or an
     * unchecked agreement each shows its own toast and sends no request. Otherwise it asks the
     * server whether a validation code is needed, and the start, success and failure handling goes
     * to the handler objects built with this view model.
     */
    fun loginPasswd(phone: String, passwd: String, isCheckAgreement: Boolean) {
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_input_phone_no)
            return
        } else if (!phone.startsWith("1") || phone.length < 11) {
            showToast(R.string.toast_input_phone_wrongful)
            return
        }
        if (TextUtils.isEmpty(passwd)) {
            showToast(R.string.toast_input_passwd_no)
            return
        }
        if (!isCheckAgreement) {
            showToast(R.string.toast_check_agreement)
            return
        }
        // Unlike the other login requests, this one carries no location fields. Those are sent in
        // loginPasswdStep2.
        val ro = LoginPasswdRO(
            DeviceInfo(
                DeviceUuidFactory(CustomApplication.inst).uuid.toString(),
                android.os.Build.MODEL,
                Build.DEVICE
            ),
            passwd,
            phone = phone
        )
        quickLaunch<LoginPasswdRsp> {
            onStart(LoginPasswdLoading(this@LoginViewModel))
            request { model.loginPasswdIsNeedSendValidCode(ro) }
            onSuccess(LoginViewModelLoginPasswdSuccess(this@LoginViewModel))
            onException(LoginViewModelLoginPasswdFailure(this@LoginViewModel))
        }
    }

    /**
     * Second password-login step: sends the redisKey from step one with the cached location,
     * stores the returned token and starts loading the profile.
     */
    fun loginPasswdStep2(redisKey: String) {
        val locationInfo = MMKVHelper.locationInfo
        val ro = LoginPasswdValidRO(
            redisKey,
            provinceName = locationInfo?.province,
            cityName = locationInfo?.city,
            cityCode = locationInfo?.adCode?.let {
                if (it.isNotEmpty()) {
                    it.substring(
                        0,
                        4
                    ) + "00"
                } else null
            },
            areaName = locationInfo?.district,
            areaCode = locationInfo?.adCode
        )
        quickLaunch<LoginRsp> {
            request { model.loginPasswd(ro) }
            onSuccess {
                MMKVHelper.setUserToken(it.access_token!!)
                personal()
                // Posted right after personal() is started, not after it completes.
                loadingLiveData.postValue(0)
            }
            onException {
                it.errMsg?.let { it1 -> showToast(it1) }
                loadingLiveData.postValue(0)
            }
        }
    }

    /**
     * SMS-code login. It uses the same phone and agreement checks as loginPasswd, plus a code that
     * must be non-empty and at least six characters. Longer codes pass.
     */
    fun login(phone: String, smscode: String, isCheckAgreement: Boolean) {
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_input_phone_no)
            return
        } else if (!phone.startsWith("1") || phone.length < 11) {
            showToast(R.string.toast_input_phone_wrongful)
            return
        }
        if (TextUtils.isEmpty(smscode)) {
            showToast(R.string.toast_input_smscode_empty)
            return
        } else if (smscode.length < 6) {
            showToast(R.string.toast_input_smscode_wrongful)
            return
        }
        if (!isCheckAgreement) {
            showToast(R.string.toast_check_agreement)
            return
        }
        val uuidFactory = DeviceUuidFactory(CustomApplication.inst)
        val locationInfo = MMKVHelper.locationInfo
        // Location fields follow the same rules as in wxLogin, and all are null when no location
        // is cached.
        val ro = LoginRO(
            phone,
            smscode,
            DeviceInfo(
                uuidFactory.uuid.toString(),
                android.os.Build.MODEL,
                Build.DEVICE
            ),
            provinceName = locationInfo?.province,
            cityName = locationInfo?.city,
            cityCode = locationInfo?.adCode?.let {
                if (it.isNotEmpty()) {
                    it.substring(
                        0,
                        4
                    ) + "00"
                } else null
            },
            areaName = locationInfo?.district,
            areaCode = locationInfo?.adCode
        )
        quickLaunch<LoginRsp> {
            onStart {
                loginLiveData.postValue(false)
            }
            request { model.login(ro) }
            onSuccess {
                // The token is stored before true is posted, so observers reacting to true find it
                // in MMKVHelper.
                MMKVHelper.setUserToken(it.access_token!!)
                loginLiveData.postValue(true)
                personal()
            }
            onException {
                loginLiveData.postValue(false)
                it.errMsg?.let { it1 -> showToast(it1) }
            }
        }
    }

    /**
     * Requests an SMS validation code after the same phone checks as the login methods. The body
     * is signed and the signature travels alongside it.
     */
    fun sendSmscode(phone: String) {
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_input_phone_no)
            return
        } else if (!phone.startsWith("1") || phone.length < 11) {
            showToast(R.string.toast_input_phone_wrongful)
            return
        }
        // The current time in milliseconds is part of the body, so the signed digest differs on
        // every call.
        val ro = PhoneValidCodeRO(
            phone,
            phoneAreaCode = "+86",
            timestamp = System.currentTimeMillis(),
        )
        // request signature: method + path + JSON body
        val digest = "POST/oauth/send/validCode2" + Gson().toJson(ro)

        // The signature covers the fields exactly as Gson serializes ro at this point, so any
        // change to ro afterwards would not be reflected in it.
        val sign = Utils.hmacSha256(digest)
        quickLaunch<String> {
            onStart {
                smscodeLiveData.postValue(false)
            }
            request { model.sendSmscode(ro, sign) }
            onSuccess {
                showToast(R.string.sendvalidcode_success)
                smscodeLiveData.postValue(true)
            }

            // Handled separately from onException. Both reset smscodeLiveData to false, but only
            // onException shows the server message.
            onFailure {
                smscodeLiveData.postValue(false)
            }

            onException {
                it.errMsg?.let { it1 -> showToast(it1) }
                smscodeLiveData.postValue(false)
            }
        }
    }

    /**
     * Checks a phone and code with the server without any client-side validation. Errors post
     * false without a toast.
     */
    fun checkValidCodeV2(phone: String, code: String) {
        quickLaunch<String> {
            onStart {
                validCodeV2.postValue(false)
            }
            request {
                model.checkValidCodeV2(
                    phone,
                    code
                )
            }
            onSuccess {
                validCodeV2.postValue(true)
            }
            onException {
                validCodeV2.postValue(false)
            }
        }
    }

    /**
     * Starts third-party login from an authorization token and the cached location. A returned
     * redisKey is passed to thirdPartyLogin, and a null redisKey ends the flow silently.
     */
    fun thirdPartyAuth(token: String) {
        val locationInfo = MMKVHelper.locationInfo
        val ro = ThirdPartyAuthRO(
            provinceName = locationInfo?.province,
            cityCode = locationInfo?.adCode?.let {
                if (it.isNotEmpty()) {
                    it.substring(
                        0,
                        4
                    ) + "00"
                } else null
            },
            cityName = locationInfo?.city,
            areaCode = locationInfo?.adCode,
            areaName = locationInfo?.district,
            authCode = token
        )
        quickLaunch<ThirdPartyAuthRsp> {
            request { model.thirdPartyAuth(ro) }
            onSuccess {
                it.redisKey?.let { redisKey -> thirdPartyLogin(redisKey) }
            }
            onException {
                it.errMsg?.let { it1 -> showToast(it1) }
            }
        }
    }

    /**
     * Exchanges the redisKey, together with device identity, for a login. As in wxLogin,
     * personal() runs even when no access token is returned.
     */
    internal fun thirdPartyLogin(redisKey: String) {
        val ro = ThirdPartyLoginRO(
            redisKey,
            deviceInfo = DeviceInfo(
                DeviceUuidFactory(CustomApplication.inst).uuid.toString(),
                android.os.Build.MODEL,
                Build.DEVICE
            )
        )
        quickLaunch<LoginRsp> {
            request { model.thirdPartyLogin(ro) }
            onSuccess {
                it.access_token?.let { accessToken ->
                    MMKVHelper.setUserToken(
                        accessToken
                    )
                }
                personal()
            }
            onException {
                it.errMsg?.let { it1 -> showToast(it1) }
            }
        }
    }
}
