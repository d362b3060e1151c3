package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

/**
 * Singleton function object, so every registration shares one stateless instance.
 */
object CouponAfterPriceDescClickC :( (View) -> Unit) {
    override fun invoke(view: View) {
        // Click on the description does nothing.
    }
}
