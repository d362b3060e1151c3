/*
 * Tags each list row as either a letter header or a bank entry through itemType, for a multi-type
 * adapter.
 */
package com.prilelor.newenergyandroid.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BankMultiple(
    override val itemType: Int,
    val letter: String?,//字母
    val bank: BaseBankRsp?
) : MultiItemEntity {
    companion object {
        val LETTER = 0
        val MODEL = 1
    }
}
