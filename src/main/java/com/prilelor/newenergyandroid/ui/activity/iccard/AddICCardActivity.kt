/*
 * Collects an IC card number and password, passes them to the view model's addICCard call, and
 * watches the view model's boolean LiveData for the result. On a true result it shows a success
 * toast, opens the card list only when the screen was launched with the add-new flag, and then
 * closes itself. Both click handlers disable their view and enable it again 1.5 seconds later.
 */
package com.prilelor.newenergyandroid.ui.activity.iccard

import android.content.Intent
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAddIcCardBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.AddICCardViewModel
import com.zhan.mvvm.annotation.BindViewModel

class AddICCardActivity : BaseActivity<ActivityAddIcCardBinding>() {
    @BindViewModel
    lateinit var addICCardViewModel: AddICCardViewModel

    /**
     * Read from the BUNDLE_IC_ADD_NEW extra and false when the extra is absent, so a plain launch
     * just finishes on success.
     */
    private var bundleIcAddNew: Boolean = false

    override fun getLayoutId(): Int =
         R.layout.activity_add_ic_card
    override fun getToolbarTitleId(): Int =
         R.string.title_add_ic_card

    override fun initData() {
        super.initData()
        bundleIcAddNew = intent.getBooleanExtra("BUNDLE_IC_ADD_NEW", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            txvICCardSubmit.setOnClickListener {
                it.isClickable = false
                addICCardViewModel.addICCard(edtICCardNO.text.toString(), edtICCardPasswd.text.toString())
                // Re-enable the view after a short delay to block repeated clicks
                it.postDelayed({
                    it.isClickable = true
                }, 1500L)
            }

            rlSeePassWord.setOnClickListener {
                it.isClickable = false
                // Compared by identity with the shared instance. When the password is shown, it is
                // masked and the icon swaps. Any other method, including null, takes the else
                // branch and reveals the text.
                if (edtICCardPasswd.editText.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    edtICCardPasswd.editText.transformationMethod =  PasswordTransformationMethod.getInstance()
                    imvSeePassWord.setImageResource(R.drawable.icon_eye_1)
                } else {
                    edtICCardPasswd.editText.transformationMethod =  HideReturnsTransformationMethod.getInstance()
                    imvSeePassWord.setImageResource(R.drawable.icon_eye_2)
                }
                // Moves the caret to the end of the text after the mode change; skipped when there
                // is no text.
                val etext: Spannable? = edtICCardPasswd.text
                if (etext != null) {
                    Selection.setSelection(etext, etext.length)
                }
                it.postDelayed({
                    it.isClickable = true
                }, 1500L)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        addICCardViewModel.bindingLiveData.observe(this) {
            // False emissions are ignored, so after a failed add the form stays open for another
            // try.
            if (it) {
                showToast(R.string.toast_add_success)
                if (bundleIcAddNew) {
                    startActivity(Intent(this, MyICCardListActivity::class.java))
                }
                finish()
            }
        }
    }
}
