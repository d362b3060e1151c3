// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry: only the members this app calls.
package com.kingja.loadsir.core

import android.view.View
import com.kingja.loadsir.callback.Callback

/** The app-wide set of state pages: built once with beginBuilder()...commit(). */
class LoadSir private constructor(
    internal val callbacks: List<Callback>,
    internal val defaultCallback: Class<out Callback>?,
) {
    /** Wraps [target] so its state pages can be shown in its place; a tap on a page calls [onReloadListener]. */
    fun register(target: View, onReloadListener: Callback.OnReloadListener? = null): LoadService<Any> =
        LoadService(this, target, onReloadListener)

    class Builder internal constructor() {
        private val callbacks = ArrayList<Callback>()
        private var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback): Builder = apply { callbacks.add(callback) }

        fun setDefaultCallback(callback: Class<out Callback>): Builder = apply { defaultCallback = callback }

        fun commit() {
            default = LoadSir(callbacks.toList(), defaultCallback)
        }
    }

    companion object {
        private var default = LoadSir(emptyList(), null)

        @JvmStatic
        fun getDefault(): LoadSir = default

        @JvmStatic
        fun beginBuilder(): Builder = Builder()
    }
}
