// Stand-in for the app's backend REST server: the shared-space paths (a site with its spaces, one space
// with its reservations and its carrier, the space's hourly slots over the next days, a reservation's check,
// its order, its detail, refund and close), computed from the sites in the state and the request. A
// reservation order is one of the user's orders (type 8), paid through the cashier (type 3).
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.backend.BackendStandIn.Companion.bool
import standin.backend.BackendStandIn.Companion.lat
import standin.backend.BackendStandIn.Companion.lng
import standin.backend.BackendStandIn.Companion.str
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

private fun now() = LocalDateTime.now(ZoneId.of("Asia/Shanghai"))

internal fun BackendStandIn.addSharedRoutes() {
    routes["POST /app/sitemanage/reserve/manage/detail"] = { call -> sharedSite(call) }
    routes["POST /app/sitemanage/reserve/manage/space/detail"] = { call ->
        space(call.json.str("id"))?.let { (s, p) -> spaceRsp(p) + ("carrierId" to s.str("carrierId")) } ?: throw BackendStandIn.ApiError(404, "空间不存在")
    }
    routes["POST /app/sitemanage/reserve/time/choose"] = { call -> timeChoose(call) }
    routes["POST /app/sitemanage/reserve/reserve/check"] = { call -> reserveCheck(call) }
    routes["POST /app/sitemanage/order/create"] = { call -> createReservation(call) }
    routes["GET /app/sitemanage/reserve/order/detail"] = { call -> reservationDetail(reservation(call, call.query["orderCode"].orEmpty())) }
    // a paid reservation not yet begun is refunded to where it was paid from; its slots are free again
    routes["POST /app/sitemanage/order/siteReserve/userRefund"] = { call ->
        val o = reservation(call, call.json.str("orderCode"))
        if (sharedOrderStatus(o) != 2) throw BackendStandIn.ApiError(400, "预约已开始，无法退款")
        val pay = state.getAsJsonArray("payOrders").map { it.asJsonObject }.first { it.str("mainOrderCode") == o.str("orderCode") && it.str("status") == "3" }
        if (pay.str("fundsFrom") in listOf("0", "16")) call.user().apply { addProperty("balance", Math.round((get("balance").asDouble + pay.get("amount").asDouble) * 100) / 100.0) }
        o.addProperty("refundAmount", pay.get("amount").asDouble)
        release(o)
        "成功"
    }
    // an unpaid reservation is closed; its slots are free again
    routes["PUT /app/sitemanage/order/payOrderClose/*"] = { call ->
        val o = reservation(call, call.query["orderCode"].orEmpty())
        if (sharedOrderStatus(o) != 1) throw BackendStandIn.ApiError(400, "订单不是待支付状态")
        release(o)
        "成功"
    }
}

private fun BackendStandIn.sites() = state.getAsJsonArray("sharedSites").map { it.asJsonObject }

/** The space of [id] with its site. */
private fun BackendStandIn.space(id: String) =
    sites().flatMap { s -> s.getAsJsonArray("spaces").map { s to it.asJsonObject } }.firstOrNull { it.second.str("id") == id }

/** SharedSiteRsp of a space (type 5: reserved in the app), its reservations as the order list. */
private fun spaceRsp(p: JsonObject): Map<String, Any?> {
    val detail = mapOf("businessHour" to p.str("businessHour"), "code" to p.str("code"), "id" to p.str("id"),
        "name" to p.str("name"), "price" to p.get("price").asDouble, "remark" to p.str("remark"),
        "suggestMax" to p.str("suggestMax"), "suggestMin" to p.str("suggestMin"), "priceCount" to "1", "url" to "")
    return detail + mapOf("orderList" to p.getAsJsonArray("reservations"), "picList" to emptyList<Any>(),
        "siteGoodsId" to p.str("id"), "siteManageGoodDetailVO" to detail, "type" to 5, "status" to 1, "showStatus" to 1,
        "sort" to 0, "verifyType" to 0, "headerType" to 0, "programVersion" to 0, "showImages" to "", "externalLinks" to "")
}

/** SharedHomeRsp: the site of the body's id, its distance from the body's point, its spaces. */
private fun BackendStandIn.sharedSite(call: BackendStandIn.Call): Any {
    val s = sites().firstOrNull { it.str("id") == call.json.str("id") } ?: throw BackendStandIn.ApiError(404, "场地不存在")
    val me = call.json.str("latitude").toDoubleOrNull()?.let { la -> call.json.str("longitude").toDoubleOrNull()?.let { la to it } }
    return mapOf("address" to s.str("address"), "businessTimeInfo" to s.str("businessTimeInfo"), "carrierId" to s.str("carrierId"),
        "code" to s.str("code"), "id" to s.str("id"), "latitude" to s.lat, "longitude" to s.lng, "name" to s.str("name"),
        "phone" to s.str("phone"), "distance" to (me?.let { Math.round(BackendStandIn.distanceKm(it, s.lat to s.lng) * 100) / 100.0 } ?: 0.0),
        "picList" to emptyList<Any>(), "siteContentInfoList" to s.getAsJsonArray("spaces").map { spaceRsp(it.asJsonObject) },
        "stationIds" to s.getAsJsonArray("stationIds"), "shareImg" to "")
}

