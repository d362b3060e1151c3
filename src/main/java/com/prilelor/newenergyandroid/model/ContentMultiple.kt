/*
 * A list row that is either a month header or a transaction, chosen by itemType.
 */
package com.prilelor.newenergyandroid.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class ContentMultiple(
    override val itemType: Int,
    val month: MonthTrans?,
    val content: Content?
): MultiItemEntity {
    /**
     * MONTH and CONTENT are the two itemType values.
     */
    companion object {
        val MONTH = 0
        val CONTENT = 1
    }
}
