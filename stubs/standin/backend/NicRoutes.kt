// Stand-in for the app's backend REST server: the personal-pile (NIC) jobs' paths. A user's piles are
// the objects in its "personalPiles" (PersonalPileDetail fields); the answers are computed from them
// and from the request: the pile's detail, its charge selection, starting a charge, appointments,
// basic settings, forbid, the offline orders uploaded from the pile, and the user's NIC orders
// ("nicOrders", PersonalPileOrder/NicOrder fields) with their detail; the firmware files ("attachments": id -> text)
// and the version a pile reports after a Bluetooth upgrade; the self-check zips uploaded for a pile ("faultZips").
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import standin.backend.BackendStandIn.Companion.str

internal fun BackendStandIn.addNicRoutes() {
    routes["GET /app/personalPile/manager/main"] = { call -> pile(call) { it.str("deviceId") == call.query["deviceId"] } }
    routes["GET /app/personalPile/manager/pile/detail"] = { call -> selection(call) }
    routes["POST /order/personalPile"] = { call -> startCharge(call) }
    routes["POST /app/personal/pile/charge/device/appointment/charge"] = { call -> appointment(call) }
    routes["PUT /app/personal/pile/set/basic/set"] = { call -> basicSet(call) }
    routes["POST /app/personal/pile/order/bluetooth/add/order"] = { call -> offlineOrders(call) }
    routes["GET /app/personal/pile/order/device/personal/order/list"] = { call -> orderList(call) }
    routes["GET /app/personal/pile/charge/device/personal/order/detail"] = { call -> orderDetail(call) }
    routes["GET /app/personal/pile/charge/device/personal/curve"] = { call -> (orderDetail(call) as JsonObject).get("chargeCurveDTOS") }
    routes["PUT /app/personal/pile/set/device/isForbid"] = { call ->
        pile(call) { it.str("deviceId") == call.query["deviceId"] }.addProperty("isForbid", call.int("isForbid", 0))
        "\"\""
    }
    routes["GET /app/attachment/download/*"] = { call ->
        state.getAsJsonObject("attachments")?.get(call.path.substringAfterLast('/'))?.asString ?: throw BackendStandIn.ApiError(404, "文件不存在")
    }
    routes["PUT /app/personal/pile/set/device/upgrade/bluetooth"] = { call ->
        val p = pile(call) { it.str("deviceId") == call.json.str("deviceId") }
        p.addProperty("currentHardVersion", call.json.str("version"))
        p.addProperty("hasNewVersion", if (p.str("version") == call.json.str("version")) 0 else 1)
        "\"\""
    }
    routes["POST /app/personal/pile/faulttool/saveZipFileByDeviceId"] = { call ->
        val p = pile(call) { it.str("deviceId") == call.json.str("deviceId") }
        val zips = p.getAsJsonArray("faultZips") ?: JsonArray().also { p.add("faultZips", it) }
        zips.addAll(call.json.getAsJsonArray("attachmentVOs"))
        mapOf("data" to zips.size(), "code" to 0, "msg" to null, "success" to true)
    }
    routes["GET /app/personalPile/manager/pile/param/list"] = { call ->
        call.user().getAsJsonArray("personalPiles").filter { it.asJsonObject.get("noFeeling")?.asBoolean == true }
    }
}

private fun BackendStandIn.pile(call: BackendStandIn.Call, match: (JsonObject) -> Boolean): JsonObject =
    call.user().getAsJsonArray("personalPiles").map { it.asJsonObject }.firstOrNull(match)
        ?: throw BackendStandIn.ApiError(404, "电桩不存在")

private fun JsonObject.int(name: String, default: Int = 0): Int = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: default

/** PersonalPileRsp for the charge selection screen of the pile with this deviceCode. */
private fun BackendStandIn.selection(call: BackendStandIn.Call): Any {
    val p = pile(call) { it.str("deviceCode") == call.query["deviceCode"] }
    return mapOf(
        "appointmentChargingCapacity" to p.get("appointmentChargingCapacity")?.takeUnless { it.isJsonNull }?.asInt,
        "appointmentChargingTime" to p.get("appointmentChargingTime")?.takeUnless { it.isJsonNull }?.asInt,
        "appointmentTime" to (p.get("appointmentTime")?.takeUnless { it.isJsonNull }?.asLong ?: 0L),
        "appointmentCycleTime" to p.str("appointmentCycleTime").ifEmpty { null },
        "appointmentCycle" to p.str("appointmentCycle").ifEmpty { null },
        "carBrand" to null, "carId" to p.str("carId").ifEmpty { null },
        "chargeStrategy" to p.int("chargeStrategy"),
        "current" to p.str("current").ifEmpty { "32" }, "deviceChargeType" to p.str("deviceChargeType"),
        "deviceCode" to p.str("deviceCode"), "deviceId" to p.str("deviceId"), "deviceName" to p.str("deviceName"),
        "isAppointmentAuthority" to 1, "isAppointmentCharge" to p.int("isAppointmentCharge"),
        "isForbid" to p.int("isForbid", 1), "pileStatus" to p.int("pileStatus"),
        "plateNumber" to null, "power" to p.str("power").ifEmpty { "7" }, "voltage" to p.str("voltage").ifEmpty { "220" },
        "familyAuthority" to p.str("familyAuthority").ifEmpty { "1,2,3,4" },
        "toType" to p.int("toType", 2), "deviceAttach" to p.str("deviceAttach").ifEmpty { null }, "errorContent" to null,
    )
}

