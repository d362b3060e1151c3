// Stand-in for the app's backend REST server: the wallet, balance/refund, recharge-card, IC-card, coupon,
// meow-bean, points and green-electricity jobs' paths, computed from the signed-in user in the seed and
// the request. Money can't be paid in here, so balances change only by what these paths do themselves.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import standin.backend.BackendStandIn.Companion.array
import standin.backend.BackendStandIn.Companion.bool
import standin.backend.BackendStandIn.Companion.lat
import standin.backend.BackendStandIn.Companion.lng
import standin.backend.BackendStandIn.Companion.str
import java.util.Base64
import javax.imageio.ImageIO

internal fun BackendStandIn.addWalletRoutes() {
    routes["GET /app/electronic/wallet/findUserWalletBalanceInfo"] = { call -> walletInfo(call.user()) }
    routes["GET /app/electronic/wallet/findWalletBindBankInfo"] = { call ->
        val bank = call.user().getAsJsonObject("walletBank") ?: throw BackendStandIn.ApiError(400, "未绑定银行卡")
        mapOf("backgroundPic" to "", "bankName" to bank.str("bankName"), "bankNo" to bank.str("bankNo"), "bankPic" to "")
    }
    routes["POST /app/personal/pile/info/identity/distinguish/unlimited"] = { call -> idCardRead(call) }
    routes["POST /app/personal/pile/info/bank/distinguish/image"] = { call ->
        call.user()
        bankCard(Base64.getMimeDecoder().decode(call.json.str("image")))
    }
    // a bank card photo uploaded before (bankAttachInfo): five a day, or unlimited
    routes["GET /app/personal/pile/info/bank/distinguish/remaining/times"] = { call -> 5 - (call.user().get("bankDistinguishUsed")?.asInt ?: 0) }
    routes["POST /app/personal/pile/info/bank/distinguish"] = { call ->
        val u = call.user()
        val used = u.get("bankDistinguishUsed")?.asInt ?: 0
        if (used >= 5) throw BackendStandIn.ApiError(400, "今日识别次数已用完")
        u.addProperty("bankDistinguishUsed", used + 1)
        bankCardUploaded(call)
    }
    routes["POST /app/personal/pile/info/bank/distinguish/unlimited"] = { call -> bankCardUploaded(call) }
    routes["GET /app/bank/findBankNameByBankNo"] = { call ->
        val bank = bankOfNo(call.query["bankNo"].orEmpty())
        mapOf("bankName" to bank["name"], "id" to bank["bankCode"])
    }
    routes["POST /app/electronic/wallet/open"] = { call -> walletOpen(call) }
    routes["POST /app/electronic/wallet/verification/code"] = { call ->
        val user = call.user()
        val opening = user.getAsJsonObject("walletOpening")
        if (opening == null || opening.str("smsSendNo") != call.json.str("smsSendNo") || opening.str("code") != call.json.str("smsScode")) {
            throw BackendStandIn.ApiError(400, "验证码错误")
        }
        user.remove("walletOpening")
        user.addProperty("walletOpen", true)
        user.add("walletBank", opening.apply { remove("smsSendNo"); remove("code") })
        "success"
    }
    routes["GET /app/electronic/wallet/findUserElectronicWalletInfo"] = { call ->
        val bank = call.user().getAsJsonObject("walletBank") ?: throw BackendStandIn.ApiError(400, "请先开通电子钱包")
        mapOf("bankReservePhone" to bank.str("phone"), "identityNo" to bank.str("idcardno"), "userRealName" to bank.str("name"))
    }
    // The new card must be one a supported bank issued (by its number); it replaces the bound card.
    routes["POST /app/electronic/wallet/change/bank"] = { call ->
        val bank = call.user().getAsJsonObject("walletBank") ?: throw BackendStandIn.ApiError(400, "请先开通电子钱包")
        bank.addProperty("bankName", bankOfNo(call.json.str("bankNo"))["name"])
        bank.addProperty("bankNo", call.json.str("bankNo"))
        "success"
    }
    routes["POST /app/icbc/withdraw"] = { call -> withdraw(call.user(), call.json.str("amount").toDoubleOrNull() ?: 0.0) }
    routes["POST /app/icbc/recharge"] = { call -> recharge(call.user(), call.json.str("amount").toDoubleOrNull() ?: 0.0, call.json.str("activityId")) }
    routes["POST /app/member/coupon/activity/detail/global"] = { call ->
        mapOf("tasks" to if (call.json.str("activitySubType") == "4") rechargeTasks else emptyList())
    }
    routes["POST /app/icbc/balanceDetail"] = { call -> walletTrades(call) }
    routes["POST /app/icbc/rechargeDetail"] = { call -> walletTrade(call, 1) }
    routes["POST /app/icbc/withdrawDetail"] = { call -> walletTrade(call, 4) }
    routes["POST /app/icbc/consumeDetail"] = { call -> walletTrade(call, 2) }
    routes["POST /app/icbc/refundDetail"] = { call -> walletTrade(call, 6) }
    routes["GET /app/member/personal/balanceinfo"] = { call ->
        val user = call.user()
        "%.2f".format(user.num("balance")).let { b ->
            mapOf("availableBalance" to b, "frozenBalance" to "0.00", "userBalance" to b, "userId" to user.str("userId"), "url" to "", "tips" to "")
        }
    }
    // the recharge promotions (state "rechargePromotions", as Promotion) the amount reaches, the biggest first
    routes["GET /app/promotion/push/changepromotion"] = { call ->
        val amount = call.query["amount"]?.toDoubleOrNull() ?: 0.0
        state.array("rechargePromotions").map { it.asJsonObject }.filter { it.num("pstbFullAmount") <= amount }
            .sortedByDescending { it.num("pstbFullAmount") }
    }
    routes["POST /pay/transaction/user/account/recharge"] = { call -> balanceRechargeOrder(call) }
    routes["GET /app/bank/findBankByGs"] = { call -> banks.filter { it["shortName"]!!.contains(call.query["bankName"].orEmpty()) } }
    routes["GET /pay/transaction/refund/main/page"] = { call -> refundInfo(call.user()) }
    routes["GET /pay/transaction/refund/oneClickRefund"] = { call -> oneClickRefund(call.user()) }
    routes["GET /pay/transaction/refund/refundable/detail"] = { call -> refundableDetail(call.user(), call.query["id"].orEmpty()) }
    routes["POST /pay/transaction/refund/request"] = { call ->
        refundRecharge(call.user(), call.json.str("id"), call.json.get("amount")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0)
    }
    routes["GET /pay/transaction/refund/history"] = { call ->
        val refunds = call.user().list("refunds")
        val size = call.int("pageSize", 10)
        mapOf("content" to refunds.reversed().drop(call.int("pageNumber", 0) * size).take(size), "totalSize" to refunds.size.toString())
    }
    // the recharges that can't go back (refundable false), with the reason kept on them
    routes["GET /pay/transaction/refund/nonRefundable/page"] = { call ->
        val kept = call.user().list("recharges").filter { it.get("refundable")?.asBoolean == false }
        val size = call.int("size", 10)
        mapOf("content" to kept.reversed().drop(call.int("page", 0) * size).take(size).map { r ->
            mapOf("msg" to r.str("reason").ifEmpty { "该笔充值不支持退款" }, "rechargeAmount" to "%.2f".format(r.num("rechargeAmount")),
                "time" to r.str("rechargeTime"), "type" to r.get("type").asInt)
        }, "totalSize" to kept.size.toString())
    }
    routes["GET /app/cat/guest/integral/page"] = { call -> page(call.user().list("pointRecords").filter { r ->
        call.int("paymentType", 0).let { it == 0 || r.get("paymentType")?.asInt == it } }, call.int("pageNum", 1), call.int("pageSize", 10)) }
    routes["GET /app/giftcardDetail/getMyGiftCardList"] = { call ->
        page(call.user().list("giftCards").filter { it.get("status").asInt == call.int("status", 1) }, call.int("page", 1), call.int("size", 10))
    }
    routes["GET /app/authuser/user/phone/exist"] = { call -> userByPhone(call.query["phone"].orEmpty()).let { it != null }.toString() }
    routes["POST /app/giftcardDetail/sendGiftCardToPhone"] = { call -> sendGiftCard(call) }
    routes["GET /app/giftcardDetail/getCanRewardGiftCardList"] = { call ->
        call.user().list("giftCards").filter { it.get("status").asInt == 1 && carrierOf(it) == call.query["carrierId"] }.map {
            mapOf("carrierId" to carrierOf(it), "denomination" to it.num("denomination"), "giftCardDetailId" to it.str("giftDetailId"),
                "giftCardId" to it.str("giftCardId"), "giftCardNo" to it.str("giftCardNo"), "giftCardPic" to "", "receiveStatus" to 0)
        }
    }
    routes["POST /app/activity/green/electricity/getUserIntegral"] = { call ->
        val g = green(call.user())
        fun total(type: String) = g.list("records").filter { it.str("type") == type }.sumOf { it.str("integral").toInt() }.toString()
        mapOf("activityId" to "A1", "totalChargingIntegral" to total("1"), "totalIntegral" to g.get("totalIntegral").asInt.toString(),
            "totalPhotovoltaicIntegral" to total("2"), "totalShareIntegral" to total("3"),
            "unclaimedIntegral" to g.list("bubbles").sumOf { it.str("integral").toInt() }.toString())
    }
    routes["POST /pay/transaction/search/page"] = { call -> transactions(call) }
    routes["GET /app/carrier/charging/card/list"] = { call -> rechargeCards(call.user()) }
    routes["GET /app/carrier/charging/card/family/number/getFamilyNumberLimit"] = { _ -> FAMILY_NUMBER_LIMIT.toString() }
    routes["GET /app/carrier/charging/card/family/number/findFamilyNumberAppList"] = { call ->
        call.user().list("rechargeCards").firstOrNull { it.str("cardId") == call.query["carrierUserChargingCardId"] }
            ?.list("family").orEmpty()
    }
    routes["GET /app/carrier/charging/card/detail"] = { call ->
        val card = call.user().list("rechargeCards").firstOrNull { it.str("cardId") == call.query["chargingCardNo"] }
            ?: throw BackendStandIn.ApiError(400, "充电卡不存在")
        mapOf("carrierId" to carrierOf(card), "carrierName" to carrierName(carrierOf(card)), "chargingCardName" to "充电卡", "chargingCardNo" to card.str("cardId"),
            "chargingCardState" to "1", "balance" to card.num("balance"), "logo" to "")
    }
    routes["GET /app/carrier/charging/card/family/number/shareFriends"] = { call ->
        val user = call.user()
        mapOf("chargingCardNo" to call.query["carrierUserChargingCardId"], "shareId" to "SH" + call.query["carrierUserChargingCardId"],
            "userNickname" to user.str("phone"), "ifCanShare" to true)
    }
    routes["POST /app/carrier/charging/card/family/number/checkUserPhone"] = { call -> checkFamilyPhone(call) }
    routes["POST /app/carrier/charging/card/family/number/setUp"] = { call -> setUpFamily(call) }
    routes["GET /app/giftcardDetail/getGiftCardByExchangeCode"] = { call -> giftCardByCode(call) }
    routes["POST /app/giftcardDetail/giftCardToChargingCard"] = { call -> giftCardToChargingCard(call) }
    routes["GET /app/icCard/bind/list"] = { call -> call.user().getAsJsonArray("icCards") }
    routes["POST /app/icCard/bind"] = { call -> bindICCard(call) }
    routes["GET /app/member/coupon/new"] = { call -> coupons(call) }
    routes["GET /app/meowbean/account/info"] = { call ->
        val beans = call.user().num("meowBeans")
        mapOf("totalBean" to beans, "totalBalance" to beans, "sendBean" to 0.0, "freezeBean" to 0.0)
    }
    routes["GET /app/meowbean/flow/busitypes"] = { _ ->
        listOf("充值" to 1, "消费" to 2, "退款" to 3).map { (name, type) -> mapOf("busiName" to name, "busiType" to type) }
    }
    routes["GET /app/activity/all/statistic/getUserInvitedRecord"] = { call ->
        call.user().list("friends").map { f ->
            mapOf("headPic" to f.str("headPic"), "beInvitedUserName" to f.str("name"), "createTime" to f.str("createTime"), "invitedType" to 1)
        }
    }
    routes["GET /app/activity/integral/getIntegralQrcodeInfo"] = { call ->
        val user = call.user()
        mapOf("integralQrcode" to "INTEGRAL,${user.str("userId")},${user.num("points").toInt()}", "integral" to user.num("points").toInt())
    }
    routes["POST /app/activity/green/electricity/getActivityInfo"] = { call -> greenInfo(call.user()) }
    routes["POST /app/activity/green/electricity/receiveIntegral"] = { call -> receiveGreenIntegral(call) }
    routes["POST /app/activity/green/electricity/findRankingPage"] = { call -> greenRanking(call) }

    // e-wallet codes: a resent opening code, the payment agreement's code and signing, the opening result
    routes["GET /app/electronic/wallet/sendScode"] = { call ->
        val opening = call.user().getAsJsonObject("walletOpening") ?: throw BackendStandIn.ApiError(400, "请先填写开户信息")
        sendCode(opening, opening.str("phone"))
    }
    routes["GET /app/electronic/wallet/agreementSign/sendSms"] = { call ->
        val user = call.user()
        val bank = user.getAsJsonObject("walletBank") ?: throw BackendStandIn.ApiError(400, "请先开通电子钱包")
        sendCode(JsonObject().also { user.add("walletSigning", it) }, bank.str("phone"))
    }
    routes["POST /app/electronic/wallet/agreementSign"] = { call ->
        val user = call.user()
        val signing = user.getAsJsonObject("walletSigning")
        val ok = signing != null && signing.str("smsSendNo") == call.json.str("verifyCodeNo") && signing.str("code") == call.json.str("verifyCode")
        if (ok) user.addProperty("walletSignNo", "SN" + user.str("userId"))
        mapOf("result" to (if (ok) 1 else 0), "signNo" to user.str("walletSignNo"))
    }
    routes["POST /app/electronic/wallet/query/result"] = { call ->
        val user = call.user()
        mapOf("mediumId" to user.getAsJsonObject("walletBank")?.str("bankNo"), "userId" to user.str("userId"),
            "result" to if (user.get("walletOpen")?.asBoolean == true) "2" else "1")
    }

    // gift cards, coupons given away
    routes["POST /app/giftcardDetail/giftCardReward"] = { call -> giftCardReward(call.user(), call.json.str("giftCardDetailId")) }
    routes["POST /app/giftcardDetail/wechatSendGiftCard"] = { call ->
        val card = call.user().list("giftCards").firstOrNull { it.str("giftDetailId") == call.json.str("giftCardDetailId") && it.get("status").asInt == 1 }
            ?: throw BackendStandIn.ApiError(400, "礼品卡不存在或已赠送")
        card.addProperty("status", 2); card.addProperty("sendType", 1); card.addProperty("receiveStatus", 0)
        card.addProperty("sendRecordId", "SR" + card.str("giftDetailId")); card.addProperty("sendTime", nowText())
        mapOf("giftCardSharePic" to "", "sendRecordId" to card.str("sendRecordId"))
    }
    routes["POST /app/giftcard/goods/order/listOrgGiftCardOrders"] = { call ->
        page(call.user().list("giftCardOrders").sortedByDescending { it.str("createTime") }, call.int("pageNum", 1), call.int("pageSize", 10))
    }
    routes["POST /app/giftcard/goods/order/detailByOrderCode"] = { call ->
        call.user().list("giftCardOrders").firstOrNull { it.str("orderCode") == call.query["orderCode"] } ?: throw BackendStandIn.ApiError(404, "订单不存在")
    }
    routes["POST /app/member/coupon/giveCouponByPhone"] = { call -> giveCoupon(call) }
    routes["GET /app/member/coupon/shareFriends"] = { call ->
        val coupon = transferable(call.user(), call.query["couponId"].orEmpty())
        coupon.addProperty("shareId", "SC" + coupon.str("couponId"))
        mapOf("shareId" to coupon.str("shareId"), "title" to "送你一张" + coupon.str("couponName"))
    }

    // recharge cards: family numbers, balance, trades, the carrier's stations, recharge offers
    routes["GET /app/carrier/charging/card/family/number/details"] = { call ->
        val (card, f) = familyMember(call, call.query["id"].orEmpty())
        mapOf("carrierUserChargingCardId" to card.str("cardId"), "chargingCardNo" to card.str("cardId"), "id" to f.str("id"),
            "consumptionAmount" to f.num("consumptionAmount"), "totalConsumptionAmount" to f.num("consumptionAmount"),
            "creditLineTotalAmount" to f.str("creditLineTotalAmount").toDoubleOrNull(), "ifLimit" to f.get("ifLimit").asBoolean,
            "limitType" to (f.get("limitType")?.asLong ?: 1L), "desensitizationUserPhone" to f.str("desensitizationUserPhone"),
            "userId" to userByPhone(f.str("userPhone"))?.str("userId"), "userNickname" to f.str("userNickname"), "userPhone" to f.str("userPhone"))
    }
    routes["POST /app/carrier/charging/card/family/number/update"] = { call ->
        val (_, f) = familyMember(call, call.json.str("id"))
        f.addProperty("userNickname", call.json.str("userNickname")); f.addProperty("creditLineTotalAmount", call.json.str("creditLineTotalAmount"))
        f.addProperty("ifLimit", call.json.get("ifLimit").asBoolean); f.addProperty("limitType", call.json.get("limitType").asInt)
        "success"
    }
    routes["PUT /app/carrier/charging/card/family/number/unbinding"] = { call ->
        val (card, f) = familyMember(call, call.query["id"].orEmpty())
        card.getAsJsonArray("family").remove(f)
        "success"
    }
    routes["GET /app/carrier/charging/card/balance"] = { call ->
        val (card, f) = cardEntry(call.user(), call.query["id"].orEmpty())
        val gift = card.num("giftBalance")
        mapOf("balance" to card.num("balance"), "carrierId" to carrierOf(card), "frozenAmount" to 0.0, "giveAccountBalanceAmount" to gift,
            "principalAccountBalanceAmount" to card.num("balance") - gift, "telephone" to call.user().str("phone"),
            "consumptionAmount" to (f?.num("consumptionAmount")
                ?: card.list("trades").filter { it.str("orderType") == "1" }.sumOf { it.num("transactionsAmount") }),
            "creditLineTotalAmount" to (f?.str("creditLineTotalAmount")?.toDoubleOrNull() ?: 0.0), "ifLimit" to (f?.bool("ifLimit") == true),
            "ifMasterCard" to (f == null), "refundCount" to 0)
    }
    routes["POST /app/carrier/charging/card/transactionsList"] = { call ->
        val ro = call.json
        val to = ro.str("endDate").ifEmpty { "9999" }
        val trades = rechargeCard(call.user(), ro.str("chargingCardNo")).list("trades").filter { t ->
            val day = t.str("orderTime").take(10)
            day >= ro.str("startDate") && day <= to && ro.str("orderType").let { it.isEmpty() || it == t.str("orderType") }
        }
        page(trades.sortedByDescending { it.str("orderTime") }, call.int("pageNum", 1), call.int("pageSize", 10))
    }
    // a trade's detail by its order code: 6 a refund, 7 and 8 recycled gifts, the rest by the card's transactions path
    mapOf("transactionsDetail" to null, "refundRecycleDetail" to listOf("7", "8")).forEach { (path, types) ->
        routes["GET /app/carrier/charging/card/$path"] = { call -> cardTrade(call.user(), call.query["orderCode"].orEmpty(), types) }
    }
    routes["GET /app/chargeCardRefund/queryDetailsByOrderCode"] = { call -> cardTrade(call.user(), call.query["orderCode"].orEmpty(), listOf("6")) }
    routes["POST /app/carrier/charging/card/applyStationList"] = { call ->
        val carrier = call.json.str("carrierId").ifEmpty { carrierOf(rechargeCard(call.user(), call.json.str("chargingCardNo"))) }
        carrierStations(carrier, call.json.str("myLatitude"), call.json.str("myLongitude"))
    }
    routes["GET /app/carrier/charging/card/getStationCarrierDetailDTO"] = { call ->
        carrierStations(call.query["carrierId"].orEmpty(), call.query["latitude"].orEmpty(), call.query["longitude"].orEmpty())
    }
    routes["POST /app/carrier/charging/card/getChargingCardCarrierStationList"] = { call -> cardCarriers(call) }
    // a top-up tier of one of the user's recharge cards (the card's tasks, which its recharge detail serves)
    routes["GET /app/carrier/charging/card/verificationActivityByTaskId"] = { call ->
        call.user().list("rechargeCards").flatMap { it.list("tasks") }.firstOrNull { it.str("taskId") == call.query["taskId"] }
            ?: throw BackendStandIn.ApiError(400, "该充值活动已结束")
        "success"
    }

    // meow beans: flows, top-up orders and their refunds
    routes["POST /app/meowbean/flow/record"] = { call ->
        val type = call.json.get("busiType")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        page(call.user().list("meowTrades").filter { type == 0 || it.get("busiType")?.asInt == type }.sortedByDescending { it.str("createTime") },
            call.int("pageNum", 1), call.int("pageSize", 10))
    }
    routes["GET /app/meowbean/charge/order"] = { call ->
        page(call.user().list("meowOrders").sortedByDescending { it.str("createTime") }, call.int("pageNum", 1), call.int("pageSize", 10))
    }
    routes["GET /app/meowbean/chargeorder/info"] = { call ->
        val user = call.user()
        val o = meowOrder(user, call.query["orderCode"].orEmpty())
        o.deepCopy().apply {
            addProperty("balanceAmount", meowRefundable(user, o)); addProperty("balanceBeanNum", meowRefundable(user, o))
            addProperty("userPhone", user.str("phone")); addProperty("paymentMethodName", o.str("payMethodName"))
        }
    }
    routes["POST /app/meowbean/refund/info"] = { call ->
        val user = call.user()
        val open = user.list("meowOrders").filter { meowRefundable(user, it) > 0 }
        mapOf("balanceAmount" to user.num("meowBeans"), "frozenAmount" to 0.0, "useAmount" to user.num("meowBeans"),
            "refundableAmount" to minOf(user.num("meowBeans"), open.sumOf { meowRefundable(user, it) }),
            "meowChargeOrders" to open.map { o ->
                mapOf("payType" to o.str("payMethodName"), "actualTotalAmount" to o.num("actualTotalAmount"), "payLogo" to "",
                    "balanceAmount" to meowRefundable(user, o), "createTime" to o.str("createTime"), "mainOrderCode" to o.str("orderCode"),
                    "orderCode" to o.str("orderCode"), "rechargeStatus" to 1)
            })
    }
    routes["POST /app/payment/userRefund/batch"] = { call -> meowRefund(call) }
    routes["POST /app/refund/page"] = { call ->
        val status = call.json.str("refundStatus")
        val refunds = call.user().list("meowRefunds").filter { status.isEmpty() || it.str("status") == status }
        val size = call.int("pageSize", 10)
        mapOf("list" to refunds.reversed().drop((call.int("pageNum", 1) - 1) * size).take(size), "total" to refunds.size)
    }
    routes["GET /app/points/mall/integral/rule/trade/record/query"] = { call ->
        val type = call.int("tradeType", 0)
        page(call.user().list("integralRecords").filter { type == 0 || it.get("tradeType")?.asInt == type }.sortedByDescending { it.str("createTime") },
            call.int("pageNum", 1), call.int("pageSize", 10))
    }
    // opening the cat guest service for one's personal piles: 1 none to open it for, 2 to confirm, 3 opened
    routes["POST /app/cat/guest/open"] = { call -> catStatus(call.user()) }
    routes["POST /app/cat/open"] = { call ->
        val user = call.user()
        if (catStatus(user)["status"] == 2) user.addProperty("catOpen", true)
        catStatus(user)
    }

    // green points: my records, my stations' points, sharing
    routes["POST /app/activity/green/electricity/findUserIntegralRecordPage"] = { call ->
        page(green(call.user()).list("records").reversed(), call.int("pageNum", 1), call.int("pageSize", 10))
    }
    routes["POST /app/activity/green/electricity/findUserStationIntegralPage"] = { call ->
        val stations = green(call.user()).list("records").filter { it.str("stationId").isNotEmpty() }.groupBy { it.str("stationId") }.map { (id, rs) ->
            mapOf("activityId" to call.query["activityId"], "integral" to rs.sumOf { it.str("integral").toDouble() },
                "stationId" to id, "stationName" to rs.first().str("stationName"))
        }
        page(stations, call.int("pageNum", 1), call.int("pageSize", 10))
    }
    routes["GET /app/activity/green/electricity/getShareInfo"] = { call ->
        val g = green(call.user())
        mapOf("h5ShareUrl" to "", "id" to call.query["activityId"], "shareTitle" to "我在绿电活动已获得${g.get("totalIntegral").asInt}积分",
            "shareSubtitle" to "一起来充绿电、种绿树")
    }
    // each share, up to the activity's share count, adds its points to the share bubble (type 3) to receive
    routes["POST /app/activity/green/electricity/shareSuccess"] = { call ->
        val g = green(call.user())
        val shares = g.get("shareNum")?.asInt ?: 0
        if (shares < GREEN_SHARES) {
            g.addProperty("shareNum", shares + 1)
            val bubble = g.list("bubbles").firstOrNull { it.str("type") == "3" } ?: JsonObject().apply {
                addProperty("id", ""); addProperty("integral", "0"); addProperty("type", "3"); addProperty("typeName", "分享")
                g.getAsJsonArray("bubbles").add(this)
            }
            bubble.addProperty("integral", (bubble.str("integral").toInt() + GREEN_SHARE_POINTS).toString())
        }
        "success"
    }
    // an IC card of the user's (bound here or held in the state) leaves the list by its bind id
    routes["PUT /app/icCard/card/phone/unbind/*"] = { call ->
        val cards = call.user().getAsJsonArray("icCards")
        if (!cards.asList().removeAll { it.asJsonObject.str("bindPhoneId") == call.path.substringAfterLast('/') }) throw BackendStandIn.ApiError(404, "IC卡不存在")
        "success"
    }
}

