/*
 * Lists detection orders with the load-more support that LoadMoreModule adds, each row showing the
 * time, order code, pass or fail status, battery id and brand.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.TestDeviceOrder

/**
 *  @class   TestDeviceOrderAdapter
 */
class TestDeviceOrderAdapter : BaseQuickAdapter<TestDeviceOrder, BaseViewHolder>(R.layout.item_test_device_order), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TestDeviceOrder) {
        //检测时间
        holder.setText(R.id.txvTestDeviceOrderTime, "检测时间:" + item.createTime)
        //订单编号
        holder.setText(R.id.txvTestDeviceOrderCode, item.orderCode.toString())

        // Only testResult 1 counts as a pass; any other value is shown in red as a failure.
        if (item.testResult != 1) {
            holder.setText(R.id.txvTestDeviceOrderStatus, "不合格")
            holder.setTextColor(R.id.txvTestDeviceOrderStatus, context.getColor(R.color.text_red_11))
        } else {
            holder.setText(R.id.txvTestDeviceOrderStatus, "合格")
            holder.setTextColor(R.id.txvTestDeviceOrderStatus, context.getColor(R.color.text_green_14))
        }

        //电池id
        holder.setText(R.id.txvTestDeviceOrderBatteryID, item.batteryId?: "未知")
        // The txvTestDeviceVerify view is shown only when batteryId is null, alongside the 未知
        // fallback text.
        holder.setGone(R.id.txvTestDeviceVerify, item.batteryId != null)
        //电池品牌型号
        holder.setText(R.id.txvTestDeviceOrderBatteryBrandModel, item.batteryBrand?: "未知")
    }

}
