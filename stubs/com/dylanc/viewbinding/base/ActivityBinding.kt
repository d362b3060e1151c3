// Stand-in for ViewBindingKTX (com.dylanc.viewbinding), not served by any registry: only the members this app calls.
package com.dylanc.viewbinding.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface ActivityBinding<VB : ViewBinding> {
    val binding: VB

    /** Inflates the activity's binding type (its class's type argument) and sets it as content view. */
    fun Activity.setContentViewWithBinding(activity: Activity = this)
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private var _binding: VB? = null

    override val binding: VB
        get() = _binding ?: error("setContentViewWithBinding() has not run")

    override fun Activity.setContentViewWithBinding(activity: Activity) {
        val cls = bindingClass(activity)
        if (cls == ViewBinding::class.java) {
            // typed on plain ViewBinding: the screen lays out its getLayoutId() (KtArmor's path); root is that content view
            @Suppress("UNCHECKED_CAST")
            _binding = ViewBinding { activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) } as VB
            return
        }
        @Suppress("UNCHECKED_CAST")
        val binding = cls.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as VB
        _binding = binding
        activity.setContentView(binding.root)
    }
}
