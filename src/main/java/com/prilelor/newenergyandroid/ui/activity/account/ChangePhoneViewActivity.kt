package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.Bundle
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChangePhoneViewBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.AccountViewModel
import com.zhan.mvvm.annotation.BindViewModel

class ChangePhoneViewActivity : BaseActivity<ActivityChangePhoneViewBinding>(){

    @BindViewModel
    lateinit var accountViewModel: AccountViewModel

    private var sentPhone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val llRootView = binding.llRootView
        setupUI(llRootView)
    }

    override fun dataObserver() {
        super.dataObserver()
        accountViewModel.smscodeLiveData.observe(this) {
            // Navigates only on a true result. The number is the one captured when send was tapped,
            // so edits made after tapping do not reach the verify screen. A screen re-created with
            // the kept result has no captured number and falls back to the field.
            if (it) {
                var intent = Intent(this, LoginVerifyActivity::class.java).apply {
                    putExtra("BUNDLE_PHONE", sentPhone.ifEmpty { binding.edtPhone.text.toString() })
                    putExtra("BUNDLE_LOGIN_VERIFY_TYPE", 3)
                }
                startActivity(intent)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        val btnLogin = binding.btnLogin
        // Disable the button briefly to prevent repeated SMS requests
        btnLogin.setOnClickListener{
            btnLogin.isClickable = false
            sentPhone = binding.edtPhone.text.toString()
            accountViewModel.sendSmscode(sentPhone)
            // Re-enabled after 1500 ms whatever the outcome of the request, so a slow or failed
            // send still frees the button.
            btnLogin.postDelayed({ btnLogin.isClickable = true }, 1500)
        }
    }

    override fun getLayoutId(): Int{
        return R.layout.activity_change_phone_view
    }

    override fun getToolbarTitleId(): Int{
        return R.string.title_empty
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }
}
