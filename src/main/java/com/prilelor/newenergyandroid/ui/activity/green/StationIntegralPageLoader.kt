/*
 * Applies one paged station-points result to the picker dialog's adapter after a 300 ms pause. On
 * failure it rolls pageNumSelect back and flags load-more as failed. On success it replaces the
 * list for page 1 or appends later pages. Every adapter call is null-safe, so nothing happens
 * while no dialog exists.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.GreenStationIntegral
import com.prilelor.newenergyandroid.model.Resource
import kotlinx.coroutines.delay

/**
 * 站点积分分页列表加载器
 * 
 * 处理站点积分列表的获取结果，包括：
 * - 成功时更新积分选择弹框数据和加载更多状态
 * - 失败时回退页码并标记加载失败
 */
internal class StationIntegralPageLoader(
    private val resource: Resource<BasePageResponse<GreenStationIntegral>>,
    private val activity: GreenHomeActivity
) {

    suspend fun run() {
    delay(300)
    // 获取站点积分弹框列表
    if (resource.isFailure()) {
        // Undoes the increment made in loadMoreModule; the floor of 1 stops a failed first page
        // from leaving the number at 0.
        activity.pageNumSelect--
        if (activity.pageNumSelect < 1) {
            activity.pageNumSelect = 1
        }
        activity.greenSelectDialog?.getAdapter()?.loadMoreModule?.loadMoreFail()
        return
    }

    val itemList = resource.data?.list
    // 首页数据或者下拉刷新
    if (activity.pageNumSelect == 1) {
        if (itemList != null && itemList.isEmpty()) {
            activity.greenSelectDialog?.getAdapter()?.setNewInstance(itemList.toMutableList())
            // 显示无数据时的布局
            activity.greenSelectDialog?.getAdapter()?.setEmptyView(R.layout.view_empty_content)
        } else {
            activity.greenSelectDialog?.getAdapter()?.setNewInstance(itemList?.toMutableList())
        }
    } else {
        if (!itemList.isNullOrEmpty()) {
            activity.greenSelectDialog?.getAdapter()?.addData(itemList.toMutableList())
        }
    }
    // 已加载数量达到总数，没有更多数据了
    if ((activity.greenSelectDialog?.getAdapter()?.data?.size ?: 0) >= (resource.data?.total ?: 0)) {
        activity.greenSelectDialog?.getAdapter()?.loadMoreModule?.loadMoreEnd()
    } else {
        activity.greenSelectDialog?.getAdapter()?.loadMoreModule?.loadMoreComplete()
    }
    }
}
