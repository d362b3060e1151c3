/*
 * Applies one page of station results to MapIndexFragment's adapter, using the fragment's pageNum
 * to choose whether the result replaces the list (page 1) or is appended (later pages).
 * updateStationList casts the result to a list of non-null items and runs the action at once. On
 * failure, page 1 shows a network error footer, while later pages lower pageNum and mark the
 * load-more as failed.
 */
package com.prilelor.newenergyandroid.ui.fragment

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationItemNew

private class MapIndexDataObserver5Action(
    private val resource: Resource<List<StationItemNew>>,
    private val fragment: MapIndexFragment
) {

    fun invoke() {
        if (resource.isSuccess()) {
            resource.data.apply {
                // Clears a footer left by an earlier empty or error state before the new data is
                // shown.
                if (fragment.indexAdapter.hasFooterLayout()) {
                    fragment.indexAdapter.removeAllFooterView()
                    fragment.indexAdapter.notifyDataSetChanged()
                }
                if (fragment.pageNum == 1) {
                    fragment.indexAdapter.setNewInstance(this?.toMutableList())
                    if (this != null && this.isEmpty()) {
                        fragment.showEmptyFooter()
                    }
                } else {
                    this?.let { fragment.indexAdapter.addData(it) }
                }
                // For example, a page of 7 stations ends loading, while a page of 10 keeps
                // load-more open.
                if (this.isNullOrEmpty() || this.size < 10) {
                    fragment.indexAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    fragment.indexAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        } else {
            if (fragment.pageNum == 1) {
                fragment.showNetworkErrorFooter()
            } else {
                fragment.pageNum--
                fragment.indexAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

}

/** The Map tab's station list page result: applied by MapIndexDataObserver5Action. */
@Suppress("UNCHECKED_CAST")
suspend fun Resource<List<StationItemNew?>?>.updateStationList(fragment: MapIndexFragment) {
    MapIndexDataObserver5Action(this as Resource<List<StationItemNew>>, fragment).invoke()
}
