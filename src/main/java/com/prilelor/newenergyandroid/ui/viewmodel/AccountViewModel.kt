/*
 * Backs the account screens: each public method checks its input, shows a toast and returns at the
 * first failed check, then starts a request on the HttpRepository through quickLaunch. A
 * successful result is posted to the matching MutableLiveData field for the UI to observe.
 * Failures mostly just toast the reply's errMsg; only findBackPassword and sendSmscode also post
 * false. Login and personal-info results go to LoginPasswdSuccess and PersonalInfoSuccess, each
 * given this view model, instead of being posted to a field here.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.FindPasswdRO
import com.prilelor.newenergyandroid.model.LoginDevice
import com.prilelor.newenergyandroid.model.LoginPasswdValidRO
import com.prilelor.newenergyandroid.model.PhoneValidCodeRO
import com.prilelor.newenergyandroid.model.ThirdPartyBindRO
import com.prilelor.newenergyandroid.model.UpdatePasswdByOldPasswdRO
import com.prilelor.newenergyandroid.model.UpdatePasswordByValidCodeRO
import com.prilelor.newenergyandroid.model.UserInfoRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils

/**
 * The HttpRepository type argument is what gives every request block a `repository` with these
 * account calls.
 */
class AccountViewModel : MyBaseViewModel<HttpRepository>() {

    //个人信息
    val userInfoLiveData = MutableLiveData<UserInfoRsp?>()

    //设置密码
    val setPasswdLiveData = MutableLiveData<String?>()

    //通过旧密码修改密码
    val updatePasswdOldLiveData = MutableLiveData<String?>()

    //通过手机号修改密码
    val updatePasswdPhoneLiveData = MutableLiveData<String?>()

    //短信验证码
    val smscodeLiveData = MutableLiveData<Boolean>()

    //验证验证码是否有效
    val checkValidCodeLiveData = MutableLiveData<String?>()

    //验证更换手机号是否通过
    val updatePhoneLiveData = MutableLiveData<String?>()

    //微信绑定/登录
    val wechatBindLiveData = MutableLiveData<String?>()

    //登录
    val loginLiveData = MutableLiveData<Boolean>()

    //设备列表
    val loginDeviceListLiveData = MutableLiveData<List<LoginDevice>>()

    //删除设备
    val delDeviceLiveData = MutableLiveData<Boolean>()

    //找回密码
    val findPasswdLiveData = MutableLiveData<Boolean>()


