/*
 * Screen where the user types a new password twice and sends both entries to
 * AccountViewModel.setPasswd, then closes when the view model's setPasswdLiveData emits. The
 * submit button and the two eye icons get their handlers in initListener, and dataObserver watches
 * the result. Each eye icon switches masking for its own field only and swaps its icon to match.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.os.Bundle
import android.text.Spannable
import android.text.Selection
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.databinding.ActivityAccoutSetPasswdBinding
import com.prilelor.newenergyandroid.ui.viewmodel.AccountViewModel
import com.zhan.mvvm.annotation.BindViewModel
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener

//设置密码
class AccoutSetPasswdActivity : BaseActivity<ActivityAccoutSetPasswdBinding>() {

    /**
     * 账户 ViewModel
     */
    @BindViewModel
    lateinit var accountViewModel: AccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val  llRootView = binding.llRootView
        //设置点击软件盘以外区域关闭软件盘
        setupUI(llRootView)

    }

    override fun getToolbarTitleId(): Int {
        return  R.string.title_set_passwd
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_accout_set_passwd
    }

    override fun initListener() {
        super.initListener()
        binding.btnSetPasswd.setOnSingleClickListener({
            // Both raw strings go in field order, new password first. This activity does no length
            // or equality check, so an empty or mismatched pair still reaches the view model.
            accountViewModel.setPasswd(
                binding.edtNewPasswd.text.toString(),
                binding.edtNewPasswdAgain.text.toString()
            )
        })

        binding.imvPasswdEye.setOnSingleClickListener({
            var passwordTransformationMethod = binding.edtNewPasswd.getEditText().transformationMethod
            // The check compares against the shared singleton instance. Any other method,
            // including the password mask or null, falls to the else branch and reveals the text.
            // So if the field starts masked, the first tap shows the password and icon_eye_2, and
            // the second tap masks it again with icon_eye_1.
            if (passwordTransformationMethod == HideReturnsTransformationMethod.getInstance()) {
                binding.edtNewPasswd.getEditText().transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imvPasswdEye.setImageResource(R.drawable.icon_eye_1)
            } else {
                binding.edtNewPasswd.getEditText().transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imvPasswdEye.setImageResource(R.drawable.icon_eye_2)
            }
            // Changing the transformation method can move the cursor, so the selection is put back
            // at the end, for example at position 8 for an 8-character entry. The type check skips
            // a null text.
            var text: Spannable? = binding.edtNewPasswd.getText()
            if (text is Spannable) {
                Selection.setSelection(text, text.length)
            }
        })

        // Same toggle for the confirmation field with its own icon, so the two fields' visibility
        // changes independently.
        binding.imvPasswdEyeAgain.setOnSingleClickListener({
            var passwordTransformationMethod =
                binding.edtNewPasswdAgain.getEditText().transformationMethod
            if (passwordTransformationMethod == HideReturnsTransformationMethod.getInstance()) {
                binding.edtNewPasswdAgain.getEditText().transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imvPasswdEyeAgain.setImageResource(R.drawable.icon_eye_1)
            } else {
                binding.edtNewPasswdAgain.editText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imvPasswdEyeAgain.setImageResource(R.drawable.icon_eye_2)
            }
            var text: Spannable? = binding.edtNewPasswdAgain.getText()
            if (text is Spannable) {
                Selection.setSelection(text, text.length)
            }
        })
    }


    override fun dataObserver() {
        super.dataObserver()

        // Any emitted value finishes the screen, whatever it holds. Observing with this activity
        // as owner ties delivery to its lifecycle.
        accountViewModel.setPasswdLiveData.observe(this) {
            finish()
        }
    }

}
