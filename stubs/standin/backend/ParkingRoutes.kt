// Stand-in for the app's backend REST server: the occupation-fee paths (an occupation order's detail, its
// fee computed from the stay past the free time at the order's price, capped; paid once a payment order
// of its main order is paid; their list, month sum and delete) and the parking paths (monthly cards bought
// and their records, a plate's parking bill, the default park car, a charge's parking fee reduction),
// computed from the state and the request.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.backend.BackendStandIn.Companion.str
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

internal fun BackendStandIn.addParkingRoutes() {
    routes["GET /order/occupy/detail/*"] = { call ->
        val code = call.path.substringAfterLast('/')
        val o = occupyOrders().firstOrNull { it.str("orderCode") == code } ?: throw BackendStandIn.ApiError(404, "占位订单不存在")
        occupyDetail(o)
    }
    // OrderListRsp: the user's occupation orders of the tab's status ("" or "0" all), newest first, as OrderObj (1 occupying, 2 to pay, 4 paid)
    routes["POST /order/occupy/page"] = { call ->
        val status = call.json.str("orderStatus").takeUnless { it == "0" }.orEmpty()
        val mine = occupyOrders().filter { it.str("userId") == call.user().str("userId") }.map { it to occupyRow(it) }
            .filter { status.isEmpty() || status == it.second["status"].toString() }.sortedByDescending { it.first.str("occupyStartTime") }
        val size = call.int("size", 10).coerceAtLeast(1)
        mapOf("total" to mine.size, "list" to mine.drop(call.int("page", 0) * size).take(size).map { it.second })
    }
    // the paid occupation fees begun within the body's dates: their sum and the time occupied
    routes["POST /app/order/occupy/list"] = { call ->
        val from = call.json.str("startDate").take(10)
        val to = call.json.str("endDate").take(10).ifEmpty { "9999" }
        val paid = occupyOrders().filter { it.str("userId") == call.user().str("userId") && occupyPaid(it) }
            .filter { it.str("occupyStartTime").take(10) in from..to }.map { occupyRow(it) }
        mapOf("costs" to Math.round(paid.sumOf { it["actualAmount"] as Double } * 100) / 100.0,
            "times" to if (paid.isEmpty()) null else "${paid.sumOf { (it["occupyTime"] as String).removeSuffix("分钟").toLong() }}分钟")
    }
    routes["DELETE /app/order/occupy/delete"] = { call ->
        val o = occupyOrders().firstOrNull { it.str("orderCode") == call.query["orderCode"] && it.str("userId") == call.user().str("userId") }
            ?: throw BackendStandIn.ApiError(404, "占位订单不存在")
        if (!occupyPaid(o)) throw BackendStandIn.ApiError(400, "订单未完成，不能删除")
        state.getAsJsonArray("occupyOrders").remove(o)
        "成功"
    }
    addMonthParkingRoutes()
    addParkReductionRoutes()
    // a parking order of My orders (an order of type 3) as ParkOrderRsp: its plate's car, the stay, the fee, and the reduction its park record took off
    routes["GET /order/park/detail"] = { call ->
        val user = call.user()
        val o = state.getAsJsonArray("orders").map { it.asJsonObject }.firstOrNull {
            it.str("userId") == user.str("userId") && it.get("type")?.asInt == 3 && call.query["orderCode"] in listOf(it.str("orderCode"), it.str("mainOrderCode"))
        } ?: throw BackendStandIn.ApiError(404, "订单不存在")
        val car = user.getAsJsonArray("cars").map { it.asJsonObject }.firstOrNull { it.str("plateNumber") == o.str("plateNumber") }
        val r = parkRecords().map { it.asJsonObject }.firstOrNull { it.str("orderCode") == o.str("mainOrderCode") }
        val end = o.str("endTime").takeIf { it.isNotEmpty() }?.let { LocalDateTime.parse(it, TIME) } ?: LocalDateTime.now()
        val total = o.get("chargingAmount")?.asDouble ?: 0.0
        val real = o.get("payAmount")?.asDouble ?: total
        val discount = o.get("couponAmount")?.asDouble ?: 0.0
        mapOf("stationName" to o.str("stationName"), "stationId" to o.str("stationId"), "parkLotFeeInfoResDto" to mapOf(
            "mainOrderNo" to o.str("mainOrderCode"), "plateNo" to o.str("plateNumber"), "carBrand" to car?.str("brand"), "carModel" to car?.str("model"),
            "totalAmount" to total, "realAmount" to real, "discountAmount" to discount,
            "activityAmount" to Math.round((total - real - discount).coerceAtLeast(0.0) * 100) / 100.0,
            "discountTime" to (r?.get("reductionTime")?.asInt ?: 0) / 60, "entryTime" to o.str("startTime"),
            "parkTime" to Duration.between(LocalDateTime.parse(o.str("startTime"), TIME), end).toMinutes(), "payTime" to o.str("endTime"),
            "resultStatus" to if (r?.str("resultStatus") == "10000") "1" else "0", "resultMsg" to r?.str("resultMsg").orEmpty()))
    }
}

