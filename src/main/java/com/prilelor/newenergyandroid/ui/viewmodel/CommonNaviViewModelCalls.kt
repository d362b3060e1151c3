/*
 * Each extension forwards one step of a CommonNaviViewModel call to a request function, a handler
 * function or a handler object. Object handlers are built on every call, usually bound to the view
 * model with `this`, and then invoked with the result or error; the other handlers get only the
 * value. Request steps are suspend functions and the success and exception steps are plain ones.
 * Not every call has all three steps: some have no exception step, one has no success step, and
 * two have only a request.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AdDataRsp
import com.prilelor.newenergyandroid.model.ChargingOrder
import com.prilelor.newenergyandroid.model.CityRO
import com.prilelor.newenergyandroid.model.GreenMyRsp
import com.prilelor.newenergyandroid.model.HomeCountRsp
import com.prilelor.newenergyandroid.model.JPushBindRO
import com.prilelor.newenergyandroid.model.MessageCount
import com.prilelor.newenergyandroid.model.NoFeeling
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.PersonalRsp

// The request, success and exception steps that CommonNaviViewModel runs in quickLaunch.

internal suspend fun CommonNaviViewModel.requestPersonalPileDetail(deviceId: String) = fetchPersonalPileDetail(this, deviceId)
/**
 * A new PersonalPileDetailHandler is bound to this view model on each call and invoked with the
 * detail.
 */
internal fun CommonNaviViewModel.personalPileDetailSuccess(it: PersonalPileDetail) = PersonalPileDetailHandler(this)(it)
/**
 * Unlike the success step, only the throwable is passed on, not the view model.
 */
internal fun CommonNaviViewModel.personalPileDetailException(it: Throwable) = PersonalPileDetailErrorHandler(it)

/**
 * No exception step is declared for this request here.
 */
internal suspend fun CommonNaviViewModel.requestLawAdPop() = lawAdPopRequest()
internal fun CommonNaviViewModel.lawAdPopSuccess(it: Boolean) = LawAdPopSuccess(this)(it)

/**
 * The request object carries the view model and sends the request when invoked with no arguments.
 */
internal suspend fun CommonNaviViewModel.requestChargingList() = ChargingListRequest(this)()
internal fun CommonNaviViewModel.chargingListSuccess(it: List<ChargingOrder>) = CommonNaviViewModelChargingListSuccess(this)(it)
/**
 * The failure handler is bound to the view model, so it can reach the view model's state, like the
 * success handler.
 */
internal fun CommonNaviViewModel.chargingListException(it: Throwable) = ChargingListFailure(this)(it)

internal suspend fun CommonNaviViewModel.requestPersonalPileListHome() = fetchPersonalPileListHome(this)
internal fun CommonNaviViewModel.personalPileListHomeSuccess(it: List<PersonalPile>) = PersonalPileListHandler(this)(it)
internal fun CommonNaviViewModel.personalPileListHomeException(it: Throwable) = PersonalPileListErrorHandler(this)(it)

/**
 * nicListApi and testDeviceListApi have only a request step here, with no success or exception
 * handler.
 */
internal suspend fun CommonNaviViewModel.nicListApi() = nicListRequest()
internal suspend fun CommonNaviViewModel.testDeviceListApi() = testDeviceListRequest()

internal suspend fun CommonNaviViewModel.requestNoFeelingList() = fetchNoFeelingList(this)
/**
 * No exception step is declared for this list here.
 */
internal fun CommonNaviViewModel.noFeelingListSuccess(it: List<NoFeeling>) = NoFeelingListSuccess(it)

internal suspend fun CommonNaviViewModel.requestCityTree() = cityTreeRequest()
internal fun CommonNaviViewModel.cityTreeSuccess(it: List<CityRO>) = CityTreeSuccess(it)
internal fun CommonNaviViewModel.cityTreeException(it: Throwable) = CityTreeFailure(it)

