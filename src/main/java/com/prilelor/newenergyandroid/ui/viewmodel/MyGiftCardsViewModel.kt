/*
 * Fetches one page of the user's gift cards for a given status and routes the result to the
 * LiveData that matches that status. Success posts the page, and a failure posts the parsed
 * exception to that same LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.GiftCardListRsp
import com.prilelor.newenergyandroid.model.Resource

class MyGiftCardsViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Each status has its own LiveData, so pages of different statuses never overwrite one
     * another.
     */
    val toUsedLiveData = MutableLiveData<Resource<BasePageResponse<GiftCardListRsp>>>()
    val rechargedLiveData = MutableLiveData<Resource<BasePageResponse<GiftCardListRsp>>>()
    val giftedLiveData = MutableLiveData<Resource<BasePageResponse<GiftCardListRsp>>>()

    /***
     * @param pageNum 页面
     * @param status 1待使用 2已赠送 3已兑换
     **/
    fun getMyGiftCardList(pageNum: Int, status: Int) {
        quickLaunch {
            request {
                // Page size is fixed at 10, so pageNum 2 asks for the second block of ten cards.
                repository.getMyGiftCardList(pageNum, 10, status)
            }
            onSuccess {
                // A null body posts nothing, so observers keep their previous value and get no
                // signal.
                if (it == null) return@onSuccess
                // A status outside 1 to 3 matches no branch, and nothing is posted.
                when (status) {
                    1 -> toUsedLiveData.postValue(Resource.success(it))
                    2 -> giftedLiveData.postValue(Resource.success(it))
                    3 -> rechargedLiveData.postValue(Resource.success(it))
                }
            }
            onException {
                // Failures use the same status mapping as success.
                val apiException = parseHttpException(it, false)
                when (status) {
                    1 -> toUsedLiveData.postValue(Resource.failure(apiException))
                    2 -> giftedLiveData.postValue(Resource.failure(apiException))
                    3 -> rechargedLiveData.postValue(Resource.failure(apiException))
                }
            }
        }
    }


}
