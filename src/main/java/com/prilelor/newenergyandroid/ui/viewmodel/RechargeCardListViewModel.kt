/*
 * Exposes charging-card, family-number and gift-card operations to the UI as observable LiveData
 * fields. Each public method may first build a request object, then starts one quickLaunch block.
 * That block's request calls the matching repository method and writes the outcome into a single
 * field. Success is stored as Resource.success or as the bare value, and failure as Resource.error
 * carrying the exception message, or as null. No method depends on another's result, so calls may
 * come in any order, but methods that share a field overwrite each other's output.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.CanRewardGiftCardRsp
import com.prilelor.newenergyandroid.model.ChargeCardTransactionsDetail
import com.prilelor.newenergyandroid.model.ChargingCardBalanceRsp
import com.prilelor.newenergyandroid.model.ChargingCardRsp
import com.prilelor.newenergyandroid.model.ChargingCardStationListRO
import com.prilelor.newenergyandroid.model.ChargingCardStationRsp
import com.prilelor.newenergyandroid.model.ChargingCardTransactionsRO
import com.prilelor.newenergyandroid.model.CharingCardDetail
import com.prilelor.newenergyandroid.model.CharingCardTrade
import com.prilelor.newenergyandroid.model.CheckUserPhoneRsp
import com.prilelor.newenergyandroid.model.FamilyNumRO
import com.prilelor.newenergyandroid.model.FamilyNumberDetails
import com.prilelor.newenergyandroid.model.FamilyNumberSetUp
import com.prilelor.newenergyandroid.model.FamilyNumberUpdate
import com.prilelor.newenergyandroid.model.FindFamilyNumber
import com.prilelor.newenergyandroid.model.GiftCardRsp
import com.prilelor.newenergyandroid.model.GiftCardToChargingCardRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ShareFriends

/**
 * Gets model and quickLaunch from MyBaseViewModel. Every request block reaches the HttpRepository
 * through model with a safe call, so a null model produces a null result inside request rather
 * than throwing at the call site.
 */
class RechargeCardListViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Fields typed Resource carry either the payload or an error message for one kind of request,
     * and observers tell the outcomes apart by the Resource state.
     */
    val chargingCardListLiveData = MutableLiveData<Resource<List<ChargingCardRsp>>>()
    /**
     * Balance, card detail and family limit hold bare values instead of Resource. Their failure
     * branches write null, so the exception message is discarded and null is the only failure
     * signal an observer receives.
     */
    val chargingCardBalanceRspLiveData = MutableLiveData<ChargingCardBalanceRsp>()
    val stationListLiveData = MutableLiveData<Resource<List<ChargingCardStationRsp>>>()
    val chargingCardDetailRspLiveData = MutableLiveData<CharingCardDetail>()
    /**
     * Holds one page at a time. Each transactionList call replaces the previous page rather than
     * adding to it.
     */
    val recordListLiveData = MutableLiveData<Resource<BasePageResponse<CharingCardTrade>>>()
    /**
     * Written by three methods: transaction detail, lookup by order code and refund detail.
     * Whichever request finishes last sets the value, and the Resource does not record which
     * request produced it.
     */
    val transactionsLiveData = MutableLiveData<Resource<ChargeCardTransactionsDetail>>()
    val findFamilyNumberAppListLiveData = MutableLiveData<Resource<List<FindFamilyNumber>>>()
    val shareFriendsLiveData = MutableLiveData<Resource<ShareFriends>>()
    val checkUserPhoneLiveData = MutableLiveData<Resource<CheckUserPhoneRsp>>()

    /**
     * The setup, update and unbinding calls return a String payload, which is wrapped unchanged in
     * Resource.success.
     */
    val familyNumberSetUpLiveData = MutableLiveData<Resource<String>>()
    val familyNumberUpdateLiveData = MutableLiveData<Resource<String>>()
    val familyNumberDetailsLiveData = MutableLiveData<Resource<FamilyNumberDetails>>()
    val familyNumberUnbindingLiveData = MutableLiveData<Resource<String>>()

    val giftCardToChargingCardLiveData = MutableLiveData<Resource<String>>()
    val getGiftCardByExchangeCodeLiveData = MutableLiveData<Resource<GiftCardRsp>>()

    val getCanRewardGiftCardListLiveData = MutableLiveData<Resource<List<CanRewardGiftCardRsp>>>()

    /**
     * Written by getFamilyNumberLimit, which stores the raw String on success and null on failure.
     */
    val familyNumberLimitLiveData = MutableLiveData<String>()


    /**
     * 用户的充电卡列表
     */
    fun chargingCardList(stationId: String? = "") {
        // The default is an empty string, but a caller may still pass null explicitly, and it is
        // forwarded unchanged to the repository.
        quickLaunch<List<ChargingCardRsp>> {
            request {
                model?.chargingCardList(stationId)
            }
            // Assigning value rather than calling postValue requires this callback to run on the
            // main thread.
            onSuccess { chargingCardListLiveData.value = Resource.success(it) }
            onException { chargingCardListLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     *获取可用家庭成员数量
     */
    fun getFamilyNumberLimit() {
        quickLaunch<String> {
            request {
                model?.getFamilyNumberLimit()
            }
            onSuccess { familyNumberLimitLiveData.value = it }
            onException { familyNumberLimitLiveData.value = null }
        }
    }

    /**
     * 充电卡信息-余额
     */
    fun walletInfo(id: String) {
        quickLaunch<ChargingCardBalanceRsp> {
            request {
                model?.chargingCardBalance(id)
            }
            onSuccess { chargingCardBalanceRspLiveData.value = it }
            // A failed balance request clears any earlier balance, because the field is set to
            // null instead of being left unchanged.
            onException { chargingCardBalanceRspLiveData.value = null }
        }
    }

    /**
     *申请站点列表
     */
    fun chargingCardApplyStationList(chargingCardNo: String? = "", carrierId: String? = "") {
        // The location is read once, when the request is built, so a fix obtained later does not
        // change this request.
        val myLocation: LatLng? = MyLocationManager.getMyLocation()
        // When no location is known, both coordinates become the text "null", because toString on
        // a null receiver returns that string. The two coordinates are passed by position after
        // the named arguments, so their order must match the constructor's parameter order.
        val ro = ChargingCardStationListRO(
            chargingCardNo = chargingCardNo,
            carrierId = carrierId,
            myLocation?.longitude.toString(),
            myLocation?.latitude.toString()
        )
        quickLaunch<List<ChargingCardStationRsp>> {
            request {
                model?.chargingCardApplyStationList(ro)
            }
            onSuccess { stationListLiveData.value = Resource.success(it) }
            onException { stationListLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     *充电卡详情
     */
    fun chargingCardDetail(chargingCardNo: String) {
        quickLaunch<CharingCardDetail> {
            request {
                model?.chargingCardDetail(chargingCardNo)
            }
            onSuccess { chargingCardDetailRspLiveData.value = it }
            // A failed detail request sets null, so an observer sees the same signal whether the
            // card lookup failed or the response was empty.
            onException { chargingCardDetailRspLiveData.value = null }
        }
    }

    /**
     *充电卡交易记录
     */
    fun transactionList(page: Int, queryTradeRO: ChargingCardTransactionsRO) {
        quickLaunch<BasePageResponse<CharingCardTrade>> {
            request {
                // The page size is fixed at 10, and the caller supplies the page number. For
                // example, passing page 3 requests the third block of ten trades, whatever index
                // base the server uses.
                model?.chargingCardTransactionsList(page, 10, queryTradeRO)
            }
            onSuccess { recordListLiveData.value = Resource.success(it) }
            onException { recordListLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     * 充电卡交易详情
     */
    fun chargingCardTransactionsDetail(orderCode: String) {
        quickLaunch<ChargeCardTransactionsDetail> {
            request {
                model?.chargingCardTransactionsDetail(orderCode)
            }
            onSuccess { transactionsLiveData.value = Resource.success(it) }
            onException { transactionsLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     *根据订单号查询订单详情
     */
    fun queryDetailsByOrderCode(orderCode: String) {
        // Produces the same detail type as chargingCardTransactionsDetail, but looks the record up
        // by order code through a separate repository call.
        quickLaunch<ChargeCardTransactionsDetail> {
            request {
                model?.queryDetailsByOrderCode(orderCode)
            }
            onSuccess { transactionsLiveData.value = Resource.success(it) }
            onException { transactionsLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     *退款详情
     */
    fun refundRecycleDetail(orderCode: String) {
        // Refund detail reuses the transaction detail type and field, so observers of
        // transactionsLiveData also receive refund results.
        quickLaunch<ChargeCardTransactionsDetail> {
            request {
                model?.refundRecycleDetail(orderCode)
            }
            onSuccess { transactionsLiveData.value = Resource.success(it) }
            onException { transactionsLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     *
     *查用户家人号码列表
     */
    fun findFamilyNumberAppList(carrierUserChargingCardId: String) {
        quickLaunch<List<FindFamilyNumber>> {
            request {
                model?.findFamilyNumberAppList(carrierUserChargingCardId)
            }
            onSuccess { findFamilyNumberAppListLiveData.value = Resource.success(it) }
            onException { findFamilyNumberAppListLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     *
     *分享给朋友
     */
    fun shareFriends(carrierUserChargingCardId: String) {
        quickLaunch<ShareFriends> {
            request {
                model?.shareFriends(carrierUserChargingCardId)
            }
            onSuccess { shareFriendsLiveData.value = Resource.success(it) }
            onException { shareFriendsLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     *
     *校验添加用户手机号
     */
    fun checkUserPhone(carrierUserChargingCardId: String, phone: String) {
        // The card id and the phone number are passed to FamilyNumRO by position, so swapping the
        // arguments would silently send each value in the other's place.
        val ro = FamilyNumRO(carrierUserChargingCardId, phone)
        quickLaunch<CheckUserPhoneRsp> {
            request {
                model?.checkUserPhone(ro)
            }
            onSuccess { checkUserPhoneLiveData.value = Resource.success(it) }
            onException { checkUserPhoneLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     *
     *设置家人号码
     */
    fun familyNumberSetUp(itemRo: FamilyNumberSetUp) {
        quickLaunch<String> {
            request {
                // The caller builds the whole setup object, and this method only forwards it and
                // reports the String result.
                model?.familyNumberSetUp(itemRo)
            }
            onSuccess { familyNumberSetUpLiveData.value = Resource.success(it) }
            onException { familyNumberSetUpLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     *
     *修改家人号码
     */
    fun familyNumberUpdate(itemRo: FamilyNumberUpdate) {
        quickLaunch<String> {
            request {
                model?.familyNumberUpdate(itemRo)
            }
            onSuccess { familyNumberUpdateLiveData.value = Resource.success(it) }
            onException { familyNumberUpdateLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     *
     *家人号码详情
     */
    fun familyNumberDetails(id: String) {
        quickLaunch<FamilyNumberDetails> {
            request {
                // The id here identifies a family-number entry, which the same id is used for in
                // unbinding.
                model?.familyNumberDetails(id)
            }
            onSuccess { familyNumberDetailsLiveData.value = Resource.success(it) }
            onException { familyNumberDetailsLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     * 家人号码解绑
     */
    fun familyNumberUnbinding(id: String) {
        quickLaunch<String> {
            request {
                model?.familyNumberUnbinding(id)
            }
            onSuccess { familyNumberUnbindingLiveData.value = Resource.success(it) }
            onException { familyNumberUnbindingLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     * 礼品卡兑换到充电卡
     */
    fun giftCardToChargingCard(
        giftCardDetailId: String,
        userChargingCardId: String? = "",
        safeCode: String? = "",
    ) {
        // The optional card id and safe code default to empty strings, but explicit nulls reach
        // the request object as null.
        val ro = GiftCardToChargingCardRO(
            giftCardDetailId = giftCardDetailId,
            userChargingCardId = userChargingCardId,
            safeCode = safeCode
        )
        quickLaunch<String> {
            request {
                model?.giftCardToChargingCard(ro)
            }
            onSuccess { giftCardToChargingCardLiveData.value = Resource.success(it) }
            onException { giftCardToChargingCardLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     * 根据兑换码查询礼品卡，兑换码为空时不查询
     */
    fun getGiftCardByExchangeCode(
        exchangeCode: String?,
        userChargingCardId: String? = "",
    ) {
        // A null or empty code returns before any request is made, so
        // getGiftCardByExchangeCodeLiveData emits nothing, neither success nor error.
        if (exchangeCode.isNullOrEmpty()) {
            return
        }
        quickLaunch<GiftCardRsp> {
            request {
                // exchangeCode is smart-cast to non-null here because the check above returned
                // early. The card id's null is converted to an empty string by orEmpty, so the
                // repository always receives a String for it.
                model?.getGiftCardByExchangeCode(exchangeCode, userChargingCardId.orEmpty())
            }
            onSuccess { getGiftCardByExchangeCodeLiveData.value = Resource.success(it) }
            onException { getGiftCardByExchangeCodeLiveData.value = Resource.error(it.message) }
        }
    }

    /**
     * 获取可赠送的礼品卡
     */
    fun getCanRewardGiftCardList(carrierId: String) {
        quickLaunch<List<CanRewardGiftCardRsp>> {
            request {
                // The carrier id is forwarded unchanged, and an empty list from the server is
                // delivered as a success with no items.
                model?.getCanRewardGiftCardList(carrierId)
            }
            onSuccess { getCanRewardGiftCardListLiveData.value = Resource.success(it) }
            onException { getCanRewardGiftCardListLiveData.value = Resource.error(it.message) }
        }
    }


}
