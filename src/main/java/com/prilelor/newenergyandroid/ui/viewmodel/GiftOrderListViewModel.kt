/*
 * Exposes gift-card order and charging-card network operations to the UI, each as a call that
 * returns at once and later publishes its outcome on its own MutableLiveData. Every method wraps
 * one repository call in quickLaunch with request, onSuccess and onException blocks. Results are
 * posted with postValue, so they reach observers on the main thread whichever thread the callback
 * runs on. Most streams carry a Resource marking success or failure, while delete and cancel
 * publish bare strings. Every onException block calls parseHttpException; some forward its message
 * into the failure, others post an empty one.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.ChargingCardDetailRO
import com.prilelor.newenergyandroid.model.ChargingCardRechargeDetailRsp
import com.prilelor.newenergyandroid.model.ChargingCardRsp
import com.prilelor.newenergyandroid.model.GiftCardChargeDetailRsp
import com.prilelor.newenergyandroid.model.GiftCardPhoneRO
import com.prilelor.newenergyandroid.model.GiftCardRewardRO
import com.prilelor.newenergyandroid.model.GiftOrderListRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SharedGiftRO
import com.prilelor.newenergyandroid.model.SharedGiftRes

class GiftOrderListViewModel : MyBaseViewModel<HttpRepository>() {
    val orderListLiveData = MutableLiveData<Resource<BasePageResponse<GiftOrderListRsp>>>()
    /**
     * Only the success path posts here, so a failed delete emits nothing to observers.
     */
    val orderDeleteLiveData = MutableLiveData<String>()
    /**
     * Receives an empty string when cancelling fails, so observers must treat that value as the
     * failure signal.
     */
    val orderCloseLiveData = MutableLiveData<String>()
    val wechatSendGiftCardLiveData = MutableLiveData<Resource<SharedGiftRes>>()
    val sendGiftCardToPhoneLiveData = MutableLiveData<Resource<String>>()
    val userPhoneExistLiveData = MutableLiveData<Resource<String>>()
    val giftCardRewardLiveData = MutableLiveData<Resource<Any>>()
    val detailByOrderCodeLiveData = MutableLiveData<Resource<GiftCardChargeDetailRsp>>()
    /**
     * Declared var unlike its siblings; assigning a new instance would leave observers registered
     * on the old one and they would miss later results.
     */
    var detailReChargeLiveData = MutableLiveData<Resource<ChargingCardRechargeDetailRsp>>()
    val chargingCardListLiveData = MutableLiveData<Resource<List<ChargingCardRsp>>>()

    fun deleteOrder(orderCode: String) {
        quickLaunch<String> {
            request {
                repository.orderDelete(orderCode)
            }
            onSuccess {
                orderDeleteLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * The page size is fixed at 10 and only the page number varies; calling with no argument
     * requests page 1, and orderList(3) asks the repository for page 3 with size 10.
     */
    fun orderList(pageNum: Int = 1) {
        quickLaunch<BasePageResponse<GiftOrderListRsp>> {
            request {
                repository.listOrgGiftCardOrders(pageNum, 10)
            }
            onSuccess {
                orderListLiveData.postValue(Resource.success(it))
            }
            onException {
                // The parsed exception text becomes the failure message, so the list screen can
                // show why loading failed.
                val desc = parseHttpException(it)
                orderListLiveData.postValue(Resource.failure(desc))
            }
        }

    }

    fun cancelOrder(orderCode: String) {
        quickLaunch<String> {
            request {
                repository.cancelOrder(orderCode)
            }
            onSuccess {
                orderCloseLiveData.postValue(it)
            }
            onException {
                // The parsed message is discarded here; only the empty-string post below signals
                // failure.
                parseHttpException(it)
                orderCloseLiveData.postValue("")
            }

        }


    }

    fun wechatSendGiftCard(giftCardDetailId: String) {
        val ro = SharedGiftRO(giftCardDetailId)
        quickLaunch<SharedGiftRes> {
            request {
                repository.wechatSendGiftCard(ro)
            }
            onSuccess {
                wechatSendGiftCardLiveData.postValue(Resource.success(it))
            }
            onException {
                parseHttpException(it)
                // Failure carries an empty message, so observers cannot show the parsed error text
                // from this stream.
                wechatSendGiftCardLiveData.postValue(Resource.failure(""))
            }

        }


    }

    /**
     * Both values are packed into one request object before launching, so the phone is sent
     * together with the gift card detail id.
     */
    fun sendGiftCardToPhone(giftCardDetailId: String, phone: String) {
        val ro = GiftCardPhoneRO(giftCardDetailId, phone)
        quickLaunch<String> {
            request {
                repository.sendGiftCardToPhone(ro)
            }
            onSuccess {
                sendGiftCardToPhoneLiveData.postValue(Resource.success(it))
            }
            onException {
                parseHttpException(it)
                sendGiftCardToPhoneLiveData.postValue(Resource.failure(""))
            }

        }
    }

    /**
     * Success posts whatever string the repository returns; failure posts an empty failure
     * message.
     */
    fun userPhoneExist(phone: String) {
        quickLaunch<String> {
            request {
                repository.userPhoneExist(phone)
            }
            onSuccess {
                userPhoneExistLiveData.postValue(Resource.success(it))
            }
            onException {
                parseHttpException(it)
                userPhoneExistLiveData.postValue(Resource.failure(""))
            }

        }
    }

    /**
     * The request object takes the card number first and the carrier id second, the reverse of
     * this method's parameter order. Omitting chargingCardNo sends an empty card number.
     */
    fun chargingCardRechargeDetail(carrierId: String, chargingCardNo: String = "") {
        val ro = ChargingCardDetailRO(chargingCardNo, carrierId)
        quickLaunch<ChargingCardRechargeDetailRsp> {
            request { repository.chargingCardRechargeDetail(ro) }
            onSuccess {
                detailReChargeLiveData.postValue(Resource.success(it))
            }
            onException {
                // Passes false as the second argument, as giftCardReward does, unlike the other
                // methods here.
                val desc = parseHttpException(it, false)
                detailReChargeLiveData.postValue(Resource.failure(desc))
            }

        }
    }

    fun giftCardReward(giftCardDetailId: String) {
        val ro = GiftCardRewardRO(giftCardDetailId)
        // Typed as Any because the success payload is only forwarded to observers and never
        // inspected here.
        quickLaunch<Any> {
            request { repository.giftCardReward(ro) }
            onSuccess {
                giftCardRewardLiveData.postValue(Resource.success(it))
            }
            onException {
                val desc = parseHttpException(it, false)
                giftCardRewardLiveData.postValue(Resource.failure(desc))
            }

        }
    }

    fun detailByOrderCode(orderCode: String) {
        quickLaunch<GiftCardChargeDetailRsp> {
            request { repository.detailByOrderCode(orderCode) }
            onSuccess {
                detailByOrderCodeLiveData.postValue(Resource.success(it))
            }
            onException {
                parseHttpException(it)
                // Failure carries an empty message rather than the parsed text.
                detailByOrderCodeLiveData.postValue(Resource.failure(""))
            }

        }
    }

    /**
     * Takes no arguments; each call reloads the whole list and posts it as one success value.
     */
    fun chargingCardList() {
        quickLaunch<List<ChargingCardRsp>> {
            request { repository.chargingCardList() }
            onSuccess {
                chargingCardListLiveData.postValue(Resource.success(it))
            }
            onException {
                val desc = parseHttpException(it)
                chargingCardListLiveData.postValue(Resource.failure(desc))
            }
        }

    }

}