/** How many family numbers one recharge card may share with. */
const val FAMILY_NUMBER_LIMIT = 5

private val banks = listOf("中国工商银行" to "ICBC", "中国建设银行" to "CCB", "中国农业银行" to "ABC", "招商银行" to "CMB", "兴业银行" to "CIB")
    .map { (name, code) -> mapOf("bankCode" to code, "bankPic" to "", "name" to name, "shortCode" to code, "shortName" to name) }

/** The card-number prefix (BIN) each bank issues its debit cards under. */
private val bins = mapOf("622202" to "ICBC", "621700" to "CCB", "622848" to "ABC", "622588" to "CMB", "622909" to "CIB")

private fun bankOfNo(bankNo: String): Map<String, String> =
    banks.firstOrNull { it["bankCode"] == bins[bankNo.take(6)] } ?: throw BackendStandIn.ApiError(400, "暂不支持该银行卡")

/** An uploaded picture (the multipart's file part) by its attachment id, for the recognition paths to read. */
internal fun BackendStandIn.keepUpload(id: String, call: BackendStandIn.Call) {
    val text = String(call.raw, Charsets.ISO_8859_1)
    val start = text.indexOf("\r\n\r\n") + 4
    val end = text.lastIndexOf("\r\n--")
    if (start < 4 || end < start) return
    val uploads = state.getAsJsonObject("uploads") ?: JsonObject().also { state.add("uploads", it) }
    uploads.addProperty(id, Base64.getEncoder().encodeToString(call.raw.copyOfRange(start, end)))
}

