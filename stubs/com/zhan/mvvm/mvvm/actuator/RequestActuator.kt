// Stand-in for KtArmor (com.zhan.mvvm), not served by any registry: only the members this app calls.
package com.zhan.mvvm.mvvm.actuator

import com.zhan.mvvm.bean.KResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * One request of quickLaunch: [request] runs on IO; onStart, then onSuccess(data) when the reply
 * isSuccess(), else onFailure(message), or onException(error) if anything throws, run on main.
 * A refusal (an HttpException whose error body is the server's JSON {"code","message"}) reaches
 * onException with that JSON text as its message, as the app's readers parse it.
 * A request that answers null (it sent nothing) calls neither.
 */
class RequestActuator<T> {
    private var request: (suspend CoroutineScope.() -> KResponse<T>?)? = null
    private var onStart: (() -> Unit)? = null
    private var onSuccess: ((T) -> Unit)? = null
    private var onFailure: ((String?) -> Unit)? = null
    private var onException: ((Throwable) -> Unit)? = null

    fun request(block: suspend CoroutineScope.() -> KResponse<T>?): RequestActuator<T> {
        request = block
        return this
    }

    /** The same for a request object that takes no scope (a lambda goes to the other form). */
    fun <F : suspend () -> KResponse<T>?> request(block: F): RequestActuator<T> {
        request = { block() }
        return this
    }

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onSuccess(block: (T) -> Unit): RequestActuator<T> {
        onSuccess = block
        return this
    }

    fun onFailure(block: (String?) -> Unit) {
        onFailure = block
    }

    fun onException(block: (Throwable) -> Unit) {
        onException = block
    }

    internal fun launch(scope: CoroutineScope) {
        val block = request ?: return
        scope.launch(Dispatchers.Main) {
            try {
                onStart?.invoke()
                val response = withContext(Dispatchers.IO) { block() } ?: return@launch
                if (response.isSuccess()) {
                    @Suppress("UNCHECKED_CAST")
                    onSuccess?.invoke(response.getKData() as T)
                } else {
                    onFailure?.invoke(response.getKMessage())
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onException?.invoke(e.withServerBody())
            }
        }
    }
}

/** The same HttpException with its error body's JSON text as message; the body stays unread for others. */
private fun Throwable.withServerBody(): Throwable {
    val e = this as? HttpException ?: return this
    val body = e.response()?.errorBody()?.source()?.peek()?.readUtf8()
    if (body == null || !body.startsWith("{")) return this
    return object : HttpException(e.response()!!) {
        override val message = body
    }
}
