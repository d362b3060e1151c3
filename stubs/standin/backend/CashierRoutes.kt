// Stand-in for the app's backend REST server: the cashier's paths (the pay methods of a payment, a
// payment order, the unified order that hands it to a pay app, its status), computed from the
// request and the user's balance. Third-party pay (WeChat 1, Alipay 2, UnionPay 8) goes to its
// billing stand-in, which answers unpaid, so such a payment order stays pending; the balance ("0")
// pays at once when it covers the amount.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.backend.BackendStandIn.Companion.str

internal fun BackendStandIn.addCashierRoutes() {
    routes["POST /orderValid/payList"] = { call ->
        val balance = call.user().get("balance").asDouble
        fun method(payWay: String, name: String, thirdPay: Boolean, amount: Double? = null) = mapOf("payWay" to payWay,
            "name" to name, "thirdPay" to thirdPay, "amount" to amount, "enabled" to true, "fileUrl" to "", "settingsDTOS" to emptyList<Any>())
        mapOf("paymentMethodDTOS" to listOf(method("1", "微信支付", true), method("2", "支付宝", true),
            method("8", "云闪付", true), method("0", "账户余额", false, balance)))
    }
    routes["POST /pay/payment/immediatePayment"] = { call -> payOrder(call) }
    routes["POST /pay/union/immediatePayment"] = { call -> payOrder(call) }
    routes["POST /pay/payment/userUnified"] = { call ->
        val p = payOrders().firstOrNull { it.str("payOrderCode") == call.json.str("payOrderCode") }
            ?: throw BackendStandIn.ApiError(404, "支付订单不存在")
        val source = mapOf("1" to 1, "2" to 2, "8" to 8)[p.str("fundsFrom")] ?: 3
        mapOf("payOrderCode" to p.str("payOrderCode"), "mainOrderCode" to p.str("mainOrderCode"), "paySource" to source,
            "appPayRequest" to gson.toJson(mapOf("tn" to p.str("payOrderCode"))), "result" to "", "package" to "",
            "appid" to "", "noncestr" to "", "prepayid" to "", "partnerid" to "", "sign" to "", "timestamp" to "")
    }
    // 2 pending, 3 paid
    routes["GET /pay/union/getPayStatus"] = { call ->
        payOrders().firstOrNull { it.str("payOrderCode") == call.query["payOrderCode"] }?.str("status")
            ?: throw BackendStandIn.ApiError(404, "支付订单不存在")
    }
}

private fun BackendStandIn.payOrders(): List<JsonObject> =
    (state.getAsJsonArray("payOrders") ?: JsonArray().also { state.add("payOrders", it) }).map { it.asJsonObject }

/** ImmediatePaymentBackRO: a payment order for the body's amount and order; the balance pays it at once. */
private fun BackendStandIn.payOrder(call: BackendStandIn.Call): Any {
    val user = call.user()
    val amount = call.json.get("amount")?.asDouble ?: 0.0
    val main = listOf("mainOrderCode", "siteManageOrderCode", "electronicCardOrderNo", "orderNo")
        .map { call.json.str(it) }.firstOrNull { it.isNotEmpty() }.orEmpty()
    val fundsFrom = call.json.str("fundsFrom")
    val paid = fundsFrom == "0" && user.get("balance").asDouble >= amount
    if (fundsFrom == "0" && !paid) throw BackendStandIn.ApiError(400, "账户余额不足")
    if (paid) user.addProperty("balance", Math.round((user.get("balance").asDouble - amount) * 100) / 100.0)
    val code = "P" + System.nanoTime()
    payOrders()
    state.getAsJsonArray("payOrders").add(JsonObject().apply {
        addProperty("payOrderCode", code)
        addProperty("mainOrderCode", main)
        addProperty("userId", user.str("userId"))
        addProperty("amount", amount)
        addProperty("fundsFrom", fundsFrom)
        addProperty("status", if (paid) "3" else "2")
    })
    return mapOf("payOrderCode" to code, "payChannel" to 1, "mainOrderCode" to main, "overtimeIdentification" to 0, "tipsTitle" to "")
}