/** A bank card's number (its photo's text), its bank and a recognition id. */
private fun bankCard(picture: ByteArray): Any {
    val number = cardText(picture).filter { it.isDigit() }
    return mapOf("result" to mapOf("cardNumber" to number, "bankName" to bankOfNo(number)["name"], "type" to "借记卡", "id" to "BR$number"))
}

private fun BackendStandIn.bankCardUploaded(call: BackendStandIn.Call): Any {
    call.user()
    val attachId = call.json.getAsJsonArray("bankAttachInfo")?.firstOrNull()?.asJsonObject?.str("id").orEmpty()
    val picture = state.getAsJsonObject("uploads")?.str(attachId).orEmpty()
    if (picture.isEmpty()) throw BackendStandIn.ApiError(400, "请先上传银行卡照片")
    return bankCard(Base64.getDecoder().decode(picture))
}

/** What a card photo says: the stand-in reads the QR code printed on it (the text on the card). */
internal fun cardText(picture: ByteArray): String {
    val image = ImageIO.read(picture.inputStream()) ?: throw BackendStandIn.ApiError(400, "图片格式有误")
    val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
    return try {
        QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))),
            mapOf(DecodeHintType.CHARACTER_SET to "UTF-8")).text
    } catch (e: ReaderException) {
        throw BackendStandIn.ApiError(400, "未识别到证件信息，请重新拍摄")
    }
}

