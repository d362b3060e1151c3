/*
 * After a 300 ms delay in the fragment's lifecycle scope, shows the user-identify prompt only for
 * a logged-in user whose userIdentifyStatus is 1, who has no dismissal stored in MMKV, and while
 * userIdentifyShow is false. Its left button opens the car type list; the right one goes to
 * IdentifyWarnDialogListener.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.text.SpannableString

import androidx.lifecycle.lifecycleScope

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.utils.MMKVHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun PersonalIndexFragment.checkUserIdentify(rsp: PersonalRsp){
    lifecycleScope.launch {
        delay(300)
        if (UserManager.isLogin() && !MMKVHelper.getUserIdentifyDialog() && rsp.userIdentifyStatus != null && rsp.userIdentifyStatus == 1 && !userIdentifyShow) {
            // Set before the dialog appears, so a repeat call on this fragment cannot stack a
            // second prompt.
            userIdentifyShow = true
            val identifyDialogListener = IdentifyWarnDialogListener(this@checkUserIdentify)
            DialogFragmentHelper.showCommonDialog(
                fragmentManager = parentFragmentManager,
                title = getString(R.string.dialog_title_warm_tips),
                content = SpannableString(getString(R.string.label_personal_car_un_set)),
                leftBtnText = getString(R.string.set_up_now),
                rightBtnText = getString(R.string.skip),
                rightClickListener = identifyDialogListener,
                leftClickListener = OpenCarTypeListListener(this@checkUserIdentify),
                showTitleDivide = true
            )
        }
    }
}
