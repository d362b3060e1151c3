// Stand-in for the app's backend REST server: the cashier's paths (the pay methods of a payment, a
// payment order, the unified order that hands it to a pay app, its status), computed from the
// request and the user's balance. Third-party pay (WeChat 1, Alipay 2, UnionPay 8) goes to its
// billing stand-in, which answers unpaid, so such a payment order stays pending; the balance ("0" for
// a charge, "16" for the other order types) pays at once when it covers the amount and is refused past it.
// The order types' own paths: a recharge card's top-up, a meow-bean store order, a park payment.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.backend.BackendStandIn.Companion.str

internal fun BackendStandIn.addCashierRoutes() {
    routes["POST /orderValid/payList"] = { call ->
        val balance = call.user().get("balance").asDouble
        val balanceWay = if (call.json.str("actionType") == "0") "0" else "16"
        fun method(payWay: String, name: String, thirdPay: Boolean, amount: Double? = null) = mapOf("payWay" to payWay,
            "name" to name, "thirdPay" to thirdPay, "amount" to amount, "enabled" to true, "fileUrl" to "", "settingsDTOS" to emptyList<Any>())
        mapOf("paymentMethodDTOS" to listOf(method("1", "微信支付", true), method("2", "支付宝", true),
            method("8", "云闪付", true), method(balanceWay, "账户余额", false, balance)))
    }
    routes["POST /pay/payment/immediatePayment"] = { call -> payOrder(call) }
    routes["POST /pay/union/immediatePayment"] = { call -> payOrder(call) }
    // a monthly park card (carCardFeeId, the fee order made for it) or a gift card order
    routes["POST /pay/park/immediatePayment"] = { call ->
        val fee = call.json.str("carCardFeeId").takeIf { it.isNotEmpty() }?.let { carCardFee(call, it) }
        payOrder(call, fee?.get("amount")?.asDouble, fee?.str("orderCode")).also { if (fee != null && paid(it)) carCardFeePaid(fee) }
    }
    // a recharge card's top-up (PayRechargeChargeCardRO): its amount and gift go onto the card once paid
    routes["POST /pay/recharge/chargeCard"] = { call ->
        val card = call.user().getAsJsonArray("rechargeCards").map { it.asJsonObject }.firstOrNull { it.str("cardId") == call.json.str("chargeCardNo") }
            ?: throw BackendStandIn.ApiError(400, "充电卡不存在")
        val amount = call.json.str("amount").toDoubleOrNull() ?: throw BackendStandIn.ApiError(400, "请选择充值金额")
        payOrder(call, amount, card.str("cardId")).also {
            if (paid(it)) card.addProperty("balance", Math.round((card.get("balance").asDouble + amount + (call.json.str("giftAmount").toDoubleOrNull() ?: 0.0)) * 100) / 100.0)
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
    // meow beans bought at the store (CreateMainOrderRO): a main order to pay by manualPay; paid, its amount comes in beans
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
}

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
    })
    return mapOf("payOrderCode" to code, "payChannel" to 1, "mainOrderCode" to main, "overtimeIdentification" to 0, "tipsTitle" to "")
}

/** Whether the payment order [payOrder] answered is paid. */
private fun BackendStandIn.paid(payOrder: Map<String, Any?>) = payOrders().any { it.str("payOrderCode") == payOrder["payOrderCode"] && it.str("status") == "3" }
