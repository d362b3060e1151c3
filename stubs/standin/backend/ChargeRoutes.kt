// Stand-in for the app's backend REST server: the charging jobs' paths (scan a pile code, watch a
// charge as it is polled, stop it, settle it with coupons, list, evaluate, delete the orders; V2G
// discharge), computed from the state and the request.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.backend.BackendStandIn.Companion.bool
import standin.backend.BackendStandIn.Companion.str

internal fun BackendStandIn.addChargeRoutes() {
    addDischargeRoutes()
    routes["GET /app/pile/scan/code/3"] = { call -> scanCode(call) }
    routes["GET /orderValid/charge/choose"] = { call -> chargeSelect(call) }
    routes["GET /order/charging/data"] = { call -> chargingData(call) }
    routes["GET /order/stop/charge"] = { call -> stopCharge(call) }
    routes["POST /order/page"] = { call -> orderPage(call) }
    routes["POST /pay/union/userPayment"] = { call -> userPayment(call) }
    routes["POST /order/settlement"] = { call -> settle(call) }
    routes["POST /order/checkCoupon"] = { call -> settle(call, pay = false) }
    routes["GET /order/recharge/detailNew"] = { call -> orderData(order(call, call.query["orderCode"].orEmpty())) }
    // an order's curve: the one a finished personal-pile order holds, else the charge's (ongoing or not; none for an offline one)
    routes["GET /app/personal/pile/charge/device/personal/curve"] = { call ->
        val code = call.query["orderCode"].orEmpty()
        val nic = call.user().getAsJsonArray("nicOrders")?.map { it.asJsonObject }?.firstOrNull { it.str("orderCode") == code }
        nic?.get("chargeCurveDTOS") ?: runCatching { curve(readings(order(call, code))) }.getOrElse { nic?.let { JsonArray() } ?: throw it }
    }
    routes["GET /order/settlement/*"] = { call -> settlementDetail(order(call, call.path.substringAfterLast('/'))) }
    routes["POST /app/member/coupon/choosecoupons"] = { call -> usableCoupons(call) }
    routes["POST /app/member/coupon/stationcoupons"] = { call -> usableCoupons(call) }
    routes["POST /app/member/coupon/getCouponsOptimalList"] = { call -> couponsOptimal(call) }
    routes["POST /order/getMDDeductionInfo"] = { call -> meowDeduction(call) }
    routes["POST /order/evaluate"] = { call -> evaluate(call) }
    // a gift card order (the user's giftCardOrders, by the main order code the card order screens send) or a charge order
    routes["DELETE /order"] = { call ->
        val gift = giftOrder(call)
        if (gift != null) call.user().getAsJsonArray("giftCardOrders").remove(gift) else {
            val o = order(call, call.query["orderCode"].orEmpty())
            if (o.get("ongoing")?.asBoolean == true) throw BackendStandIn.ApiError(400, "订单进行中，不能删除")
            state.getAsJsonArray("orders").remove(o)
        }
        "成功"
    }
    routes["POST /order/cancelOrder"] = { call ->
        val gift = giftOrder(call)
        val o = gift ?: order(call, call.query["orderCode"].orEmpty())
        if (o.get("paid")?.asBoolean == true || gift?.get("status")?.asInt == 2) throw BackendStandIn.ApiError(400, "订单已支付，不能取消")
        if (gift != null) gift.addProperty("status", 3) else o.addProperty("cancelled", true)
        "成功"
    }
    routes["GET /order/band/car"] = { call ->
        val car = call.user().getAsJsonArray("cars").map { it.asJsonObject }.firstOrNull { it.str("id") == call.query["carId"] }
            ?: throw BackendStandIn.ApiError(400, "车辆不存在")
        order(call, call.query["orderCode"].orEmpty()).apply { addProperty("carId", car.str("id")); addProperty("plateNumber", car.str("plateNumber")) }
        "成功"
    }
    // the user's meow-bean refunds (meowRefunds) of the tab's status, newest first, as RefundRecordPageRspDTO
    routes["POST /app/refund/page"] = { call ->
        val status = call.json.str("refundStatus")
        val all = (call.user().getAsJsonArray("meowRefunds") ?: JsonArray()).map { it.asJsonObject }
            .filter { status.isEmpty() || it.str("status") == status }.sortedByDescending { it.str("refundCreateTime") }
        val size = call.int("pageSize", 10).coerceAtLeast(1)
        mapOf("total" to all.size, "list" to all.drop((call.int("pageNum", 1).coerceAtLeast(1) - 1) * size).take(size))
    }
    routes["GET /order/pay/finish/page"] = { call -> payFinish(call, order(call, call.query["orderCode"].orEmpty())) }
    // the guns that can charge along with the asked one (DualChargeGun): the free others of its station's dualGuns piles, none unless its own pile is one
    routes["GET /orderValid/getGunConnectionList"] = { call ->
        val (station, pile, gun) = findGun(call.query["gunCode"].orEmpty()) ?: throw BackendStandIn.ApiError(400, "充电桩不存在")
        station.getAsJsonArray("piles").map { it.asJsonObject }.filter { pile.bool("dualGuns") && it.bool("dualGuns") }.flatMap { p ->
            p.getAsJsonArray("guns").map { it.asJsonObject }.filter { it != gun && it.str("status") == "free" }.map {
                mapOf("deviceId" to p.str("pileId"), "deviceCode" to p.str("pileCode"), "deviceName" to p.str("pileName"),
                    "gunId" to it.str("gunCode"), "gunCode" to it.str("gunCode"), "gunName" to it.str("gunName"))
            }
        }
    }
    // pile test (a code with customScene=1003): the scanned gun, its test plans, the user's test equities, the start
    routes["GET /orderValid/professionalTest/pile/scan"] = { call -> scanTestCode(call) }
    routes["GET /orderValid/professionalTest/test/choose"] = { call -> testSelect(call) }
    routes["GET /orderValid/test/customEquity/items"] = { call -> call.user().getAsJsonArray("testEquities") ?: JsonArray() }
    routes["POST /orderValid/professionalTest/pile/scan/startTest"] = { call -> startTest(call) }
    // the plate a camera read while charging (cameraPlateNumber) is put to the user once: the order keeps that it was
    routes["GET /app/order/userConfirmPlatNumber"] = { call ->
        order(call, call.query["mainOrderCode"].orEmpty()).addProperty("userConfirmPlatNumber", 1)
        "success"
    }
}

/** TestOrderValidRsp for a scanned test code: a free seeded gun opens the selection (openResult 1), another gets a message (2). */
private fun BackendStandIn.scanTestCode(call: BackendStandIn.Call): Any {
    call.user()
    val (station, pile, gun) = findGun(call.query["qrCode"].orEmpty()) ?: throw BackendStandIn.ApiError(400, "该二维码不是充电桩二维码")
    val free = gun?.str("status") == "free"
    return mapOf("deviceCode" to pile.str("pileCode"), "gunCode" to gun?.str("gunCode").orEmpty(), "deviceName" to pile.str("pileName"),
        "stationId" to station.str("stationId"), "stationName" to station.str("stationName"), "openResult" to if (free) 1 else 2,
        "message" to if (free) "" else "该充电枪不可用", "workStatus" to if (free) 0 else 1, "occupyOrderCode" to "")
}

/** The charge selection of a test code: a DC pile (fast or super-fast) offers its station's test plans ("testPlans"); an AC pile none. */
private fun BackendStandIn.testSelect(call: BackendStandIn.Call): Any {
    @Suppress("UNCHECKED_CAST")
    val select = chargeSelect(call) as Map<String, Any?>
    val (station, pile, _) = findGun(call.query["gunCode"].orEmpty())!!
    val plans = if (pile.str("type") == "slow") emptyList() else (station.getAsJsonArray("testPlans") ?: JsonArray()).map {
        it.asJsonObject.deepCopy().apply { addProperty("stationId", station.str("stationId")); addProperty("deviceId", pile.str("pileCode")) }
    }
    return select + mapOf("supportDetection" to plans.isNotEmpty(), "testPlanList" to plans)
}