/**
 * An ID card side from its uploaded photo: lines "field=value" (front: name, nation, address, idcardno; back:
 * begindate, enddate, gov); the front's birthday and sex come from the ID number. Both sides share one relation id.
 */
internal fun BackendStandIn.idCardRead(call: BackendStandIn.Call): Any {
    call.user()
    val attachId = call.json.getAsJsonArray("identityAttachInfo")?.firstOrNull()?.asJsonObject?.str("id").orEmpty()
    val picture = state.getAsJsonObject("uploads")?.str(attachId).orEmpty()
    if (picture.isEmpty()) throw BackendStandIn.ApiError(400, "请先上传证件照片")
    val fields = cardText(Base64.getDecoder().decode(picture)).lines().filter { '=' in it }
        .associate { it.substringBefore('=') to it.substringAfter('=') }.toMutableMap()
    fields["idcardno"]?.let { no ->
        if (no.length != 18) throw BackendStandIn.ApiError(400, "身份证号码有误")
        fields["birthday"] = no.substring(6, 14)
        fields["sex"] = if (no[16].digitToInt() % 2 == 1) "男" else "女"
    }
    fields["id"] = call.json.str("userIdentityRelId").ifEmpty { "IR$attachId" }
    return fields
}

/** Opening asks the bank to send an SMS code to the reserved phone; the answer is the send's number. */
private fun BackendStandIn.walletOpen(call: BackendStandIn.Call): Any {
    val user = call.user()
    val req = call.json
    if (user.get("walletOpen")?.asBoolean == true) throw BackendStandIn.ApiError(400, "电子钱包已开通")
    if (req.str("idcardno").length != 18 || req.str("name").isEmpty()) throw BackendStandIn.ApiError(400, "身份信息不完整")
    val bank = bankOfNo(req.str("bankNo"))
    val opening = JsonObject().apply {
        addProperty("bankName", bank["name"]); addProperty("bankNo", req.str("bankNo")); addProperty("name", req.str("name"))
        addProperty("idcardno", req.str("idcardno")); addProperty("phone", req.str("bankReservePhone"))
    }
    user.add("walletOpening", opening)
    return sendCode(opening, opening.str("phone"))
}

/** The bank texts a code to [phone] (logged "walletCode phone code"); [holder] keeps it with the send's number, which is answered. */
private fun BackendStandIn.sendCode(holder: JsonObject, phone: String): String {
    val code = (100000..999999).random().toString()
    holder.addProperty("smsSendNo", "SMS${System.nanoTime()}"); holder.addProperty("code", code)
    log.add("walletCode $phone $code")
    return holder.str("smsSendNo")
}

private fun JsonObject.num(name: String): Double = get(name)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0


private fun JsonObject.list(name: String): List<JsonObject> = array(name).map { it.asJsonObject }

/** The e-wallet serves (canOperate 1) a user who has opened it (walletOpen) or to whom it is offered (walletOffered); others keep the balance. */
internal fun walletCanOperate(user: JsonObject) = if (user.get("walletOpen")?.asBoolean == true || user.get("walletOffered")?.asBoolean == true) 1 else 0

/** The wallet is open (status 1) once the user has opened it (walletOpen), else not opened (2); its balance is the seed's wallet amount, its notice the user's walletTips. */
private fun walletInfo(user: JsonObject): Any {
    val wallet = user.num("wallet")
    val open = user.get("walletOpen")?.asBoolean == true
    return mapOf(
        "accountAgreementNo" to "", "electronicBalanceAmount" to wallet, "electronicFrozenAmount" to 0.0,
        "electronicNonRefundAmount" to 0.0, "electronicCanWithdrawalAmount" to wallet, "electronicCanUseAmount" to wallet,
        "status" to if (open) 1 else 2, "userBalanceAmount" to user.num("balance"), "userCanUseAmount" to user.num("balance"),
        "userFrozenAmount" to 0.0, "signNo" to user.str("walletSignNo"), "canOperate" to walletCanOperate(user), "action" to 0, "tips" to user.str("walletTips"), "mobile" to user.str("phone"), "url" to "",
    )
}

/**
 * The user's transactions (seed "transactions": amount, transactionTime, transactionType, type, status) in the asked dates and
 * type (none or 0: all, 99: payments 3-5), newest first, a page of size at a time (pages count from 0).
 */
