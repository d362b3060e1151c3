/*
 * Runs order-related server requests through the repository and publishes each result to a
 * LiveData that the UI can observe. Each public method may adjust or build a request object, then
 * calls quickLaunch. That block runs the repository call, sends the result on success and sends
 * null on exception, so observers must treat null as a failure. The four delete methods all report
 * to orderDeleteLiveData, so an observer gets all delete results on one stream with no marker of
 * which kind of order was deleted.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.DisOrderPageRO
import com.prilelor.newenergyandroid.model.DisOrderPageRsp
import com.prilelor.newenergyandroid.model.OccListOrderPageRO
import com.prilelor.newenergyandroid.model.OrderCodeRO
import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.OrderDeleteRsp
import com.prilelor.newenergyandroid.model.OrderListRsp
import com.prilelor.newenergyandroid.model.OrderOccupyRsp
import com.prilelor.newenergyandroid.model.OrderPageRO
import com.prilelor.newenergyandroid.model.OrderPageRsp
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SharedRefundRO
import com.prilelor.newenergyandroid.model.TestOrderPageDTO

/**
 * Uses the repository provided by MyBaseViewModel, typed to HttpRepository, for every call below.
 */
class OrderListViewModel : MyBaseViewModel<HttpRepository>() {
    val orderListLiveData = MutableLiveData<Resource<OrderPageRsp>>()
    val disOrderListLiveData = MutableLiveData<Resource<DisOrderPageRsp>>()
    val testOrderListLiveData = MutableLiveData<Resource<BasePageResponse<TestOrderPageDTO>>>()
    val orderOccupyListLiveData = MutableLiveData<Resource<OrderListRsp>>()
    val orderOccupyHeaderLiveData = MutableLiveData<Resource<OrderOccupyRsp>>()
    /**
     * deleteOrder, orderOccupyDelete, disOrderDelete and testOrderDelete all write here, and a
     * null value means the delete request threw.
     */
    val orderDeleteLiveData = MutableLiveData<String>()
    val pileListLiveData = MutableLiveData<Resource<List<PersonalPile>>>()
    val orderCloseLiveData = MutableLiveData<String>()
    /**
     * Results are sent together with a list position by sitOrderUserRefund instead of being sent
     * alone.
     */
    val orderRefundLiveData = MutableLiveData<Resource<String>>()
    val orderLiveData = MutableLiveData<Resource<OrderDataRsp>>()

    fun deleteOrder(orderCode: String) {
        quickLaunch<String> {
            request {
                repository.orderDelete(orderCode)
            }
            onSuccess {
                orderDeleteLiveData.send(it)
            }
            onException {
                orderDeleteLiveData.send(null)
            }
        }
    }

    fun orderOccupyDelete(orderCode: String) {
        quickLaunch<String> {
            request {
                repository.orderOccupyDelete(orderCode)
            }
            onSuccess {
                orderDeleteLiveData.send(it)
            }
            onException {
                orderDeleteLiveData.send(null)
            }
        }
    }

    fun disOrderDelete(orderCode: String) {
        quickLaunch<String> {
            request {
                repository.disOrderDelete(orderCode)
            }
            onSuccess {
                orderDeleteLiveData.send(it)
            }
            onException {
                orderDeleteLiveData.send(null)
            }
        }
    }

    fun testOrderDelete(orderCode: String) {
        // Unlike the other deletes, the order code is sent wrapped in an OrderDeleteRsp object
        // rather than as a bare string.
        val orderDeleteRsp = OrderDeleteRsp(orderCode)
        quickLaunch<String> {
            request {
                repository.testOrderDelete(orderDeleteRsp)
            }
            onSuccess {
                orderDeleteLiveData.send(it)
            }
            onException {
                orderDeleteLiveData.send(null)
            }
        }
    }

    fun orderList(
        orderPageRsp: OrderPageRO,
        pageNum: Int = 0,
        userId: String,
        chargingCardNo: String,
    ) {
        // A status of "0" is rewritten to an empty string before the request. The caller's object
        // is changed in place, so it keeps the cleared status after this call.
        if (orderPageRsp.orderStatus == "0") {
            orderPageRsp.orderStatus = ""
        }
        // userId and chargingCardNo are copied only when userId is non-empty. For example, userId
        // "" with chargingCardNo "A1" leaves both fields as they already were on the request
        // object, so "A1" is ignored.
        if (userId.isNotEmpty()) {
            orderPageRsp.userId = userId
            orderPageRsp.chargingCardNo = chargingCardNo
        }
        quickLaunch<OrderPageRsp> {
            request {
                repository.orderList(orderPageRsp, pageNum)
            }
            onSuccess {
                orderListLiveData.send(it)
            }
            onException {
                orderListLiveData.send(null)
            }
        }
    }