/** Starts a test charge (UserPaymentRO with the chosen plan): the order is made as for a charge and marked a test. */
private fun BackendStandIn.startTest(call: BackendStandIn.Call): Any {
    if (call.json.str("testPlanId").isEmpty()) throw BackendStandIn.ApiError(400, "请选择检测方案")
    @Suppress("UNCHECKED_CAST")
    val started = userPayment(call) as Map<String, Any?>
    order(call, started["mainOrderCode"] as String).apply {
        addProperty("testFlag", true)
        addProperty("testPlanId", call.json.str("testPlanId"))
    }
    return started
}

/** The pile and gun (of a station or a shared personal pile) whose gun code (or else pile code) the scanned text holds, with its station. */
private fun BackendStandIn.findGun(text: String): Triple<JsonObject, JsonObject, JsonObject?>? {
    (state.getAsJsonArray("stations") + state.getAsJsonArray("sharedPiles")).map { it.asJsonObject }.forEach { s ->
        s.getAsJsonArray("piles").map { it.asJsonObject }.forEach { p ->
            val guns = p.getAsJsonArray("guns").map { it.asJsonObject }
            guns.firstOrNull { text.contains(it.str("gunCode")) }?.let { return Triple(s, p, it) }
            if (text.contains(p.str("pileCode"))) return Triple(s, p, null)
        }
    }
    return null
}

/**
 * OrderValidRsp for a scanned code: the user's own personal pile opens its charge selection (personalPile, actionType 2); a
 * pile of "nicDevices" that the user doesn't hold is bound to the user (actionType 1); a station's or a shared personal
 * pile's code routes to charging (actionType 2; a shared one out of its open hours to its open time, result 3).
 */
private fun BackendStandIn.scanCode(call: BackendStandIn.Call): Any {
    val user = call.user()
    val userId = user.str("userId")
    val text = call.query["qrCode"].orEmpty()
    fun holds(o: JsonObject) = o.str("deviceCode").isNotEmpty() && text.contains(o.str("deviceCode"))
    val own = { user.getAsJsonArray("personalPiles").map { it.asJsonObject }.firstOrNull(::holds) }
    val known = (state.getAsJsonArray("nicDevices") ?: JsonArray()).map { it.asJsonObject }.firstOrNull(::holds)
    val bind = own() == null && known != null
    if (bind) this.bind(call, known!!.str("deviceCode"))
    own()?.let { p ->
        return mapOf("deviceName" to p.str("deviceName"), "message" to "", "openTime" to "", "result" to 1, "stationName" to "",
            "personalPile" to true, "interactive" to false, "deviceCode" to p.str("deviceCode"), "gunCode" to "", "personalOpenTime" to "",
            "personalShare" to 0, "isPay" to 0, "isBindType" to 1, "deviceId" to p.str("deviceId"), "deviceType" to 1,
            "actionType" to if (bind) 1 else 2, "jumpType" to 0, "module" to "", "powerType" to (p.get("powerType")?.asInt ?: 0),
            "occupyOrderCode" to "", "workStatus" to 0)
    }
    val (station, pile, gun) = findGun(text) ?: throw BackendStandIn.ApiError(400, "该二维码不是充电桩二维码")
    val shared = station in state.getAsJsonArray("sharedPiles")
    val hours = station.str("openTimeValue")
    val now = java.time.LocalTime.now().toString().take(5)
    val open = !shared || (now >= hours.substringBefore('-') && now < hours.substringAfter('-'))
    // the user's test order on this gun whose report is still to buy (test order status 6 or 7) routes to buying it (actionType 8)
    val test = state.getAsJsonArray("orders").map { it.asJsonObject }.lastOrNull {
        it.str("userId") == userId && it.str("gunCode") == gun?.str("gunCode") && it.str("testOrderStatus") in listOf("6", "7")
    }
    return mapOf(
        "deviceName" to pile.str("pileName"), "message" to if (open) "" else "不在开放时间内", "openTime" to "", "result" to if (open) 1 else 3,
        "stationName" to station.str("stationName"), "personalPile" to false, "interactive" to false,
        "deviceCode" to pile.str("pileCode"), "gunCode" to gun?.str("gunCode").orEmpty(), "personalOpenTime" to if (shared) hours else "",
        "personalShare" to if (shared) 1 else 0, "isPay" to 0, "isBindType" to 0, "deviceId" to null, "deviceType" to 1,
        "actionType" to 2, "extra" to null, "appId" to null, "appPath" to null, "appVersion" to null,
        "jumpType" to 0, "module" to "", "powerType" to 1, "occupyOrderCode" to unpaidOccupyOn(pile.str("pileCode")),
        "workStatus" to if (gun?.str("status") == "free") 0 else 1,
    ) + (test?.let { mapOf("actionType" to 8, "testOrderCode" to it.str("testOrderCode"), "chargeOrderCode" to it.str("orderCode"),
        "testOrderStatus" to it.str("testOrderStatus").toInt(), "stationId" to it.str("stationId")) } ?: emptyMap())
}

/**
 * ChargeSelectRsp for a pile and gun: the station's price periods (the current and the next one), the pile's
 * power, the user's default car and balance as the payment method, the insurance the station offers with a charge
 * ("insurancePrice", none if it has none) and whether the pile charges with two guns ("dualGuns"). A gun that is not free is refused.
 * The user's ended pay-score order (paymentMethod 9) not yet paid (settled, or by a payment order of its own) is named as unpaid
 * (wxAuthorizationUnpaidOrderCode, its main order code; isWxReputationUnpaid 1): with its final amount (chargeActualAmount) out, status 3
 * and that amount, all of it left to pay (a pay-score charge has no advance).
 */
private fun BackendStandIn.chargeSelect(call: BackendStandIn.Call): Any {
    val user = call.user()
    val (station, pile, gun) = findGun(call.query["gunCode"].orEmpty().ifEmpty { call.query["pileCode"].orEmpty() })
        ?: throw BackendStandIn.ApiError(400, "充电桩不存在")
    if (gun == null || gun.str("status") != "free") throw BackendStandIn.ApiError(400, "该充电枪不可用")
    val periods = station.getAsJsonArray("prices").map { it.asJsonObject }
    val cur = currentPeriodIndex(station)
    val next = periods[(cur + 1) % periods.size]
    fun price(p: JsonObject) = Math.round((p.get("electricity").asDouble + p.get("service").asDouble) * 10000) / 10000.0
    val car = user.getAsJsonArray("cars").map { it.asJsonObject }.firstOrNull { it.get("defaultCar")?.asInt == 1 }
    val balance = user.get("balance").asDouble
    val unpaid = state.getAsJsonArray("orders").map { it.asJsonObject }.lastOrNull { o -> o.str("userId") == user.str("userId") && o.paymentMethod() == 9 &&
        !o.bool("ongoing") && !o.bool("cancelled") && !paidOrder(o) && !ownPayOrder(o, "3") }
    val due = unpaid?.get("chargeActualAmount")?.asDouble
    val account = mapOf("amount" to balance, "id" to "ACCOUNT", "method" to 1, "name" to "账户余额", "cardNo" to "",
        "cardType" to 0, "payType" to 1, "payTypeName" to "余额支付", "fileUrl" to "", "isOpen" to true,
        "balanceAmount" to balance, "isEnable" to true)
    return mapOf(
        "stationId" to station.str("stationId"), "stationName" to station.str("stationName"),
        "curPrice" to price(periods[cur]), "curTimePeriod" to "${periods[cur].str("start")}-${periods[cur].str("end")}",
        "nextPrice" to price(next), "nextTimePeriod" to "${next.str("start")}-${next.str("end")}",
        "chargePrice" to price(periods[cur]), "pricingDTOS" to priceDetails(station), "pricePlanType" to (station.get("pricePlanType")?.asInt ?: 1),
        "defaultCar" to (car != null), "defaultCarId" to car?.str("id").orEmpty(), "defaultCarInfo" to car?.str("plateNumber").orEmpty(),
        "pileChargeMethod" to mapOf("superFast" to "6", "super" to "5", "fast" to "1", "slow" to "2")[pile.str("type")],
        "pileCode" to pile.str("pileCode"), "pileName" to pile.str("pileName"), "gunName" to gun.str("gunName"),
        "power" to pile.str("power"), "voltage" to pile.voltage().toString(),
        "thirdPayMethodList" to emptyList<Any>(), "paymentMethodDTOS" to listOf(account), "minPaymentAmount" to (station.get("minPaymentAmount")?.asDouble ?: 0.0),
        "supportDetection" to false, "testPlanList" to emptyList<Any>(), "testNote" to "", "customerPrice" to false,
        "deviceBelong" to 0, "memberExclusiveStation" to 0, "mdDeductionQuantity" to 0, "mdDeductionAmount" to 0,
        "wxAuthorizationAmount" to 0.0, "isWxReputation" to 0, "wxAuthorizationUnpaidAmount" to due?.let { "%.2f".format(it) }.orEmpty(),
        "wxAuthorizationUnpaidOrderCode" to unpaid?.str("mainOrderCode").orEmpty(), "isWxReputationUnpaid" to if (unpaid != null) 1 else 0,
        "wxAuthorizationUnpaidOrderStatus" to if (due != null) 3 else 0,
        "carriyType" to station.str("carriyType"), "disChargeCurPrice" to 0.0, "disChargeNextPrice" to 0.0,
        "disChargePricingDTOS" to emptyList<Any>(), "dischargeFlag" to false, "disChargeCurTime" to "",
        "estimatedAvailability" to 0, "openMemberPrice" to 0.0, "priceTag" to "", "openMemberFlag" to 0, "dualGuns" to if (pile.bool("dualGuns")) 1 else 0,
        "insurancePriceDTO" to station.get("insurancePrice")?.let { mapOf("insurancePrice" to it.asDouble) },
    )
}

