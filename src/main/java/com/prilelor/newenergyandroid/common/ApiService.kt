/*
 * Declares the app's HTTP API as a Retrofit interface, with no code of its own: Retrofit builds a
 * proxy, and each suspend method becomes one request whose verb, path, query keys, headers and
 * body come from its annotations. Calls suspend until the reply arrives. On a 2xx reply the body
 * is converted into BaseResponse of the declared model type; a non-2xx status throws HttpException
 * and a network failure throws IOException. The methods share no state and need no call order
 * among themselves. Several endpoints are declared more than once with different parameter or
 * reply types, and the converted shape follows the method called.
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
import com.zhan.mvvm.annotation.BaseUrl

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit rejects any method here unless it has exactly one HTTP verb annotation and at most one
 * body. Every method is a suspend function whose reply type is BaseResponse of some model. If a
 * successful reply has an empty body, Retrofit's suspend adapter throws, because none of these
 * reply types is nullable at the outer level. The BaseUrl annotation comes from the imported mvvm
 * library, so how its value reaches the Retrofit builder is decided there, not here.
 */
@BaseUrl("https://api.backend.example")
interface ApiService {

    // 登录相关接口合集
    @POST("/oauth/password/login")
    suspend fun loginPasswd(@Body loginPasswdValidRO: LoginPasswdValidRO): BaseResponse<LoginRsp>

    /**
     * Sends LoginPasswdRO, not the LoginPasswdValidRO that loginPasswd takes, and gets back
     * LoginPasswdRsp, not LoginRsp. Although the paths share a prefix, the two calls take
     * different request types and cannot stand in for each other.
     */
    @POST("/oauth/password/login/IsNeedSendValidCode")
    suspend fun loginPasswdIsNeedSendValidCode(@Body loginPasswdRO: LoginPasswdRO): BaseResponse<LoginPasswdRsp>

    /**
     * Both values travel in the query string, URL-encoded by Retrofit in parameter order. For
     * example, phone 555 and code 1234 become ?phone=555&validCode=1234. A GET carries no body, so
     * nothing else is sent.
     */
    @GET("/oauth/checkValidCode")
    suspend fun checkValidCode(
        @Query("phone") phone: String,
        @Query("validCode") validCode: String,
    ): BaseResponse<String>

    /**
     * Same keys, same order and same String reply as checkValidCode; only the path segment v2
     * differs. Switching a caller between them changes the server handler and nothing on the
     * client side.
     */
    @GET("/oauth/v2/checkValidCode")
    suspend fun checkValidCodeV2(
        @Query("phone") phone: String,
        @Query("validCode") validCode: String,
    ): BaseResponse<String>

    /**
     * The FindPasswdRO is serialized by the Retrofit instance's converter into the whole request
     * body. The reply is a bare String inside BaseResponse, so any result details must be read
     * from that wrapper.
     */
    @POST("/oauth/findBackPassword")
    suspend fun findBackPassword(@Body findPasswdRO: FindPasswdRO): BaseResponse<String>

    /**
     * Although it posts to the valid-code path, it returns the same LoginRsp as loginPasswd,
     * wxLogin and thirdPartyLogin. One handler for LoginRsp can therefore process a login from any
     * of these four entry points.
     */
    @POST("/oauth/validCode")
    suspend fun login(@Body ro: LoginRO): BaseResponse<LoginRsp>

    /**
     * A POST with no body parameter. Retrofit still sends an empty request body, because the verb
     * requires one. The reply list is mutable, so callers can edit it in place after it arrives.
     */
    @POST("/app/thirdpartyuser/userDeviceList")
    suspend fun userDeviceList(): BaseResponse<MutableList<LoginDevice>>

    /**
     * This v1 call and thirdPartyAuth below post to sibling paths but use different request and
     * reply classes. A WxAuthRO cannot be passed where a ThirdPartyAuthRO is expected.
     */
    @POST("/oauth/thirdParty/auth")
    suspend fun wxAuth(@Body wxAuthRO: WxAuthRO): BaseResponse<WxAuthRsp>

    @POST("/oauth/thirdParty/v2/auth")
    suspend fun thirdPartyAuth(@Body thirdPartyAuthRO: ThirdPartyAuthRO): BaseResponse<ThirdPartyAuthRsp>

    /**
     * Unlike wxAuth, this login call returns the shared LoginRsp, so its result goes through the
     * same handling as the other logins.
     */
    @POST("/oauth/thirdParty/login")
    suspend fun wxLogin(@Body wxLoginRO: WxLoginRO): BaseResponse<LoginRsp>

    @POST("/oauth/thirdParty/v2/login")
    suspend fun thirdPartyLogin(@Body thirdPartyLoginRO: ThirdPartyLoginRO): BaseResponse<LoginRsp>


    /**
     * deviceId fills the {deviceId} segment and is percent-encoded. A slash inside the value is
     * escaped, so the value stays a single path segment. A DELETE here carries no body.
     */
    @DELETE("/oauth/logout/{deviceId}")
    suspend fun logout(@Path("deviceId") deviceId: String): BaseResponse<String>

    /**
     * The signature is passed per call and sent as the X-Signature header next to the JSON body.
     * The caller must compute it before calling; nothing in this interface derives it from the
     * phone object.
     */
    @POST("/oauth/send/validCode2")
    suspend fun validCode(@Body phone: PhoneValidCodeRO, @Header("X-Signature") sign: String): BaseResponse<String>


    //个人中心合集
    @GET("/app/member/personal")
    suspend fun personal(): BaseResponse<PersonalRsp>

    /**
     * Posts back the same PersonalRsp type that personal() returns. A screen can fetch with
     * personal(), edit the object and submit it here without mapping to another class.
     */
    @POST("/app/member/personal")
    suspend fun updatePersonal(@Body personalRsp: PersonalRsp): BaseResponse<String>

    /**
     * id is placed into the path and percent-encoded. The reply is a single String in the wrapper,
     * not a LogoDTO like the upload calls return.
     */
    @GET("/app/personal/center/logo/{id}")
    suspend fun avatarPath(@Path("id") id: String): BaseResponse<String>

    @GET("/app/personal/center/basicInfo")
    suspend fun basicInfo(): BaseResponse<BasicInfoRsp>

    /**
     * A PUT whose JSON body is the UpdatePersonalInfoRO. This is a different request class from
     * the PersonalRsp that updatePersonal posts, and the path is different too.
     */
    @PUT("/app/personal/center/update/personalInfo")
    suspend fun updatePersonalInfo(@Body updatePersonalInfoRO: UpdatePersonalInfoRO): BaseResponse<String>

    /**
     * POST with no parameters, so an empty body is sent. It returns UserInfoRsp, a different type
     * from both PersonalRsp and BasicInfoRsp, even though all three describe the current user.
     */
    @POST("/app/authuser/userInfo")
    suspend fun personalInfo(): BaseResponse<UserInfoRsp>

    @POST("/app/member/personal/bind/jpush")
    suspend fun bindJPush(@Body jPushBindRO: JPushBindRO): BaseResponse<String>

    @POST("/app/car/mobile/model/page")
    suspend fun modelList(@Body modelRO: ModelRO?): BaseResponse<List<CarDto>>

    /**
     * addCar, updateCar, vehicleCertificationUpdate and setOperationalVehicles all post an
     * AddCarRO. Only the path tells them apart, so the same filled object can be sent to any of
     * them.
     */
    @POST("/app/car/mobile/add/new")
    suspend fun addCar(@Body userCarRO: AddCarRO): BaseResponse<String>

    /**
     * A POST carrying only a path value, so Retrofit sends an empty body. deviceId is
     * percent-encoded into one segment.
     */
    @POST("/app/thirdpartyuser/deleteDevice/{deviceId}")
    suspend fun deleteDevice(@Path("deviceId") deviceId: String): BaseResponse<String>


    /**
     * The Kotlin name carId does not reach the request; the query key is id, for example ?id=17.
     */
    @GET("/app/car/mobile/detail")
    suspend fun detailCar(@Query("id") carId: String): BaseResponse<MyCar>

    @POST("/app/car/mobile/update/new")
    suspend fun updateCar(@Body userCarRO: AddCarRO): BaseResponse<String>

    @POST("/app/car/mobile/vehicleCertificationUpdate")
    suspend fun vehicleCertificationUpdate(@Body userCarRO: AddCarRO): BaseResponse<String>

    /**
     * A deletion issued as GET with the id in the query. Retrofit sends no body, and the reply is
     * only a String in the wrapper.
     */
    @GET("/app/car/mobile/delete")
    suspend fun deleteCar(@Query("id") carId: String): BaseResponse<String>

    @GET("/app/car/mobile/page")
    suspend fun myCarList(): BaseResponse<MutableList<MyCar>>

    @GET("/app/car/mobile/defaultcar")
    suspend fun defaultCar(): BaseResponse<MyCar>

    /**
     * Takes the same SetNonOperationalVehiclesRO as setNonOperationalVehicles, so one built object
     * can be sent first to count cars and then to apply the change.
     */
    @POST("/app/car/mobile/queryUserCarCount")
    suspend fun queryUserCarCount(@Body vehiclesRO: SetNonOperationalVehiclesRO): BaseResponse<UserCarCountRsp>

    @POST("/app/cartype/feedback/add")
    suspend fun carModelFeedback(@Body carModelFeedbackRO: CarModelFeedbackRO): BaseResponse<String>

    /**
     * GET with no parameters; the reply type is the wallet-info model named like the method.
     */
    @GET("/app/electronic/wallet/findUserElectronicWalletInfo")
    suspend fun findUserElectronicWalletInfoRsp(): BaseResponse<FindUserElectronicWalletInfoRsp>

