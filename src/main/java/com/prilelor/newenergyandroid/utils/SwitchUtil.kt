/*
 * Starts the app's screens: each function builds an Intent for one screen, fills the extras that
 * screen reads under string keys, and hands it to the private Context.go, which adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Most targets exist as a
 * context-first function and a Context extension that forwards to it. Server-driven items (service
 * entries, ads, banners) go through jump, which picks a web page, a WeChat mini program or an
 * in-app module code by type. Objects with no Intent form travel as Gson JSON strings, and the
 * personal-pile home tab is reached by starting MainActivity and posting a LiveEventBus event.
 */
package com.prilelor.newenergyandroid.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.clj.fastble.data.BleDevice
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.Constants
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener as singleClick
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.DeviceParamsList
import com.prilelor.newenergyandroid.model.HomePersonalRO
import com.prilelor.newenergyandroid.model.NicOfflineOrder
import com.prilelor.newenergyandroid.model.OrderPayFinishRsp
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.ServiceItem
import com.prilelor.newenergyandroid.model.StationDetail
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.CityChoiceActivity
import com.prilelor.newenergyandroid.ui.activity.CommonWebActivity
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.account.LoginActivity
import com.prilelor.newenergyandroid.ui.activity.account.MeowIntegralActivity
import com.prilelor.newenergyandroid.ui.activity.account.MyUserInfoModifyActivity
import com.prilelor.newenergyandroid.ui.activity.car.ReductionPlateActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeScanActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeStartActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingActivity2
import com.prilelor.newenergyandroid.ui.activity.coupon.MyCardTicketActivity
import com.prilelor.newenergyandroid.ui.activity.customer.CustomerServiceActivity
import com.prilelor.newenergyandroid.ui.activity.customer.CustomerTalkActivity
import com.prilelor.newenergyandroid.ui.activity.green.GreenHomeActivity
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCardActivity
import com.prilelor.newenergyandroid.ui.activity.meow.MeowBalanceActivity
import com.prilelor.newenergyandroid.ui.activity.meow.MeowCodeActivity
import com.prilelor.newenergyandroid.ui.activity.meow.MeowPointsActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.BleChargingActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargeSelectionActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargingActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargingFinishActivity
import com.prilelor.newenergyandroid.ui.activity.nic.family.FamilyAccountsActivity
import com.prilelor.newenergyandroid.ui.activity.nic.order.NicOfflineOrderActivity
import com.prilelor.newenergyandroid.ui.activity.nic.order.NicOfflineOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.nic.order.NicOrderActivity
import com.prilelor.newenergyandroid.ui.activity.nic.order.NicOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.nic.setting.DeviceParamsActivity
import com.prilelor.newenergyandroid.ui.activity.nic.setting.NoFeelingActivity
import com.prilelor.newenergyandroid.ui.activity.nic.setting.PileSettingActivity
import com.prilelor.newenergyandroid.ui.activity.nic.setting.PlugChargeActivity
import com.prilelor.newenergyandroid.ui.activity.nic.setting.TimingSettingActivity
import com.prilelor.newenergyandroid.ui.activity.nic.share.NicStationDetailActivity
import com.prilelor.newenergyandroid.ui.activity.nic.upgrade.NicUpgradeActivity
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.order.OrderEvaluateActivity
import com.prilelor.newenergyandroid.ui.activity.order.ParkingOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.parking.ParkSpaceSettlementActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.CardOrderListActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.CardPaySuccessfulActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.MyGiftCardsActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.MyRechargeCardActivity
import com.prilelor.newenergyandroid.ui.activity.repair.EquipFailureActivity
import com.prilelor.newenergyandroid.ui.activity.setting.SettingActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.CompleteBillingActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentGoActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSettlementActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSuccessfulActivity
import com.prilelor.newenergyandroid.ui.activity.shared.ShareOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.station.StationDetailActivity
import com.prilelor.newenergyandroid.ui.activity.station.StationNearbyActivity
import com.prilelor.newenergyandroid.ui.activity.station.StationPriceDetailActivity
import com.prilelor.newenergyandroid.ui.activity.station.StationSearchActivity
import com.prilelor.newenergyandroid.ui.activity.station.TestStationListActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Screen switches. Each navigateX starts the screen it names with the extras that screen reads;
 * most come in two forms, navigateX(context, …) and context.navigateX(…).
 */

