/*
 * Binds each PlanDetailDTOS to a test-plan row with its project name, test parameter and unit
 * price.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PlanDetailDTOS

class TestPlanDetailAdapter :
    BaseQuickAdapter<PlanDetailDTOS, BaseViewHolder>(R.layout.item_test_plan_detail) {
    override fun convert(holder: BaseViewHolder, item: PlanDetailDTOS) {
        holder.setText(R.id.txvTestItem, item.projectName)
        holder.setText(R.id.txvTestMethod, item.testParam)
        // The price is passed as its toString text into the lable_money format string, so that
        // resource sets the currency formatting.
        holder.setText(R.id.txvTestPrice, context.getString(R.string.lable_money, item.unitPrice.toString()))
    }
}
