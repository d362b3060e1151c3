// Stand-in for KtArmor (com.zhan.mvvm), not served by any registry: only the members this app calls.
package com.zhan.mvvm

import android.app.Application
import com.zhan.mvvm.http.BaseRetrofitConfig
import com.zhan.mvvm.mvvm.MvmLifecycle

object KtArmor {
    private lateinit var retrofitConfig: BaseRetrofitConfig

    /** Call once from Application.onCreate: registers the Retrofit config and the screen hooks. */
    fun init(application: Application, retrofitConfig: BaseRetrofitConfig) {
        this.retrofitConfig = retrofitConfig
        application.registerActivityLifecycleCallbacks(MvmLifecycle)
    }

    fun getRetrofitConfig(): BaseRetrofitConfig = retrofitConfig
}
