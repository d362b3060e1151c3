/*
 * LoadSir status callback that inflates the loadsir_loading layout while content is still loading.
 */
package com.prilelor.newenergyandroid.widget.loadsir

import com.kingja.loadsir.callback.Callback
import com.prilelor.newenergyandroid.R

/**
 * 加载中显示
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.loadsir_loading;
    }
}
