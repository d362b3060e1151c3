// Stand-in for KtArmor (com.zhan.mvvm), not served by any registry: only the members this app calls.
package com.zhan.mvvm.bean

/**
 * A server reply as quickLaunch sees it: isSuccess() picks onSuccess(getKData()) over
 * onFailure(getKMessage()).
 */
interface KResponse<out T> {
    fun isSuccess(): Boolean
    fun getKData(): T?
    fun getKMessage(): String?
}
