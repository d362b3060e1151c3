/*
 * Applies a dual-gun list result to the screen. On success with guns, it stores the list and shows
 * the gun selector. An empty list hides the selector and shows a warning dialog, and a failure
 * only hides it.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.text.SpannableString

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.DualChargeGun
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper

fun ChargeSelectionActivity2.updateDualGunList(it: Resource<List<DualChargeGun>>) {
  if (it.isSuccess()){
    // A successful result with null data does not have size 0, so it goes to the else branch,
    // which stores null and shows the selector.
    if(it.data?.size==0) {
      binding.selectGun.gone()
      DialogFragmentHelper.showCommonDialog(
        supportFragmentManager, this.getString(R.string.dialog_title_warm_tips),
        SpannableString(this.getString(R.string.dialog_message_double_gun_un)),
        this.getString(R.string.know))
    } else {
      dualChargeGunList = it.data
      binding.selectGun.visible()
    }
  } else {
    binding.selectGun.gone()
  }
}