private fun BackendStandIn.order(call: BackendStandIn.Call, code: String): JsonObject {
    val userId = call.user().str("userId")
    return state.getAsJsonArray("orders").map { it.asJsonObject }
        .firstOrNull { it.str("userId") == userId && (it.str("orderCode") == code || it.str("mainOrderCode") == code) }
        ?: throw BackendStandIn.ApiError(404, "订单不存在")
}

/** The user's gift card order (giftCardOrders: 1 unpaid, 2 paid, 3 cancelled) of the asked main order code, if it is one. */
private fun BackendStandIn.giftOrder(call: BackendStandIn.Call): JsonObject? =
    call.user().getAsJsonArray("giftCardOrders")?.map { it.asJsonObject }?.firstOrNull { it.str("mainOrderCode") == call.query["orderCode"] }

/**
 * OrderDetailRsp of a charging order. Every poll of an ongoing order is one more minute of charging at
 * the pile's power: energy, time and cost rise as the app polls, and the time left to a full battery falls with the SOC;
 * one whose gun turned to a fault has ended on it.
 * One with a second gun reads each gun's own (gunReadings).
 */
private fun BackendStandIn.chargingData(call: BackendStandIn.Call): Any {
    val o = order(call, call.query["orderCode"].orEmpty()).also { endOnFault(it) }
    if (o.remove("paidStart") != null) return o // a charge its payment started is starting ("1") at the cashier's first look
    if (o.get("ongoing")?.asBoolean == true) {
        val minutes = (o.get("minutes")?.asInt ?: 0) + 1
        val power = o.get("power")?.asDouble ?: 7.0
        o.addProperty("minutes", minutes)
        o.addProperty("chargeQuantity", Math.round(power * minutes / 60 * 100) / 100.0)
        o.addProperty("chargingAmount", Math.round(power * minutes / 60 * (o.get("price")?.asDouble ?: 1.0) * 100) / 100.0)
        o.addProperty("soc", minOf(100, (o.get("startSoc")?.asInt ?: 20) + minutes))
        o.addProperty("remainingChargingTime", timeToFull(o.get("soc").asInt))
        o.addProperty("chargeTime", "%02d:%02d:00".format(minutes / 60, minutes % 60))
        o.addProperty("chargingPower", power)
        o.addProperty("chargeStatus", "2")
    }
    return readings(o).apply { if (dualGuns() == 1) { addProperty("dualGuns", 1); add("dualChargeDeviceDTOList", gson.toJsonTree(gunReadings(o))) } }
}

/**
 * DualChargeDeviceDTOs of an order's guns (its own the main, mainSubGunFlag 0; its second the sub, 1), each as its gun in the state
 * is: one charging ("2") shares the order's power with the other charging one, at its own pile's voltage (current as in readings),
 * with the car's SOC rising 1 % a minute still to 100 %; one stopped (free "3", at fault "4") reads none.
 */
private fun BackendStandIn.gunReadings(o: JsonObject) = listOf(o.str("gunCode"), o.str("secondGunCode")).mapNotNull { findGun(it) }.let { guns ->
    val charging = guns.count { it.third?.str("status") == "charging" }
    guns.mapIndexed { i, (_, pile, gun) ->
        val on = gun!!.str("status") == "charging"
        val power = if (on) (o.get("power")?.asDouble ?: 7.0) / charging else 0.0
        mapOf("gunCode" to gun.str("gunCode"), "deviceGunName" to "${pile.str("pileName")}-${gun.str("gunName")}", "mainSubGunFlag" to i,
            "chargeStatus" to when (gun.str("status")) { "charging" -> "2"; "fault" -> "4"; else -> "3" },
            "chargeTime" to o.str("chargeTime"), "remainingChargingTime" to if (on) timeToFull(o.get("soc")?.asInt ?: 0) else "",
            "soc" to (o.get("soc")?.asInt ?: 0), "startSoc" to (o.get("startSoc")?.asInt ?: 0),
            "DCChargingVoltage" to if (on) pile.voltage().toDouble() else 0.0,
            "DCChargingCurrent" to Math.round(power * 100000 / pile.voltage()) / 100.0, "chargingPower" to power)
    }
}

/** The order with its station pile's own readings: voltage (V), current (A) at the order's power, temperature (℃, 25 unless the pile holds one); a personal pile's order holds them from its start. */
private fun BackendStandIn.readings(o: JsonObject): JsonObject {
    val pile = o.str("gunCode").takeIf { it.isNotEmpty() }?.let { findGun(it) }?.second ?: return o
    o.addProperty("chargingVoltage", pile.voltage().toDouble())
    o.addProperty("chargingCurrent", Math.round((o.get("power")?.asDouble ?: 7.0) * 100000 / pile.voltage()) / 100.0)
    o.addProperty("chargingTemperature", pile.get("temperature")?.asDouble ?: 25.0)
    return o
}

/**
 * UserPaymentRsp for a charge request (UserPaymentRO): the order is created. An advance to prepay (amount above 0, or
 * any at a time-billing station, pricePlanType 2, whose charges the app always takes to the cashier; not post-paid,
 * actionType 9) is due first: payType 1 sends the app to the cashier, and the order starts once paid there (startPaid).
 * Else the gun (and a second one) starts charging at once, and payType 3 tells the app no payment step is needed. The order keeps the insurance the
 * request chose ("insurancePrice") and the second gun it charges with too ("secondGunCode", from secondGunNo with parallelFlag).
 */
