/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each emitted value to it. It exposes
 * that function through FunctionAdapter, so equality and hashing follow the wrapped function
 * rather than the wrapper instance.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 内部类：将 Kotlin 函数适配为 Observer<T>，并实现 FunctionAdapter 以便按函数比较
 */
internal class FunctionObserver<T>(
    private val function: Function1<T, Unit> // 被包装的函数
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: T) {
        // 每当 LiveData 发出新值时，调用存储的 Kotlin 函数
        function.invoke(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, which
     * matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        // 确保当两个 Observer 代表同一个函数时，它们被视为相等
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
