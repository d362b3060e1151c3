// Stand-in for ViewBindingKTX (com.dylanc.viewbinding), not served by any registry: only the members this app calls.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {
    val binding: VB

    /** Inflates the fragment's binding type (its class's type argument) and returns its root. */
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View

    fun createViewWithBinding(
        fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean = false
    ): View = fragment.createViewWithBinding(inflater, container)
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private var _binding: VB? = null

    override val binding: VB
        get() = _binding ?: error("createViewWithBinding() has not run")

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View =
        createViewWithBinding(this, inflater, container)

    override fun createViewWithBinding(
        fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): View {
        @Suppress("UNCHECKED_CAST")
        val binding = bindingClass(fragment).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, attachToParent) as VB
        // The binding is kept until the next call; nothing clears it when the fragment's view is
        // destroyed, whereas ViewBindingKTX releases it then.
        _binding = binding
        return binding.root
    }
}
