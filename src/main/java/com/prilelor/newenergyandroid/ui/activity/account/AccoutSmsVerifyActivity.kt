package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAccoutSmsVerifyBinding
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.AccountViewModel
import com.prilelor.newenergyandroid.utils.SMSCodeUtil
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 账号：手机号验证
 *
 */
class AccoutSmsVerifyActivity : BaseActivity<ActivityAccoutSmsVerifyBinding>() {

    @BindViewModel
    lateinit var accountViewModel: AccountViewModel

    /**
     * Flow selector read in initData from the "BUNDLE_ACCOUNT_SMS_VERIFY" extra, which defaults to
     * 0. It picks the screen to open after a successful check and is part of the countdown key.
     */
    private var type = 0

    var phone: String? = ""
    private lateinit var sUtil: SMSCodeUtil

    override fun initData() {
        super.initData()
        type = intent.getIntExtra("BUNDLE_ACCOUNT_SMS_VERIFY", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Uses the userInfo phone when userInfo is present, and falls back to the personal record
        // otherwise. If both are absent, phone stays null and no code is sent or checked.
        phone = if (UserManager.getUserInfo() == null){
            UserManager.getPersonal()?.userPhone
        }else{
            UserManager.getUserInfo()?.userPhone
        }

        if (phone != null){
            binding.txvLoginPhone.text = buildSpannedString {
                append("验证码已发送到 ")
                color(ContextCompat.getColor(this@AccoutSmsVerifyActivity, R.color.text_gray_1)) {
                    // Masks the middle digits and needs at least 11 characters. For example,
                    // "13812345678" becomes "138****5678".
                    append("${phone!!.substring(0, 3)}****${phone!!.substring(7, 11)}")
                }
            }
        }

        binding.txvCounterDown.text = "重新发送 (60)秒"
        // The key includes type, so each flow keeps its own countdown under SMSCodeUtil.
        sUtil = SMSCodeUtil(
            binding.txvCounterDown,
            "AccoutSmsVerifyActivity_" + type,
            60
        )
        //判断是否需要继续上次倒计时
        if (sUtil.isNeedContinue) {
            //倒计时
            sUtil.restartTimer()
        } else {
            //网络请求，发送验证码
            phone?.let{
                // Only sends here when there is no countdown to resume, so reopening the screen
                // mid-countdown does not request another code.
                accountViewModel.sendSmscode(it)
            }
        }


    }

    override fun dataObserver() {
        super.dataObserver()

        accountViewModel.smscodeLiveData.observe(this) {
            // The countdown starts only when a successful send result arrives, not when the
            // request is made.
            if (it) sUtil.startTimer()
        }

        accountViewModel.checkValidCodeLiveData.observe(this) {
            // The result arrives as a string and is compared with "true", so any other value,
            // including null, shows the failure toast.
            if (it == "true") {
                // Type 0 leads to changing the phone number, and any other type leads to the
                // password update screen. This screen is finished in both cases, so Back does not
                // return to it.
                if (type == 0) {
                    startActivity(Intent(this, ChangePhoneViewActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, AccoutUpdatePasswdPhoneActivity::class.java))
                    finish()
                }
            } else {
                showToast("验证码校验失败")
            }
        }

    }

    override fun initListener() {
        super.initListener()

        //重新发送验证码
        binding.txvCounterDown.let {
            it.setOnClickListener {
                // Blocks repeated taps for 1500 ms. The countdown itself starts only when
                // smscodeLiveData reports success.
                it.isClickable = false
                //网络请求，发送验证码
                phone?.let{
                    accountViewModel.sendSmscode(it)
                }
                it.postDelayed({
                    //点击事件不可被短时间操作
                    it.isClickable = true
                }, 1500)
            }
        }

        // Fires once the code input is complete and submits it together with the phone number.
        binding.edtSmsCode.setOnInputCompleteListener { content ->
            phone?.let {
                accountViewModel.checkValidCode(it, content)
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_accout_sms_verify
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_empty
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

}
