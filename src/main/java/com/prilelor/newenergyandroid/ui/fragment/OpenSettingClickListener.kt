/*
 * Opens SettingActivity on click, first disabling clicks on the target view and posting
 * ReEnableClickRunnable on that view, which turns clicks back on 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.view.View

import com.prilelor.newenergyandroid.ui.activity.setting.SettingActivity

/**
 * @Description:防暴设置点击
 */
class OpenSettingClickListener(
    private val target: View,
    private val fragment: PersonalIndexFragment
) : View.OnClickListener{
    override fun onClick(v: View?) {
        target.isClickable = false
        val intent =
            Intent(fragment.context, SettingActivity::class.java)
        fragment.startActivity(intent)
        target.postDelayed(ReEnableClickRunnable(target), 1500)
    }
}