/** The space's hourly slots ("HH:mm" start to end) within its business hours. */
private fun slots(p: JsonObject): List<Pair<String, String>> {
    val (open, close) = p.str("businessHour").split("-").map { LocalTime.parse(it.replace("24:00", "23:59")) }
    return generateSequence(open) { it.plusHours(1) }.takeWhile { !it.plusHours(1).isAfter(close) && !it.isBefore(open) }
        .map { it.toString() to it.plusHours(1).toString() }.toList()
}

/** A slot's id: the space, the day and the start. */
private fun slotId(p: JsonObject, day: String, start: String) = "${p.str("id")}_${day}_$start"

/** The space's reservation of [day] holding the slot starting at [start], if any. */
private fun reservedAt(p: JsonObject, day: String, start: String) = p.getAsJsonArray("reservations").map { it.asJsonObject }
    .firstOrNull { r -> r.str("reserveDate") == day && r.str("businessTime").split("-").let { start >= it[0] && start < it[1] } }

/** SharedTimeChooseRsp (SharedGetTimeRO): the days from today to the end date, the slots of the begin date, the user's points. */
private fun BackendStandIn.timeChoose(call: BackendStandIn.Call): Any {
    val userId = call.user().str("userId")
    val p = space(call.json.str("siteId"))?.second ?: throw BackendStandIn.ApiError(404, "空间不存在")
    val today = now().toLocalDate()
    val end = LocalDate.parse(call.json.str("endDate").take(10))
    val day = call.json.str("beginDate").take(10)
    val slots = slots(p)
    fun taken(d: String) = slots.count { reservedAt(p, d, it.first) != null }
    fun mine(d: String) = slots.any { reservedAt(p, d, it.first)?.str("userId") == userId }
    return mapOf("score" to call.user().get("points").asDouble,
        "dateList" to generateSequence(today) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.map { it.toString() }.map { d ->
            mapOf("date" to d, "businessHourCount" to slots.size, "reserveTimeCount" to taken(d), "fullReserve" to if (taken(d) == slots.size) 1 else 0,
                "selfReserve" to if (mine(d)) 1 else 0, "supportReserve" to 1)
        }.toList(),
        "timeList" to slots.map { (start, finish) ->
            val r = reservedAt(p, day, start)
            val past = LocalDateTime.parse("${day}T$start").isBefore(now())
            mapOf("id" to slotId(p, day, start), "startTime" to start, "endTime" to finish, "originalPrice" to p.get("price").asDouble,
                "pricePattern" to 1, "reserved" to if (r != null) 1 else 0, "score" to 0.0, "scorePrice" to p.get("price").asDouble,
                "selfReserve" to if (r?.str("userId") == userId) 1 else 0, "canReserve" to if (r == null && !past) 1 else 0)
        })
}

/** The chosen slots of the space (ids of one day), each still free; else refused. */
private fun chosen(p: JsonObject, ids: List<String>): List<Pair<String, Pair<String, String>>> {
    val all = ids.map { id -> id.split("_").let { it[1] to (slots(p).firstOrNull { s -> s.first == it[2] } ?: throw BackendStandIn.ApiError(400, "时段不存在")) } }
    if (all.isEmpty() || all.map { it.first }.distinct().size != 1) throw BackendStandIn.ApiError(400, "请选择同一天的时段")
    if (all.any { (d, s) -> reservedAt(p, d, s.first) != null || LocalDateTime.parse("${d}T${s.first}").isBefore(now()) })
        throw BackendStandIn.ApiError(400, "所选时段已被预约")
    return all.sortedBy { it.second.first }
}

/** SharedCheckRsp (SharedCheckRO): the chosen slots of the space, still free, and what they cost (no points taken). */
private fun BackendStandIn.reserveCheck(call: BackendStandIn.Call): Any {
    val (s, p) = space(call.json.str("siteId")) ?: throw BackendStandIn.ApiError(404, "空间不存在")
    val slots = chosen(p, call.json.getAsJsonArray("timeIdList").map { it.asString })
    val amount = Math.round(slots.size * p.get("price").asDouble * 100) / 100.0
    return mapOf("actualAmount" to amount, "amount" to amount, "canDeduction" to 0, "deductionAmount" to 0.0, "hasDeduction" to 0,
        "id" to s.str("id"), "msg" to "", "name" to p.str("name"), "score" to call.user().get("points").asDouble, "siteId" to p.str("id"),
        "siteName" to s.str("name"), "suggestMax" to p.str("suggestMax"), "suggestMin" to p.str("suggestMin"),
        "timeList" to slots.map { mapOf("startTime" to it.second.first, "endTime" to it.second.second) })
}

