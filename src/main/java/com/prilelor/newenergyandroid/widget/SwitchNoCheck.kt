/*
 * A Switch that touches never toggle: onTouchEvent skips super, consumes every event and only
 * reports ACTION_UP to the listener kept by setOnClickListener.
 */
package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Switch

class SwitchNoCheck(context: Context?, attrs: AttributeSet?) : Switch(context, attrs) {

    var clickListener: OnClickListener? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            clickListener?.onClick(this)
        }
        return true
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }


}
