// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry: only the members this app calls.
package com.kingja.loadsir.callback

import android.view.View

/** One state page (loading, empty, error...) that a LoadService can show over its target view. */
abstract class Callback {
    /** The page's layout resource. */
    abstract fun onCreateView(): Int

    fun interface OnReloadListener {
        fun onReload(v: View)
    }
}
