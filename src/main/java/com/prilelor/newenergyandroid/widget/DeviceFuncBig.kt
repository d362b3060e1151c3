package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.prilelor.newenergyandroid.R

/**
 * A function tile of the test-device home (image and title, item_device_func_big), like
 * [NicFuncBig] for personal piles.
 */
class DeviceFuncBig @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.item_device_func_big, this)
    }
}
