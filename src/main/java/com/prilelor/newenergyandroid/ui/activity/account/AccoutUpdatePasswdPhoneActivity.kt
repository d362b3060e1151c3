/*
 * Lets the user set a new password by typing it twice, checks both entries locally, and asks
 * AccountViewModel to submit it. The update button runs the checks and calls the view model.
 * dataObserver closes the screen when the view model reports a result. The two eye icons switch
 * their own field between hidden and visible text.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAccoutUpdatePasswdPhoneBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.viewmodel.AccountViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener

class AccoutUpdatePasswdPhoneActivity :
    BaseActivity<ActivityAccoutUpdatePasswdPhoneBinding>() {
    /**
     * Must be assigned before initListener or dataObserver touch it, or the lateinit access
     * throws.
     */
    @BindViewModel
    lateinit var accountViewModel: AccountViewModel

    /**
     * Toolbar的标题
     *
     * @return Int
     */
    override fun getToolbarTitleId(): Int {
        return R.string.title_update_passwd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(binding.llRootView) //隐藏软键盘
    }

    /**
     * 加载布局文件
     *
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_accout_update_passwd_phone
    }

    override fun initListener() {
        super.initListener()
        // Each field is checked in turn for being empty, shorter than 6 characters, or rejected by
        // Utils.isPassword. Any failure shows the same password-rule dialog and stops. For
        // example, "abc12" (5 characters) stops at the length check. The two values are compared
        // only after both pass: "abc123" and "abc124" reach the toast.
        binding.btnUpdatePasswd.setOnSingleClickListener {
            val step1Passwd = binding.edtNewPasswd.text.toString()
            val step1PasswdAgain = binding.edtNewPasswdAgain.text.toString()
            if (step1Passwd.isEmpty()) {
                showPasswordLegalDialog()
                return@setOnSingleClickListener
            }
            if (step1Passwd.length < 6) {
                showPasswordLegalDialog()
                return@setOnSingleClickListener
            }
            if (!Utils.isPassword(step1Passwd)) {
                showPasswordLegalDialog()
                return@setOnSingleClickListener
            }
            if (step1PasswdAgain.isEmpty()) {
                showPasswordLegalDialog()
                return@setOnSingleClickListener
            }
            if (step1PasswdAgain.length < 6) {
                showPasswordLegalDialog()
                return@setOnSingleClickListener
            }
            if (!Utils.isPassword(step1PasswdAgain)) {
                showPasswordLegalDialog()
                return@setOnSingleClickListener
            }
            if (step1Passwd != step1PasswdAgain) {
                showToast("两次输入的密码不一致")
                return@setOnSingleClickListener
            }

            // Both arguments are equal by this point, because the mismatch check returned earlier.
            accountViewModel.updatePasswordByValidCode(step1Passwd, step1PasswdAgain)
        }

        binding.imvPasswdEyeNew.setOnSingleClickListener {
            // The identity check works because getInstance returns one shared instance. Any other
            // state, such as the hidden password default, goes to the else branch and makes the
            // text visible. Each icon marks the state just set.
            if (binding.edtNewPasswd.transformationMethod === HideReturnsTransformationMethod.getInstance()) {
                binding.edtNewPasswd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imvPasswdEyeNew.setImageResource(R.drawable.icon_eye_1)
            } else {
                binding.edtNewPasswd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imvPasswdEyeNew.setImageResource(R.drawable.icon_eye_2)
            }

            // Moves the cursor after the last character so it stays at the end after the display
            // mode changes.
            val spannable: Spannable = binding.edtNewPasswd.text
            Selection.setSelection(spannable, spannable.length)
        }


        binding.imvPasswdEyeNewAgain.setOnSingleClickListener {
            // Same toggle as the first field, but applied to the editText that the confirmation
            // view exposes.
            if (binding.edtNewPasswdAgain.editText.transformationMethod === HideReturnsTransformationMethod.getInstance()) {
                binding.edtNewPasswdAgain.editText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imvPasswdEyeNewAgain.setImageResource(R.drawable.icon_eye_1)
            } else {
                binding.edtNewPasswdAgain.editText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imvPasswdEyeNewAgain.setImageResource(R.drawable.icon_eye_2)
            }

            val spannable: Spannable = binding.edtNewPasswdAgain.text!!
            Selection.setSelection(spannable, spannable.length)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Any emitted value closes the screen. The value itself is not read.
        accountViewModel.updatePasswdPhoneLiveData.observe(this) {
            finish()
        }
    }

    /**
     * Shared by all seven rule checks, so every length, format or empty failure shows the same
     * message.
     */
    fun showPasswordLegalDialog() {
        DialogFragmentHelper.showPasswordLegal(supportFragmentManager)
    }
}
