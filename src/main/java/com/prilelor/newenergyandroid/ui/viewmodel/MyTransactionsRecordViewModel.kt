/*
 * Fetches one page of the user's transaction records matching the given query, ten per page, and
 * publishes the page's content list to recordListLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.Content
import com.prilelor.newenergyandroid.model.QueryMyTransactionsRO
import com.prilelor.newenergyandroid.model.TransactionListRsp

class MyTransactionsRecordViewModel : MyBaseViewModel<HttpRepository>() {
    val recordListLiveData = MutableLiveData<List<Content>>()


    fun transactionList(page: Int, queryMyTransactionsRO: QueryMyTransactionsRO) {
        quickLaunch<TransactionListRsp> {
            request {
                repository.transactionList(page, 10, queryMyTransactionsRO)
            }
            onSuccess {
                recordListLiveData.postValue(it?.content)
            }
            onException {
                parseHttpException(it)
                // Posting null on failure means observers receive a value after both success and
                // error.
                recordListLiveData.postValue(null)
            }
        }
    }
}
