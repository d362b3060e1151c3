/*
 * Row in a MultiItemEntity list, tagged by itemType as a month or a content row.
 */
package com.prilelor.newenergyandroid.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class RechargeCardTradeMultiple (override val itemType: Int,val month: MonthTrans?,val content: CharingCardTrade?): MultiItemEntity {
    companion object {
        /**
         * Values used for itemType.
         */
        val MONTH = 0

        val CONTENT = 1
    }

}
