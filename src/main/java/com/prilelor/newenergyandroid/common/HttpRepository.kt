/*
 * Wraps the app's backend endpoints in suspend methods on one class, so callers reach the server
 * through a single object instead of the generated apiService. Almost every method passes its
 * arguments straight to the apiService method of the same name and returns that BaseResponse
 * untouched. A few fill in fixed values, build a request object from plain parameters, or turn a
 * null argument into a default. The class holds no fields, so instances are interchangeable and
 * calls may be made in any order. Exceptions thrown by apiService are not caught here and reach
 * the caller; the methods at the end give second names to endpoints already wrapped above.
 */
package com.prilelor.newenergyandroid.common

import com.prilelor.newenergyandroid.model.ActivityDetail
import com.prilelor.newenergyandroid.model.ActivityDetailGlobalRO
import com.prilelor.newenergyandroid.model.ActivityDetailGlobalRsp
import com.prilelor.newenergyandroid.model.ActivityGetRO
import com.prilelor.newenergyandroid.model.ActivityJoinTaskRO
import com.prilelor.newenergyandroid.model.AdDataRsp
import com.prilelor.newenergyandroid.model.AddBasicCategoryContentRO
import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.AddICCardRO
import com.prilelor.newenergyandroid.model.AddInvoiceTitleRO
import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.AgreementSignRO
import com.prilelor.newenergyandroid.model.AgreementSignRsp
import com.prilelor.newenergyandroid.model.AppointmentRO
import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.BalanceInfoRsp
import com.prilelor.newenergyandroid.model.BankDistinguishImageRO
import com.prilelor.newenergyandroid.model.BankDistinguishRO
import com.prilelor.newenergyandroid.model.BankDistinguishRspServer
import com.prilelor.newenergyandroid.model.BaseBankRsp
import com.prilelor.newenergyandroid.model.BaseDictDataRO
import com.prilelor.newenergyandroid.model.BaseDictDataRsp
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.BasicInfoRsp
import com.prilelor.newenergyandroid.model.BuyProductRO
import com.prilelor.newenergyandroid.model.CanRewardGiftCardRsp
import com.prilelor.newenergyandroid.model.CarDto
import com.prilelor.newenergyandroid.model.CarModelFeedbackRO
import com.prilelor.newenergyandroid.model.CardRO
import com.prilelor.newenergyandroid.model.Carrier
import com.prilelor.newenergyandroid.model.CatOpenRO
import com.prilelor.newenergyandroid.model.ChargeCardTransactionsDetail
import com.prilelor.newenergyandroid.model.ChargePeriodRO
import com.prilelor.newenergyandroid.model.ChargeRO
import com.prilelor.newenergyandroid.model.ChargeSelectRsp
import com.prilelor.newenergyandroid.model.ChargingCardBalanceRsp
import com.prilelor.newenergyandroid.model.ChargingCardDetailRO
import com.prilelor.newenergyandroid.model.ChargingCardRechargeDetailRsp
import com.prilelor.newenergyandroid.model.ChargingCardRsp
import com.prilelor.newenergyandroid.model.ChargingCardStationListRO
import com.prilelor.newenergyandroid.model.ChargingCardStationRsp
import com.prilelor.newenergyandroid.model.ChargingCardTransactionsRO
import com.prilelor.newenergyandroid.model.ChargingCurveItem
import com.prilelor.newenergyandroid.model.ChargingOrder
import com.prilelor.newenergyandroid.model.CharingCardDetail
import com.prilelor.newenergyandroid.model.CharingCardTrade
import com.prilelor.newenergyandroid.model.CheckReportBuyRO
import com.prilelor.newenergyandroid.model.CheckUserPhoneRsp
import com.prilelor.newenergyandroid.model.ChooseCouponRO
import com.prilelor.newenergyandroid.model.CityCenterRO
import com.prilelor.newenergyandroid.model.CityCenterRsp
import com.prilelor.newenergyandroid.model.CityRO
import com.prilelor.newenergyandroid.model.ComplaintDetail
import com.prilelor.newenergyandroid.model.ComplaintRO
import com.prilelor.newenergyandroid.model.ConfirmInfoRsp
import com.prilelor.newenergyandroid.model.CouponListRsp
import com.prilelor.newenergyandroid.model.CouponsOptimal
import com.prilelor.newenergyandroid.model.CreateMainOrderRO
import com.prilelor.newenergyandroid.model.CreateMainOrderRsp
import com.prilelor.newenergyandroid.model.CustomerCategory
import com.prilelor.newenergyandroid.model.DelInvoiceTitleRO
import com.prilelor.newenergyandroid.model.DictItem
import com.prilelor.newenergyandroid.model.DisOrderPageRO
import com.prilelor.newenergyandroid.model.DisOrderPageRsp
import com.prilelor.newenergyandroid.model.DischargeCarBindRO
import com.prilelor.newenergyandroid.model.DischargeDataRsp
import com.prilelor.newenergyandroid.model.DischargeDetailRsp
import com.prilelor.newenergyandroid.model.DischargeFinishRsp
import com.prilelor.newenergyandroid.model.DischargeRO
import com.prilelor.newenergyandroid.model.DischargeRsp
import com.prilelor.newenergyandroid.model.DrainerParkRecordRO
import com.prilelor.newenergyandroid.model.DriverLicenseRO
import com.prilelor.newenergyandroid.model.DriverLicenseRsp
import com.prilelor.newenergyandroid.model.DualChargeGun
import com.prilelor.newenergyandroid.model.EWalletConsumeDetail
import com.prilelor.newenergyandroid.model.EWalletRechargeDetail
import com.prilelor.newenergyandroid.model.EWalletRefundDetail
import com.prilelor.newenergyandroid.model.EWalletTrade
import com.prilelor.newenergyandroid.model.EWalletWithdrawDetail
import com.prilelor.newenergyandroid.model.ElectricRsp
import com.prilelor.newenergyandroid.model.Empty
import com.prilelor.newenergyandroid.model.Family
import com.prilelor.newenergyandroid.model.FamilyAddRO
import com.prilelor.newenergyandroid.model.FamilyNumRO
import com.prilelor.newenergyandroid.model.FamilyNumberDetails
import com.prilelor.newenergyandroid.model.FamilyNumberSetUp
import com.prilelor.newenergyandroid.model.FamilyNumberUpdate
import com.prilelor.newenergyandroid.model.FaqRO
import com.prilelor.newenergyandroid.model.FaqRsp
import com.prilelor.newenergyandroid.model.FavRO
import com.prilelor.newenergyandroid.model.FeedbackContent
import com.prilelor.newenergyandroid.model.FeedbackDetail
import com.prilelor.newenergyandroid.model.FeedbackRO
import com.prilelor.newenergyandroid.model.FindFamilyNumber
import com.prilelor.newenergyandroid.model.FindPasswdRO
import com.prilelor.newenergyandroid.model.FindUserElectronicWalletInfoRsp
import com.prilelor.newenergyandroid.model.GetByCarNumberRO
import com.prilelor.newenergyandroid.model.AddCarCardFeeRO
import com.prilelor.newenergyandroid.model.GetByCarNumberRsp
import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.prilelor.newenergyandroid.model.GiftCardChargeDetailRsp
import com.prilelor.newenergyandroid.model.GiftCardListRsp
import com.prilelor.newenergyandroid.model.GiftCardPhoneRO
import com.prilelor.newenergyandroid.model.GiftCardRewardRO
import com.prilelor.newenergyandroid.model.GiftCardRsp
import com.prilelor.newenergyandroid.model.GiftCardToChargingCardRO
import com.prilelor.newenergyandroid.model.GiftOrderListRsp
import com.prilelor.newenergyandroid.model.GiveCouponByPhoneRO
import com.prilelor.newenergyandroid.model.GreenFindUserIntegralRecord
import com.prilelor.newenergyandroid.model.GreenGetRO
import com.prilelor.newenergyandroid.model.GreenGetReceiveIntegralRO
import com.prilelor.newenergyandroid.model.GreenMyRsp
import com.prilelor.newenergyandroid.model.GreenRO
import com.prilelor.newenergyandroid.model.GreenRank
import com.prilelor.newenergyandroid.model.GreenRsp
import com.prilelor.newenergyandroid.model.GreenStationIntegral
import com.prilelor.newenergyandroid.model.HelpItem
import com.prilelor.newenergyandroid.model.HomeCountRsp
import com.prilelor.newenergyandroid.model.ICBCReChargeRO
import com.prilelor.newenergyandroid.model.ICBCResultRsp
import com.prilelor.newenergyandroid.model.ICBCWithdrawRO
import com.prilelor.newenergyandroid.model.ICCardRsp
import com.prilelor.newenergyandroid.model.IdDistinguishRO
import com.prilelor.newenergyandroid.model.IdDistinguishRsp
import com.prilelor.newenergyandroid.model.IdDistinguishServer
import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.prilelor.newenergyandroid.model.InitiativeOrderRO
import com.prilelor.newenergyandroid.model.InitiativeOrderRsp
import com.prilelor.newenergyandroid.model.InitiativeRO
import com.prilelor.newenergyandroid.model.InvoiceCheckInfoRsp
import com.prilelor.newenergyandroid.model.InvoiceHistory
import com.prilelor.newenergyandroid.model.InvoiceHistoryRO
import com.prilelor.newenergyandroid.model.InvoiceOrder
import com.prilelor.newenergyandroid.model.InvoiceOrderDetailRO
import com.prilelor.newenergyandroid.model.InvoiceOrderDetailRsp
import com.prilelor.newenergyandroid.model.InvoiceTitle
import com.prilelor.newenergyandroid.model.InvoicedListRO
import com.prilelor.newenergyandroid.model.JPushBindRO
import com.prilelor.newenergyandroid.model.LatestContents
import com.prilelor.newenergyandroid.model.LatestContentsDataRO
import com.prilelor.newenergyandroid.model.ListCategory
import com.prilelor.newenergyandroid.model.LocationCode
import com.prilelor.newenergyandroid.model.LocationPOIRO
import com.prilelor.newenergyandroid.model.LocationPromptRO
import com.prilelor.newenergyandroid.model.LogOffReasonRsp
import com.prilelor.newenergyandroid.model.LoginDevice
import com.prilelor.newenergyandroid.model.LoginPasswdRO
import com.prilelor.newenergyandroid.model.LoginPasswdRsp
import com.prilelor.newenergyandroid.model.LoginPasswdValidRO
import com.prilelor.newenergyandroid.model.LoginRO
import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.MDDeductionRO
import com.prilelor.newenergyandroid.model.MDDeductionRsp
import com.prilelor.newenergyandroid.model.ManualPayRO
import com.prilelor.newenergyandroid.model.ManualPayRsp
import com.prilelor.newenergyandroid.model.MeowBeanChargeOrderRefundDetail
import com.prilelor.newenergyandroid.model.MeowBeanRecordRO
import com.prilelor.newenergyandroid.model.MeowBeanRefundInfoRO
import com.prilelor.newenergyandroid.model.MeowBeanRefundRsp
import com.prilelor.newenergyandroid.model.MeowInfoRsp
import com.prilelor.newenergyandroid.model.MeowIntegral
import com.prilelor.newenergyandroid.model.MeowIntegralCode
import com.prilelor.newenergyandroid.model.MeowPaymentOrderInfo
import com.prilelor.newenergyandroid.model.MeowPaymentOrderItem
import com.prilelor.newenergyandroid.model.MeowPoints
import com.prilelor.newenergyandroid.model.MeowTrade
import com.prilelor.newenergyandroid.model.MeowTradeType
import com.prilelor.newenergyandroid.model.MeowUserRefundRO
import com.prilelor.newenergyandroid.model.MerchantDetailRsp
import com.prilelor.newenergyandroid.model.MessageContent
import com.prilelor.newenergyandroid.model.MessageCount
import com.prilelor.newenergyandroid.model.MessageItem
import com.prilelor.newenergyandroid.model.ModelRO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.MyFriend
import com.prilelor.newenergyandroid.model.MyPoiRsp
import com.prilelor.newenergyandroid.model.NameByBankNo
import com.prilelor.newenergyandroid.model.NearbyPhone
import com.prilelor.newenergyandroid.model.NearbyRO
import com.prilelor.newenergyandroid.model.NicCCBreakTimeSetRO
import com.prilelor.newenergyandroid.model.NicCurrentSet
import com.prilelor.newenergyandroid.model.NicCurrentSet2
import com.prilelor.newenergyandroid.model.NicCurrentSetRO
import com.prilelor.newenergyandroid.model.NicEarning
import com.prilelor.newenergyandroid.model.NicFaultCode
import com.prilelor.newenergyandroid.model.NicOccupyOrder
import com.prilelor.newenergyandroid.model.NicOccupyOrderDetail
import com.prilelor.newenergyandroid.model.NicOccupyOrderRO
import com.prilelor.newenergyandroid.model.NicOfflineOrder
import com.prilelor.newenergyandroid.model.NicOrder
import com.prilelor.newenergyandroid.model.NicParseSetRO
import com.prilelor.newenergyandroid.model.NicUpgradeRO
import com.prilelor.newenergyandroid.model.NicUpgradeVersionRO
import com.prilelor.newenergyandroid.model.NoFeeling
import com.prilelor.newenergyandroid.model.NoFeelingRO
import com.prilelor.newenergyandroid.model.NonRefundableRsp
import com.prilelor.newenergyandroid.model.OBDListRO
import com.prilelor.newenergyandroid.model.OccListOrderPageRO
import com.prilelor.newenergyandroid.model.OccupyDetailInfo
import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.OrderDeleteRsp
import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.prilelor.newenergyandroid.model.OrderEvaluateRsp
import com.prilelor.newenergyandroid.model.OrderListRsp
import com.prilelor.newenergyandroid.model.OrderNicChargingNoOrderCodeRsp
import com.prilelor.newenergyandroid.model.OrderOccupyRsp
import com.prilelor.newenergyandroid.model.OrderPageCarRO
import com.prilelor.newenergyandroid.model.OrderPageRO
import com.prilelor.newenergyandroid.model.OrderPageRsp
import com.prilelor.newenergyandroid.model.OrderPayFinishRsp
import com.prilelor.newenergyandroid.model.OrderRefundListRsp
import com.prilelor.newenergyandroid.model.OrderRefundPageRO
import com.prilelor.newenergyandroid.model.OrderRsp
import com.prilelor.newenergyandroid.model.OrderSettlement
import com.prilelor.newenergyandroid.model.OrderSettlementDetail
import com.prilelor.newenergyandroid.model.OrderSettlementRO
import com.prilelor.newenergyandroid.model.OrderValidRsp
import com.prilelor.newenergyandroid.model.PadOrderValidRsp
import com.prilelor.newenergyandroid.model.ParkLotItem
import com.prilelor.newenergyandroid.model.ParkLotOrderRO
import com.prilelor.newenergyandroid.model.ParkLotOrderRsp
import com.prilelor.newenergyandroid.model.ParkOrderRsp
import com.prilelor.newenergyandroid.model.ParkResultRsp
import com.prilelor.newenergyandroid.model.ParkingStationRO
import com.prilelor.newenergyandroid.model.ParkingStationRsp
import com.prilelor.newenergyandroid.model.PayListRO
import com.prilelor.newenergyandroid.model.PayListRsp
import com.prilelor.newenergyandroid.model.PayMethodRO
import com.prilelor.newenergyandroid.model.PayMethodRsp
import com.prilelor.newenergyandroid.model.PayMethodsInfo
import com.prilelor.newenergyandroid.model.PayRechargeChargeCardRO
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRsp
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.PersonalPileOrder
import com.prilelor.newenergyandroid.model.PersonalPileRsp
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.model.PhoneValidCodeRO
import com.prilelor.newenergyandroid.model.Pile
import com.prilelor.newenergyandroid.model.PileBindRO
import com.prilelor.newenergyandroid.model.PileBindRsp
import com.prilelor.newenergyandroid.model.PlateNumberAndVinCodeRsp
import com.prilelor.newenergyandroid.model.PlugChargeRO
import com.prilelor.newenergyandroid.model.Promotion
import com.prilelor.newenergyandroid.model.QueryMyTransactionsRO
import com.prilelor.newenergyandroid.model.QueryTradeRO
import com.prilelor.newenergyandroid.model.ReGeoRO
import com.prilelor.newenergyandroid.model.RechargeRO
import com.prilelor.newenergyandroid.model.RechargeRsp
import com.prilelor.newenergyandroid.model.RecoverLog
import com.prilelor.newenergyandroid.model.RefundCustomRsp
import com.prilelor.newenergyandroid.model.RefundInfoRsp
import com.prilelor.newenergyandroid.model.RefundRecordRsp
import com.prilelor.newenergyandroid.model.RefundRequestRO
import com.prilelor.newenergyandroid.model.RepairAddRO
import com.prilelor.newenergyandroid.model.RepairNearbyRO
import com.prilelor.newenergyandroid.model.RepairNearbyStation
import com.prilelor.newenergyandroid.model.RepairOrder
import com.prilelor.newenergyandroid.model.ReportBuyCreateRsp
import com.prilelor.newenergyandroid.model.ReportBuyRO
import com.prilelor.newenergyandroid.model.ReportBuyRsp
import com.prilelor.newenergyandroid.model.ReportSettingRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SaveAupsr
import com.prilelor.newenergyandroid.model.SelectByStationRO
import com.prilelor.newenergyandroid.model.ServiceDataRsp
import com.prilelor.newenergyandroid.model.ServiceDetail
import com.prilelor.newenergyandroid.model.SetNonOperationalVehiclesRO
import com.prilelor.newenergyandroid.model.ShareFriends
import com.prilelor.newenergyandroid.model.ShareManage
import com.prilelor.newenergyandroid.model.SharedCheckRO
import com.prilelor.newenergyandroid.model.SharedCheckRsp
import com.prilelor.newenergyandroid.model.SharedCouponsRes
import com.prilelor.newenergyandroid.model.SharedCreateRO
import com.prilelor.newenergyandroid.model.SharedCreateRsp
import com.prilelor.newenergyandroid.model.SharedGetDetailRO
import com.prilelor.newenergyandroid.model.SharedGetHomeRO
import com.prilelor.newenergyandroid.model.SharedGetTimeRO
import com.prilelor.newenergyandroid.model.SharedGiftRO
import com.prilelor.newenergyandroid.model.SharedGiftRes
import com.prilelor.newenergyandroid.model.SharedGreenRes
import com.prilelor.newenergyandroid.model.SharedHomeRsp
import com.prilelor.newenergyandroid.model.SharedOrderDetailRsp
import com.prilelor.newenergyandroid.model.SharedRefundRO
import com.prilelor.newenergyandroid.model.SharedSiteRsp
import com.prilelor.newenergyandroid.model.SharedTimeChooseRsp
import com.prilelor.newenergyandroid.model.SimCardInfo
import com.prilelor.newenergyandroid.model.StationCouponRO
import com.prilelor.newenergyandroid.model.StationDetail
import com.prilelor.newenergyandroid.model.StationDetailRO
import com.prilelor.newenergyandroid.model.StationDeviceInfo
import com.prilelor.newenergyandroid.model.StationEvaluationRsp
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.model.StationItem
import com.prilelor.newenergyandroid.model.HistoryReportDTO
import com.prilelor.newenergyandroid.model.ReportSearchRsp
import com.prilelor.newenergyandroid.model.Subject
import com.prilelor.newenergyandroid.model.SysSettingItem
import com.prilelor.newenergyandroid.model.TalkSubmitRO
import com.prilelor.newenergyandroid.model.TestBuyRO
import com.prilelor.newenergyandroid.model.TestCompanyRsp
import com.prilelor.newenergyandroid.model.TestDevice
import com.prilelor.newenergyandroid.model.TestDeviceBindRO
import com.prilelor.newenergyandroid.model.TestDeviceBindRsp
import com.prilelor.newenergyandroid.model.TestDeviceDetail
import com.prilelor.newenergyandroid.model.TestDeviceMain
import com.prilelor.newenergyandroid.model.TestDeviceOrder
import com.prilelor.newenergyandroid.model.TestDeviceUnbindRO
import com.prilelor.newenergyandroid.model.TestDeviceUpdateRO
import com.prilelor.newenergyandroid.model.TestOBD
import com.prilelor.newenergyandroid.model.TestOrderPageDTO
import com.prilelor.newenergyandroid.model.TestOrderValidRsp
import com.prilelor.newenergyandroid.model.TestReport
import com.prilelor.newenergyandroid.model.TestReportDetailRsp
import com.prilelor.newenergyandroid.model.TestReportNewRsp
import com.prilelor.newenergyandroid.model.TestReportRO
import com.prilelor.newenergyandroid.model.TestReportRsp
import com.prilelor.newenergyandroid.model.VinCode
import com.prilelor.newenergyandroid.model.TestStationPrice
import com.prilelor.newenergyandroid.model.TestStopRsp
import com.prilelor.newenergyandroid.model.ThirdParkLotCarRules
import com.prilelor.newenergyandroid.model.ThirdPartyAuthRO
import com.prilelor.newenergyandroid.model.ThirdPartyAuthRsp
import com.prilelor.newenergyandroid.model.ThirdPartyBindRO
import com.prilelor.newenergyandroid.model.ThirdPartyLoginRO
import com.prilelor.newenergyandroid.model.TransactionListRsp
import com.prilelor.newenergyandroid.model.UpdateDefaultCarRO
import com.prilelor.newenergyandroid.model.UpdateOccupyStateRO
import com.prilelor.newenergyandroid.model.UpdatePasswdByOldPasswdRO
import com.prilelor.newenergyandroid.model.UpdatePasswordByValidCodeRO
import com.prilelor.newenergyandroid.model.UpdatePersonalInfoRO
import com.prilelor.newenergyandroid.model.UserCarCountRsp
import com.prilelor.newenergyandroid.model.UserCardListRsp
import com.prilelor.newenergyandroid.model.UserGetCoupon
import com.prilelor.newenergyandroid.model.UserInfoRsp
import com.prilelor.newenergyandroid.model.UserParamItem
import com.prilelor.newenergyandroid.model.UserPaymentRO
import com.prilelor.newenergyandroid.model.UserPaymentRsp
import com.prilelor.newenergyandroid.model.UserUnifiedRO
import com.prilelor.newenergyandroid.model.UserUnifiedRsp
import com.prilelor.newenergyandroid.model.ValidAmountRO
import com.prilelor.newenergyandroid.model.ValidBalanceRO
import com.prilelor.newenergyandroid.model.ValidBalanceRsp
import com.prilelor.newenergyandroid.model.ValidElectricRO
import com.prilelor.newenergyandroid.model.WalletBalanceInfoRsp
import com.prilelor.newenergyandroid.model.WalletBindBankInfo
import com.prilelor.newenergyandroid.model.WalletChangeBankRO
import com.prilelor.newenergyandroid.model.WalletOpenRO
import com.prilelor.newenergyandroid.model.WalletOpenVerificationCodeRO
import com.prilelor.newenergyandroid.model.WalletQueryResultRO
import com.prilelor.newenergyandroid.model.WalletQueryResultRsp
import com.prilelor.newenergyandroid.model.WebContents
import com.prilelor.newenergyandroid.model.WxAuthRO
import com.prilelor.newenergyandroid.model.WxAuthRsp
import com.prilelor.newenergyandroid.model.WxLoginRO
import com.prilelor.newenergyandroid.model.ZTestRO
import com.prilelor.newenergyandroid.model.ZTestSCDataRsp
import com.prilelor.newenergyandroid.model.ZipUrl

