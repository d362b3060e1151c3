/*
 * Handles the nearby-station dialog. A tap on a station is debounced, then logged as a
 * "home_station" analytics event with its id and name, then opens one of two detail screens
 * depending on carrier type. Reaching the end of the list fetches the next nearby page.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import androidx.lifecycle.lifecycleScope
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.ui.dialog.GreenStationDialog
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.navigateNicStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity

/**
 * 站点选择对话框监听器
 * 
 * 处理:
 * - onItem: 用户点击站点项，跳转到站点详情
 * - loadMoreModule: 加载附近站点更多数据
 */
internal class StationDialogListener(
    private val activity: GreenHomeActivity
) : GreenStationDialog.OnDialogListener {
    override fun onItem(item: StationItemNew) {
    // 屏蔽快速点击
    if (FastClickUtils.isFastClick()) {
        return
    }
    // 站点点击埋点事件
    MobclickAgentUtil.createPoints(activity, activity.lifecycleScope, "home_station", "stationId", item.stationId, "stationName", item.stationName)
    // A null carriyType does not match "7", so such stations open the regular detail screen.
    if ("7" == item.carriyType) {
        // 类型 7 打开 Nic 站点详情
        activity.navigateNicStationDetailActivity(item.stationId)
    } else {
        val stationId = item.stationId
        activity.navigateStationDetailActivity(stationId)
    }
    }
    override fun loadMoreModule() {
    // The page number is incremented first; StationListLoader decrements it again when a later
    // page fails.
    activity.pageNumStation++
    activity.greenViewModel.nearbyStation(activity.activityId, activity.pageNumStation)
    }
}
