// Stand-in for networklibs (com.carlt.networklibs), not served by any registry: only the members this app calls.
package com.carlt.networklibs

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.carlt.networklibs.annotation.NetWork
import com.carlt.networklibs.utils.NetworkUtils
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * init() registers a default-network callback; on each change the methods annotated @NetWork of
 * the registered observers are called on the main thread with the new NetType (AUTO = any type).
 */
class NetworkManager private constructor() {
    lateinit var application: Application
        private set
    private val observers = ConcurrentHashMap<Any, List<Method>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun init(app: Application) {
        application = app
        (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    mainHandler.post { post(NetworkUtils.getNetType().takeIf { it != NetType.NONE } ?: NetType.AUTO) }
                }

                override fun onLost(network: Network) {
                    mainHandler.post { post(NetType.NONE) }
                }
            })
    }

    fun registerObserver(observer: Any) {
        observers[observer] = generateSequence<Class<*>>(observer.javaClass) { it.superclass }
            .flatMap { it.declaredMethods.asSequence() }
            .filter { it.isAnnotationPresent(NetWork::class.java) && it.parameterTypes.contentEquals(arrayOf(NetType::class.java)) }
            .onEach { it.isAccessible = true }
            .toList()
    }

    fun unRegisterObserver(observer: Any) {
        observers.remove(observer)
    }

    private fun post(type: NetType) {
        for ((observer, methods) in observers) {
            for (method in methods) {
                val wanted = method.getAnnotation(NetWork::class.java)!!.netType
                if (wanted == NetType.AUTO || wanted == type) method.invoke(observer, type)
            }
        }
    }

    companion object {
        private val instance = NetworkManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