internal suspend fun CommonNaviViewModel.requestMessageCount() = fetchMessageCount(this)
/**
 * The count is nullable, so MessageCountHandler must accept null.
 */
internal fun CommonNaviViewModel.messageCountSuccess(it: MessageCount?) = MessageCountHandler(it)

internal suspend fun CommonNaviViewModel.requestPersonal() = fetchPersonal(this)
internal fun CommonNaviViewModel.personalSuccess(it: PersonalRsp) = PersonalSuccess(this)(it)
internal fun CommonNaviViewModel.personalException(it: Throwable) = PersonalError(it)

/**
 * The caller builds the JPushBindRO; the request object gets it together with the view model.
 */
internal suspend fun CommonNaviViewModel.requestBindJPush(ro: JPushBindRO) = BindJPushRequest(this, ro)()
/**
 * The handler is keyed by the jPushId from the caller and invoked with the reply string; the view
 * model is not passed to it.
 */
internal fun CommonNaviViewModel.bindJPushSuccess(jPushId: String, it: String) = BindJPushSuccess(jPushId)(it)
internal fun CommonNaviViewModel.bindJPushException(it: Throwable) = BindJPushErrorHandler(it)

internal suspend fun CommonNaviViewModel.requestAdvertisingList(advApaceId: String) = AdvertisingRequest(this, advApaceId)()
internal fun CommonNaviViewModel.advertisingListSuccess(it: AdDataRsp) = AdvertisingSuccess(this)(it)
internal fun CommonNaviViewModel.advertisingListException(it: Throwable) = AdvertisingError(it)

/**
 * The screen width in pixels is sent along with the ad space id, as for the device banner below.
 */
internal suspend fun CommonNaviViewModel.requestAdHomeBannerList(advApaceId: String, widthPixels: Int) =
    AdHomeBannerRequest(this, advApaceId, widthPixels)()
internal fun CommonNaviViewModel.adHomeBannerListSuccess(it: AdDataRsp) = AdHomeBannerSuccess(this)(it)
internal fun CommonNaviViewModel.adHomeBannerListException(it: Throwable) = AdHomeBannerError(this)(it)

internal suspend fun CommonNaviViewModel.requestAdDeviceBannerList(advApaceId: String, widthPixels: Int) =
    AdDeviceBannerRequest(this, advApaceId, widthPixels)()
internal fun CommonNaviViewModel.adDeviceBannerListSuccess(it: AdDataRsp) = AdDeviceBannerSuccess(this)(it)
internal fun CommonNaviViewModel.adDeviceBannerListException(it: Throwable) = AdDeviceBannerError(this)(it)

internal suspend fun CommonNaviViewModel.requestCheckM() = checkMRequest()
/**
 * PersonalHandler takes a nullable PersonalRsp, while personalSuccess hands a non-null one to
 * PersonalSuccess.
 */
internal fun CommonNaviViewModel.checkMSuccess(it: PersonalRsp?) = PersonalHandler(this)(it)
internal fun CommonNaviViewModel.checkMException(it: Throwable) = CheckMFailure(it)

internal suspend fun CommonNaviViewModel.requestReportSetting() = reportSettingRequest()
/**
 * No success step exists for this request; only failures are handled.
 */
internal fun CommonNaviViewModel.reportSettingException(it: Throwable) = reportSettingFailure(it)

internal suspend fun CommonNaviViewModel.requestGetUserIntegral(activityId: String) = userIntegralRequest(activityId)
internal fun CommonNaviViewModel.getUserIntegralSuccess(it: GreenMyRsp) = UserIntegralSuccess(this)(it)
internal fun CommonNaviViewModel.getUserIntegralException(it: Throwable) = UserIntegralFailure(this)(it)

internal suspend fun CommonNaviViewModel.requestHomeCount() = homeCountRequest()
/**
 * No exception step is declared for the home count.
 */
internal fun CommonNaviViewModel.homeCountSuccess(it: HomeCountRsp) = HomeCountSuccess(this)(it)
