/*
 * Click handler that opens MeowBalanceActivity and blocks repeat taps: it makes the target view
 * unclickable, starts the activity, then posts ReEnableClickRunnable to restore clicks after 1500
 * ms.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.view.View

import com.prilelor.newenergyandroid.ui.activity.meow.MeowBalanceActivity

/**
 * @Description:防暴余额点击
 */
class OpenMeowBalanceClickListener(
    private val target: View,
    private val fragment: PersonalIndexFragment
) : View.OnClickListener{
    override fun onClick(v: View?) {
        target.isClickable = false
        val intent = Intent(fragment.context, MeowBalanceActivity::class.java)
        fragment.startActivity(intent)
        target.postDelayed(ReEnableClickRunnable(target), 1500)
    }
}