    /**
     * Paging goes in the query and the filter goes in the body. For example, pageNum 1 and
     * pageSize 20 give ?pageNum=1&pageSize=20, with QueryTradeRO as JSON. The reply wraps a
     * BasePageResponse of EWalletTrade.
     */
    @POST("/app/icbc/balanceDetail")
    suspend fun eWalletTradeList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Body queryTradeRO: QueryTradeRO,
    ): BaseResponse<BasePageResponse<EWalletTrade>>

    /**
     * This and the three calls below take a flowId query on a POST with an empty body. Each
     * returns its own detail class: recharge, refund, withdraw or consume. The caller must pick
     * the method that matches the trade's kind, because the reply is parsed into the declared
     * type.
     */
    @POST("/app/icbc/rechargeDetail")
    suspend fun eWalletRechargeDetail(
        @Query("flowId") flowId: String,
    ): BaseResponse<EWalletRechargeDetail>

    @POST("/app/icbc/refundDetail")
    suspend fun eWalletRefundDetail(@Query("flowId") flowId: String): BaseResponse<EWalletRefundDetail>

    @POST("/app/icbc/withdrawDetail")
    suspend fun eWalletWithdrawDetail(@Query("flowId") flowId: String): BaseResponse<EWalletWithdrawDetail>

    @POST("/app/icbc/consumeDetail")
    suspend fun eWalletConsumeDetail(@Query("flowId") flowId: String): BaseResponse<EWalletConsumeDetail>

    /**
     * GET with no parameters, returning the bound-bank model. walletChangeBank posts a separate
     * WalletChangeBankRO, not this type.
     */
    @GET("/app/electronic/wallet/findWalletBindBankInfo")
    suspend fun findWalletBindBankInfo(): BaseResponse<WalletBindBankInfo>

    @GET("/app/electronic/wallet/sendScode")
    suspend fun walletSendSCode(): BaseResponse<String>

    /**
     * Posts the AgreementSignRO and receives an AgreementSignRsp. walletAgreementSignSendSms below
     * is a separate GET with no parameters.
     */
    @POST("/app/electronic/wallet/agreementSign")
    suspend fun walletAgreementSign(@Body agreementSignRO: AgreementSignRO): BaseResponse<AgreementSignRsp>


    @GET("/app/electronic/wallet/agreementSign/sendSms")
    suspend fun walletAgreementSignSendSms(): BaseResponse<String>

    /**
     * appId is the only input and goes in the query. The reply is WalletBalanceInfoRsp, unlike
     * balanceInfo's BalanceInfoRsp.
     */
    @GET("/app/electronic/wallet/findUserWalletBalanceInfo")
    suspend fun walletBalanceInfo(@Query("appId") appId: String): BaseResponse<WalletBalanceInfoRsp>

    /**
     * The same ImmediatePaymentRO type is also posted by mallOrderToPay, rentPowerPayment,
     * occupyImmediatePayment, immediatePayment, parkImmediatePayment and payScoreOrderCreate. This
     * one replies with a bare String, while most of the others reply with ImmediatePaymentBackRO,
     * so callers must not share a reply handler.
     */
    @POST("/pay/wallet/immediatePayment")
    suspend fun walletImmediatePayment(@Body immediatePaymentRO: ImmediatePaymentRO): BaseResponse<String>

    /**
     * Posts the withdraw request object and returns ICBCResultRsp, the same reply type as
     * iCBCReCharge. One result handler can serve both calls.
     */
    @POST("/app/icbc/withdraw")
    suspend fun iCBCWithdraw(@Body iCBCWithdrawRO: ICBCWithdrawRO): BaseResponse<ICBCResultRsp>

    @POST("/app/car/mobile/update/default/car")
    suspend fun updateDefaultCar(@Body updateDefaultCarRO: UpdateDefaultCarRO): BaseResponse<String>

    /**
     * idDistinguish and idDistinguishUnLimited take and return identical types; only the path
     * segment unlimited differs. Swapping one for the other needs no other change.
     */
    @POST("/app/personal/pile/info/identity/distinguish")
    suspend fun idDistinguish(@Body idDistinguishRO: IdDistinguishRO): BaseResponse<IdDistinguishRsp>

    @POST("/app/personal/pile/info/identity/distinguish/unlimited")
    suspend fun idDistinguishUnLimited(@Body idDistinguishRO: IdDistinguishRO): BaseResponse<IdDistinguishRsp>

    /**
     * Posts an IdDistinguishServer, not the IdDistinguishRO used by the two recognition calls
     * above, and the reply is a plain String.
     */
    @POST("/app/personal/pile/info/identity/authentication")
    suspend fun idAuth(@Body idDistinguishServer: IdDistinguishServer): BaseResponse<String>

    /**
     * These three count queries have no parameters and return an Int in the wrapper. Each hits its
     * own remaining-times path.
     */
    @GET("/app/personal/pile/info/bank/distinguish/remaining/times")
    suspend fun bankDistinguishTimes(): BaseResponse<Int>

    @GET("/app/personal/pile/info/bank/authentication/remaining/times")
    suspend fun idAuthTimes(): BaseResponse<Int>

    @GET("/app/personal/pile/info/identity/distinguish/remaining/times")
    suspend fun idDistinguishTimes(): BaseResponse<Int>

    /**
     * The three bank recognition calls share the reply type BankDistinguishRspServer. The image
     * variant takes a BankDistinguishImageRO instead of a BankDistinguishRO.
     */
    @POST("/app/personal/pile/info/bank/distinguish")
    suspend fun bankDistinguish(@Body bankDistinguishRO: BankDistinguishRO): BaseResponse<BankDistinguishRspServer>

    @POST("/app/personal/pile/info/bank/distinguish/image")
    suspend fun bankDistinguishImage(@Body bankDistinguishImageRO: BankDistinguishImageRO): BaseResponse<BankDistinguishRspServer>

    @POST("/app/personal/pile/info/bank/distinguish/unlimited")
    suspend fun bankDistinguishUnLimited(@Body bankDistinguishRO: BankDistinguishRO): BaseResponse<BankDistinguishRspServer>

    /**
     * The list itself is the entire body, so it is written as a top-level array rather than inside
     * an object. The same List<SaveAupsr> shape is used by selectparam and deductparam below,
     * which differ only in path.
     */
    @POST("/app/member/personal/userparam/remindparam")
    suspend fun remindparam(@Body params: List<SaveAupsr>): BaseResponse<String>

    @POST("/app/member/personal/userparam/selectparam")
    suspend fun selectparam(@Body params: List<SaveAupsr>): BaseResponse<String>

    @POST("/app/member/personal/userparam/deductparam")
    suspend fun deductparam(@Body params: List<SaveAupsr>): BaseResponse<String>

    /**
     * The type code selects which parameters come back, as a list of UserParamItem.
     */
    @GET("/app/member/personal/userparam")
    suspend fun userparam(@Query("aupTypeCode") aupTypeCode: String): BaseResponse<List<UserParamItem>>


    //系统消息相关接口
    @GET("/app/system/message/list")
    suspend fun messageList(@Query("page") page: Int, @Query("size") size: Int): BaseResponse<List<MessageItem>>

    /**
     * Uses the query keys page and size, like messageList. Other paged calls in this interface use
     * pageNum and pageSize, or pageNumber; the key must match each endpoint exactly.
     */
    @GET("/app/system/message/content")
    suspend fun messageContent(@Query("page") page: Int, @Query("size") size: Int): BaseResponse<List<MessageContent>>

    /**
     * A GET that takes nothing and returns a String; it carries no message ids, so the request
     * cannot name which messages it covers.
     */
    @GET("/app/system/message/allread")
    suspend fun messageAllRead(): BaseResponse<String>

    @GET("/app/system/message/count")
    suspend fun messageCount(): BaseResponse<MessageCount>


