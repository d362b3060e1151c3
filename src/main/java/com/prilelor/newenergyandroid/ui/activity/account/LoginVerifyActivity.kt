/*
 * Drives the SMS-code step shared by login, WeChat phone binding, password reset and phone change.
 * Intent extras pick the phone and the flow type, and a completed code is sent to the view model
 * for that type. Observers then move the flow on: after login it fetches personal info, then binds
 * the push registration ID, then posts the login event and closes. A 60-second countdown keeps the
 * resend label disabled, and each successful resend restarts it.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import cn.jpush.android.api.JPushInterface

import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityLoginVerifyBinding
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.AccountViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.LoginBindMobileViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.LoginViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.zhan.mvvm.annotation.BindViewModel

// 登录验证码页面
class LoginVerifyActivity : BaseActivity<ActivityLoginVerifyBinding>() {
    @BindViewModel
    lateinit var loginViewModel: LoginViewModel
    @BindViewModel
    lateinit var loginBindMobileViewModel: LoginBindMobileViewModel // 登录绑定手机 vm
    @BindViewModel
    lateinit var accountViewModel : AccountViewModel   // 帐号 vm

    /**
     * Set only when the type is 1, and only branch 1 of the input handler reads it, so other flows
     * never touch the uninitialized lateinit.
     */
    private lateinit var redisKey: String // 绑定手机号所需 redis key
    var loginPhone: String? = null
    private var loginVerifyType = 0 // 验证码页面类型
    private var timeCountDown: TimeCountDown? = null // 当前验证码倒计时
    override fun getLayoutId(): Int {
        return R.layout.activity_login_verify
    }

    override fun initBefore() {
        super.initBefore()
        // Defaults to an empty string, so `loginPhone` is non-null after this point and
        // `toString()` below never yields "null".
        loginPhone = intent.getStringExtra("BUNDLE_PHONE") ?: ""
        // 0 login, 1 bind phone, 2 reset password, 3 change phone; anything else makes a completed
        // code do nothing.
        loginVerifyType = intent.getIntExtra("BUNDLE_LOGIN_VERIFY_TYPE", 0)
        if (loginVerifyType == 1) {
            redisKey = intent.getStringExtra("BUNDLE_REDIS_KEY") ?: ""
        }
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_empty
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        setupUI(binding.rlRoot) // 点击空白区域，隐藏虚拟键盘
        loginPhone?.let {
            val span = SpannableStringBuilder()
            span.append("验证码已发送到 ")
            val foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_gray_1))
            val start = span.length
            // Expects an 11-digit number, e.g. "13812345678" becomes "138****5678".
            span.append("${it.substring(0, 3)}****${it.substring(7, 11)}")
            // The span starts after the prefix, so only the masked number takes the gray color.
            span.setSpan(foregroundColorSpan, start, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.txvLoginPhone.text = SpannedString(span)
        }
        // 开始验证码倒计时
        timeCountDown = TimeCountDown(binding.txvCounterDown, 1000L * 60, 1000)
        timeCountDown?.start()
    }

    override fun initListener() {
        super.initListener()
        binding.txvCounterDown.setOnClickListener {
            // 设置 1.5s 防抖
            it.isClickable = false
            loginViewModel.sendSmscode(loginPhone.toString())
            it.postDelayed({ it.isClickable = true }, 1500)
        }

        binding.edtSmsCode.setOnInputCompleteListener { code ->
            hideSoftKeyboard(this) // 隐藏键盘
            // 根据类型，处理验证码逻辑
            when (loginVerifyType) {
                0 -> { // 登录
                    loginViewModel.login(loginPhone.toString(), code, true)
                }
                1 -> { // 绑定手机号
                    loginBindMobileViewModel.wxLogin(loginPhone.toString(), code, redisKey)
                }
                2 -> { // 忘记密码-重置密码
                    loginViewModel.checkValidCodeV2(loginPhone.toString(), code)
                }
                3 -> { // 更换手机号
                    accountViewModel.validChangePhone(loginPhone.toString(), code)
                }
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // 验证码发送成功回调，重新启动倒计时
        loginViewModel.smscodeLiveData.observe(this, Observer {
            if (it) {
                // 开始验证码倒计时
                timeCountDown?.cancel()
                timeCountDown = TimeCountDown(binding.txvCounterDown, 1000L * 60, 1000)
                timeCountDown?.start()
            }
        })
        // 登录成功回调，获取个人信息
        loginViewModel.loginLiveData.observe(this, Observer {
            // Cleared whether login succeeded or not.
            MMKVHelper.setJGFlag(false) // 重置极光标记
            if (it) {
                loginViewModel.personal()
            }
        })
        // 个人信息返回，绑定极光推送
        loginViewModel.setPersonaliveData.observe(this, Observer {
            // Null personal info ends the screen without binding push.
            if (null == it) {
                finish()
            } else {
                val rid = JPushInterface.getRegistrationID(CustomApplication.inst)
                loginViewModel.bindJPush(it, rid)
            }

        })
        // 0 hides the progress dialog; 1 to 4 show it with a message that fits the request.
        loginViewModel.loadingLiveData.observe(this, Observer {
            when (it) {
                0 -> {
                    dismissKProgressHUDDialog()
                }
                1 -> {
                    showKProgressHUDDialog("发送验证码")
                }
                2 -> {
                    showKProgressHUDDialog("登录中")
                }
                3 -> {
                    showKProgressHUDDialog("绑定中")
                }
                4 -> {
                    showKProgressHUDDialog(null)
                }
            }
        })
        // 重置密码验证回调
        loginViewModel.validCodeV2.observe(this, Observer {
            if (it) {
                val intent= Intent(this, AccoutFindPasswdSetActivity::class.java)
                intent.putExtra("BUNDLE_PHONE", loginPhone)
                // The verified code is read back from the input and passed on to the new-password
                // screen.
                intent.putExtra("BUNDLE_SMS_CODE", binding.edtSmsCode.code)
                startActivity(intent)
                finish()
            }
        })
        // 极光推送绑定回调
        loginViewModel.jPushLiveData.observe(this, Observer {
            // Runs for any emitted value, so the flow counts as logged in once the bind call
            // reports back.
            LiveEventBus.get<Boolean>("EVENT_LOGIN_SUCCESS").post(true)
            finish()
            // Also closes the one-tap verification page, which may still sit under this screen.
            JVerificationManager.closeAuthPage()
        })
        // 绑定手机返回，更新登录回调
        loginBindMobileViewModel.loginLiveData.observe(this, Observer {
            if (it) {
                // The bind flow ends the same way as a normal login, without the personal-info and
                // push steps.
                LiveEventBus.get<Boolean>("EVENT_LOGIN_SUCCESS").post(true)
                finish()
                JVerificationManager.closeAuthPage()
            }
        })
        // 更换手机号成功
        accountViewModel.updatePhoneLiveData.observe(this, Observer {
            val intent = Intent(this, AccoutSafeActivity::class.java)
            // CLEAR_TOP returns to an existing account-security screen and finishes the activities
            // above it, this one included.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        })
    }

    override fun onDestroy() {
        // Cancelled here so no tick updates the views after the activity is destroyed.
        timeCountDown?.cancel()
        timeCountDown = null
        super.onDestroy()
    }

    /**
     * Runs the countdown on the given label, disabling and graying it while counting and
     * re-enabling it in blue when done.
     */
    private inner class TimeCountDown(
        private val button: TextView,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds round down, e.g. 59 400 ms left shows 59.
            button.text = "重新发送 (" + millisUntilFinished / 1000 + ")秒"
            button.isClickable = false
            button.setTextColor(ContextCompat.getColor(this@LoginVerifyActivity, R.color.text_gray_2))
        }

        override fun onFinish() {
            button.text = "重新获取"
            button.isClickable = true
            button.setTextColor(ContextCompat.getColor(this@LoginVerifyActivity, R.color.text_blue_1))
        }
    }
}
