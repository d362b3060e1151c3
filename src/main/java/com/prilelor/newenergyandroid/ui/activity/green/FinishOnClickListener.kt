/*
 * Finishes the host activity on click; the view given to the constructor, not the one passed to
 * onClick, stays unclickable for 1500 ms.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import android.view.View

class FinishOnClickListener(private val v: View,
                            private val activity: GreenHomeActivity): View.OnClickListener {


    override fun onClick(v: View?) {
        this.v.isClickable = false

        activity.finish()

        this.v.postDelayed({
            this.v.isClickable =true
        }, 1500)
    }
}
