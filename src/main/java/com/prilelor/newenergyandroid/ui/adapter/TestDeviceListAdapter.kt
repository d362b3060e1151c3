/*
 * Binds each test device row to its equipment number and bind time, using an empty string when
 * either is null so a recycled row never keeps an earlier row's text.
 */
package com.prilelor.newenergyandroid.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.TestDevice

/**
 *  @class   TestDeviceListAdapter
 */
class TestDeviceListAdapter : BaseQuickAdapter<TestDevice, BaseViewHolder>(R.layout.item_test_device_list) {

    override fun convert(holder: BaseViewHolder, item: TestDevice) {
        holder.setText(R.id.txvEquipNumber, item.equipNumber ?: "")
        holder.setText(R.id.txvBindTime, item.bindTime ?: "")
    }

}