/** SharedCreateRsp (SharedCreateRO): a reservation order of the chosen slots, which hold them until it is paid or closed. */
private fun BackendStandIn.createReservation(call: BackendStandIn.Call): Any {
    val user = call.user()
    val (s, p) = space(call.json.str("siteGoodsId")) ?: throw BackendStandIn.ApiError(404, "空间不存在")
    val slots = chosen(p, call.json.getAsJsonArray("siteBusinessIdList").map { it.asString })
    val day = slots.first().first
    val code = "SO" + System.nanoTime()
    val amount = Math.round(slots.size * p.get("price").asDouble * 100) / 100.0
    slots.forEach { (_, t) ->
        p.getAsJsonArray("reservations").add(JsonObject().apply {
            addProperty("reserveDate", day); addProperty("status", "1"); addProperty("businessTime", "${t.first}-${t.second}")
            addProperty("userId", user.str("userId")); addProperty("orderCode", code)
        })
    }
    state.getAsJsonArray("orders").add(JsonObject().apply {
        listOf("userId" to user.str("userId"), "orderCode" to code, "mainOrderCode" to code, "siteId" to s.str("id"),
            "siteName" to s.str("name"), "spaceId" to p.str("id"), "spaceName" to p.str("name"), "carrierId" to s.str("carrierId"),
            "reserveDate" to day, "createTime" to now().format(TIME), "startTime" to "$day ${slots.first().second.first}:00",
            "endTime" to "$day ${slots.last().second.second}:00",
            "reserveTimeStr" to "$day ${slots.first().second.first}-${slots.last().second.second}").forEach { addProperty(it.first, it.second) }
        addProperty("type", 8)
        addProperty("payAmount", amount)
        add("slots", JsonArray().apply { slots.forEach { (_, t) -> add("${t.first}-${t.second}") } })
    })
    return mapOf("orderCode" to code)
}

private fun BackendStandIn.reservation(call: BackendStandIn.Call, code: String): JsonObject {
    val userId = call.user().str("userId")
    return state.getAsJsonArray("orders").map { it.asJsonObject }
        .firstOrNull { it.str("userId") == userId && it.str("orderCode") == code && it.get("type")?.asInt == 8 }
        ?: throw BackendStandIn.ApiError(404, "订单不存在")
}

/** Closes a reservation order: its slots go back to the space. */
private fun BackendStandIn.release(o: JsonObject) {
    o.addProperty("closed", true)
    space(o.str("spaceId"))?.second?.getAsJsonArray("reservations")?.removeAll { it.asJsonObject.str("orderCode") == o.str("orderCode") }
}

/** The paid payment order of a reservation, if any. */
private fun BackendStandIn.reservationPay(o: JsonObject) = state.getAsJsonArray("payOrders")?.map { it.asJsonObject }
    ?.firstOrNull { it.str("mainOrderCode") == o.str("orderCode") && it.str("status") == "3" }

/** A reservation order's status: 1 to pay, 2 paid and not begun, 3 under way, 4 done, 5 closed or refunded. */
internal fun BackendStandIn.sharedOrderStatus(o: JsonObject): Int = when {
    o.bool("closed") -> 5
    reservationPay(o) == null -> 1
    now().format(TIME) < o.str("startTime") -> 2
    now().format(TIME) < o.str("endTime") -> 3
    else -> 4
}

/** SharedOrderDetailRsp of a reservation order: its site, space, day, slots with their prices, status and refund. */
private fun BackendStandIn.reservationDetail(o: JsonObject): Any {
    val price = space(o.str("spaceId"))?.second?.get("price")?.asDouble ?: 0.0
    val wait = java.time.Duration.between(now(), LocalDateTime.parse(o.str("createTime"), TIME).plusMinutes(15)).seconds.coerceAtLeast(0)
    return mapOf("orderCode" to o.str("orderCode"), "mainOrderCode" to o.str("mainOrderCode"), "payOrderCode" to reservationPay(o)?.str("payOrderCode").orEmpty(),
        "name" to o.str("siteName"), "siteId" to o.str("siteId"), "spaceName" to o.str("spaceName"), "carrierId" to o.str("carrierId"),
        "reserveDate" to o.str("reserveDate"), "status" to sharedOrderStatus(o), "cancelResource" to 1, "waitTime" to wait,
        "orderBeginTime" to o.str("startTime"), "totalPrice" to o.get("payAmount").asDouble, "totalScore" to 0.0,
        "refundAmount" to (o.get("refundAmount")?.asDouble ?: 0.0), "refundScore" to 0.0,
        "detailInfoList" to o.getAsJsonArray("slots").map { it.asString.split("-") }
            .map { mapOf("beginTime" to it[0], "endTime" to it[1], "price" to price, "score" to 0.0) })
}
