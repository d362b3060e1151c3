// Stand-in for the app's backend REST server: the cashier's paths (the pay methods of a payment, a
// payment order, the unified order that hands it to a pay app, its status), computed from the
// request and the user's balance. Third-party pay (WeChat 1, Alipay 2, UnionPay 8) goes to its
// billing stand-in, which answers unpaid, so such a payment order stays pending; the balance ("0" for
// a charge, "16" for the other order types) pays at once when it covers the amount and is refused past it.
// The order types' own paths: a recharge card's top-up, a meow-bean store order, a park payment.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.backend.BackendStandIn.Companion.array
import standin.backend.BackendStandIn.Companion.bool
import standin.backend.BackendStandIn.Companion.str

internal fun BackendStandIn.addCashierRoutes() {
    routes["POST /orderValid/payList"] = { call ->
        val balance = call.user().get("balance").asDouble
        val balanceWay = if (call.json.str("actionType") == "0") "0" else "16"
        fun method(payWay: String, name: String, thirdPay: Boolean, amount: Double? = null) = mapOf("payWay" to payWay,
            "name" to name, "thirdPay" to thirdPay, "amount" to amount, "enabled" to true, "fileUrl" to "", "settingsDTOS" to emptyList<Any>())
        mapOf("paymentMethodDTOS" to listOf(method("1", "微信支付", true), method("2", "支付宝", true),
            method("8", "云闪付", true), method(balanceWay, "账户余额", false, balance)) +
            listOfNotNull(method("3", "电子钱包", true, call.user().get("wallet").asDouble).takeIf { call.user().bool("walletOpen") }))
    }
    // the electronic wallet (payWay 3) pays at once from the user's wallet and is refused past it, as a test scene's manualPay
    routes["POST /pay/payment/immediatePayment"] = { call ->
        if (call.json.str("fundsFrom") == "3") walletPay(call, call.json.get("amount")?.asDouble ?: 0.0) else payOrder(call)
    }
    routes["POST /pay/union/immediatePayment"] = { call -> payOrder(call) }
    // a monthly park card (carCardFeeId, the fee order made for it) or a gift card order
    routes["POST /pay/park/immediatePayment"] = { call ->
        val fee = call.json.str("carCardFeeId").takeIf { it.isNotEmpty() }?.let { carCardFee(call, it) }
        payOrder(call, fee?.get("amount")?.asDouble, fee?.str("orderCode")).also { if (fee != null && paid(it)) carCardFeePaid(fee) }
    }
    // a recharge card's top-up (PayRechargeChargeCardRO): once paid its amount goes onto the card, and its gift as money (gift type 2, also onto the
    // card's gift balance) unless its tier (the card's task) gives coupons (rewardType 1: the user gets the tier's coupons); kept as its trade
    // (0 online recharge) with the payment's method and serial number
    routes["POST /pay/recharge/chargeCard"] = { call ->
        val card = call.user().getAsJsonArray("rechargeCards").map { it.asJsonObject }.firstOrNull { it.str("cardId") == call.json.str("chargeCardNo") }
            ?: throw BackendStandIn.ApiError(400, "充电卡不存在")
        val amount = call.json.str("amount").toDoubleOrNull() ?: throw BackendStandIn.ApiError(400, "请选择充值金额")
        val gift = call.json.str("giftAmount").toDoubleOrNull() ?: 0.0
        val tier = card.getAsJsonArray("tasks")?.map { it.asJsonObject }?.firstOrNull { it.str("taskId") == call.json.str("taskId") }
        val giftType = if (tier?.str("rewardType") == "1") "1" else "2"
        val money = if (giftType == "2") gift else 0.0
        payOrder(call, amount, card.str("cardId")).also {
            if (!paid(it)) return@also
            card.addProperty("balance", Math.round((card.get("balance").asDouble + amount + money) * 100) / 100.0)
            card.addProperty("giftBalance", Math.round(((card.get("giftBalance")?.asDouble ?: 0.0) + money) * 100) / 100.0)
            if (giftType == "1") giveTaskCoupons(call.user(), tier?.getAsJsonArray("taskCouponInfoList") ?: JsonArray())
            addCardTrade(card, "0", amount, "在线充值").apply {
                addProperty("giftAmount", gift); addProperty("giftType", giftType); addProperty("paymentMethod", call.json.str("fundsFrom"))
                addProperty("payMethodName", payNames[call.json.str("fundsFrom")] ?: "账户余额"); addProperty("paySerialNumber", it["payOrderCode"] as String)
            }
        }
    }
    // ChargingCardRechargeDetailRsp (ChargingCardDetailRO): the user's recharge card, its balance and its top-up tiers (the card's tasks)
    routes["POST /app/carrier/charging/card/rechargeDetail"] = { call ->
        val card = call.user().getAsJsonArray("rechargeCards").map { it.asJsonObject }.firstOrNull { it.str("cardId") == call.json.str("chargingCardNo") }
            ?: throw BackendStandIn.ApiError(400, "充电卡不存在")
        mapOf("balance" to card.get("balance").asDouble, "carrierId" to card.str("carrierId").ifEmpty { call.json.str("carrierId") },
            "carrierName" to card.str("carrierName"), "chargingCardName" to "充电卡", "chargingCardNo" to card.str("cardId"), "logo" to "",
            "rechargeActivityDetail" to mapOf("tasks" to (card.getAsJsonArray("tasks") ?: JsonArray())), "chargingCardState" to "1",
            "ifMasterCard" to true, "ifRecharge" to "1", "chargingCardId" to card.str("cardId"))
    }
    // meow beans bought at the store (CreateMainOrderRO): a main order to pay by manualPay; paid, its amount comes in beans,
    // kept as a bean top-up order (meowOrders, refundable) and a top-up flow (meowTrades, busiType 1)
    routes["POST /storeValid/createMainOrder"] = { call ->
        val amount = call.json.get("amount")?.asDouble?.takeIf { it > 0 } ?: throw BackendStandIn.ApiError(400, "充值金额要大于0")
        val code = "MB" + System.nanoTime()
        (state.getAsJsonArray("storeOrders") ?: JsonArray().also { state.add("storeOrders", it) }).add(JsonObject().apply {
            addProperty("mainOrderCode", code); addProperty("userId", call.user().str("userId")); addProperty("amount", amount)
        })
        mapOf("mainOrderCode" to code)
    }
    routes["POST /storeValid/manualPay"] = { call ->
        val user = call.user()
        val o = state.getAsJsonArray("storeOrders")?.map { it.asJsonObject }
            ?.firstOrNull { it.str("mainOrderCode") == call.json.str("mainOrderNo") && it.str("userId") == user.str("userId") }
            ?: throw BackendStandIn.ApiError(404, "订单不存在")
        if (o.has("payOrderCode")) throw BackendStandIn.ApiError(400, "订单已支付")
        val way = call.json.str("payWay")
        val p = payOrder(call, o.get("amount").asDouble, o.str("mainOrderCode"), way)
        if (paid(p)) {
            o.addProperty("payOrderCode", p["payOrderCode"] as String)
            user.addProperty("meowBeans", user.get("meowBeans").asDouble + o.get("amount").asDouble)
            val now = java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Shanghai")).format(TIME_FORMAT)
            user.array("meowOrders").add(JsonObject().apply {
                addProperty("orderCode", o.str("mainOrderCode")); addProperty("paymentSerialCode", p["payOrderCode"] as String)
                addProperty("actualTotalAmount", o.get("amount").asDouble); addProperty("beanNum", o.get("amount").asDouble)
                addProperty("payMethodName", payNames[way] ?: "账户余额"); addProperty("createTime", now)
            })
            user.array("meowTrades").add(JsonObject().apply {
                addProperty("orderCode", o.str("mainOrderCode")); addProperty("busiType", 1); addProperty("busiTypeName", "充值")
                addProperty("createTime", now); addProperty("beanNum", o.get("amount").asDouble); addProperty("getBeanNum", o.get("amount").asDouble)
            })
        }
        mapOf("mainOrderCode" to o.str("mainOrderCode"), "actualPayChannel" to if (paid(p)) 3 else way.toIntOrNull(),
            "payOrderCode" to p["payOrderCode"], "overtimeIdentification" to 0, "tipsTitle" to "")
    }
    // a WeChat pay-score authorization for a charge (fundsFrom 9): its payment order waits on the pay app (billing: unpaid)
    routes["POST /pay/payment/payScoreOrderCreate"] = { call ->
        val p = payOrder(call)
        mapOf("mainOrderCode" to p["mainOrderCode"], "payType" to 1, "package" to p["payOrderCode"], "mch_id" to "", "nonce_str" to "",
            "sign" to "", "sign_type" to "", "timestamp" to "", "result" to "", "code" to "", "message" to "")
    }
    // a pay order pending at a pay app is closed (5), one still open is checked
    routes["GET /pay/union/payOrderClose"] = { call ->
        payOrders().firstOrNull { it.str("payOrderCode") == call.query["payOrderCode"] && it.str("status") == "2" }?.addProperty("status", "5")
        "成功"
    }
    routes["GET /pay/union/pay/order/check"] = { call ->
        payOrders().lastOrNull { it.str("mainOrderCode") == call.query["mainOrderCode"] }?.str("status") ?: "1"
    }
    routes["POST /pay/payment/userUnified"] = { call ->
        val p = payOrders().firstOrNull { it.str("payOrderCode") == call.json.str("payOrderCode") }
            ?: throw BackendStandIn.ApiError(404, "支付订单不存在")
        val source = mapOf("1" to 1, "2" to 2, "8" to 8)[p.str("fundsFrom")] ?: 3
        mapOf("payOrderCode" to p.str("payOrderCode"), "mainOrderCode" to p.str("mainOrderCode"), "paySource" to source,
            "appPayRequest" to gson.toJson(mapOf("tn" to p.str("payOrderCode"))), "result" to "", "package" to "",
            "appid" to "", "noncestr" to "", "prepayid" to "", "partnerid" to "", "sign" to "", "timestamp" to "")
    }
    routes["POST /pay/park/userUnified"] = routes["POST /pay/payment/userUnified"]!!
    routes["POST /storeValid/advancePayment/userUnified"] = routes["POST /pay/payment/userUnified"]!!
    // 2 pending, 3 paid
    routes["GET /pay/union/getPayStatus"] = { call ->
        payOrders().firstOrNull { it.str("payOrderCode") == call.query["payOrderCode"] }?.str("status")
            ?: throw BackendStandIn.ApiError(404, "支付订单不存在")
    }
    // the electronic wallet (payWay 3) pays a charge order at once from the user's wallet (one whose advance was due starts); the answer is its payment order
    routes["POST /pay/wallet/immediatePayment"] = { call ->
        val p = walletPay(call, call.json.get("amount")?.asDouble ?: 0.0)
        startPaid(p["mainOrderCode"] as String)
        p["payOrderCode"]
    }
    // a charge paid by a non-third-party method (ChargeRO; the balance, "0"): the order the selection made (or one started now) gets its advance paid and starts
    routes["POST /order"] = { call ->
        val amount = call.json.get("amount")?.asDouble ?: 0.0
        if (call.user().get("balance").asDouble < amount) throw BackendStandIn.ApiError(400, "账户余额不足")
        val code = call.json.str("orderCode").ifEmpty { (routes["POST /pay/union/userPayment"]!!(call) as Map<*, *>)["mainOrderCode"] as String }
        payOrder(call, amount, code, "0")
        startPaid(code)
        mapOf("orderCode" to code)
    }
    // a test-scene order (ManualPayRO) and a smart-test order of the web checkstand: its advance (the amount the order holds) is paid, from the
    // electronic wallet (payWay 3) as a charge order's (a due one starts); paid, the coupon the order holds is used
    routes["POST /orderValid/professionalTest/manualPay"] = { call ->
        val user = call.user()
        val o = state.getAsJsonArray("orders").map { it.asJsonObject }
            .firstOrNull { it.str("mainOrderCode") == call.json.str("mainOrderNo") && it.str("userId") == user.str("userId") }
            ?: throw BackendStandIn.ApiError(404, "订单不存在")
        if (payOrders().any { it.str("mainOrderCode") == o.str("mainOrderCode") && it.str("status") == "3" }) throw BackendStandIn.ApiError(400, "订单已支付")
        val way = call.json.str("payWay")
        val sum = o.get("advanceAmount")?.asDouble ?: 0.0
        val p = if (way == "3") walletPay(call, sum, o.str("mainOrderCode")) else payOrder(call, sum, o.str("mainOrderCode"), way)
        if (paid(p)) { startPaid(o.str("mainOrderCode")); useCoupon(user, o.str("couponId")) }
        mapOf("mainOrderCode" to o.str("mainOrderCode"), "actualPayChannel" to if (paid(p)) 3 else way.toIntOrNull(),
            "payOrderCode" to p["payOrderCode"], "overtimeIdentification" to 0, "tipsTitle" to "")
    }
    routes["POST /padValid/smartTest/manualPay"] = routes["POST /orderValid/professionalTest/manualPay"]!!
    // web checkstand orders: a mall order (actionType 8) and a rent-power order (7), the user's own in webOrders (orderNo, actionType, amount),
    // paid once for the amount it holds (its pay order [paying] aside); a product list bought (BuyProductRO), made an order here once paid
    fun webOrder(call: BackendStandIn.Call, orderNo: String, type: Int, paying: String = ""): JsonObject {
        val o = state.array("webOrders").map { it.asJsonObject }.firstOrNull { it.str("orderNo") == orderNo && it.str("userId") == call.user().str("userId")
            && it.get("actionType").asInt == type } ?: throw BackendStandIn.ApiError(404, "订单不存在")
        if (payOrders().any { it.str("mainOrderCode") == orderNo && it.str("status") == "3" && it.str("payOrderCode") != paying })
            throw BackendStandIn.ApiError(400, "订单已支付")
        return o
    }
    fun unified(type: Int): (BackendStandIn.Call) -> Any? = { call ->
        val code = call.json.str("payOrderCode")
        webOrder(call, payOrders().firstOrNull { it.str("payOrderCode") == code }?.str("mainOrderCode").orEmpty(), type, code)
        routes["POST /pay/payment/userUnified"]!!(call)
    }
    routes["POST /order/points/mall/order/toPay"] = { call -> webOrder(call, call.json.str("orderNo"), 8).let { payOrder(call, it.get("amount").asDouble, it.str("orderNo")) } }
    routes["POST /app/payment/rent/immediatepay"] = { call -> webOrder(call, call.json.str("orderNo"), 7).let { payOrder(call, it.get("amount").asDouble, it.str("orderNo")) } }
    routes["POST /app/order/buyproduct"] = { call ->
        val code = "BP" + System.nanoTime()
        payOrder(call, order = code, fundsFrom = call.json.str("payType")).also {
            state.array("productOrders").add(call.json.deepCopy().apply { addProperty("mainOrderCode", code); addProperty("userId", call.user().str("userId")) })
        }
    }
    routes["POST /order/points/mall/order/getPaymentParams"] = unified(8)
    routes["POST /app/payment/userunified"] = unified(7)
    // the pay methods: all the cashier has (PayMethodsInfo, for the refund list's logos) and those of an unpaid order (PayMethodRsp)
    fun methods(call: BackendStandIn.Call) = (routes["POST /orderValid/payList"]!!(call) as Map<*, *>)["paymentMethodDTOS"] as List<*>
    routes["POST /orderValid/cashier/all/paymethods"] = { call ->
        methods(call).map { it as Map<*, *> }.map { m ->
            mapOf("payType" to m["payWay"], "payTypeName" to m["name"], "fileUrl" to m["fileUrl"], "enabled" to "1", "jumpType" to "", "reason" to "")
        }
    }
    routes["POST /app/pay/union/paymethods"] = { call ->
        methods(call).map { it as Map<*, *> }.map { m -> mapOf("payType" to (m["payWay"] as String).toInt(), "payTypeName" to m["name"], "fileUrl" to m["fileUrl"]) }
    }
    // MeowPaymentOrderInfo: a payment order of the user, its amount, method and payer
    routes["GET /app/payment/order/detail"] = { call ->
        val user = call.user()
        val p = payOrders().firstOrNull { it.str("payOrderCode") == call.query["payOrderCode"] && it.str("userId") == user.str("userId") }
            ?: throw BackendStandIn.ApiError(404, "支付订单不存在")
        val name = payNames[p.str("fundsFrom")] ?: "账户余额"
        mapOf("createTime" to p.str("createTime"), "mainOrderCode" to p.str("mainOrderCode"), "method" to p.str("fundsFrom"), "methodName" to name,
            "payAmount" to p.get("amount").asDouble, "payer" to user.str("phone"), "paySerialNumber" to p.str("payOrderCode"), "status" to p.str("status"),
            "orderAmount" to p.get("amount").asDouble, "preferentialAmount" to 0.0, "storeName" to "")
    }
    // the cashier left unpaid: the coupon the user's unpaid orders hold is let go
    routes["GET /order/unLockDeviceCouponById"] = { call ->
        val user = call.user()
        val id = call.query["testCouponId"].orEmpty()
        if (user.getAsJsonArray("coupons").none { it.asJsonObject.str("couponId") == id }) throw BackendStandIn.ApiError(404, "优惠券不存在")
        state.getAsJsonArray("orders").map { it.asJsonObject }
            .filter { it.str("userId") == user.str("userId") && it.str("couponId") == id && !it.bool("paid") }.forEach { it.remove("couponId") }
        "成功"
    }
    // ActivityJoinTaskRO: the charge task of an activity at the paid order's station (taskSteps: kWh charged there, the coupons each step gives);
    // the step this order's energy reaches gives its coupons once, the next step is what is left to charge
    routes["GET /app/member/coupon/activity/jointask/*"] = { call ->
        val user = call.user()
        val code = call.path.substringAfterLast('/')
        val mine = state.getAsJsonArray("orders").map { it.asJsonObject }.filter { it.str("userId") == user.str("userId") }
        val o = mine.firstOrNull { it.str("orderCode") == code || it.str("mainOrderCode") == code } ?: throw BackendStandIn.ApiError(404, "订单不存在")
        val act = state.getAsJsonArray("stationActivities").map { it.asJsonObject }
            .firstOrNull { a -> a.has("taskSteps") && a.getAsJsonArray("stationIds").any { it.asString == o.str("stationId") } }
            ?: throw BackendStandIn.ApiError(404, "活动不存在")
        val steps = act.getAsJsonArray("taskSteps").map { it.asJsonObject }.sortedBy { it.get("kwh").asDouble }
        val total = mine.filter { it.str("stationId") == o.str("stationId") && !it.bool("ongoing") }.sumOf { it.get("chargeQuantity")?.asDouble ?: 0.0 }
        val reached = steps.lastOrNull { it.get("kwh").asDouble <= total }
        val next = steps.firstOrNull { it.get("kwh").asDouble > total }
        val given = reached?.takeIf { !o.bool("taskJoined") && total - (o.get("chargeQuantity")?.asDouble ?: 0.0) < it.get("kwh").asDouble }
            ?.getAsJsonArray("coupons")?.map { it.asJsonObject }.orEmpty()
        o.addProperty("taskJoined", true)
        given.forEach { c -> user.getAsJsonArray("coupons").add(c.deepCopy().apply { addProperty("status", 0) }) }
        val left = java.time.Duration.between(java.time.LocalDateTime.now(), java.time.LocalDateTime.parse(act.str("endTime").replace(' ', 'T'))).toMinutes().coerceAtLeast(0)
        fun kwh(x: Double) = "%.2f".format(x)
        mapOf("taskPeriodId" to act.str("id"), "taskId" to act.str("id"), "activityId" to act.str("id"), "thisTaskValue" to kwh(total),
            "thisMaxValue" to kwh(reached?.get("kwh")?.asDouble ?: 0.0), "nextMaxValue" to next?.let { kwh(it.get("kwh").asDouble) }.orEmpty(),
            "nextDeltaValue" to next?.let { kwh(it.get("kwh").asDouble - total) }.orEmpty(),
            "nextCouponNum" to "${next?.getAsJsonArray("coupons")?.size() ?: 0}",
            "nextCouponAmount" to "${next?.getAsJsonArray("coupons")?.sumOf { it.asJsonObject.get("amount")?.asDouble ?: 0.0 } ?: 0.0}",
            "cycleRemainTime" to "$left", "cycleRemainDay" to left / 1440, "cycleRemainHour" to left / 60 % 24, "cycleRemainMinute" to left % 60,
            "taskResult" to if (given.isEmpty()) 0 else 1, "thisCouponNum" to given.size, "thisCouponAmount" to "${given.sumOf { it.get("amount")?.asDouble ?: 0.0 }}",
            "stationId" to o.str("stationId"), "stationName" to o.str("stationName"), "mkCouponNum" to 0, "mkCouponAmount" to "0")
    }
}

