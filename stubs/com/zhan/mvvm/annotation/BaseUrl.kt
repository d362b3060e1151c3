// Stand-in for KtArmor (com.zhan.mvvm), not served by any registry: only the members this app calls.
package com.zhan.mvvm.annotation

/** Base URL of a Retrofit service interface, read by RetrofitFactory.create. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl(val value: String)
