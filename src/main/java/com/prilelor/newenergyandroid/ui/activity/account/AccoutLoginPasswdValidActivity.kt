/*
 * Verifies a phone number by SMS code to complete a password login. On creation it immediately
 * requests a code for the phone from the intent. Each successful send starts a 60-second countdown
 * on the resend label, which keeps it unclickable until the countdown ends. When the code input
 * completes, the redis key, phone and code go to loginPasswd. On success it posts
 * EVENT_LOGIN_SUCCESS on LiveEventBus, finishes this screen and closes the JVerification auth
 * page. The countdown is cancelled in onDestroy so it stops updating the label.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAccoutLoginPasswdValidBinding
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.AccountViewModel
import com.orhanobut.logger.Logger
import com.zhan.mvvm.annotation.BindViewModel

class AccoutLoginPasswdValidActivity : BaseActivity<ActivityAccoutLoginPasswdValidBinding>() {

    /**
     * Read from the intent in initBefore and passed unchanged to loginPasswd with the phone and
     * code.
     */
    private lateinit var redisKey :String
    /**
     * Empty string if the extra is missing; used both for sending the code and for the masked
     * label.
     */
    lateinit var phone :String
    /**
     * Holds the running countdown so a new send can cancel the old one and onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    @BindViewModel
    lateinit var accountViewModel : AccountViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 进入界面后直接发送验证码
         */
        showKProgressHUDDialog("发送验证码")
        accountViewModel.sendSmscode(phone)
    }

    override fun getToolbarTitleId() = R.string.title_empty

    override fun showTitleBottomLine() = false

    override fun getLayoutId() = R.layout.activity_accout_login_passwd_valid

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no further onTick or onFinish calls reach the label.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }


    override fun initBefore() {
        super.initBefore()
        redisKey = intent.getStringExtra("BUNDLE_REDIS_KEY") ?: ""
        phone = intent.getStringExtra("BUNDLE_PHONE") ?: ""
    }

    override fun initView() {
        super.initView()
        binding.apply {
            setupUI(llRootView)
            Logger.i("数据："+ phone)
            phone?.let {
                val str = SpannableStringBuilder().apply {
                    append("验证码已发送到 ")
                    val colorSpan =
                        ForegroundColorSpan(ContextCompat.getColor(this@AccoutLoginPasswdValidActivity,R.color.text_gray_1))
                    val start = this.length
                    // Masks characters 4 to 7 of an 11-digit number, e.g. "13812345678" becomes
                    // "138****5678".
                    append(it.substring(0, 3)+"****"+it.substring(7, 11))
                    // The gray span covers only the masked number, not the leading prompt text.
                    setSpan(colorSpan, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                txvLoginPhone.text =SpannedString(str)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            txvCounterDown.setOnClickListener {
                /**
                 * 点击获取验证码后，让自己1.5s内禁止点击，放置频繁重复发送验证码
                 */
                txvCounterDown.setClickable(false)
                accountViewModel.sendSmscode(phone)
                txvCounterDown.postDelayed(Runnable { txvCounterDown.setClickable(true) },1500)
            }

            edtSmsCode.setOnInputCompleteListener {
                hideSoftKeyboard(this@AccoutLoginPasswdValidActivity)
                showKProgressHUDDialog(null)
                // it is the completed code from the input view; the progress dialog is closed by
                // the loginLiveData observer.
                accountViewModel.loginPasswd(redisKey,phone,it)

            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        accountViewModel.smscodeLiveData.observe(this){
            dismissKProgressHUDDialog()
            if (it!!){
                // Cancels the previous timer first so that a resend does not leave two timers
                // writing to the same label.
                countDownTimer?.cancel()
                // 60000 ms in total with a tick every 1000 ms, so the label counts down from about
                // 59 seconds.
                countDownTimer = TimeCountDown(binding.txvCounterDown,60000,1000).apply { start() }
            }
        }
        accountViewModel.loginLiveData.observe(this){
            dismissKProgressHUDDialog()
            if (it!!){
                // Notifies other listeners of the login before this screen and the auth page
                // close.
                LiveEventBus.get<Boolean>("EVENT_LOGIN_SUCCESS").post(true)
                finish()
                JVerificationManager.closeAuthPage()
            }
        }
    }

    /**
     * Declared inner so it can use the activity as the Context for colour lookups.
     */
    private inner class TimeCountDown(
        private val button: TextView,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            button.let {
                // Integer division truncates, e.g. 59400 ms remaining shows as 59.
                val time = "重新发送 (" + millisUntilFinished / 1000 + ")秒"
                it.text = time
                // Set again on every tick, so the 1.5 s re-enable from the click handler cannot
                // keep the label clickable during the countdown.
                it.isClickable = false
                it.setTextColor(ContextCompat.getColor(this@AccoutLoginPasswdValidActivity, R.color.text_gray_2))
            }
        }

        override fun onFinish() {
            button.let {
                it.text = "重新获取"
                // Resending is allowed again only when the countdown reaches zero.
                it.isClickable = true
                it.setTextColor(ContextCompat.getColor(this@AccoutLoginPasswdValidActivity, R.color.text_blue_1))
            }
        }
    }
}
