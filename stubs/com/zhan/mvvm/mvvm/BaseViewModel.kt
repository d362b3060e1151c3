// Stand-in for KtArmor (com.zhan.mvvm), not served by any registry: only the members this app calls.
package com.zhan.mvvm.mvvm

import android.os.Looper
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zhan.mvvm.mvvm.actuator.RequestActuator
import java.lang.reflect.ParameterizedType

/** A view model whose [repository] is an instance of its type argument [T]. */
abstract class BaseViewModel<T> : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    val repository: T by lazy { repositoryClass().getDeclaredConstructor().newInstance() as T }

    /** A String or a string resource id to show; the screen the view model is bound to shows it. */
    internal val toastLiveData = MutableLiveData<Any?>()

    fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) postToast(message)
    }

    fun showToast(@StringRes resId: Int) = postToast(resId)

    /** Runs one request in viewModelScope; see [RequestActuator]. */
    fun <R> quickLaunch(block: RequestActuator<R>.() -> Unit) {
        RequestActuator<R>().apply(block).launch(viewModelScope)
    }

    private fun postToast(toast: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) toastLiveData.value = toast else toastLiveData.postValue(toast)
    }

    private fun repositoryClass(): Class<*> {
        var type = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                val arg = type.actualTypeArguments[0]
                if (arg is Class<*>) return arg
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
        error("${javaClass.name} names no repository type")
    }
}
