/*
 * Binds each login device to a list row with its name, model, last login time and address. The row
 * whose deviceId equals deivceId shows a tag in place of the delete icon.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.LoginDevice

class DeviceListAdapter(private val deivceId: String) :
    BaseQuickAdapter<LoginDevice, BaseViewHolder>(R.layout.item_device_list) {

    /**
     * Both views are set in each branch, so a recycled row never keeps the other state. The row
     * matching deivceId gets no delete icon.
     */
    override fun convert(holder: BaseViewHolder, item: LoginDevice) {
        if (deivceId == item.deviceId) {
            holder.setVisible(R.id.txvDeviceTag, true)
            holder.setVisible(R.id.imvDeviceDel, false)
        } else {
            holder.setVisible(R.id.txvDeviceTag, false)
            holder.setVisible(R.id.imvDeviceDel, true)
        }
        holder.setText(R.id.txvDeviceName, item.deviceName)
        holder.setText(R.id.txvDeviceType, "设备类型：" + item.deviceModel)
        holder.setText(R.id.txvDeviceLoginTime, "最近登录：" + item.deviceLastLoginTime)
        // A null address is written back into the item itself, so the model keeps the fallback
        // after this row is bound.
        if (item.deviceLastLoginAddress == null) item.deviceLastLoginAddress = "未知"
        holder.setText(R.id.txvDeviceLoginAddress, "登录地址：" + item.deviceLastLoginAddress)
    }
}
