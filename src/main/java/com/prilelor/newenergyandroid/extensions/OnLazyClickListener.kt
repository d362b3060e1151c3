/*
 * Forwards a click to onLazyClick only when clickEnable() on the view returns true; a null view is
 * ignored.
 */
package com.prilelor.newenergyandroid.extensions

import android.view.View

interface OnLazyClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        if (v?.clickEnable() == true) {
            onLazyClick(v)
        }
    }

    fun onLazyClick(v: View)

}