import okhttp3.MultipartBody

import retrofit2.http.Part

/**
 * Has no constructor parameters and no state, so a call site can create one wherever needed. Every
 * method is suspend and must be called from a coroutine or another suspend function.
 */
class HttpRepository {

    /**
     * Sends the TestDeviceUpdateRO as given; the String payload inside BaseResponse is returned
     * unread, so callers judge the outcome from the response wrapper.
     */
    suspend fun equipUpdate(
        bind: TestDeviceUpdateRO
    ): BaseResponse<String> {
        return ServiceFactory.apiService.equipUpdate(bind)
    }

    /**
     * Looks up one device by equipId. The id is not checked here, so an empty or wrong id goes to
     * the server as is.
     */
    suspend fun equipDetail(
        equipId: String
    ): BaseResponse<TestDeviceDetail> {
        return ServiceFactory.apiService.equipDetail(equipId)
    }

    /**
     * Returns SimCardInfo keyed by equipId. simCardInfo further down returns the same type but is
     * keyed by deviceId and calls a different apiService method, so the two are not
     * interchangeable.
     */
    suspend fun equipSimCardDetail(
        equipId: String
    ): BaseResponse<SimCardInfo> {
        return ServiceFactory.apiService.equipSimCardDetail(equipId)
    }

    /**
     * Takes no arguments and is not paged; the whole TestDevice list arrives in one BaseResponse.
     */
    suspend fun equipList(

    ): BaseResponse<List<TestDevice>> {
        return ServiceFactory.apiService.equipList()
    }

    /**
     * Binding answers with a TestDeviceBindRsp, while testDeviceUnbind answers with a plain
     * String, so a caller that does both handles two payload types.
     */
    suspend fun testDeviceBind(
        bind: TestDeviceBindRO
    ): BaseResponse<TestDeviceBindRsp> {
        return ServiceFactory.apiService.testDeviceBind(bind)
    }
    /**
     * Takes its own TestDeviceUnbindRO rather than the bind request type; the String payload is
     * passed back unread.
     */
    suspend fun testDeviceUnbind(
        bind: TestDeviceUnbindRO
    ): BaseResponse<String> {
        return ServiceFactory.apiService.testDeviceUnbind(bind)
    }

    /**
     * Keyed by the same equipId as equipDetail but returns the TestDeviceMain shape from a
     * separate endpoint.
     */
    suspend fun equipMain(
        equipId: String
    ): BaseResponse<TestDeviceMain> {
        return ServiceFactory.apiService.equipMain(equipId)
    }

    /**
     * Paged call: deviceCode, pageNum and pageSize go out in that order, and the items come back
     * in a BasePageResponse of TestDeviceOrder inside BaseResponse.
     */
    suspend fun equipOrderList(
        deviceCode: String,
        pageNum: Int,
        pageSize: Int,
    ): BaseResponse<BasePageResponse<TestDeviceOrder>> {
        return ServiceFactory.apiService.equipOrderList(deviceCode,pageNum,pageSize)
    }

    /**
     * The payload is nested twice, BaseResponse around BaseParkResponse around ParkLotOrderRsp, so
     * callers unwrap both layers to reach the order data.
     */
    suspend fun queryParkingPaymentInfo(
        order: ParkLotOrderRO
    ): BaseResponse<BaseParkResponse<ParkLotOrderRsp>> {
        return ServiceFactory.apiService.queryParkingPaymentInfo(order)
    }

    /**
     * Returns a ParkLotItem list, as parkLotSelectListGroupByCity does, but through a different
     * apiService method; the two are separate calls.
     */
    suspend fun findParkLotsGroupByCity(

    ): BaseResponse<List<ParkLotItem>> {
        return ServiceFactory.apiService.findParkLotsGroupByCity()
    }

    /**
     * Sends only carId. selectUserParkDefaultCar reads the stored value back.
     */
    suspend fun updateUserParkDefaultCar(carId: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.updateUserParkDefaultCar(carId)
    }

    /**
     * The payload type is MyCar?, so a successful response may still hold no car and callers must
     * handle null. defaultCar further down returns a non-null MyCar from another endpoint.
     */
    suspend fun selectUserParkDefaultCar(

    ): BaseResponse<MyCar?> {
        return ServiceFactory.apiService.selectUserParkDefaultCar()
    }

    /**
     * Takes a BuyProductRO and, like rentPowerPayment and mallOrderToPay, answers with an
     * ImmediatePaymentBackRO.
     */
    suspend fun buyProduct(buyProductRO: BuyProductRO
    ): BaseResponse<ImmediatePaymentBackRO> {
        return ServiceFactory.apiService.buyProduct(buyProductRO)
    }

    /**
     * ImmediatePaymentRO is also the request type of mallOrderToPay, immediatePayment,
     * occupyImmediatePayment, parkImmediatePayment, walletImmediatePayment and
     * payScoreOrderCreate; which endpoint is hit depends only on the method called, not on the
     * object.
     */
    suspend fun rentPowerPayment(rentPowerPaymentRO: ImmediatePaymentRO
    ): BaseResponse<ImmediatePaymentBackRO> {
        return ServiceFactory.apiService.rentPowerPayment(rentPowerPaymentRO)
    }

    /**
     * The parameter is named buyProductRO but its type is ImmediatePaymentRO, not the BuyProductRO
     * that buyProduct takes.
     */
    suspend fun mallOrderToPay(buyProductRO: ImmediatePaymentRO
    ): BaseResponse<ImmediatePaymentBackRO> {
        return ServiceFactory.apiService.mallOrderToPay(buyProductRO)
    }

    /**
     * Returns a list of PayMethodRsp for the given PayMethodRO. cashierPayMethods and
     * cashierAllPayMethods reach other endpoints with other result types.
     */
    suspend fun payMethods(
        payMethodRO: PayMethodRO
    ): BaseResponse<List<PayMethodRsp>> {
        return ServiceFactory.apiService.payMethods(payMethodRO)
    }

    /**
     * Keyed by orderCode and returns OccupyDetailInfo; orderOccupyDetail further down takes the
     * same kind of key but returns OrderDataRsp from another endpoint.
     */
    suspend fun occupyDetail(
        orderCode: String
    ): BaseResponse<OccupyDetailInfo> {
        return ServiceFactory.apiService.occupyDetail(orderCode)
    }

    /**
     * Only the SMS code string is sent; no other account field is passed from this method.
     */
    suspend fun logOffUserInfo(
        smsCode: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.logOffUserInfo(smsCode)
    }

    /**
     * Takes no arguments and returns a single LogOffReasonRsp, not a list.
     */
    suspend fun logOffReason(
    ): BaseResponse<LogOffReasonRsp> {
        return ServiceFactory.apiService.logOffReason()
    }


    /**
     * The payload is a bare Boolean inside BaseResponse.
     */
    suspend fun indexLawAdPop(

    ): BaseResponse<Boolean> {
        return ServiceFactory.apiService.indexLawAdPop()
    }

    /**
     * The page number and size come before the QueryTradeRO filter here, the reverse of orderPage,
     * where the request object comes first; a mix-up will not compile because the types differ.
     */
    suspend fun eWalletTradeList(
        pageNum: Int, pageSize: Int, queryTradeRO: QueryTradeRO
    ): BaseResponse<BasePageResponse<EWalletTrade>> {
        return ServiceFactory.apiService.eWalletTradeList(pageNum, pageSize, queryTradeRO)
    }

    /**
     * eWalletConsumeDetail, eWalletWithdrawDetail, eWalletRechargeDetail and eWalletRefundDetail
     * each take a flowId String and call separate endpoints with their own detail types, so the
     * caller must pick the one matching the kind of trade.
     */
    suspend fun eWalletConsumeDetail(
        flowId: String
    ): BaseResponse<EWalletConsumeDetail> {
        return ServiceFactory.apiService.eWalletConsumeDetail(flowId)
    }

    /**
     * Withdraw lookup by flowId; the same String passed to another detail method would reach a
     * different endpoint without any error here.
     */
    suspend fun eWalletWithdrawDetail(
        flowId: String
    ): BaseResponse<EWalletWithdrawDetail> {
        return ServiceFactory.apiService.eWalletWithdrawDetail(flowId)
    }

    /**
     * Recharge lookup by flowId, returning EWalletRechargeDetail.
     */
    suspend fun eWalletRechargeDetail(
        flowId: String
    ): BaseResponse<EWalletRechargeDetail> {
        return ServiceFactory.apiService.eWalletRechargeDetail(flowId)
    }

    /**
     * Refund lookup by flowId, returning EWalletRefundDetail.
     */
    suspend fun eWalletRefundDetail(
        flowId: String
    ): BaseResponse<EWalletRefundDetail> {
        return ServiceFactory.apiService.eWalletRefundDetail(flowId)
    }

    /**
     * Takes no arguments and returns the whole NicFaultCode list in one response, with no paging.
     */
    suspend fun findNicFaultCodeList(
    ): BaseResponse<List<NicFaultCode>> {
        return ServiceFactory.apiService.findNicFaultCodeList()
    }

    /**
     * Sends a ZipUrl body; the result is an Int nested in BaseParkResponse inside BaseResponse.
     */
    suspend fun saveZipFileByDeviceNo(zipUrl: ZipUrl
    ): BaseResponse<BaseParkResponse<Int>> {
        return ServiceFactory.apiService.saveZipFileByDeviceNo(zipUrl)
    }

    /**
     * Takes no arguments; the MeowIntegralCode payload comes back as is.
     */
    suspend fun getIntegralQrcodeInfo(

    ): BaseResponse<MeowIntegralCode> {
        return ServiceFactory.apiService.getIntegralQrcodeInfo()
    }

    /**
     * pageNum, pageSize and paymentType go out in that order. All three are Int, so a swap
     * compiles silently; meowIntegralList filters by tradeType instead.
     */
    suspend fun meowPointsList(
        pageNum: Int,
        pageSize: Int,
        paymentType: Int,
    ): BaseResponse<BasePageResponse<MeowPoints>> {
        return ServiceFactory.apiService.meowPointsList(pageNum,pageSize,paymentType)
    }

    /**
     * Same paging shape as meowPointsList, but the third Int is tradeType and the items are
     * MeowIntegral.
     */
    suspend fun meowIntegralList(
        pageNum: Int,
        pageSize: Int,
        tradeType: Int,
    ): BaseResponse<BasePageResponse<MeowIntegral>> {
        return ServiceFactory.apiService.meowIntegralList(pageNum,pageSize,tradeType)
    }

    /**
     * orderPay at the end calls this same apiService.orderSettlement, so both names return the
     * same result for the same OrderSettlementRO.
     */
    suspend fun orderSettlement(orderSettlementRO: OrderSettlementRO): BaseResponse<OrderSettlement> {
        return ServiceFactory.apiService.orderSettlement(orderSettlementRO)
    }

    /**
     * Takes the same OrderSettlementRO and returns the same OrderSettlement type as
     * orderSettlement, but calls apiService.checkCoupon, so one request object can be sent to
     * either endpoint.
     */
    suspend fun checkCoupon(orderSettlementRO: OrderSettlementRO): BaseResponse<OrderSettlement> {
        return ServiceFactory.apiService.checkCoupon(orderSettlementRO)
    }

    /**
     * Sends the MDDeductionRO as given and returns MDDeductionRsp.
     */
    suspend fun getMDDeductionInfo(bean: MDDeductionRO): BaseResponse<MDDeductionRsp> {
        return ServiceFactory.apiService.getMDDeductionInfo(bean)
    }

    /**
     * Takes a ChooseCouponRO the caller has built; the overload that follows builds one from two
     * plain values.
     */
    suspend fun chooseCoupon(rsp: ChooseCouponRO): BaseResponse<AvailableCouponRsp> {
        return ServiceFactory.apiService.chooseCoupon(rsp)
    }

    /** The test-report coupons of a station for the test price (TestBuyViewModel). */
    suspend fun chooseCoupon(stationId: String, deviceTestPrice: Double): BaseResponse<AvailableCouponRsp> {
        // Only stationId and testAmount are set on the new ChooseCouponRO; every other field keeps
        // its declared default. For example stationId "S1" with a price of 99.0 sends stationId =
        // "S1" and testAmount = 99.0.
        return ServiceFactory.apiService.chooseCoupon(ChooseCouponRO(stationId = stationId, testAmount = deviceTestPrice))
    }
    /**
     * Takes the same ChooseCouponRO as chooseCoupon, but the answer is a list of CouponsOptimal
     * instead of one AvailableCouponRsp.
     */
    suspend fun getCouponsOptimalList(rsp: ChooseCouponRO): BaseResponse<List<CouponsOptimal>> {
        return ServiceFactory.apiService.getCouponsOptimalList(rsp)
    }
    /**
     * The payload is a plain String for the given id; advertisingSignUrl further down has the same
     * result type for a routeUrl.
     */
    suspend fun getSignUrl(
        id: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.getSignUrl(id)
    }

    /**
     * Keyed by orderCode and returns OrderSettlementDetail, separate from the orderSettlement call
     * that takes a whole request object.
     */
    suspend fun orderSettlementDetail(
        orderCode: String
    ): BaseResponse<OrderSettlementDetail> {
        return ServiceFactory.apiService.orderSettlementDetail(orderCode)
    }


    /**
     * Keyed by orderCode; the payload type is ActivityJoinTaskRO.
     */
    suspend fun activityJoinTask(
        orderCode: String
    ): BaseResponse<ActivityJoinTaskRO> {
        return ServiceFactory.apiService.activityJoinTask(orderCode)
    }

    /**
     * Sends an ActivityGetRO and returns only a String payload.
     */
    suspend fun actGet(
        bean: ActivityGetRO
    ): BaseResponse<String> {
        return ServiceFactory.apiService.actGet(bean)
    }

    /**
     * Keyed by activityId and returns ActivityDetail; activityDetailGlobal further down takes a
     * request object and returns another type.
     */
    suspend fun actDetail(
        activityId: String
    ): BaseResponse<ActivityDetail> {
        return ServiceFactory.apiService.actDetail(activityId)
    }

