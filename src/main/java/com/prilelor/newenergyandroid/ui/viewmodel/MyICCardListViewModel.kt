/*
 * Keeps the user's IC card list for observers and lets them remove a card. findICCardList posts
 * the fetched list to cardListLiveData, while delICCard unbinds a card and then reloads that list.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.ICCardRsp

/**
 * 描述 : 用户绑定的IC卡列表
 */
class MyICCardListViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * IC卡列表数据
     */
    val cardListLiveData: MutableLiveData<List<ICCardRsp>> = MutableLiveData()

    /**
     * 获取IC卡列表
     */
    fun findICCardList() {
        quickLaunch<List<ICCardRsp>> {
            request { repository.findICCardList() }
            // postValue hands the list to observers on the main thread, whichever thread this
            // block runs on.
            onSuccess { list ->
                cardListLiveData.postValue(list)
            }
            onException { e -> parseHttpException(e) }
        }
    }

    /**
     * 删除一张ic卡
     */
    fun delICCard(IcId: String) {
        quickLaunch<String> {
            request { repository.unbindICCard(IcId) }
            onSuccess {
                showToast(R.string.toast_delete_success)
                // The list is fetched again only after the unbind succeeds, so a failed delete
                // leaves the shown cards as they were.
                findICCardList()
            }
            onException { e -> parseHttpException(e) }
        }
    }
}
