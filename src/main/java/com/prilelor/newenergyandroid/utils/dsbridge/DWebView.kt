package com.prilelor.newenergyandroid.utils.dsbridge

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view of the JS-bridge test layouts; nothing calls more than a WebView has on it. */
class DWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