private fun transactions(call: BackendStandIn.Call): Any {
    val from = call.json.str("startDate")
    val to = call.json.str("endDate").ifEmpty { "9999" }
    val type = call.json.get("transactionType")?.takeUnless { it.isJsonNull }?.asInt?.takeIf { it != 0 }
    val size = call.int("size", 10)
    return mapOf("content" to call.user().list("transactions").filter { t ->
        val time = t.str("transactionTime")
        val kind = t.get("transactionType").asInt
        time >= from && time.take(to.length) <= to && (type == null || kind == type || (type == 99 && kind in 3..5))
    }.sortedByDescending { it.str("transactionTime") }.drop(call.int("page", 0) * size).take(size))
}

/** The user's own recharge cards (no family entry) and the cards others share with the user's phone as a family number (with that entry). */
private fun BackendStandIn.cardsOf(user: JsonObject): List<Pair<JsonObject, JsonObject?>> = user.list("rechargeCards").map { it to null } +
    state.getAsJsonArray("users").map { it.asJsonObject }.filter { it !== user }.flatMap { holder ->
        holder.list("rechargeCards").mapNotNull { c -> c.list("family").firstOrNull { it.str("userPhone") == user.str("phone") }?.let { c to it } }
    }

private fun BackendStandIn.rechargeCards(user: JsonObject): Any = cardsOf(user).map { (c, f) ->
    mapOf(
        "id" to c.str("cardId"), "chargingCardNo" to c.str("cardId"), "chargingCardName" to "充电卡", "chargingCardState" to "1",
        "carrierId" to carrierOf(c), "carrierName" to carrierName(carrierOf(c)), "carrieUserChargingCardId" to c.str("cardId"), "logo" to "",
        "balance" to c.num("balance"), "ifMasterCard" to (f == null), "ifLimit" to (f?.bool("ifLimit") == true),
        "creditLineTotalAmount" to (f?.str("creditLineTotalAmount")?.toDoubleOrNull() ?: 0.0),
        "familyNumberLimit" to FAMILY_NUMBER_LIMIT - c.list("family").size, "onlineRechargeSwitch" to 1, "giftCardExchangeSwitch" to 1,
    )
}

/** Binds the IC card whose number and password were given (any 8+ digit number with a 6-digit password), once. */
private fun BackendStandIn.bindICCard(call: BackendStandIn.Call): Any {
    val user = call.user()
    val cardNo = call.json.str("cardNo")
    if (cardNo.length < 8 || call.json.str("password").length != 6) throw BackendStandIn.ApiError(400, "IC卡号或密码错误")
    if (user.list("icCards").any { it.str("cardNo") == cardNo }) throw BackendStandIn.ApiError(400, "该IC卡已绑定")
    user.getAsJsonArray("icCards").add(JsonObject().apply {
        addProperty("balance", 0.0); addProperty("cardId", "IC$cardNo"); addProperty("cardNo", cardNo)
        addProperty("bindPhoneId", "B$cardNo"); addProperty("show", true)
    })
    return "success"
}

/** Coupons in the asked status (0 unused, 1 used, 2 expired), a page of size at a time (pages count from 0). */
private fun coupons(call: BackendStandIn.Call): Any {
    val status = call.int("couponStatus", 0)
    val all = call.user().list("coupons").filter { it.get("status").asInt == status }
    val size = call.int("size", 10)
    val page = all.drop(call.int("page", 0) * size).take(size).map { couponItem(it) + ("ifCanTransfer" to if (it.get("transferable")?.asBoolean == true) 1 else 0) }
    return mapOf("list" to page, "totalSize" to all.size)
}

/** The user's green-electricity state: three charge bubbles at first, a total of points received. */
private fun green(user: JsonObject): JsonObject = user.getAsJsonObject("green") ?: JsonObject().apply {
    addProperty("totalIntegral", 0)
    add("bubbles", JsonArray().apply {
        listOf(12, 8, 20).forEachIndexed { i, v ->
            add(JsonObject().apply {
                addProperty("id", "G${i + 1}"); addProperty("integral", v.toString()); addProperty("type", "1")
                addProperty("typeName", "充电"); addProperty("surplusSeconds", "0"); addProperty("expireDate", "2099-12-31")
            })
        }
    })
    user.add("green", this)
}

private fun greenInfo(user: JsonObject): Any {
    val g = green(user)
    return mapOf(
        "activityId" to "A1", "activityStatus" to 2, "chargingIntegralVoList" to g.list("bubbles").filter { it.str("type") == "1" },
        "shareIntegralVo" to g.list("bubbles").firstOrNull { it.str("type") == "3" },
        "ranking" to "1", "shareNum" to (g.get("shareNum")?.asInt ?: 0).toString(), "totalShareNum" to GREEN_SHARES.toString(), "stationId" to "S1001", "stationName" to "绿电场站",
        "totalIntegral" to g.get("totalIntegral").asInt.toString(), "userNum" to "1", "userShowName" to user.str("phone"),
        "headImgAttach" to null, "startTime" to "2024-01-01", "endTime" to "2099-12-31",
    )
}

/** Receiving a bubble adds its points to the total and removes it; a bubble already received is an error. */
private fun BackendStandIn.receiveGreenIntegral(call: BackendStandIn.Call): Any {
    val g = green(call.user())
    val bubbles = g.getAsJsonArray("bubbles")
    val bubble = bubbles.map { it.asJsonObject }.firstOrNull { it.str("id") == call.json.str("id") && it.str("type") == call.json.str("type") }
        ?: throw BackendStandIn.ApiError(400, "该算力已领取或已失效")
    bubbles.remove(bubble)
    g.addProperty("totalIntegral", g.get("totalIntegral").asInt + bubble.str("integral").toInt())
    val station = state.getAsJsonArray("stations").map { it.asJsonObject }.firstOrNull { it.str("stationId") == call.json.str("stationId") }
    g.array("records").add(bubble.apply {
        addProperty("id", "GR" + System.nanoTime()); addProperty("receiveTime", nowText())
        addProperty("stationId", station?.str("stationId")); addProperty("stationName", station?.str("stationName"))
    })
    return "success"
}

private fun BackendStandIn.greenRanking(call: BackendStandIn.Call): Any {
    val ranks = state.getAsJsonArray("users").map { it.asJsonObject }.filter { it.has("green") }
        .sortedByDescending { it.getAsJsonObject("green").get("totalIntegral").asInt }
        .mapIndexed { i, u ->
            mapOf("myIndex" to (i + 1).toString(), "index" to i + 1, "totalIntegral" to u.getAsJsonObject("green").get("totalIntegral").asString,
                "userHeadImage" to "", "userId" to u.str("userId"), "userShowName" to u.str("phone"), "headImgAttach" to null)
        }
    return mapOf("list" to ranks, "total" to ranks.size, "pageNum" to call.int("pageNum", 1), "pageSize" to call.int("pageSize", 10))
}

/** Gift cards that can be exchanged: the exchange code, its 4-character safe code, its value and its carrier (carrierOf). */
private fun BackendStandIn.giftCards(): JsonArray = state.getAsJsonArray("giftCards") ?: JsonArray().apply {
    add(JsonObject().apply {
        addProperty("giftCardDetailId", "GD1"); addProperty("exchangeCode", "8888000012345678")
        addProperty("safeCode", "1234"); addProperty("denomination", 50.0); addProperty("used", false)
    })
    state.add("giftCards", this)
}

/** An exchange code finds its unused gift card; any other code is refused. */
private fun BackendStandIn.giftCardByCode(call: BackendStandIn.Call): Any {
    call.user()
    val card = giftCards().map { it.asJsonObject }
        .firstOrNull { it.str("exchangeCode") == call.query["exchangeCode"] && !it.get("used").asBoolean }
        ?: throw BackendStandIn.ApiError(400, "兑换码无效或已使用", extra = mapOf("tip" to ""))
    return mapOf("carrierId" to carrierOf(card), "denomination" to card.num("denomination"), "exchangeCode" to card.str("exchangeCode"),
        "giftCardDetailId" to card.str("giftCardDetailId"), "cardAttributeType" to "1", "giftCardPic" to "", "msg" to "success", "tip" to "")
}