private fun BackendStandIn.userPayment(call: BackendStandIn.Call): Any {
    val user = call.user()
    val userId = user.str("userId")
    val gunCode = call.json.str("gunCode")
    val (station, pile, gun) = findGun(gunCode.ifEmpty { call.json.str("pileCode") })
        ?: throw BackendStandIn.ApiError(400, "充电桩不存在")
    if (gun == null || gun.str("status") != "free") throw BackendStandIn.ApiError(400, "该充电枪不可用")
    val due = ((call.json.get("amount")?.asDouble ?: 0.0) > 0 || station.get("pricePlanType")?.asInt == 2) && call.json.get("actionType")?.asInt != 9
    val second = call.json.str("secondGunNo").takeIf { it.isNotEmpty() && call.json.bool("parallelFlag") }?.let { findGun(it)?.third }
    if (!due) listOfNotNull(gun, second).forEach { it.addProperty("status", "charging") }
    val code = "C" + System.currentTimeMillis()
    state.getAsJsonArray("orders").add(JsonObject().apply {
        addProperty("userId", userId)
        addProperty("orderCode", code)
        addProperty("mainOrderCode", code)
        addProperty("ongoing", !due)
        addProperty("chargeStatus", if (due) "0" else "1")
        if (due) addProperty("advanceDue", true)
        addProperty("stationId", station.str("stationId"))
        addProperty("stationName", station.str("stationName"))
        addProperty("pileCode", pile.str("pileCode"))
        addProperty("gunCode", gun.str("gunCode"))
        addProperty("power", pile.get("power")?.asDouble ?: 7.0)
        addProperty("price", currentPrice(station))
        addProperty("curTimePrice", currentPrice(station))
        addProperty("advanceAmount", call.json.get("amount")?.asDouble ?: 0.0)
        call.json.get("insurancePrice")?.takeUnless { it.isJsonNull }?.let { addProperty("insurancePrice", it.asDouble) }
        second?.let { addProperty("secondGunCode", it.str("gunCode")) }
        addProperty("paymentMethod", if (call.json.get("actionType")?.asInt == 9) 9 else 1)
        addProperty("couponId", call.json.str("testCouponId"))
        addProperty("carId", call.json.str("carId"))
        addProperty("plateNumber", user.getAsJsonArray("cars").map { it.asJsonObject }.firstOrNull { it.str("id") == call.json.str("carId") }?.str("plateNumber"))
        addProperty("startSoc", 20)
        addProperty("soc", 20)
        addProperty("chargeQuantity", 0.0)
        addProperty("chargingAmount", 0.0)
        addProperty("chargeTime", "00:00:00")
        addProperty("createTime", java.time.LocalDateTime.now().format(TIME_FORMAT))
        addProperty("startTime", java.time.LocalDateTime.now().format(TIME_FORMAT))
    })
    return mapOf("mainOrderCode" to code, "payType" to if (due) 1 else 3, "result" to "", "code" to "", "message" to "")
}

/**
 * The user's charge order of [code] (main order code) whose advance was due starts once paid: it takes its gun and is starting ("1");
 * it keeps the payment order that paid the advance (advancePayOrder), which pays it at settlement (a test's pays the test, not the charge).
 */
internal fun BackendStandIn.startPaid(code: String) {
    val o = state.getAsJsonArray("orders").map { it.asJsonObject }.firstOrNull { it.str("mainOrderCode") == code && it.bool("advanceDue") } ?: return
    if (!o.bool("testFlag")) state.getAsJsonArray("payOrders")?.map { it.asJsonObject }?.lastOrNull { it.str("mainOrderCode") == code && it.str("status") == "3" }
        ?.let { o.addProperty("advancePayOrder", it.str("payOrderCode")) }
    findGun(o.str("gunCode"))?.third?.addProperty("status", "charging")
    secondGun(o)?.addProperty("status", "charging")
    o.remove("advanceDue")
    o.addProperty("paidStart", true)
    o.addProperty("ongoing", true)
    o.addProperty("chargeStatus", "1")
}

private fun BackendStandIn.stopCharge(call: BackendStandIn.Call): Any {
    endCharge(order(call, call.query["orderCode"].orEmpty()))
    return "成功"
}

/**
 * Ends an ongoing order: it turns to finished ("3"), stays at what it charged and is to be paid after (settleType 1); its gun at
 * fault, it keeps the fault (the gun's "faultName").
 */
private fun BackendStandIn.endCharge(o: JsonObject) {
    val gun = findGun(o.str("gunCode"))?.third ?: JsonObject()
    o.addProperty("ongoing", false)
    o.addProperty("chargeStatus", "3")
    o.addProperty("settleType", 1)
    o.add("chargeActualAmount", o.get("chargingAmount"))
    if (gun.str("status") == "fault") o.addProperty("faultName", gun.str("faultName")) else gun.addProperty("status", "free")
    secondGun(o)?.takeIf { it.str("status") == "charging" }?.addProperty("status", "free")
}

/** The second gun an order charges with too (its "secondGunCode"), if any. */
private fun BackendStandIn.secondGun(o: JsonObject) = o.str("secondGunCode").takeIf { it.isNotEmpty() }?.let { findGun(it)?.third }

/** An ongoing order whose gun turned to a fault has ended on it. */
internal fun BackendStandIn.endOnFault(o: JsonObject) {
    if (o.bool("ongoing") && findGun(o.str("gunCode"))?.third?.str("status") == "fault") endCharge(o)
}

/** Whether an ended order's gun has the car's plug in now (the gun's "plugged", as its pile reports; not while it charges another order). */
internal fun BackendStandIn.plugIn(o: JsonObject) = !o.bool("ongoing") &&
    o.str("gunCode").takeIf { it.isNotEmpty() }?.let { findGun(it) }?.third?.let { it.bool("plugged") && it.str("status") != "charging" } == true

/** 1 when an ended order can charge again: its gun has the plug in and is free (not at fault). */
internal fun BackendStandIn.continueCharge(o: JsonObject) = if (plugIn(o) && findGun(o.str("gunCode"))?.third?.str("status") == "free") 1 else 0

/** How the order is paid, as it was started: 9 by WeChat pay-score (actionType 9), else 1 from the balance. */
internal fun JsonObject.paymentMethod() = get("paymentMethod")?.asInt ?: 1

/** The payment order that paid the order: the one that paid its advance, else a paid one of its own; none when the balance paid it at settlement. */
internal fun BackendStandIn.payOrderOf(o: JsonObject) = state.getAsJsonArray("payOrders")?.map { it.asJsonObject }?.let { all ->
    all.firstOrNull { it.str("payOrderCode") == o.str("advancePayOrder") } ?: all.firstOrNull { it.str("mainOrderCode") == o.str("mainOrderCode") && it.str("status") == "3" } }

/** The name of how the order was paid: WeChat pay-score, else its payment order's method (fundsFrom), else the balance. */
private fun BackendStandIn.payMethodName(o: JsonObject) =
    if (o.paymentMethod() == 9) "微信支付分" else payNames[payOrderOf(o)?.str("fundsFrom")] ?: "余额支付"

/** Whether the order was paid by a pay app or the e-wallet (a payment order not from the balance, "0"/"16"), whose rest goes back there. */
private fun BackendStandIn.mobilePay(o: JsonObject) = payOrderOf(o)?.str("fundsFrom")?.let { it !in listOf("0", "16") } == true

/** A pile's voltage: its own ("voltage") where it has one, else 220 V a slow (AC) pile, else 750 V. */
internal fun JsonObject.voltage() = get("voltage")?.asInt ?: if (str("type") == "slow") 220 else 750

/** The time left to a full battery (HH:mm:00) from a car's SOC, at one per cent a minute. */
internal fun timeToFull(soc: Int) = (100 - soc).let { "%02d:%02d:00".format(it / 60, it % 60) }

/** An order's list status: 1 ongoing, 2 ended (3 cancelled is not kept). */
private fun JsonObject.listStatus(): Int = if (get("ongoing")?.asBoolean == true) 1 else 2

/** 1 when an order charges with two guns (it has a second gun), else 0. */
private fun JsonObject.dualGuns() = if (str("secondGunCode").isEmpty()) 0 else 1

/** Whether an order is paid: its settlement, or a shared-space order's payment (status 2 to 4). */
private fun BackendStandIn.paidOrder(o: JsonObject) = o.get("paid")?.asBoolean == true || (o.get("type")?.asInt == 8 && sharedOrderStatus(o) in 2..4)

/** The tab that lists an order ("orderStatus"): "1" ongoing, "2" ended and to pay (待支付), "3" ended and paid or closed (已完成). */
private fun BackendStandIn.orderTab(o: JsonObject) = when { o.listStatus() == 1 -> "1"; paidOrder(o) || o.bool("closed") -> "3"; else -> "2" }