// ---- parking fee reduction for a charge: a station's parkService (serviceName, serviceType, reductionHours, limitAmount)
// takes hours off the parking of the car charged there while the car is in the park (an unpaid bill of its plate at the
// service's lot, parkLotId, in parkBills); a park record (parkRecords) keeps the reduction of an order or its failure.

private fun BackendStandIn.parkRecords(): JsonArray = state.getAsJsonArray("parkRecords") ?: JsonArray().also { state.add("parkRecords", it) }

internal fun BackendStandIn.stationOf(id: String?) = state.getAsJsonArray("stations").map { it.asJsonObject }.firstOrNull { it.str("stationId") == id }

private fun parkResponse(data: Any?) = mapOf("data" to data, "code" to 200, "msg" to "成功", "success" to true)

private fun BackendStandIn.addParkReductionRoutes() {
    fun orders(call: BackendStandIn.Call) = state.getAsJsonArray("orders").map { it.asJsonObject }.filter { it.str("userId") == call.user().str("userId") }
    fun record(code: String?) = parkRecords().map { it.asJsonObject }.firstOrNull { it.str("orderCode") == code }
    // Resource<SelectByStationRO>: the station's parking service, or a failure when it has none
    routes["POST /app/parkstation/selectByStationId"] = { call ->
        val station = stationOf(call.json.str("stationId"))
        val ps = station?.getAsJsonObject("parkService")
        mapOf("status" to if (ps != null) "SUCCESS" else "FAILURE", "message" to if (ps != null) null else "该站点无停车服务", "data" to ps?.let {
            mapOf("id" to station.str("stationId"), "dpaId" to "", "serviceName" to it.str("serviceName"), "parkUnid" to station.str("stationId"),
                "stationId" to station.str("stationId"), "stationName" to station.str("stationName"), "stationStatus" to 1, "discountType" to 1,
                "discountAmount" to 0.0, "discountTime" to "${it.get("reductionHours").asInt}", "parkFeeType" to 1,
                "parkFeeRemark" to station.str("parkFeeRemark"), "limitAmount" to it.get("limitAmount")?.asDouble, "status" to 1, "resultStatus" to "",
                "reduction" to it.get("reductionHours").asInt, "resultMsg" to "", "serviceType" to (it.get("serviceType")?.asInt ?: 2))
        })
    }
    // the reduction of an ended order's parking at its station, once; a failed one may be asked again
    routes["POST /app/parkstation/addParkRecord"] = { call ->
        val code = call.json.str("orderCode")
        val o = orders(call).firstOrNull { it.str("mainOrderCode") == code || it.str("orderCode") == code } ?: throw BackendStandIn.ApiError(404, "订单不存在")
        val station = stationOf(o.str("stationId"))
        val ps = station?.getAsJsonObject("parkService") ?: throw BackendStandIn.ApiError(400, "该站点不支持停车减免")
        val carNo = call.json.str("carNo").ifEmpty { o.str("plateNumber") }.ifEmpty { throw BackendStandIn.ApiError(400, "请绑定车辆") }
        val r = record(o.str("mainOrderCode"))?.takeIf { it.str("resultStatus") == "10000" } ?: JsonObject().apply {
            val hours = ps.get("reductionHours").asInt
            val parked = state.getAsJsonArray("parkBills")?.map { it.asJsonObject }
                ?.any { it.str("parkLotId") == ps.str("parkLotId") && it.str("plateNo") == carNo } == true
            listOf("orderCode" to o.str("mainOrderCode"), "carNo" to carNo, "stationId" to station.str("stationId"),
                "resultStatus" to if (parked) "10000" else "20002", "resultMsg" to if (parked) "已减免停车费${hours}小时" else "车辆未在场内，减免失败",
                "createTime" to LocalDateTime.now().format(TIME)).forEach { addProperty(it.first, it.second) }
            addProperty("reductionTime", if (parked) hours * 3600 else 0)
            record(o.str("mainOrderCode"))?.let { parkRecords().remove(it) }
            parkRecords().add(this)
        }
        parkResponse(mapOf("serviceName" to ps.str("serviceName"), "parkUnid" to station.str("stationId"), "stationName" to station.str("stationName"),
            "stationStatus" to 1, "parkFeeType" to 1, "parkFeeRemark" to station.str("parkFeeRemark"), "limitAmount" to (ps.get("limitAmount")?.asDouble ?: 0.0),
            "reduction" to ps.get("reductionHours").asInt, "carNo" to r.str("carNo"), "orderCode" to r.str("orderCode"), "stationId" to r.str("stationId"),
            "resultStatus" to r.str("resultStatus"), "resultMsg" to r.str("resultMsg"), "createTime" to r.str("createTime")))
    }
    // an order's reduction; "-10000" when none was asked
    routes["POST /app/parkstation/selectOrderParkResult"] = { call ->
        val r = record(call.json.str("orderCode"))
        mapOf("resultStatus" to (r?.str("resultStatus") ?: "-10000"), "resultMsg" to r?.str("resultMsg"), "reductionTime" to (r?.get("reductionTime")?.asInt ?: 0))
    }
    // the plate of the user's last reduction, else of the default car
    routes["POST /app/parkstation/initiative/plateNumber"] = { call ->
        val mine = orders(call).map { it.str("mainOrderCode") }
        parkResponse(parkRecords().map { it.asJsonObject }.lastOrNull { it.str("orderCode") in mine }?.str("carNo")
            ?: call.user().getAsJsonArray("cars").map { it.asJsonObject }.firstOrNull { it.get("defaultCar")?.asInt == 1 }?.str("plateNumber"))
    }
    fun rows(call: BackendStandIn.Call, reduced: Boolean) = parkResponse(orders(call)
        .filter { it.str("plateNumber") == call.json.str("plateNumber") && it.get("ongoing")?.asBoolean != true }
        .filter { stationOf(it.str("stationId"))?.has("parkService") == true && (record(it.str("mainOrderCode"))?.str("resultStatus") == "10000") == reduced }
        .map { o ->
            mapOf("actualAmount" to (o.get("payAmount") ?: o.get("chargingAmount"))?.asDouble, "startTime" to o.str("startTime"), "endTime" to o.str("endTime"),
                "mainOrderCode" to o.str("mainOrderCode"), "orderCode" to o.str("orderCode"), "plateNumber" to o.str("plateNumber"),
                "stationName" to o.str("stationName"), "stationPhone" to stationOf(o.str("stationId"))?.str("phone"),
                "status" to if (reduced) "1" else "0", "discountNode" to record(o.str("mainOrderCode"))?.str("resultMsg"))
        })
    routes["POST /app/parkstation/initiative/orderList"] = { call -> rows(call, false) }
    routes["POST /app/parkstation/initiative/success/orderList"] = { call -> rows(call, true) }
}

