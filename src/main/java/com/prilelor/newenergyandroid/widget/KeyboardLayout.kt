package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * A root layout that notices the soft keyboard: when the visible part of the window shrinks by
 * more than a quarter of the screen the keyboard counts as shown, and the listener hears each
 * change of that state with the keyboard's height.
 */
class KeyboardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface KeyboardLayoutListener {
        fun onKeyboardStateChanged(isActive: Boolean, keyboardHeight: Int)
    }

    private var keyboardLayoutListener: KeyboardLayoutListener? = null
    private var isKeyboardActive = false
    private val visibleFrame = Rect()

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = rootView.height
        val keyboardHeight = screenHeight - visibleFrame.bottom
        val active = keyboardHeight > screenHeight / 4
        if (active != isKeyboardActive) {
            isKeyboardActive = active
            keyboardLayoutListener?.onKeyboardStateChanged(active, if (active) keyboardHeight else 0)
        }
    }

    fun setOnKeyboardLayoutListener(listener: KeyboardLayoutListener?) {
        keyboardLayoutListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }
}
