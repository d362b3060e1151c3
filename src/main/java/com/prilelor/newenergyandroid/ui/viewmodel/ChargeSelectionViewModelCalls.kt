/*
 * Builds, for each request the charge selection screen makes, the parts ChargeSelectionViewModel
 * passes on: a request, usually a success handler and usually an exception handler. Requests come
 * in three shapes: a bound invoke or call reference on an object built at once, the object itself,
 * or a suspend lambda that calls a same-named function later. Most handlers are built new around
 * the view model, and a few are named values taken as they are.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.ChargeRO
import com.prilelor.newenergyandroid.model.DischargeRO
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.prilelor.newenergyandroid.model.PayMethodRO
import com.prilelor.newenergyandroid.model.UserGetCoupon
import com.prilelor.newenergyandroid.model.UserPaymentRO
import com.prilelor.newenergyandroid.model.UserUnifiedRO

// The request, success and exception parts that ChargeSelectionViewModel hands to quickLaunch.

internal fun ChargeSelectionViewModel.startChargeRequest(chargeRO: ChargeRO) = StartChargeOrderRequest(this, chargeRO)::invoke
/**
 * Each call builds a new handler holding this view model. The request object above is built when
 * startChargeRequest is called, so chargeRO is fixed then, and invoke runs only when the reference
 * is called.
 */
internal fun ChargeSelectionViewModel.startChargeSuccess() = StartChargeSuccessHandler(this)
internal fun ChargeSelectionViewModel.startChargeException() = StartChargeErrorHandler(this)

/**
 * The Nic trio mirrors the plain start-charge trio on the same ChargeRO, through its own request,
 * success and error types.
 */
internal fun ChargeSelectionViewModel.startChargeNicRequest(chargeRO: ChargeRO) = StartChargeNicOrderRequest(this, chargeRO)::invoke
internal fun ChargeSelectionViewModel.startChargeNicSuccess() = StartChargeNicSuccessHandler(this)
internal fun ChargeSelectionViewModel.startChargeNicException() = StartChargeNicErrorHandler(this)

/**
 * userPayment and scanStartTest both take a UserPaymentRO but go through different types. The scan
 * request is bound to call, not invoke.
 */
internal fun ChargeSelectionViewModel.userPaymentRequest(ro: UserPaymentRO) = UserPaymentRequest(this, ro)::invoke
internal fun ChargeSelectionViewModel.userPaymentSuccess() = UserPaymentSuccessHandler(this)
internal fun ChargeSelectionViewModel.userPaymentException() = UserPaymentErrorHandler(this)

internal fun ChargeSelectionViewModel.scanStartTestRequest(ro: UserPaymentRO) = ScanStartTestCall(this, ro)::call
internal fun ChargeSelectionViewModel.scanStartTestSuccess() = ScanStartTestSuccessHandler(this)
internal fun ChargeSelectionViewModel.scanStartTestException() = ScanStartTestErrorHandler(this)

/**
 * payScoreOrderCreate, immediatePayment and walletImmediatePayment all take an ImmediatePaymentRO.
 * Only immediatePayment returns its request object itself instead of a bound reference.
 */
internal fun ChargeSelectionViewModel.payScoreOrderCreateRequest(ro: ImmediatePaymentRO) = PayScoreOrderCreateCall(this, ro)::call
internal fun ChargeSelectionViewModel.payScoreOrderCreateSuccess() = PayScoreOrderCreateSuccessHandler(this)
internal fun ChargeSelectionViewModel.payScoreOrderCreateException() = PayScoreOrderCreateErrorHandler(this)

internal fun ChargeSelectionViewModel.userUnifiedRequest(ro: UserUnifiedRO) = ChargeSelectionViewModelUserUnifiedRequest(this, ro)::invoke
internal fun ChargeSelectionViewModel.userUnifiedSuccess() = ChargeSelectionViewModelUserUnifiedSuccessHandler(this)
internal fun ChargeSelectionViewModel.userUnifiedException() = ChargeSelectionViewModelUserUnifiedErrorHandler(this)

internal fun ChargeSelectionViewModel.immediatePaymentRequest(ro: ImmediatePaymentRO) = ImmediatePaymentRequest(this, ro)
internal fun ChargeSelectionViewModel.immediatePaymentSuccess() = ImmediatePaymentSuccess(this)
internal fun ChargeSelectionViewModel.immediatePaymentException() = ImmediatePaymentFailure(this)

internal fun ChargeSelectionViewModel.walletImmediatePaymentRequest(ro: ImmediatePaymentRO) =
    ChargeSelectionViewModelWalletImmediatePaymentRequest(this, ro)::invoke
