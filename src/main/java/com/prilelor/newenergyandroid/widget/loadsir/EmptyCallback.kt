/*
 * LoadSir status callback that inflates the loadsir_empty layout for the no-data state.
 */
package com.prilelor.newenergyandroid.widget.loadsir

import com.kingja.loadsir.callback.Callback
import com.prilelor.newenergyandroid.R

/**
 * 空数据显示
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.loadsir_empty;
    }
}
