// Stand-in for ViewBindingKTX (com.dylanc.viewbinding), not served by any registry: only the members this app calls.
package com.dylanc.viewbinding.base

import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** The ViewBinding class named as a type argument of [owner]'s class, its superclasses or their interfaces. */
internal fun bindingClass(owner: Any): Class<*> {
    var cls: Class<*>? = owner.javaClass
    while (cls != null) {
        for (type in listOf(cls.genericSuperclass) + cls.genericInterfaces) {
            if (type !is ParameterizedType) continue
            type.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<*> }
        }
        cls = cls.superclass
    }
    error("${owner.javaClass.name} names no ViewBinding type")
}
