package com.prilelor.newenergyandroid.ui.activity

import android.app.Activity
import android.os.Bundle
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity

/**
 * Opens the web page given as the "URL" extra in the app's web screen, then closes.
 */
class WebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateCommonWebActivity(this, "", intent.getStringExtra("URL"))
        finish()
    }
}
