/*
 * Shows a company's test entitlements as selectable rows, each labelled by its smallType and, for
 * itemType 2 or 3, a battery size. Each row also shows either the remaining count or, when
 * ifNoLimit is 1, the txvNumUn view instead. The selection is held in choiceTest and compared with
 * equals. updateChoiceTest toggles it and redraws every row so the old choice loses its highlight.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ItemDTO
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

/**
 *  @class   TestCompanyItemAdapter
 */
class TestCompanyItemAdapter : BaseQuickAdapter<ItemDTO, BaseViewHolder>(R.layout.item_test_company_item) {

    /**
     * The renamed JVM getter avoids a clash with getChoiceTest, and the private setter means only
     * updateChoiceTest changes the selection.
     */
    @get:JvmName("choiceTestValue") var choiceTest: ItemDTO? =null
        private set

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ItemDTO){
        val smallType = item.smallType
        // smallType 1, 2 and 3 map to fixed labels; any other value shows "--".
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
        holder.getView<TextView>(R.id.txvNum).text = item.surplusNum.toString()
        val ifNoLimit = item.ifNoLimit
        // Exactly one of the two count views is visible: ifNoLimit 1 shows txvNumUn, and any other
        // value shows the number.
        holder.setGone(R.id.txvNum, ifNoLimit == 1)
        holder.setGone(R.id.txvNumUn, ifNoLimit != 1)

        val txvItem = holder.getView<TextView>(R.id.txvItem)
        // Only itemType 2 or 3 appends the battery label; for example smallType 2 with itemType 3
        // gives 深度检测 | 小电池检测, while other types keep the bare label.
        if (itemType == 3 || itemType == 2) {
            type = "$type | $batteryType"
        }
        txvItem.text = type

        // The match uses ItemDTO's equals, so it depends on how that type defines equality.
        if (choiceTest != null && item == choiceTest) {
            holder.setImageResource(R.id.imvChoiceInvoice, R.drawable.ic_cb_yellow_checked)
            holder.getView<RoundRelativeLayout>(R.id.rlRoot).delegate.strokeColor = ContextCompat.getColor(context, R.color.text_yellow_12)
            holder.getView<RoundRelativeLayout>(R.id.rlRoot).delegate.backgroundColor = ContextCompat.getColor(context, R.color.bg_red_1)
        } else {
            holder.setImageResource(R.id.imvChoiceInvoice, R.drawable.ic_cb_yellow_normal)
            holder.getView<RoundRelativeLayout>(R.id.rlRoot).delegate.strokeColor = ContextCompat.getColor(context, R.color.text_gray_2)
            holder.getView<RoundRelativeLayout>(R.id.rlRoot).delegate.backgroundColor = ContextCompat.getColor(context, R.color.white)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateChoiceTest(car: ItemDTO?) {
        // Null or the current choice clears the selection; any other item replaces it.
        this.choiceTest = if (car == null || car == choiceTest) null else car
        notifyDataSetChanged()
    }

    fun getChoiceTest(): ItemDTO? {
        return choiceTest
    }
}