/** An occupation order as the list's OrderObj. */
private fun BackendStandIn.occupyRow(o: JsonObject): Map<String, Any?> {
    @Suppress("UNCHECKED_CAST")
    val d = occupyDetail(o) as Map<String, Any?>
    return mapOf("orderCode" to d["orderCode"], "mainOrderCode" to d["mainOrderCode"], "stationName" to d["stationName"],
        "time" to o.str("occupyStartTime"), "startTime" to o.str("occupyStartTime"), "endTime" to o.str("occupyEndTime"),
        "occupyTime" to d["occupyDuration"], "actualAmount" to d["actualAmount"], "originalAmount" to d["actualAmount"], "type" to "4",
        "status" to mapOf("1" to 1, "2" to 2, "3" to 4)[d["status"]])
}

internal fun BackendStandIn.occupyOrders(): List<JsonObject> =
    (state.getAsJsonArray("occupyOrders") ?: JsonArray().also { state.add("occupyOrders", it) }).map { it.asJsonObject }

internal fun BackendStandIn.occupyPaid(o: JsonObject) = state.getAsJsonArray("payOrders")?.map { it.asJsonObject }
    ?.any { it.str("mainOrderCode") == o.str("mainOrderCode") && it.str("status") == "3" } ?: false

/** The unpaid occupation order on [pileCode], or "" (OrderValidRsp.occupyOrderCode). */
internal fun BackendStandIn.unpaidOccupyOn(pileCode: String): String =
    occupyOrders().firstOrNull { it.str("pileCode") == pileCode && !occupyPaid(it) }?.str("orderCode").orEmpty()