internal fun ChargeSelectionViewModel.walletImmediatePaymentSuccess() = ChargeSelectionViewModelWalletImmediatePaymentSuccessHandler(this)
internal fun ChargeSelectionViewModel.walletImmediatePaymentException() = ChargeSelectionViewModelWalletImmediatePaymentErrorHandler(this)

/**
 * The request object here is built with the view model alone, since this request takes no
 * argument.
 */
internal fun ChargeSelectionViewModel.myCarListRequest() = MyCarListRequest(this)
internal fun ChargeSelectionViewModel.myCarListSuccess() = MyCarListSuccess(this)
internal fun ChargeSelectionViewModel.myCarListException() = MyCarListFailure(this)

/**
 * No exception part is offered for this request.
 */
internal fun ChargeSelectionViewModel.systemSettingsRequest() = SystemSettingsRequest(this)::invoke
/**
 * The success part is the value SystemSettingsSaver as it stands, not one built around this view
 * model.
 */
internal fun ChargeSelectionViewModel.systemSettingsSuccess() = SystemSettingsSaver

internal fun ChargeSelectionViewModel.defaultCarRequest() = DefaultCarRequest(this)
internal fun ChargeSelectionViewModel.defaultCarSuccess() = DefaultCarSuccess(this)
internal fun ChargeSelectionViewModel.defaultCarException() = DefaultCarError(this)

/**
 * Only the success side gets the view model. The exception side, below, is a named value.
 */
internal fun ChargeSelectionViewModel.selectByStationIdRequest(ro: AddParkRecordRO) = SelectByStationIdCall(this, ro)::call
internal fun ChargeSelectionViewModel.selectByStationIdSuccess() = SelectByStationIdSuccessHandler(this)
internal fun ChargeSelectionViewModel.selectByStationIdException() = SelectByStationIdErrorHandler

/**
 * Only a launcher is returned, with customScene ahead of the view model in its arguments, and
 * there is no separate success or exception part.
 */
internal fun ChargeSelectionViewModel.chargeSelectDataAction(customScene: String, pileCode: String, gunCode: String, testDiscount: Boolean) =
    ChargeSelectDataLauncher(customScene, this, pileCode, gunCode, testDiscount)

/**
 * Takes the same pile, gun and testDiscount as chargeSelectDataAction, without customScene.
 */
internal fun ChargeSelectionViewModel.dischargeSelectDataRequest(pileCode: String, gunCode: String, testDiscount: Boolean) =
    DischargeSelectDataRequest(this, pileCode, gunCode, testDiscount)
internal fun ChargeSelectionViewModel.dischargeSelectDataSuccess() = DischargeSelectDataSuccessHandler(this)
internal fun ChargeSelectionViewModel.dischargeSelectDataException() = DischargeSelectDataErrorHandler(this)

/**
 * Inside the lambda, this is still the view model. The call passes it as an explicit first
 * argument, so it resolves to a two-argument function of that name, not back to this one-argument
 * extension. Nothing runs until the lambda itself is invoked.
 */
internal fun ChargeSelectionViewModel.dischargeStartRequest(ro: DischargeRO) = suspend { dischargeStartRequest(this, ro) }
/**
 * The caller hands the DischargeRO to the success handler too, so the handler has the request's
 * values at hand.
 */
internal fun ChargeSelectionViewModel.dischargeStartSuccess(ro: DischargeRO) = DischargeStartSuccessHandler(ro, this)
internal fun ChargeSelectionViewModel.dischargeStartException() = DischargeStartErrorHandler(this)

/**
 * The same deferred pattern applies here, with payOrderCode captured in the lambda.
 */
internal fun ChargeSelectionViewModel.getPayStatusRequest(payOrderCode: String) = suspend { getPayStatusRequest(this, payOrderCode) }
internal fun ChargeSelectionViewModel.getPayStatusSuccess() = GetPayStatusSuccessHandler(this)
internal fun ChargeSelectionViewModel.getPayStatusException() = GetPayStatusErrorHandler(this)

/**
 * The request object is returned as it is. Both handlers below are named values without the view
 * model.
 */
internal fun ChargeSelectionViewModel.orderCheckRequest(mainOrderCode: String) = ChargeSelectionViewModelOrderCheckRequest(this, mainOrderCode)
internal fun ChargeSelectionViewModel.orderCheckSuccess() = OrderCheckSuccessHandler
internal fun ChargeSelectionViewModel.orderCheckException() = OrderCheckErrorHandler

/**
 * The coupon request takes the station id and deviceTestPrice as a Double.
 */