/** OrderPageRsp: the signed-in user's orders of the tab's status ("" all, else orderTab), newest first, one page, as OrderPageDTOS. */
private fun BackendStandIn.orderPage(call: BackendStandIn.Call): Any {
    val userId = call.user().str("userId")
    val status = call.json.str("orderStatus")
    val all = state.getAsJsonArray("orders").map { it.asJsonObject }.filter { it.str("userId") == userId && !it.bool("cancelled") }
        .filter { status.isEmpty() || status == orderTab(it) }
        .sortedByDescending { it.str("createTime") }
    val size = call.int("size", 10).coerceAtLeast(1)
    val page = call.int("page", 0).coerceAtLeast(0)
    // the header's sums: the user's done orders of each kind begun within the page's days
    val from = call.json.str("startDate")
    val to = call.json.str("endDate").ifEmpty { "9999" }
    fun within(o: JsonObject, time: String) = o.str(time).take(10) in from..to
    fun sum(list: List<JsonObject>, name: String) = Math.round(list.sumOf { it.get(name)?.asDouble ?: 0.0 } * 100) / 100.0
    val mine = state.getAsJsonArray("orders").map { it.asJsonObject }.filter { it.str("userId") == userId && !it.bool("cancelled") && within(it, "createTime") }
    val charges = mine.filter { (it.get("type")?.asInt ?: 1) == 1 && it.listStatus() == 2 }
    val chargingCost = sum(charges, "chargingAmount")
    val site = sum(mine.filter { it.get("type")?.asInt == 8 && sharedOrderStatus(it) in 2..4 }, "payAmount")
    val parking = sum(state.getAsJsonArray("parkOrders")?.map { it.asJsonObject }.orEmpty()
        .filter { it.str("userId") == userId && it.has("startTime") && within(it, "time") }, "amount")
    val test = sum(call.user().getAsJsonArray("testOrders")?.map { it.asJsonObject }.orEmpty()
        .filter { it.str("status") !in listOf("waiting", "testing", "stopped") && within(it, "testCreateTime") }, "amount")
    @Suppress("UNCHECKED_CAST")
    val occupy = (routes.getValue("POST /app/order/occupy/list")(BackendStandIn.Call("POST", "/app/order/occupy/list", emptyMap(),
        """{"startDate": "$from", "endDate": "$to"}""", call.userId, this)) as Map<String, Any?>)["costs"] as Double
    return mapOf(
        "chargingCost" to chargingCost, "electric" to sum(charges, "chargeQuantity"),
        "orderPageDTOS" to all.drop(page * size).take(size).map { o ->
            val paid = paidOrder(o)
            mapOf("type" to (o.get("type")?.asInt ?: 1), "mainOrderCode" to o.str("mainOrderCode"), "orderCode" to o.str("orderCode"),
                "pileCode" to o.str("pileCode"), "gunCode" to o.str("gunCode"), "status" to o.listStatus(),
                "chargeStatus" to (o.str("chargeStatus").toIntOrNull() ?: 0), "settleStatus" to if (paid) 3 else 0,
                "paymentStatus" to paid, "evaluationStatus" to (o.get("review") != null), "stationId" to o.str("stationId"),
                "stationName" to o.str("stationName"), "time" to o.str("createTime"),
                "orderAmount" to (o.get("chargingAmount")?.asDouble ?: 0.0), "orderBeginTime" to o.str("startTime"),
                "actualAmount" to (o.get("payAmount") ?: o.get("chargingAmount"))?.asDouble,
                "siteName" to o.str("siteName"), "spaceName" to o.str("spaceName"), "spaceOrderStatus" to if (o.get("type")?.asInt == 8) sharedOrderStatus(o) else null,
                "reserveTimeStr" to o.str("reserveTimeStr"), "dualGuns" to o.dualGuns())
        }, "parkingCost" to parking, "testCost" to test, "occupyCost" to occupy, "siteCost" to site,
        "totalCost" to Math.round((chargingCost + parking + test + occupy + site) * 100) / 100.0,
        "totalSize" to all.size.toString(), "ifShow" to true,
    )
}

/**
 * OrderSettlement for OrderSettlementRO: a finished order, less the chosen coupons (couponIds; each the user's unused one that
 * the order reaches the threshold of), which turn used, is paid from its paid advance (advancePayOrder, less the insurance it paid
 * too, which stays paid) first, the rest from the account balance; what is left of the advance goes back where it was paid from (the balance "0"/"16", the e-wallet "3"; else
 * its pay app), kept on its payment order and the order (refundAmount). A balance short of what is left pays nothing (isSuccess
 * false with the reason); a paid order stays paid.
 */
private fun BackendStandIn.settle(call: BackendStandIn.Call, pay: Boolean = true): Any {
    val o = order(call, call.json.str("orderCode"))
    if (o.get("ongoing")?.asBoolean == true) throw BackendStandIn.ApiError(400, "订单充电中，请先结束充电")
    val amount = o.get("chargingAmount")?.asDouble ?: 0.0
    val user = call.user()
    val already = o.get("paid")?.asBoolean == true
    val ids = call.json.getAsJsonArray("couponIds")?.map { it.asString }.orEmpty()
    val service = fees(o).second
    val chosen = user.getAsJsonArray("coupons").map { it.asJsonObject }
        .filter { it.get("status").asInt == 0 && it.str("couponId") in ids && couponOff(it, amount, service) != null }
    val off = if (already) o.get("couponAmount")?.asDouble ?: 0.0
        else Math.round(minOf(amount, chosen.sumOf { couponOff(it, amount, service)!! }) * 100) / 100.0
    val payAmount = Math.round((amount - off) * 100) / 100.0
    val advance = state.getAsJsonArray("payOrders")?.map { it.asJsonObject }?.firstOrNull { it.str("payOrderCode") == o.str("advancePayOrder") }
    val prepaid = advance?.let { Math.round((it.get("amount").asDouble - (o.get("insurancePrice")?.asDouble ?: 0.0)) * 100) / 100.0 } ?: 0.0
    val due = Math.round(maxOf(0.0, payAmount - prepaid) * 100) / 100.0
    val refund = if (already) o.get("refundAmount")?.asDouble ?: 0.0 else Math.round(maxOf(0.0, prepaid - payAmount) * 100) / 100.0
    val balance = user.get("balance").asDouble
    val paid = already || balance >= due
    if (pay && paid && !already) {
        user.addProperty("balance", Math.round((balance - due) * 100) / 100.0)
        o.addProperty("refundAmount", refund)
        if (refund > 0) advance!!.addProperty("refundAmount", refund)
        mapOf("0" to "balance", "16" to "balance", "3" to "wallet")[advance?.str("fundsFrom")]?.takeIf { refund > 0 }
            ?.let { user.addProperty(it, Math.round((user.get(it).asDouble + refund) * 100) / 100.0) }
        o.addProperty("paid", true)
        o.addProperty("paymentStatus", 1)
        o.addProperty("couponAmount", off)
        o.addProperty("payAmount", payAmount)
        // one deducted many times (deductMany) adds what it took off to its deducted and stays unused while some is left
        chosen.forEach { c ->
            val deducted = Math.round(((c.get("deducted")?.asDouble ?: 0.0) + couponOff(c, amount, service)!!) * 100) / 100.0
            val many = c.get("deductMany")?.asBoolean == true
            if (many) c.addProperty("deducted", deducted)
            c.addProperty("status", if (many && deducted < (c.get("amount")?.asDouble ?: 0.0)) 0 else 1)
        }
    }
    return mapOf(
        "useAmount" to off, "payAmount" to payAmount, "refundAmount" to refund, "parkAmount" to 0.0,
        "expireCouponIds" to ids.filter { id -> chosen.none { it.str("couponId") == id } }, "ifDiscount" to (off > 0), "testAmount" to 0.0,
        "failedType" to if (paid) 0 else 1, "message" to if (paid) null else "账户余额不足",
        "testResult" to "", "isSuccess" to paid, "ifTestFree" to 1, "totalPromotionAmount" to off,
        "isReUsedMd" to false,
    )
}

/** The order's electricity and service fees: its energy at the prices of its station's period holding its start (else the current one). */
private fun BackendStandIn.fees(o: JsonObject): Pair<Double, Double> {
    val station = stationOf(o.str("stationId")) ?: return (o.get("chargingAmount")?.asDouble ?: 0.0) to 0.0
    val p = chargePeriod(station, o)
    fun fee(price: String) = java.math.BigDecimal((o.get("chargeQuantity")?.asDouble ?: 0.0).toString())
        .multiply(java.math.BigDecimal(p.get(price).asDouble.toString())).setScale(2, java.math.RoundingMode.HALF_UP).toDouble()
    return fee("electricity") to fee("service")
}

