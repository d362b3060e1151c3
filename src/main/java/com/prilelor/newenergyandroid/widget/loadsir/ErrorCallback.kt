/*
 * LoadSir status callback that inflates the loadsir_error layout for the error state.
 */
package com.prilelor.newenergyandroid.widget.loadsir

import com.kingja.loadsir.callback.Callback
import com.prilelor.newenergyandroid.R

/**
 * 错误显示
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.loadsir_error;
    }
}
