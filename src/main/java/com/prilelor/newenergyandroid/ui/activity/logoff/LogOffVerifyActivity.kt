/*
 * Drives the account log-off verification screen: it shows a masked phone number, runs a 60-second
 * resend countdown and submits the SMS code. Cancel, submit and resend clicks each disable their
 * view for 1.5 s. Submit and resend also show a progress dialog and call the bound
 * LogOffViewModel. dataObserver handles the two results by dismissing that dialog, then restarting
 * the countdown, opening LogOffSuccessActivity or toasting the message. The single timeCountDown
 * field is replaced after each successful resend and cancelled in onDestroy.
 */
package com.prilelor.newenergyandroid.ui.activity.logoff

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityLogOffVerifyBinding
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.LogOffViewModel
import com.zhan.mvvm.annotation.BindViewModel

class LogOffVerifyActivity : BaseActivity<ActivityLogOffVerifyBinding>() {

    @BindViewModel
    lateinit var logOffViewModel: LogOffViewModel

    /**
     * Holds the one running countdown so it can be cancelled before replacement or on destroy.
     */
    private var timeCountDown: TimeCountDown? = null

    override fun initView() {
        super.initView()

        setupUI(binding.rlRoot)
        UserManager.getUserInfo()?.let {user ->
            user.userPhone?.let {phone ->
                val startPhone = phone.substring(0, 3)
                val endPhone = phone.substring(7, 11)
                binding.txvLogOffPhone.text = "验证码已发送到 $startPhone****$endPhone"
            }
        }

        // start the resend countdown as soon as the screen opens
        timeCountDown = TimeCountDown(binding.txvCounterDown, 60 * 1000, 1000)
        timeCountDown?.start()

    }

    override fun initListener() {
        super.initListener()

        binding.txvLogOffCancel.apply {
            this.setOnClickListener {
                // Brief lockout so a double tap within 1.5 s is ignored; the view is re-enabled by
                // the delayed post even after finish.
                it.isClickable = false
                finish()
                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }
        }

        binding.txvLogOff.apply {
            this.setOnClickListener {
                it.isClickable = false
                val code = binding.edtSmsCode.code
                // Submits only when the code is non-empty and at least six characters long;
                // shorter input only shows a toast.
                if (!TextUtils.isEmpty(code) && binding.edtSmsCode!!.code!!.length >= 6
                ) {
                    showKProgressHUDDialog(null)
                    logOffViewModel.logOffUser(code)
                } else {
                    showToast("请输入6位数验证码")
                }
                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }
        }

        // counter text view resends the sms code
        binding.txvCounterDown.apply {
            this.setOnClickListener {
                // The delayed re-enable below is undone while a countdown runs, because each
                // onTick sets clickable back to false.
                it.isClickable = false
                showKProgressHUDDialog(null)
                logOffViewModel.sendSmscode()
                it.postDelayed({
                    it.isClickable = true
                }, 1500)
            }
        }

        // completion input
        binding.edtSmsCode.apply {
            this.setOnInputCompleteListener {
                hideSoftKeyboard(this@LogOffVerifyActivity)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // send smscode
        logOffViewModel.smscodeLiveData.observe(this, Observer {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                showToast("验证码发送成功")
                // Cancels the old timer first so two timers never write to the same text view.
                timeCountDown?.cancel()
                timeCountDown = TimeCountDown(binding.txvCounterDown, 60 * 1000, 1000)
                timeCountDown?.start()
            } else {
                it.message?.let { message ->
                    showToast(message)
                }
            }
        })

        // log off
        logOffViewModel.logOffLiveData.observe(this, Observer {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {

                startActivity(Intent(this, LogOffSuccessActivity::class.java))

            } else {
                it.message?.let { message ->
                    showToast(message)
                }
            }
        })


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_log_off_verify
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_empty
    }

    private inner class TimeCountDown(
        private val button: TextView,
        millisInFuture: Long,
        countDownInterval: Long
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(tick: Long) {

            // tick is milliseconds left, and integer division drops the remainder, so 59500 is
            // shown as 59.
            val text = "重新发送 (${tick/1000})秒"
            button.text = text
            // Set on every tick, so the resend view stays disabled for the whole countdown.
            button.isClickable = false
            button.setTextColor(ContextCompat.getColor(this@LogOffVerifyActivity, R.color.text_gray_2))
        }

        override fun onFinish() {
            button.text = "重新获取"
            // Only the finish callback re-enables resend, after the full 60 s.
            button.isClickable = true
            button.setTextColor(ContextCompat.getColor(this@LogOffVerifyActivity, R.color.text_blue_1))
        }

    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun onDestroy() {
        // Stops pending ticks so they do not update views after the activity is destroyed.
        timeCountDown?.cancel()
        timeCountDown = null
        super.onDestroy()
    }

}
