/*
 * Lets the user change their password by entering the old password and the new one twice, passing
 * the three texts to AccountViewModel and closing the screen once its updatePasswdOldLiveData
 * emits. The base activity drives setup through the overridden hooks: dataObserver registers that
 * one observer, and initListener wires the submit button plus three eye icons that each toggle
 * whether one field's text is masked. Every button here disables itself on tap and re-enables 1.5
 * seconds later.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.os.Bundle
import android.text.Selection
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAccoutUpdatePasswdOldBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.AccountViewModel
import com.zhan.mvvm.annotation.BindViewModel

class AccoutUpdatePasswdOldActivity : BaseActivity<ActivityAccoutUpdatePasswdOldBinding>() {

    @BindViewModel
    lateinit var accountViewModel: AccountViewModel

    override fun getLayoutId(): Int = R.layout.activity_accout_update_passwd_old

    override fun getToolbarTitleId(): Int = R.string.title_update_passwd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(binding.llRootView)
    }

    override fun dataObserver() {
        super.dataObserver()
        // Any emission closes the screen, whatever its value; the value is not inspected here.
        accountViewModel.updatePasswdOldLiveData.observe(this) {
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnUpdatePasswd.setOnClickListener {
            // The postDelayed below turns clicks back on, so a second tap within 1500 ms is
            // ignored; all four click handlers use this same guard.
            it.isClickable = false
            // Passes the raw field texts unchanged, including empty strings; this screen does no
            // checking of its own, such as whether the two new entries match.
            accountViewModel.updatePasswordByOldPassword(
                binding.edtOldPasswd.text.toString(),
                binding.edtNewPasswd.text.toString(),
                binding.edtNewPasswdAgain.text.toString()
            )
            //防止快速点击
            it.postDelayed({ it.isClickable = true }, 1500)
        }

        binding.imvPasswdEyeOld.setOnClickListener {
            it.isClickable = false
            // Any transformation other than HideReturnsTransformationMethod takes the else branch,
            // so from a masked field a tap reveals the text with icon_eye_2 and the next tap masks
            // it again with icon_eye_1.
            if (binding.edtOldPasswd.editText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                //隐藏密码
                binding.edtOldPasswd.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.imvPasswdEyeOld.setImageResource(R.drawable.icon_eye_1)
            } else {
                //显示密码
                binding.edtOldPasswd.editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.imvPasswdEyeOld.setImageResource(R.drawable.icon_eye_2)
            }
            // Swapping the transformation method can move the cursor, so it is put back after the
            // last character; a null text skips this step.
            binding.edtOldPasswd.getText()?.let { Selection.setSelection(it, it.length) }
            //防止快速点击
            it.postDelayed({ it.isClickable = true }, 1500)
        }

        // Same toggle as the old-password eye, applied to the new-password field and its own icon.
        binding.imvPasswdEyeNew.setOnClickListener {
            it.isClickable = false
            if (binding.edtNewPasswd.editText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                //隐藏密码
                binding.edtNewPasswd.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.imvPasswdEyeNew.setImageResource(R.drawable.icon_eye_1)
            } else {
                //显示密码
                binding.edtNewPasswd.editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.imvPasswdEyeNew.setImageResource(R.drawable.icon_eye_2)
            }
            binding.edtNewPasswd.getText()?.let { Selection.setSelection(it, it.length) }
            //防止快速点击
            it.postDelayed({ it.isClickable = true }, 1500)
        }

        // Same toggle again, for the field that repeats the new password.
        binding.imvPasswdEyeNewAgain.setOnClickListener {
            it.isClickable = false
            if (binding.edtNewPasswdAgain.editText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                //隐藏密码
                binding.edtNewPasswdAgain.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.imvPasswdEyeNewAgain.setImageResource(R.drawable.icon_eye_1)
            } else {
                //显示密码
                binding.edtNewPasswdAgain.editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.imvPasswdEyeNewAgain.setImageResource(R.drawable.icon_eye_2)
            }
            binding.edtNewPasswdAgain.getText()?.let { Selection.setSelection(it, it.length) }
            //防止快速点击
            it.postDelayed({ it.isClickable = true }, 1500)
        }
    }
}
