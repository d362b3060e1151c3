package com.prilelor.newenergyandroid.utils

import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A short Snackbar with its own background: confirm(...) sets it up, show() shows it. */
class SnackBarUtils {

    private var snackbar: Snackbar? = null

    fun confirm(view: View, message: String, background: Drawable?) {
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).apply {
            background?.let { this.view.background = it }
        }
    }

    fun show() {
        snackbar?.show()
    }
}