internal fun ChargeSelectionViewModel.chooseCouponRequest(stationId: String, deviceTestPrice: Double) = ChooseCouponRequest(this, stationId, deviceTestPrice)
internal fun ChargeSelectionViewModel.chooseCouponSuccess() = ChooseCouponSuccess(this)
internal fun ChargeSelectionViewModel.chooseCouponException() = ChooseCouponError(this)

internal fun ChargeSelectionViewModel.unLockDeviceCouponByIdRequest(testCouponId: String) = UnlockCouponRequest(this, testCouponId)::invoke
/**
 * The success side is a named value, while the exception side is built around the view model.
 */
internal fun ChargeSelectionViewModel.unLockDeviceCouponByIdSuccess() = UnLockDeviceCouponByIdSuccess
internal fun ChargeSelectionViewModel.unLockDeviceCouponByIdException() = UnlockCouponErrorHandler(this)

/**
 * testCouponId is passed on to PayOrderCloseCall, and the reference is bound to call.
 */
internal fun ChargeSelectionViewModel.payOrderCloseRequest(testCouponId: String) = PayOrderCloseCall(this, testCouponId)::call
internal fun ChargeSelectionViewModel.payOrderCloseSuccess() = PayOrderCloseSuccessHandler
internal fun ChargeSelectionViewModel.payOrderCloseException() = PayOrderCloseErrorHandler(this)

internal fun ChargeSelectionViewModel.queryPayMethodRequest(ro: PayMethodRO) = QueryPayMethodCall(this, ro)::call
internal fun ChargeSelectionViewModel.queryPayMethodSuccess() = QueryPayMethodSuccessHandler(this)
internal fun ChargeSelectionViewModel.queryPayMethodException() = QueryPayMethodErrorHandler(this)

/**
 * This is deferred like dischargeStartRequest, with only the view model passed along.
 */
internal fun ChargeSelectionViewModel.getTestCompanyListRequest() = suspend { getTestCompanyListRequest(this) }
internal fun ChargeSelectionViewModel.getTestCompanyListSuccess() = GetTestCompanyListSuccessHandler(this)
internal fun ChargeSelectionViewModel.getTestCompanyListException() = GetTestCompanyListErrorHandler(this)

/**
 * The request object is returned as it is, holding orderCode.
 */
internal fun ChargeSelectionViewModel.orderDetailRequest(orderCode: String) = OrderDetailRequest(this, orderCode)
internal fun ChargeSelectionViewModel.orderDetailSuccess() = ChargeSelectionViewModelOrderDetailSuccess(this)
internal fun ChargeSelectionViewModel.orderDetailException() = OrderDetailErrorHandler(this)

internal fun ChargeSelectionViewModel.getUserStationNotGetCouponInfoRequest(stationId: String) = GetUserStationNotGetCouponInfoRequest(this, stationId)
internal fun ChargeSelectionViewModel.getUserStationNotGetCouponInfoSuccess() = GetUserStationNotGetCouponInfoSuccess(this)
internal fun ChargeSelectionViewModel.getUserStationNotGetCouponInfoException() = GetUserStationNotGetCouponInfoFailure(this)

/**
 * This is deferred until invoked, with the UserGetCoupon captured in the lambda.
 */
internal fun ChargeSelectionViewModel.getUserStationNotGetCouponRequest(coupon: UserGetCoupon) =
    suspend { getUserStationNotGetCouponRequest(this, coupon) }
internal fun ChargeSelectionViewModel.getUserStationNotGetCouponSuccess() = GetUserStationNotGetCouponSuccessHandler(this)
internal fun ChargeSelectionViewModel.getUserStationNotGetCouponException() = GetUserStationNotGetCouponFailure(this)

internal fun ChargeSelectionViewModel.dischargeProcessRequest(orderCode: String) = DischargeProcessRequest(this, orderCode)
internal fun ChargeSelectionViewModel.dischargeProcessSuccess() = ChargeSelectionViewModelDischargeProcessSuccess(this)
internal fun ChargeSelectionViewModel.dischargeProcessException() = DischargeProcessError(this)

/**
 * This is deferred until invoked, with deviceCode and gunCode captured in the lambda.
 */
internal fun ChargeSelectionViewModel.getGunConnectionListRequest(deviceCode: String, gunCode: String) =
    suspend { getGunConnectionListRequest(this, deviceCode, gunCode) }
internal fun ChargeSelectionViewModel.getGunConnectionListSuccess() = GetGunConnectionListSuccessHandler(this)
internal fun ChargeSelectionViewModel.getGunConnectionListException() = GetGunConnectionListErrorHandler(this)
