/*
 * Lists test report lines with item, method, reference value and measured value, and labels each
 * row's result as normal or abnormal with a matching colour.
 */
package com.prilelor.newenergyandroid.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.TestInfoDTO

class TestInfoAdapter: BaseQuickAdapter<TestInfoDTO,BaseViewHolder>(R.layout.item_test_info) {

    override fun convert(holder: BaseViewHolder, item: TestInfoDTO) {
        holder.setText(R.id.txvTestItem,item.testItem)
        holder.setText(R.id.txvTestMethod,item.testMethod)
        holder.setText(R.id.txvReferenceValue,item.referenceValue)
        holder.setText(R.id.txvResultValue,item.resultValue)
        // Only result 1 counts as normal. Any other value, including 0 or an unexpected code,
        // shows the abnormal label in text_red_3. Both branches set text and colour, so a recycled
        // row never keeps the previous row's styling.
        if (item.result == 1){
            holder.setText(R.id.txvResult,context.getString(R.string.lable_normal))
            holder.setTextColor(R.id.txvResult,ContextCompat.getColor(context,R.color.text_black_2))
        }else{
            holder.setText(R.id.txvResult,context.getString(R.string.lable_abnormal))
            holder.setTextColor(R.id.txvResult,ContextCompat.getColor(context,R.color.text_red_3))
        }
    }
}