/** With the right safe code the gift card's value goes onto the user's recharge card (the one asked, else the one of its carrier), once. */
private fun BackendStandIn.giftCardToChargingCard(call: BackendStandIn.Call): Any {
    val user = call.user()
    val card = giftCards().map { it.asJsonObject }
        .firstOrNull { it.str("giftCardDetailId") == call.json.str("giftCardDetailId") && !it.get("used").asBoolean }
        ?: throw BackendStandIn.ApiError(400, "礼品卡不存在或已兑换")
    if (call.json.str("safeCode").let { it.isNotEmpty() && it != card.str("safeCode") }) throw BackendStandIn.ApiError(400, "安全码错误")
    val target = user.list("rechargeCards").let { cards ->
        cards.firstOrNull { it.str("cardId") == call.json.str("userChargingCardId") } ?: cards.firstOrNull { carrierOf(it) == carrierOf(card) }
    } ?: throw BackendStandIn.ApiError(400, "没有可兑换的充电卡")
    target.addProperty("balance", target.num("balance") + card.num("denomination"))
    addCardTrade(target, "4", card.num("denomination"), "礼品卡充值").addProperty("exchangeCode", card.str("exchangeCode"))
    card.addProperty("used", true)
    return "success"
}

private fun page(items: List<Any>, pageNum: Int, pageSize: Int): Any = mapOf(
    "list" to items.drop((pageNum - 1) * pageSize).take(pageSize), "total" to items.size,
    "pageNum" to pageNum, "pageSize" to pageSize, "hasNextPage" to (pageNum * pageSize < items.size),
)

/** One-click refund: what can go back of the balance goes into a refund record (in progress) and a transaction; every refundable recharge counts as refunded. */
private fun oneClickRefund(user: JsonObject): Any {
    val amount = refundInfo(user)["totalRefundableAmount"] as Double
    if (amount <= 0) throw BackendStandIn.ApiError(400, "没有可退款的余额")
    user.list("recharges").filter { refundableOf(user, it) > 0 }.forEach { it.addProperty("refundedAmount", it.num("rechargeAmount")) }
    addRefund(user, amount, "原路退回")
    return "success"
}

/** What is left to refund of one recharge (seed "recharges": id, rechargeAmount, refundedAmount, ...), never more than the balance; none of one kept (refundable false). */
private fun refundableOf(user: JsonObject, r: JsonObject): Double =
    if (r.get("refundable")?.asBoolean == false) 0.0 else minOf(r.num("rechargeAmount") - r.num("refundedAmount"), user.num("balance")).coerceAtLeast(0.0)

/** The balance, what of it can go back (the recharges not yet refunded) and the recharges a custom refund can pick. */
private fun refundInfo(user: JsonObject): Map<String, Any> {
    val balance = user.num("balance")
    val seeded = user.has("recharges")
    val open = user.list("recharges").filter { refundableOf(user, it) > 0 }
    val total = if (seeded) minOf(balance, open.sumOf { refundableOf(user, it) }) else balance
    return mapOf("balance" to balance, "nonRefundableAmount" to Math.round((balance - total) * 100) / 100.0, "totalRefundableAmount" to total,
        "refundDTOList" to open.map { r ->
            mapOf("id" to r.str("id"), "rechargeAmount" to "%.2f".format(r.num("rechargeAmount")), "refundableAmount" to "%.2f".format(refundableOf(user, r)),
                "time" to r.str("rechargeTime"), "userId" to user.str("userId"), "type" to r.get("type").asInt)
        })
}

private fun rechargeRecord(user: JsonObject, id: String): JsonObject =
    user.list("recharges").firstOrNull { it.str("id") == id } ?: throw BackendStandIn.ApiError(400, "充值订单不存在")

private fun refundableDetail(user: JsonObject, id: String): Any {
    val r = rechargeRecord(user, id)
    return mapOf("id" to id, "orderCode" to r.str("orderCode"), "paymentAccount" to r.str("paymentAccount"), "paymentMethod" to r.str("paymentMethod"),
        "rechargeAmount" to r.num("rechargeAmount"), "rechargeTime" to r.str("rechargeTime"), "refundableAmount" to refundableOf(user, r),
        "refundedAmount" to r.num("refundedAmount"), "transactionCode" to r.str("transactionCode"), "userId" to user.str("userId"))
}

/** A custom refund of part or all of one recharge, back the way it was paid; more than is left of it is refused. */
private fun refundRecharge(user: JsonObject, id: String, amount: Double): Any {
    val r = rechargeRecord(user, id)
    if (amount <= 0 || amount > refundableOf(user, r) + 0.001) throw BackendStandIn.ApiError(400, "退款金额超出可退范围")
    r.addProperty("refundedAmount", r.num("refundedAmount") + amount)
    addRefund(user, amount, r.str("paymentMethod"))
    return "success"
}

/** Takes [amount] off the balance into a refund record (3: in progress) and a refund transaction (2, money out). */
private fun addRefund(user: JsonObject, amount: Double, method: String) {
    val n = user.list("refunds").size + 1
    val time = nowText()
    user.getAsJsonArray("refunds").add(JsonObject().apply {
        addProperty("amount", "%.2f".format(amount)); addProperty("id", "RF$n"); addProperty("refundCode", "RF$n")
        addProperty("refundMethod", method); addProperty("status", 3); addProperty("time", time); addProperty("transactionCode", "T$n")
    })
    user.list("transactions")
    user.getAsJsonArray("transactions").add(JsonObject().apply {
        addProperty("amount", amount); addProperty("transactionTime", time); addProperty("transactionType", 2)
        addProperty("type", 2); addProperty("status", 0)
    })
    user.addProperty("balance", Math.round((user.num("balance") - amount) * 100) / 100.0)
}

private fun familyOf(call: BackendStandIn.Call): List<JsonObject> =
    call.user().list("rechargeCards").firstOrNull { it.str("cardId") == call.json.str("carrierUserChargingCardId") }?.list("family")
        ?: throw BackendStandIn.ApiError(400, "充电卡不存在")

/** The holder's own phone or one already in the family is refused (code 2); a full family may share the card instead (1); else confirm (0). */
private fun checkFamilyPhone(call: BackendStandIn.Call): Any {
    val phone = call.json.str("userPhone")
    val family = familyOf(call)
    return when {
        phone == call.user().str("phone") || family.any { it.str("userPhone") == phone } -> mapOf("code" to "2", "msg" to "该手机号已是亲情号或为本人", "userPhone" to phone)
        family.size >= FAMILY_NUMBER_LIMIT -> mapOf("code" to "1", "msg" to "亲情号已达上限，可分享充电卡给亲友", "userPhone" to phone)
        else -> mapOf("code" to "0", "msg" to "确定将以下手机号设为亲情号？", "userPhone" to phone)
    }
}

/** Keeps the family number on the card (phone, nickname, limit). */
private fun setUpFamily(call: BackendStandIn.Call): Any {
    val family = familyOf(call)
    val phone = call.json.str("userPhone")
    if (family.any { it.str("userPhone") == phone }) throw BackendStandIn.ApiError(400, "该手机号已是亲情号")
    call.user().getAsJsonArray("rechargeCards").map { it.asJsonObject }.first { it.str("cardId") == call.json.str("carrierUserChargingCardId") }
        .getAsJsonArray("family").add(JsonObject().apply {
            addProperty("id", "F" + System.nanoTime()); addProperty("userPhone", phone)
            addProperty("desensitizationUserPhone", phone.take(3) + "****" + phone.takeLast(4))
            addProperty("userNickname", call.json.str("userNickname")); addProperty("ifLimit", call.json.get("ifLimit").asBoolean)
            addProperty("creditLineTotalAmount", call.json.str("creditLineTotalAmount"))
        })
    return "success"
}

private fun BackendStandIn.userByPhone(phone: String): JsonObject? =
    state.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it.str("phone") == phone }

/** Sends an unused gift card to a registered friend: the friend gets it to use, the sender keeps it as gifted (status 2). */
private fun BackendStandIn.sendGiftCard(call: BackendStandIn.Call): Any {
    val user = call.user()
    val card = user.list("giftCards").firstOrNull { it.str("giftDetailId") == call.json.str("giftCardDetailId") && it.get("status").asInt == 1 }
        ?: throw BackendStandIn.ApiError(400, "礼品卡不存在或已赠送")
    val friend = userByPhone(call.json.str("phone"))?.takeIf { it !== user } ?: throw BackendStandIn.ApiError(400, "该手机号未注册或为本人")
    friend.list("giftCards")
    friend.getAsJsonArray("giftCards").add(card.deepCopy().apply { addProperty("source", "好友赠送") })
    card.addProperty("status", 2); card.addProperty("receiveStatus", 1); card.addProperty("sendType", 2)
    card.addProperty("receiveNickName", friend.str("phone"))
    return "success"
}

