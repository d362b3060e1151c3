/*
 * A wallet-flow list row whose itemType, MONTH or CONTENT, tells the multi-type adapter which
 * layout to use.
 */
package com.prilelor.newenergyandroid.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class EWalletTradeMultiple (
    override val itemType: Int,
    val month: MonthTrans?,
    val content: EWalletTrade?
):MultiItemEntity {
    companion object {
        val MONTH = 0
        val CONTENT = 1
    }
}
