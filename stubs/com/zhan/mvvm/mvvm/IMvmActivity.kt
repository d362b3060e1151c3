// Stand-in for KtArmor (com.zhan.mvvm), not served by any registry: only the members this app calls.
package com.zhan.mvvm.mvvm

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Hooks of an activity screen. Once KtArmor.init has run, every IMvmActivity gets, during its
 * super.onCreate: @BindViewModel fields filled, initBefore(), setContentView(getLayoutId()) when
 * nothing set a content view yet and the id is not 0, then initView(), initListener(), initData(),
 * dataObserver().
 */
interface IMvmActivity {
    fun getLayoutId(): Int = 0

    fun initBefore() {}

    fun initView() {}

    fun initListener() {}

    fun initData() {}

    fun dataObserver() {}

    fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(this as Context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(@StringRes resId: Int) = showToast((this as Context).getString(resId))
}
