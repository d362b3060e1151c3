/*
 * On a tap, shows an information dialog about SOC with one button, built from string resources.
 * Repeat taps are ignored for 1500 ms, so a quick double tap does not stack two dialogs.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.text.SpannableString
import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper

class SocInfoClickListener(private val target: View,private val activity: ChargeSelectionActivity2):View.OnClickListener {
   override fun onClick(p0: View?) {
       target.isClickable=false
                            // The dialog is shown through the activity's fragment manager, and its
                            // content is the plain resource text wrapped in a SpannableString.
                            DialogFragmentHelper.showCommonDialog(activity.supportFragmentManager,
                                   title =activity.getString(R.string.dialog_message_soc_title) ,
                                   content = SpannableString(activity.getString(R.string.dialog_message_soc_content)),
                                   btnOkStr =activity.getString(R.string.know))
               target.postDelayed(SocInfoEnableRunnable(target),1500)
   }
}