/** The station's price period an order charged in: the one holding its start, else the current one. */
private fun BackendStandIn.chargePeriod(station: JsonObject, o: JsonObject): JsonObject {
    val at = o.str("startTime").substringAfter(' ').take(5)
    val periods = station.getAsJsonArray("prices").map { it.asJsonObject }
    return periods.firstOrNull { at >= it.str("start") && at < it.str("end") } ?: periods[currentPeriodIndex(station)]
}

/**
 * What a coupon takes off an order of [amount] with [serviceFee]: an amount coupon (aucType 1) what is left of its amount, a
 * discount coupon (aucType 2, 8.0 = 80 %) the rest of the service fee up to its cap; null below its threshold.
 */
internal fun couponOff(c: JsonObject, amount: Double, serviceFee: Double): Double? {
    if (amount < (c.get("threshold")?.asDouble ?: 0.0)) return null
    val off = if (c.get("aucType")?.asInt == 2) {
        val d = serviceFee * (10 - (c.get("discount")?.asDouble ?: 10.0)) / 10
        c.get("maxDiscount")?.asDouble?.takeIf { it > 0 }?.let { minOf(it, d) } ?: d
    } else (c.get("amount")?.asDouble ?: 0.0) - (c.get("deducted")?.asDouble ?: 0.0)
    return Math.round(minOf(off, amount) * 100) / 100.0
}

/** OrderSettlementDetail of an order: what it charged, priced as charged, whether it is paid, its insurance and whether it charged with two guns. */
private fun BackendStandIn.settlementDetail(o: JsonObject): Any {
    val amount = o.get("chargingAmount")?.asDouble ?: 0.0
    val paid = o.get("paid")?.asBoolean == true
    val (electricity, service) = fees(o)
    val detail = mapOf(
        "orderCode" to o.str("orderCode"), "createTime" to o.str("createTime"),
        "chargingPower" to (o.get("chargeQuantity")?.asDouble ?: 0.0), "chargingTime" to o.str("chargeTime"),
        "closeCause" to o.str("faultName").ifEmpty { "用户主动停止" }, "orderAmount" to amount, "payAmount" to (o.get("payAmount")?.asDouble ?: amount),
        "electricityFee" to electricity, "serviceFee" to service, "testAmount" to 0.0, "testResult" to "",
        "paymentStatus" to if (paid) 1 else 0, "orderStatus" to if (paid) 2 else 1, "endTime" to o.str("createTime"),
        "advanceAmount" to (o.get("advanceAmount")?.asDouble ?: 0.0), "refundAmount" to (o.get("refundAmount")?.asDouble ?: 0.0), "testSuggest" to "", "testResultRemainTime" to 0,
        "isTestOrder" to false, "plateNumber" to "", "mainOrderCode" to o.str("mainOrderCode"),
        "chargeStartTime" to o.str("startTime"), "chargeEndTime" to o.str("startTime"), "chargeRealTime" to o.str("chargeTime"),
        "ifTestFree" to 1, "parkAmount" to 0.0, "chargeOrderAmount" to amount, "memberServicePromotionAmount" to 0.0,
        "stationPromotionAmount" to 0.0, "stationInsidePromotionAmount" to 0.0, "paymentMethod" to o.paymentMethod(),
        "overchargePreferentialAmount" to 0.0,
    )
    return mapOf(
        "stationId" to o.str("stationId"), "stationCode" to o.str("stationId"), "stationName" to o.str("stationName"),
        "pileCode" to o.str("pileCode"), "gunCode" to o.str("gunCode"), "orderCode" to o.str("orderCode"),
        "chargeStatus" to (o.str("chargeStatus").toIntOrNull() ?: 0), "source" to 2, "carriyType" to 1, "useCity" to "",
        "userId" to o.str("userId"), "simpleName" to "", "settlementChargeDetailDTO" to detail,
        "mainOrderCode" to o.str("mainOrderCode"), "testResultExplain" to "", "occupyDelayTime" to null,
        "occupyOrderCode" to null, "greenElectricityActivityId" to "", "greenElectricityIntegral" to "", "billModel" to 0,
        "smPromotionAmount" to 0.0, "dualGuns" to o.dualGuns(), "insurancePrice" to o.get("insurancePrice")?.asDouble, "cusPhone" to null,
    )
}

/**
 * AvailableCouponRsp: the user's unused coupons as CouponItems; for an order (orderCode), or a test's selection with no order yet
 * (its testAmount, all of it a service fee), those it reaches the threshold of with what each takes off it (useAmount), the others
 * unavailable.
 */
private fun BackendStandIn.usableCoupons(call: BackendStandIn.Call): Any {
    val unused = call.user().getAsJsonArray("coupons").map { it.asJsonObject }.filter { it.get("status").asInt == 0 }
    val code = call.json.str("orderCode")
    if (code.isEmpty() && !call.json.has("testAmount")) return mapOf("availableCoupons" to unused.map { couponItem(it) })
    val o = code.takeIf { it.isNotEmpty() }?.let { order(call, it) }
    val amount = o?.get("chargingAmount")?.asDouble ?: call.json.get("testAmount").asDouble
    val service = o?.let { fees(it).second } ?: amount
    val (usable, short) = unused.partition { couponOff(it, amount, service) != null }
    return mapOf("availableCoupons" to usable.map { couponItem(it) + ("useAmount" to couponOff(it, amount, service)) },
        "unavailableCoupons" to short.map { couponItem(it) + ("unavailableCause" to listOf("未满${it.get("threshold").asDouble}元")) })
}

/** The order's optimal coupon row: how many of the user's coupons it could use (none chosen yet). */
private fun BackendStandIn.couponsOptimal(call: BackendStandIn.Call): Any {
    val o = order(call, call.json.str("orderCode"))
    val service = fees(o).second
    val usable = call.user().getAsJsonArray("coupons").map { it.asJsonObject }
        .count { it.get("status").asInt == 0 && couponOff(it, o.get("chargingAmount")?.asDouble ?: 0.0, service) != null }
    return listOf(mapOf("businessType" to "1", "businessName" to "优惠券", "couponAmount" to 0.0, "deduction" to 0,
        "id" to "", "canUseCount" to usable, "mdQuantity" to ""))
}

/** MDDeductionRsp: the user's meow beans (100 to the yuan) may cover the order's amount. */
private fun BackendStandIn.meowDeduction(call: BackendStandIn.Call): Any {
    val amount = order(call, call.json.str("orderCode")).get("chargingAmount")?.asDouble ?: 0.0
    val beans = call.user().get("meowBeans").asDouble
    val deduction = minOf(beans / 100, amount)
    return mapOf("mdQuantity" to beans.toString(), "mdAmount" to beans / 100, "mdDeductionAmount" to deduction,
        "mdDeductionQuantity" to (deduction * 100).toString(), "hasDeduction" to (deduction > 0), "action" to false)
}

/**
 * OrderDataRsp of an order: what it charged (broken down by its station's period), how it was paid and what went back, its status
 * (1 ongoing, 2 ended), its insurance with the station's phone and its two guns (if it had two).
 */