/** The user's coupon of [couponId], if any. */
internal fun couponOf(user: JsonObject, couponId: String) =
    user.getAsJsonArray("coupons").map { it.asJsonObject }.firstOrNull { it.str("couponId") == couponId }

/** The user's coupon of [couponId], if any, turns used (a test's or a report's, paid). */
internal fun useCoupon(user: JsonObject, couponId: String) = couponOf(user, couponId)?.addProperty("status", 1)

/** The names of the pay methods other than the balance. */
internal val payNames = mapOf("1" to "微信支付", "2" to "支付宝", "8" to "云闪付", "3" to "电子钱包")

private fun BackendStandIn.payOrders(): List<JsonObject> =
    (state.getAsJsonArray("payOrders") ?: JsonArray().also { state.add("payOrders", it) }).map { it.asJsonObject }

/**
 * ImmediatePaymentBackRO: a payment order for the body's amount (or [amount]) and order; the balance pays it at
 * once and refuses it past the balance; an order whose coupon was used meanwhile is refused (10014). A gift card
 * order of the user's (giftCardOrders: status 1 unpaid, 2 paid, 3 cancelled) is paid once: paid, it turns 2.
 */
private fun BackendStandIn.payOrder(call: BackendStandIn.Call, amount: Double? = null, order: String? = null,
    fundsFrom: String = call.json.str("fundsFrom")): Map<String, Any?> {
    val user = call.user()
    val sum = amount ?: call.json.get("amount")?.asDouble ?: 0.0
    val main = order ?: listOf("mainOrderCode", "siteManageOrderCode", "electronicCardOrderNo", "orderNo")
        .map { call.json.str(it) }.firstOrNull { it.isNotEmpty() }.orEmpty()
    // the coupon the order holds can no longer be locked (used meanwhile): refused with code 10014, to choose again
    val coupon = state.getAsJsonArray("orders").map { it.asJsonObject }.firstOrNull { it.str("mainOrderCode") == main }?.str("couponId")
    if (!coupon.isNullOrEmpty() && user.getAsJsonArray("coupons").none { it.asJsonObject.str("couponId") == coupon && it.asJsonObject.get("status").asInt == 0 })
        throw BackendStandIn.ApiError(400, "优惠券锁定失败，请重新选择优惠券", "10014")
    val gift = user.getAsJsonArray("giftCardOrders")?.map { it.asJsonObject }?.firstOrNull { it.str("orderCode") == main }
    if (gift != null && gift.get("status").asInt != 1) throw BackendStandIn.ApiError(400, "订单已支付或已取消")
    val balance = fundsFrom == "0" || fundsFrom == "16"
    if (balance && user.get("balance").asDouble < sum) throw BackendStandIn.ApiError(400, "账户余额不足")
    if (balance) user.addProperty("balance", Math.round((user.get("balance").asDouble - sum) * 100) / 100.0)
    if (balance) gift?.addProperty("status", 2)
    val code = "P" + System.nanoTime()
    payOrders()
    state.getAsJsonArray("payOrders").add(JsonObject().apply {
        addProperty("payOrderCode", code)
        addProperty("mainOrderCode", main)
        addProperty("userId", user.str("userId"))
        addProperty("amount", sum)
        addProperty("fundsFrom", fundsFrom)
        addProperty("status", if (balance) "3" else "2")
        addProperty("createTime", java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Shanghai")).format(TIME_FORMAT))
    })
    return mapOf("payOrderCode" to code, "payChannel" to 1, "mainOrderCode" to main, "overtimeIdentification" to 0, "tipsTitle" to "")
}

/** A payment order for [sum] (and [order]) paid at once from the user's electronic wallet, refused past it. */
private fun BackendStandIn.walletPay(call: BackendStandIn.Call, sum: Double, order: String? = null): Map<String, Any?> {
    val user = call.user()
    if (user.get("wallet").asDouble < sum) throw BackendStandIn.ApiError(400, "电子钱包余额不足")
    val p = payOrder(call, sum, order, "3")
    user.addProperty("wallet", Math.round((user.get("wallet").asDouble - sum) * 100) / 100.0)
    payOrders().first { it.str("payOrderCode") == p["payOrderCode"] }.addProperty("status", "3")
    return p
}

/** Whether the payment order [payOrder] answered is paid. */
private fun BackendStandIn.paid(payOrder: Map<String, Any?>) = payOrders().any { it.str("payOrderCode") == payOrder["payOrderCode"] && it.str("status") == "3" }