    /**
     * Reads coupon data for an activityId; getUserStationNotGetCoupon then takes a UserGetCoupon
     * body on a separate endpoint.
     */
    suspend fun getUserStationNotGetCouponInfo(
        activityId: String
    ): BaseResponse<GetCouponsDetail> {
        return ServiceFactory.apiService.getUserStationNotGetCouponInfo(activityId)
    }

    /**
     * Sends the UserGetCoupon body as given and returns a String payload.
     */
    suspend fun getUserStationNotGetCoupon(
        bean: UserGetCoupon
    ): BaseResponse<String> {
        return ServiceFactory.apiService.getUserStationNotGetCoupon(bean)
    }
    /**
     * Returns the same AvailableCouponRsp type as chooseCoupon, but from a StationCouponRO
     * request.
     */
    suspend fun stationCoupons(
        bean: StationCouponRO
    ): BaseResponse<AvailableCouponRsp> {
        return ServiceFactory.apiService.stationCoupons(bean)
    }
    /**
     * orderCode and businessType default to empty strings, so a call with only answerPhone still
     * sends all three values, the empty ones included.
     */
    suspend fun bindPrivacyPhone(
        answerPhone: String,
        orderCode: String = "",
        businessType: String = "",

        ): BaseResponse<String> {
        return ServiceFactory.apiService.bindPrivacyPhone(answerPhone, orderCode, businessType)
    }

    /**
     * Returns a bare Int, while todayResidueCount returns its Int inside BaseParkResponse, so the
     * two counters are unwrapped differently.
     */
    suspend fun idDistinguishTimes(): BaseResponse<Int> {
        return ServiceFactory.apiService.idDistinguishTimes()
    }

    /**
     * Returns a bare Int like idDistinguishTimes, from its own endpoint.
     */
    suspend fun bankDistinguishTimes(): BaseResponse<Int> {
        return ServiceFactory.apiService.bankDistinguishTimes()
    }

    /**
     * carDistinguishTimes at the end calls this same endpoint; the Int sits inside
     * BaseParkResponse.
     */
    suspend fun todayResidueCount(): BaseResponse<BaseParkResponse<Int>> {
        return ServiceFactory.apiService.todayResidueCount()
    }

    /**
     * Returns a bare Int from its own endpoint.
     */
    suspend fun idAuthTimes(): BaseResponse<Int> {
        return ServiceFactory.apiService.idAuthTimes()
    }

    /**
     * Sends an IdDistinguishServer, not the IdDistinguishRO that idDistinguish takes.
     */
    suspend fun idAuth(spe: IdDistinguishServer): BaseResponse<String> {
        return ServiceFactory.apiService.idAuth(spe)
    }

    /**
     * idDistinguishUnLimited takes the same IdDistinguishRO and returns the same type through a
     * separate endpoint.
     */
    suspend fun idDistinguish(spe: IdDistinguishRO): BaseResponse<IdDistinguishRsp> {
        return ServiceFactory.apiService.idDistinguish(spe)
    }

    /**
     * Three Strings go out in the order plateNumber, vinCode, id; since all share one type,
     * swapping two compiles but sends the wrong values.
     */
    suspend fun plateNumberAndVinCode(
        plateNumber: String,
        vinCode: String,
        id: String
    ): BaseResponse<BaseParkResponse<PlateNumberAndVinCodeRsp>> {
        return ServiceFactory.apiService.plateNumberAndVinCode(
            plateNumber, vinCode, id
        )
    }

    /**
     * carDistinguish at the end calls this same endpoint. The result is nested in BaseParkResponse
     * inside BaseResponse.
     */
    suspend fun userDriverLicenseOcr(
        bean: DriverLicenseRO
    ): BaseResponse<BaseParkResponse<DriverLicenseRsp>> {
        return ServiceFactory.apiService.userDriverLicenseOcr(bean)
    }

    /**
     * Same request and result types as idDistinguish, through apiService.idDistinguishUnLimited.
     */
    suspend fun idDistinguishUnLimited(spe: IdDistinguishRO): BaseResponse<IdDistinguishRsp> {
        return ServiceFactory.apiService.idDistinguishUnLimited(spe)
    }
    /**
     * bankDistinguishUnLimited and bankDistinguishImage return the same BankDistinguishRspServer
     * type, so one handler can take any of the three.
     */
    suspend fun bankDistinguish(spe: BankDistinguishRO): BaseResponse<BankDistinguishRspServer> {
        return ServiceFactory.apiService.bankDistinguish(spe)
    }

    /**
     * Same BankDistinguishRO as bankDistinguish, through its own endpoint.
     */
    suspend fun bankDistinguishUnLimited(spe: BankDistinguishRO): BaseResponse<BankDistinguishRspServer> {
        return ServiceFactory.apiService.bankDistinguishUnLimited(spe)
    }
    /**
     * Same result type as bankDistinguish but built from a BankDistinguishImageRO.
     */
    suspend fun bankDistinguishImage(spe: BankDistinguishImageRO): BaseResponse<BankDistinguishRspServer> {
        return ServiceFactory.apiService.bankDistinguishImage(spe)
    }

    /**
     * Takes no arguments and returns NicEarning.
     */
    suspend fun nicProfit(): BaseResponse<NicEarning> {
        return ServiceFactory.apiService.nicProfit()
    }

    /**
     * id, pageNum and pageSize go out in that order; returns StationEvaluationRsp, as
     * stationEvaluation does when given a stationId.
     */
    suspend fun pileShareEvaluation(id: String, pageNum: Int, pageSize: Int): BaseResponse<StationEvaluationRsp> {
        return ServiceFactory.apiService.pileShareEvaluation(id, pageNum, pageSize)
    }

    /**
     * Sends the whole List of NicOfflineOrder in one call; nothing here checks its size, so an
     * empty list is still sent.
     */
    suspend fun nicOfflineOrderUpload(order: List<NicOfflineOrder>): BaseResponse<String> {
        return ServiceFactory.apiService.nicOfflineOrderUpload(order)
    }

    /**
     * Sends the NicUpgradeVersionRO as given; nicUpgrade takes a NicUpgradeRO on a separate
     * endpoint.
     */
    suspend fun nicUpgradeUpdateVersion(version: NicUpgradeVersionRO): BaseResponse<String> {
        return ServiceFactory.apiService.nicUpgradeUpdateVersion(version)
    }

    /**
     * Four Ints go out as couponStatus, pageNum, pageSize, lock. All share one type, so a swap
     * compiles silently; the result is CouponListRsp, not BasePageResponse.
     */
    suspend fun couponListM(couponStatus: Int, pageNum: Int, pageSize: Int,lock :Int): BaseResponse<CouponListRsp> {
        return ServiceFactory.apiService.couponListM(couponStatus, pageNum, pageSize,lock)
    }

    /**
     * Sends the NicUpgradeRO as given and returns a String payload.
     */
    suspend fun nicUpgrade(version: NicUpgradeRO): BaseResponse<String> {
        return ServiceFactory.apiService.nicUpgrade(version)
    }

    /**
     * Keyed by deviceCode; only the String payload comes back.
     */
    suspend fun nicSurvey(deviceCode: String): BaseResponse<String> {
        return ServiceFactory.apiService.nicSurvey(deviceCode)
    }

    /**
     * Keyed by id; nicCurrentListNew takes no id and returns NicCurrentSet2 items instead.
     */
    suspend fun nicCurrentList(id: String): BaseResponse<List<NicCurrentSet>> {
        return ServiceFactory.apiService.nicCurrentList(id)
    }

    /**
     * Takes no arguments; the item type NicCurrentSet2 differs from the NicCurrentSet of
     * nicCurrentList.
     */
    suspend fun nicCurrentListNew(): BaseResponse<List<NicCurrentSet2>> {
        return ServiceFactory.apiService.nicCurrentListNew()
    }

    /**
     * Adds the fixed second argument "1" to the call, so callers pass only pileCode and cannot
     * vary that value.
     */
    suspend fun nicStopCharge(pileCode: String): BaseResponse<String> {
        return ServiceFactory.apiService.nicStopCharge(pileCode,"1")
    }

    /**
     * Returns the same ChargingCurveItem list type as chargingCurveNic, chargingCurve and
     * chargingCurveDetail, each from its own endpoint.
     */
    suspend fun nicOrderCurve(orderCode: String): BaseResponse<List<ChargingCurveItem>> {
        return ServiceFactory.apiService.nicOrderCurve(orderCode)
    }

    /**
     * Keyed by orderCode and returns NicOrder; orderChargeDetailNic returns OrderDetailRsp for the
     * same kind of key.
     */
    suspend fun nicOrderDetail(orderCode: String): BaseResponse<NicOrder> {
        return ServiceFactory.apiService.nicOrderDetail(orderCode)
    }

    /**
     * Takes no arguments and returns the NoFeeling list.
     */
    suspend fun noFeelingList(): BaseResponse<List<NoFeeling>> {
        return ServiceFactory.apiService.noFeelingList()
    }

    /**
     * chargeAppointment, chargePeriodSet, noFeelingSet and plugChargeSet each send their own
     * request type and return only a String payload.
     */
    suspend fun chargeAppointment(charge: AppointmentRO): BaseResponse<String> {
        return ServiceFactory.apiService.chargeAppointment(charge)
    }

    /**
     * Sends the ChargePeriodRO as given.
     */
    suspend fun chargePeriodSet(charge: ChargePeriodRO): BaseResponse<String> {
        return ServiceFactory.apiService.chargePeriodSet(charge)
    }

    /**
     * Sends the NoFeelingRO as given; noFeelingList reads the list back.
     */
    suspend fun noFeelingSet(charge: NoFeelingRO): BaseResponse<String> {
        return ServiceFactory.apiService.noFeelingSet(charge)
    }

    /**
     * Sends the PlugChargeRO as given.
     */
    suspend fun plugChargeSet(charge: PlugChargeRO): BaseResponse<String> {
        return ServiceFactory.apiService.plugChargeSet(charge)
    }

    /**
     * startChargeNic at the end calls this same endpoint. order takes the same ChargeRO but calls
     * apiService.order instead.
     */
    suspend fun orderIndividualPile(charge: ChargeRO): BaseResponse<OrderRsp> {
        return ServiceFactory.apiService.orderIndividualPile(charge)
    }
    /**
     * Sends the scanned qrCode string as is; scanTestCode and padScanTestCode take the same kind
     * of string but return TestOrderValidRsp and PadOrderValidRsp.
     */
    suspend fun scanCode(qrCode: String): BaseResponse<OrderValidRsp> {
        return ServiceFactory.apiService.scanCode(qrCode)
    }

    /**
     * Keyed by deviceCode and returns PersonalPileRsp, while personalPileDetail is keyed by
     * deviceId and returns PersonalPileDetail.
     */
    suspend fun pileDetail(deviceCode: String): BaseResponse<PersonalPileRsp> {
        return ServiceFactory.apiService.pileDetail(deviceCode)
    }

    /**
     * deviceId may be null and is forwarded as null; startTime and endTime are required here,
     * whereas the orderList overload at the end accepts nulls for them and fixes pageSize at 10.
     */
    suspend fun personalPileOrderList(
        deviceId: String?,
        pageNum: Int,
        pageSize: Int,
        orderType: Int,
        startTime: String,
        endTime: String
    ): BaseResponse<BasePageResponse<PersonalPileOrder>> {
        return ServiceFactory.apiService.personalPileOrderList(
            deviceId, pageNum, pageSize, orderType, startTime, endTime
        )
    }

    /**
     * The filter object comes before pageNum and pageSize, unlike the list calls that put the page
     * values first.
     */
    suspend fun nicOccupyOrderList(
        order: NicOccupyOrderRO,
        pageNum: Int,
        pageSize: Int
    ): BaseResponse<BasePageResponse<NicOccupyOrder>> {
        return ServiceFactory.apiService.nicOccupyOrderList(
            order, pageNum, pageSize
        )
    }

    /**
     * Keyed by orderCode and returns NicOccupyOrderDetail.
     */
    suspend fun nicOccupyOrderDetail(orderCode: String): BaseResponse<NicOccupyOrderDetail> {
        return ServiceFactory.apiService.nicOccupyOrderDetail(orderCode)
    }

    /**
     * Sends an UpdateOccupyStateRO; only a String payload comes back.
     */
    suspend fun nicOccupyUpdateStatus(order: UpdateOccupyStateRO): BaseResponse<String> {
        return ServiceFactory.apiService.nicOccupyUpdateStatus(order)
    }


    /**
     * Keyed by deviceId; only the String payload comes back.
     */
    suspend fun personalPileDel(deviceId: String): BaseResponse<String> {
        return ServiceFactory.apiService.personalPileDel(deviceId)
    }

    /**
     * The order deviceId, isForbid, isBluetoothOperator, createTime is kept. The two Int flags
     * share a type, so swapping them compiles without error.
     */
    suspend fun personalPileForbid(
        deviceId: String,
        isForbid: Int,
        isBluetoothOperator: Int,
        createTime: Long
    ): BaseResponse<String> {
        return ServiceFactory.apiService.personalPileForbid(
            deviceId, isForbid, isBluetoothOperator, createTime
        )
    }

    /**
     * Sends the NicCCBreakTimeSetRO as given.
     */
    suspend fun nicCCBreakTimeUpdate(basic: NicCCBreakTimeSetRO): BaseResponse<String> {
        return ServiceFactory.apiService.nicCCBreakTimeUpdate(basic)
    }
    /**
     * Sends the NicParseSetRO as given.
     */
    suspend fun nicParseUpdate(basic: NicParseSetRO): BaseResponse<String> {
        return ServiceFactory.apiService.nicParseUpdate(basic)
    }
    /**
     * Sends the NicCurrentSetRO as given; nicCurrentList reads current settings back.
     */
    suspend fun nicCurrentUpdate(basic: NicCurrentSetRO): BaseResponse<String> {
        return ServiceFactory.apiService.nicCurrentUpdate(basic)
    }


    /**
     * updateBasicSetting at the end reaches this same endpoint with the same argument.
     */
    suspend fun personalPileBasicSettingUpdate(basic: PersonalPileBasicSettingRO): BaseResponse<String> {
        return ServiceFactory.apiService.personalPileBasicSettingUpdate(basic)
    }

    /**
     * Keyed by deviceId; the PersonalPileBasicSettingRsp it returns is a different type from the
     * PersonalPileBasicSettingRO the update sends.
     */
    suspend fun personalPileBasicSetting(deviceId: String): BaseResponse<PersonalPileBasicSettingRsp> {
        return ServiceFactory.apiService.personalPileBasicSetting(deviceId)
    }

    /**
     * Accepts a null FamilyAddRO and forwards it, unlike personalPileFamilyAdd, whose parameter is
     * non-null.
     */
    suspend fun personalPileFamilyUpdate(bean: FamilyAddRO?): BaseResponse<String> {
        return ServiceFactory.apiService.personalPileFamilyUpdate(bean)
    }

    /**
     * Keyed by id; only the String payload comes back.
     */
    suspend fun personalPileFamilyDel(id: String): BaseResponse<String> {
        return ServiceFactory.apiService.personalPileFamilyDel(id)
    }

    /**
     * Takes the same FamilyAddRO type as personalPileFamilyUpdate, but non-null.
     */
    suspend fun personalPileFamilyAdd(bean: FamilyAddRO): BaseResponse<String> {
        return ServiceFactory.apiService.personalPileFamilyAdd(bean)
    }

    /**
     * Keyed by deviceId and returns the Family list.
     */
    suspend fun personalPileFamilyList(deviceId: String): BaseResponse<List<Family>> {
        return ServiceFactory.apiService.personalPileFamilyList(deviceId)
    }

    /**
     * Sends the PileBindRO and returns PileBindRsp.
     */
    suspend fun personalPileBind(bean: PileBindRO): BaseResponse<PileBindRsp> {
        return ServiceFactory.apiService.personalPileBind(bean)
    }

    /**
     * Keyed by deviceId; pileDetail takes a deviceCode and returns another type.
     */
    suspend fun personalPileDetail(deviceId: String): BaseResponse<PersonalPileDetail> {
        return ServiceFactory.apiService.personalPileDetail(deviceId)
    }

    /**
     * Takes no arguments; the PersonalPile list is not paged.
     */
    suspend fun personalPileList(): BaseResponse<List<PersonalPile>> {
        return ServiceFactory.apiService.personalPileList()
    }

    /**
     * Keyed by deviceId; equipSimCardDetail returns the same SimCardInfo type for an equipId.
     */
    suspend fun simCardInfo(deviceId: String): BaseResponse<SimCardInfo> {
        return ServiceFactory.apiService.simCardInfo(deviceId)
    }

    /**
     * Takes no arguments and returns CityRO items, a type named like a request object.
     */
    suspend fun cityTree(): BaseResponse<List<CityRO>> {
        return ServiceFactory.apiService.cityTree()
    }

    /**
     * Accepts a null RepairAddRO and forwards it unchanged.
     */
    suspend fun repairAdd(repair: RepairAddRO?): BaseResponse<String> {
        return ServiceFactory.apiService.repairAdd(repair)
    }

    /**
     * Page 1 with a page size of 5 is fixed, so this method only ever requests the first five
     * matches. The filter may be null and is forwarded.
     */
    suspend fun repairNearbyStationWord(repair: RepairNearbyRO?): BaseResponse<BasePageResponse<RepairNearbyStation>> {
        return ServiceFactory.apiService.repairNearbyStationWord(repair, 1, 5)
    }

    /**
     * Same fixed page 1 and size 5 as repairNearbyStationWord, but through
     * apiService.repairNearbyStation.
     */
    suspend fun repairNearbyStation(repair: RepairNearbyRO?): BaseResponse<BasePageResponse<RepairNearbyStation>> {
        return ServiceFactory.apiService.repairNearbyStation(repair, 1, 5)
    }

    /**
     * pileCode then gunCode; both are Strings, so their order is not checked by the compiler.
     */
    suspend fun repairQueryDevice(
        pileCode: String,
        gunCode: String
    ): BaseResponse<StationDeviceInfo> {
        return ServiceFactory.apiService.repairQueryDevice(pileCode, gunCode)
    }

    /**
     * Takes no arguments and returns the RepairOrder list.
     */
    suspend fun repairOrder(): BaseResponse<List<RepairOrder>> {
        return ServiceFactory.apiService.repairOrder()
    }

    /**
     * The key String selects the dictionary; the DictItem list comes back unfiltered by this
     * method.
     */
    suspend fun systemDict(key: String): BaseResponse<List<DictItem>> {
        return ServiceFactory.apiService.systemDict(key)
    }

    /**
     * Sends the CarModelFeedbackRO and returns a String payload.
     */
    suspend fun carModelFeedback(back: CarModelFeedbackRO): BaseResponse<String> {
        return ServiceFactory.apiService.carModelFeedback(back)
    }

