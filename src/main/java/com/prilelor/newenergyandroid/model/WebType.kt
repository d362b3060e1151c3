/*
 * Lists the app's web pages as enum constants, each carrying a relative path that starts with '/'.
 * A path ending in '=' takes its value appended straight after it, a path with %s-style slots is
 * filled by string formatting, and the rest are used as they stand. Anything after '#' is a URL
 * fragment, which browsers keep on the client, so values placed there reach the page's script but
 * are not sent in the server request.
 */
package com.prilelor.newenergyandroid.model

enum class WebType(val path: String) {
    /**
     * A value appended here lands in the query: order code A1 gives
     * "/check-order-details.html?testOrderCode=A1".
     */
    TEST_DEVICE_ORDER_DETAIL("/check-order-details.html?testOrderCode="),
    MEMBER_LEVEL("/member.html#/membershipLevel"),
    PLUS_MEMBER_DOSING_PACKAGE("/member.html#/dosingPackage"),
    PLUS_MEMBER("/member.html#/index"),
    STATION_DETAIL_SHARE("/shareStation.html?stationId="),
    TEST_REPORT("/testReport.html?isApp=1&orderCode="),
    NIC_REPAIR("/personalRepair.html?deviceId="),
    NIC_HELP("/helpIndex.html"),
    NIC_DATA_STATISTICS("/dataStatistics.html?deviceId="),
    NIC_BUY("/buy.html"),
    NIC_QUESTION("/questionnaire.html?deviceCode="),
    LOG_OFF_AGREEMENT("/cancellation.html"),
    AGREEMENT("/agreement.html"),
    PRIVACY_POLICY("/privacy_policy.html"),
    WITHDRAWAL("/Phone.html"),
    BANK_CARD("/Phone.html#/bank"),
    BANK_CARD_ADD("/Phone.html#/inputbank?ignoreWebBack=1"),
    /**
     * The one %s sits before the fragment, so the device id goes into the server query while
     * "#/shareList" stays a client-side route.
     */
    NIC_SHARE_LIST("/Phone.html?deviceId=%s#/shareList"),
    NIC_SHARE_INDEX("/shareIndex.html?key=1&deviceId="),
    NIC_SHARE_PERFECT_MATERIAL("/Phone.html#/attestation"),
    NIC_LAW_CHECK("/Phone.html#/appraisalDetail?orderCode="),
    NIC_LAW_REQUEST("/Phone.html#/expert"),
    INVOICE("/Phone.html#/applyForInvoicing"),
    CAT_SHARE_GIFT("/Phone.html#/shareGift"),
    CAT_INTEGRAL_RULE("/Phone.html#/meow"),
    /**
     * %1s and %2s are string slots with a minimum width of 1, not argument indexes, so formatting
     * fills them in argument order: activity id first, then station id, as in the other two-slot
     * paths.
     */
    SITE_COUPON_REDEMPTION("/activity.html?source=android&activityId=%1s&stationId=%2s#/coupon"),
    LIST_OF_SITES_TO_RUSH("/activity.html?source=android&activityId=%1s&stationId=%2s#/rank"),
    WALLET_INSTRUCTIONS("/Phone.html#/descriptionOfElectronicWallet"),
    ELECTRONIC_WALLET_NOTICE("/Phone.html#/inform"),
    PERSONAL_RMB("/Phone.html#/ServiceAgreement"),
    ELECTRONIC_WALLET_PROMISES("/Phone.html#/PersonalCustomerService"),
    INFO_MANAGE_DETAIL("/infomanage.html#/infoDetail?id=%1s"),
    INFO_MANAGE_LIST("/infomanage.html#/index?categoryId=%1s"),
    FULL_COUPON_REDEMPTION("/activity.html?source=android&activityId=%1s&stationId=%2s#/full"),
    CHARGE_CARD_ACTIVITY("/chargingCardActivity.html?carrierId=%1s"),

    STATION_NOTICE("/station-notice.html?stationId="),
    /** Station pictures: station name, then station id (StationDetailActivity's picture row). */
    STATION_IMG("/station-img.html?stationName=%1s&stationId=%2s"),
    /** How coupons are used (StationDetailActivity's coupon row). */
    COUPON_USE("/coupon-use.html"),
    OPEN_CAT_CUSTOMERS("/mikIndex.html"),
    FAMILY_CARD_SHARE("/family-card.html#/join?shareId="),

    INTEGRATION_RULE("/integration-rule.html"),
    RESET_INSTRUCTIONS("/resetInstructions.html"),
    GIFT_CARD_MARKETPLACE("/mall.html#/gift-list"),
    GIFT_CARD_MARKETPLACE_DETAIL("/mall.html#/gift-detail?id=%1s&modelId=%2s"),
    TEST_INSTRUCTIONS("/testInstructions.html"),
    RECHARGE_PROTOCOL("/online-recharge-protocol.html"),
    FAQ_DETAIL("/faq.html?id=%s"),
    FAQ_CLASSROOM("/infomanage.html#/classroom"),
    HELP_CHARGING_CARD("/helpChargingCard.html"),
    /**
     * Params are appended after '#', so they travel in the fragment and are not part of the server
     * request.
     */
    OCCUPY_TRANSFER("/Phone.html#/occupy-transfer?params="),
    SITE_EQUITY("/charging-safety.html#/site-equity?stationId=%1s"),
    CHARGING_SAFETY_CURVE("/charging-safety.html#/charging-curve?mainOrderCode=%1s&chargOrder=%2s"),
    GREEN_ENERGY("/green-energy.html?startTime=%1s&endTime=%2s"),
    GREEN_SHARE("/green-energy.html?showBtn=true&startTime=%1s&endTime=%2s"),
    V2G_ORDER("/v2g.html#/v2gOrder?orderCode=%1s&title=%2s"),
    V2G_BALANCE("/v2g.html#/v2gBalance"),
    STATION_MEMBER("/station-member.html#/index?stationId=%1s&stationName=%2s"),
    /**
     * Needs three format arguments in order: card number, balance, frozen amount; with fewer
     * arguments, Java-style formatting throws MissingFormatArgumentException.
     */
    CHARGING_CARD_BALANCE("/charging-card.html#/card-balance?chargingCardNo=%1s&balanceAmount=%2s&frozenAmount=%3s"),
    CHARGING_CARD_REFUND("/charging-card.html#/refund-order-detail?chargingCardNo=%1s"),
    CHARGING_CARD_REFUND_ORDER("/charging-card.html#/refund-order?chargingCardNo=%1s"),
    SAFE_SERVICE("/charging-safety.html#/safe-service"),
    SAFE_AGREEMENT("/charging-safety.html#/safe-agreement"),
    SAFE_SUSTAIN_AGREEMENT("/charging-safety.html#/safe-sustain-agreement"),
}
