// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry: only the members this app calls.
package com.kingja.loadsir.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

/**
 * Puts the target view into a FrameLayout that takes its place in its parent; showCallback shows
 * a state page there instead of the target, showSuccess shows the target again.
 */
class LoadService<T> internal constructor(
    private val loadSir: LoadSir,
    private val target: View,
    private val onReloadListener: Callback.OnReloadListener?,
) {
    private val container = FrameLayout(target.context)
    private val pages = HashMap<Class<out Callback>, View>()

    init {
        val parent = target.parent as ViewGroup
        val index = parent.indexOfChild(target)
        val params = target.layoutParams
        parent.removeViewAt(index)
        container.addView(target, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        parent.addView(container, index, params)
        loadSir.defaultCallback?.let { showCallback(it) }
    }

    fun showCallback(callback: Class<out Callback>) {
        val page = page(callback)
        target.visibility = View.INVISIBLE
        pages.values.forEach { it.visibility = if (it === page) View.VISIBLE else View.GONE }
    }

    fun showSuccess() {
        pages.values.forEach { it.visibility = View.GONE }
        target.visibility = View.VISIBLE
    }

    /** Lets [transport] change the page of [callback] (created now if not shown yet). */
    fun setCallBack(callback: Class<out Callback>, transport: Transport): LoadService<T> {
        transport.order(target.context, page(callback))
        return this
    }

    private fun page(callback: Class<out Callback>): View = pages.getOrPut(callback) {
        val layout = loadSir.callbacks.firstOrNull { it.javaClass == callback }?.onCreateView()
            ?: error("${callback.name} was not added to LoadSir")
        LayoutInflater.from(target.context).inflate(layout, container, false).also { page ->
            page.visibility = View.GONE
            onReloadListener?.let { listener -> page.setOnClickListener { listener.onReload(it) } }
            container.addView(page)
        }
    }
}