/** OccupyDetailInfo: status 1 still occupying, 2 to pay, 3 paid. */
internal fun BackendStandIn.occupyDetail(o: JsonObject): Any {
    val start = LocalDateTime.parse(o.str("occupyStartTime"), TIME)
    val end = o.str("occupyEndTime").takeIf { it.isNotEmpty() }?.let { LocalDateTime.parse(it, TIME) }
    val minutes = Duration.between(start, end ?: LocalDateTime.now()).toMinutes()
    val free = o.get("freeMinutes").asLong
    val billing = (minutes - free).coerceAtLeast(0)
    val priceTime = o.get("priceTime").asLong
    val amount = minOf(o.get("capAmount").asDouble, Math.ceil(billing.toDouble() / priceTime) * o.get("occupyPrice").asDouble)
    val station = state.getAsJsonArray("stations").map { it.asJsonObject }.first { it.str("stationId") == o.str("stationId") }
    return mapOf(
        "orderCode" to o.str("orderCode"), "mainOrderCode" to o.str("mainOrderCode"), "chargeOrderCode" to o.str("chargeOrderCode"),
        "stationId" to o.str("stationId"), "stationName" to station.str("stationName"), "carrierId" to station.str("carrierId"),
        "pileCode" to o.str("pileCode"), "gunCode" to o.str("gunCode"), "occupyStartTime" to o.str("occupyStartTime"),
        "occupyEndTime" to o.str("occupyEndTime"), "billingStartTime" to TIME.format(start.plusMinutes(free)),
        "freeDuration" to "${free}分钟", "occupyDuration" to "${minutes}分钟", "billingDuration" to "${billing}分钟",
        "occupyPrice" to o.get("occupyPrice").asDouble, "priceTime" to priceTime.toString(), "capAmount" to o.get("capAmount").asDouble,
        "actualAmount" to Math.round(amount * 100) / 100.0,
        "status" to when { occupyPaid(o) -> "3"; end == null -> "1"; else -> "2" },
    )
}

