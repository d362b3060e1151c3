/*
 * Adapts a Kotlin lambda into a LiveData Observer that passes each onChanged value to the lambda.
 * It also implements FunctionAdapter, and equals and hashCode depend only on the wrapped lambda.
 * Two adapters around the same lambda therefore count as the same observer, for example when
 * LiveData looks one up to remove it.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class MyOrderDetailObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    // --------------------------------------------------------------------------------------------
    // region 一般方法
    // --------------------------------------------------------------------------------------------

    override fun equals(other: Any?): Boolean {
        // Equal only to another Observer that is also a FunctionAdapter with the same delegate.
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    // endregion 一般方法定义
    // --------------------------------------------------------------------------------------------

    // --------------------------------------------------------------------------------------------
    // region 覆写方法
    // --------------------------------------------------------------------------------------------

    override fun onChanged(result: Any?) {
        function(result)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // endregion 覆写方法定义
    // --------------------------------------------------------------------------------------------
}
