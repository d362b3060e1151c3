/*
 * Makes the target view unclickable for 1500 ms after each click, then a delayed post re-enables
 * it.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.view.View

class PersonalIndexClickListener(private val targetView: View) : View.OnClickListener {
    override fun onClick(view: View) {
        targetView.isClickable = false
        targetView.postDelayed({ targetView.isClickable = true }, 1500)
    }

}
