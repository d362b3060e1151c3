/*
 * Handles the right-button result of the user-identify prompt by recording the dismissal in MMKV
 * and then showing a one-button tips dialog on the fragment's parent fragment manager.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.text.SpannableString

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.utils.MMKVHelper

/**
 * @Description:UserIdentify警示弹窗
 */
class IdentifyWarnDialogListener(private val fragment: PersonalIndexFragment) :
    IDialogResultListener<String> {
    override fun onDataResult(result: String) {
        // Persisted first; checkUserIdentify reads MMKVHelper.getUserIdentifyDialog() before it
        // shows the prompt again.
        MMKVHelper.saveUserIdentifyDialog()
        DialogFragmentHelper.showCommonDialog(fragment.parentFragmentManager,
            title = fragment.getString(R.string.dialog_title_warm_tips),
            content = SpannableString(fragment.getString(R.string.label_personal_car_to_set)),
            leftBtnText = fragment.getString(R.string.know),
            showTitleDivide = true
        )
    }
}
