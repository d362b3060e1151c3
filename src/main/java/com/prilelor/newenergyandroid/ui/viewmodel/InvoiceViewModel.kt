/*
 * Runs invoice-related network calls through the repository and publishes each outcome on its own
 * LiveData for the UI to observe. Each public method builds a request object where needed, starts
 * a coroutine with quickLaunch, wraps the repository call in request, and on success posts the
 * result with postValue, which hands it to the main thread. On exception most methods only call
 * parseHttpException; the two paged lists also post a failure Resource, and the carrier call does
 * nothing. The methods share no state beyond these fields and need no call order.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.AddInvoiceTitleRO
import com.prilelor.newenergyandroid.model.Carrier
import com.prilelor.newenergyandroid.model.DelInvoiceTitleRO
import com.prilelor.newenergyandroid.model.InvoiceCheckInfoRsp
import com.prilelor.newenergyandroid.model.InvoiceHistory
import com.prilelor.newenergyandroid.model.InvoiceHistoryRO
import com.prilelor.newenergyandroid.model.InvoiceOrder
import com.prilelor.newenergyandroid.model.InvoiceOrderDetailRO
import com.prilelor.newenergyandroid.model.InvoiceOrderDetailRsp
import com.prilelor.newenergyandroid.model.InvoiceTitle
import com.prilelor.newenergyandroid.model.InvoicedListRO
import com.prilelor.newenergyandroid.model.Resource

// 开票类

class InvoiceViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Only set on a successful carrier fetch, so it keeps its last value after an error.
     */
    val carrierLiveData = MutableLiveData<List<Carrier>>()

    /**
     * Receives one success or failure Resource for each page requested through invoicedList.
     */
    val invoiceOrderListLiveData = MutableLiveData<Resource<List<InvoiceOrder>>>()

    val invoiceTitleLiveData = MutableLiveData<List<InvoiceTitle>>()

    /**
     * The add, delete and update flags are only ever posted as true; a failed call posts nothing,
     * so observers never see false.
     */
    val invoiceTitleAddLiveData = MutableLiveData<Boolean>()

    val invoiceTitleDelLiveData = MutableLiveData<Boolean>()

    val invoiceTitleUpdateLiveData = MutableLiveData<Boolean>()

    val invoiceHistoryLiveData = MutableLiveData<Resource<List<InvoiceHistory>>>()

    /**
     * Holds the server's check result for the selected order codes, which the UI can use before
     * opening an invoice.
     */
    val invoiceCheckOrderLiveData = MutableLiveData<InvoiceCheckInfoRsp>()

    val invoiceOpenLiveData = MutableLiveData<Boolean>()

    val invoiceOrderDetailLiveData = MutableLiveData<List<InvoiceOrderDetailRsp>>()

    /**
     * Holds the download URL string returned for the given request number.
     */
    val invoiceDownloadLiveData = MutableLiveData<String>()


    fun invoiceDownloadUrl(reqNo: String) {
        // The request number is wrapped in the same request type that invoiceOrderDetail uses.
        val ro = InvoiceOrderDetailRO(reqNo = reqNo)
        quickLaunch {
            request { repository.invoiceDownloadUrl(ro) }.onSuccess {
                invoiceDownloadLiveData.postValue(it)
            }.onException {
                parseHttpException(it)
            }
        }
    }


    fun invoiceOrderDetail(reqNo: String) {
        val ro = InvoiceOrderDetailRO(reqNo = reqNo)
        quickLaunch {
            request { repository.invoiceOrderDetail(ro) }.onSuccess {
                invoiceOrderDetailLiveData.postValue(it)
            }.onException {
                parseHttpException(it)
            }
        }
    }

    fun invoiceOpen(title: InvoiceTitle, orderCodes: List<String>) {
        // A check-info object is built from the chosen title and order codes and sent as the open
        // request, with the third constructor argument fixed at 0.0.
        val rsp = InvoiceCheckInfoRsp(title, orderCodes, 0.0)
        quickLaunch {
            request { repository.invoiceOpen(rsp) }.onSuccess {
                invoiceOpenLiveData.postValue(true)
            }.onException {
                parseHttpException(it)
            }
        }
    }

    fun invoiceCheckOrder(orderList: List<String>) {
        quickLaunch {
            request { repository.invoiceCheckOrder(orderList) }.onSuccess {
                invoiceCheckOrderLiveData.postValue(it)
            }.onException {
                parseHttpException(it)
            }
        }
    }

    fun invoiceHistoryList(pageNum: Int, invoiceType: String) {
        val ro = InvoiceHistoryRO(type = invoiceType)
        quickLaunch {
            // The page size is fixed at 10 and pageNum is passed through unchanged; a null
            // response posts success with a null list.
            request { repository.invoiceHistoryList(page = pageNum, pageSize = 10, ro) }.onSuccess {
                invoiceHistoryLiveData.postValue(Resource.success(it?.list))
            }.onException {
                // The string returned by parseHttpException becomes the failure message, so the
                // history list always gets a terminal state for each page.
                val emsg = parseHttpException(it)
                invoiceHistoryLiveData.postValue(Resource.failure(emsg))
            }
        }
    }

    fun invoiceTitleUpdate(addInvoiceTitleRO: AddInvoiceTitleRO) {
        quickLaunch {
            request { repository.invoiceTitleUpdate(addInvoiceTitleRO) }.onSuccess {
                invoiceTitleUpdateLiveData.postValue(true)
            }.onException {
                parseHttpException(it)
            }
        }
    }

    fun invoiceTitleDel(id: String) {
        // Deletion is keyed only by the title id wrapped in DelInvoiceTitleRO.
        val ro = DelInvoiceTitleRO(id = id)
        quickLaunch {
            request { repository.invoiceTitleDel(ro) }.onSuccess {
                invoiceTitleDelLiveData.postValue(true)
            }.onException {
                parseHttpException(it)
            }
        }
    }

    fun invoiceTitleAdd(addInvoiceTitleRO: AddInvoiceTitleRO) {
        quickLaunch {
            request { repository.invoiceTitleAdd(addInvoiceTitleRO) }.onSuccess {
                invoiceTitleAddLiveData.postValue(true)
            }.onException {
                parseHttpException(it)
            }
        }
    }

    fun invoiceTitleList() {
        quickLaunch {
            // The whole title list is fetched at once with no paging.
            request { repository.invoiceTitleList() }.onSuccess {
                invoiceTitleLiveData.postValue(it)
            }.onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * Uses the same fixed page size of 10 as the history list, with the caller's filter object
     * passed as the query.
     */
    fun invoicedList(pageNum: Int, query: InvoicedListRO) {
        quickLaunch {
            request {
                repository.invoiceOrderList(
                    page = pageNum,
                    pageSize = 10,
                    invoicedListRO = query
                )
            }.onSuccess {
                // A null page posts success with a null list. On failure the parsed message is
                // posted, so the list always gets a terminal state for each page it asks for.
                invoiceOrderListLiveData.postValue(Resource.success(it?.list))
            }.onException {
                val emsg = parseHttpException(it)
                invoiceOrderListLiveData.postValue(Resource.failure(emsg))
            }
        }
    }

    /**
     * Failures are dropped without calling parseHttpException, so an error gives observers no
     * callback at all.
     */
    fun invoiceCarrier() {
        quickLaunch {
            request { repository.invoiceCarrier() }.onSuccess {
                carrierLiveData.postValue(it)
            }.onException {
                // errors are silently ignored here
            }
        }
    }
}
