/*
 * Switches the Wi-Fi password field between masked and plain text on each tap and swaps the eye
 * icon to match. The target view is locked while this runs and unlocked by a runnable posted 1500
 * ms later. The field and the icon are reached through the activity's binding.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.text.Selection
import android.text.Spannable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.prilelor.newenergyandroid.R

class PasswordEyeClickListener(private val targetView: View,
                               private val activity: WIFISettingActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        targetView.isClickable = false // 锁定点击
        val method = activity.binding.edtWifiPasswd.transformationMethod
        // Checks identity against the shared instance; any other method, including none, falls to
        // the else branch and shows the text.
        if (method === HideReturnsTransformationMethod.getInstance()) {
            // The text is currently visible, so it is masked and the first eye icon is shown.
            activity.binding.edtWifiPasswd.transformationMethod = PasswordTransformationMethod.getInstance()
            activity.binding.imvPasswdEye.setImageResource(R.drawable.icon_eye_1)
        } else {
            activity.binding.edtWifiPasswd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            activity.binding.imvPasswdEye.setImageResource(R.drawable.icon_eye_2)
        }
        // Puts the cursor after the last character, so text of length 8 gets its selection at 8.
        if (activity.binding.edtWifiPasswd.text is Spannable) {
            val spanText: Spannable = activity.binding.edtWifiPasswd.text as Spannable
            Selection.setSelection(spanText, spanText.length)
        }

        targetView.postDelayed(PasswordEyeResetRunnable(targetView), 1500)
    }
}
