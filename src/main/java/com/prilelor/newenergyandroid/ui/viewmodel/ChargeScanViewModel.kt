/*
 * Turns scanned QR codes, pile codes and order codes into repository requests, and publishes each
 * outcome on a LiveData of its own. Every public method follows the same quickLaunch pattern:
 * request calls the repository, onSuccess wraps the response in Resource.success, and onException
 * turns the error into a message with parseHttpException and wraps it in Resource.failure. The
 * LiveData fields are the only state, and no method reads another's result.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.ConfirmInfoRsp
import com.prilelor.newenergyandroid.model.OrderValidRsp
import com.prilelor.newenergyandroid.model.PadOrderValidRsp
import com.prilelor.newenergyandroid.model.PileBindRO
import com.prilelor.newenergyandroid.model.PileBindRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TestOrderValidRsp

class ChargeScanViewModel : MyBaseViewModel<HttpRepository>()     {

    /**
     * Each field keeps the latest Resource for one request type, so observers tell success from
     * failure by the Resource itself.
     */
    val orderValidLiveData = MutableLiveData<Resource<OrderValidRsp>>()
    val testOrderValidLiveData = MutableLiveData<Resource<TestOrderValidRsp>>()
    val padOrderValidLiveData = MutableLiveData<Resource<PadOrderValidRsp>>()
    val pileBindLiveData = MutableLiveData<Resource<PileBindRsp>>()
    val testReportGetLiveData = MutableLiveData<Resource<ConfirmInfoRsp>>()

    /**
     * Passes the scanned code unchanged to repository.scanCode. postValue lets the callbacks run
     * off the main thread, but if several results are posted before the main thread handles them,
     * observers see only the last one.
     */
    fun orderValid(qrCode: String) {
        quickLaunch<OrderValidRsp>  {
                request { repository.scanCode(qrCode) }
                onSuccess { orderValidLiveData.postValue(Resource.success(it)) }
                onException {
                    val msg = parseHttpException(it, false)
                    orderValidLiveData.postValue(Resource.failure(msg))
                }
            }
        }

    fun scanTestCode(qrCode: String) {
        quickLaunch<TestOrderValidRsp> {
                request { repository.scanTestCode(qrCode) }
                onSuccess { testOrderValidLiveData.postValue(Resource.success(it)) }
                onException {
                    val msg = parseHttpException(it, false)
                    testOrderValidLiveData.postValue(Resource.failure(msg))
                }
            }
        }

    fun padScanTestCode(qrCode: String) {
        quickLaunch<PadOrderValidRsp>  {
                request { repository.padScanTestCode(qrCode) }
                onSuccess { padOrderValidLiveData.postValue(Resource.success(it)) }
                onException {
                    val msg = parseHttpException(it, false)
                    padOrderValidLiveData.postValue(Resource.failure(msg))
                }
            }
    }
    
    /** 个人充电桩桩绑定 */
    fun personalPileBind(pileCode: String){
        // The request body is built once, before launching, and the request lambda captures it.
        val ro = PileBindRO(pileCode)
        quickLaunch<PileBindRsp>  {
            request { repository.personalPileBind(ro) }
            onSuccess { pileBindLiveData.postValue(Resource.success(it)) }
            onException {
                val msg = parseHttpException(it, false)
                pileBindLiveData.postValue(Resource.failure(msg))
            }
        }
    }

    /** 确认充电报告 */
    fun testReportGet(orderCode: String){
        quickLaunch<ConfirmInfoRsp> {

            request { repository.testReportGet(orderCode) }
            // Sets value directly instead of calling postValue. LiveData allows this only on the
            // main thread, so these callbacks must run there.
            onSuccess { testReportGetLiveData.value = Resource.success(it) }
            onException {
                val msg = parseHttpException(it, false)
                testReportGetLiveData.value = Resource.failure(msg)
            }
        }
    }


}