//   众测类接口

    @GET("/orderValid/professionalTest/pile/scan")
    suspend fun scanTestCode(@Query("qrCode") qrCode: String): BaseResponse<TestOrderValidRsp>

    /**
     * Posts the same UserPaymentRO and receives the same UserPaymentRsp as userPayment, but on a
     * different path. The request object can be built by shared code.
     */
    @POST("/orderValid/professionalTest/pile/scan/startTest")
    suspend fun scanStartTest(@Body userPaymentRO: UserPaymentRO): BaseResponse<UserPaymentRsp>

    /**
     * POST whose only input is the mainOrderCode query. Retrofit sends an empty body, and the
     * reply is parsed as TestStopRsp.
     */
    @POST("/orderValid/professionalTest/stopTest")
    suspend fun testStop(@Query("mainOrderCode") mainOrderCode: String): BaseResponse<TestStopRsp>

    /**
     * Posts a ZTestRO. getSctTestingData below is read with a testOrderCode query, a different key
     * from the mainOrderCode used by testStop.
     */
    @POST("/orderValid/professionalTest/sendSafetyInstrumentTesting")
    suspend fun sendSafetyInstrumentTesting(@Body zTestRO: ZTestRO): BaseResponse<String>

    @GET("/orderValid/professionalTest/testSearch/getSctTestingData")
    suspend fun getSctTestingData(@Query("testOrderCode") testOrderCode: String): BaseResponse<ZTestSCDataRsp>


    /**
     * Same four query keys and the same ChargeSelectRsp reply as chargeSelectData and
     * dischargeSelectData. Only the path differs, so one builder of arguments serves all three.
     * The Boolean is sent as text, for example testDiscount=true.
     */
    @GET("/orderValid/professionalTest/test/choose")
    suspend fun zChargeSelectData(
        @Query("appId") appId: String,
        @Query("pileCode") pileCode: String,
        @Query("gunCode") gunCode: String,
        @Query("testDiscount") testDiscount: Boolean,
    ): BaseResponse<ChargeSelectRsp>


    /**
     * This path has no leading slash, so it resolves against the base URL's own path. A slash-led
     * path replaces that path. If the base URL ended in a segment such as api/, this call would
     * land under api/ while its slash-led neighbours land at the host root.
     */
    @POST("app/home/station/nearByTestStationListNew")
    suspend fun testStationListNew(
        @Body nearbyRO: NearbyRO,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<StationItemNew>>

    /**
     * Takes an OrderDeleteRsp body, unlike orderDelete, which sends only an orderCode query with
     * DELETE.
     */
    @POST("/orderValid/professionalTest/ordercenter/test/deleteOrder")
    suspend fun testOrderDelete(@Body orderDeleteRsp: OrderDeleteRsp): BaseResponse<String>

    /**
     * POST with the order code in the query and an empty body.
     */
    @POST("/orderValid/professionalTest/ordercenter/test/testFinish")
    suspend fun testFinish(@Query("testOrderCode") testOrderCode: String): BaseResponse<String>

    /**
     * Posts the same OrderEvaluateRsp type as orderEvaluate, on a professional-test path instead
     * of /order/evaluate.
     */
    @POST("/orderValid/professionalTest/ordercenter/test/evaluate")
    suspend fun testOrderEvaluate(@Body orderEvaluateRsp: OrderEvaluateRsp): BaseResponse<String>

    /**
     * Returns OrderDataRsp, the same type that orderData and orderOccupyDetail return, so one
     * detail view model can be fed from all three.
     */
    @GET("/orderValid/professionalTest/testSearch/getTestOrderDetail")
    suspend fun getTestOrderDetail(@Query("mainOrderCode") mainOrderCode: String): BaseResponse<OrderDataRsp>

    /**
     * The body annotation comes first in the signature, but that order does not affect the
     * request: paging goes into the query and OrderPageRO into the body.
     */
    @POST("/orderValid/professionalTest/testSearch/getOrderPage")
    suspend fun orderTestPage(
        @Body orderPageRsp: OrderPageRO,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<TestOrderPageDTO>>

    /**
     * Filters with an InvoicedListRO, the same body type used by invoiceOrderList and
     * listOrgGiftCardOrders, while the reply pages hold TestReport.
     */
    @POST("/app/test/order/page")
    suspend fun testOrderPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Body params: InvoicedListRO,
    ): BaseResponse<BasePageResponse<TestReport>>

    /**
     * Same paging shape as testOrderPage, but with an OBDListRO filter and TestOBD rows.
     */
    @POST("/app/test/obd/order/page")
    suspend fun obdOrderPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Body params: OBDListRO,
    ): BaseResponse<BasePageResponse<TestOBD>>

    @GET("/orderValid/test/customEquity/items")
    suspend fun getTestCompanyList(): BaseResponse<List<TestCompanyRsp>>

    /**
     * A POST with the station id in the path and an empty body. It returns the price list
     * directly, without a page wrapper.
     */
    @POST("/app/home/station/testStation/plan/{stationId}")
    suspend fun testPriceList(@Path("stationId") stationId: String): BaseResponse<List<TestStationPrice>>

    @GET("/app/test/appraisal/order/advertisement/pop")
    suspend fun indexLawAdPop(): BaseResponse<Boolean>

    /**
     * Posts a ReportBuyRO and gets a ReportBuyCreateRsp. reportPaymentInfo posts a separate
     * TestBuyRO, so the two calls do not share a request object.
     */
    @POST("/order/purchase/report/order/create")
    suspend fun reportOrderCreate(@Body reportBuyRO: ReportBuyRO): BaseResponse<ReportBuyCreateRsp>

    @POST("/order/purchase/report/payment/info")
    suspend fun reportPaymentInfo(@Body testBuyRO: TestBuyRO): BaseResponse<ReportBuyRsp>

    @GET("/app/authuser/user/report/setting")
    suspend fun reportSetting(): BaseResponse<List<ReportSettingRsp>>

    /**
     * This and the other equip GETs below pass the equipment id as the equipId query.
     * equipOrderList instead uses the deviceCode key.
     */
    @GET("/app/battery/network/equip/bind/rel/equipDetail")
    suspend fun equipDetail(@Query("equipId") equipId: String): BaseResponse<TestDeviceDetail>

    @GET("/app/battery/network/equip/bind/rel/equipList")
    suspend fun equipList(): BaseResponse<List<TestDevice>>

    @GET("/app/battery/network/equip/bind/rel/equipMain")
    suspend fun equipMain(@Query("equipId") equipId: String): BaseResponse<TestDeviceMain>

    /**
     * GET paging with pageNum and pageSize in the query next to deviceCode, for example
     * ?deviceCode=A1&pageNum=1&pageSize=10.
     */
    @GET("/app/portableTest/getPortableTestOrderPage")
    suspend fun equipOrderList(
        @Query("deviceCode") deviceCode: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<TestDeviceOrder>>

    /**
     * Returns the same SimCardInfo type as simCardInfo, but it is keyed by equipId on this path
     * and is sent without the nic header.
     */
    @GET("/app/battery/network/equip/bind/rel/simCardDetail")
    suspend fun equipSimCardDetail(@Query("equipId") equipId: String): BaseResponse<SimCardInfo>

    /**
     * Update, bind and unbind each post their own RO type. Only binding replies with a model; the
     * other two reply with a String.
     */
    @POST("/app/battery/network/equip/bind/rel/update")
    suspend fun equipUpdate(@Body bind: TestDeviceUpdateRO): BaseResponse<String>

    @POST("/app/battery/network/equip/bind/rel/binding")
    suspend fun testDeviceBind(@Body bind: TestDeviceBindRO): BaseResponse<TestDeviceBindRsp>

    @POST("/app/battery/network/equip/bind/rel/unbinding")
    suspend fun testDeviceUnbind(@Body bind: TestDeviceUnbindRO): BaseResponse<String>


    /**
     * Returns OrderDetailRsp, the same type as orderChargeDetail, so the in-progress display code
     * can be shared.
     */
    @GET("/orderValid/professionalTest/testSearch/getTestingData")
    suspend fun getTestingData(@Query("mainOrderCode") mainOrderCode: String): BaseResponse<OrderDetailRsp>

    /**
     * Returns the ConfirmInfoRsp that testReportSet later posts back. chargingSerialNumber goes
     * into the path and is percent-encoded.
     */
    @GET("/app/test/report/get/user/setting/{chargingSerialNumber}")
    suspend fun testReportGet(@Path("chargingSerialNumber") chargingSerialNumber: String): BaseResponse<ConfirmInfoRsp>

    /**
     * Relative path without a leading slash, so it resolves against the base URL's path. The
     * slash-led report calls around it resolve from the host root.
     */
    @GET("app/test/result/items/{chargingSerialNumber}")
    suspend fun testReportResultGet(@Path("chargingSerialNumber") chargingSerialNumber: String): BaseResponse<ConfirmInfoRsp>

    /**
     * Posts a ConfirmInfoRsp, the type that testReportGet and testReportResultGet return. A
     * fetched object can be edited and sent back as is.
     */
    @POST("/app/test/report/user/setting")
    suspend fun testReportSet(@Body confirmInfo: ConfirmInfoRsp): BaseResponse<String>


    /**
     * testManualPay, centerManualPay and manualPay all take ManualPayRO and return ManualPayRsp;
     * they differ only by path.
     */
    @POST("/orderValid/professionalTest/manualPay")
    suspend fun testManualPay(@Body manualPayRO: ManualPayRO): BaseResponse<ManualPayRsp>

    @POST("/app/parklot/getByCarNumber")
    suspend fun parkLotGetByCarNumber(@Body getByCarNumberRO: GetByCarNumberRO): BaseResponse<GetByCarNumberRsp>

    /**
     * This call and findParkLotsGroupByCity are body-less POSTs that both return a MutableList of
     * ParkLotItem; only the path separates them.
     */
    @POST("/app/parklot/selectListGroupByCity")
    suspend fun parkLotSelectListGroupByCity(): BaseResponse<MutableList<ParkLotItem>>

    @POST("/app/parklot/findParkLotsGroupByCity")
    suspend fun findParkLotsGroupByCity(): BaseResponse<MutableList<ParkLotItem>>

    /**
     * Uses the page and size keys, unlike the pageNum and pageSize used elsewhere. The reply type
     * OrderListRsp is shared with orderOccupyPage.
     */
    @POST("/app/parklot/findParkOrderPage")
    suspend fun findParkOrderPage(
        @Body orderPageRsp: OrderPageCarRO,
        @Query("page") pageNum: Int,
        @Query("size") pageSize: Int,
    ): BaseResponse<OrderListRsp>

    /**
     * parkUserUnified, getPaymentParams, storeUserUnified, userUnifiedRentPower, userUnified,
     * occupyUserUnified and rechargeUserUnified all map a UserUnifiedRO to a UserUnifiedRsp; they
     * differ in path alone.
     */
    @POST("/pay/park/userUnified")
    suspend fun parkUserUnified(@Body userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp>

    @GET("/order/park/detail")
    suspend fun parkOrderData(@Query("orderCode") orderCode: String): BaseResponse<ParkOrderRsp>

    @POST("/app/parklot/carcardfee/addCarCardFeeForAppSelf")
    suspend fun addCarCardFeeForAppSelf(@Body getByCarNumberRO: AddCarCardFeeRO): BaseResponse<String>


    /**
     * The Accept header is fixed on this method only. Other methods send whatever Accept the
     * client adds by default, if any. The POST has no body parameter, so an empty body is sent.
     */
    @Headers("Accept: application/json")
    @POST("/orderValid/cashier/all/paymethods")
    suspend fun cashierAllPayMethods(): BaseResponse<List<PayMethodsInfo>>

    /**
     * 获取充电桩配置
     */
    @GET("/orderValid/charge/choose")
    suspend fun chargeSelectData(
        @Query("appId") appId: String,
        @Query("pileCode") pileCode: String,
        @Query("gunCode") gunCode: String,
        @Query("testDiscount") testDiscount: Boolean,
    ): BaseResponse<ChargeSelectRsp>

    /**
     * The Kotlin parameter name does not reach the request; the Int is sent under the key
     * actionType, for example ?appId=x&actionType=2.
     */
    @POST("/pay/cashier/union/paymethods")
    suspend fun cashierPayMethods(@Query("appId") appId: String, @Query("actionType") pileCode: Int): BaseResponse<ChargeSelectRsp>

    /**
     * POST to /order. orderDelete uses DELETE on the same path, and the verb alone separates the
     * two.
     */
    @POST("/order")
    suspend fun order(@Body chargeRO: ChargeRO): BaseResponse<OrderRsp>

    /**
     * Posts the same ChargeRO as order, but to a different path and with the Domain-Name header
     * set to nic. That header is the only marker separating the personal-pile calls in this
     * interface, so a new call of that group should carry it too.
     */
    @Headers("Domain-Name: nic")
    @POST("/order/personalPile")
    suspend fun orderIndividualPile(@Body chargeRO: ChargeRO): BaseResponse<OrderRsp>

    /**
     * Replies with ImmediatePaymentBackRO, the same type as the immediate-payment calls, so one
     * handler can process the payment parameters from any of them.
     */
    @POST("/app/order/buyproduct")
    suspend fun buyProduct(@Body buyProductRO: BuyProductRO): BaseResponse<ImmediatePaymentBackRO>

    @POST("/order/points/mall/order/toPay")
    suspend fun mallOrderToPay(@Body buyProductRO: ImmediatePaymentRO): BaseResponse<ImmediatePaymentBackRO>

    @POST("/order/points/mall/order/getPaymentParams")
    suspend fun getPaymentParams(@Body userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp>

    /**
     * Returns the pay status as a bare String. Callers must compare that text themselves, because
     * no status model is declared.
     */
    @GET("/pay/union/getPayStatus")
    suspend fun getPayStatus(@Query("payOrderCode") payOrderCode: String): BaseResponse<String>

    /**
     * actionType is a String here, while cashierPayMethods takes it as an Int. Either way it
     * becomes plain text in the query.
     */
    @GET("/app/payment/order/detail")
    suspend fun meowBeanPaymentOrderDetail(
        @Query("payOrderCode") payOrderCode: String,
        @Query("actionType") actionType: String,
    ): BaseResponse<MeowPaymentOrderInfo>

    @GET("/app/meowbean/flow/busitypes")
    suspend fun meowBeanBusTypes(): BaseResponse<List<MeowTradeType>>

    /**
     * GET with paging keys pageNum and pageSize, wrapped in BasePageResponse.
     */
    @GET("/app/meowbean/charge/order")
    suspend fun meowBeanChargeOrder(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<MeowPaymentOrderItem>>

    @GET("/app/meowbean/chargeorder/info")
    suspend fun meowBeanChargeOrderInfo(
        @Query("orderCode") orderCode: String,
    ): BaseResponse<MeowBeanChargeOrderRefundDetail>

    /**
     * Paging in the query, with the MeowBeanRecordRO filter as the JSON body.
     */
    @POST("/app/meowbean/flow/record")
    suspend fun meowBeanFlowRecord(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Body meowBeanRecordRO: MeowBeanRecordRO,
    ): BaseResponse<BasePageResponse<MeowTrade>>

    @POST("/app/meowbean/refund/info")
    suspend fun meowBeanRefundInfo(@Body reportBuyRO: MeowBeanRefundInfoRO): BaseResponse<MeowBeanRefundRsp>

    /**
     * tradeType is an Int that goes to the query, for example ?pageNum=1&pageSize=20&tradeType=0.
     * meowPointsList below follows the same pattern with paymentType.
     */
    @GET("/app/points/mall/integral/rule/trade/record/query")
    suspend fun meowIntegralList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tradeType") tradeType: Int,
    ): BaseResponse<BasePageResponse<MeowIntegral>>

    @GET("/app/cat/guest/integral/page")
    suspend fun meowPointsList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("paymentType") paymentType: Int,
    ): BaseResponse<BasePageResponse<MeowPoints>>

    @GET("/app/activity/integral/getIntegralQrcodeInfo")
    suspend fun getIntegralQrcodeInfo(): BaseResponse<MeowIntegralCode>

    /**
     * A body-less POST that returns a CatOpenRO. catOpen below sends that same type, so this reply
     * can feed the next call directly.
     */
    @POST("/app/cat/guest/open")
    suspend fun catGuestOpen(): BaseResponse<CatOpenRO>

    @POST("/app/cat/open")
    suspend fun catOpen(@Body catOpenRO: CatOpenRO?): BaseResponse<CatOpenRO>

    @POST("/app/payment/userRefund/batch")
    suspend fun userRefundBatch(@Body reportBuyRO: MeowUserRefundRO): BaseResponse<String>

    /**
     * The id is percent-encoded into the path segment; the reply is parsed as MerchantDetailRsp.
     */
    @GET("/app/meowbean/store/channel/{id}")
    suspend fun storeChannel(@Path("id") id: String): BaseResponse<MerchantDetailRsp>

    @GET("/order/recharge/detailNew")
    suspend fun orderData(@Query("orderCode") orderCode: String): BaseResponse<OrderDataRsp>

    /**
     * orderPayStatus keys on orderCode, while orderCheck below keys on mainOrderCode. Both return
     * a bare String.
     */
    @GET("/order/pay/status")
    suspend fun orderPayStatus(@Query("orderCode") orderCode: String): BaseResponse<String>

    @GET("/pay/union/pay/order/check")
    suspend fun orderCheck(@Query("mainOrderCode") mainOrderCode: String): BaseResponse<String>

    /**
     * Uses page and size as query keys with an OrderPageRO body, and returns OrderPageRsp.
     * orderOccupyPage takes the same body type but returns OrderListRsp.
     */
    @POST("/order/page")
    suspend fun orderPage(@Body orderPageRsp: OrderPageRO, @Query("page") pageNum: Int, @Query("size") pageSize: Int): BaseResponse<OrderPageRsp>

    /**
     * DELETE carries no body here. The order code is passed in the query, for example
     * ?orderCode=X.
     */
    @DELETE("/order")
    suspend fun orderDelete(@Query("orderCode") orderCode: String): BaseResponse<String>

    @POST("/order/evaluate")
    suspend fun orderEvaluate(@Body orderEvaluateRsp: OrderEvaluateRsp): BaseResponse<String>

    /**
     * occupyDetail declares the same GET path but parses the reply as OccupyDetailInfo. The JSON
     * is read into whichever type the called method declares, so the two can expose different
     * fields of one reply.
     */
    @GET("/order/occupy/detail/{orderCode}")
    suspend fun orderOccupyDetail(@Path("orderCode") orderCode: String): BaseResponse<OrderDataRsp>

    /**
     * DELETE with the code in the query. The path is under /app/order/occupy, not /order/occupy.
     */
    @DELETE("/app/order/occupy/delete")
    suspend fun orderOccupyDelete(@Query("orderCode") orderCode: String): BaseResponse<String>

    @POST("/order/occupy/page")
    suspend fun orderOccupyPage(
        @Body orderPageRsp: OrderPageRO,
        @Query("page") pageNum: Int,
        @Query("size") pageSize: Int,
    ): BaseResponse<OrderListRsp>

    /**
     * Takes an OccListOrderPageRO with no paging in the query and returns an OrderOccupyRsp.
     */
    @POST("/app/order/occupy/list")
    suspend fun orderOccupyList(@Body orderPageRsp: OccListOrderPageRO): BaseResponse<OrderOccupyRsp>

    /**
     * checkCoupon posts the same OrderSettlementRO and gets the same OrderSettlement type, so an
     * object can be checked and then settled without rebuilding it.
     */
    @POST("/order/settlement")
    suspend fun orderSettlement(@Body orderSettlementRO: OrderSettlementRO): BaseResponse<OrderSettlement>

    /**
     * The order code is a path segment here, while most order reads put it in the query.
     */
    @GET("/order/settlement/{orderCode}")
    suspend fun orderSettlementDetail(@Path("orderCode") orderCode: String): BaseResponse<OrderSettlementDetail>

    @POST("/order/checkCoupon")
    suspend fun checkCoupon(@Body orderSettlementRO: OrderSettlementRO): BaseResponse<OrderSettlement>

    /**
     * Paging keys are pageNum and pageSize, next to an OrderRefundPageRO body.
     */
    @POST("/app/refund/page")
    suspend fun orderRefundPage(
        @Body orderRefundPageRO: OrderRefundPageRO,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<OrderRefundListRsp>

    /**
     * The map-bodied queryPayMethodH5 posts to the same path and shares PayListRsp. The only
     * difference is that this one serializes a typed PayListRO.
     */
    @POST("/orderValid/payList")
    suspend fun orderValidPayList(@Body payListRO: PayListRO): BaseResponse<PayListRsp>


    /**
     * Stopping is issued as a GET with the code in the query. nicStopCharge uses pileCode and
     * gunCode instead.
     */
    @GET("/order/stop/charge")
    suspend fun stopCharge(@Query("orderCode") orderCode: String): BaseResponse<String>

    /**
     * This PUT and the four below carry the nic Domain-Name header and send one settings object
     * each as the JSON body, replying with a String.
     */
    @Headers("Domain-Name: nic")
    @PUT("/app/personal/pile/set/device/cc/set")
    suspend fun nicCCBreakTimeUpdate(@Body basic: NicCCBreakTimeSetRO): BaseResponse<String>

    @Headers("Domain-Name: nic")
    @PUT("/app/personal/pile/set/device/current/set")
    suspend fun nicCurrentUpdate(@Body basic: NicCurrentSetRO): BaseResponse<String>

    @Headers("Domain-Name: nic")
    @PUT("/app/personal/pile/set/device/parse/set")
    suspend fun nicParseUpdate(@Body basic: NicParseSetRO): BaseResponse<String>

    @Headers("Domain-Name: nic")
    @PUT("/app/personal/pile/set/device/upgrade")
    suspend fun nicUpgrade(@Body nicUpgradeRO: NicUpgradeRO): BaseResponse<String>

    @Headers("Domain-Name: nic")
    @PUT("/app/personal/pile/set/device/upgrade/bluetooth")
    suspend fun nicUpgradeUpdateVersion(@Body version: NicUpgradeVersionRO): BaseResponse<String>

    /**
     * 门店待优惠券列表
     */
    @POST("/app/member/coupon/stationcoupons")
    suspend fun stationCoupons(@Body stationCouponRO: StationCouponRO): BaseResponse<AvailableCouponRsp>

    /**
     * 订单可用优惠券列表
     */
    @POST("/app/member/coupon/choosecoupons")
    suspend fun chooseCoupon(@Body chooseCouponRO: ChooseCouponRO): BaseResponse<AvailableCouponRsp>

    /**
     * Posts the same ChooseCouponRO as chooseCoupon but receives a plain list of CouponsOptimal
     * rather than AvailableCouponRsp.
     */
    @POST("/app/member/coupon/getCouponsOptimalList")
    suspend fun getCouponsOptimalList(@Body chooseCouponRO: ChooseCouponRO): BaseResponse<List<CouponsOptimal>>

    /**
     * Four Int keys are appended in parameter order. For example, 0, 1, 10 and 0 give
     * ?couponStatus=0&page=1&size=10&lock=0.
     */
    @GET("/app/member/coupon/new")
    suspend fun couponListM(
        @Query("couponStatus") couponStatus: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("lock") lock: Int,
    ): BaseResponse<CouponListRsp>

    /**
     * couponId goes in the query; the reply is SharedCouponsRes.
     */
    @GET("/app/member/coupon/shareFriends")
    suspend fun couponShareFriends(@Query("couponId") couponId: String): BaseResponse<SharedCouponsRes>

    @POST("/app/member/coupon/activity/detail/global")
    suspend fun activityDetailGlobal(@Body activityDetailGlobalRO: ActivityDetailGlobalRO): BaseResponse<ActivityDetailGlobalRsp>

    /**
     * orderCode fills the path and the reply is parsed as ActivityJoinTaskRO, a type whose name
     * ends in RO even though it is a reply here.
     */
    @GET("/app/member/coupon/activity/jointask/{orderCode}")
    suspend fun activityJoinTask(@Path("orderCode") orderCode: String): BaseResponse<ActivityJoinTaskRO>


    /**
     * The three lookups below each take a single query key: bddDictName, cfgKey and
     * auasSubjectType. Each returns a plain list without paging.
     */
    @GET("/app/system/dict")
    suspend fun systemDict(@Query("bddDictName") bddDictName: String): BaseResponse<List<DictItem>>

    @GET("/app/system/settings")
    suspend fun systemSettings(@Query("cfgKey") cfgKey: String): BaseResponse<List<SysSettingItem>>

    @GET("/app/member/ask/subjectlist")
    suspend fun subjectList(@Query("auasSubjectType") auasSubjectType: Int): BaseResponse<List<Subject>>

    @GET("/app/area/tree")
    suspend fun cityTree(): BaseResponse<List<CityRO>>

    /**
     * Posts a BaseDictDataRO and returns a list of BaseDictDataRsp.
     */
    @POST("/app/base/data/config/list")
    suspend fun baseDictData(@Body baseDictDataRO: BaseDictDataRO): BaseResponse<List<BaseDictDataRsp>>

    /**
     * 充电扫码界面接口
     */
    @GET("/app/pile/scan/code/3")
    suspend fun scanCode(@Query("qrCode") qrCode: String): BaseResponse<OrderValidRsp>


    /**
     * Posts a DischargeRO and receives a DischargeRsp.
     */
    @POST("/orderValid/discharge/pile/scan/start")
    suspend fun dischargeStart(@Body dischargeRO: DischargeRO): BaseResponse<DischargeRsp>

    /**
     * balanceInfo and meowBeanAccountInfo below are GETs with no parameters, each returning its
     * own account model.
     */
    @GET("/app/member/personal/balanceinfo")
    suspend fun balanceInfo(): BaseResponse<BalanceInfoRsp>

    @GET("/app/meowbean/account/info")
    suspend fun meowBeanAccountInfo(): BaseResponse<MeowInfoRsp>

    /**
     * Posts a CreateMainOrderRO and returns a CreateMainOrderRsp.
     */
    @POST("/storeValid/createMainOrder")
    suspend fun createMainOrder(@Body createMainOrderRO: CreateMainOrderRO): BaseResponse<CreateMainOrderRsp>

    @POST("/padValid/smartTest/manualPay")
    suspend fun centerManualPay(@Body manualPayRO: ManualPayRO): BaseResponse<ManualPayRsp>

    @POST("/storeValid/manualPay")
    suspend fun manualPay(@Body manualPayRO: ManualPayRO): BaseResponse<ManualPayRsp>

    @POST("/storeValid/advancePayment/userUnified")
    suspend fun storeUserUnified(@Body userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp>


    /**
     * 租充移动电源支付接口
     */
    @POST("/app/payment/rent/immediatepay")
    suspend fun rentPowerPayment(@Body rentPowerPaymentRO: ImmediatePaymentRO): BaseResponse<ImmediatePaymentBackRO>

    @POST("/app/payment/userunified")
    suspend fun userUnifiedRentPower(@Body userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp>

    /**
     * A station read sent as POST with a StationDetailRO body.
     */
    @POST("/app/home/station/detailNew")
    suspend fun stationDetail(@Body stationDetailRO: StationDetailRO): BaseResponse<StationDetail>

    /**
     * stationId fills the path and the paging keys go in the query. pileShareEvaluation returns
     * the same StationEvaluationRsp, so one list renderer fits both.
     */
    @GET("/app/home/station/stationEvaluation/{stationId}")
    suspend fun stationEvaluation(
        @Path("stationId") stationId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<StationEvaluationRsp>

    /**
     * POST whose inputs are all query values, so the body is empty. pileType is an Int, for
     * example ?pageNum=1&pageSize=10&stationId=S&pileType=1.
     */
    @POST("/app/home/station/stationPilePage")
    suspend fun stationPilePage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("stationId") stationId: String,
        @Query("pileType") pileType: Int,
    ): BaseResponse<BasePageResponse<Pile>>

    @GET("/app/home/station/homeCount")
    suspend fun homeCount(@Query("appId") appId: String): BaseResponse<HomeCountRsp>

    /**
     * nearbyStationNew, nearbyStationFav, nearbyStationGreen, repairNearbyStation and
     * repairNearbyStationWord all post to this same path. They differ only in the body class
     * (NearbyRO, FavRO, GreenRO, RepairNearbyRO) and the row type the reply is parsed into.
     */
    @POST("/app/home/station/nearbylistNew")
    suspend fun nearbyStationNew(
        @Body nearbyRO: NearbyRO,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<StationItemNew>>

    /**
     * Same body and paging as nearbyStationNew, but a different path, and the rows are StationItem
     * rather than StationItemNew.
     */
    @POST("/app/home/station/nearbyStation")
    suspend fun nearbyStation(
        @Body nearbyRO: NearbyRO,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<StationItem>>

    /**
     * The parameter class named ReportSearchRsp is used here as the request body; the reply is a
     * plain list of HistoryReportDTO.
     */
    @POST("/app/test/report/historyReportSearch")
    suspend fun historyReportSearch(@Body reportSearchRsp: ReportSearchRsp): BaseResponse<List<HistoryReportDTO>>

    // No endpoint for the old vehicle-report screens was in the first commit: these four follow the neighbours.
    @POST("/app/test/report/newReport")
    suspend fun getNewReport(@Body vinCode: VinCode): BaseResponse<TestReportNewRsp>

    /**
     * Returns a list of VinCode, the same type getNewReport posts, so an entry picked from this
     * list can be passed straight in.
     */
    @GET("/app/test/report/vinCodeList")
    suspend fun carVinCodeList(): BaseResponse<List<VinCode>>

    /**
     * Paging in the query, a TestReportRO in the body, and a TestReportRsp reply rather than a
     * BasePageResponse.
     */
    @POST("/app/test/report/page")
    suspend fun testReport(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Body params: TestReportRO,
    ): BaseResponse<TestReportRsp>

    @GET("/app/test/report/detail/{orderCode}")
    suspend fun reportDetail(@Path("orderCode") orderCode: String): BaseResponse<TestReportDetailRsp>

    /**
     * Same path and paging as nearbyStationNew. The FavRO body fixes the JSON fields the server
     * receives.
     */
    @POST("/app/home/station/nearbylistNew")
    suspend fun nearbyStationFav(
        @Body nearbyRO: FavRO,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<StationItemNew>>

    @POST("/app/home/station/nearbylistNew")
    suspend fun nearbyStationGreen(
        @Body greenRO: GreenRO,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<StationItemNew>>

    /**
     * Same NearbyRO body as nearbyStationNew, but without paging, and it returns the full list at
     * once.
     */
    @POST("/app/home/station/map/nearbyNew")
    suspend fun nearbyStationMapNew(@Body nearbyRO: NearbyRO): BaseResponse<List<StationItemNew>>

    /**
     * Posts a ParkingStationRO with paging in the query; the rows are ParkingStationRsp.
     */
    @POST("/app/home/station/park/nearby")
    suspend fun nearbyParking(
        @Body parkingStationRO: ParkingStationRO,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<ParkingStationRsp>>

    /**
     * Returns a mutable list of ChargingOrder, taking no parameters.
     */
    @GET("/order/onGoing/list")
    suspend fun chargingList(): BaseResponse<MutableList<ChargingOrder>>

    /**
     * orderChargeDetailNic below repeats this path and signature, adding only the nic Domain-Name
     * header. The header is the only thing that separates the two requests.
     */
    @GET("/order/charging/data")
    suspend fun orderChargeDetail(@Query("orderCode") orderCode: String): BaseResponse<OrderDetailRsp>

    @Headers("Domain-Name: nic")
    @GET("/order/charging/data")
    suspend fun orderChargeDetailNic(@Query("orderCode") orderCode: String): BaseResponse<OrderDetailRsp>

    @GET("/app/personal/pile/charge/personalPile/offline/charging/data")
    @Headers("Domain-Name: nic")
    suspend fun orderChargingNicNoOrderCode(
        @Query("pileCode") pileCode: String,
        @Query("gunCode") gunCode: String,
    ): BaseResponse<OrderNicChargingNoOrderCodeRsp>

    /**
     * Same path as orderOccupyDetail, but the reply is parsed as OccupyDetailInfo instead of
     * OrderDataRsp.
     */
    @GET("/order/occupy/detail/{orderCode}")
    suspend fun occupyDetail(@Path("orderCode") orderCode: String): BaseResponse<OccupyDetailInfo>

    /**
     * Binding is sent as a GET with two query keys, for example ?orderCode=X&carId=7.
     * disOrderBandCar instead posts a body.
     */
    @GET("/order/band/car")
    suspend fun orderBandCar(@Query("orderCode") orderCode: String, @Query("carId") carId: String): BaseResponse<String>

    /**
     * POST with only a query value, so the body is empty.
     */
    @POST("/order/cancelOrder")
    suspend fun cancelOrder(@Query("orderCode") orderCode: String): BaseResponse<String>

    @GET("/order/pay/finish/page")
    suspend fun orderPayFinish(@Query("orderCode") orderCode: String): BaseResponse<OrderPayFinishRsp>


    /**
     * pileCode and gunCode go in the query and the reply is StationDeviceInfo.
     */
    @GET("/app/equipment/report/query/device")
    suspend fun repairQueryDevice(@Query("pileCode") pileCode: String, @Query("gunCode") gunCode: String): BaseResponse<StationDeviceInfo>

    /**
     * The nullable body is still rejected by Retrofit when null, so a RepairAddRO must be
     * supplied.
     */
    @POST("/app/equipment/report/add")
    suspend fun repairAdd(@Body repairAddRO: RepairAddRO?): BaseResponse<String>

    @GET("/app/equipment/report/query/order")
    suspend fun repairOrder(): BaseResponse<List<RepairOrder>>

    /**
     * repairNearbyStationWord below has an identical signature and the same path, so the two
     * produce the same request for the same arguments.
     */
    @POST("/app/home/station/nearbylistNew")
    suspend fun repairNearbyStation(
        @Body repairNearbyRO: RepairNearbyRO?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<RepairNearbyStation>>

    @POST("/app/home/station/nearbylistNew")
    suspend fun repairNearbyStationWord(
        @Body repairNearbyRO: RepairNearbyRO?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<RepairNearbyStation>>

    /**
     * Returns a plain list of ServiceDetail keyed by stationId.
     */
    @GET("/app/personalPile/manager/pile/repair/serivce/detail")
    suspend fun repairServiceDetail(@Query("stationId") stationId: String): BaseResponse<List<ServiceDetail>>

    /**
     * Plate and id are both query values on a GET, and the verdict comes back as a String.
     */
    @GET("/app/car/verify/plate")
    suspend fun carPlateOnly(@Query("plateNumber") plateNumber: String, @Query("id") id: String): BaseResponse<String>

    @POST("/app/member/coupon/activity/get")
    suspend fun actGet(@Body activityGetRO: ActivityGetRO): BaseResponse<String>


    @GET("/app/member/coupon/activity/detail/{activityId}")
    suspend fun actDetail(@Path("activityId") activityId: String): BaseResponse<ActivityDetail>

    /**
     * This call and delStationFav are GETs that change state, with the station id in the path; the
     * collect or uncollect segment alone decides which happens.
     */
    @GET("/app/home/station/collect/{stationId}")
    suspend fun addStationFav(@Path("stationId") stationId: String): BaseResponse<String>

    @GET("/app/home/station/uncollect/{stationId}")
    suspend fun delStationFav(@Path("stationId") stationId: String): BaseResponse<String>

    /**
     * The four map-key calls below each post their own request class. The two search calls share
     * the MyPoiRsp reply, while getCityCenter and getReGeo have their own reply types.
     */
    @POST("/app/map/key/getMapPromptSearch")
    suspend fun getMapPromptSearch(@Body locationRO: LocationPromptRO): BaseResponse<MyPoiRsp>

    @POST("/app/map/key/getMapPeripheryPoi")
    suspend fun getMapPeripheryPoi(@Body locationRO: LocationPOIRO): BaseResponse<MyPoiRsp>

    @POST("/app/map/key/getCityCenter")
    suspend fun getCityCenter(@Body locationRO: CityCenterRO): BaseResponse<CityCenterRsp>

    @POST("/app/map/key/getReGeo")
    suspend fun getReGeo(@Body reGeoRO: ReGeoRO): BaseResponse<LocationCode>

    /**
     * Same UserPaymentRO and UserPaymentRsp as scanStartTest, on the union pay path.
     */
    @POST("/pay/union/userPayment")
    suspend fun userPayment(@Body userPaymentRO: UserPaymentRO): BaseResponse<UserPaymentRsp>

    /**
     * occupyUserUnified and rechargeUserUnified declare this exact path and types as well, so all
     * three send identical requests for the same object.
     */
    @POST("/pay/payment/userUnified")
    suspend fun userUnified(@Body userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp>

    /**
     * payOrderCode goes in the query. sitePayOrderClose instead puts the code in the path and uses
     * PUT.
     */
    @GET("/pay/union/payOrderClose")
    suspend fun payOrderClose(@Query("payOrderCode") payOrderCode: String): BaseResponse<String>

    @POST("/pay/payment/userUnified")
    suspend fun occupyUserUnified(@Body userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp>

    @POST("/pay/payment/immediatePayment")
    suspend fun occupyImmediatePayment(@Body immediatePaymentRO: ImmediatePaymentRO): BaseResponse<ImmediatePaymentBackRO>


    /**
     * immediatePayment, occupyImmediatePayment and parkImmediatePayment share ImmediatePaymentRO
     * and ImmediatePaymentBackRO and differ only in path prefix.
     */
    @POST("/pay/union/immediatePayment")
    suspend fun immediatePayment(@Body immediatePaymentRO: ImmediatePaymentRO): BaseResponse<ImmediatePaymentBackRO>

    @POST("/pay/park/immediatePayment")
    suspend fun parkImmediatePayment(@Body immediatePaymentRO: ImmediatePaymentRO): BaseResponse<ImmediatePaymentBackRO>

    /**
     * Posts a PayMethodRO and returns a plain list of PayMethodRsp, unlike cashierPayMethods,
     * which returns ChargeSelectRsp.
     */
    @POST("/app/pay/union/paymethods")
    suspend fun payMethods(@Body payMethodRO: PayMethodRO): BaseResponse<List<PayMethodRsp>>

    @POST("/pay/recharge/chargeCard")
    suspend fun payRechargeChargeCard(@Body payRechargeChargeCardRO: PayRechargeChargeCardRO): BaseResponse<ImmediatePaymentBackRO>

    /**
     * Takes an ImmediatePaymentRO like the payment calls, but its reply is UserPaymentRsp rather
     * than ImmediatePaymentBackRO.
     */
    @POST("/pay/payment/payScoreOrderCreate")
    suspend fun payScoreOrderCreate(@Body immediateScorePaymentRO: ImmediatePaymentRO): BaseResponse<UserPaymentRsp>

    @POST("/pay/payment/userUnified")
    suspend fun rechargeUserUnified(@Body userUnifiedRO: UserUnifiedRO): BaseResponse<UserUnifiedRsp>

    /**
     * validAmount and validElectric both reply with ElectricRsp, while validBalanceZero uses
     * ValidBalanceRsp.
     */
    @POST("/order/valid/balance/amount")
    suspend fun validAmount(@Body validAmountRO: ValidAmountRO): BaseResponse<ElectricRsp>

    @POST("/order/valid/balance/zero")
    suspend fun validBalanceZero(@Body validBalanceRO: ValidBalanceRO): BaseResponse<ValidBalanceRsp>

    @POST("/order/valid/balance/electric")
    suspend fun validElectric(@Body validElectricRO: ValidElectricRO): BaseResponse<ElectricRsp>

    /**
     * deviceCode and gunCode are query values; the reply lists DualChargeGun entries.
     */
    @GET("/orderValid/getGunConnectionList")
    suspend fun getGunConnectionList(@Query("deviceCode") deviceCode: String, @Query("gunCode") gunCode: String): BaseResponse<List<DualChargeGun>>

    @GET("/order/unLockDeviceCouponById")
    suspend fun unLockDeviceCouponById(@Query("testCouponId") testCouponId: String): BaseResponse<String>

    /**
     * Returns a mutable list of Carrier, taking no parameters.
     */
    @GET("/app/invoice/search/order/carrier")
    suspend fun invoiceCarrier(): BaseResponse<MutableList<Carrier>>

    /**
     * Paging in the query and an InvoicedListRO in the body; the rows are InvoiceOrder.
     */
    @POST("/app/invoice/search/order/page")
    suspend fun invoiceOrderList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Body invoicedListRO: InvoicedListRO,
    ): BaseResponse<BasePageResponse<InvoiceOrder>>

    /**
     * The body is a bare JSON array of order codes, which an empty list still sends. The returned
     * InvoiceCheckInfoRsp is the type invoiceOpen posts, so the check result can be submitted as
     * is.
     */
    @POST("/app/invoice/check/order")
    suspend fun invoiceCheckOrder(@Body orderList: List<String>): BaseResponse<InvoiceCheckInfoRsp>

    /**
     * The key here is appid in lower case. Query keys are case-sensitive text, so this does not
     * match the appId used by other calls.
     */
    @GET("/app/service/list")
    suspend fun serviceList(@Query("appid") appid: String, @Query("serviceModule") serviceModule: String): BaseResponse<MutableList<ServiceDataRsp>>

    /**
     * The Kotlin names wide and length map to the keys width and height. For example, 750 and 300
     * give width=750&height=300, among the other three keys in parameter order.
     */
    @GET("/app/advertising/apaceAdv")
    suspend fun advertisingList(@Query("appid") appid: String, @Query("advApaceId") advApaceId: String, @Query("width") wide: Int, @Query("height") length: Int, @Query("areaCode") areaCode: String): BaseResponse<AdDataRsp>

    /**
     * An overload further down takes a map instead. Kotlin picks between them by argument type, so
     * a String argument reaches this one.
     */
    @GET("/app/advertising/signUrl")
    suspend fun advertisingSignUrl(@Query("routeUrl") routeUrl: String): BaseResponse<String>


    /**
     * invoiceDownloadUrl and invoiceOrderDetail both post an InvoiceOrderDetailRO. The first
     * returns a String and the second a mutable list of InvoiceOrderDetailRsp.
     */
    @POST("/app/invoice/get/link")
    suspend fun invoiceDownloadUrl(@Body detail: InvoiceOrderDetailRO): BaseResponse<String>

    /**
     * Paging in the query with an InvoiceHistoryRO filter.
     */
    @POST("/app/invoice/search/inv_order/page")
    suspend fun invoiceHistoryList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Body invoiceHistoryRO: InvoiceHistoryRO,
    ): BaseResponse<BasePageResponse<InvoiceHistory>>

    @POST("/app/invoice/search/inv_order/detail")
    suspend fun invoiceOrderDetail(@Body detail: InvoiceOrderDetailRO): BaseResponse<MutableList<InvoiceOrderDetailRsp>>

    /**
     * Posts the InvoiceCheckInfoRsp type returned by invoiceCheckOrder.
     */
    @POST("/app/invoice/open")
    suspend fun invoiceOpen(@Body open: InvoiceCheckInfoRsp): BaseResponse<String>

    @GET("/app/invoice/user/search")
    suspend fun invoiceTitleList(): BaseResponse<MutableList<InvoiceTitle>>

    /**
     * Add and modify post the same AddInvoiceTitleRO and differ only by path, while deletion uses
     * its own DelInvoiceTitleRO.
     */
    @POST("/app/invoice/user/add")
    suspend fun invoiceTitleAdd(@Body addInvoiceTitleRO: AddInvoiceTitleRO): BaseResponse<String>

    @POST("/app/invoice/user/modify")
    suspend fun invoiceTitleUpdate(@Body addInvoiceTitleRO: AddInvoiceTitleRO): BaseResponse<String>

    @POST("/app/invoice/user/del")
    suspend fun invoiceTitleDel(@Body delInvoiceTitleRO: DelInvoiceTitleRO): BaseResponse<String>

    /**
     * Posts a CheckReportBuyRO and returns the status as a String.
     */
    @POST("/order/purchase/report/order/check/status")
    suspend fun orderCheckStatus(@Body checkReportBuyRO: CheckReportBuyRO): BaseResponse<String>

    /**
     * Same four query keys and ChargeSelectRsp reply as chargeSelectData, on the discharge path.
     */
    @GET("/orderValid/discharge/selectPage")
    suspend fun dischargeSelectData(
        @Query("appId") appId: String,
        @Query("pileCode") pileCode: String,
        @Query("gunCode") gunCode: String,
        @Query("testDiscount") testDiscount: Boolean,
    ): BaseResponse<ChargeSelectRsp>

    /**
     * This call and the discharge reads below each take one orderCode query and return their own
     * discharge type.
     */
    @GET("/orderValid/discharge/finishPage")
    suspend fun dischargeFinishPage(@Query("orderCode") orderCode: String): BaseResponse<DischargeFinishRsp>

    @GET("/orderValid/discharge/detail")
    suspend fun dischargeDetail(@Query("orderCode") orderCode: String): BaseResponse<DischargeDetailRsp>

    /**
     * Body first, then pageNum and pageSize; the reply is DisOrderPageRsp.
     */
    @POST("/orderValid/discharge/orderPage")
    suspend fun dischargeOrderPage(
        @Body orderPageRsp: DisOrderPageRO,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<DisOrderPageRsp>

    @GET("/orderValid/discharge/process")
    suspend fun dischargeProcess(@Query("orderCode") orderCode: String): BaseResponse<DischargeDataRsp>

    @GET("/orderValid/discharge/stop")
    suspend fun stopDischarge(@Query("orderCode") orderCode: String): BaseResponse<String>

    /**
     * Unlike orderBandCar, which sends query values, this binding posts a DischargeCarBindRO body.
     */
    @POST("/orderValid/discharge/carBind")
    suspend fun disOrderBandCar(@Body dischargeCarBindRO: DischargeCarBindRO): BaseResponse<String>

    /**
     * DELETE with the code in the query and no body.
     */
    @DELETE("/orderValid/discharge/deleteOrder")
    suspend fun disOrderDelete(@Query("orderCode") orderCode: String): BaseResponse<String>

    /**
     * PUT with the nic header and a NoFeelingRO body.
     */
    @Headers("Domain-Name: nic")
    @PUT("/app/personal/pile/set/device/noFeel/set/new")
    suspend fun noFeelingSet(@Body noFeelingRO: NoFeelingRO): BaseResponse<String>

    @GET("/app/personalPile/manager/pile/param/list")
    @Headers("Domain-Name: nic")
    suspend fun noFeelingList(): BaseResponse<MutableList<NoFeeling>>

    /**
     * Takes no parameters and returns NicEarning; no Domain-Name header is declared on this
     * method.
     */
    @GET("/app/personalPile/manager/profit")
    suspend fun nicProfit(): BaseResponse<NicEarning>

    /**
     * deviceId in the query with the nic header. The reply type matches equipSimCardDetail.
     */
    @GET("/app/personalPile/manager/simCardInfo")
    @Headers("Domain-Name: nic")
    suspend fun simCardInfo(@Query("deviceId") deviceId: String): BaseResponse<SimCardInfo>

    @GET("/app/personalPile/manager/electic/current/list")
    @Headers("Domain-Name: nic")
    suspend fun nicCurrentList(@Query("deviceId") deviceId: String): BaseResponse<List<NicCurrentSet>>

    @GET("/app/personal/pile/order/occupy/order/detail")
    @Headers("Domain-Name: nic")
    suspend fun nicOccupyOrderDetail(@Query("orderCode") orderCode: String): BaseResponse<NicOccupyOrderDetail>

    /**
     * Paging uses page and size here, next to the NicOccupyOrderRO body and the nic header.
     */
    @Headers("Domain-Name: nic")
    @POST("/app/personal/pile/order/occupy/order/list")
    suspend fun nicOccupyOrderList(
        @Body orderRO: NicOccupyOrderRO,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseResponse<BasePageResponse<NicOccupyOrder>>

    @Headers("Domain-Name: nic")
    @POST("/app/personal/pile/order/occupy/order/updateStatus")
    suspend fun nicOccupyUpdateStatus(@Body updateRO: UpdateOccupyStateRO): BaseResponse<String>

    /**
     * The list of offline orders is the whole body, sent as a top-level JSON array.
     */
    @Headers("Domain-Name: nic")
    @POST("/app/personal/pile/order/bluetooth/add/order")
    suspend fun nicOfflineOrderUpload(@Body orderList: List<NicOfflineOrder>): BaseResponse<String>

    /**
     * chargingCurve, chargingCurveDetail and chargingCurveNic also use this path. This one returns
     * a List, while those return a MutableList.
     */
    @GET("/app/personal/pile/charge/device/personal/curve")
    suspend fun nicOrderCurve(@Query("orderCode") orderCode: String): BaseResponse<List<ChargingCurveItem>>

    /**
     * orderCode in the query with the nic header; the reply is NicOrder.
     */
    @GET("/app/personal/pile/charge/device/personal/order/detail")
    @Headers("Domain-Name: nic")
    suspend fun nicOrderDetail(@Query("orderCode") orderCode: String): BaseResponse<NicOrder>

    /**
     * deviceCode in the query with the nic header, returning a String.
     */
    @GET("/app/personalPile/manager/pile/need/satisfaction/survey")
    @Headers("Domain-Name: nic")
    suspend fun nicSurvey(@Query("deviceCode") deviceCode: String): BaseResponse<String>

    @GET("/app/personalPile/manager/findPersonalPileFaultCodeList")
    suspend fun findNicFaultCodeList(): BaseResponse<List<NicFaultCode>>

    @Multipart
    @POST("/app/attachment/temp/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): BaseResponse<MutableList<LogoDTO>>

    @Multipart
    @POST("/app/attachment/temp/upload")
    suspend fun orderUploadFile(@Part file: MultipartBody.Part): BaseResponse<MutableList<LogoDTO>>

    /**
     * The source query goes in the URL while the file travels as the multipart body. It returns
     * one LogoDTO instead of a list.
     */
    @Multipart
    @POST("/app/attachment/upload/obs")
    suspend fun uploadFileObs(@Part file: MultipartBody.Part, @Query("source") source: String): BaseResponse<LogoDTO>

    /**
     * The Int arrives nested two levels deep, inside BaseParkResponse inside BaseResponse.
     */
    @POST("/app/personal/pile/faulttool/saveZipFileByDeviceId")
    suspend fun saveZipFileByDeviceNo(@Body zipUrl: ZipUrl): BaseResponse<BaseParkResponse<Int>>

    /**
     * Returns ICBCResultRsp, the same type as iCBCWithdraw.
     */
    @POST("/app/icbc/recharge")
    suspend fun iCBCReCharge(@Body iCBCReChargeRO: ICBCReChargeRO): BaseResponse<ICBCResultRsp>

    /**
     * bankName in the query, returning a mutable list of BaseBankRsp.
     */
    @GET("/app/bank/findBankByGs")
    suspend fun bankByGs(@Query("bankName") bankName: String): BaseResponse<MutableList<BaseBankRsp>>

    @POST("/app/electronic/wallet/change/bank")
    suspend fun walletChangeBank(@Body walletChangeBankRO: WalletChangeBankRO): BaseResponse<String>

    /**
     * bankNo in the query; the reply is NameByBankNo.
     */
    @GET("/app/bank/findBankNameByBankNo")
    suspend fun findBankNameByBankNo(@Query("bankNo") bankNo: String): BaseResponse<NameByBankNo>

    /**
     * walletOpen, walletQueryResult and walletOpenVerificationCode each post their own RO type.
     * Only the query call returns a model; the other two return Strings.
     */
    @POST("/app/electronic/wallet/open")
    suspend fun walletOpen(@Body walletOpenRO: WalletOpenRO): BaseResponse<String>

    @POST("/app/electronic/wallet/query/result")
    suspend fun walletQueryResult(@Body walletQueryResultRO: WalletQueryResultRO): BaseResponse<WalletQueryResultRsp>

    @POST("/app/electronic/wallet/verification/code")
    suspend fun walletOpenVerificationCode(@Body walletOpenVerificationCodeRO: WalletOpenVerificationCodeRO): BaseResponse<String>

    /**
     * Posts a RefundRequestRO and returns a String.
     */
    @POST("/pay/transaction/refund/request")
    suspend fun refundRequest(@Body refundRequestRO: RefundRequestRO): BaseResponse<String>

    @GET("/pay/transaction/refund/main/page")
    suspend fun refundInfo(): BaseResponse<RefundInfoRsp>

    /**
     * The page index goes under the key pageNumber, unlike the page or pageNum keys elsewhere. For
     * example, page 2 and size 20 give ?pageNumber=2&pageSize=20.
     */
    @GET("/pay/transaction/refund/history")
    suspend fun refundRecord(@Query("pageNumber") page: Int, @Query("pageSize") size: Int): BaseResponse<RefundRecordRsp>

    /**
     * Uses the page and size keys for paging.
     */
    @GET("/pay/transaction/refund/nonRefundable/page")
    suspend fun nonRefundable(@Query("page") page: Int, @Query("size") size: Int): BaseResponse<NonRefundableRsp>

    @GET("/pay/transaction/refund/oneClickRefund")
    suspend fun oneClickRefund(): BaseResponse<String>

    /**
     * id in the query; the reply is RefundCustomRsp.
     */
    @GET("/pay/transaction/refund/refundable/detail")
    suspend fun refundableCustom(@Query("id") id: String): BaseResponse<RefundCustomRsp>

    @GET("/app/personal/pile/order/device/personal/order/list")
    @Headers("Domain-Name: nic")
    suspend fun personalPileOrderList(
        @Query("deviceId") deviceId: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("orderType") orderType: Int,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
    ): BaseResponse<BasePageResponse<PersonalPileOrder>>

    @GET("/app/personal/pile/incoming/register/getSignUrl")
    suspend fun getSignUrl(@Query("id") id: String): BaseResponse<String>

    /**
     * deviceCode in the query with the nic header.
     */
    @GET("/app/personalPile/manager/pile/detail")
    @Headers("Domain-Name: nic")
    suspend fun pileDetail(@Query("deviceCode") deviceCode: String): BaseResponse<PersonalPileRsp>

    @GET("/app/personal/pile/share/evaluation")
    suspend fun pileShareEvaluation(@Query("deviceId") deviceId: String, @Query("page") page: Int, @Query("size") size: Int): BaseResponse<StationEvaluationRsp>

    /**
     * pileCode and gunCode in the query with the nic header, issued as GET.
     */
    @GET("/order/personalPile/stop/charge")
    @Headers("Domain-Name: nic")
    suspend fun nicStopCharge(@Query("pileCode") pileCode: String, @Query("gunCode") gunCode: String): BaseResponse<String>

    @POST("/app/car/mobile/setNonOperationalVehicles")
    suspend fun setNonOperationalVehicles(@Body vehiclesRO: SetNonOperationalVehiclesRO): BaseResponse<String>

    /**
     * A POST whose three inputs are all query values, so the body is empty. The reply is nested in
     * BaseParkResponse.
     */
    @POST("/app/car/verify/plateNumberAndVinCode")
    suspend fun plateNumberAndVinCode(
        @Query("plateNumber") plateNumber: String,
        @Query("vinCode") vinCode: String, @Query("id") id: String,
    ): BaseResponse<BaseParkResponse<PlateNumberAndVinCodeRsp>>


    @POST("/app/car/mobile/setOperationalVehicles")
    suspend fun setOperationalVehicles(@Body userCarRO: AddCarRO): BaseResponse<String>

    /**
     * The value becomes a path segment, percent-encoded by Retrofit, so a slash or space in it
     * does not break the path.
     */
    @GET("/app/authuser/setpassword/{password}")
    suspend fun setpassword(@Path("password") password: String): BaseResponse<String>

    /**
     * The two password updates post different RO types: one for the code-based update and one for
     * the old-password update.
     */
    @POST("/app/authuser/updatePasswordByValidCode")
    suspend fun updatePasswordByValidCode(@Body passwd: UpdatePasswordByValidCodeRO): BaseResponse<String>

    @POST("/app/authuser/updatePasswordByOldPassword")
    suspend fun updatePasswordByOldPassword(@Body passwd: UpdatePasswdByOldPasswdRO): BaseResponse<String>

    /**
     * Paging uses page and size in the query, with the filter in the body; the reply is
     * TransactionListRsp.
     */
    @POST("/pay/transaction/search/page")
    suspend fun transactionList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Body queryMyTransactionsRO: QueryMyTransactionsRO,
    ): BaseResponse<TransactionListRsp>

    /**
     * Posts a station-list filter and returns a mutable list of ChargingCardStationRsp, the same
     * type getStationCarrierDetailDTO returns.
     */
    @POST("/app/carrier/charging/card/applyStationList")
    suspend fun chargingCardApplyStationList(@Body cardStationListRO: ChargingCardStationListRO): BaseResponse<MutableList<ChargingCardStationRsp>>

    /**
     * queryDetailsByOrderCode, chargingCardTransactionsDetail and refundRecycleDetail each take an
     * orderCode query and return ChargeCardTransactionsDetail from different paths.
     */
    @GET("/app/chargeCardRefund/queryDetailsByOrderCode")
    suspend fun queryDetailsByOrderCode(@Query("orderCode") orderCode: String): BaseResponse<ChargeCardTransactionsDetail>

    @GET("/app/carrier/charging/card/transactionsDetail")
    suspend fun chargingCardTransactionsDetail(@Query("orderCode") orderCode: String): BaseResponse<ChargeCardTransactionsDetail>

    /**
     * Paging in the query, with a ChargingCardTransactionsRO filter in the body.
     */
    @POST("/app/carrier/charging/card/transactionsList")
    suspend fun chargingCardTransactionsList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Body queryTradeRO: ChargingCardTransactionsRO,
    ): BaseResponse<BasePageResponse<CharingCardTrade>>

    /**
     * Posts a CardRO and returns a mutable list of UserCardListRsp.
     */
    @POST("/app/carrier/charging/card/getChargingCardCarrierStationList")
    suspend fun getChargingCardCarrierStationList(@Body cardRO: CardRO): BaseResponse<MutableList<UserCardListRsp>>

    /**
     * chargingCardList and canRewardList both return ChargingCardRsp items; they are keyed by
     * stationId and exchangeCode respectively.
     */
    @GET("/app/carrier/charging/card/list")
    suspend fun chargingCardList(@Query("stationId") stationId: String): BaseResponse<List<ChargingCardRsp>>

    @GET("/app/carrier/charging/card/detail")
    suspend fun chargingCardDetail(@Query("chargingCardNo") chargingCardNo: String): BaseResponse<CharingCardDetail>

    @GET("/app/carrier/charging/card/balance")
    suspend fun chargingCardBalance(@Query("id") id: String): BaseResponse<ChargingCardBalanceRsp>

    /**
     * chargingCurveDetail below has the same signature and path. chargingCurveNic sends only
     * orderCode, so its request lacks the gunCode key entirely.
     */
    @GET("/app/personal/pile/charge/device/personal/curve")
    suspend fun chargingCurve(@Query("orderCode") orderCode: String, @Query("gunCode") gunCode: String): BaseResponse<MutableList<ChargingCurveItem>>

    @GET("/app/personal/pile/charge/device/personal/curve")
    suspend fun chargingCurveDetail(@Query("orderCode") orderCode: String, @Query("gunCode") gunCode: String): BaseResponse<MutableList<ChargingCurveItem>>

    @GET("/app/personal/pile/charge/device/personal/curve")
    suspend fun chargingCurveNic(@Query("orderCode") orderCode: String): BaseResponse<MutableList<ChargingCurveItem>>

    /**
     * Latitude and longitude are Strings, so the caller decides their number format before the
     * values reach the query.
     */
    @GET("/app/carrier/charging/card/getStationCarrierDetailDTO")
    suspend fun getStationCarrierDetailDTO(
        @Query("carrierId") carrierId: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
    ): BaseResponse<MutableList<ChargingCardStationRsp>>

    @GET("/app/carrier/charging/card/canReward/list")
    suspend fun canRewardList(@Query("exchangeCode") exchangeCode: String): BaseResponse<MutableList<ChargingCardRsp>>

    /**
     * Posts a ChargingCardDetailRO; giftCardToChargingCard posts a different
     * GiftCardToChargingCardRO.
     */
    @POST("/app/carrier/charging/card/rechargeDetail")
    suspend fun chargingCardRechargeDetail(@Body chargingCardDetailRO: ChargingCardDetailRO): BaseResponse<ChargingCardRechargeDetailRsp>

    /**
     * Posts a RechargeRO and returns a RechargeRsp.
     */
    @POST("/pay/transaction/user/account/recharge")
    suspend fun recharge(@Body rechargeRO: RechargeRO): BaseResponse<RechargeRsp>

    @GET("/app/carrier/charging/card/refundRecycleDetail")
    suspend fun refundRecycleDetail(@Query("orderCode") orderCode: String): BaseResponse<ChargeCardTransactionsDetail>

    @GET("/app/carrier/charging/card/verificationActivityByTaskId")
    suspend fun verificationActivityByTaskId(@Query("taskId") taskId: String): BaseResponse<String>

    /**
     * The long id key carrierUserChargingCardId is sent as is in the query;
     * findFamilyNumberAppList uses the same key.
     */
    @GET("/app/carrier/charging/card/family/number/shareFriends")
    suspend fun shareFriends(@Query("carrierUserChargingCardId") carrierUserChargingCardId: String): BaseResponse<ShareFriends>

    /**
     * The reply is nested in BaseParkResponse inside BaseResponse, as for the other park-station
     * calls below.
     */
    @POST("/app/parklot/queryParkingPaymentInfo")
    suspend fun queryParkingPaymentInfo(@Body order: ParkLotOrderRO): BaseResponse<BaseParkResponse<ParkLotOrderRsp>>

    /**
     * A body-less POST whose count arrives as an Int inside the nested wrappers.
     */
    @POST("/app/car/todayResidueCount")
    suspend fun todayResidueCount(): BaseResponse<BaseParkResponse<Int>>

    @POST("/app/parkstation/initiative/plateNumber")
    suspend fun initiativePlateNumber(@Body initiativeRO: InitiativeRO): BaseResponse<BaseParkResponse<String>>


    /**
     * initiativeOrderList and initiativeSuccessOrderList take the same InitiativeOrderRO and reply
     * type; only the path differs.
     */
    @POST("/app/parkstation/initiative/orderList")
    suspend fun initiativeOrderList(@Body initiativeRO: InitiativeOrderRO): BaseResponse<BaseParkResponse<List<InitiativeOrderRsp>>>

    @POST("/app/parkstation/initiative/success/orderList")
    suspend fun initiativeSuccessOrderList(@Body initiativeRO: InitiativeOrderRO): BaseResponse<BaseParkResponse<List<InitiativeOrderRsp>>>

    /**
     * addParkRecord, selectByStationId and selectOrderParkResult all post an AddParkRecordRO, but
     * parse the reply into three different types.
     */
    @POST("/app/parkstation/addParkRecord")
    suspend fun addParkRecord(@Body addParkRecordRO: AddParkRecordRO): BaseResponse<BaseParkResponse<DrainerParkRecordRO>>

    /**
     * Posts a DriverLicenseRO; the reply is nested in BaseParkResponse.
     */
    @POST("/app/car/userDriverLicenseOcr")
    suspend fun userDriverLicenseOcr(@Body driverLicenseRO: DriverLicenseRO): BaseResponse<BaseParkResponse<DriverLicenseRsp>>

    /**
     * Posts a GiveCouponByPhoneRO and returns a String.
     */
    @POST("/app/member/coupon/giveCouponByPhone")
    suspend fun giveCouponByPhone(@Body giveCouponByPhoneRO: GiveCouponByPhoneRO): BaseResponse<String>

    @POST("/app/parkstation/selectByStationId")
    suspend fun selectByStationId(@Body addParkRecordRO: AddParkRecordRO): BaseResponse<Resource<SelectByStationRO>>

    @POST("/app/parkstation/selectOrderParkResult")
    suspend fun selectOrderParkResult(@Body parkResultRO: AddParkRecordRO): BaseResponse<ParkResultRsp>

    /**
     * The Int becomes text in the path, so 2 yields a final segment of 2.
     */
    @GET("/app/thirdpartyuser/thirdParty/unbind/{thirdParty}")
    suspend fun unBindThirdpart(@Path("thirdParty") thirdParty: Int): BaseResponse<String>

    /**
     * thirdPartyBind posts a body, while thirdPartyBindStep2 sends only a path value; both return
     * a String.
     */
    @POST("/app/thirdpartyuser/thirdParty/bind/auth")
    suspend fun thirdPartyBind(@Body thirdPartyBindRO: ThirdPartyBindRO): BaseResponse<String>

    @GET("/app/thirdpartyuser/thirdParty/bind/{redisKey}")
    suspend fun thirdPartyBindStep2(@Path("redisKey") redisKey: String): BaseResponse<String>

    /**
     * qrCode in the query; the reply is PadOrderValidRsp.
     */
    @GET("/padValid/smartTest/scanValid")
    suspend fun padScanTestCode(@Query("qrCode") qrCode: String): BaseResponse<PadOrderValidRsp>


    /**
     * The type argument is MyCar?, so the wrapper may hold no car, and callers must handle a null
     * data value.
     */
    @POST("/app/parklot/selectUserParkDefaultCar")
    suspend fun selectUserParkDefaultCar(): BaseResponse<MyCar?>


    /**
     * A POST with only the carId query, so the body is empty.
     */
    @POST("/app/parklot/updateUserParkDefaultCar")
    suspend fun updateUserParkDefaultCar(@Query("carId") carId: String): BaseResponse<String>


    /**
     * mainOrderCode in the query on a GET, returning a String.
     */
    @GET("/app/order/userConfirmPlatNumber")
    suspend fun userConfirmPlatNumber(@Query("mainOrderCode") mainOrderCode: String): BaseResponse<String>


    /**
     * Returns a mutable list of ICCardRsp, taking no parameters.
     */
    @GET("/app/icCard/bind/list")
    suspend fun findICCardList(): BaseResponse<MutableList<ICCardRsp>>

    @POST("/app/icCard/bind")
    suspend fun addICCard(@Body ro: AddICCardRO): BaseResponse<String>

    /**
     * The parameter named carId fills the {bindPhoneId} segment; only the annotation's key matters
     * for the URL.
     */
    @PUT("/app/icCard/card/phone/unbind/{bindPhoneId}")
    suspend fun unbindICCard(@Path("bindPhoneId") carId: String): BaseResponse<String>

    @GET("/app/promotion/push/mycard")
    suspend fun mycard(): BaseResponse<String>


    /**
     * amount is a String, so the caller fixes its format before it reaches the query.
     */
    @GET("/app/promotion/push/changepromotion")
    suspend fun chargePromotion(@Query("amount") amount: String): BaseResponse<List<Promotion>>

    /**
     * All ids travel in a single query value, so the caller joins them into one string before
     * calling.
     */
    @POST("/app/promotion/push/batchPick")
    suspend fun batchPickCoupons(@Query("ids") ids: String): BaseResponse<String>

    /**
     * deviceId in the query with the nic header.
     */
    @GET("/app/personalPile/manager/main")
    @Headers("Domain-Name: nic")
    suspend fun personalPileDetail(@Query("deviceId") deviceId: String): BaseResponse<PersonalPileDetail>

    /**
     * Posts a PileBindRO with the nic header and returns a PileBindRsp.
     */
    @POST("/app/personalPile/manager/bind")
    @Headers("Domain-Name: nic")
    suspend fun personalPileBind(@Body pileBindRO: PileBindRO): BaseResponse<PileBindRsp>

    /**
     * personalPileBasicSetting returns the settings, and the update below sends a separate
     * PersonalPileBasicSettingRO, not the reply type.
     */
    @GET("/app/personal/pile/set/basic/detail")
    @Headers("Domain-Name: nic")
    suspend fun personalPileBasicSetting(@Query("deviceId") deviceId: String): BaseResponse<PersonalPileBasicSettingRsp>

    @PUT("/app/personal/pile/set/basic/set")
    @Headers("Domain-Name: nic")
    suspend fun personalPileBasicSettingUpdate(@Body basic: PersonalPileBasicSettingRO): BaseResponse<String>

    /**
     * A PUT with every input in the query, so the body is empty. The Long createTime is sent as
     * its decimal text.
     */
    @PUT("/app/personal/pile/set/device/isForbid")
    @Headers("Domain-Name: nic")
    suspend fun personalPileForbid(
        @Query("deviceId") deviceId: String,
        @Query("isForbid") isForbid: Int,
        @Query("isBluetoothOperator") isBluetoothOperator: Int,
        @Query("createTime") createTime: Long,
    ): BaseResponse<String>

    /**
     * The PUT and the two POSTs below each carry the nic header and send one RO body.
     */
    @PUT("/app/personal/pile/set/device/chargeNow/set/new")
    @Headers("Domain-Name: nic")
    suspend fun plugChargeSet(@Body plugChargeRO: PlugChargeRO): BaseResponse<String>

    @POST("/app/personal/pile/charge/device/appointment/charge")
    @Headers("Domain-Name: nic")
    suspend fun chargeAppointment(@Body appointmentRO: AppointmentRO): BaseResponse<String>

    /**
     * The device id fills the path of a PUT with no body.
     */
    @PUT("/app/personal/pile/set/device/unBind/{deviceId}")
    @Headers("Domain-Name: nic")
    suspend fun personalPileDel(@Path("deviceId") deviceId: String): BaseResponse<String>

    /**
     * Returns a plain list of PersonalPile, taking no parameters.
     */
    @GET("/app/personalPile/manager/list")
    @Headers("Domain-Name: nic")
    suspend fun personalPileList(): BaseResponse<List<PersonalPile>>

    /**
     * Posts a ChargePeriodRO with the nic header.
     */
    @POST("/app/personal/pile/set/device/chargePeriod/set")
    @Headers("Domain-Name: nic")
    suspend fun chargePeriodSet(@Body chargePeriodRO: ChargePeriodRO): BaseResponse<String>

    /*
     * 个人桩-家庭号码操作 => 查询
     */
    @GET("/app/personal/pile/family/list")
    @Headers("Domain-Name: nic")
    suspend fun personalPileFamilyList(@Query("deviceId") deviceId: String): BaseResponse<List<Family>>

    /**
     * Add and edit post the same FamilyAddRO. On edit the type is nullable, but a null body is
     * rejected by Retrofit.
     */
    @POST("/app/personal/pile/family/add")
    @Headers("Domain-Name: nic")
    suspend fun personalPileFamilyAdd(@Body familyAddRO: FamilyAddRO): BaseResponse<String>

    @POST("/app/personal/pile/family/edit")
    @Headers("Domain-Name: nic")
    suspend fun personalPileFamilyUpdate(@Body familyAddRO: FamilyAddRO?): BaseResponse<String>

    /**
     * familyId fills the path of a PUT with no body.
     */
    @PUT("/app/personal/pile/family/del/{familyId}")
    @Headers("Domain-Name: nic")
    suspend fun personalPileFamilyDel(@Path("familyId") familyId: String): BaseResponse<String>

    /**
     * Posts an MDDeductionRO and returns an MDDeductionRsp.
     */
    @POST("/order/getMDDeductionInfo")
    suspend fun getMDDeductionInfo(@Body mdDeductionRO: MDDeductionRO): BaseResponse<MDDeductionRsp>

    /**
     * Unlike nicCurrentList, it takes no deviceId and returns NicCurrentSet2 items.
     */
    @GET("/app/personalPile/manager/electic/current/list/new")
    @Headers("Domain-Name: nic")
    suspend fun nicCurrentListNew(): BaseResponse<List<NicCurrentSet2>>

    /**
     * carrierId in the query; the reply is a mutable list of CanRewardGiftCardRsp.
     */
    @GET("/app/giftcardDetail/getCanRewardGiftCardList")
    suspend fun getCanRewardGiftCardList(@Query("carrierId") carrierId: String): BaseResponse<MutableList<CanRewardGiftCardRsp>>

    /**
     * Declared with Any, so the converter picks the Kotlin shape of the data, and callers must
     * check its type before using it.
     */
    @POST("/app/giftcardDetail/giftCardReward")
    suspend fun giftCardReward(@Body giftCardRewardRO: GiftCardRewardRO): BaseResponse<Any>

    /**
     * The Kotlin pageNum and pageSize are sent under the keys page and size, with status after
     * them.
     */
    @GET("/app/giftcardDetail/getMyGiftCardList")
    suspend fun getMyGiftCardList(@Query("page") pageNum: Int, @Query("size") pageSize: Int, @Query("status") status: Int): BaseResponse<BasePageResponse<GiftCardListRsp>>

    /**
     * Posts a GiftCardPhoneRO and returns a String.
     */
    @POST("/app/giftcardDetail/sendGiftCardToPhone")
    suspend fun sendGiftCardToPhone(@Body giftCardPhoneRO: GiftCardPhoneRO): BaseResponse<String>

    /**
     * Posts a SharedGiftRO and returns a SharedGiftRes.
     */
    @POST("/app/giftcardDetail/wechatSendGiftCard")
    suspend fun wechatSendGiftCard(@Body sharedGiftRO: SharedGiftRO): BaseResponse<SharedGiftRes>

    /**
     * Returns the limit as a String rather than a number.
     */
    @GET("/app/carrier/charging/card/family/number/getFamilyNumberLimit")
    suspend fun getFamilyNumberLimit(): BaseResponse<String>

    @GET("/app/carrier/charging/card/family/number/findFamilyNumberAppList")
    suspend fun findFamilyNumberAppList(@Query("carrierUserChargingCardId") carrierUserChargingCardId: String): BaseResponse<List<FindFamilyNumber>>

    @GET("/app/carrier/charging/card/family/number/details")
    suspend fun familyNumberDetails(@Query("id") id: String?): BaseResponse<FamilyNumberDetails>

    /**
     * A PUT with the id in the query and no body.
     */
    @PUT("/app/carrier/charging/card/family/number/unbinding")
    suspend fun familyNumberUnbinding(@Query("id") id: String): BaseResponse<String>

    @POST("/app/carrier/charging/card/family/number/checkUserPhone")
    suspend fun checkUserPhone(@Body family: FamilyNumRO?): BaseResponse<CheckUserPhoneRsp>

    /**
     * Update and set-up post different classes, FamilyNumberUpdate and FamilyNumberSetUp.
     */
    @POST("/app/carrier/charging/card/family/number/update")
    suspend fun familyNumberUpdate(@Body family: FamilyNumberUpdate): BaseResponse<String>

    @POST("/app/carrier/charging/card/family/number/setUp")
    suspend fun familyNumberSetUp(@Body family: FamilyNumberSetUp): BaseResponse<String>

    /**
     * The Kotlin page and size become the keys pageNum and pageSize, with the FaqRO filter as the
     * body.
     */
    @POST("/app/customer/service/center/findFaqPage")
    suspend fun findFaqPage(@Query("pageNum") page: Int, @Query("pageSize") size: Int, @Body faqRO: FaqRO): BaseResponse<BasePageResponse<FaqRsp>>

    /**
     * Posts a FeedbackRO and returns a String.
     */
    @POST("/app/customer/service/center/addUserFeedback")
    suspend fun feedback(@Body feedbackRO: FeedbackRO): BaseResponse<String>

    /**
     * id in the query; the reply is a Boolean.
     */
    @GET("/app/customer/service/center/judgeIfDelete")
    suspend fun faqJudgeIfDelete(@Query("id") id: String): BaseResponse<Boolean>

    @GET("/app/customer/service/center/feedback/details")
    suspend fun feedbackDetail(@Query("id") id: String): BaseResponse<FeedbackDetail>

    /**
     * Although it takes paging, the reply is declared as a bare String, so no page model is
     * parsed.
     */
    @GET("/app/customer/service/center/recover/page")
    suspend fun feedbackTalkList(@Query("userComplaintId") userComplaintId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResponse<String>

    /**
     * Returns a RecoverLog, not a String like the other submit calls here.
     */
    @POST("/app/customer/service/center/recover")
    suspend fun talkSubmit(@Body submitContent: TalkSubmitRO): BaseResponse<RecoverLog>

    @GET("/app/activity/all/statistic/getUserInvitedRecord")
    suspend fun friendList(): BaseResponse<MutableList<MyFriend>>

    /**
     * Sends the serialized Empty object as the body rather than no body at all.
     */
    @POST("/app/customer/service/center/user/complaint/list")
    suspend fun myFeedbackList(@Body empty: Empty): BaseResponse<MutableList<FeedbackContent>>

    /**
     * A body-less POST returning a mutable list of CustomerCategory.
     */
    @POST("/app/customer/service/center/findQuestionCategoryList")
    suspend fun findQuestionCategoryList(): BaseResponse<MutableList<CustomerCategory>>

    /**
     * Posts a ComplaintRO and returns a String.
     */
    @POST("/app/customer/service/center/addUserComplaint")
    suspend fun addUserComplaint(@Body complaintRO: ComplaintRO): BaseResponse<String>

    /**
     * id in the query; the reply is ComplaintDetail.
     */
    @GET("/app/customer/service/center/complaint/details")
    suspend fun complaintDetail(@Query("id") id: String): BaseResponse<ComplaintDetail>

    /**
     * Posts the same NearbyRO as the station searches, but to a customer-service path, and returns
     * a NearbyPhone.
     */
    @POST("/app/customer/service/center/user/complaint/nearbylistNew")
    suspend fun nearbyCustomerPhone(@Body nearbyRO: NearbyRO): BaseResponse<NearbyPhone>

    @GET("/app/authuser/cancellation/fail/reason")
    suspend fun logOffReason(): BaseResponse<LogOffReasonRsp>

    /**
     * The SMS code goes in the query of a GET, percent-encoded like any other value.
     */
    @GET("/app/authuser/cancellation")
    suspend fun logOffUserInfo(@Query("smsCode") smsCode: String): BaseResponse<String>

    /**
     * phone in the query; the result is a String.
     */
    @GET("/app/authuser/user/phone/exist")
    suspend fun userPhoneExist(@Query("phone") phone: String): BaseResponse<String>


    /**
     * bhCategory is an Int in the query.
     */
    @GET("/app/system/help")
    suspend fun helpList(@Query("bhCategory") bhCategory: Int): BaseResponse<List<HelpItem>>

    /**
     * The content rows sit three wrappers deep: BaseResponse, then BaseParkResponse, then
     * BasePageResponse.
     */
    @POST("/app/categoryContent/latestContents")
    suspend fun latestContents(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int,@Body latest: LatestContentsDataRO): BaseResponse<BaseParkResponse<BasePageResponse<LatestContents>>>

    /**
     * Has an overload that takes a map of query values. A String argument selects this version.
     */
    @GET("/app/categoryContent/detailById")
    suspend fun categoryContentDetailById(@Query("id") id: String): BaseResponse<BaseParkResponse<WebContents>>

    /**
     * The Kotlin name stationId is sent under the key parkLotId, next to plateNumber.
     */
    @POST("/app/parklot/carcardfee/getThirdParkLotCarRulesSelt")
    suspend fun getThirdParkLotCarRules(@Query("parkLotId") stationId: String, @Query("plateNumber") plateNumber: String): BaseResponse<ThirdParkLotCarRules>


    /**
     * Has a map-bodied overload at the end of the interface; this version serializes the typed
     * AddBasicCategoryContentRO.
     */
    @POST("/app/categoryContent/addBasicCategoryContentLog")
    suspend fun addBasicCategoryContentLog(@Body addBasic: AddBasicCategoryContentRO): BaseResponse<BaseParkResponse<String>>

    /**
     * Has a map-bodied overload below; this version posts the typed ShareManage.
     */
    @POST("/app/categoryContent/addBasicShareManageLog")
    suspend fun addBasicShareManageLog(@Body shareManage: ShareManage): BaseResponse<String>

    /**
     * Posts the same LatestContentsDataRO as latestContents, without paging.
     */
    @POST("/app/categoryContent/listCategory")
    suspend fun listCategory(@Body latest: LatestContentsDataRO): BaseResponse<BaseParkResponse<List<ListCategory>>>

    /**
     * Returns a MyCar, taking no parameters.
     */
    @GET("/app/car/mobile/queryCarCarIdentifyInfo")
    suspend fun queryCarCarIdentifyInfo():BaseResponse<MyCar>

    /**
     * phone and validCode in the query of a GET.
     */
    @GET("/app/thirdpartyuser/validChangePhone")
    suspend fun validChangePhone(@Query("phone") phone: String, @Query("validCode") validCode: String): BaseResponse<String>

    /**
     * Two query keys, exchangeCode and userChargingCardId; the reply is GiftCardRsp.
     */
    @GET("/app/giftcardDetail/getGiftCardByExchangeCode")
    suspend fun getGiftCardByExchangeCode(@Query("exchangeCode") exchangeCode: String, @Query("userChargingCardId") userChargingCardId: String): BaseResponse<GiftCardRsp>

    /**
     * Posts a GiftCardToChargingCardRO and returns a String.
     */
    @POST("/app/giftcardDetail/giftCardToChargingCard")
    suspend fun giftCardToChargingCard(@Body chargingCardDetailRO: GiftCardToChargingCardRO): BaseResponse<String>

    /**
     * Paging in the query, with the same InvoicedListRO filter as testOrderPage and
     * invoiceOrderList.
     */
    @POST("/app/giftcard/goods/order/listOrgGiftCardOrders")
    suspend fun listOrgGiftCardOrders(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Body invoicedListRO: InvoicedListRO):
            BaseResponse<BasePageResponse<GiftOrderListRsp>>

    /**
     * POST with only the orderCode query, so the body is empty.
     */
    @POST("/app/giftcard/goods/order/detailByOrderCode")
    suspend fun detailByOrderCode(@Query("orderCode") orderCode: String): BaseResponse<GiftCardChargeDetailRsp>

    //通过呼叫客服传入需要绑定手机号
    @GET("/app/personal/pile/info/bind/privacy/phone")
    suspend fun bindPrivacyPhone(@Query("answerPhone") answerPhone: String,
                                 @Query("orderCode") orderCode: String,
                                 @Query("businessType") businessType: String): BaseResponse<String>

    /**
     * Posts a UserGetCoupon and returns a String.
     */
    @POST("/app/activity/all/getUserStationNotGetCoupon")
    suspend fun getUserStationNotGetCoupon(@Body userGetCoupon: UserGetCoupon): BaseResponse<String>

    /**
     * stationId in the query; the reply is GetCouponsDetail.
     */
    @GET("/app/activity/all/getUserStationNotGetCouponInfo")
    suspend fun getUserStationNotGetCouponInfo(@Query("stationId") stationId: String): BaseResponse<GetCouponsDetail>

    /**
     * The three green-electricity page calls below are POSTs whose inputs are all query values, so
     * each sends an empty body.
     */
    @POST("/app/activity/green/electricity/findRankingPage")
    suspend fun greenElectricityFindRankingPage(
        @Query("activityId") activityId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<GreenRank>>

    @POST("/app/activity/green/electricity/findUserIntegralRecordPage")
    suspend fun greenElectricityFindUserIntegralRecordPage(
        @Query("activityId") activityId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<GreenFindUserIntegralRecord>>

    @POST("/app/activity/green/electricity/findUserStationIntegralPage")
    suspend fun greenElectricityFindUserStationIntegralPage(
        @Query("activityId") activityId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<BasePageResponse<GreenStationIntegral>>

    /**
     * This call and greenElectricityShareSuccess post the same GreenGetRO.
     */
    @POST("/app/activity/green/electricity/getActivityInfo")
    suspend fun greenElectricityGetActivityInfo(@Body greenGetRO: GreenGetRO): BaseResponse<GreenRsp>

    /**
     * POST with only the activityId query, so the body is empty.
     */
    @POST("/app/activity/green/electricity/getUserIntegral")
    suspend fun greenElectricityGetUserIntegral(@Query("activityId") activityId: String): BaseResponse<GreenMyRsp>

    /**
     * Posts a GreenGetReceiveIntegralRO and returns a String.
     */
    @POST("/app/activity/green/electricity/receiveIntegral")
    suspend fun greenElectricityReceiveIntegral(@Body greenGetReceiveIntegralRO: GreenGetReceiveIntegralRO): BaseResponse<String>

    /**
     * activityId in the query; the reply is SharedGreenRes.
     */
    @GET("/app/activity/green/electricity/getShareInfo")
    suspend fun greenElectricityShare(@Query("activityId") activityId: String): BaseResponse<SharedGreenRes>

    @POST("/app/activity/green/electricity/shareSuccess")
    suspend fun greenElectricityShareSuccess(@Body greenGetRO: GreenGetRO): BaseResponse<String>

    /**
     * The reserve calls below each post their own RO type and return matching Rsp types.
     */
    @POST("/app/sitemanage/reserve/manage/detail")
    suspend fun reserveManageDetail(@Body sharedGetHomeRO: SharedGetHomeRO): BaseResponse<SharedHomeRsp>

    @POST("/app/sitemanage/reserve/manage/space/detail")
    suspend fun reserveManageSpaceDetail(@Body sharedGetDetailRO: SharedGetDetailRO): BaseResponse<SharedSiteRsp>

    @POST("/app/sitemanage/reserve/time/choose")
    suspend fun reserveTimeChoose(@Body sharedGetTimeRO: SharedGetTimeRO): BaseResponse<SharedTimeChooseRsp>

    /**
     * Posts a SharedCreateRO and returns a SharedCreateRsp.
     */
    @POST("/app/sitemanage/order/create")
    suspend fun sitOrderCreate(@Body sharedCreateRO: SharedCreateRO): BaseResponse<SharedCreateRsp>

    /**
     * orderCode in the query; the reply is SharedOrderDetailRsp.
     */
    @GET("/app/sitemanage/reserve/order/detail")
    suspend fun sitOrderDetail(@Query("orderCode") orderCode: String): BaseResponse<SharedOrderDetailRsp>

    /**
     * Posts a SharedRefundRO and returns a String.
     */
    @POST("/app/sitemanage/order/siteReserve/userRefund")
    suspend fun sitOrderUserRefund(@Body sharedRefundRO: SharedRefundRO): BaseResponse<String>

    /**
     * Posts a SharedCheckRO and returns a SharedCheckRsp.
     */
    @POST("/app/sitemanage/reserve/reserve/check")
    suspend fun sitReserveCheck(@Body sharedCheckRO: SharedCheckRO): BaseResponse<SharedCheckRsp>

    /**
     * Unlike payOrderClose, this uses PUT, with payOrderCode in the path and orderCode in the
     * query.
     */
    @PUT("/app/sitemanage/order/payOrderClose/{payOrderCode}")
    suspend fun sitePayOrderClose(@Path("payOrderCode") payOrderCode: String, @Query("orderCode") orderCode: String): BaseResponse<String>

    // Map forms of endpoints above, for the parameters CommonWebViewModel builds with HttpParams.getParams.
    @GET("/app/advertising/signUrl")
    suspend fun advertisingSignUrl(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<String>

    @GET("/app/categoryContent/detailById")
    suspend fun categoryContentDetailById(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<BaseParkResponse<WebContents>>

    /**
     * The whole map is serialized as the JSON object body. Overload resolution picks this version
     * over the typed ShareManage one only when a Map is passed.
     */
    @POST("/app/categoryContent/addBasicShareManageLog")
    suspend fun addBasicShareManageLog(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<String>

    // The pay methods a web page asks for: the same request and reply as orderValidPayList.
    @POST("/orderValid/payList")
    suspend fun queryPayMethodH5(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<PayListRsp>

    /**
     * Same path and reply type as the typed addBasicCategoryContentLog. The map lets a caller send
     * keys without building the RO class.
     */
    @POST("/app/categoryContent/addBasicCategoryContentLog")
    suspend fun addBasicCategoryContentLog(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<BaseParkResponse<String>>
}
