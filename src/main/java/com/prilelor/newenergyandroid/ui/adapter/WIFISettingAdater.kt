/*
 * Adapter for a list of Wi-Fi scan results that shows one row per ScanResult with only its SSID.
 * It is marked deprecated with a message saying it is not yet used.
 */
package com.prilelor.newenergyandroid.ui.adapter

import android.net.wifi.ScanResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R

@Deprecated(message = "还未用上")
class WIFISettingAdater : BaseQuickAdapter<ScanResult, BaseViewHolder>(R.layout.item_wifi_setting) {

    override fun convert(holder: BaseViewHolder, item: ScanResult) {

        holder.setText(R.id.txvWifiName, item.SSID)

    }
}
