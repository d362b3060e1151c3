// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry: only the members this app calls.
package com.kingja.loadsir.core

import android.content.Context
import android.view.View

/** Adjusts a callback's page view, see LoadService.setCallBack. */
fun interface Transport {
    fun order(context: Context?, view: View)
}
