/*
 * Password-recovery screen that asks for a phone number and requests an SMS code for it.
 * canLoginStateByPasswd runs once at creation and again after every edit of the phone field. It
 * enables the get-code button, with a gradient look, only for an 11-character number starting with
 * 1. A tap blocks further taps for 1.5 s, shows a progress dialog and calls sendSmscode. When
 * smscodeLiveData emits true, the screen opens LoginVerifyActivity with the phone and verify type
 * 2 and finishes itself.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAccoutFindPasswdBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.AccountViewModel
import com.zhan.mvvm.annotation.BindViewModel

class AccoutFindPasswdActivity : BaseActivity<ActivityAccoutFindPasswdBinding>() {

    @BindViewModel
    lateinit var accoutViewModel: AccountViewModel

    override fun getLayoutId(): Int
        = R.layout.activity_accout_find_passwd
    override fun getToolbarTitleId(): Int
        = R.string.title_empty

    override fun showTitleBottomLine(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val llRootView = binding.llRootView
        setupUI(llRootView)

        // Sets the button state before any typing, because the text watcher only fires on changes.
        canLoginStateByPasswd()
    }

    override fun dataObserver() {
        super.dataObserver()

        accoutViewModel.smscodeLiveData.observe(this) {
            // The dialog is closed on either result; on false the user stays here and can tap
            // again once the button is clickable.
            dismissKProgressHUDDialog()
            if (it) {
                val intent = Intent(this@AccoutFindPasswdActivity, LoginVerifyActivity::class.java)
                // The phone number is read from the field when the result arrives, not when the
                // button was tapped.
                intent.putExtra("BUNDLE_PHONE", binding.edtPhone.text.toString())
                intent.putExtra(
                    "BUNDLE_LOGIN_VERIFY_TYPE",
                    2
                )
                startActivity(intent)

                // Finishing removes this screen from the back stack, so Back from the verify
                // screen does not return here.
                finish()
            }
        }
    }

    override fun initListener() {
        super.initListener()

        // The watcher is attached to the inner editText of the custom phone field.
        with(binding.edtPhone.editText) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit re-evaluates whether the button is enabled and how it looks.
                    canLoginStateByPasswd()
                }
            })
        }

        with(binding.btnGetCode) {
            setOnClickListener {
                // Blocks repeated taps while a request may be pending; clickability is restored by
                // the delayed task below, whatever the request's outcome.
                isClickable = false

                showKProgressHUDDialog("")
                accoutViewModel.sendSmscode(binding.edtPhone.text.toString())

                // Runs on the button's handler 1500 ms later, independent of when smscodeLiveData
                // emits.
                postDelayed({
                    isClickable = true
                }, 1500)
            }
        }
    }

    private fun canLoginStateByPasswd() {
        // Only the first character and the length are checked. For example, "13800000000" (11
        // characters, leading 1) enables the button, "1380000000" (10 characters) disables it, and
        // "23800000000" disables it.
        if (binding.edtPhone.text.toString().startsWith("1") && binding.edtPhone.text.toString().length == 11) {
            binding.btnGetCode.run {
                isEnabled = true

                // Enabled look: a left-to-right gradient through the start, middle and end button
                // colours.
                delegate.setGradientDrawable(
                    ContextCompat.getColor(this@AccoutFindPasswdActivity, R.color.btnStartColor),
                    ContextCompat.getColor(this@AccoutFindPasswdActivity, R.color.btnMiddleColor),
                    ContextCompat.getColor(this@AccoutFindPasswdActivity, R.color.btnEndColor),
                    "LEFT_RIGHT"
                )

                setTextColor(ContextCompat.getColor(this@AccoutFindPasswdActivity, R.color.text_black_4))
            }
        } else {
            binding.btnGetCode.run {
                isEnabled = false

                // Disabled look: the same colour passed three times gives a flat fill, with a
                // matching text colour below.
                delegate.setGradientDrawable(
                    ContextCompat.getColor(this@AccoutFindPasswdActivity, R.color.btn_enable_color),
                    ContextCompat.getColor(this@AccoutFindPasswdActivity, R.color.btn_enable_color),
                    ContextCompat.getColor(this@AccoutFindPasswdActivity, R.color.btn_enable_color),
                    "LEFT_RIGHT"
                )

                setTextColor(ContextCompat.getColor(this@AccoutFindPasswdActivity, R.color.txt_enable_color))
            }
        }
    }
}