private fun BackendStandIn.addMonthParkingRoutes() {
    fun lots() = state.getAsJsonArray("parkLots").map { it.asJsonObject }
    // the user's default car for parking: the one set, else the default car
    routes["POST /app/parklot/selectUserParkDefaultCar"] = { call ->
        val user = call.user()
        val cars = user.getAsJsonArray("cars").map { it.asJsonObject }
        cars.firstOrNull { it.str("id") == user.str("parkCarId") } ?: cars.firstOrNull { it.get("defaultCar")?.asInt == 1 }
    }
    routes["POST /app/parklot/updateUserParkDefaultCar"] = { call ->
        val user = call.user()
        if (user.getAsJsonArray("cars").none { it.asJsonObject.str("id") == call.query["carId"] }) throw BackendStandIn.ApiError(400, "车辆不存在")
        user.addProperty("parkCarId", call.query["carId"])
        "成功"
    }
    // the unpaid bill of the plate parked at the lot (parkBills), else none
    routes["POST /app/parklot/queryParkingPaymentInfo"] = { call ->
        val bill = state.getAsJsonArray("parkBills")?.map { it.asJsonObject }
            ?.firstOrNull { it.str("parkLotId") == call.json.str("parkLotId") && it.str("plateNo") == call.json.str("plateNo") }
        mapOf("data" to bill?.let { mapOf("parkBillNo" to it.str("parkBillNo")) }, "code" to if (bill != null) 200 else 404,
            "msg" to if (bill != null) "成功" else "未查询到停车记录", "success" to (bill != null))
    }
    routes["POST /app/parklot/findParkLotsGroupByCity"] = { call -> routes["POST /app/parklot/selectListGroupByCity"]!!(call) }
    routes["POST /app/parklot/selectListGroupByCity"] = { _ ->
        lots().groupBy { it.str("cityCode") }.map { (code, l) ->
            mapOf("cityCode" to code, "cityName" to l.first().str("cityName"),
                "parkLotAppVOS" to l.map { mapOf("id" to it.str("id"), "code" to it.str("code"), "name" to it.str("name")) })
        }
    }
    // GetByCarNumberRsp: the plate's monthly card at the lot, valid while its end date is not past
    routes["POST /app/parklot/getByCarNumber"] = { call ->
        val card = state.getAsJsonArray("monthCards").map { it.asJsonObject }
            .firstOrNull { it.str("plateNo") == call.json.str("plateNo") && it.str("parkLotId") == call.json.str("parkLotId") }
        val valid = card != null && card.str("endTime") >= java.time.LocalDate.now().toString()
        mapOf("startTime" to card?.str("startTime"), "endTime" to card?.str("endTime"), "valid" to if (valid) 1 else 0)
    }
    routes["POST /app/parklot/carcardfee/getThirdParkLotCarRulesSelt"] = { call ->
        val lot = lots().firstOrNull { it.str("id") == call.query["parkLotId"] } ?: throw BackendStandIn.ApiError(404, "停车场不存在")
        mapOf("monthlyRuleList" to lot.getAsJsonArray("monthlyRules"))
    }
    // a monthly card fee order (AddCarCardFeeRO: plate, lot, the chosen rule) for the cashier (type 13) to pay: its code
    routes["POST /app/parklot/carcardfee/addCarCardFeeForAppSelf"] = { call ->
        val lot = lots().firstOrNull { it.str("id") == call.json.str("parkLotId") } ?: throw BackendStandIn.ApiError(404, "停车场不存在")
        val rule = lot.getAsJsonArray("monthlyRules").map { it.asJsonObject }.firstOrNull { it.str("id") == call.json.str("cardId") }
            ?: throw BackendStandIn.ApiError(400, "请选择套餐")
        val code = "PK" + System.nanoTime()
        parkOrders().add(JsonObject().apply {
            listOf("orderCode" to code, "userId" to call.user().str("userId"), "type" to "6", "parkLotId" to lot.str("id"),
                "stationName" to lot.str("name"), "plateNumber" to call.json.str("plateNo"), "time" to LocalDateTime.now().format(TIME))
                .forEach { addProperty(it.first, it.second) }
            addProperty("amount", rule.get("basicMoney").asDouble)
            addProperty("months", rule.get("months")?.asInt ?: 1)
        })
        code
    }
    // OrderListRsp: the user's paid park orders of the asked type (empty: all) and paid on the asked days, newest first, as OrderObj
    routes["POST /app/parklot/findParkOrderPage"] = { call ->
        val q = call.json
        val all = parkOrders().map { it.asJsonObject }.filter { it.str("userId") == call.user().str("userId") && it.has("startTime") &&
            q.str("type").let { t -> t.isEmpty() || t == it.str("type") } &&
            it.str("time").take(10).let { d -> d >= q.str("startTime") && d <= q.str("endTime").ifEmpty { "9999" } } }
            .sortedByDescending { it.str("time") }
        val size = call.int("size", 10).coerceAtLeast(1)
        mapOf("total" to all.size, "list" to all.drop(call.int("page", 0) * size).take(size).map { o ->
            mapOf("orderCode" to o.str("orderCode"), "mainOrderCode" to o.str("orderCode"), "type" to o.str("type"), "time" to o.str("time"),
                "stationName" to o.str("stationName"), "plateNumber" to o.str("plateNumber"), "startTime" to o.str("startTime"),
                "endTime" to o.str("endTime"), "chargeNumber" to o.get("months").asInt, "freeNumber" to 0, "status" to 1,
                "orderAmount" to o.get("amount").asDouble, "actualAmount" to o.get("amount").asDouble, "originalAmount" to o.get("amount").asDouble)
        })
    }
}

private fun BackendStandIn.parkOrders(): JsonArray = state.getAsJsonArray("parkOrders") ?: JsonArray().also { state.add("parkOrders", it) }

/** The signed-in user's unpaid monthly card fee order [code]. */
internal fun BackendStandIn.carCardFee(call: BackendStandIn.Call, code: String): JsonObject =
    parkOrders().map { it.asJsonObject }.firstOrNull { it.str("orderCode") == code && it.str("userId") == call.user().str("userId") && !it.has("startTime") }
        ?: throw BackendStandIn.ApiError(404, "订单不存在")

/** A paid monthly card fee: the plate's card at the lot runs its months on from its end (from today when lapsed). */
internal fun BackendStandIn.carCardFeePaid(fee: JsonObject) {
    val cards = state.getAsJsonArray("monthCards")
    val card = cards.map { it.asJsonObject }.firstOrNull { it.str("plateNo") == fee.str("plateNumber") && it.str("parkLotId") == fee.str("parkLotId") }
        ?: JsonObject().apply { addProperty("plateNo", fee.str("plateNumber")); addProperty("parkLotId", fee.str("parkLotId")); cards.add(this) }
    val today = LocalDate.now()
    val from = card.str("endTime").takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it).plusDays(1) }?.takeIf { !it.isBefore(today) } ?: today
    val to = from.plusMonths(fee.get("months").asLong).minusDays(1)
    if (card.str("startTime").isEmpty() || from == today) card.addProperty("startTime", from.toString())
    card.addProperty("endTime", to.toString())
    fee.addProperty("startTime", from.toString())
    fee.addProperty("endTime", to.toString())
}
