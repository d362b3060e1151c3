/*
 * Opens GreenMyActivity with the host's activityId under the "BUNDLE_ID" extra; the view given to
 * the constructor, not the clicked one, is blocked from further clicks for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.content.Intent
import android.view.View

class OpenMyActivityClickListener(private val v: View,
                            private val activity: GreenHomeActivity): View.OnClickListener {


    override fun onClick(v: View?) {
        this.v.isClickable = false

        val intent = Intent(activity, GreenMyActivity::class.java)
        intent.putExtra("BUNDLE_ID", activity.activityId)
        activity.startActivity(intent)

        this.v.postDelayed({
            this.v.isClickable =true
        }, 1500)
    }
}
