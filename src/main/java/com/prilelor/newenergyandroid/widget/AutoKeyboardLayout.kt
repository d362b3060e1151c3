package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root layout of the charge selection and advance amount screens.
 */
class AutoKeyboardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