    //找回密码
    fun findBackPassword(phone: String, passwd: String, validCode: String) {

        // The same phone checks recur in loginPasswd, sendSmscode and validChangePhone: not empty,
        // starts with "1", at least 11 characters. Only a lower length bound applies, so
        // "1380013800" (10 characters) fails and "13800138000" passes.
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_input_phone_no)
            return
        }

        if (!phone.startsWith("1") || phone.length < 11) {
            showToast(R.string.toast_input_phone_wrongful)
            return
        }

        // The code is only checked for emptiness; its length and format are not checked here.
        if (validCode.isEmpty()) {
            showToast(R.string.toast_input_smscode_empty)
            return
        }

        if (passwd.isEmpty()) {
            showToast("请输入密码")
            return
        }

        // The all-digits check runs before the length check, so "123" gets the all-digits toast
        // rather than the length one.
        if (Utils.isDecimal(passwd)) {
            showToast("密码不能纯数字")
            return
        }

        if (passwd.length < 6) {
            showToast("密码长度不能少于6位")
            return
        }

        // FindPasswdRO takes phone, code and password in this order, which differs from the
        // method's parameter order.
        val ro = FindPasswdRO(phone, validCode, passwd)
        quickLaunch {
            request {
                repository.findBackPassword(ro)
            }
            // Posting both true and false lets an observer react to either outcome of the reset.
            onSuccess {
                findPasswdLiveData.value = true
            }
            onException {
                showToast("${it?.errMsg}")
                findPasswdLiveData.value = false
            }
        }
    }

    //解绑第三方
    fun unBindThirdpart() {
        // The result goes to wechatBindLiveData, which thirdPartyBind also writes, so its
        // observers see both unbinding and binding results.
        quickLaunch {
            request {
                unBindThirdpartRequest()
            }
            onSuccess {
                wechatBindLiveData.value = it
            }
            onException {
                showToast("${it?.errMsg}")
            }
        }
    }

    //设备列表
    fun userDeviceList() {
        // deleteDevice does not reload this list; after a delete, only delDeviceLiveData changes
        // until this method is called again.
        quickLaunch {
            request {
                repository.userDeviceList()
            }
            onSuccess {
                loginDeviceListLiveData.value = it
            }
            onException {
                showToast("获取失败 ${it?.errMsg}")
            }
        }
    }

    //删除设备
    fun deleteDevice(deviceId: String) {
        // On failure delDeviceLiveData is left unchanged, so only the toast reports the error.
        quickLaunch {
            request {
                repository.deleteDevice(deviceId)
            }
            onSuccess {
                delDeviceLiveData.value = true
            }
            onException {
                showToast("删除失败 ${it?.errMsg}")
            }
        }
    }

    //密码登录
    fun loginPasswd(redisKey: String, phone: String, validCode: String) {
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_input_phone_no)
            return
        }
        if (!phone.startsWith("1") || phone.length < 11) {
            showToast(R.string.toast_input_phone_wrongful)
            return
        }

        // Despite the method name, the third argument is checked like an SMS code: only for
        // emptiness.
        if (validCode.isEmpty()) {
            showToast(R.string.toast_input_smscode_empty)
            return
        }
        // When no saved location exists, every region field below becomes null and the login is
        // still sent.
        val aMapLocation = MMKVHelper.getLocationInfo()
        val provinceCode = aMapLocation?.province
        val city = aMapLocation?.city
        // 取区域编码前四位补 "00" 作为市级编码
        val cityCode = aMapLocation?.adCode?.let {
            if(it.isEmpty()) null else {
                it.substring(0,4) + "00"
            }
        }
        val districtCode = aMapLocation?.district
        val adCode = aMapLocation?.adCode
        // The arguments are positional, so their order must match LoginPasswdValidRO; the second
        // region slot is always null here.
        val ro = LoginPasswdValidRO(
            redisKey, phone, validCode,
            provinceCode,//省/直辖市
            null,//区划
            city,//市/区
            cityCode,//市/区
            districtCode,//县/区
            adCode //区域编码
        )
        quickLaunch {
            request {
                repository.loginPasswd(ro)
            }
            // The success handler is an object built around this view model rather than a lambda
            // that sets a field here.
            onSuccess(LoginPasswdSuccess(this@AccountViewModel))
            onException {
                showToast("登录失败 ${it?.errMsg}")
            }
        }
    }


    //账户登录发送短信验证码
    fun sendSmscode(phone: String) {
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_input_phone_no)
            return
        }
        if (!phone.startsWith("1") || phone.length < 11) {
            showToast(R.string.toast_input_phone_wrongful)
            return
        }
        // The country code is fixed at "+86", and the current time in milliseconds makes each
        // request body, and so each signature, differ.
        val ro = PhoneValidCodeRO(phone, "+86", System.currentTimeMillis())
        // 签名内容: 请求方法 + 接口路径 + 请求体
        val message = "POST/oauth/send/validCode2" + Gson().toJson(ro)
        // The signature covers exactly the JSON that Gson produces for ro here, so changing ro's
        // fields or their serialization changes the signed message.
        val sign = Utils.hmacSha256(message)
        quickLaunch {
            request {
                repository.sendSmscode(ro, sign)
            }
            onSuccess {
                smscodeLiveData.value = true
            }
            onException {
                showToast("获取失败 ${it?.errMsg}")
                smscodeLiveData.value = false
            }
        }
    }


    //验证验证码是否有效
    fun checkValidCode(phone: String, validCode: String) {
        // Unlike validChangePhone, this runs no local checks before sending.
        quickLaunch {
            request {
                repository.validPhone(phone, validCode)
            }
            onSuccess {
                checkValidCodeLiveData.value = it
            }
            onException {
                showToast("${it?.errMsg}")
            }
        }
    }

    //通过验证码修改密码
    fun updatePasswordByValidCode(passwd: String, passwdAgain: String) {
        // The constructor takes passwdAgain first, and none of the password checks from setPasswd
        // run here.
        val ro = UpdatePasswordByValidCodeRO(passwdAgain, passwd)
        quickLaunch {
            request {
                repository.updatePasswordByValidCode(ro)
            }
            onSuccess {
                updatePasswdPhoneLiveData.value = it
            }
            onException {
                showToast("${it?.errMsg}")
            }
        }
    }


    //微信登录/绑定
    fun thirdPartyBind(authCode: String) {
        // The authorization code is sent as given, with no emptiness check.
        val ro = ThirdPartyBindRO(authCode)
        quickLaunch {
            request {
                repository.thirdPartyBind(ro)
            }
            onSuccess {
                wechatBindLiveData.value = it
            }
            onException {
                showToast(it?.errMsg)
            }
        }
    }

    //验证更换手机号
    fun validChangePhone(phone: String, validCode: String) {
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_input_phone_no)
            return
        }
        if (!phone.startsWith("1") || phone.length < 11) {
            showToast(R.string.toast_input_phone_wrongful)
            return
        }
        if (validCode.isEmpty()) {
            showToast(R.string.toast_input_smscode_empty)
            return
        }

        quickLaunch {
            request {
                repository.validChangePhone(phone, validCode)
            }
            onSuccess {
                updatePhoneLiveData.value = it
            }
            onException {
                showToast(it?.errMsg)
            }
        }
    }


    //更新密码
    fun updatePasswordByOldPassword(oldPasswd: String, passwd: String, passwdAgain: String) {
        // The checks run in this order: old password present, both new entries present, entries
        // match, not all digits, length.
        if (oldPasswd.isEmpty()) {
            showToast("请输入旧密码")
            return
        }

        if (passwd.isEmpty() || passwdAgain.isEmpty()) {
            showToast("请输入新密码")
            return
        }

        // The match is checked before the content rules, so "123" and "124" get the mismatch toast
        // rather than the all-digits one.
        if (passwd != passwdAgain) {
            showToast("两次新输入的密码不一致")
            return
        }

        if (Utils.isDecimal(passwd)) {
            showToast("密码不能纯数字")
            return
        }

        if (passwd.length < 6) {
            showToast("密码长度不能少于6位")
            return
        }

        // The arguments go as passwdAgain, passwd, oldPasswd, matching the constructor's
        // positional order.
        val ro = UpdatePasswdByOldPasswdRO(passwdAgain, passwd, oldPasswd)
        quickLaunch {
            request {
                repository.updatePasswordByOldPassword(ro)
            }
            onSuccess {
                updatePasswdOldLiveData.value = it
            }
            onException {
                showToast("${it?.errMsg}")
            }
        }
    }


    //设置密码
    fun setPasswd(passwd: String, passwdAgain: String) {
        if (passwd.isEmpty() || passwdAgain.isEmpty()) {
            showToast("请输入密码")
            return
        }

        if (passwd != passwdAgain) {
            showToast("两次输入的密码不一致")
            return
        }

        if (Utils.isDecimal(passwd)) {
            showToast("密码不能纯数字")
            return
        }

        if (passwd.length < 6) {
            showToast("密码长度不能少于6位")
            return
        }

        quickLaunch {
            request {
                // Only passwd is passed, since the checks above have already made it equal to
                // passwdAgain.
                setPasswdRequest(passwd)
            }
            onSuccess {
                setPasswdLiveData.value = it
            }
            onException {
                showToast("${it?.errMsg}")
            }
        }
    }


    //获取个人信息
    fun personalInfo() {
        quickLaunch {
            request {
                repository.personalInfo()
            }
            // A new PersonalInfoSuccess is built for each success and invoked with the result;
            // this method never sets userInfoLiveData directly.
            onSuccess { PersonalInfoSuccess(this@AccountViewModel)(it) }
            onException {
                showToast("仪表信息更新失败 ${it?.errMsg}")
            }
        }
    }



    /**
     * This is the only writer of loginLiveData in this class, posting true once the step using
     * redisKey succeeds.
     */
    internal fun thirdPartyBindStep2(
        redisKey: String,
    ) {
        quickLaunch {
            request {
                repository.thirdPartyBindStep2(redisKey)
            }
            onSuccess {
                loginLiveData.value = true
            }
            onException {
                showToast(it?.errMsg)
            }
        }
    }

}
