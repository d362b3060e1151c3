// Stand-in for the app's backend REST server: the occupation-fee paths (an occupation order's detail, its
// fee computed from the stay past the free time at the order's price, capped; paid once a payment order
// of its main order is paid) and the parking paths, computed from the state and the request.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.backend.BackendStandIn.Companion.str
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

internal fun BackendStandIn.addParkingRoutes() {
    routes["GET /order/occupy/detail/*"] = { call ->
        val code = call.path.substringAfterLast('/')
        val o = occupyOrders().firstOrNull { it.str("orderCode") == code } ?: throw BackendStandIn.ApiError(404, "占位订单不存在")
        occupyDetail(o)
    }
    addMonthParkingRoutes()
}

internal fun BackendStandIn.occupyOrders(): List<JsonObject> =
    (state.getAsJsonArray("occupyOrders") ?: JsonArray().also { state.add("occupyOrders", it) }).map { it.asJsonObject }

private fun BackendStandIn.occupyPaid(o: JsonObject) = state.getAsJsonArray("payOrders")?.map { it.asJsonObject }
    ?.any { it.str("mainOrderCode") == o.str("mainOrderCode") && it.str("status") == "3" } ?: false

/** The unpaid occupation order on [pileCode], or "" (OrderValidRsp.occupyOrderCode). */
internal fun BackendStandIn.unpaidOccupyOn(pileCode: String): String =
    occupyOrders().firstOrNull { it.str("pileCode") == pileCode && !occupyPaid(it) }?.str("orderCode").orEmpty()

/** OccupyDetailInfo: status 1 still occupying, 2 to pay, 3 paid. */
private fun BackendStandIn.occupyDetail(o: JsonObject): Any {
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
}