    /**
     * orderCode comes first and carId second; both are Strings, so a swap compiles.
     */
    suspend fun orderBandCar(orderCode: String, carId: String): BaseResponse<String> {
        return ServiceFactory.apiService.orderBandCar(orderCode, carId)
    }
    /**
     * Takes a DischargeCarBindRO instead of the two Strings orderBandCar uses.
     */
    suspend fun disOrderBandCar(dischargeCarBindRO: DischargeCarBindRO): BaseResponse<String> {
        return ServiceFactory.apiService.disOrderBandCar(dischargeCarBindRO)
    }

    /**
     * Keyed by orderCode; only a String payload comes back.
     */
    suspend fun userConfirmPlatNumber(orderCode: String): BaseResponse<String> {
        return ServiceFactory.apiService.userConfirmPlatNumber(orderCode)
    }

    /**
     * The cfgKey String selects the settings; the SysSettingItem list comes back as the server
     * sends it.
     */
    suspend fun systemSettings(cfgKey: String): BaseResponse<List<SysSettingItem>> {
        return ServiceFactory.apiService.systemSettings(cfgKey)
    }

    /**
     * page and size go out unchanged. The result is a plain List, not BasePageResponse, so it
     * carries no paging totals.
     */
    suspend fun messageContent(
        page: Int,
        size: Int,
    ): BaseResponse<List<MessageContent>> {
        return ServiceFactory.apiService.messageContent(page, size)
    }
    /**
     * Takes no arguments and returns MessageCount; messageAllRead further down has no return data.
     */
    suspend fun messageCount(

    ): BaseResponse<MessageCount> {
        return ServiceFactory.apiService.messageCount()
    }
    /**
     * Same page and size shape as messageContent, with MessageItem entries.
     */
    suspend fun messageList(

        page: Int,
        size: Int,
    ): BaseResponse<List<MessageItem>> {
        return ServiceFactory.apiService.messageList(page, size)
    }
    /**
     * plateNumber then id, both Strings.
     */
    suspend fun carPlateOnly(
        plateNumber: String,
        id: String,
    ): BaseResponse<String> {
        return ServiceFactory.apiService.carPlateOnly(plateNumber, id)
    }
    /**
     * orderDelete, orderOccupyDelete and disOrderDelete each take an orderCode but call different
     * endpoints; a code passed to the wrong one is not caught here.
     */
    suspend fun orderDelete(
        orderCode: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.orderDelete(orderCode)
    }

    /**
     * Occupy variant of the orderCode deletes.
     */
    suspend fun orderOccupyDelete(
        orderCode: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.orderOccupyDelete(orderCode)
    }

    /**
     * Discharge variant of the orderCode deletes.
     */
    suspend fun disOrderDelete(
        orderCode: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.disOrderDelete(orderCode)
    }


    /**
     * Keyed by orderCode and returns OrderPayFinishRsp.
     */
    suspend fun orderPayFinish(
        orderCode: String
    ): BaseResponse<OrderPayFinishRsp> {
        return ServiceFactory.apiService.orderPayFinish(orderCode)
    }

    /**
     * Returns the status as a String; getPayStatus and orderCheck take a payOrderCode and a
     * mainOrderCode instead.
     */
    suspend fun orderPayStatus(
        orderCode: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.orderPayStatus(orderCode)
    }
    /**
     * The request object comes first, then pageNum and pageSize; orderList at the end fixes the
     * size at 10.
     */
    suspend fun orderPage(
        orderPageRO: OrderPageRO,
        pageNum: Int,
        pageSize: Int,
    ): BaseResponse<OrderPageRsp> {
        return ServiceFactory.apiService.orderPage(orderPageRO, pageNum, pageSize)
    }
    /**
     * disOrderList at the end uses this endpoint with a size of 10.
     */
    suspend fun dischargeOrderPage(
        orderPageRO: DisOrderPageRO,
        pageNum: Int,
        pageSize: Int,
    ): BaseResponse<DisOrderPageRsp> {
        return ServiceFactory.apiService.dischargeOrderPage(orderPageRO, pageNum, pageSize)
    }


    /**
     * Returns OrderListRsp, the same type as orderOccupyPage.
     */
    suspend fun findParkOrderPage(
        orderPageRO: OrderPageCarRO,
        pageNum: Int,
        pageSize: Int,
    ): BaseResponse<OrderListRsp> {
        return ServiceFactory.apiService.findParkOrderPage(orderPageRO, pageNum, pageSize)
    }
    /**
     * The payload is a plain String for the InvoiceOrderDetailRO.
     */
    suspend fun invoiceDownloadUrl(
        detail: InvoiceOrderDetailRO
    ): BaseResponse<String> {
        return ServiceFactory.apiService.invoiceDownloadUrl(detail)
    }
    /**
     * Same InvoiceOrderDetailRO as invoiceDownloadUrl; this returns a List of
     * InvoiceOrderDetailRsp instead of a String.
     */
    suspend fun invoiceOrderDetail(
        detail: InvoiceOrderDetailRO
    ): BaseResponse<List<InvoiceOrderDetailRsp>> {
        return ServiceFactory.apiService.invoiceOrderDetail(detail)
    }

    /**
     * Takes only orderCode, while chargingCurve and chargingCurveDetail also need a gunCode.
     */
    suspend fun chargingCurveNic(
        orderCode: String
    ): BaseResponse<List<ChargingCurveItem>> {
        return ServiceFactory.apiService.chargingCurveNic(orderCode)
    }

    /**
     * orderCode then gunCode, both Strings.
     */
    suspend fun chargingCurve(
        orderCode: String,
        gunCode: String
    ): BaseResponse<List<ChargingCurveItem>> {
        return ServiceFactory.apiService.chargingCurve(orderCode, gunCode)
    }
    /**
     * Same arguments and result type as chargingCurve, through apiService.chargingCurveDetail.
     */
    suspend fun chargingCurveDetail(
        orderCode: String,
        gunCode: String
    ): BaseResponse<List<ChargingCurveItem>> {
        return ServiceFactory.apiService.chargingCurveDetail(orderCode, gunCode)
    }

    /**
     * Keyed by appId and returns HomeCountRsp.
     */
    suspend fun homeCount(appId: String): BaseResponse<HomeCountRsp> {
        return ServiceFactory.apiService.homeCount(appId)
    }

    /**
     * Takes no arguments; walletBalanceInfo needs an appId and returns another type.
     */
    suspend fun balanceInfo(): BaseResponse<BalanceInfoRsp> {
        return ServiceFactory.apiService.balanceInfo()
    }

    /**
     * Takes appId, unlike balanceInfo, and returns WalletBalanceInfoRsp.
     */
    suspend fun walletBalanceInfo(appId: String): BaseResponse<WalletBalanceInfoRsp> {
        return ServiceFactory.apiService.walletBalanceInfo(appId)
    }

    /**
     * The bankName String goes out as given; the BaseBankRsp list comes back whole.
     */
    suspend fun bankByGs(bankName: String): BaseResponse<List<BaseBankRsp>> {
        return ServiceFactory.apiService.bankByGs(bankName)
    }

    /**
     * The amount travels as a String, so any number formatting is left to the caller.
     */
    suspend fun chargePromotion(amount: String): BaseResponse<List<Promotion>> {
        return ServiceFactory.apiService.chargePromotion(amount)
    }

    /**
     * Three Strings, appId, pileCode and gunCode, then the testDiscount flag. dischargeSelectData
     * and zChargeSelectData share this signature and result type but call their own endpoints.
     */
    suspend fun chargeSelectData(
        appId: String,
        pileCode: String,
        gunCode: String,
        testDiscount: Boolean
    ): BaseResponse<ChargeSelectRsp> {
        return ServiceFactory.apiService.chargeSelectData(appId, pileCode, gunCode, testDiscount)
    }

    /**
     * Returns ChargeSelectRsp, the type chargeSelectData returns, from appId and an Int
     * actionType.
     */
    suspend fun cashierPayMethods(
        appId: String, actionType: Int
    ): BaseResponse<ChargeSelectRsp> {
        return ServiceFactory.apiService.cashierPayMethods(appId, actionType)
    }

    /**
     * The request body is an InvoiceCheckInfoRsp, the type invoiceCheckOrder returns, so a checked
     * result can be sent straight back.
     */
    suspend fun invoiceOpen(open: InvoiceCheckInfoRsp): BaseResponse<String> {
        return ServiceFactory.apiService.invoiceOpen(open)
    }

    /**
     * Sends the whole list of order codes in one call; an empty list is forwarded without a check.
     */
    suspend fun invoiceCheckOrder(orderList: List<String>): BaseResponse<InvoiceCheckInfoRsp> {
        return ServiceFactory.apiService.invoiceCheckOrder(orderList)
    }

    /**
     * page and pageSize come first, then the filter bean.
     */
    suspend fun invoiceHistoryList(
        page: Int,
        pageSize: Int,
        bean: InvoiceHistoryRO
    ): BaseResponse<BasePageResponse<InvoiceHistory>> {
        return ServiceFactory.apiService.invoiceHistoryList(page, pageSize, bean)
    }

    /**
     * invoiceTitleUpdate and invoiceTitleAdd take the same AddInvoiceTitleRO; only the endpoint
     * differs.
     */
    suspend fun invoiceTitleUpdate(add: AddInvoiceTitleRO): BaseResponse<String> {
        return ServiceFactory.apiService.invoiceTitleUpdate(add)
    }

    /**
     * Takes its own DelInvoiceTitleRO, not the add or update type.
     */
    suspend fun invoiceTitleDel(del: DelInvoiceTitleRO): BaseResponse<String> {
        return ServiceFactory.apiService.invoiceTitleDel(del)
    }

    /**
     * Same request type as invoiceTitleUpdate, through apiService.invoiceTitleAdd.
     */
    suspend fun invoiceTitleAdd(add: AddInvoiceTitleRO): BaseResponse<String> {
        return ServiceFactory.apiService.invoiceTitleAdd(add)
    }

    /**
     * Takes no arguments and returns the InvoiceTitle list.
     */
    suspend fun invoiceTitleList(): BaseResponse<List<InvoiceTitle>> {
        return ServiceFactory.apiService.invoiceTitleList()
    }

    /**
     * page, pageSize, then the InvoicedListRO filter; testOrderPage and listOrgGiftCardOrders
     * build the same filter type themselves.
     */
    suspend fun invoiceOrderList(
        page: Int,
        pageSize: Int,
        invoicedListRO: InvoicedListRO
    ): BaseResponse<BasePageResponse<InvoiceOrder>> {
        return ServiceFactory.apiService.invoiceOrderList(page, pageSize, invoicedListRO)
    }

    /**
     * Takes no arguments and returns the Carrier list.
     */
    suspend fun invoiceCarrier(): BaseResponse<List<Carrier>> {
        return ServiceFactory.apiService.invoiceCarrier()
    }

    /**
     * stationId, pageNum, pageSize in that order.
     */
    suspend fun stationEvaluation(
        stationId: String,
        pageNum: Int,
        pageSize: Int
    ): BaseResponse<StationEvaluationRsp> {
        return ServiceFactory.apiService.stationEvaluation(stationId, pageNum, pageSize)
    }

    /**
     * The ids travel as one String, so the caller builds any joined value itself.
     */
    suspend fun batchPickCoupons(ids: String): BaseResponse<String> {
        return ServiceFactory.apiService.batchPickCoupons(ids)
    }

    /**
     * Sends the FindPasswdRO as given.
     */
    suspend fun findBackPassword(back: FindPasswdRO): BaseResponse<String> {
        return ServiceFactory.apiService.findBackPassword(back)
    }

    /**
     * Sends a whole PersonalRsp, the type personal returns, so a fetched record can be edited and
     * sent back.
     */
    suspend fun updatePersonal(rsp: PersonalRsp): BaseResponse<String> {
        return ServiceFactory.apiService.updatePersonal(rsp)
    }
    /**
     * Takes no arguments; personalInfo returns the different UserInfoRsp type.
     */
    suspend fun personal(): BaseResponse<PersonalRsp> {
        return ServiceFactory.apiService.personal()
    }

    /**
     * Keyed by id; the payload is a Boolean.
     */
    suspend fun faqJudgeIfDelete(
        id: String,
    ): BaseResponse<Boolean> {
        return ServiceFactory.apiService.faqJudgeIfDelete(id)
    }

    /**
     * Takes no arguments and returns the CustomerCategory list.
     */
    suspend fun findQuestionCategoryList(): BaseResponse<List<CustomerCategory>> {
        return ServiceFactory.apiService.findQuestionCategoryList()
    }

    /**
     * pageNum and pageSize first, then the FaqRO filter.
     */
    suspend fun findFaqPage(
        pageNum: Int,
        pageSize: Int,
        faq: FaqRO
    ): BaseResponse<BasePageResponse<FaqRsp>> {
        return ServiceFactory.apiService.findFaqPage(pageNum, pageSize, faq)
    }

    /**
     * Sends the FeedbackRO and returns a String payload.
     */
    suspend fun feedback(faq: FeedbackRO): BaseResponse<String> {
        return ServiceFactory.apiService.feedback(faq)
    }
    /**
     * Sends the ComplaintRO and returns a String payload.
     */
    suspend fun addUserComplaint(complaint: ComplaintRO): BaseResponse<String> {
        return ServiceFactory.apiService.addUserComplaint(complaint)
    }

    /**
     * The Int selects the subject type; the Subject list comes back whole.
     */
    suspend fun subjectList(auasSubjectType: Int): BaseResponse<List<Subject>> {
        return ServiceFactory.apiService.subjectList(auasSubjectType)
    }

    /**
     * The Int selects the help category; the HelpItem list comes back whole.
     */
    suspend fun helpList(bhCategory: Int): BaseResponse<List<HelpItem>> {
        return ServiceFactory.apiService.helpList(bhCategory)
    }

    /**
     * Uses the same NearbyRO as the station searches but returns one NearbyPhone.
     */
    suspend fun nearbyCustomerPhone(bean: NearbyRO): BaseResponse<NearbyPhone> {
        return ServiceFactory.apiService.nearbyCustomerPhone(bean)
    }

    /**
     * Callers pass no arguments; a freshly built Empty() object is sent as the request body on
     * each call.
     */
    suspend fun myFeedbackList(): BaseResponse<List<FeedbackContent>> {
        return ServiceFactory.apiService.myFeedbackList(Empty())
    }

    /**
     * Keyed by id and returns ComplaintDetail.
     */
    suspend fun complaintDetail(id: String): BaseResponse<ComplaintDetail> {
        return ServiceFactory.apiService.complaintDetail(id)
    }


    /**
     * Keyed by id and returns FeedbackDetail.
     */
    suspend fun feedbackDetail(id: String): BaseResponse<FeedbackDetail> {
        return ServiceFactory.apiService.feedbackDetail(id)
    }

    /**
     * Sends the TalkSubmitRO and returns a RecoverLog.
     */
    suspend fun talkSubmit(submitContent: TalkSubmitRO): BaseResponse<RecoverLog> {
        return ServiceFactory.apiService.talkSubmit(submitContent)
    }

    /**
     * The payload is typed as a String, not a list, so any parsing of the entries is left to the
     * caller.
     */
    suspend fun feedbackTalkList(
        userComplaintId: String,
        pageNum: Int,
        pageSize: Int
    ): BaseResponse<String> {
        return ServiceFactory.apiService.feedbackTalkList(userComplaintId, pageNum, pageSize)
    }

    /**
     * Sends the ThirdPartyAuthRO and returns ThirdPartyAuthRsp.
     */
    suspend fun thirdPartyAuth(auth: ThirdPartyAuthRO): BaseResponse<ThirdPartyAuthRsp> {
        return ServiceFactory.apiService.thirdPartyAuth(auth)
    }

    /**
     * Returns LoginRsp, as login, wxLogin and loginPasswd do.
     */
    suspend fun thirdPartyLogin(login: ThirdPartyLoginRO): BaseResponse<LoginRsp> {
        return ServiceFactory.apiService.thirdPartyLogin(login)
    }

    /**
     * Same two Strings as checkValidCode and validChangePhone, phone first then the code, but a
     * separate endpoint.
     */
    suspend fun checkValidCodeV2(
        phone: String,
        validCode: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.checkValidCodeV2(phone, validCode)
    }

    /**
     * The Int names the third party; only a String payload comes back.
     */
    suspend fun unBindThirdpart(thirdParty: Int): BaseResponse<String> {
        return ServiceFactory.apiService.unBindThirdpart(thirdParty)
    }

    /**
     * Takes no arguments and returns the LoginDevice list.
     */
    suspend fun userDeviceList(): BaseResponse<List<LoginDevice>> {
        return ServiceFactory.apiService.userDeviceList()
    }

    /**
     * Keyed by deviceId; only a String payload comes back.
     */
    suspend fun deleteDevice(deviceId: String): BaseResponse<String> {
        return ServiceFactory.apiService.deleteDevice(deviceId)
    }

    /**
     * Takes a deviceId, so this logout is scoped to one device rather than argument-free.
     */
    suspend fun logout(deviceId: String): BaseResponse<String> {
        return ServiceFactory.apiService.logout(deviceId)
    }


    /**
     * sendSmscode at the end reaches this same endpoint. The phone is a request object and sign a
     * separate String.
     */
    suspend fun validCode(
        phone: PhoneValidCodeRO,
        sign: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.validCode(phone, sign)
    }
    /**
     * thirdPartyLogin, wxLogin and loginPasswd also return LoginRsp, so one handler can take the
     * result of any of them.
     */
    suspend fun login(ro: LoginRO): BaseResponse<LoginRsp> {
        return ServiceFactory.apiService.login(ro)
    }

    // 添加羊城通
    suspend fun addICCard(ro: AddICCardRO): BaseResponse<String> {
        // The AddICCardRO goes out as given; only a String payload comes back.
        return ServiceFactory.apiService.addICCard(ro)
    }

    // 查询羊城通列表
    suspend fun findICCardList(): BaseResponse<List<ICCardRsp>> {
        // Takes no arguments and returns the ICCardRsp list.
        return ServiceFactory.apiService.findICCardList()
    }

    // 解绑羊城通
    suspend fun unbindICCard(
        carId: String
    ): BaseResponse<String> {
        // The parameter is named carId; its value is forwarded unchanged as the only argument.
        return ServiceFactory.apiService.unbindICCard(carId)
    }

    /**
     * Takes no arguments and returns UserInfoRsp, not the PersonalRsp of personal.
     */
    suspend fun personalInfo(
    ): BaseResponse<UserInfoRsp> {
        return ServiceFactory.apiService.personalInfo()
    }

    /**
     * The payload is typed as a plain String.
     */
    suspend fun mycard(
    ): BaseResponse<String> {
        return ServiceFactory.apiService.mycard()
    }


