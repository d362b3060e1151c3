// Stand-in for KtArmor (com.zhan.mvvm), not served by any registry: only the members this app calls.
package com.zhan.mvvm.mvvm

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Hooks of a fragment screen. Once KtArmor.init has run, every IMvmFragment gets: its view
 * inflated from getLayoutId() when it has no onCreateView of its own and the id is not 0;
 * @BindViewModel fields filled and initBefore() on attach; initView(), initData(), dataObserver()
 * once its view is created. initListener() is left to the fragment (the app's base fragments call
 * it from onViewCreated).
 */
interface IMvmFragment {
    fun getLayoutId(): Int = 0

    fun initBefore() {}

    fun initView() {}

    fun initListener() {}

    fun initData() {}

    fun dataObserver() {}

    fun showToast(message: String?) {
        val context = (this as Fragment).context ?: return
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(@StringRes resId: Int) = showToast((this as Fragment).context?.getString(resId))
}