/** Withdrawing from an opened wallet moves up to its balance to the bound bank card; more than the balance is refused. */
private fun withdraw(user: JsonObject, amount: Double): Any {
    if (user.get("walletOpen")?.asBoolean != true) throw BackendStandIn.ApiError(400, "请先开通电子钱包")
    val wallet = user.num("wallet")
    if (amount <= 0 || amount > wallet) return mapOf("suc" to "false", "code" to "400", "msg" to "可提现金额不足")
    user.addProperty("wallet", wallet - amount)
    val bank = user.getAsJsonObject("walletBank")
    addWalletTrade(user, 4, amount).addProperty("bankInfo", bank?.let { it.str("bankName") + "（" + it.str("bankNo").takeLast(4) + "）" }.orEmpty())
    return mapOf("suc" to "true", "code" to "200", "msg" to "提现申请已提交")
}

/** The wallet top-up offers (activity sub-type "4"): a top-up of the task's amount in its activity also gives its coupon. */
private val rechargeTasks = listOf(100 to 5, 200 to 12).map { (amount, coupon) ->
    mapOf("taskId" to "RT$amount", "activityId" to "RA$amount", "couponAmount" to "$coupon", "maxValue" to "$amount",
        "recommend" to "1", "planNo" to "1", "getType" to "1", "rewardType" to "1",
        "taskCouponInfoList" to listOf(mapOf("couponId" to "RC$amount", "couponUsage" to "充值赠${coupon}元券", "aucType" to "1",
            "aucDeductAmount" to "$coupon", "aucThresholdAmount" to "0", "couponNum" to "1", "receiveEndDays" to "30",
            "couponRuleItemDTOList" to emptyList<Any>())))
}

/** Topping up an opened wallet moves the amount from the bound bank card into it; a matching offer adds its coupon. */
private fun recharge(user: JsonObject, amount: Double, activityId: String): Any {
    if (user.get("walletOpen")?.asBoolean != true) throw BackendStandIn.ApiError(400, "请先开通电子钱包")
    if (user.getAsJsonObject("walletBank") == null) return mapOf("suc" to "false", "code" to "400", "msg" to "请先绑定银行卡")
    if (amount <= 0) return mapOf("suc" to "false", "code" to "400", "msg" to "充值金额要大于0")
    user.addProperty("wallet", user.num("wallet") + amount)
    addWalletTrade(user, 1, amount).addProperty("rechargeType", "银行卡充值")
    rechargeTasks.firstOrNull { it["activityId"] == activityId && (it["maxValue"] as String).toDouble() == amount }?.let { task ->
        giveTaskCoupons(user, com.google.gson.Gson().toJsonTree(task["taskCouponInfoList"]).asJsonArray)
    }
    return mapOf("suc" to "true", "code" to "200", "msg" to "充值受理成功")
}