    /**
     * Takes no arguments; defaultCar and queryCarCarIdentifyInfo return a single MyCar instead.
     */
    suspend fun myCarList(): BaseResponse<List<MyCar>> {
        return ServiceFactory.apiService.myCarList()
    }

    /**
     * Takes no arguments and returns BasicInfoRsp.
     */
    suspend fun basicInfo(): BaseResponse<BasicInfoRsp> {
        return ServiceFactory.apiService.basicInfo()
    }

    /**
     * Accepts a null ModelRO and forwards it; the CarDto list comes back whole.
     */
    suspend fun modelList(bean: ModelRO?): BaseResponse<List<CarDto>> {
        return ServiceFactory.apiService.modelList(bean)
    }

    /**
     * Keyed by carId and returns a non-null MyCar type.
     */
    suspend fun detailCar(carId: String): BaseResponse<MyCar> {
        return ServiceFactory.apiService.detailCar(carId)
    }

    /**
     * Sends the AddCarRO and returns a String payload.
     */
    suspend fun addCar(car: AddCarRO): BaseResponse<String> {
        return ServiceFactory.apiService.addCar(car)
    }

    /**
     * Keyed by carId; only a String payload comes back.
     */
    suspend fun deleteCar(carId: String): BaseResponse<String> {
        return ServiceFactory.apiService.deleteCar(carId)
    }

    /**
     * Takes the same AddCarRO as addCar; setOperationalVehicles and vehicleCertificationUpdate
     * also take this type.
     */
    suspend fun updateCar(myCar: AddCarRO): BaseResponse<String> {
        return ServiceFactory.apiService.updateCar(myCar)
    }

    /**
     * page and size first, then the QueryMyTransactionsRO filter.
     */
    suspend fun transactionList(
        page: Int,
        size: Int,
        queryMyTransactionsRO: QueryMyTransactionsRO
    ): BaseResponse<TransactionListRsp> {
        return ServiceFactory.apiService.transactionList(page, size, queryMyTransactionsRO)
    }

    /**
     * Takes one multipart file plus a source String and returns a single LogoDTO; uploadFileCar at
     * the end calls this same endpoint.
     */
    suspend fun uploadFileObs(
        @Part file: MultipartBody.Part,
        source: String
    ): BaseResponse<LogoDTO> {
        return ServiceFactory.apiService.uploadFileObs(file, source)
    }

    /**
     * Returns a List of LogoDTO for one part, unlike uploadFileObs, which returns one LogoDTO.
     */
    suspend fun uploadFile(
        @Part file: MultipartBody.Part
    ): BaseResponse<List<LogoDTO>> {
        return ServiceFactory.apiService.uploadFile(file)
    }

    /**
     * Same shape as uploadFile, through apiService.orderUploadFile.
     */
    suspend fun orderUploadFile(
        @Part file: MultipartBody.Part
    ): BaseResponse<List<LogoDTO>> {
        return ServiceFactory.apiService.orderUploadFile(file)
    }

    /**
     * Keyed by id; the payload is a String.
     */
    suspend fun avatarPath(
        id: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.avatarPath(id)
    }

    /**
     * Takes no arguments and returns RefundInfoRsp.
     */
    suspend fun refundInfo(
    ): BaseResponse<RefundInfoRsp> {
        return ServiceFactory.apiService.refundInfo()
    }

    /**
     * Takes no arguments at all; only a String payload comes back.
     */
    suspend fun oneClickRefund(
    ): BaseResponse<String> {
        return ServiceFactory.apiService.oneClickRefund()
    }

    /**
     * page then size; the result is RefundRecordRsp.
     */
    suspend fun refundRecord(
        page: Int,
        size: Int
    ): BaseResponse<RefundRecordRsp> {
        return ServiceFactory.apiService.refundRecord(page, size)
    }

    /**
     * pageNum defaults to 0 and pageSize to 10, like nearbyStationNew and the other station
     * searches; orderRefundPage instead defaults to page 1.
     */
    suspend fun nearbyParking(
        parkingStationRO: ParkingStationRO,
        pageNum: Int = 0,
        pageSize: Int = 10
    ): BaseResponse<BasePageResponse<ParkingStationRsp>> {
        return ServiceFactory.apiService.nearbyParking(parkingStationRO, pageNum, pageSize)
    }

    /**
     * Same 0 and 10 defaults as nearbyParking, with StationItemNew entries.
     */
    suspend fun nearbyStationNew(
        nearbyRO: NearbyRO,
        pageNum: Int = 0,
        pageSize: Int = 10
    ): BaseResponse<BasePageResponse<StationItemNew>> {
        return ServiceFactory.apiService.nearbyStationNew(nearbyRO, pageNum, pageSize)
    }

    /**
     * No defaults here, and the entries are StationItem rather than StationItemNew.
     */
    suspend fun nearbyStation(nearbyRO: NearbyRO, pageNum: Int, pageSize: Int): BaseResponse<BasePageResponse<StationItem>> {
        return ServiceFactory.apiService.nearbyStation(nearbyRO, pageNum, pageSize)
    }

    /**
     * The request body is a ReportSearchRsp; the HistoryReportDTO list comes back whole.
     */
    suspend fun historyReportSearch(reportSearchRsp: ReportSearchRsp): BaseResponse<List<HistoryReportDTO>> {
        return ServiceFactory.apiService.historyReportSearch(reportSearchRsp)
    }

    /**
     * Sends a VinCode body; carVinCodeList returns VinCode items, so its entries can be passed
     * straight in.
     */
    suspend fun getNewReport(vinCode: VinCode): BaseResponse<TestReportNewRsp> {
        return ServiceFactory.apiService.getNewReport(vinCode)
    }

    /**
     * Takes no arguments and returns the VinCode list.
     */
    suspend fun carVinCodeList(): BaseResponse<List<VinCode>> {
        return ServiceFactory.apiService.carVinCodeList()
    }

    /**
     * pageNum and pageSize first, then the TestReportRO filter.
     */
    suspend fun testReport(pageNum: Int, pageSize: Int, params: TestReportRO): BaseResponse<TestReportRsp> {
        return ServiceFactory.apiService.testReport(pageNum, pageSize, params)
    }

    /**
     * Keyed by orderCode and returns TestReportDetailRsp.
     */
    suspend fun reportDetail(orderCode: String): BaseResponse<TestReportDetailRsp> {
        return ServiceFactory.apiService.reportDetail(orderCode)
    }

    /**
     * Same NearbyRO and 0 and 10 defaults as nearbyStationNew, through
     * apiService.testStationListNew.
     */
    suspend fun testStationListNew(
        nearbyRO: NearbyRO,
        pageNum: Int = 0,
        pageSize: Int = 10
    ): BaseResponse<BasePageResponse<StationItemNew>> {
        return ServiceFactory.apiService.testStationListNew(nearbyRO, pageNum, pageSize)
    }


    /**
     * No paging; the whole list for the NearbyRO comes back at once.
     */
    suspend fun nearbyStationMapNew(
        nearbyRO: NearbyRO
    ): BaseResponse<List<StationItemNew>> {
        return ServiceFactory.apiService.nearbyStationMapNew(nearbyRO)
    }

    /**
     * Takes a FavRO, although the parameter is named nearbyRO, with the usual 0 and 10 defaults.
     */
    suspend fun nearbyStationFav(
        nearbyRO: FavRO,
        pageNum: Int = 0,
        pageSize: Int = 10
    ): BaseResponse<BasePageResponse<StationItemNew>> {
        return ServiceFactory.apiService.nearbyStationFav(nearbyRO, pageNum, pageSize)
    }

    /**
     * addStationFav and delStationFav take only a stationId and return a String payload.
     */
    suspend fun addStationFav(
        stationId: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.addStationFav(stationId)
    }

    /**
     * Removes by stationId; the same id string used with addStationFav works here.
     */
    suspend fun delStationFav(
        stationId: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.delStationFav(stationId)
    }


    /**
     * Sends the StationDetailRO and returns StationDetail.
     */
    suspend fun stationDetail(
        stationDetailRO: StationDetailRO
    ): BaseResponse<StationDetail> {
        return ServiceFactory.apiService.stationDetail(stationDetailRO)
    }

    /**
     * Keyed by stationId and returns the TestStationPrice list.
     */
    suspend fun testPriceList(
        stationId: String
    ): BaseResponse<List<TestStationPrice>> {
        return ServiceFactory.apiService.testPriceList(stationId)
    }

    /**
     * Sends the RechargeRO and returns RechargeRsp.
     */
    suspend fun recharge(rechargeRO: RechargeRO): BaseResponse<RechargeRsp> {
        return ServiceFactory.apiService.recharge(rechargeRO)
    }

    /**
     * Sends the ValidBalanceRO and returns ValidBalanceRsp.
     */
    suspend fun validBalanceZero(validBalanceRO: ValidBalanceRO): BaseResponse<ValidBalanceRsp> {
        return ServiceFactory.apiService.validBalanceZero(validBalanceRO)
    }

    /**
     * validElectric and validAmount both return ElectricRsp from different request types.
     */
    suspend fun validElectric(validElectricRO: ValidElectricRO): BaseResponse<ElectricRsp> {
        return ServiceFactory.apiService.validElectric(validElectricRO)
    }

    /**
     * Same ElectricRsp result as validElectric, from a ValidAmountRO.
     */
    suspend fun validAmount(validAmountRO: ValidAmountRO): BaseResponse<ElectricRsp> {
        return ServiceFactory.apiService.validAmount(validAmountRO)
    }

    /**
     * startCharge at the end calls this same endpoint.
     */
    suspend fun order(chargeRO: ChargeRO): BaseResponse<OrderRsp> {
        return ServiceFactory.apiService.order(chargeRO)
    }

    /**
     * Appends the fixed "1" as nicStopCharge does, so callers supply only pileCode.
     */
    suspend fun orderChargingNicNoOrderCode(
        pileCode: String
    ): BaseResponse<OrderNicChargingNoOrderCodeRsp> {
        return ServiceFactory.apiService.orderChargingNicNoOrderCode(pileCode,"1")
    }

    /**
     * Same OrderDetailRsp type as orderChargeDetail and getTestingData, through
     * apiService.orderChargeDetailNic.
     */
    suspend fun orderChargeDetailNic(
        orderCode: String
    ): BaseResponse<OrderDetailRsp> {
        return ServiceFactory.apiService.orderChargeDetailNic(orderCode)
    }

    /**
     * Keyed by orderCode and returns OrderDetailRsp.
     */
    suspend fun orderChargeDetail(
        orderCode: String
    ): BaseResponse<OrderDetailRsp> {
        return ServiceFactory.apiService.orderChargeDetail(orderCode)
    }

    /**
     * The name differs from the call: this forwards orderCode to apiService.stopCharge.
     */
    suspend fun stopRecharge(
        orderCode: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.stopCharge(orderCode)
    }

    /**
     * Request object first, then pageNum and pageSize; returns OrderListRsp like
     * findParkOrderPage.
     */
    suspend fun orderOccupyPage(orderPageRO: OrderPageRO, pageNum: Int, pageSize: Int): BaseResponse<OrderListRsp> {
        return ServiceFactory.apiService.orderOccupyPage(orderPageRO, pageNum, pageSize)
    }

    /**
     * parkOrderDetail at the end is a second name for this call.
     */
    suspend fun parkOrderData(
        orderCode: String
    ): BaseResponse<ParkOrderRsp> {
        return ServiceFactory.apiService.parkOrderData(orderCode)
    }


    /**
     * orderDetail at the end calls this same endpoint.
     */
    suspend fun orderData(
        orderCode: String
    ): BaseResponse<OrderDataRsp> {
        return ServiceFactory.apiService.orderData(orderCode)
    }

    /**
     * page then size; the result is NonRefundableRsp.
     */
    suspend fun nonRefundable(page: Int, size: Int): BaseResponse<NonRefundableRsp> {
        return ServiceFactory.apiService.nonRefundable(page, size)
    }

    /**
     * Keyed by id and returns RefundCustomRsp.
     */
    suspend fun refundableCustom(id: String): BaseResponse<RefundCustomRsp> {
        return ServiceFactory.apiService.refundableCustom(id)
    }

    /**
     * Sends the RefundRequestRO and returns a String payload.
     */
    suspend fun refundRequest(refundRequestRO: RefundRequestRO): BaseResponse<String> {
        return ServiceFactory.apiService.refundRequest(refundRequestRO)
    }

    /**
     * Sends the UpdatePersonalInfoRO; updatePersonal sends a whole PersonalRsp to another
     * endpoint.
     */
    suspend fun updatePersonalInfo(updatePersonalInfoRO: UpdatePersonalInfoRO): BaseResponse<String> {
        return ServiceFactory.apiService.updatePersonalInfo(updatePersonalInfoRO)
    }

    /**
     * Returns LoginRsp, like login.
     */
    suspend fun wxLogin(wxLoginRO: WxLoginRO): BaseResponse<LoginRsp> {
        return ServiceFactory.apiService.wxLogin(wxLoginRO)
    }

    /**
     * Takes no arguments and returns the ChargingOrder list.
     */
    suspend fun chargingList(): BaseResponse<List<ChargingOrder>> {
        return ServiceFactory.apiService.chargingList()
    }

    /**
     * The request body is an OrderEvaluateRsp; testOrderEvaluate sends the same type to another
     * endpoint.
     */
    suspend fun orderEvaluate(orderEvaluateRsp: OrderEvaluateRsp): BaseResponse<String> {
        return ServiceFactory.apiService.orderEvaluate(orderEvaluateRsp)
    }

    /**
     * Sends the WxAuthRO and returns WxAuthRsp.
     */
    suspend fun wxAuth(wxAuthRO: WxAuthRO): BaseResponse<WxAuthRsp> {
        return ServiceFactory.apiService.wxAuth(wxAuthRO)
    }

    /**
     * The aupTypeCode String selects the parameter group; the UserParamItem list comes back whole.
     */
    suspend fun userparam(aupTypeCode: String): BaseResponse<List<UserParamItem>> {
        return ServiceFactory.apiService.userparam(aupTypeCode)
    }

    /**
     * deductparam, remindparam and selectparam each send a whole List of SaveAupsr; an empty list
     * is not filtered out here.
     */
    suspend fun deductparam(params: List<SaveAupsr>): BaseResponse<String> {
        return ServiceFactory.apiService.deductparam(params)
    }
    /**
     * Same list shape as deductparam, through apiService.remindparam.
     */
    suspend fun remindparam(params: List<SaveAupsr>): BaseResponse<String> {
        return ServiceFactory.apiService.remindparam(params)
    }
    /**
     * Same list shape as deductparam, through apiService.selectparam.
     */
    suspend fun selectparam(params: List<SaveAupsr>): BaseResponse<String> {
        return ServiceFactory.apiService.selectparam(params)
    }
    /**
     * The password String goes out as given; no hashing or trimming happens in this method.
     */
    suspend fun setpassword(password: String): BaseResponse<String> {
        return ServiceFactory.apiService.setpassword(password)
    }
    /**
     * Sends the UpdatePasswdByOldPasswdRO; updatePasswordByValidCode takes another request type.
     */
    suspend fun updatePasswordByOldPassword(passwd: UpdatePasswdByOldPasswdRO): BaseResponse<String> {
        return ServiceFactory.apiService.updatePasswordByOldPassword(passwd)
    }
    /**
     * validPhone at the end calls this same endpoint; phone comes first, then the code.
     */
    suspend fun checkValidCode(phone: String, validCode: String): BaseResponse<String> {
        return ServiceFactory.apiService.checkValidCode(phone, validCode)
    }
    /**
     * Sends the UpdatePasswordByValidCodeRO and returns a String payload.
     */
    suspend fun updatePasswordByValidCode(passwd: UpdatePasswordByValidCodeRO): BaseResponse<String> {
        return ServiceFactory.apiService.updatePasswordByValidCode(passwd)
    }
    /**
     * phone then validCode, both Strings, through apiService.validChangePhone.
     */
    suspend fun validChangePhone(phone: String, validCode: String): BaseResponse<String> {
        return ServiceFactory.apiService.validChangePhone(phone, validCode)
    }
    /**
     * Takes a LoginPasswdRO and returns LoginPasswdRsp; loginPasswd takes the different
     * LoginPasswdValidRO.
     */
    suspend fun loginPasswdIsNeedSendValidCode(loginPasswdRO: LoginPasswdRO): BaseResponse<LoginPasswdRsp> {
        return ServiceFactory.apiService.loginPasswdIsNeedSendValidCode(loginPasswdRO)
    }
    /**
     * Returns LoginRsp like the other login calls.
     */
    suspend fun loginPasswd(loginPasswdValidRO: LoginPasswdValidRO): BaseResponse<LoginRsp> {
        return ServiceFactory.apiService.loginPasswd(loginPasswdValidRO)
    }
    /**
     * Sends the ThirdPartyBindRO and returns a String payload.
     */
    suspend fun thirdPartyBind(thirdPartyBindRO: ThirdPartyBindRO): BaseResponse<String> {
        return ServiceFactory.apiService.thirdPartyBind(thirdPartyBindRO)
    }
    /**
     * Takes only a redisKey String, separate from the request object thirdPartyBind sends.
     */
    suspend fun thirdPartyBindStep2(redisKey: String): BaseResponse<String> {
        return ServiceFactory.apiService.thirdPartyBindStep2(redisKey)
    }

    /**
     * wide and length are Ints passed in that order. areaCode defaults to "110100", and an
     * explicit null is turned into that same value, so the endpoint never gets null; any other
     * code is sent as is.
     */
    suspend fun advertisingList(
        appid: String,
        advApaceId: String,
        wide: Int,
        length: Int,
        areaCode: String? = "110100"
    ): BaseResponse<AdDataRsp> {
        return ServiceFactory.apiService.advertisingList(appid, advApaceId, wide, length, areaCode ?: "110100")
    }

    /**
     * Puts the fixed String "NE1001" first, so callers pass only serviceModule.
     */
    suspend fun serviceList(serviceModule: String): BaseResponse<List<ServiceDataRsp>> {
        return ServiceFactory.apiService.serviceList("NE1001", serviceModule)
    }

    /**
     * The routeUrl goes out as given; the payload is a String.
     */
    suspend fun advertisingSignUrl(routeUrl: String): BaseResponse<String> {
        return ServiceFactory.apiService.advertisingSignUrl(routeUrl)
    }
    /**
     * Sends the JPushBindRO and returns a String payload.
     */
    suspend fun bindJPush(jPushBindRO: JPushBindRO): BaseResponse<String> {
        return ServiceFactory.apiService.bindJPush(jPushBindRO)
    }

    /**
     * scanStartTest sends the same UserPaymentRO type to its own endpoint and returns the same
     * UserPaymentRsp.
     */
    suspend fun userPayment(userPaymentRO: UserPaymentRO): BaseResponse<UserPaymentRsp> {
        return ServiceFactory.apiService.userPayment(userPaymentRO)
    }

