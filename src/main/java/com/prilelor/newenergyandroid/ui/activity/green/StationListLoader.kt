/*
 * Applies one nearby-station result to the station dialog's adapter after a 300 ms pause. On
 * success it first clears any footer already on the adapter. It then resets the list for page 1 or
 * appends later pages, and decides paging from the page size. On failure, page 1 shows a
 * network-error footer, while later pages roll the page number back and flag load-more as failed.
 */
package com.prilelor.newenergyandroid.ui.activity.green

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationItemNew
import kotlinx.coroutines.delay

/**
 * 站点列表数据加载器
 *
 * 处理站点列表的获取结果，包括：
 * - 成功时更新列表数据（首页重置或追加），处理空列表和加载更多状态
 * - 失败时首页显示错误，加载更多则回退页码并标记加载失败
 */
internal class StationListLoader(
    private val resource: Resource<List<StationItemNew>>,
    private val activity: GreenHomeActivity
) {

    suspend fun run() {
    delay(300)
    // 获取附近站点
    if (resource.isSuccess()) {
        val list = resource.data
        // 获取站点列表之前，要先判断一下footview
        if (activity.greenStationDialog?.getAdapter()?.hasFooterLayout() == true) {
            activity.greenStationDialog?.getAdapter()?.removeAllFooterView()
            activity.greenStationDialog?.getAdapter()?.notifyDataSetChanged()
        }
        // 首页数据或者下拉刷新
        if (activity.pageNumStation == 1) {
            activity.greenStationDialog?.getAdapter()?.setNewInstance(list?.toMutableList())
            // 没有站点，显示无站点footview
            if (list != null && list.isEmpty()) {
                activity.showEmptyFooter()
            }
        } else {
            if (!list.isNullOrEmpty()) {
                activity.greenStationDialog?.getAdapter()?.addData(list)
            }
        }
        // 返回的数据总数少于10，默认是没有更多数据了
        if ((resource.data?.size ?: 0) >= 10) {
            activity.greenStationDialog?.getAdapter()?.loadMoreModule?.loadMoreComplete()
        } else {
            activity.greenStationDialog?.getAdapter()?.loadMoreModule?.loadMoreEnd()
        }
    } else {
        // 请求失败处理规则，如果是首页，显示网络错误，如果是加载更多，就显示加载更多数据失败的提示
        if (activity.pageNumStation == 1) {
            activity.showNetworkErrorFooter()
        } else {
            activity.pageNumStation--
            activity.greenStationDialog?.getAdapter()?.loadMoreModule?.loadMoreFail()
        }
    }
    }
}