private fun BackendStandIn.orderData(o: JsonObject): Any {
    val amount = o.get("chargingAmount")?.asDouble ?: 0.0
    val paid = o.get("paid")?.asBoolean == true
    val (electricity, service) = fees(o)
    val station = stationOf(o.str("stationId"))
    val detail = station?.let { chargePeriod(it, o) }?.let { p ->
        "${p.str("start")}-${p.str("end")} ${o.get("chargeQuantity")?.asDouble ?: 0.0}度：电费${"%.2f".format(electricity)}元，服务费${"%.2f".format(service)}元" }
    return mapOf(
        "terminalCode" to o.str("pileCode"), "actualCost" to amount, "actualElectricityCost" to electricity, "actualServiceCost" to service,
        "chargeMode" to "", "createTime" to o.str("createTime"), "curveDTOS" to emptyList<Any>(),
        "electric" to (o.get("chargeQuantity")?.asDouble ?: 0.0), "electricityCost" to electricity,
        "endSoc" to (o.get("soc")?.asInt ?: 0), "faultInfoDTOS" to emptyList<Any>(), "gunCode" to o.str("gunCode"),
        "pileCode" to o.str("pileCode"), "gunName" to "", "orderCode" to o.str("orderCode"), "pileName" to "",
        "plateNumber" to o.str("plateNumber").ifEmpty { null }, "promotionAmount" to (o.get("couponAmount")?.asDouble ?: 0.0),
        "receivingUnit" to "", "rechargeCost" to amount, "rechargeTime" to o.str("chargeTime"), "serviceCost" to service, "startSoc" to (o.get("startSoc")?.asInt ?: 0),
        "stationName" to o.str("stationName"), "testResult" to 0, "test" to false, "testOrderCode" to "", "vinCode" to "",
        "evaluation" to (o.get("review") != null), "status" to o.listStatus(), "paymentMethod" to o.paymentMethod(), "payMethodName" to payMethodName(o),
        "customerPriceSettlement" to false, "deviceBelong" to 1, "isPersonalPileProtocol" to false,
        "paymentStatus" to if (paid) 2 else 1, "stationId" to o.str("stationId"), "chargeStartTime" to o.str("startTime"),
        "chargeEndTime" to o.str("startTime"), "ifTestFree" to 1, "actualAmount" to (o.get("payAmount")?.asDouble ?: amount),
        "testAmount" to 0.0, "advanceAmount" to (o.get("advanceAmount")?.asDouble ?: 0.0), "remainingAmount" to (o.get("refundAmount")?.asDouble ?: 0.0), "chargeActualAmountDetail" to detail.orEmpty(), "payIconPath" to "",
        "carriyType" to "1", "mainOrderCode" to o.str("mainOrderCode"), "settleStatus" to if (paid) 3 else 0,
        "settleType" to (o.get("settleType")?.asInt ?: 0), "ifMobilePay" to mobilePay(o), "serviceType" to 0, "park" to false,
        "testResultExplain" to "", "chargeStatus" to if (o.listStatus() == 1) 1 else 2, "carId" to o.str("carId"),
        "greenElectricityActivityId" to "", "greenElectricityIntegral" to "", "isContinueCharge" to continueCharge(o), "billModel" to 0,
        "dualGuns" to o.dualGuns(), "insurancePrice" to o.get("insurancePrice")?.asDouble, "cusPhone" to station?.str("phone"),
        "dualChargeDeviceDTOList" to if (o.dualGuns() == 1) listOf(o.str("gunCode"), o.str("secondGunCode")).map {
            mapOf("gunCode" to it, "gunName" to findGun(it)?.third?.str("gunName").orEmpty())
        } else emptyList(),
    )
}

/** The order's charging curve: one point a minute charged since its start (the charts read full times), at the order's power, voltage, current and temperature. */
private fun curve(o: JsonObject): Any {
    val power = o.get("power")?.asDouble ?: 7.0
    val soc = o.get("startSoc")?.asInt ?: 20
    val minutes = o.get("minutes")?.asInt ?: 0
    val start = o.str("startTime").takeIf { it.isNotEmpty() }?.let { java.time.LocalDateTime.parse(it, TIME_FORMAT) }
        ?: java.time.LocalDateTime.now().minusMinutes(minutes.toLong())
    return (1..minutes).map { m ->
        mapOf("demandVoltage" to o.get("chargingVoltage").asDouble, "demandCurrent" to o.get("chargingCurrent").asDouble, "current" to o.get("chargingCurrent").asDouble,
            "power" to power, "temperature" to o.get("chargingTemperature").asDouble, "voltage" to o.get("chargingVoltage").asDouble, "soc" to minOf(100, soc + m), "time" to start.plusMinutes(m.toLong()).format(TIME_FORMAT))
    }
}

// ---- V2G discharge: the car gives energy back to the grid at the station's current electricity price,
// down to the SOC the user set. Each poll of the process is one step of 10 % SOC; the first poll finds the
// pile starting (1), then it discharges (2) until the set SOC is reached (3).

private fun BackendStandIn.dischargeOrders(): List<JsonObject> =
    (state.getAsJsonArray("dischargeOrders") ?: com.google.gson.JsonArray().also { state.add("dischargeOrders", it) }).map { it.asJsonObject }

private fun BackendStandIn.dischargeOrder(call: BackendStandIn.Call): JsonObject {
    val userId = call.user().str("userId")
    return dischargeOrders().firstOrNull { it.str("orderCode") == call.query["orderCode"] && it.str("userId") == userId }
        ?: throw BackendStandIn.ApiError(404, "订单不存在")
}

private fun BackendStandIn.addDischargeRoutes() {
    routes["GET /orderValid/discharge/selectPage"] = { call ->
        val (station, pile, _) = findGun(call.query["gunCode"].orEmpty()) ?: throw BackendStandIn.ApiError(400, "充电桩不存在")
        val price = price(station)
        @Suppress("UNCHECKED_CAST")
        (chargeSelect(call) as Map<String, Any?>) + mapOf("dischargeFlag" to pile.bool("v2g"), "disChargeCurPrice" to price,
            "disChargeNextPrice" to price, "disChargeCurTime" to "平时")
    }
    routes["POST /orderValid/discharge/pile/scan/start"] = { call ->
        val user = call.user()
        val (station, pile, gun) = findGun(call.json.str("gunNo")) ?: throw BackendStandIn.ApiError(400, "充电桩不存在")
        if (!pile.bool("v2g")) throw BackendStandIn.ApiError(400, "该充电桩不支持放电")
        val car = user.getAsJsonArray("cars").map { it.asJsonObject }.firstOrNull { it.str("id") == call.json.str("carId") }
            ?: throw BackendStandIn.ApiError(400, "请选择车辆")
        val target = call.json.str("issuedSoc").toIntOrNull() ?: throw BackendStandIn.ApiError(400, "请设置放电SOC")
        if (car.get("soc").asInt <= target) throw BackendStandIn.ApiError(400, "车辆电量已低于设定SOC")
        val code = "D" + System.nanoTime()
        dischargeOrders()
        state.getAsJsonArray("dischargeOrders").add(JsonObject().apply {
            listOf("orderCode" to code, "userId" to user.str("userId"), "stationId" to station.str("stationId"),
                "stationName" to station.str("stationName"), "gunCode" to gun!!.str("gunCode"), "carId" to car.str("id"),
                "plateNumber" to car.str("plateNumber"), "startTime" to java.time.LocalDateTime.now().format(TIME_FORMAT))
                .forEach { addProperty(it.first, it.second) }
            addProperty("startSoc", car.get("soc").asInt); addProperty("soc", car.get("soc").asInt)
            addProperty("targetSoc", target); addProperty("setSoc", target); addProperty("polls", 0); addProperty("capacity", car.get("capacity").asDouble)
            addProperty("power", pile.get("power").asDouble); addProperty("voltage", pile.voltage())
            addProperty("price", price(station))
        })
        mapOf("orderCode" to code)
    }
    routes["GET /orderValid/discharge/process"] = { call ->
        val o = dischargeOrder(call)
        val polls = o.get("polls").asInt + 1
        o.addProperty("polls", polls)
        if (polls > 1 && o.get("soc").asInt > o.get("targetSoc").asInt)
            o.addProperty("soc", maxOf(o.get("targetSoc").asInt, o.get("soc").asInt - 10))
        val status = when { polls == 1 -> "1"; o.get("soc").asInt > o.get("targetSoc").asInt -> "2"; else -> "3" }
        mapOf("currentSoc" to o.get("soc").asInt, "dischargeStatus" to status, "dischargeQuantity" to dischargedKwh(o),
            "originalAmount" to Math.round(dischargedKwh(o) * o.get("price").asDouble * 100) / 100.0,
            "dischargeTime" to "00:${"%02d".format(polls - 1)}:00", "startTime" to o.str("startTime"), "stationId" to o.str("stationId"),
            "stationName" to o.str("stationName"), "plateNumber" to o.str("plateNumber"), "carId" to o.str("carId"),
            "stationBannerList" to emptyList<Any>(), "declineSoc" to o.get("setSoc").asInt, "chargingPower" to o.get("power").asDouble,
            "chargingVoltage" to o.get("voltage").asDouble, "chargingCurrent" to Math.round(o.get("power").asDouble * 100000 / o.get("voltage").asDouble) / 100.0)
    }
    // the user's discharge orders of the tab's statuses ("0" all; 1 starting, 2 discharging, 3 ended), newest first, as DisOrderPageRsp
    routes["POST /orderValid/discharge/orderPage"] = { call ->
        val userId = call.user().str("userId")
        val status = call.json.str("orderStatus").split(",")
        val all = dischargeOrders().filter { it.str("userId") == userId }
            .map { it to when { it.get("soc").asInt <= it.get("targetSoc").asInt -> 3; it.get("polls").asInt < 2 -> 1; else -> 2 } }
            .filter { "0" in status || status == listOf("") || it.second.toString() in status }.sortedByDescending { it.first.str("startTime") }
        val size = call.int("pageSize", 10).coerceAtLeast(1)
        val page = call.int("pageNum", 1).coerceAtLeast(1)
        val list = all.drop((page - 1) * size).take(size).map { (o, s) ->
            mapOf("orderCode" to o.str("orderCode"), "orderStatus" to s, "dischargeStatus" to s, "startTime" to o.str("startTime"),
                "stationName" to o.str("stationName"), "stationId" to o.str("stationId"), "evaluate" to 0,
                "originalAmount" to Math.round(dischargedKwh(o) * o.get("price").asDouble * 100) / 100.0)
        }
        mapOf("dischargeOrderPagePageList" to mapOf("list" to list, "pageNum" to page, "pageSize" to size, "total" to all.size,
            "isLastPage" to (page * size >= all.size), "hasNextPage" to (page * size < all.size)),
            "totalElectric" to Math.round(all.sumOf { dischargedKwh(it.first) } * 100) / 100.0,
            "totalAmount" to Math.round(all.sumOf { dischargedKwh(it.first) * it.first.get("price").asDouble } * 100) / 100.0)
    }
    // the user stops a discharge: its SOC stays where it is (the process then reads it as ended)
    routes["GET /orderValid/discharge/stop"] = { call ->
        dischargeOrder(call).apply { addProperty("stopped", true); addProperty("targetSoc", get("soc").asInt) }
        "成功"
    }
    routes["POST /orderValid/discharge/carBind"] = { call ->
        val car = call.user().getAsJsonArray("cars").map { it.asJsonObject }.firstOrNull { it.str("id") == call.json.str("carId") }
            ?: throw BackendStandIn.ApiError(400, "车辆不存在")
        val o = dischargeOrders().firstOrNull { it.str("orderCode") == call.json.str("orderCode") && it.str("userId") == call.user().str("userId") }
            ?: throw BackendStandIn.ApiError(404, "订单不存在")
        o.addProperty("carId", car.str("id")); o.addProperty("plateNumber", car.str("plateNumber"))
        "成功"
    }
    routes["DELETE /orderValid/discharge/deleteOrder"] = { call ->
        state.getAsJsonArray("dischargeOrders").remove(dischargeOrder(call))
        "成功"
    }
    routes["GET /orderValid/discharge/finishPage"] = { call ->
        val o = dischargeOrder(call)
        mapOf("orderCode" to o.str("orderCode"), "stationName" to o.str("stationName"), "userId" to o.str("userId"),
            "realElectric" to dischargedKwh(o), "originalAmount" to Math.round(dischargedKwh(o) * o.get("price").asDouble * 100) / 100.0,
            "dischargeDuration" to "${o.get("polls").asInt - 1}分钟", "finishCause" to "3",
            "finishCauseName" to if (o.bool("stopped")) "用户停止" else "达到设定SOC")
    }
}

