/*
 * Applies a boolean flag to the personal page: it toggles the new tag on the settings row, then
 * walks each service-block adapter and sets showTipSetting on the M3005 item, writing that section
 * back through setData.
 */
package com.prilelor.newenergyandroid.ui.fragment

import com.prilelor.newenergyandroid.model.ServiceItem

fun PersonalIndexFragment.updateNewTag(result: Boolean) {
    if (result) {
        binding.rlSetting.showNewTag(true)
    } else {
        binding.rlSetting.showNewTag(false)
    }
    if (myIndexAdapterList.isEmpty()) return
    myIndexAdapterList.forEach { adapter ->
        adapter.run {
            data.forEachIndexed { index, serviceSection ->
                if (serviceSection.isHeader) return@forEachIndexed
                if (serviceSection.objectItem is ServiceItem) {
                    val serviceItem = serviceSection.objectItem as ServiceItem
                    if (serviceItem.inAppFunctionCode == "M3005") {
                        serviceItem.showTipSetting = result
                        // An existing tip is kept only when showTip is set and the tip is
                        // non-empty; otherwise a fixed label is filled in.
                        if (!serviceItem.showTip || serviceItem.tip.isEmpty()) {
                            serviceItem.tip = "有新版本"
                        }
                        adapter.setData(index, serviceSection)
                    }
                }
            }
        }
    }
}
