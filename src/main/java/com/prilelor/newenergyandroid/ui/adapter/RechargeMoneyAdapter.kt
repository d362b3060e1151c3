/*
 * Shows recharge amounts as tiles with a unit label and highlights one tile by layout position.
 * The unit and the selected index come from the constructor and can be changed together through
 * updateUnit; selectIndex() reads the selection back. Every change calls notifyDataSetChanged, so
 * convert repaints all tiles.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R

class RechargeMoneyAdapter(unit: String = CustomApplication.inst.getString(R.string.lable_unit_yuan),selectIndex: Int = -1) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recharge_money) {

    private var rechargeUnit : String
    /**
     * -1 matches no layout position, so no tile is highlighted until a valid index is set.
     */
    private var selectMoneyIndex: Int = -1

    init {
        rechargeUnit = CustomApplication.inst.getString(R.string.lable_unit_yuan)
        rechargeUnit = unit
        selectMoneyIndex = selectIndex
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.txvRechargeUnit, rechargeUnit)
        val txvRechargeMoney = helper.getView<TextView>(R.id.txvRechargeMoney)
        txvRechargeMoney.text = item
        // The item is parsed only when the unit is the hour string, because && short-circuits, so
        // other units accept any text. An hour amount below 1 is shown in whole minutes: "0.5"
        // gives 30, and "0.333" gives 19 because toInt truncates 19.98.
        if (rechargeUnit == context.getString(R.string.lable_unit_hour) && item.toDouble() < 1){
            txvRechargeMoney.text = (item.toDouble() * 60).toInt().toString()
            helper.setText(R.id.txvRechargeUnit, context.getString(R.string.lable_unit_min))
        }else{
            txvRechargeMoney.text = item
            helper.setText(R.id.txvRechargeUnit, rechargeUnit)
        }
        val txvRechargeUnit = helper.getView<TextView>(R.id.txvRechargeUnit)
        val rlMoney = helper.getView<RelativeLayout>(R.id.rlMoney)
        if (selectMoneyIndex == helper.layoutPosition) {
            txvRechargeUnit.setTextColor(ContextCompat.getColor(txvRechargeUnit.context, android.R.color.white))
            txvRechargeMoney.setTextColor(ContextCompat.getColor(txvRechargeMoney.context, android.R.color.white))
            rlMoney.setBackgroundResource(R.drawable.ic_money_blue)
        } else {
            txvRechargeUnit.setTextColor(ContextCompat.getColor(txvRechargeUnit.context, android.R.color.black))
            txvRechargeMoney.setTextColor((ContextCompat.getColor(txvRechargeMoney.context, android.R.color.black)))
            rlMoney.setBackgroundResource(R.drawable.ic_money_red)
        }
    }

    fun updateSelectMoney(index: Int) {
        selectMoneyIndex = index
        notifyDataSetChanged()
    }

    fun selectIndex(): Int = selectMoneyIndex

    /**
     * Sets the unit and the selection before a single rebind, so tiles are never drawn with a new
     * unit and an old highlight.
     */
    fun updateUnit(unit: String, selectIndex: Int){
        rechargeUnit = unit
        selectMoneyIndex = selectIndex
        notifyDataSetChanged()
    }
}