internal val TIME_FORMAT = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** The station's electricity price (no service fee) of the current period: what a discharged kWh earns. */
private fun BackendStandIn.price(station: JsonObject): Double {
    return station.getAsJsonArray("prices")[currentPeriodIndex(station)].asJsonObject.get("electricity").asDouble
}

private fun dischargedKwh(o: JsonObject) =
    Math.round((o.get("startSoc").asInt - o.get("soc").asInt) * o.get("capacity").asDouble) / 100.0

/** Evaluates an order once (OrderEvaluateRsp): its grade, text and photos stay on the order. */
private fun BackendStandIn.evaluate(call: BackendStandIn.Call): Any {
    val o = order(call, call.json.str("orderCode"))
    if (o.get("review") != null) throw BackendStandIn.ApiError(400, "订单已评价")
    o.add("review", JsonObject().apply {
        addProperty("grade", call.json.get("grade")?.asInt ?: 0)
        addProperty("content", call.json.str("content"))
        add("attachments", call.json.getAsJsonArray("newAttachmentDTOS") ?: JsonArray())
    })
    return "成功"
}

/** OrderPayFinishRsp of an order: what it charged, the fee split, the coupon taken off, what was paid, the balance left, its insurance and two guns. */
private fun BackendStandIn.payFinish(call: BackendStandIn.Call, o: JsonObject): Any {
    val amount = o.get("chargingAmount")?.asDouble ?: 0.0
    val paid = o.get("paid")?.asBoolean == true
    val off = o.get("couponAmount")?.asDouble ?: 0.0
    val payAmount = o.get("payAmount")?.asDouble ?: amount
    val (electricity, service) = fees(o)
    return mapOf(
        "rechargeCost" to amount, "electricityCost" to electricity, "serviceCost" to service, "promotionAmount" to off,
        "promotionDesc" to "", "actualCost" to payAmount, "actualElectricityCost" to electricity, "actualServiceCost" to service,
        "balance" to call.user().get("balance").asDouble, "electric" to (o.get("chargeQuantity")?.asDouble ?: 0.0),
        "rechargeTime" to o.str("chargeTime"), "startSoc" to (o.get("startSoc")?.asInt ?: 0), "soc" to (o.get("soc")?.asInt ?: 0),
        "paymentStatus" to if (paid) 2 else 1, "test" to false, "testFlag" to 0, "testOrderStatus" to 0, "testStatus" to 0,
        "testFailCause" to null, "testOrderCode" to null, "testCost" to 0.0, "testStartTime" to null, "testEndTime" to null,
        "testTime" to null, "deviceBelong" to 1, "advanceAmount" to (o.get("advanceAmount")?.asDouble ?: 0.0), "paymentMethod" to o.paymentMethod(),
        "isPersonalPileProtocol" to false, "refundAmount" to (o.get("refundAmount")?.asDouble ?: 0.0), "mainOrderCode" to o.str("mainOrderCode"),
        "chargeStartTime" to o.str("startTime"), "chargeEndCause" to o.str("faultName").ifEmpty { "用户主动停止" }, "originalTotalAmount" to amount,
        "actualTotalAmount" to payAmount, "discountTotalAmount" to off, "orderCreateTime" to o.str("createTime"), "testResult" to 0,
        "ifTestFree" to 1, "mainOrderStatus" to if (paid) 3 else 2, "payIconPath" to "", "customerPriceSettlement" to false,
        "payMethodName" to payMethodName(o), "promotionAmountDetail" to "", "ifMobilePay" to mobilePay(o), "chargeOrderCode" to o.str("orderCode"),
        "jumpStatus" to "", "parkAmount" to 0.0, "ifSupplementary" to false, "parkId" to "", "unfreezFailurePrompt" to "",
        "testResultExplain" to "", "memberServicePromotionAmount" to 0.0, "stationPromotionAmount" to 0.0,
        "stationInsidePromotionAmount" to 0.0, "mdDeductionAmount" to 0.0, "occupyDelayTime" to null, "occupyOrderCode" to null,
        "stationId" to o.str("stationId"), "stationCode" to o.str("stationId"), "stationName" to o.str("stationName"),
        "pileCode" to o.str("pileCode"), "gunCode" to o.str("gunCode"), "carriyType" to 1, "customerPromotionAmount" to 0.0,
        "customerPromotionAmountDetail" to null, "model" to "", "carId" to o.str("carId"), "greenElectricityActivityId" to "",
        "greenElectricityIntegral" to "", "totalPromotionAmount" to off, "overchargePreferentialAmount" to 0.0, "billModel" to 0,
        "smPromotionAmount" to 0.0, "dualGuns" to o.dualGuns(), "insurancePrice" to o.get("insurancePrice")?.asDouble, "plateNumber" to o.str("plateNumber"),
    )
}
