/*
 * Collects a phone number, requests an SMS code for it, and opens LoginVerifyActivity with that
 * phone, a verify type of 1 and the redis key taken from the starting intent. A text watcher
 * re-runs canLoginState on every edit, and that check enables the button only for trimmed input
 * that starts with "1" and has at least 11 characters. The click handler applies the same rule
 * before it calls sendSmscode. A true login result, or any EVENT_LOGIN_SUCCESS post, finishes this
 * screen.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityLoginBindMobileBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.LoginBindMobileViewModel
import com.zhan.mvvm.annotation.BindViewModel

class LoginBindMobileActivity : BaseActivity<ActivityLoginBindMobileBinding>() {

    @BindViewModel
    lateinit var loginBindMobileViewModel: LoginBindMobileViewModel

    private lateinit var redisKey : String

    override fun initData() {
        super.initData()
        // A missing extra falls back to an empty string, so the lateinit field is set to a
        // non-null value and is forwarded as-is to LoginVerifyActivity.
        redisKey = intent.getStringExtra("BUNDLE_REDIS_KEY") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_bind_mobile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(binding.llRootView)
        // Sets the button's first enabled state and colors from the field's current content,
        // because the text watcher only fires on later edits.
        canLoginState()
    }

    override fun dataObserver() {
        super.dataObserver()
        loginBindMobileViewModel.smscodeLiveData.observe(this, {
            // The progress dialog shown on click is dismissed for either result, but only true
            // opens the verify screen, so false leaves the user here to try again.
            dismissKProgressHUDDialog()
            if (it) {
                val intent = Intent(this, LoginVerifyActivity::class.java)
                // The phone is read from the field again at this moment, so an edit made while the
                // request was pending is what gets passed on.
                intent.putExtra("BUNDLE_PHONE", binding.edtPhone.text.toString().trim())
                intent.putExtra("BUNDLE_LOGIN_VERIFY_TYPE", 1)
                intent.putExtra("BUNDLE_REDIS_KEY", redisKey)
                startActivity(intent)
            }
        })
        loginBindMobileViewModel.loginLiveData.observe(this, {
            if (it) {
                // Broadcasting lets other listeners react, and this activity's own observer
                // registered in initListener receives the post as well.
                LiveEventBus.get<Boolean>("EVENT_LOGIN_SUCCESS")
                    .post(true)
                finish()
            }
        })
    }

    override fun initListener() {
        super.initListener()

        binding.edtPhone.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                canLoginState()
            }
        })

        binding.btnLogin.setOnClickListener {
            // Re-checks the same rule as canLoginState. This value is trimmed, as the enabled
            // check trims it.
            val phone = binding.edtPhone.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                showToast(R.string.toast_input_phone_no)
            } else if (phone.startsWith("1") && phone.length >= 11) {
                // 发送验证码
                showKProgressHUDDialog("发送验证码")
                loginBindMobileViewModel.sendSmscode(phone)
            } else {
                showToast(R.string.toast_input_phone_wrongful)
            }
        }

        // Any post to this key finishes the screen, whatever its value, so a login completed
        // elsewhere also closes this one.
        LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java).observe(this, {
            finish()
        })
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_empty
    }

    private fun updateLoginState(canLogin: Boolean) {
        if (canLogin) {
            binding.btnLogin.isEnabled = true
            // The enabled look is a left-to-right gradient of three colors, while the disabled
            // branch below passes one color for all three stops, which gives a flat fill.
            binding.btnLogin.delegate.setGradientDrawable(
                ContextCompat.getColor(this, R.color.btnStartColor),
                ContextCompat.getColor(this, R.color.btnMiddleColor),
                ContextCompat.getColor(this, R.color.btnEndColor),
                "LEFT_RIGHT")
            binding.btnLogin.setTextColor(ContextCompat.getColor(this, R.color.text_black_4))
        } else {
            binding.btnLogin.isEnabled = false
            binding.btnLogin.delegate.setGradientDrawable(
                ContextCompat.getColor(this, R.color.btn_enable_color),
                ContextCompat.getColor(this, R.color.btn_enable_color),
                ContextCompat.getColor(this, R.color.btn_enable_color),
                "LEFT_RIGHT")
            binding.btnLogin.setTextColor(ContextCompat.getColor(this, R.color.txt_enable_color))
        }
    }

    /**
     * 可以登录的状态
     */
    private fun canLoginState() {
        val phone = binding.edtPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            updateLoginState(false)
        } else if (phone.startsWith("1") && phone.length >= 11) {
            updateLoginState(true)
        } else {
            updateLoginState(false)
        }
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

}