/** A context that is not an Activity (application, service) needs a new task to start a screen. */
private fun Context.go(intent: Intent) {
    // addFlags keeps any flags set earlier in the builder block, such as CLEAR_TOP from
    // navigateDeviceMainActivityTab; startActivity from a non-Activity context without NEW_TASK
    // fails on the platform.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * The reified type lets T::class.java name the screen; the block runs on the new Intent before go,
 * so extras and flags set in it are in place when the Activity check and startActivity run.
 */
private inline fun <reified T : Activity> Context.go(block: Intent.() -> Unit = {}) =
    go(Intent(this, T::class.java).apply(block))

/** The message the project shows for a target this version does not know. */
private fun Context.needUpdate() = Toast.makeText(this, "使用该功能，需更新APP版本", Toast.LENGTH_SHORT).show()

/** The utils copy used by some screens; the same as the extensions one. */
fun View.setOnSingleClickListener(listener: (View) -> Unit) = singleClick(listener)

// ---- web pages, phone, browser, maps, WeChat ----

/**
 * CommonWebActivity: [hideTitleBar] hides the native title bar (the page has its own),
 * [isDarkStyle] with [darkColor] gives the dark title style, [isShare]/[needShare] false hides the
 * like/share bar, [isNeedToken] has the URL signed by the server before loading.
 */
fun navigateCommonWebActivity(
    context: Context,
    title: String?,
    url: String?,
    hideTitleBar: Boolean = false,
    isDarkStyle: Boolean = false,
    darkColor: String? = null,
    isShare: Boolean? = null,
    needShare: Boolean? = null,
    isNeedToken: Boolean = false,
    newTask: Boolean = false
) {
    // Title and URL are always written, null becoming "". The share key is written only when
    // isShare or needShare is non-null, isShare taking precedence: true becomes "1", false "0",
    // and both null leaves the screen's own default.
    context.go<CommonWebActivity> {
        putExtra("BUNDLE_WEB_TITLE", title ?: "")
        putExtra("BUNDLE_WEB_URL", url ?: "")
        putExtra("BUNDLE_WEB_HIDE_TITLE_BAR", hideTitleBar)
        putExtra("BUNDLE_WEB_IS_DARK_STYLE", isDarkStyle)
        // Written only when given, so the screen's default dark colour applies otherwise.
        darkColor?.let { putExtra("BUNDLE_WEB_DARK_COLOR", it) }
        (isShare ?: needShare)?.let { putExtra("BUNDLE_WEB_URL_SHARE", if (it) "1" else "0") }
        putExtra("BUNDLE_WEB_VERIFY", isNeedToken)
        // This adds NEW_TASK even from an Activity, whereas go adds it only for non-Activity
        // contexts.
        if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

/**
 * The extension and the context-first form compile to the same JVM signature, the receiver
 * becoming the first parameter, so every extension form below needs its own JVM name.
 */
@JvmName("navigateCommonWebActivityExt")
fun Context.navigateCommonWebActivity(
    title: String?,
    url: String?,
    hideTitleBar: Boolean = false,
    isDarkStyle: Boolean = false,
    darkColor: String? = null,
    isShare: Boolean? = null,
    needShare: Boolean? = null,
    isNeedToken: Boolean = false,
    newTask: Boolean = false
) = navigateCommonWebActivity(this, title, url, hideTitleBar, isDarkStyle, darkColor, isShare, needShare, isNeedToken, newTask)

/** The form used for scanned and agreement URLs: [verify] has the URL signed first. */
fun navigateCommonWebActivity(context: Context, verify: Boolean, title: String?, url: String?) =
    navigateCommonWebActivity(context, title, url, isNeedToken = verify)

/**
 * The order code is appended straight to the base URL from Environments; a null code leaves the
 * bare base URL, and the title is empty.
 */
fun navigateTestReportActivity(context: Context, orderCode: String?) =
    navigateCommonWebActivity(context, "", Environments.getWebUrl(WebType.TEST_REPORT) + (orderCode ?: ""))

@JvmName("navigateTestReportActivityExt")
fun Context.navigateTestReportActivity(orderCode: String?) = navigateTestReportActivity(this, orderCode)

/**
 * The arguments arrive as url, title but are passed on as title, url.
 */
fun navigatePaymentPGActivity(context: Context, url: String?, title: String?) =
    navigateCommonWebActivity(context, title, url)

/** [extra] (parking lot and pile) is not read by any screen: the page gets all it needs from [url]. */
fun navigateWeChatPayActivity(context: Context, url: String?, extra: String? = null, myTitle: String? = "") =
    navigateCommonWebActivity(context, myTitle, url)

/**
 * Opened with an empty title and the URL from Environments.
 */
fun navigatePileShareActivity(context: Context) =
    navigateCommonWebActivity(context, "", Environments.getWebUrl(WebType.NIC_SHARE_INDEX))

/**
 * ACTION_DIAL only fills the number into the dialer and places no call; a null phone opens it with
 * "tel:" and no number.
 */
fun navigatePhone(context: Context, phone: String?) =
    context.go(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone ?: ""}")))

@JvmName("navigatePhoneExt")
fun Context.navigatePhone(phone: String?) = navigatePhone(this, phone)

/**
 * Uri.parse does not validate the string; if no installed app handles the VIEW intent,
 * startActivity throws ActivityNotFoundException.
 */
fun Context.openOuterBrowser(url: String) = go(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** Hands the destination to an installed map app (AMap first), or the AMap web page; the start is the current position. */
fun navigateToAmap(context: Context, name: String?, latitude: Double?, longitude: Double?) =
    MapNaviUtils.navigateToExternalMap(context, 0.0, 0.0, "我的位置", latitude ?: 0.0, longitude ?: 0.0, name ?: "", 0)

@JvmName("navigateToAmapExt")
fun Context.navigateToAmap(name: String?, latitude: Double?, longitude: Double?) = navigateToAmap(this, name, latitude, longitude)

/** Opens a WeChat mini program; [type] 0 release, 1 test, 2 preview. */
fun navigateWXMiniProgram(context: Context, userName: String?, path: String?, type: Int) {
    // A fresh IWXAPI is created for each call with Constants.WECHAT_APPID, and the request is sent
    // with the user name, path and type exactly as given.
    val req = WXLaunchMiniProgram.Req()
    req.userName = userName
    req.path = path
    req.miniprogramType = type
    WXAPIFactory.createWXAPI(context, Constants.WECHAT_APPID).sendReq(req)
}

@JvmName("navigateWXMiniProgramExt")
fun Context.navigateWXMiniProgram(userName: String?, path: String?, type: Int) = navigateWXMiniProgram(this, userName, path, type)

// ---- servers' jump targets ----

/** In-app module codes the server sends; a code this version does not know shows the update message. */
fun navigateToActivityByModuleId(context: Context, module: String?, code: String? = null, extra: Map<String, String>? = null) {
    // Only "M3005" maps to a screen here; null and every other module string end at the update
    // toast.
    when (module) {
        "M3005" -> context.go<SettingActivity>()
        else -> context.needUpdate()
    }
}

@JvmName("navigateToActivityByModuleIdExt")
fun Context.navigateToActivityByModuleId(module: String?, code: String? = null, extra: Map<String, String>? = null) =
    navigateToActivityByModuleId(this, module, code, extra)

/** Jump types shared by services, ads and shared sites: 1 web page, 2 mini program, 3 in-app module. */
private fun Context.jump(
    type: Int?, title: String?, url: String?, verify: Boolean,
    miniId: String?, miniPath: String?, miniVersion: Int?, module: String?, params: String?
) {
    // Type 1 opens the common web screen, signing the URL when verify is true. For type 2 the
    // server's mini program version counts from 1 and WeChat's type from 0: version 1 gives 0, 3
    // gives 2, and a null version is treated as 1 and gives 0. Type 3 passes the module and params
    // on, and null or any other type shows the update toast.
    when (type) {
        1 -> navigateCommonWebActivity(this, title, url, isNeedToken = verify)
        2 -> navigateWXMiniProgram(this, miniId, miniPath, (miniVersion ?: 1) - 1)
        3 -> navigateToActivityByModuleId(this, module, params)
        else -> needUpdate()
    }
}

/**
 * Only verifyType 2 asks for a signed URL; any other value, null included, loads it as is.
 * externalLinks serves both as the web URL for type 1 and as the mini program path for type 2.
 */
fun navigateToActivityByServiceItem(context: Context, item: ServiceItem) = context.jump(
    item.serviceJumpType, item.serviceName, item.externalLinks, item.verifyType == 2,
    item.miniProgramId, item.externalLinks, item.miniProgramVersion, item.inAppFunctionCode, item.paramsValue
)

@JvmName("navigateToActivityByServiceItemExt")
fun Context.navigateToActivityByServiceItem(item: ServiceItem) = navigateToActivityByServiceItem(this, item)

/**
 * Ads open with an empty title and use miniUrl as the mini program path; verifyType 2 again
 * selects signing.
 */
fun navigateToActivityByAd(context: Context, item: AdItem) = context.jump(
    item.jumpType, "", item.jumpUrl, item.verifyType == 2,
    item.miniProgramId, item.miniUrl, item.miniProgramVersion, item.inAppCode, item.paramsValue
)

@JvmName("navigateToActivityByAdExt")
fun Context.navigateToActivityByAd(item: AdItem) = navigateToActivityByAd(this, item)

/** Banners carry the same ad items. */
fun navigateToActivityByBanner(context: Context, item: AdItem) = navigateToActivityByAd(context, item)

// ---- account, profile, misc ----

fun navigateLoginActivity(context: Context?) {
    // A null context starts nothing.
    context?.go<LoginActivity>()
}

@JvmName("navigateLoginActivityExt")
fun Context.navigateLoginActivity() = navigateLoginActivity(this)

fun navigateIDCardActivity(context: Context) = context.go<IDCardActivity>()

fun helpCenter(context: Context) = context.go<CustomerServiceActivity>()

fun navigateCustomerTalkActivity(context: Context, feedbackId: String?, recoverType: String?) =
    context.go<CustomerTalkActivity> {
        // Both extras are written even when null, so the screen's getStringExtra returns null for
        // them.
        putExtra("BUNDLE_FEEDBACK_ID", feedbackId)
        putExtra("BUNDLE_FEEDBACK_TYPE", recoverType)
    }

@JvmName("navigateCustomerTalkActivityExt")
fun Context.navigateCustomerTalkActivity(feedbackId: String?, recoverType: String?) =
    navigateCustomerTalkActivity(this, feedbackId, recoverType)

/** [from] 1 opens without locating first. */
fun Context.navigateCityChoiceActivity(from: Int = 0) = go<CityChoiceActivity> { putExtra("BUNDLE_CITY_CHOICE_FROM", from) }

/**
 * Wallet balance screen, no extras.
 */
fun navigateMeowWalletActivity(context: Context) = context.go<MeowBalanceActivity>()

fun navigateMeowCodeActivity(context: Context) = context.go<MeowCodeActivity>()

fun navigateMeowPointsActivity(context: Context, currentPoint: String?) =
    context.go<MeowPointsActivity> { putExtra("BUNDLE_MEOW_CURRENT_POINT", currentPoint) }

fun navigateMeowIntegralActivity(context: Context, currentPoint: String?, expireIntegral: Int?, expireTime: String?) =
    context.go<MeowIntegralActivity> {
        putExtra("BUNDLE_MEOW_CURRENT_POINT", currentPoint)
        // A null count is written as 0 so the screen always finds an Int extra under this key.
        putExtra("BUNDLE_MEOW_CURRENT_I", expireIntegral ?: 0)
        putExtra("BUNDLE_MEOW_CURRENT_TIME", expireTime)
    }

fun navigateMyRechargeCardActivity(context: Context) = context.go<MyRechargeCardActivity>()

fun navigateMyGiftCardsActivity(context: Context) = context.go<MyGiftCardsActivity>()

@JvmName("navigateMyGiftCardsActivityExt")
fun Context.navigateMyGiftCardsActivity() = navigateMyGiftCardsActivity(this)

fun navigateCardOrderListActivity(context: Context) = context.go<CardOrderListActivity>()

/**
 * The paid card order code goes under the generic BUNDLE_CODE key.
 */
fun navigateCardPaySuccessfulActivity(context: Context, code: String?) =
    context.go<CardPaySuccessfulActivity> { putExtra("BUNDLE_CODE", code) }

fun navigateMyCardTicketActivity(context: Context) = context.go<MyCardTicketActivity>()

fun navigateGreenHomeActivity(context: Context, activityId: String?, stationId: String?) =
    context.go<GreenHomeActivity> {
        // The activity id goes under the generic BUNDLE_ID key, next to the station id.
        putExtra("BUNDLE_ID", activityId)
        putExtra("BUNDLE_STATION_ID", stationId)
    }

@JvmName("navigateGreenHomeActivityExt")
fun Context.navigateGreenHomeActivity(activityId: String?, stationId: String?) = navigateGreenHomeActivity(this, activityId, stationId)

// ---- stations ----

fun navigateStationDetailActivity(context: Context, stationId: String?) =
    context.go<StationDetailActivity> { putExtra("BUNDLE_STATION_ID", stationId) }

@JvmName("navigateStationDetailActivityExt")
fun Context.navigateStationDetailActivity(stationId: String?) = navigateStationDetailActivity(this, stationId)

/**
 * Same key as the public station detail, but a different screen.
 */
fun navigateNicStationDetailActivity(context: Context, stationId: String?) =
    context.go<NicStationDetailActivity> { putExtra("BUNDLE_STATION_ID", stationId) }

@JvmName("navigateNicStationDetailActivityExt")
fun Context.navigateNicStationDetailActivity(stationId: String?) = navigateNicStationDetailActivity(this, stationId)

fun Context.navigateStationSearchActivity() = go<StationSearchActivity>()

fun navigateTestStationListActivity(context: Context) = context.go<TestStationListActivity>()

fun navigateStationNearbyActivity(context: Context, stationId: String?, stationName: String?, latitude: Double?, longitude: Double?) =
    context.go<StationNearbyActivity> {
        // Name and id may be null; only the coordinates are defaulted.
        putExtra("BUNDLE_STATION_ID", stationId)
        putExtra("BUNDLE_STATION_NAME", stationName)
        // Null coordinates become 0.0, so both Double extras are always present.
        putExtra("BUNDLE_STATION_LAT", latitude ?: 0.0)
        putExtra("BUNDLE_STATION_LONG", longitude ?: 0.0)
    }

/** Price periods of one rule; [isVVC] marks a discharge (V2G) rule. */
fun navigateStationPriceDetail(
    context: Context,
    hasMorePriceRule: Boolean,
    pileNameList: ArrayList<String>?,
    ruleName: String?,
    priceDetailList: List<*>?,
    isMemberStation: Boolean,
    carrierType: String?,
    isVVC: Boolean
) = context.go<StationPriceDetailActivity> {
    // The list's element type is not known here, so it is passed as Gson JSON; a null list becomes
    // the string "null".
    putExtra("BUNDLE_PRICE_RULE", Gson().toJson(priceDetailList))
    ruleName?.let { putExtra("BUNDLE_PRICE_NAME", it) }
    putExtra("BUNDLE_PRICE_SHOW_MORE", hasMorePriceRule)
    // putStringArrayListExtra requires an ArrayList, which is why the parameter is typed that way;
    // a null list writes no key.
    pileNameList?.let { putStringArrayListExtra("BUNDLE_CODE_LIST", it) }
    putExtra("BUNDLE_CARRIER_TYPE", carrierType)
    putExtra("BUNDLE_IS_MEMBER_STATION", isMemberStation)
    // BUNDLE_ORDER_TYPE carries a Boolean here and in the charging screens, but a String in
    // navigateOrderEvaluateActivity; the type depends on the reading screen.
    putExtra("BUNDLE_ORDER_TYPE", isVVC)
}

/** The repair form asks for pile and station itself; [type] and the picked pile are not read by it. */
fun Context.navigateRepairReportActivity(type: Int, pileName: String?, station: StationDetail?) = go<EquipFailureActivity>()

// ---- charging orders ----

fun navigateStartActivity(context: Context, orderCode: String?, isDischarge: Boolean = false) =
    context.go<ChargeStartActivity> {
        // The discharge flag travels under BUNDLE_ORDER_TYPE and defaults to false, i.e. a
        // charging order.
        putExtra("BUNDLE_ORDER_CODE", orderCode)
        putExtra("BUNDLE_ORDER_TYPE", isDischarge)
    }

@JvmName("navigateStartActivityExt")
fun Context.navigateStartActivity(orderCode: String?, isDischarge: Boolean = false) = navigateStartActivity(this, orderCode, isDischarge)

fun navigateChargingActivity(context: Context, orderCode: String?, isDischarge: Boolean = false) =
    context.go<ChargingActivity2> {
        // Same two extras as the start screen, so one order code and flag can be handed from one
        // screen to the next.
        putExtra("BUNDLE_ORDER_CODE", orderCode)
        putExtra("BUNDLE_ORDER_TYPE", isDischarge)
    }

@JvmName("navigateChargingActivityExt")
fun Context.navigateChargingActivity(orderCode: String?, isDischarge: Boolean = false) = navigateChargingActivity(this, orderCode, isDischarge)

fun navigateMyOrderDetailActivity(context: Context, orderCode: String?) =
    context.go<MyOrderDetailActivity> { putExtra("BUNDLE_ORDER_CODE", orderCode) }

@JvmName("navigateMyOrderDetailActivityExt")
fun Context.navigateMyOrderDetailActivity(orderCode: String?) = navigateMyOrderDetailActivity(this, orderCode)

fun navigatePaymentGoActivity(context: Context, orderCode: String?) =
    context.go<PaymentGoActivity> { putExtra("BUNDLE_ORDER_CODE", orderCode) }

@JvmName("navigatePaymentGoActivityExt")
fun Context.navigatePaymentGoActivity(orderCode: String?) = navigatePaymentGoActivity(this, orderCode)

fun navigatePaymentSettlementActivity(context: Context, orderCode: String?, plateNumber: String? = null) =
    context.go<PaymentSettlementActivity> {
        // The plate number defaults to null and is then written as a null String extra.
        putExtra("BUNDLE_ORDER_CODE", orderCode)
        putExtra("BUNDLE_ORDER_PLATE_NUMBER", plateNumber)
    }

@JvmName("navigatePaymentSettlementActivityExt")
fun Context.navigatePaymentSettlementActivity(orderCode: String?, plateNumber: String? = null) =
    navigatePaymentSettlementActivity(this, orderCode, plateNumber)

fun navigatePaymentSuccessfulActivity(context: Context, orderCode: String?) =
    context.go<PaymentSuccessfulActivity> { putExtra("BUNDLE_ORDER_CODE", orderCode) }

@JvmName("navigatePaymentSuccessfulActivityExt")
fun Context.navigatePaymentSuccessfulActivity(orderCode: String?) = navigatePaymentSuccessfulActivity(this, orderCode)

fun navigateCompleteBillingActivity(context: Context, orderCode: String?, plateNumber: String? = null) =
    context.go<CompleteBillingActivity> {
        // Same extras as the settlement screen.
        putExtra("BUNDLE_ORDER_CODE", orderCode)
        putExtra("BUNDLE_ORDER_PLATE_NUMBER", plateNumber)
    }

@JvmName("navigateCompleteBillingActivityExt")
fun Context.navigateCompleteBillingActivity(orderCode: String?, plateNumber: String? = null) =
    navigateCompleteBillingActivity(this, orderCode, plateNumber)

/** Occupation (over-stay) fee of an order. */
fun navigateOccupyDetailActivity(context: Context, orderCode: String?) =
    context.go<ParkSpaceSettlementActivity> { putExtra("BUNDLE_ORDER_CODE", orderCode) }

@JvmName("navigateOccupyDetailActivityExt")
fun Context.navigateOccupyDetailActivity(orderCode: String?) = navigateOccupyDetailActivity(this, orderCode)

fun navigateOrderEvaluateActivity(
    context: Context, orderCode: String?, stationName: String?, orderType: String?, stationId: String?, testOrderCode: String? = null
) = context.go<OrderEvaluateActivity> {
    // All five extras are written, nulls included; testOrderCode defaults to null.
    putExtra("BUNDLE_ORDER_CODE", orderCode)
    putExtra("BUNDLE_STATION_NAME", stationName)
    putExtra("BUNDLE_ORDER_TYPE", orderType)
    putExtra("BUNDLE_STATION_ID", stationId)
    putExtra("BUNDLE_TEST_CODE", testOrderCode)
}

@JvmName("navigateOrderEvaluateActivityExt")
fun Context.navigateOrderEvaluateActivity(
    orderCode: String?, stationName: String?, orderType: String?, stationId: String?, testOrderCode: String? = null
) = navigateOrderEvaluateActivity(this, orderCode, stationName, orderType, stationId, testOrderCode)

/** Shared parking space order. */
fun navigateSpaceDetailActivity(context: Context, orderCode: String?) =
    context.go<ShareOrderDetailActivity> { putExtra("BUNDLE_ORDER_CODE", orderCode) }

@JvmName("navigateSpaceDetailActivityExt")
fun Context.navigateSpaceDetailActivity(orderCode: String?) = navigateSpaceDetailActivity(this, orderCode)

fun Context.navigateParkingOrderDetailActivity(orderCode: String?) =
    go<ParkingOrderDetailActivity> { putExtra("BUNDLE_ORDER_CODE", orderCode) }

/** Parking after charging: the plate screen for the order's parking fee reduction. [type] is the order kind (parking). */
fun navigatePaymentOrderActivity(context: Context, data: OrderPayFinishRsp, type: Int) =
    context.go<ReductionPlateActivity> {
        // The main order code and plate number always go in; the customer phone only when present.
        putExtra("BUNDLE_ORDER_CODE", data.mainOrderCode)
        putExtra("BUNDLE_ORDER_PLATE_NUMBER", data.plateNumber)
        data.cusPhone?.let { putExtra("BUNDLE_PHONE", it) }
    }

/** [scanUse] is the scan purpose ChargeScanActivity reads (2 binds a pile). */
fun navigateChargeScanActivity(context: Context, scanUse: Int) =
    context.go<ChargeScanActivity> { putExtra("BUNDLE_PARSE_QRCODE", scanUse) }

// ---- personal piles (NIC) ----

/** Home with its personal-pile tab on this device. */
fun navigateDeviceMainActivityTab(
    context: Context,
    deviceId: String?,
    pileDetail: PersonalPileDetail? = null,
    record: Boolean = false,
    isBind: Boolean = false,
    isClearTop: Boolean = false
) {
    // The start request and the event are separate: MainActivity is started first, then
    // HomePersonalRO is posted with the device id, the value 4, the pile detail and binding set
    // when record or isBind is true.
    context.go<MainActivity> {
        // CLEAR_TOP with SINGLE_TOP finishes the screens above an existing MainActivity and hands
        // it the intent through onNewIntent instead of creating another instance.
        if (isClearTop) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
    LiveEventBus.get<HomePersonalRO>("EVENT_HOME_PERSONAL").post(HomePersonalRO(deviceId, 4, pileDetail, binding = record || isBind))
}

/**
 * Each style extra is written only when non-null, so the reading screen can tell an absent value
 * from one that was set.
 */
private fun Intent.putPileStyle(
    toType: Int?, deviceAttach: String?, styleUrl: String?, styleType: String?, styleColor: String?, styleSize: Int?
) {
    toType?.let { putExtra("BUNDLE_DEVICE_TO_TYPE", it) }
    deviceAttach?.let { putExtra("BUNDLE_DEVICE_DEVICE_ATTACH", it) }
    styleUrl?.let { putExtra("BUNDLE_STYLE_PILE_URL", it) }
    styleType?.let { putExtra("BUNDLE_STYLE_PILE_TYPE", it) }
    styleColor?.let { putExtra("BUNDLE_STYLE_PILE_COLOR", it) }
    styleSize?.let { putExtra("BUNDLE_STYLE_PILE_SIZE", it) }
}

fun navigateNicChargeSelectionActivity(
    context: Context, deviceId: String?, deviceCode: String?, snCode: String?, bleDevice: BleDevice?,
    toType: Int? = null, deviceAttach: String? = null, styleUrl: String? = null, styleType: String? = null,
    styleColor: String? = null, styleSize: Int? = null
) = context.go<NicChargeSelectionActivity> {
    // Id, pile code and SN are always written, possibly as null; the Bluetooth device only when
    // given.
    putExtra("BUNDLE_DEVICE_ID", deviceId)
    putExtra("BUNDLE_PILE_CODE", deviceCode)
    putExtra("BUNDLE_SN_CODE", snCode)
    bleDevice?.let { putExtra("BUNDLE_BLE_DEVICE", it) }
    putPileStyle(toType, deviceAttach, styleUrl, styleType, styleColor, styleSize)
}

/** The same screen for a pile reached over Bluetooth only. */
fun navigateNicChargeSelectionActivityOffline(
    context: Context, snCode: String?, deviceCode: String?, deviceName: String?, bleDevice: BleDevice?,
    toType: Int? = null, deviceAttach: String? = null, styleUrl: String? = null, styleType: String? = null,
    styleColor: String? = null, styleSize: Int? = null
) = context.go<NicChargeSelectionActivity> {
    // The offline flag marks the Bluetooth-only path; no device id is written, but the device name
    // is.
    putExtra("BUNDLE_OFF_LINE", true)
    putExtra("BUNDLE_SN_CODE", snCode)
    putExtra("BUNDLE_PILE_CODE", deviceCode)
    putExtra("BUNDLE_DEVICE_NAME", deviceName)
    bleDevice?.let { putExtra("BUNDLE_BLE_DEVICE", it) }
    putPileStyle(toType, deviceAttach, styleUrl, styleType, styleColor, styleSize)
}

fun navigateNicChargingActivity(
    context: Context, deviceCode: String?, orderCode: String?, snCode: String?,
    toType: Int? = null, deviceAttach: String? = null, styleUrl: String? = null, styleType: String? = null,
    styleColor: String? = null, styleSize: Int? = null
) = context.go<NicChargingActivity> {
    // Order code, pile code and SN always go in; of the style values only type and attachment are
    // written.
    putExtra("BUNDLE_ORDER_CODE", orderCode)
    putExtra("BUNDLE_PILE_CODE", deviceCode)
    putExtra("BUNDLE_SN_CODE", snCode)
    toType?.let { putExtra("BUNDLE_DEVICE_TO_TYPE", it) }
    deviceAttach?.let { putExtra("BUNDLE_DEVICE_DEVICE_ATTACH", it) }
}

/** Charging screen of a pile that is charging without an order (started at the pile). */
@Suppress("FunctionName")
fun NicChargingNoOrderCodeActivity(
    context: Context, deviceCode: String?, snCode: String?,
    toType: Int?, deviceAttach: String?, styleUrl: String?, styleType: String?, styleColor: String?, styleSize: Int?
) = context.go<com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargingNoOrderCodeActivity> {
    // The screen class is named in full because this function has the same simple name.
    putExtra("BUNDLE_PILE_CODE", deviceCode)
    putExtra("BUNDLE_SN_CODE", snCode)
    putPileStyle(toType, deviceAttach, styleUrl, styleType, styleColor, styleSize)
}

fun navigateNicBleChargingActivity(
    context: Context, snCode: String?, bleDevice: BleDevice?,
    toType: Int?, deviceAttach: String?, styleUrl: String?, styleType: String?, styleColor: String?, styleSize: Int?
) = context.go<BleChargingActivity> {
    // Only SN, Bluetooth device and style extras are written; there is no order or pile code.
    putExtra("BUNDLE_SN_CODE", snCode)
    bleDevice?.let { putExtra("BUNDLE_BLE_DEVICE", it) }
    putPileStyle(toType, deviceAttach, styleUrl, styleType, styleColor, styleSize)
}

/** [state] is the finish reason NicChargingFinishActivity shows. */
fun navigateNicChargingFinishActivity(context: Context, state: Int, deviceCode: String? = null) =
    context.go<NicChargingFinishActivity> {
        // The state value is passed through as given; a null device code is written as "".
        putExtra("BUNDLE_CHARGE_FINISH_STATE", state)
        putExtra("BUNDLE_DEVICE_CODE", deviceCode ?: "")
    }

fun navigateNicOrderActivity(context: Context, deviceCode: String?, isAdmin: Boolean, pileStatus: Int? = 0) =
    context.go<NicOrderActivity> {
        // A null pile status is written as 0, the same as the default.
        putExtra("BUNDLE_DEVICE_CODE", deviceCode)
        putExtra("BUNDLE_FAMILY_IS_ADMIN", isAdmin)
        putExtra("BUNDLE_PILE_STATUS", pileStatus ?: 0)
    }

/**
 * Only the order code is passed; the screen loads the rest.
 */
fun navigateNicOrderDetailActivity(context: Context, orderCode: String?) =
    context.go<NicOrderDetailActivity> { putExtra("BUNDLE_ORDER_CODE", orderCode) }

fun navigateNicOfflineOrderActivity(context: Context, deviceId: String?, snCode: String?, deviceCode: String?, powerType: Int?) =
    context.go<NicOfflineOrderActivity> {
        // A null power type is written as 0 so the Int extra is always present.
        putExtra("BUNDLE_DEVICE_ID", deviceId)
        putExtra("BUNDLE_SN_CODE", snCode)
        putExtra("BUNDLE_DEVICE_CODE", deviceCode)
        putExtra("BUNDLE_POWER_TYPE", powerType ?: 0)
    }

/**
 * The offline order travels as a Gson JSON string, so the screen must parse it back with a
 * matching model.
 */
fun navigateNicOfflineOrderDetailActivity(context: Context, order: NicOfflineOrder) =
    context.go<NicOfflineOrderDetailActivity> { putExtra("BUNDLE_OFFLINE_ORDER", Gson().toJson(order)) }

fun navigateNicUpgradeActivity(
    context: Context, deviceId: String?, snCode: String?, version: String?, batchCode: String?,
    attachmentId: String?, updateContent: String?, powerType: Int? = 0, pileStatus: Int? = -1,
    model: String? = "", firmware: Int = 0
) = context.go<NicUpgradeActivity> {
    // Every value is written; nullable Strings may reach the screen as null.
    putExtra("BUNDLE_DEVICE_ID", deviceId)
    putExtra("BUNDLE_SN_CODE", snCode)
    putExtra("BUNDLE_BLE_UPGRADE_VERSION", version)
    putExtra("BUNDLE_BLE_UPGRADE_BATCH_CODE", batchCode)
    putExtra("BUNDLE_ATTACHMENT_ID", attachmentId)
    putExtra("BUNDLE_BLE_UPGRADE_CONTENT", updateContent)
    // A null power type becomes 0 and a null pile status -1, matching the defaults, so omitting a
    // value and passing null give the same extra.
    putExtra("BUNDLE_POWER_TYPE", powerType ?: 0)
    putExtra("BUNDLE_PILE_STATUS", pileStatus ?: -1)
    putExtra("BUNDLE_PILE_MODEL", model)
    putExtra("BUNDLE_PILE_FIRMWARE", firmware)
}

/** The timing screen reads the pile detail; the connected pile is found through NicBleManager. */
fun navigateNicTimingSettingActivity(context: Context, pileDetail: PersonalPileDetail?, bleDevice: BleDevice? = null) =
    context.go<TimingSettingActivity> { putExtra("BUNDLE_NIC_DEVICE_MAIN", pileDetail) }

/**
 * This overload writes only the id and the no-feeling state, null becoming 0; the other overload
 * also passes the admin flag.
 */
fun navigateNoFeelingActivity(context: Context, deviceId: String?, isNoFeel: Int?) =
    context.go<NoFeelingActivity> {
        putExtra("BUNDLE_DEVICE_ID", deviceId)
        putExtra("BUNDLE_NO_FEELING", isNoFeel ?: 0)
    }

/** The no-feeling screen reads only id, state and admin flag of these. */
fun navigateNoFeelingActivity(
    context: Context, deviceId: String?, pileStatus: Int?, isNoFeel: Int?,
    identityAuthentication: Boolean?, isAdmin: Boolean, currentHardVersion: String?
) = context.go<NoFeelingActivity> {
    // Same id and state handling as above, plus the admin flag.
    putExtra("BUNDLE_DEVICE_ID", deviceId)
    putExtra("BUNDLE_NO_FEELING", isNoFeel ?: 0)
    putExtra("BUNDLE_FAMILY_IS_ADMIN", isAdmin)
}

/** [currentHardVersion] is the pile version the screen checks its functions against. */
fun navigatePlugChargeActivity(
    context: Context, deviceId: String?, pileStatus: Int?, isNoFeel: Int?,
    identityAuthentication: Boolean?, isAdmin: Boolean, currentHardVersion: String?
) = context.go<PlugChargeActivity> {
    // A null pile status becomes -1, the same fallback as the upgrade screen.
    putExtra("BUNDLE_DEVICE_ID", deviceId)
    putExtra("BUNDLE_PILE_STATUS", pileStatus ?: -1)
    // A null authentication value is written as true.
    putExtra("BUNDLE_IDENTITY_AUTHENTICATION", identityAuthentication ?: true)
    putExtra("BUNDLE_FAMILY_IS_ADMIN", isAdmin)
    // The version key is written only when known.
    currentHardVersion?.let { putExtra("BUNDLE_BLE_VERSION", it) }
}

fun navigatePileSettingActivity(context: Context, deviceId: String?, deviceCode: String?, bleDevice: BleDevice? = null) =
    context.go<PileSettingActivity> {
        // Only the device id and pile code are written.
        putExtra("BUNDLE_DEVICE_ID", deviceId)
        putExtra("BUNDLE_PILE_CODE", deviceCode)
    }

/**
 * Family members are loaded for this device id.
 */
fun navigateFamilyAccountsActivity(context: Context, deviceId: String?) =
    context.go<FamilyAccountsActivity> { putExtra("BUNDLE_DEVICE_ID", deviceId) }

/**
 * The parameter list travels as a Gson JSON string; a null list becomes "null".
 */
fun navigateDeviceParamsActivity(context: Context, params: DeviceParamsList?) =
    context.go<DeviceParamsActivity> { putExtra("BUNDLE_DEVICE_PARAMS", Gson().toJson(params)) }

/** The shared one-field editor, here for the pile's name. */
fun navigateModifyDeviceName(context: Context, item: String?, deviceId: String?, deviceName: String?) =
    context.go<MyUserInfoModifyActivity> {
        // The item value tells the shared editor which field it edits; a null name starts the edit
        // from "".
        putExtra("BUNDLE_USER_INFO_ITEM", item)
        putExtra("BUNDLE_TO_BE_EDIT_TEXT", deviceName ?: "")
        putExtra("BUNDLE_DEVICE_ID", deviceId)
    }
