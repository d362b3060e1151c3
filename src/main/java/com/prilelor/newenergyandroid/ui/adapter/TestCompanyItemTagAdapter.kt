/*
 * Renders each entitlement as one tag line that combines test type, an optional battery size and
 * the remaining count. The placeholder entry that TestCompanyAdapter inserts for an empty list is
 * shown as its raw text instead.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ItemDTO
import com.prilelor.newenergyandroid.widget.RoundTextView

/**
 *  @class   TestCompanyItemTagAdapter
 *  @desc    标签adapter
 */
class TestCompanyItemTagAdapter :
    BaseQuickAdapter<ItemDTO, BaseViewHolder>(R.layout.item_test_company_tag) {

    override fun convert(holder: BaseViewHolder, item: ItemDTO) {
        val txvTag = holder.getView<RoundTextView>(R.id.txvParamText)

        // This literal must match the placeholder value built in TestCompanyAdapter, or the
        // placeholder is formatted like an ordinary entry.
        if(item.value =="无剩余检测权益") {
            txvTag.text = item.value
        } else {
            val smallType = item.smallType
            var type = when (smallType) {
                1 -> {
                    "普通检测"
                }
                2 -> {
                    "深度检测"
                }
                3 -> {
                    "普通专业检测"
                }
                else -> {
                    "--"
                }
            }

            val itemType = item.itemType
            val batteryType = when (itemType) {
                3 -> {
                    "小电池检测"
                }
                2 -> {
                    "大电池检测"
                }
                else -> {
                    ""
                }
            }
            var num = "${item.surplusNum}次"
            if (item.ifNoLimit == 1) {
                num = "无限次"
            }
            // Example: smallType 1, itemType 2 and surplusNum 3 give 普通检测 | 大电池检测 3次, and with
            // itemType 1 the text is 普通检测 | 3次; ifNoLimit 1 swaps the count for 无限次.
            type = if (itemType == 3 || itemType == 2) {
                "$type | $batteryType "
            } else {
                "$type | "
            }
            txvTag.text = type+num
        }
    }
}