/** OrderRsp: a new order on a pile not forbidden (isForbid 0, as the app reads it) nor charging (pileStatus 1); it turns to charging. */
private fun BackendStandIn.startCharge(call: BackendStandIn.Call): Any {
    val code = call.json.str("pileCode")
    val p = pile(call) { it.str("deviceCode") == code || it.str("snCode") == code }
    if (p.int("isForbid", 1) == 0) throw BackendStandIn.ApiError(400, "电桩已禁用")
    if (p.int("pileStatus") == 1) throw BackendStandIn.ApiError(400, "电桩正在充电")
    val orderCode = "NIC" + p.str("deviceCode") + System.currentTimeMillis()
    p.addProperty("pileStatus", 1)
    p.addProperty("orderCode", orderCode)
    return mapOf("orderCode" to orderCode)
}

/** Saves (addOrCancel 1) or clears the pile's appointment. */
private fun BackendStandIn.appointment(call: BackendStandIn.Call): Any {
    val ro = call.json
    val p = pile(call) { it.str("deviceId") == ro.str("deviceId") || it.str("deviceCode") == ro.str("deviceCode") }
    val add = ro.int("addOrCancel") == 1
    p.addProperty("isAppointmentCharge", if (add) 1 else 0)
    listOf("appointmentChargingCapacity", "appointmentChargingTime", "appointmentTime", "appointmentCycleTime",
        "appointmentCycle", "chargeStrategy", "carId").forEach { name ->
        if (add) p.add(name, ro.get(name)) else p.remove(name)
    }
    return "\"\""
}

/** Merges the basic settings sent (name, address, Wi-Fi, trickle, grounding...) into the pile. */
private fun BackendStandIn.basicSet(call: BackendStandIn.Call): Any {
    val ro = call.json
    val p = pile(call) { it.str("deviceId") == ro.str("deviceId") }
    ro.entrySet().filter { !it.value.isJsonNull && it.key != "deviceId" }.forEach { p.add(it.key, it.value) }
    return "\"\""
}

/** Offline orders read from the pile over Bluetooth: kept on the user, once per local flow code. */
private fun BackendStandIn.offlineOrders(call: BackendStandIn.Call): Any {
    val user = call.user()
    val list = user.getAsJsonArray("nicOfflineOrders") ?: JsonArray().also { user.add("nicOfflineOrders", it) }
    val known = list.map { it.asJsonObject.str("localFlowCode") }.toMutableSet()
    JsonParser.parseString(call.body).asJsonArray.map { it.asJsonObject }.forEach { o ->
        if (known.add(o.str("localFlowCode"))) list.add(o)
    }
    return "\"\""
}

/** The user's NIC orders ("nicOrders", PersonalPileOrder fields) on the pile with this deviceId, newest first, one page. */
private fun BackendStandIn.orderList(call: BackendStandIn.Call): Any {
    val code = pile(call) { it.str("deviceId") == call.query["deviceId"] }.str("deviceCode")
    val all = (call.user().getAsJsonArray("nicOrders") ?: JsonArray()).map { it.asJsonObject }
        .filter { it.str("deviceCode") == code }.sortedByDescending { it.str("createTime") }
    val size = call.int("size", 10).coerceAtLeast(1)
    val page = call.int("page", 1).coerceAtLeast(1)
    val pages = (all.size + size - 1) / size
    val list = all.drop((page - 1) * size).take(size)
    return mapOf("list" to list, "pageNum" to page, "pageSize" to size, "size" to list.size, "total" to all.size,
        "pages" to pages, "isFirstPage" to (page == 1), "isLastPage" to (page >= pages), "hasNextPage" to (page < pages))
}

/** NicOrder: the order with this code, with its pile's name. */
private fun BackendStandIn.orderDetail(call: BackendStandIn.Call): JsonObject {
    val order = (call.user().getAsJsonArray("nicOrders") ?: JsonArray()).map { it.asJsonObject }
        .firstOrNull { it.str("orderCode") == call.query["orderCode"] } ?: throw BackendStandIn.ApiError(404, "订单不存在")
    val p = pile(call) { it.str("deviceCode") == order.str("deviceCode") }
    return order.deepCopy().apply {
        addProperty("deviceName", p.str("deviceName"))
        addProperty("chargeCapacity", get("chargeElectric")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0)
        if (!has("chargeCurveDTOS")) add("chargeCurveDTOS", JsonArray())
        if (!has("chargePeriodList")) add("chargePeriodList", JsonArray())
    }
}