    /**
     * Takes an ImmediatePaymentRO yet returns UserPaymentRsp, the type userPayment returns.
     */
    suspend fun payScoreOrderCreate(immediateScorePaymentRO: ImmediatePaymentRO): BaseResponse<UserPaymentRsp> {
        return ServiceFactory.apiService.payScoreOrderCreate(immediateScorePaymentRO)
    }

    /**
     * userUnified, getPaymentParams, occupyUserUnified, userUnifiedRentPower, rechargeUserUnified,
     * parkUserUnified and storeUserUnified all map a UserUnifiedRO to a UserUnifiedRsp and differ
     * only in the apiService method called.
     */
    suspend fun userUnified(userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp> {
        return ServiceFactory.apiService.userUnified(userUnifiedRO)
    }
    /**
     * Same types as userUnified, through apiService.getPaymentParams.
     */
    suspend fun getPaymentParams(userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp> {
        return ServiceFactory.apiService.getPaymentParams(userUnifiedRO)
    }

    /**
     * Same types as userUnified, through apiService.occupyUserUnified.
     */
    suspend fun occupyUserUnified(userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp> {
        return ServiceFactory.apiService.occupyUserUnified(userUnifiedRO)
    }

    /**
     * Same request and result types as immediatePayment, through
     * apiService.occupyImmediatePayment.
     */
    suspend fun occupyImmediatePayment(immediatePaymentRO: ImmediatePaymentRO): BaseResponse<ImmediatePaymentBackRO> {
        return ServiceFactory.apiService.occupyImmediatePayment(immediatePaymentRO)
    }

    /**
     * Same types as userUnified, through apiService.userUnifiedRentPower.
     */
    suspend fun userUnifiedRentPower(userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp> {
        return ServiceFactory.apiService.userUnifiedRentPower(userUnifiedRO)
    }

    /**
     * Sends an ImmediatePaymentRO and returns ImmediatePaymentBackRO.
     */
    suspend fun immediatePayment(immediatePaymentRO: ImmediatePaymentRO): BaseResponse<ImmediatePaymentBackRO> {
        return ServiceFactory.apiService.immediatePayment(immediatePaymentRO)
    }

    /**
     * Same request type as immediatePayment, but the payload is only a String, not
     * ImmediatePaymentBackRO.
     */
    suspend fun walletImmediatePayment(immediatePaymentRO: ImmediatePaymentRO): BaseResponse<String> {
        return ServiceFactory.apiService.walletImmediatePayment(immediatePaymentRO)
    }
    /**
     * Takes an AddParkRecordRO; the payload is a Resource wrapping SelectByStationRO inside
     * BaseResponse.
     */
    suspend fun selectByStationId(addParkRecordRO: AddParkRecordRO): BaseResponse<Resource<SelectByStationRO>> {
        return ServiceFactory.apiService.selectByStationId(addParkRecordRO)
    }
    /**
     * Keyed by payOrderCode; the status comes back as a String.
     */
    suspend fun getPayStatus(payOrderCode: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.getPayStatus(payOrderCode)
    }
    /**
     * Keyed by mainOrderCode; the result is a String.
     */
    suspend fun orderCheck(mainOrderCode: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.orderCheck(mainOrderCode)
    }

    /**
     * The DrainerParkRecordRO result is nested in BaseParkResponse inside BaseResponse.
     */
    suspend fun addParkRecord(addParkRecordRO: AddParkRecordRO): BaseResponse<BaseParkResponse<DrainerParkRecordRO>> {
        return ServiceFactory.apiService.addParkRecord(addParkRecordRO)
    }
    /**
     * Takes no arguments and returns a non-null MyCar type, unlike selectUserParkDefaultCar.
     */
    suspend fun defaultCar(): BaseResponse<MyCar> {
        return ServiceFactory.apiService.defaultCar()
    }
    /**
     * Takes no arguments and returns the MyFriend list.
     */
    suspend fun friendList(): BaseResponse<List<MyFriend>> {
        return ServiceFactory.apiService.friendList()
    }

    /**
     * Takes no arguments, while catOpen takes an optional CatOpenRO; both return CatOpenRO.
     */
    suspend fun catGuestOpen(): BaseResponse<CatOpenRO> {
        return ServiceFactory.apiService.catGuestOpen()
    }

    /**
     * Accepts a null CatOpenRO and forwards it; the reply has the same type as the request.
     */
    suspend fun catOpen(catOpenRO: CatOpenRO?): BaseResponse<CatOpenRO> {
        return ServiceFactory.apiService.catOpen(catOpenRO)
    }
    /**
     * Sends the WalletOpenRO and returns a String payload.
     */
    suspend fun walletOpen(walletOpenRO: WalletOpenRO): BaseResponse<String> {
        return ServiceFactory.apiService.walletOpen(walletOpenRO)
    }
    /**
     * Takes no arguments; only a String payload comes back.
     */
    suspend fun walletSendSCode(): BaseResponse<String> {
        return ServiceFactory.apiService.walletSendSCode()
    }
    /**
     * Sends the WalletOpenVerificationCodeRO and returns a String payload.
     */
    suspend fun walletOpenVerificationCode(walletOpenVerificationCodeRO: WalletOpenVerificationCodeRO): BaseResponse<String> {
        return ServiceFactory.apiService.walletOpenVerificationCode(walletOpenVerificationCodeRO)
    }
    /**
     * The bankNo String goes out as given and NameByBankNo comes back.
     */
    suspend fun findBankNameByBankNo(bankNo: String): BaseResponse<NameByBankNo> {
        return ServiceFactory.apiService.findBankNameByBankNo(bankNo)
    }
    /**
     * Takes no arguments and returns WalletBindBankInfo.
     */
    suspend fun findWalletBindBankInfo(): BaseResponse<WalletBindBankInfo> {
        return ServiceFactory.apiService.findWalletBindBankInfo()
    }

    /**
     * Takes no arguments and returns FindUserElectronicWalletInfoRsp.
     */
    suspend fun findUserElectronicWalletInfoRsp(): BaseResponse<FindUserElectronicWalletInfoRsp> {
        return ServiceFactory.apiService.findUserElectronicWalletInfoRsp()
    }

    /**
     * Sends the WalletChangeBankRO and returns a String payload.
     */
    suspend fun walletChangeBank(walletChangeBankRO: WalletChangeBankRO): BaseResponse<String> {
        return ServiceFactory.apiService.walletChangeBank(walletChangeBankRO)
    }

    /**
     * Sends the WalletQueryResultRO and returns WalletQueryResultRsp.
     */
    suspend fun walletQueryResult(walletQueryResultRO: WalletQueryResultRO): BaseResponse<WalletQueryResultRsp> {
        return ServiceFactory.apiService.walletQueryResult(walletQueryResultRO)
    }

    /**
     * Takes an ActivityDetailGlobalRO, unlike actDetail, which takes an activityId String.
     */
    suspend fun activityDetailGlobal(activityDetailGlobalRO: ActivityDetailGlobalRO): BaseResponse<ActivityDetailGlobalRsp> {
        return ServiceFactory.apiService.activityDetailGlobal(activityDetailGlobalRO)
    }
    /**
     * iCBCReCharge and iCBCWithdraw both return ICBCResultRsp, from different request types.
     */
    suspend fun iCBCReCharge(iCBCReChargeRO: ICBCReChargeRO): BaseResponse<ICBCResultRsp> {
        return ServiceFactory.apiService.iCBCReCharge(iCBCReChargeRO)
    }
    /**
     * Same ICBCResultRsp result as iCBCReCharge, from an ICBCWithdrawRO.
     */
    suspend fun iCBCWithdraw(iCBCWithdrawRO: ICBCWithdrawRO): BaseResponse<ICBCResultRsp> {
        return ServiceFactory.apiService.iCBCWithdraw(iCBCWithdrawRO)
    }

    /**
     * Sends the AgreementSignRO and returns AgreementSignRsp.
     */
    suspend fun walletAgreementSign(agreementSignRO: AgreementSignRO): BaseResponse<AgreementSignRsp> {
        return ServiceFactory.apiService.walletAgreementSign(agreementSignRO)
    }

    /**
     * Takes no arguments; only a String payload comes back.
     */
    suspend fun walletAgreementSignSendSms(): BaseResponse<String> {
        return ServiceFactory.apiService.walletAgreementSignSendSms()
    }
    /**
     * Sends the BaseDictDataRO and returns the BaseDictDataRsp list.
     */
    suspend fun baseDictData(baseDictDataRO: BaseDictDataRO): BaseResponse<List<BaseDictDataRsp>> {
        return ServiceFactory.apiService.baseDictData(baseDictDataRO)
    }
    /**
     * The defaulted pageNum and pageSize sit before the required latest argument, so a caller
     * keeping the defaults must pass latest by name. The payload is nested three deep:
     * BaseResponse, BaseParkResponse, BasePageResponse.
     */
    suspend fun latestContents(pageNum: Int = 0, pageSize: Int = 10, latest: LatestContentsDataRO): BaseResponse<BaseParkResponse<BasePageResponse<LatestContents>>> {
        return ServiceFactory.apiService.latestContents(pageNum, pageSize, latest)
    }
    /**
     * Uses the same LatestContentsDataRO as latestContents; the list sits inside BaseParkResponse.
     */
    suspend fun listCategory(latest: LatestContentsDataRO): BaseResponse<BaseParkResponse<List<ListCategory>>> {
        return ServiceFactory.apiService.listCategory(latest)
    }
    /**
     * Keyed by id; WebContents sits inside BaseParkResponse.
     */
    suspend fun categoryContentDetailById(id: String): BaseResponse<BaseParkResponse<WebContents>> {
        return ServiceFactory.apiService.categoryContentDetailById(id)
    }
    /**
     * The String result sits inside BaseParkResponse, so it takes two unwraps.
     */
    suspend fun addBasicCategoryContentLog(addBasic: AddBasicCategoryContentRO): BaseResponse<BaseParkResponse<String>> {
        return ServiceFactory.apiService.addBasicCategoryContentLog(addBasic)
    }
    /**
     * Keyed by testCouponId; only a String payload comes back.
     */
    suspend fun unLockDeviceCouponById(testCouponId: String): BaseResponse<String> {
        return ServiceFactory.apiService.unLockDeviceCouponById(testCouponId)
    }
    /**
     * Takes only payOrderCode, while sitePayOrderClose also needs an orderCode.
     */
    suspend fun payOrderClose(payOrderCode: String): BaseResponse<String> {
        return ServiceFactory.apiService.payOrderClose(payOrderCode)
    }
    /**
     * stationId defaults to "", and an explicit null is also turned into "", so the endpoint gets
     * an empty String in both cases.
     */
    suspend fun chargingCardList(stationId: String?=""): BaseResponse<List<ChargingCardRsp>> {
        return ServiceFactory.apiService.chargingCardList(stationId?:"")
    }
    /**
     * Keyed by exchangeCode and returns the same ChargingCardRsp list type as chargingCardList.
     */
    suspend fun canRewardList(exchangeCode: String): BaseResponse<List<ChargingCardRsp>> {
        return ServiceFactory.apiService.canRewardList(exchangeCode)
    }
    /**
     * Sends the ChargingCardDetailRO and returns ChargingCardRechargeDetailRsp.
     */
    suspend fun chargingCardRechargeDetail(
        chargingCardDetailRO: ChargingCardDetailRO
    ): BaseResponse<ChargingCardRechargeDetailRsp> {
        return ServiceFactory.apiService.chargingCardRechargeDetail(chargingCardDetailRO)
    }
    /**
     * Sends the ChargingCardStationListRO and returns the ChargingCardStationRsp list.
     */
    suspend fun chargingCardApplyStationList(
        cardStationListRO: ChargingCardStationListRO
    ): BaseResponse<List<ChargingCardStationRsp>> {
        return ServiceFactory.apiService.chargingCardApplyStationList(cardStationListRO)
    }

    /**
     * Keyed by id and returns ChargingCardBalanceRsp.
     */
    suspend fun chargingCardBalance(id: String): BaseResponse<ChargingCardBalanceRsp> {
        return ServiceFactory.apiService.chargingCardBalance(id)
    }

    /**
     * pageNum and pageSize first, then the filter, which is named queryTradeRO but typed
     * ChargingCardTransactionsRO.
     */
    suspend fun chargingCardTransactionsList(
        pageNum: Int, pageSize: Int, queryTradeRO: ChargingCardTransactionsRO
    ): BaseResponse<BasePageResponse<CharingCardTrade>> {
        return ServiceFactory.apiService.chargingCardTransactionsList(pageNum, pageSize, queryTradeRO)
    }

    /**
     * chargingCardTransactionsDetail, queryDetailsByOrderCode and refundRecycleDetail each take an
     * orderCode and return ChargeCardTransactionsDetail, each from its own endpoint.
     */
    suspend fun chargingCardTransactionsDetail(orderCode: String): BaseResponse<ChargeCardTransactionsDetail> {
        return ServiceFactory.apiService.chargingCardTransactionsDetail(orderCode)
    }
    /**
     * Same key and result type as chargingCardTransactionsDetail, through
     * apiService.queryDetailsByOrderCode.
     */
    suspend fun queryDetailsByOrderCode(orderCode: String): BaseResponse<ChargeCardTransactionsDetail> {
        return ServiceFactory.apiService.queryDetailsByOrderCode(orderCode)
    }
    /**
     * Same key and result type, through apiService.refundRecycleDetail.
     */
    suspend fun refundRecycleDetail(orderCode: String): BaseResponse<ChargeCardTransactionsDetail> {
        return ServiceFactory.apiService.refundRecycleDetail(orderCode)
    }
    /**
     * Keyed by chargingCardNo and returns CharingCardDetail.
     */
    suspend fun chargingCardDetail(chargingCardNo: String): BaseResponse<CharingCardDetail> {
        return ServiceFactory.apiService.chargingCardDetail(chargingCardNo)
    }
    /**
     * The parameter is named chargingCardDetailRO but typed GiftCardToChargingCardRO.
     */
    suspend fun giftCardToChargingCard(
        chargingCardDetailRO: GiftCardToChargingCardRO
    ): BaseResponse<String> {
        return ServiceFactory.apiService.giftCardToChargingCard(chargingCardDetailRO)
    }
    /**
     * exchangeCode then userChargingCardId, both Strings, so a swap compiles.
     */
    suspend fun getGiftCardByExchangeCode(
        exchangeCode: String,
        userChargingCardId: String
    ): BaseResponse<GiftCardRsp> {
        return ServiceFactory.apiService.getGiftCardByExchangeCode(exchangeCode, userChargingCardId)
    }

    /**
     * Keyed by carrierId and returns the CanRewardGiftCardRsp list.
     */
    suspend fun getCanRewardGiftCardList(carrierId: String): BaseResponse<List<CanRewardGiftCardRsp>> {
        return ServiceFactory.apiService.getCanRewardGiftCardList(carrierId)
    }

    /**
     * Sends the PayRechargeChargeCardRO and returns ImmediatePaymentBackRO, like the other
     * immediate payment calls.
     */
    suspend fun payRechargeChargeCard(
        payRechargeChargeCardRO: PayRechargeChargeCardRO
    ): BaseResponse<ImmediatePaymentBackRO> {
        return ServiceFactory.apiService.payRechargeChargeCard(payRechargeChargeCardRO)
    }

    /**
     * Same types as userUnified, through apiService.rechargeUserUnified.
     */
    suspend fun rechargeUserUnified(
        userUnifiedRO: UserUnifiedRO
    ): BaseResponse<UserUnifiedRsp> {
        return ServiceFactory.apiService.rechargeUserUnified(userUnifiedRO)
    }


    /**
     * Keyed by taskId; only a String payload comes back.
     */
    suspend fun verificationActivityByTaskId(
        taskId: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.verificationActivityByTaskId(taskId)
    }

    /**
     * Takes no arguments and returns the ReportSettingRsp list.
     */
    suspend fun reportSetting(): BaseResponse<List<ReportSettingRsp>> {
        return ServiceFactory.apiService.reportSetting()
    }

    /**
     * Takes no arguments; only a String payload comes back.
     */
    suspend fun messageAllRead(): BaseResponse<String> {
        return ServiceFactory.apiService.messageAllRead()
    }

    /**
     * Sends the CardRO and returns the UserCardListRsp list.
     */
    suspend fun getChargingCardCarrierStationList(
        cardRO: CardRO
    ): BaseResponse<List<UserCardListRsp>> {
        return ServiceFactory.apiService.getChargingCardCarrierStationList(cardRO)
    }
    /**
     * carrierId, latitude, longitude go out in that order as Strings; swapping latitude and
     * longitude compiles.
     */
    suspend fun getStationCarrierDetailDTO(
        carrierId: String, latitude: String, longitude: String
    ): BaseResponse<List<ChargingCardStationRsp>> {
        return ServiceFactory.apiService.getStationCarrierDetailDTO(carrierId, latitude, longitude)
    }

    /**
     * Keyed by carrierUserChargingCardId and returns the FindFamilyNumber list.
     */
    suspend fun findFamilyNumberAppList(carrierUserChargingCardId: String): BaseResponse<List<FindFamilyNumber>> {
        return ServiceFactory.apiService.findFamilyNumberAppList(carrierUserChargingCardId)
    }
    /**
     * Same key as findFamilyNumberAppList, returning ShareFriends.
     */
    suspend fun shareFriends(carrierUserChargingCardId: String): BaseResponse<ShareFriends> {
        return ServiceFactory.apiService.shareFriends(carrierUserChargingCardId)
    }
    /**
     * Accepts a null FamilyNumRO and forwards it.
     */
    suspend fun checkUserPhone(family: FamilyNumRO?): BaseResponse<CheckUserPhoneRsp> {
        return ServiceFactory.apiService.checkUserPhone(family)
    }


    /**
     * Sends the FamilyNumberSetUp body and returns a String payload.
     */
    suspend fun familyNumberSetUp(family: FamilyNumberSetUp): BaseResponse<String> {
        return ServiceFactory.apiService.familyNumberSetUp(family)
    }
    /**
     * Accepts a null id and forwards it unchanged.
     */
    suspend fun familyNumberDetails(id: String?): BaseResponse<FamilyNumberDetails> {
        return ServiceFactory.apiService.familyNumberDetails(id)
    }

    /**
     * Sends the FamilyNumberUpdate body and returns a String payload.
     */
    suspend fun familyNumberUpdate(family: FamilyNumberUpdate): BaseResponse<String> {
        return ServiceFactory.apiService.familyNumberUpdate(family)
    }

    /**
     * Keyed by id; only a String payload comes back.
     */
    suspend fun familyNumberUnbinding(id: String): BaseResponse<String> {
        return ServiceFactory.apiService.familyNumberUnbinding(id)
    }

    /**
     * Takes no arguments; the limit comes back as a String payload, so any number parsing is left
     * to the caller.
     */
    suspend fun getFamilyNumberLimit(): BaseResponse<String> {
        return ServiceFactory.apiService.getFamilyNumberLimit()
    }

    /**
     * Sends the ShareManage body and returns a String payload.
     */
    suspend fun addBasicShareManageLog(shareManage: ShareManage): BaseResponse<String> {
        return ServiceFactory.apiService.addBasicShareManageLog(shareManage)
    }
    /**
     * reserveManageDetail, reserveManageSpaceDetail, reserveTimeChoose, sitReserveCheck and
     * sitOrderCreate each pair their own request type with their own response type.
     */
    suspend fun reserveManageDetail(sharedGetHomeRO: SharedGetHomeRO): BaseResponse<SharedHomeRsp> {
        return ServiceFactory.apiService.reserveManageDetail(sharedGetHomeRO)
    }
    /**
     * Sends the SharedGetDetailRO and returns SharedSiteRsp.
     */
    suspend fun reserveManageSpaceDetail(sharedGetDetailRO: SharedGetDetailRO): BaseResponse<SharedSiteRsp> {
        return ServiceFactory.apiService.reserveManageSpaceDetail(sharedGetDetailRO)
    }
    /**
     * Sends the SharedGetTimeRO and returns SharedTimeChooseRsp.
     */
    suspend fun reserveTimeChoose(sharedGetTimeRO: SharedGetTimeRO): BaseResponse<SharedTimeChooseRsp> {
        return ServiceFactory.apiService.reserveTimeChoose(sharedGetTimeRO)
    }
    /**
     * Sends the SharedCheckRO and returns SharedCheckRsp.
     */
    suspend fun sitReserveCheck(sharedCheckRO: SharedCheckRO): BaseResponse<SharedCheckRsp> {
        return ServiceFactory.apiService.sitReserveCheck(sharedCheckRO)
    }
    /**
     * Sends the SharedCreateRO and returns SharedCreateRsp.
     */
    suspend fun sitOrderCreate(sharedCreateRO: SharedCreateRO): BaseResponse<SharedCreateRsp> {
        return ServiceFactory.apiService.sitOrderCreate(sharedCreateRO)
    }

    /**
     * Keyed by orderCode and returns SharedOrderDetailRsp.
     */
    suspend fun sitOrderDetail(orderCode: String): BaseResponse<SharedOrderDetailRsp> {
        return ServiceFactory.apiService.sitOrderDetail(orderCode)
    }
    /**
     * siteOrderRefund at the end reaches this same endpoint.
     */
    suspend fun sitOrderUserRefund(sharedRefundRO: SharedRefundRO): BaseResponse<String> {
        return ServiceFactory.apiService.sitOrderUserRefund(sharedRefundRO)
    }
    /**
     * payOrderCode first, orderCode second, both Strings; payOrderClose takes only the first.
     */
    suspend fun sitePayOrderClose(payOrderCode: String, orderCode: String): BaseResponse<String> {
        return ServiceFactory.apiService.sitePayOrderClose(payOrderCode, orderCode)
    }
    /**
     * Wraps the two time strings in an InvoicedListRO whose other fields keep their declared
     * defaults. The times are set by name, so their order in the constructor does not matter.
     */
    suspend fun testOrderPage(pageNum: Int,pageSize: Int,orderStartTime: String,orderEndTime: String): BaseResponse<BasePageResponse<TestReport>> {

        val invoicedListRO = InvoicedListRO(
            orderEndTime = orderEndTime,
            orderStartTime = orderStartTime,
        )

        return ServiceFactory.apiService.testOrderPage(pageNum,pageSize,invoicedListRO)
    }
    /**
     * Maps orderStartTime to startTestTime and orderEndTime to endTestTime on an OBDListRO, so
     * callers use the same parameter names as testOrderPage though the request fields differ.
     */
    suspend fun obdOrderPage(pageNum: Int,pageSize: Int,orderStartTime: String,orderEndTime: String): BaseResponse<BasePageResponse<TestOBD>> {

        val obdListRO = OBDListRO(
            endTestTime = orderEndTime,
            startTestTime = orderStartTime,
        )

        return ServiceFactory.apiService.obdOrderPage(pageNum,pageSize,obdListRO)
    }
    /**
     * pageNum, pageSize, status, all Int, so their order is not checked by the compiler.
     */
    suspend fun getMyGiftCardList(pageNum: Int, pageSize: Int,status:Int): BaseResponse<BasePageResponse<GiftCardListRsp>> {
        return ServiceFactory.apiService.getMyGiftCardList(pageNum,pageSize,status)
    }
    /**
     * Sends an InvoicedListRO built with no arguments, so every field keeps its declared default
     * and callers cannot set a filter through this method.
     */
    suspend fun listOrgGiftCardOrders(pageNum: Int,pageSize: Int): BaseResponse<BasePageResponse<GiftOrderListRsp>> {

        val invoicedListRO = InvoicedListRO()
        return ServiceFactory.apiService.listOrgGiftCardOrders(pageNum,pageSize,invoicedListRO)
    }
    /**
     * Sends the SharedGiftRO and returns SharedGiftRes.
     */
    suspend fun wechatSendGiftCard(
        sharedGiftRO: SharedGiftRO
    ): BaseResponse<SharedGiftRes> {
        return ServiceFactory.apiService.wechatSendGiftCard(sharedGiftRO)
    }

    /**
     * The payload is typed Any, so callers must check or cast the value themselves.
     */
    suspend fun giftCardReward(
        giftCardRewardRO: GiftCardRewardRO
    ): BaseResponse<Any> {
        return ServiceFactory.apiService.giftCardReward(giftCardRewardRO)
    }
    /**
     * Keyed by orderCode and returns GiftCardChargeDetailRsp.
     */
    suspend fun detailByOrderCode(
        orderCode: String
    ): BaseResponse<GiftCardChargeDetailRsp> {
        return ServiceFactory.apiService.detailByOrderCode(orderCode)
    }
    /**
     * Sends the GiftCardPhoneRO and returns a String payload.
     */
    suspend fun sendGiftCardToPhone(giftCardPhoneRO: GiftCardPhoneRO): BaseResponse<String> {
        return ServiceFactory.apiService.sendGiftCardToPhone(giftCardPhoneRO)
    }
    /**
     * The phone String goes out as given; the answer is a String payload.
     */
    suspend fun userPhoneExist(
        phone: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.userPhoneExist(phone)
    }
    /**
     * Keyed by orderCode; only a String payload comes back.
     */
    suspend fun cancelOrder(orderCode: String): BaseResponse<String> {
        return ServiceFactory.apiService.cancelOrder(orderCode)
    }

    /**
     * Keyed by couponId and returns SharedCouponsRes.
     */
    suspend fun couponShareFriends(couponId: String): BaseResponse<SharedCouponsRes> {
        return ServiceFactory.apiService.couponShareFriends(couponId)
    }

    /**
     * Sends the GiveCouponByPhoneRO and returns a String payload.
     */
    suspend fun giveCouponByPhone(giveCouponByPhoneRO: GiveCouponByPhoneRO): BaseResponse<String> {
        return ServiceFactory.apiService.giveCouponByPhone(giveCouponByPhoneRO)
    }
    /**
     * Keyed by stationId and returns the ServiceDetail list.
     */
    suspend fun repairServiceDetail(stationId: String): BaseResponse<List<ServiceDetail>> {
        return ServiceFactory.apiService.repairServiceDetail(stationId)
    }
    /**
     * pageNum, pageSize, stationId, pileType in that order.
     */
    suspend fun stationPilePage(pageNum: Int, pageSize: Int,stationId:String,pileType:Int): BaseResponse<BasePageResponse<Pile>> {

        return ServiceFactory.apiService.stationPilePage(pageNum,pageSize,stationId,pileType)
    }
    /**
     * orderOccupyHeader at the end calls this same endpoint.
     */
    suspend fun orderOccupyList(orderPageRsp: OccListOrderPageRO): BaseResponse<OrderOccupyRsp> {
        return ServiceFactory.apiService.orderOccupyList(orderPageRsp)
    }

    /**
     * Returns OrderDataRsp, the type orderData returns, for an occupy order code.
     */
    suspend fun orderOccupyDetail(orderCode: String): BaseResponse<OrderDataRsp> {
        return ServiceFactory.apiService.orderOccupyDetail(orderCode)
    }
    /**
     * testReportGet and testReportResultGet both take a chargingSerialNumber and return
     * ConfirmInfoRsp, each from its own endpoint.
     */
    suspend fun testReportGet(chargingSerialNumber: String): BaseResponse<ConfirmInfoRsp> {
        return ServiceFactory.apiService.testReportGet(chargingSerialNumber)
    }
    /**
     * Same key and result type as testReportGet, through apiService.testReportResultGet.
     */
    suspend fun testReportResultGet(chargingSerialNumber: String): BaseResponse<ConfirmInfoRsp> {
        return ServiceFactory.apiService.testReportResultGet(chargingSerialNumber)
    }
    /**
     * Sends back a ConfirmInfoRsp, the type testReportGet and testReportResultGet return.
     */
    suspend fun testReportSet(confirmInfo: ConfirmInfoRsp): BaseResponse<String> {
        return ServiceFactory.apiService.testReportSet(confirmInfo)
    }
    /**
     * Sends a GreenGetRO; greenElectricityShareSuccess sends the same type to another endpoint.
     */
    suspend fun greenElectricityGetActivityInfo(greenGetRO: GreenGetRO): BaseResponse<GreenRsp> {
        return ServiceFactory.apiService.greenElectricityGetActivityInfo(greenGetRO)
    }

    /**
     * Keyed by activityId and returns GreenMyRsp.
     */
    suspend fun greenElectricityGetUserIntegral(activityId: String): BaseResponse<GreenMyRsp> {
        return ServiceFactory.apiService.greenElectricityGetUserIntegral(activityId)
    }

    /**
     * The three green page calls take activityId, pageNum, pageSize in that order and differ in
     * item type.
     */
    suspend fun greenElectricityFindRankingPage(activityId: String, pageNum: Int, pageSize: Int): BaseResponse<BasePageResponse<GreenRank>> {
        return ServiceFactory.apiService.greenElectricityFindRankingPage(activityId,pageNum,pageSize)
    }

    /**
     * Same paging shape, with GreenStationIntegral items.
     */
    suspend fun greenElectricityFindUserStationIntegralPage(activityId: String, pageNum: Int, pageSize: Int): BaseResponse<BasePageResponse<GreenStationIntegral>> {
        return ServiceFactory.apiService.greenElectricityFindUserStationIntegralPage(activityId,pageNum,pageSize)
    }

    /**
     * Same paging shape, with GreenFindUserIntegralRecord items.
     */
    suspend fun greenElectricityFindUserIntegralRecordPage(activityId: String, pageNum: Int, pageSize: Int): BaseResponse<BasePageResponse<GreenFindUserIntegralRecord>> {
        return ServiceFactory.apiService.greenElectricityFindUserIntegralRecordPage(activityId,pageNum,pageSize)
    }

    /**
     * Sends the GreenGetReceiveIntegralRO and returns a String payload.
     */
    suspend fun greenElectricityReceiveIntegral(greenGetReceiveIntegralRO: GreenGetReceiveIntegralRO): BaseResponse<String> {
        return ServiceFactory.apiService.greenElectricityReceiveIntegral(greenGetReceiveIntegralRO)
    }

    /**
     * Same GreenGetRO as greenElectricityGetActivityInfo, but only a String payload comes back.
     */
    suspend fun greenElectricityShareSuccess(greenGetRO: GreenGetRO): BaseResponse<String> {
        return ServiceFactory.apiService.greenElectricityShareSuccess(greenGetRO)
    }

    /**
     * Takes a GreenRO with the usual 0 and 10 defaults and returns StationItemNew entries.
     */
    suspend fun nearbyStationGreen(
        greenRO: GreenRO,
        pageNum: Int = 0,
        pageSize: Int = 10
    ): BaseResponse<BasePageResponse<StationItemNew>> {
        return ServiceFactory.apiService.nearbyStationGreen(greenRO, pageNum, pageSize)
    }

    /**
     * Keyed by activityId and returns SharedGreenRes.
     */
    suspend fun greenElectricityShare(activityId: String): BaseResponse<SharedGreenRes> {
        return ServiceFactory.apiService.greenElectricityShare(activityId)
    }

    /**
     * Returns the same ParkLotItem list type as findParkLotsGroupByCity, through its own endpoint.
     */
    suspend fun parkLotSelectListGroupByCity(): BaseResponse<List<ParkLotItem>> {
        return ServiceFactory.apiService.parkLotSelectListGroupByCity()
    }
    /**
     * Sends the GetByCarNumberRO and returns GetByCarNumberRsp.
     */
    suspend fun parkLotGetByCarNumber(getByCarNumberRO: GetByCarNumberRO): BaseResponse<GetByCarNumberRsp> {
        return ServiceFactory.apiService.parkLotGetByCarNumber(getByCarNumberRO)
    }

    /**
     * parkLotId then plateNumber, both Strings.
     */
    suspend fun getThirdParkLotCarRules(parkLotId: String,plateNumber: String): BaseResponse<ThirdParkLotCarRules> {
        return ServiceFactory.apiService.getThirdParkLotCarRules(parkLotId,plateNumber)
    }

    /**
     * The parameter is named getByCarNumberRO but typed AddCarCardFeeRO.
     */
    suspend fun addCarCardFeeForAppSelf(getByCarNumberRO: AddCarCardFeeRO): BaseResponse<String> {
        return ServiceFactory.apiService.addCarCardFeeForAppSelf(getByCarNumberRO)
    }
    /**
     * Same request and result types as immediatePayment, through apiService.parkImmediatePayment.
     */
    suspend fun parkImmediatePayment(immediatePaymentRO: ImmediatePaymentRO): BaseResponse<ImmediatePaymentBackRO> {
        return ServiceFactory.apiService.parkImmediatePayment(immediatePaymentRO)
    }

    /**
     * Same types as userUnified, through apiService.parkUserUnified.
     */
    suspend fun parkUserUnified(userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp> {
        return ServiceFactory.apiService.parkUserUnified(userUnifiedRO)
    }
    /**
     * Sends a TestBuyRO and returns ReportBuyRsp; reportOrderCreate takes a ReportBuyRO instead.
     */
    suspend fun reportPaymentInfo(testBuyRO: TestBuyRO): BaseResponse<ReportBuyRsp> {
        return ServiceFactory.apiService.reportPaymentInfo(testBuyRO)
    }
    /**
     * Sends the ReportBuyRO and returns ReportBuyCreateRsp.
     */
    suspend fun reportOrderCreate(reportBuyRO: ReportBuyRO): BaseResponse<ReportBuyCreateRsp> {
        return ServiceFactory.apiService.reportOrderCreate(reportBuyRO)
    }
    /**
     * Sends the CheckReportBuyRO; the status is a String payload.
     */
    suspend fun orderCheckStatus(checkReportBuyRO: CheckReportBuyRO): BaseResponse<String> {
        return ServiceFactory.apiService.orderCheckStatus(checkReportBuyRO)
    }
    /**
     * Sends the SetNonOperationalVehiclesRO and returns a String payload.
     */
    suspend fun setNonOperationalVehicles(vehiclesRO: SetNonOperationalVehiclesRO): BaseResponse<String> {
        return ServiceFactory.apiService.setNonOperationalVehicles(vehiclesRO)
    }

    /**
     * Sends the same request type as setNonOperationalVehicles but returns UserCarCountRsp.
     */
    suspend fun queryUserCarCount(vehiclesRO: SetNonOperationalVehiclesRO): BaseResponse<UserCarCountRsp> {
        return ServiceFactory.apiService.queryUserCarCount(vehiclesRO)
    }
    /**
     * Takes no arguments and returns a MyCar.
     */
    suspend fun queryCarCarIdentifyInfo(): BaseResponse<MyCar> {
        return ServiceFactory.apiService.queryCarCarIdentifyInfo()
    }
    /**
     * Sends the UpdateDefaultCarRO, unlike updateUserParkDefaultCar, which takes a bare carId.
     */
    suspend fun updateDefaultCar(updateDefaultCarRO: UpdateDefaultCarRO): BaseResponse<String> {
        return ServiceFactory.apiService.updateDefaultCar(updateDefaultCarRO)
    }

    /**
     * Sends an AddCarRO and returns a String payload.
     */
    suspend fun setOperationalVehicles(userCarRO: AddCarRO): BaseResponse<String> {
        return ServiceFactory.apiService.setOperationalVehicles(userCarRO)
    }

    /**
     * Takes no arguments and returns MeowInfoRsp.
     */
    suspend fun meowBeanAccountInfo(): BaseResponse<MeowInfoRsp> {
        return ServiceFactory.apiService.meowBeanAccountInfo()
    }

    /**
     * actionType is a String here, while cashierPayMethods takes an Int actionType.
     */
    suspend fun meowBeanPaymentOrderDetail(payOrderCode: String,actionType : String): BaseResponse<MeowPaymentOrderInfo> {
        return ServiceFactory.apiService.meowBeanPaymentOrderDetail(payOrderCode,actionType)
    }

    /**
     * Defaults to page 0 and size 10.
     */
    suspend fun meowBeanChargeOrder(pageNum: Int = 0,pageSize: Int = 10): BaseResponse<BasePageResponse<MeowPaymentOrderItem>> {
        return ServiceFactory.apiService.meowBeanChargeOrder(pageNum, pageSize)
    }
    /**
     * The defaulted page values sit before the required MeowBeanRecordRO, so a caller keeping the
     * defaults must pass it by name.
     */
    suspend fun meowBeanFlowRecord(pageNum: Int = 0,pageSize: Int = 10,meowBeanRecordRO: MeowBeanRecordRO): BaseResponse<BasePageResponse<MeowTrade>> {
        return ServiceFactory.apiService.meowBeanFlowRecord(pageNum,pageSize,meowBeanRecordRO)
    }
    /**
     * The parameter is named reportBuyRO but typed MeowBeanRefundInfoRO.
     */
    suspend fun meowBeanRefundInfo(reportBuyRO: MeowBeanRefundInfoRO): BaseResponse<MeowBeanRefundRsp> {
        return ServiceFactory.apiService.meowBeanRefundInfo(reportBuyRO)
    }

    /**
     * Keyed by orderCode and returns MeowBeanChargeOrderRefundDetail.
     */
    suspend fun meowBeanChargeOrderInfo(orderCode: String): BaseResponse<MeowBeanChargeOrderRefundDetail> {
        return ServiceFactory.apiService.meowBeanChargeOrderInfo(orderCode)
    }

    /**
     * The parameter is named reportBuyRO but typed MeowUserRefundRO.
     */
    suspend fun userRefundBatch(reportBuyRO: MeowUserRefundRO): BaseResponse<String> {
        return ServiceFactory.apiService.userRefundBatch(reportBuyRO)
    }

    /**
     * Defaults to page 1, unlike the page 0 defaults of nearbyParking and the meowBean lists, so
     * the first page number differs between these calls.
     */
    suspend fun orderRefundPage(orderRefundPageRO: OrderRefundPageRO,pageNum: Int = 1,pageSize: Int = 10): BaseResponse<OrderRefundListRsp> {
        return ServiceFactory.apiService.orderRefundPage(orderRefundPageRO,pageNum,pageSize)
    }
    /**
     * queryPayMethod at the end is a second name for this call.
     */
    suspend fun orderValidPayList(payListRO: PayListRO): BaseResponse<PayListRsp> {
        return ServiceFactory.apiService.orderValidPayList(payListRO)
    }
    /**
     * Sends the CreateMainOrderRO and returns CreateMainOrderRsp.
     */
    suspend fun createMainOrder(createMainOrderRO: CreateMainOrderRO): BaseResponse<CreateMainOrderRsp> {
        return ServiceFactory.apiService.createMainOrder(createMainOrderRO)
    }
    /**
     * manualPay, testManualPay and centerManualPay all map ManualPayRO to ManualPayRsp through
     * their own endpoints.
     */
    suspend fun manualPay(manualPayRO: ManualPayRO): BaseResponse<ManualPayRsp> {
        return ServiceFactory.apiService.manualPay(manualPayRO)
    }

    /**
     * Same types as userUnified, through apiService.storeUserUnified.
     */
    suspend fun storeUserUnified(userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp> {
        return ServiceFactory.apiService.storeUserUnified(userUnifiedRO)
    }
    /**
     * Takes no arguments and returns the MeowTradeType list.
     */
    suspend fun meowBeanBusTypes(): BaseResponse<List<MeowTradeType>> {
        return ServiceFactory.apiService.meowBeanBusTypes()
    }

    /**
     * Keyed by id and returns MerchantDetailRsp.
     */
    suspend fun storeChannel(
        id:String
    ): BaseResponse<MerchantDetailRsp> {
        return ServiceFactory.apiService.storeChannel(id)
    }

    /**
     * Takes no arguments, unlike cashierPayMethods, and returns the PayMethodsInfo list.
     */
    suspend fun cashierAllPayMethods(): BaseResponse<List<PayMethodsInfo>> {
        return ServiceFactory.apiService.cashierAllPayMethods()
    }

    /**
     * The String result sits inside BaseParkResponse.
     */
    suspend fun initiativePlateNumber(initiativeRO: InitiativeRO): BaseResponse<BaseParkResponse<String>> {
        return ServiceFactory.apiService.initiativePlateNumber(initiativeRO)
    }

    /**
     * initiativeOrderList and initiativeSuccessOrderList share the InitiativeOrderRO request and
     * nested result type; only the endpoint differs.
     */
    suspend fun initiativeOrderList(initiativeRO: InitiativeOrderRO): BaseResponse<BaseParkResponse<List<InitiativeOrderRsp>>> {
        return ServiceFactory.apiService.initiativeOrderList(initiativeRO)
    }

    /**
     * Same types as initiativeOrderList, through apiService.initiativeSuccessOrderList.
     */
    suspend fun initiativeSuccessOrderList(initiativeRO: InitiativeOrderRO): BaseResponse<BaseParkResponse<List<InitiativeOrderRsp>>> {
        return ServiceFactory.apiService.initiativeSuccessOrderList(initiativeRO)
    }

    /**
     * Sends an AddCarRO, the type addCar and updateCar also take.
     */
    suspend fun vehicleCertificationUpdate(userCarRO: AddCarRO): BaseResponse<String> {
        return ServiceFactory.apiService.vehicleCertificationUpdate(userCarRO)
    }

    /**
     * Same signature and result type as chargeSelectData, through apiService.dischargeSelectData.
     */
    suspend fun dischargeSelectData(appId: String, pileCode: String, gunCode: String, testDiscount: Boolean): BaseResponse<ChargeSelectRsp> {
        return ServiceFactory.apiService.dischargeSelectData(appId,pileCode,gunCode, testDiscount)
    }

    /**
     * Sends the DischargeRO and returns DischargeRsp.
     */
    suspend fun dischargeStart(dischargeRO: DischargeRO
        ): BaseResponse<DischargeRsp> {
        return ServiceFactory.apiService.dischargeStart(dischargeRO)
    }

    /**
     * Keyed by orderCode; stopRecharge covers charge orders through apiService.stopCharge.
     */
    suspend fun stopDischarge(orderCode: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.stopDischarge(orderCode)
    }

    /**
     * Keyed by orderCode and returns DischargeDataRsp.
     */
    suspend fun dischargeProcess(orderCode: String
    ): BaseResponse<DischargeDataRsp> {
        return ServiceFactory.apiService.dischargeProcess(orderCode)
    }

    /**
     * Keyed by orderCode and returns DischargeDetailRsp.
     */
    suspend fun dischargeDetail(orderCode: String
    ): BaseResponse<DischargeDetailRsp> {
        return ServiceFactory.apiService.dischargeDetail(orderCode)
    }

    /**
     * Keyed by orderCode and returns DischargeFinishRsp.
     */
    suspend fun dischargeFinishPage(orderCode: String
    ): BaseResponse<DischargeFinishRsp> {
        return ServiceFactory.apiService.dischargeFinishPage(orderCode)
    }


    // 获取逆地理编码
    suspend fun getReGeo(
        reGeoRO: ReGeoRO
    ): BaseResponse<LocationCode> {
        // Sends the ReGeoRO and returns a LocationCode.
        return ServiceFactory.apiService.getReGeo(reGeoRO)
    }

    //获取周边地址信息
    suspend fun getMapPeripheryPoi(
        locations: LocationPOIRO
    ): BaseResponse<MyPoiRsp> {
        // getMapPeripheryPoi and getMapPromptSearch both return MyPoiRsp, so one handler can read
        // either.
        return ServiceFactory.apiService.getMapPeripheryPoi(locations)
    }

    //获取输入提示地址信息
    suspend fun getMapPromptSearch(
        locations: LocationPromptRO
    ): BaseResponse<MyPoiRsp> {
        // Sends a LocationPromptRO, unlike the LocationPOIRO of getMapPeripheryPoi.
        return ServiceFactory.apiService.getMapPromptSearch(locations)
    }

    // 获取城市中心位置
    suspend fun getCityCenter(
        locations: CityCenterRO
    ): BaseResponse<CityCenterRsp> {
        // Sends the CityCenterRO and returns CityCenterRsp.
        return ServiceFactory.apiService.getCityCenter(locations)
    }

    //根据桩和枪号获取枪的连接状态
    suspend fun getGunConnectionList(
        deviceCode: String,
        gunCode: String
    ): BaseResponse<List<DualChargeGun>> {
        // deviceCode then gunCode, both Strings; the DualChargeGun list comes back whole.
        return ServiceFactory.apiService.getGunConnectionList(deviceCode,gunCode)
    }


    //查询停车信息
    suspend fun selectOrderParkResult(
        parkResultRO: AddParkRecordRO
    ): BaseResponse<ParkResultRsp> {
        // getParkRecordByOrderCode at the end offers two overloads over this same endpoint.
        return ServiceFactory.apiService.selectOrderParkResult(parkResultRO)
    }

    //获取检测公司列表
    suspend fun getTestCompanyList(): BaseResponse<List<TestCompanyRsp>> {
        // Takes no arguments and returns the TestCompanyRsp list.
        return ServiceFactory.apiService.getTestCompanyList()
    }

    // 获取检测数据
    suspend fun getTestingData(
        mainOrderCode: String
    ): BaseResponse<OrderDetailRsp> {
        // Returns OrderDetailRsp, the type orderChargeDetail returns, for a mainOrderCode.
        return ServiceFactory.apiService.getTestingData(mainOrderCode)
    }

    // 获取sct检测数据
    suspend fun getSctTestingData(
        testOrderCode: String
    ): BaseResponse<ZTestSCDataRsp> {
        // Keyed by testOrderCode and returns ZTestSCDataRsp.
        return ServiceFactory.apiService.getSctTestingData(testOrderCode)
    }
    // 获取检测订单详情
    suspend fun getTestOrderDetail(
        mainOrderCode: String
    ): BaseResponse<OrderDataRsp> {
        // testOrderDetail at the end is a second name for this call.
        return ServiceFactory.apiService.getTestOrderDetail(mainOrderCode)
    }

    /**
     * Returns TestStopRsp, while testFinish for the same kind of code returns only a String.
     */
    suspend fun testStop(
        testOrderCode: String
    ): BaseResponse<TestStopRsp> {
        return ServiceFactory.apiService.testStop(testOrderCode)
    }

    /**
     * Keyed by testOrderCode; only a String payload comes back.
     */
    suspend fun testFinish(
        testOrderCode: String
    ): BaseResponse<String> {
        return ServiceFactory.apiService.testFinish(testOrderCode)
    }

    /**
     * Returns TestOrderValidRsp for the scanned string, unlike scanCode's OrderValidRsp.
     */
    suspend fun scanTestCode(qrCode: String): BaseResponse<TestOrderValidRsp> {
        return ServiceFactory.apiService.scanTestCode(qrCode)
    }

    /**
     * Same input as scanTestCode, returning PadOrderValidRsp.
     */
    suspend fun padScanTestCode(qrCode: String): BaseResponse<PadOrderValidRsp> {
        return ServiceFactory.apiService.padScanTestCode(qrCode)
    }

    /**
     * Same signature and result type as chargeSelectData, through apiService.zChargeSelectData.
     */
    suspend fun zChargeSelectData(appId: String, pileCode: String, gunCode: String, testDiscount: Boolean): BaseResponse<ChargeSelectRsp> {
        return ServiceFactory.apiService.zChargeSelectData(appId,pileCode,gunCode, testDiscount)
    }
    /**
     * Sends the ZTestRO and returns a String payload.
     */
    suspend fun sendSafetyInstrumentTesting(zTestRO: ZTestRO): BaseResponse<String> {
        return ServiceFactory.apiService.sendSafetyInstrumentTesting(zTestRO)
    }

    /**
     * Same UserPaymentRO and UserPaymentRsp as userPayment, through apiService.scanStartTest.
     */
    suspend fun scanStartTest(
        userPaymentRO: UserPaymentRO
    ): BaseResponse<UserPaymentRsp> {
        return ServiceFactory.apiService.scanStartTest(userPaymentRO)
    }

    /**
     * zTestImmediatePayment at the end calls this same endpoint.
     */
    suspend fun testManualPay(manualPayRO: ManualPayRO): BaseResponse<ManualPayRsp> {
        return ServiceFactory.apiService.testManualPay(manualPayRO)
    }

    /**
     * centerImmediatePayment at the end calls this same endpoint.
     */
    suspend fun centerManualPay(manualPayRO: ManualPayRO): BaseResponse<ManualPayRsp> {
        return ServiceFactory.apiService.centerManualPay(manualPayRO)
    }

    /**
     * Request object first, then pageNum and pageSize; testOrderList at the end fixes the size at
     * 10.
     */
    suspend fun orderTestPage(orderPageRsp: OrderPageRO, pageNum:
                              Int, pageSize: Int): BaseResponse<BasePageResponse<TestOrderPageDTO>> {
        return ServiceFactory.apiService.orderTestPage(orderPageRsp, pageNum, pageSize)
    }

    /**
     * Takes an OrderDeleteRsp body, unlike orderDelete, which takes a bare orderCode.
     */
    suspend fun testOrderDelete(orderDeleteRsp: OrderDeleteRsp): BaseResponse<String> {
        return ServiceFactory.apiService.testOrderDelete(orderDeleteRsp)
    }

    /**
     * Same OrderEvaluateRsp body as orderEvaluate, through apiService.testOrderEvaluate.
     */
    suspend fun testOrderEvaluate(orderEvaluateRsp: OrderEvaluateRsp): BaseResponse<String> {
        return ServiceFactory.apiService.testOrderEvaluate(orderEvaluateRsp)
    }

    // Names the view models call for endpoints declared above under other names.
    suspend fun startCharge(chargeRO: ChargeRO): BaseResponse<OrderRsp> {
        // Calls apiService.order, as order does, so a change to that endpoint's signature must be
        // made in both wrappers.
        return ServiceFactory.apiService.order(chargeRO)
    }
    suspend fun startChargeNic(chargeRO: ChargeRO): BaseResponse<OrderRsp> {
        // Calls apiService.orderIndividualPile, as orderIndividualPile does.
        return ServiceFactory.apiService.orderIndividualPile(chargeRO)
    }
    suspend fun orderDetail(orderCode: String): BaseResponse<OrderDataRsp> {
        // Calls apiService.orderData, as orderData does.
        return ServiceFactory.apiService.orderData(orderCode)
    }
    suspend fun testOrderDetail(orderCode: String): BaseResponse<OrderDataRsp> {
        // Calls apiService.getTestOrderDetail, as getTestOrderDetail does.
        return ServiceFactory.apiService.getTestOrderDetail(orderCode)
    }
    suspend fun parkOrderDetail(orderCode: String): BaseResponse<ParkOrderRsp> {
        // Calls apiService.parkOrderData, as parkOrderData does.
        return ServiceFactory.apiService.parkOrderData(orderCode)
    }
    /**
     * Fixes pageSize at 10; pageNum 2 asks for the second page of 10 under the same numbering the
     * endpoint uses.
     */
    suspend fun orderList(orderPageRO: OrderPageRO, pageNum: Int): BaseResponse<OrderPageRsp> {
        return ServiceFactory.apiService.orderPage(orderPageRO, pageNum, 10)
    }
    /**
     * Overload keyed by a non-null deviceId; startTime and endTime may be null and are forwarded
     * as null, and pageSize is fixed at 10.
     */
    suspend fun orderList(
        deviceId: String, page: Int, orderType: Int, startTime: String?, endTime: String?
    ): BaseResponse<BasePageResponse<PersonalPileOrder>> {
        return ServiceFactory.apiService.personalPileOrderList(deviceId, page, 10, orderType, startTime, endTime)
    }
    /**
     * Same endpoint as dischargeOrderPage with pageSize fixed at 10.
     */
    suspend fun disOrderList(orderPageRO: DisOrderPageRO, pageNum: Int): BaseResponse<DisOrderPageRsp> {
        return ServiceFactory.apiService.dischargeOrderPage(orderPageRO, pageNum, 10)
    }
    /**
     * Same endpoint as orderTestPage with pageSize fixed at 10.
     */
    suspend fun testOrderList(orderPageRO: OrderPageRO, pageNum: Int): BaseResponse<BasePageResponse<TestOrderPageDTO>> {
        return ServiceFactory.apiService.orderTestPage(orderPageRO, pageNum, 10)
    }
    /**
     * Same call as orderValidPayList.
     */
    suspend fun queryPayMethod(payListRO: PayListRO): BaseResponse<PayListRsp> {
        return ServiceFactory.apiService.orderValidPayList(payListRO)
    }
    /**
     * Same call as personalPileBasicSettingUpdate.
     */
    suspend fun updateBasicSetting(basic: PersonalPileBasicSettingRO): BaseResponse<String> {
        return ServiceFactory.apiService.personalPileBasicSettingUpdate(basic)
    }
    /**
     * The name says immediate payment, but the call is apiService.centerManualPay, the same as
     * centerManualPay.
     */
    suspend fun centerImmediatePayment(manualPayRO: ManualPayRO): BaseResponse<ManualPayRsp> {
        return ServiceFactory.apiService.centerManualPay(manualPayRO)
    }
    /**
     * The call is apiService.testManualPay, the same as testManualPay.
     */
    suspend fun zTestImmediatePayment(manualPayRO: ManualPayRO): BaseResponse<ManualPayRsp> {
        return ServiceFactory.apiService.testManualPay(manualPayRO)
    }
    /**
     * Same call as todayResidueCount, so the Int sits inside BaseParkResponse, not bare like
     * idDistinguishTimes.
     */
    suspend fun carDistinguishTimes(): BaseResponse<BaseParkResponse<Int>> {
        return ServiceFactory.apiService.todayResidueCount()
    }
    /**
     * Same call as userDriverLicenseOcr.
     */
    suspend fun carDistinguish(driverLicenseRO: DriverLicenseRO): BaseResponse<BaseParkResponse<DriverLicenseRsp>> {
        return ServiceFactory.apiService.userDriverLicenseOcr(driverLicenseRO)
    }
    /**
     * Same apiService.uploadFileObs call as uploadFileObs, with file and source in the same order.
     */
    suspend fun uploadFileCar(file: MultipartBody.Part, source: String): BaseResponse<LogoDTO> {
        return ServiceFactory.apiService.uploadFileObs(file, source)
    }
    /**
     * Passes a caller-built AddParkRecordRO to apiService.selectOrderParkResult.
     */
    suspend fun getParkRecordByOrderCode(addParkRecordRO: AddParkRecordRO): BaseResponse<ParkResultRsp> {
        return ServiceFactory.apiService.selectOrderParkResult(addParkRecordRO)
    }
    /**
     * Builds an AddParkRecordRO with only orderCode set and every other field at its default, so a
     * caller holding just a code can query the park result.
     */
    suspend fun getParkRecordByOrderCode(orderCode: String): BaseResponse<ParkResultRsp> {
        return ServiceFactory.apiService.selectOrderParkResult(AddParkRecordRO(orderCode = orderCode))
    }
    /**
     * Same apiService.orderSettlement call as orderSettlement.
     */
    suspend fun orderPay(orderSettlementRO: OrderSettlementRO): BaseResponse<OrderSettlement> {
        return ServiceFactory.apiService.orderSettlement(orderSettlementRO)
    }
    /**
     * Same apiService.validCode call as validCode.
     */
    suspend fun sendSmscode(phone: PhoneValidCodeRO, sign: String): BaseResponse<String> {
        return ServiceFactory.apiService.validCode(phone, sign)
    }
    /**
     * Same apiService.checkValidCode call as checkValidCode.
     */
    suspend fun validPhone(phone: String, validCode: String): BaseResponse<String> {
        return ServiceFactory.apiService.checkValidCode(phone, validCode)
    }
    /**
     * Same apiService.sitOrderUserRefund call as sitOrderUserRefund.
     */
    suspend fun siteOrderRefund(sharedRefundRO: SharedRefundRO): BaseResponse<String> {
        return ServiceFactory.apiService.sitOrderUserRefund(sharedRefundRO)
    }
    /**
     * Same apiService.orderOccupyList call as orderOccupyList.
     */
    suspend fun orderOccupyHeader(occListOrderPageRO: OccListOrderPageRO): BaseResponse<OrderOccupyRsp> {
        return ServiceFactory.apiService.orderOccupyList(occListOrderPageRO)
    }
}
