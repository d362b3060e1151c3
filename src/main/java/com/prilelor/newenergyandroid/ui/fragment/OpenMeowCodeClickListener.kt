/*
 * Opens MeowCodeActivity on click; the target view stays unclickable for 1500 ms until the posted
 * ReEnableClickRunnable turns clicks back on.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.view.View

import com.prilelor.newenergyandroid.ui.activity.meow.MeowCodeActivity

/**
 * @Description:防暴点击
 */
class OpenMeowCodeClickListener(
    private val target: View,
    private val fragment: PersonalIndexFragment
) : View.OnClickListener{
    override fun onClick(v: View?) {
        target.isClickable = false
        val intent = Intent(fragment.context, MeowCodeActivity::class.java)
        fragment.startActivity(intent)
        target.postDelayed(ReEnableClickRunnable(target), 1500)
    }
}
