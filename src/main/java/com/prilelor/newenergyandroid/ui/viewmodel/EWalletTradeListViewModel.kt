/*
 * Loads pages of electronic-wallet transactions that match a query through the repository. Each
 * page, or the parsed error, is posted to a single LiveData as a Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.EWalletTrade
import com.prilelor.newenergyandroid.model.QueryTradeRO
import com.prilelor.newenergyandroid.model.Resource

class EWalletTradeListViewModel:MyBaseViewModel<HttpRepository>() {
    val recordListLiveData = MutableLiveData<Resource<BasePageResponse<EWalletTrade>>>()

    fun transactionList(page: Int, queryTradeRO: QueryTradeRO) {
        quickLaunch {
            // The page size is fixed at 10, so callers pick only the page number. Each posted page
            // replaces the previous value rather than adding to it.
            request { repository.eWalletTradeList(page, 10, queryTradeRO) }
            onSuccess {
                recordListLiveData.postValue(Resource.success(it))
            }
            onException {
                val httpException = parseHttpException(it, false)
                recordListLiveData.postValue(Resource.failure(httpException))
            }
        }
    }
}
