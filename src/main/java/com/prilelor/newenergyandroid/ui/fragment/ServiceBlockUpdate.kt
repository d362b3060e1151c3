/*
 * Rebuilds the service blocks from a section list: on success it empties the container, clears
 * myIndexAdapterList and passes each header-led group to updateSelectionUI, then calls
 * updateViewModel.upgrade(), which also runs on failure.
 */
package com.prilelor.newenergyandroid.ui.fragment

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ServiceSection

fun PersonalIndexFragment.updateServiceBlock(resource: Resource<List<ServiceSection>?>) {
    if (resource.isSuccess()) {
        binding.llServiceBlock.removeAllViews()
        if (resource.data.isNullOrEmpty()) {
            // An empty or null success returns here, so upgrade() is not called.
            return
        }
        myIndexAdapterList.clear()
        // 按分组头拆分，每组生成一个区块
        var listIndex: ArrayList<ServiceSection> = arrayListOf()
        resource.data?.let { list ->
            list.forEachIndexed { index, bean ->
                if (bean.isHeader) {
                    if (listIndex.size > 0) {
                        updateSelectionUI(listIndex)
                    }
                    listIndex = arrayListOf()
                    listIndex.add(bean)
                } else {
                    listIndex.add(bean)
                }
                // Flushes the final group, which no later header would trigger; header, item,
                // header, item yields two groups.
                if (index == resource.data?.size?.minus(1)) {
                    updateSelectionUI(listIndex)
                }
            }
        }
    }
    updateViewModel.upgrade()
}