    fun orderOccupyHeader(
        orderPageRsp: OrderPageRO
    ) {
        // Only the date range is carried over. orderStatus and every other filter on orderPageRsp
        // have no effect on the header request.
        val rq = OccListOrderPageRO(orderPageRsp.endDate,orderPageRsp.startDate)
        quickLaunch<OrderOccupyRsp> {
            request {
                repository.orderOccupyHeader(rq)
            }
            onSuccess {
                orderOccupyHeaderLiveData.send(it)
            }
            onException {
                orderOccupyHeaderLiveData.send(null)
            }
        }
    }

    fun orderOccupyPage(
        orderPageRsp: OrderPageRO,
        pageNum: Int = 0
    ) {
        // Same "0"-to-empty status rewrite as orderList, done before the request is built.
        if (orderPageRsp.orderStatus == "0") {
            orderPageRsp.orderStatus = ""
        }
        quickLaunch<OrderListRsp> {
            request {
                // The page size is fixed at 10 here. The other list calls in this class pass no
                // size at all.
                repository.orderOccupyPage(orderPageRsp, pageNum, 10)
            }
            onSuccess {
                orderOccupyListLiveData.send(it)
            }
            onException {
                orderOccupyListLiveData.send(null)
            }
        }
    }

    fun personalPileList(
    ) {
        quickLaunch<List<PersonalPile>> {
            request {
                repository.personalPileList()
            }
            onSuccess {
                pileListLiveData.send(it)
            }
            onException {
                pileListLiveData.send(null)
            }
        }
    }

    fun sitePayOrderClose(payOrderCode: String, orderCode: String) {
        quickLaunch<String> {
            request {
                repository.sitePayOrderClose(payOrderCode, orderCode)
            }
            onSuccess {
                orderCloseLiveData.send(it)
            }
            onException {
                orderCloseLiveData.send(null)
            }
        }
    }

    /**
     * position is not sent to the server. It is only paired with the result, or with null on
     * failure, when posting to orderRefundLiveData.
     */
    fun sitOrderUserRefund(position: Int, payOrderCode: String, refundAmount: Double, orderCode: String) {
        // The refund amount is passed through as a Double without rounding or range checks.
        val refundRO = SharedRefundRO(payOrderCode, refundAmount, orderCode)
        quickLaunch<String> {
            request {
                repository.siteOrderRefund(refundRO)
            }
            onSuccess {
                orderRefundLiveData.send(position, it)
            }
            onException {
                orderRefundLiveData.send(position, null)
            }
        }
    }

    fun orderDetail(orderCode: String) {
        // An empty code returns early with no request, so orderLiveData gets no update at all, not
        // even null.
        if (orderCode.isEmpty()) {
            return
        }
        quickLaunch<OrderDataRsp> {
            request {
                repository.orderDetail(orderCode)
            }
            onSuccess {
                orderLiveData.send(it)
            }
            onException {
                orderLiveData.send(null)
            }
        }
    }

    fun disOrderList(orderPageRsp: DisOrderPageRO, pageNum: Int = 0) {
        // Rewrites a status of "0" to an empty string on the caller's DisOrderPageRO, just as the
        // OrderPageRO list methods do.
        if (orderPageRsp.orderStatus == "0") {
            orderPageRsp.orderStatus = ""
        }
        quickLaunch<DisOrderPageRsp> {
            request {
                repository.disOrderList(orderPageRsp, pageNum)
            }
            onSuccess {
                disOrderListLiveData.send(it)
            }
            onException {
                disOrderListLiveData.send(null)
            }
        }
    }

    /**
     * Unlike orderList and disOrderList, pageNum has no default here, so callers must always pass
     * it.
     */
    fun testOrderList(orderPageRsp: OrderPageRO, pageNum: Int) {
        if (orderPageRsp.orderStatus == "0") {
            orderPageRsp.orderStatus = ""
        }

        quickLaunch<BasePageResponse<TestOrderPageDTO>> {
            request {
                repository.testOrderList(orderPageRsp, pageNum)
            }
            onSuccess {
                testOrderListLiveData.send(it)
            }
            onException {
                testOrderListLiveData.send(null)
            }
        }
    }
}
