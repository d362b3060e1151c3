/*
 * Decoration rule for a list: every item is decorated except the one at position 0.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import io.cabriole.decorator.DecorationLookup

class InitViewFirstDecorationLookup : DecorationLookup {

    override fun shouldApplyDecoration(
        position: Int,
        itemCount: Int,
    ) = position != 0
}
