package com.prilelor.newenergyandroid.ui.fragment

import kotlin.jvm.functions.Function1

/**
 * A single shared instance whose invoke has no effect, including on null.
 */
internal object BooleanNoOpFunction : Function1<Boolean?, Unit> {
    // The value is intentionally ignored
    override fun invoke(value: Boolean?) {}
}