/** Gives the user a top-up tier's coupons (its taskCouponInfoList): couponNum of each, unused, valid receiveEndDays days from now. */
internal fun giveTaskCoupons(user: JsonObject, infos: JsonArray) = infos.map { it.asJsonObject }.forEach { info ->
    repeat(info.str("couponNum").toIntOrNull() ?: 1) {
        val coupons = user.array("coupons")
        coupons.add(JsonObject().apply {
            addProperty("couponId", "CP${coupons.size() + 1}"); addProperty("couponName", info.str("couponUsage"))
            addProperty("aucType", info.str("aucType").toIntOrNull() ?: 1); addProperty("amount", info.str("aucDeductAmount").toDoubleOrNull() ?: 0.0)
            addProperty("threshold", info.str("aucThresholdAmount").toDoubleOrNull() ?: 0.0); addProperty("status", 0)
            addProperty("validStartTime", nowText()); addProperty("validEndTime", java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Shanghai"))
                .plusDays(info.str("receiveEndDays").toLongOrNull() ?: 30).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd 23:59:59")))
        })
    }
}

/** The time now in Shanghai as "yyyy-MM-dd HH:mm:ss". */
private fun nowText(): String = java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Shanghai"))
    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

/** Keeps a wallet flow (1 top-up, 4 withdrawal) with the balance after it. */
private fun addWalletTrade(user: JsonObject, type: Int, amount: Double): JsonObject {
    val trades = user.array("walletTrades")
    val n = trades.size() + 1
    return JsonObject().apply {
        addProperty("flowId", "WF$n"); addProperty("type", type); addProperty("amount", amount)
        addProperty("walletBalance", user.num("wallet")); addProperty("busiCode", "WB$n"); addProperty("tradeCode", "WT$n")
        addProperty("time", nowText())
        trades.add(this)
    }
}

/** The wallet flows, newest first, in the asked dates and type (the filter's 1 top-up, 2 withdrawal, 3 consume, 4 refund). */
private fun walletTrades(call: BackendStandIn.Call): Any {
    val from = call.json.str("startTime")
    val to = call.json.str("endTime").ifEmpty { "9999" }
    val type = call.json.get("type")?.takeUnless { it.isJsonNull }?.asInt?.let { mapOf(1 to 1, 2 to 4, 3 to 2, 4 to 6)[it] }
    val trades = call.user().list("walletTrades").filter { t ->
        val day = t.str("time").take(10)
        day >= from && day <= to && (type == null || t.get("type").asInt == type)
    }
    return page(trades.reversed(), call.int("pageNum", 1), call.int("pageSize", 10))
}

private fun walletTrade(call: BackendStandIn.Call, type: Int): Any =
    call.user().list("walletTrades").firstOrNull { it.str("flowId") == call.query["flowId"] && it.get("type").asInt == type }
        ?: throw BackendStandIn.ApiError(400, "交易记录不存在")

/** A balance top-up order: kept unpaid, answered with the pay SDK's order parameters (the payment itself never completes here). */
private fun balanceRechargeOrder(call: BackendStandIn.Call): Any {
    val amount = call.json.get("amount")?.asDouble ?: 0.0
    if (amount <= 0) throw BackendStandIn.ApiError(400, "充值金额要大于0")
    val orders = call.user().array("rechargeOrders")
    val code = "RO${orders.size() + 1}"
    orders.add(JsonObject().apply {
        addProperty("orderCode", code); addProperty("amount", amount); addProperty("fundsFrom", call.json.get("fundsFrom")?.asInt ?: 0)
        addProperty("status", "unpaid")
    })
    return mapOf("appid" to "", "noncestr" to code, "package" to "Sign=WXPay", "prepayid" to code, "partnerid" to "", "sign" to "",
        "result" to "out_trade_no=$code&total_amount=$amount", "timestamp" to (System.currentTimeMillis() / 1000).toString())
}

/** Each green share, up to this many, leaves a bubble of this many points. */
const val GREEN_SHARES = 3
const val GREEN_SHARE_POINTS = 5

/** The carrier a card or gift card belongs to: its carrierId, the platform's own (C1) when it keeps none. */
private fun carrierOf(o: JsonObject): String = o.str("carrierId").ifEmpty { "C1" }

/** A carrier's name as its stations give it; the platform's own otherwise. */
private fun BackendStandIn.carrierName(id: String): String =
    state.getAsJsonArray("stations").map { it.asJsonObject }.firstOrNull { it.str("carrierId") == id }?.str("carrierName") ?: "充电喵"

/** A card the user may see (their own or one shared with them as a family number) by its number, with its family entry as cardsOf has it. */
private fun BackendStandIn.cardEntry(user: JsonObject, cardId: String): Pair<JsonObject, JsonObject?> =
    cardsOf(user).firstOrNull { it.first.str("cardId") == cardId } ?: throw BackendStandIn.ApiError(400, "充电卡不存在")

private fun BackendStandIn.rechargeCard(user: JsonObject, cardId: String): JsonObject = cardEntry(user, cardId).first

/** Keeps a trade on the card (orderType 0 online recharge, 1 consume, 4 gift card, 5/6 refund, 7/8 recycled gift) with the balance after it. */
internal fun addCardTrade(card: JsonObject, type: String, amount: Double, name: String): JsonObject = JsonObject().apply {
    addProperty("orderCode", "CT" + System.nanoTime()); addProperty("orderType", type); addProperty("orderTime", nowText())
    addProperty("transactionsAmount", amount); addProperty("giftAmount", 0.0); addProperty("balance", card.num("balance")); addProperty("name", name)
    card.array("trades").add(this)
}

/** A trade of one of the cards the user may see by its order code, of one of [types] (any when null), as ChargeCardTransactionsDetail. */
private fun BackendStandIn.cardTrade(user: JsonObject, orderCode: String, types: List<String>?): Any {
    cardsOf(user).map { it.first }.forEach { card ->
        card.list("trades").firstOrNull { it.str("orderCode") == orderCode && (types == null || it.str("orderType") in types) }?.let {
            return it.deepCopy().apply { addProperty("chargingCardNo", card.str("cardId")); addProperty("carrierId", carrierOf(card)) }
        }
    }
    throw BackendStandIn.ApiError(404, "交易记录不存在")
}

/** An unused gift card goes onto the user's recharge card of its carrier (one is opened when they hold none) and counts as recharged (3). */
private fun giftCardReward(user: JsonObject, id: String): Any {
    val gift = user.list("giftCards").firstOrNull { it.str("giftDetailId") == id && it.get("status").asInt == 1 }
        ?: throw BackendStandIn.ApiError(400, "礼品卡不存在或已使用")
    val card = user.list("rechargeCards").firstOrNull { carrierOf(it) == carrierOf(gift) } ?: JsonObject().apply {
        addProperty("cardId", "RC" + gift.str("giftDetailId")); addProperty("carrierId", carrierOf(gift)); addProperty("balance", 0.0)
        user.getAsJsonArray("rechargeCards").add(this)
    }
    card.addProperty("balance", card.num("balance") + gift.num("denomination"))
    gift.addProperty("status", 3)
    addCardTrade(card, "4", gift.num("denomination"), "礼品卡充值").addProperty("giftCardNo", gift.str("giftCardNo"))
    return mapOf("chargingCardNo" to card.str("cardId"), "chargingCardId" to card.str("cardId"), "balance" to card.num("balance"), "carrierId" to carrierOf(card))
}

/** The user's unused coupon that may be given away (transferable). */
private fun transferable(user: JsonObject, id: String): JsonObject =
    user.list("coupons").firstOrNull { it.str("couponId") == id && it.get("status").asInt == 0 && it.get("transferable")?.asBoolean == true }
        ?: throw BackendStandIn.ApiError(400, "该优惠券不可赠送")

/** Gives an unused transferable coupon to a registered friend: it leaves the sender's coupons for the friend's. */
private fun BackendStandIn.giveCoupon(call: BackendStandIn.Call): Any {
    val user = call.user()
    val coupon = transferable(user, call.json.str("couponId"))
    val friend = userByPhone(call.json.str("userPhone"))?.takeIf { it !== user } ?: throw BackendStandIn.ApiError(400, "该手机号未注册或为本人")
    user.getAsJsonArray("coupons").remove(coupon)
    friend.array("coupons").add(coupon)
    return "success"
}

/** A family number by its id, with the card it shares. */
private fun familyMember(call: BackendStandIn.Call, id: String): Pair<JsonObject, JsonObject> {
    call.user().list("rechargeCards").forEach { card -> card.list("family").firstOrNull { it.str("id") == id }?.let { return card to it } }
    throw BackendStandIn.ApiError(404, "亲情号不存在")
}

/** The carrier's stations as ChargingCardStationRsp, nearest to the given point first (km; no distance without a point). */
private fun BackendStandIn.carrierStations(carrier: String, lat: String, lng: String): List<Map<String, Any?>> {
    val me = lat.toDoubleOrNull()?.let { la -> lng.toDoubleOrNull()?.let { la to it } }
    return state.getAsJsonArray("stations").map { it.asJsonObject }.filter { it.str("carrierId") == carrier }.map { s ->
        mapOf("carrierId" to carrier, "distance" to me?.let { Math.round(BackendStandIn.distanceKm(it, s.lat to s.lng) * 100) / 100.0 },
            "latitude" to s.lat, "longitude" to s.lng, "placeAddress" to s.str("placeAddress"), "stationCode" to s.str("stationId"),
            "stationId" to s.str("stationId"), "stationName" to s.str("stationName"))
    }.sortedBy { it["distance"] as Double? ?: 0.0 }
}

/** The carriers whose cards can be had, by their stations (the nearest, the count), matching the search; those whose card the user holds are common. */
private fun BackendStandIn.cardCarriers(call: BackendStandIn.Call): Any {
    val held = call.user().list("rechargeCards").map { carrierOf(it) }
    val search = call.json.str("search")
    return state.getAsJsonArray("stations").map { it.asJsonObject.str("carrierId") }.distinct().map { id ->
        val stations = carrierStations(id, call.json.str("latitude"), call.json.str("longitude"))
        mapOf("carrierId" to id, "carrierName" to carrierName(id), "commonUse" to (if (id in held) 1 else 0), "nearest" to 0,
            "distance" to stations.first()["distance"], "stationCount" to stations.size, "stationId" to stations.first()["stationId"],
            "stationName" to stations.first()["stationName"], "carrierLogo" to "")
    }.filter { search.isEmpty() || "${it["carrierName"]} ${it["stationName"]}".contains(search) }.sortedBy { it["distance"] as Double? ?: 0.0 }
}

private fun meowOrder(user: JsonObject, code: String): JsonObject =
    user.list("meowOrders").firstOrNull { it.str("orderCode") == code } ?: throw BackendStandIn.ApiError(404, "订单不存在")

/** What can still go back of a bean top-up order (seed-less "meowOrders": actualTotalAmount, refundAmount...): paid less refunded, at most the beans held. */
private fun meowRefundable(user: JsonObject, o: JsonObject): Double =
    minOf(o.num("actualTotalAmount") - o.num("refundAmount"), user.num("meowBeans")).coerceAtLeast(0.0)

/** Refunds one order's asked amount (allRefund 0) or what is left of every order (1): the beans go down, a refund (2: refunding) and a flow are kept. */
private fun meowRefund(call: BackendStandIn.Call): Any {
    val user = call.user()
    val one = call.json.get("allRefund")?.asInt == 0
    val asked = call.json.str("refundAmount").toDoubleOrNull() ?: 0.0
    val orders = if (one) listOf(meowOrder(user, call.json.str("orderCode"))) else user.list("meowOrders")
    if (one && (asked <= 0 || asked > meowRefundable(user, orders[0]) + 0.001)) throw BackendStandIn.ApiError(400, "退款金额超出可退范围")
    if (orders.none { meowRefundable(user, it) > 0 }) throw BackendStandIn.ApiError(400, "没有可退款的订单")
    orders.forEach { o ->
        val amount = if (one) asked else meowRefundable(user, o)
        if (amount <= 0) return@forEach
        o.addProperty("refundAmount", o.num("refundAmount") + amount)
        user.addProperty("meowBeans", Math.round((user.num("meowBeans") - amount) * 100) / 100.0)
        val code = "MR" + System.nanoTime()
        user.array("meowRefunds").add(JsonObject().apply {
            addProperty("mainOrderCode", o.str("orderCode")); addProperty("payOrderCode", o.str("paymentSerialCode"))
            addProperty("payCreateTime", o.str("createTime")); addProperty("refundAmount", amount); addProperty("refundCreateTime", nowText())
            addProperty("refundTime", ""); addProperty("refundOrderCode", code); addProperty("status", "2"); addProperty("methodLogo", "")
            addProperty("payAccount", ""); addProperty("payBank", o.str("payMethodName"))
        })
        user.array("meowTrades").add(JsonObject().apply {
            addProperty("orderCode", code); addProperty("busiType", 3); addProperty("busiTypeName", "退款"); addProperty("createTime", nowText())
            addProperty("beanNum", -amount); addProperty("lostBeanNum", amount)
        })
    }
    return "success"
}

/** The cat guest service for the user's personal piles: 1 no pile to open it for, 2 to confirm for the first pile, 3 opened. */
private fun catStatus(user: JsonObject): Map<String, Any?> {
    val piles = user.list("personalPiles")
    val status = when { user.get("catOpen")?.asBoolean == true -> 3; piles.isEmpty() -> 1; else -> 2 }
    return mapOf("status" to status, "pileCount" to piles.size, "deviceId" to piles.firstOrNull()?.str("deviceId").orEmpty(),
        "token" to if (status == 3) "CAT" + user.str("userId") else null)
}
