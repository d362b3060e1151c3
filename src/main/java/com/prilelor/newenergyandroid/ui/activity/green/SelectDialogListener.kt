/*
 * Reacts to the station-points picker dialog. Choosing an item stores its activity and station ids
 * on the activity, shows the loading view and reloads activity info. Reaching the end of the list
 * requests the next page of points.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.GreenStationIntegral
import com.prilelor.newenergyandroid.ui.dialog.GreenSelectDialog

/**
 * 站点积分选择对话框监听器
 * 
 * 处理:
 * - onItem: 用户选择站点积分项
 * - loadMoreModule: 加载更多站点积分
 */
internal class SelectDialogListener(
    private val activity: GreenHomeActivity
) : GreenSelectDialog.OnDialogListener {
    override fun onItem(item: GreenStationIntegral) {
    // 更新累计站点的activityId 和 stationId
    activity.activityId = item.activityId.toString()
    activity.stationId = item.stationId.toString()

    // 获取站点积分
    activity.binding.rlLoading.visible()
    activity.greenViewModel.greenElectricityGetActivityInfo(activity.activityId, activity.stationId)
    }
    override fun loadMoreModule() {
    // The page number advances before the request; StationIntegralPageLoader steps it back if that
    // request fails.
    activity.pageNumSelect++
    activity.greenViewModel.greenElectricityFindUserStationIntegralPage(activity.activityId, activity.pageNumSelect)
    }
}
