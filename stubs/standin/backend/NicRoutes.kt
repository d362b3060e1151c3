// Stand-in for the app's backend REST server: the personal-pile (NIC) jobs' paths. A user's piles are
// the objects in its "personalPiles" (PersonalPileDetail fields); the answers are computed from them
// and from the request: the pile's detail, its charge selection, starting a charge, appointments,
// basic settings, forbid, the offline orders uploaded from the pile, and the user's NIC orders
// ("nicOrders", PersonalPileOrder/NicOrder fields) with their detail; the firmware files ("attachments": id -> text)
// and the version a pile reports after a Bluetooth upgrade; the self-check zips uploaded for a pile ("faultZips");
// binding a scanned pile of "nicDevices", its family accounts ("families"), stopping its cloud charge (an order
// of "orders"), its settings, SIM card ("simCard"), occupation orders ("occupyOrders"); the fault-code catalogue
// ("nicFaultCodes") and current limits ("nicCurrentLimits").
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import standin.backend.BackendStandIn.Companion.bool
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
    routes["POST /app/personalPile/manager/bind"] = { call -> bind(call) }
    routes["PUT /app/personal/pile/set/device/unBind/*"] = { call ->
        val p = pile(call) { it.str("deviceId") == call.path.substringAfterLast('/') }
        if (p.int("pileStatus") == 1) throw BackendStandIn.ApiError(400, "电桩正在充电，无法删除")
        call.user().getAsJsonArray("personalPiles").remove(p)
        "\"\""
    }
    routes["GET /app/personal/pile/set/basic/detail"] = { call -> basicDetail(pile(call) { it.str("deviceId") == call.query["deviceId"] }) }
    routes["POST /app/personal/pile/set/device/chargePeriod/set"] = { call ->
        val p = pile(call) { it.str("deviceId") == call.json.str("deviceId") }
        if (call.json.int("addOrCancel") == 1) p.add("dataSetList", call.json.get("chargingPeriodTypeList")) else p.remove("dataSetList")
        "\"\""
    }
    // settings a pile keeps under the name its detail carries
    routes["PUT /app/personal/pile/set/device/noFeel/set/new"] = { call ->
        setting(call, "isNoFeelCharge", "isNoFeel").addProperty("noFeeling", call.json.int("isNoFeelCharge") == 1)
        "\"\""
    }
    routes["PUT /app/personal/pile/set/device/chargeNow/set/new"] = { call -> setting(call, "identityAuthentication", "identityAuthentication"); "\"\"" }
    routes["PUT /app/personal/pile/set/device/cc/set"] = { call -> setting(call, "ccBreakTime", "ccBreak"); "\"\"" }
    routes["PUT /app/personal/pile/set/device/current/set"] = { call -> setting(call, "current", "currentSetting"); "\"\"" }
    routes["PUT /app/personal/pile/set/device/parse/set"] = { call -> setting(call, "parse", "threeSingleParse"); "\"\"" }
    // a cloud upgrade: a pile that downloaded its new version (downloadStatus 1) installs it
    routes["PUT /app/personal/pile/set/device/upgrade"] = { call ->
        val p = pile(call) { it.str("deviceId") == call.json.str("deviceId") }
        if (p.int("hasNewVersion") != 1 || p.int("downloadStatus") != 1) throw BackendStandIn.ApiError(400, "升级包未下载")
        if (p.int("pileStatus") == 1) throw BackendStandIn.ApiError(400, "电桩正在充电，请稍后升级")
        p.addProperty("currentHardVersion", p.str("version"))
        p.addProperty("hasNewVersion", 0)
        p.addProperty("downloadStatus", 0)
        "\"\""
    }
    routes["GET /app/personalPile/manager/simCardInfo"] = { call ->
        pile(call) { it.str("deviceId") == call.query["deviceId"] }.getAsJsonObject("simCard")
            ?: throw BackendStandIn.ApiError(400, "您的流量卡不支持信息查询")
    }
    routes["GET /app/personalPile/manager/electic/current/list/new"] = { _ -> state.getAsJsonArray("nicCurrentLimits") ?: JsonArray() }
    routes["GET /app/personalPile/manager/findPersonalPileFaultCodeList"] = { _ -> state.getAsJsonArray("nicFaultCodes") ?: JsonArray() }
    routes["GET /app/personalPile/manager/pile/need/satisfaction/survey"] = { call ->
        pile(call) { it.str("deviceCode") == call.query["deviceCode"] }.bool("needSatisSurvey").toString()
    }
    // a station's own repair services (none: the app falls back to the station's phone)
    routes["GET /app/personalPile/manager/pile/repair/serivce/detail"] = { call ->
        (state.getAsJsonArray("stations").map { it.asJsonObject }.firstOrNull { it.str("stationId") == call.query["stationId"] }
            ?: throw BackendStandIn.ApiError(404, "站点不存在")).getAsJsonArray("repairServices") ?: JsonArray()
    }
    // the number the app dials to reach the other party: the stand-in has no number pool, it hands on the one asked for
    routes["GET /app/personal/pile/info/bind/privacy/phone"] = { call ->
        call.user()
        call.query["answerPhone"]?.takeIf { it.matches(Regex("1\\d{10}")) } ?: throw BackendStandIn.ApiError(400, "号码有误")
    }
    routes["GET /app/personal/pile/family/list"] = { call ->
        val phone = call.user().str("phone")
        families(call, pile(call) { it.str("deviceId") == call.query["deviceId"] }).map { f ->
            f.asJsonObject.deepCopy().apply { addProperty("isMe", if (f.asJsonObject.str("familyPhone") == phone) 1 else 0) }
        }
    }
    routes["POST /app/personal/pile/family/add"] = { call -> saveFamily(call) }
    routes["POST /app/personal/pile/family/edit"] = { call -> saveFamily(call) }
    routes["PUT /app/personal/pile/family/del/*"] = { call ->
        val id = call.path.substringAfterLast('/')
        val p = pile(call) { p -> p.getAsJsonArray("families")?.any { it.asJsonObject.str("familyId") == id } == true }
        if (p.int("isAdmin") != 1) throw BackendStandIn.ApiError(400, "暂无此权限")
        p.getAsJsonArray("families").asList().removeAll { it.asJsonObject.str("familyId") == id && it.asJsonObject.int("isAdmin") != 1 }
        p.addProperty("familyAccountNum", p.getAsJsonArray("families").size())
        "\"\""
    }
    routes["GET /order/personalPile/stop/charge"] = { call -> stopCharge(call) }
    routes["GET /app/personal/pile/charge/personalPile/offline/charging/data"] = { call ->
        val code = call.query["pileCode"].orEmpty()
        val p = pile(call) { it.str("deviceCode") == code || it.str("snCode") == code }
        val order = ongoingOrder(call, p) ?: throw BackendStandIn.ApiError(404, "暂无充电数据")
        routes.getValue("GET /order/charging/data")(subCall(call, "/order/charging/data", "orderCode" to order.str("orderCode")))
    }
    // a pile's occupation orders ("occupyOrders", NicOccupyOrderDetail fields; time: the day it began)
    routes["POST /app/personal/pile/order/occupy/order/list"] = { call ->
        val from = call.json.str("startDate"); val to = call.json.str("endDate")
        val all = (pile(call) { it.str("deviceId") == call.json.str("deviceId") }.getAsJsonArray("occupyOrders") ?: JsonArray())
            .map { it.asJsonObject }.filter { (from.isEmpty() || it.str("time") >= from) && (to.isEmpty() || it.str("time").take(10) <= to) }
            .sortedByDescending { it.str("time") }
        val size = call.int("size", 10).coerceAtLeast(1)
        val page = call.int("page", 1).coerceAtLeast(1)
        mapOf("list" to all.drop((page - 1) * size).take(size), "pageNum" to page, "pageSize" to size, "total" to all.size,
            "pages" to (all.size + size - 1) / size, "hasNextPage" to (page * size < all.size), "isLastPage" to (page * size >= all.size))
    }
    routes["GET /app/personal/pile/order/occupy/order/detail"] = { call -> occupyOrder(call, call.query["orderCode"].orEmpty()) }
    routes["POST /app/personal/pile/order/occupy/order/updateStatus"] = { call ->
        val o = occupyOrder(call, call.json.str("orderCode"))
        o.add("status", call.json.get("status"))
        call.json.get("actualAmount")?.takeUnless { it.isJsonNull }?.let { o.add("actualAmount", it) }
        "\"\""
    }
}

private fun now() = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

/** A request of another path made from [call] (same user), to hand a job on to that path's route. */
private fun BackendStandIn.subCall(call: BackendStandIn.Call, path: String, vararg query: Pair<String, String>) =
    BackendStandIn.Call("GET", path, mapOf(*query), "", call.userId, this)

/** The user's charging order (ongoing, in "orders") on the pile, if any. */
private fun BackendStandIn.ongoingOrder(call: BackendStandIn.Call, p: JsonObject): JsonObject? {
    val userId = call.user().str("userId")
    return state.getAsJsonArray("orders").map { it.asJsonObject }
        .lastOrNull { it.str("userId") == userId && it.str("pileCode") == p.str("deviceCode") && it.bool("ongoing") }
}

/** Saves the body's [sent] value on the pile (deviceId) as [kept]. */
private fun BackendStandIn.setting(call: BackendStandIn.Call, sent: String, kept: String): JsonObject =
    pile(call) { it.str("deviceId") == call.json.str("deviceId") }.apply { add(kept, call.json.get(sent)) }

/**
 * Binds a scanned pile: a pile of "nicDevices" (the piles the backend knows) that nobody holds as admin becomes the
 * user's (isAdmin 1, the user its family's admin); answers PileBindRsp.
 */
internal fun BackendStandIn.bind(call: BackendStandIn.Call, code: String = call.json.str("deviceCode")): Any {
    val device = (state.getAsJsonArray("nicDevices") ?: JsonArray()).map { it.asJsonObject }
        .firstOrNull { it.str("deviceCode") == code || it.str("snCode") == code } ?: throw BackendStandIn.ApiError(400, "未知设备")
    val bound = state.getAsJsonArray("users").flatMap { u -> u.asJsonObject.getAsJsonArray("personalPiles")?.toList().orEmpty() }
        .any { it.asJsonObject.str("deviceCode") == device.str("deviceCode") && it.asJsonObject.int("isAdmin") == 1 }
    if (bound) throw BackendStandIn.ApiError(400, "该电桩已被绑定")
    val p = device.deepCopy().apply {
        if (str("deviceId").isEmpty()) addProperty("deviceId", "D" + str("deviceCode"))
        if (str("deviceName").isEmpty()) addProperty("deviceName", "我的电桩")
        addProperty("isAdmin", 1)
        addProperty("bindTime", now())
    }
    call.user().getAsJsonArray("personalPiles").add(p)
    families(call, p)
    return mapOf("callSeverDomainName" to p.str("callSeverDomainName"), "callSeverIp" to p.str("callSeverIp"),
        "callSeverPort" to p.str("callSeverPort"), "deviceCode" to p.str("deviceCode"), "macAddress" to p.str("macAddress"),
        "macPassword" to p.str("macPassword"), "deviceId" to p.str("deviceId"))
}

/** The pile's family accounts (Family fields); an admin's pile starts with the admin, the signed-in user. */
private fun BackendStandIn.families(call: BackendStandIn.Call, p: JsonObject): JsonArray = p.getAsJsonArray("families") ?: JsonArray().also { list ->
    val u = call.user()
    if (p.int("isAdmin") == 1) list.add(JsonObject().apply {
        addProperty("familyId", "F" + u.str("userId"))
        addProperty("familyName", u.getAsJsonObject("profile")?.str("userNickname").orEmpty().ifEmpty { u.str("phone") })
        addProperty("familyPhone", u.str("phone"))
        addProperty("familyAuthority", "1,2,3,4")
        addProperty("isAdmin", 1)
        add("relationship", null)
    })
    p.add("families", list)
    p.addProperty("familyAccountNum", list.size())
}

/** Adds a family account (FamilyAddRO; a phone once a pile) or, with its familyId, changes one; only the pile's admin may. */
private fun BackendStandIn.saveFamily(call: BackendStandIn.Call): Any {
    val ro = call.json
    val p = pile(call) { it.str("deviceId") == ro.str("deviceId") }
    if (p.int("isAdmin") != 1) throw BackendStandIn.ApiError(400, "暂无此权限")
    val list = families(call, p)
    val id = ro.str("familyId")
    if (list.any { it.asJsonObject.str("familyPhone") == ro.str("familyPhone") && it.asJsonObject.str("familyId") != id })
        throw BackendStandIn.ApiError(400, "该手机号已是家庭成员")
    val f = if (id.isEmpty()) JsonObject().also {
        it.addProperty("familyId", "F" + java.util.UUID.randomUUID().toString().take(8))
        it.addProperty("isAdmin", 0)
        list.add(it)
    } else list.map { it.asJsonObject }.firstOrNull { it.str("familyId") == id } ?: throw BackendStandIn.ApiError(404, "家庭成员不存在")
    listOf("familyName", "familyPhone", "familyAuthority", "relationship").forEach { f.add(it, ro.get(it)) }
    p.addProperty("familyAccountNum", list.size())
    return "\"\""
}

/**
 * Stops the cloud charge on a pile: its order ends as the charge route ends one (the pile's charge done, finishCause 1),
 * the pile turns to "ended, gun still in" (7), and the order joins the user's NIC orders.
 */
private fun BackendStandIn.stopCharge(call: BackendStandIn.Call): Any {
    val code = call.query["pileCode"].orEmpty()
    val p = pile(call) { it.str("deviceCode") == code || it.str("snCode") == code }
    val o = ongoingOrder(call, p) ?: throw BackendStandIn.ApiError(400, "电桩未在充电")
    routes.getValue("GET /order/stop/charge")(subCall(call, "/order/stop/charge", "orderCode" to o.str("orderCode")))
    val end = now()
    o.addProperty("finishCause", "1")
    p.addProperty("pileStatus", 7)
    p.addProperty("lastOrderCode", o.str("orderCode"))
    p.addProperty("lastEndTime", end)
    p.remove("orderCode")
    val user = call.user()
    (user.getAsJsonArray("nicOrders") ?: JsonArray().also { user.add("nicOrders", it) }).add(JsonObject().apply {
        listOf("orderCode", "createTime").forEach { add(it, o.get(it)) }
        addProperty("deviceCode", p.str("deviceCode"))
        addProperty("chargeStatus", 2)
        addProperty("chargeStartWay", 1)
        add("chargeElectric", o.get("chargeQuantity"))
        addProperty("userAccount", user.str("phone"))
        add("startChargeTime", o.get("startTime"))
        addProperty("endChargeTime", end)
        addProperty("chargeTime", o.int("minutes") * 60)
        add("deviceChargeType", p.get("deviceChargeType"))
        listOf("startSource", "startWay").forEach { add(it, o.get(it)) }
    })
    return "\"\""
}

/** PersonalPileBasicSettingRsp: the pile's own fields (name, address, Wi-Fi, grid account, switches, charge periods) and its parameters. */
private fun basicDetail(p: JsonObject): JsonObject = p.deepCopy().apply {
    add("deviceParamsList", JsonObject().apply {
        listOf("chargeType" to "deviceChargeType", "current" to "current", "deviceModelName" to "model", "deviceName" to "deviceName",
            "deviceProducerName" to "producer", "deviceSerialNumber" to "snCode", "power" to "power", "voltage" to "voltage",
            "warrantyStartDate" to "warrantyStartDate", "warrantyEndDate" to "warrantyEndDate", "snCode" to "snCode")
            .forEach { (name, from) -> addProperty(name, p.str(from).ifEmpty { null }) }
    })
    addProperty("status", p.int("isForbid", 1))
    addProperty("hasSetSuccess", if (p.has("dataSetList")) 1 else 0)
    addProperty("isWifiOnline", p.int("wifiOnline"))
    addProperty("version", p.str("version").ifEmpty { p.str("currentHardVersion") })
}

/** The occupation order with this code on one of the user's piles. */
private fun BackendStandIn.occupyOrder(call: BackendStandIn.Call, code: String): JsonObject =
    call.user().getAsJsonArray("personalPiles").flatMap { it.asJsonObject.getAsJsonArray("occupyOrders")?.toList().orEmpty() }
        .map { it.asJsonObject }.firstOrNull { it.str("orderCode") == code } ?: throw BackendStandIn.ApiError(404, "订单不存在")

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

/**
 * OrderRsp: a new order on a pile not forbidden (isForbid 0, as the app reads it) nor charging (pileStatus 1); it turns to
 * charging, and the order joins "orders" as a charge the charging-data route advances at the pile's power (kW, 7 by default)
 * and price (yuan/kWh, its "price", 0 on one's own pile by default).
 */
private fun BackendStandIn.startCharge(call: BackendStandIn.Call): Any {
    val code = call.json.str("pileCode")
    val p = pile(call) { it.str("deviceCode") == code || it.str("snCode") == code }
    if (p.int("isForbid", 1) == 0) throw BackendStandIn.ApiError(400, "电桩已禁用")
    if (p.int("pileStatus") == 1) throw BackendStandIn.ApiError(400, "电桩正在充电")
    val orderCode = "NIC" + p.str("deviceCode") + System.currentTimeMillis()
    p.addProperty("pileStatus", 1)
    p.addProperty("orderCode", orderCode)
    val start = now()
    state.getAsJsonArray("orders").add(JsonObject().apply {
        listOf("userId" to call.user().str("userId"), "orderCode" to orderCode, "mainOrderCode" to orderCode, "chargeStatus" to "1",
            "pileCode" to p.str("deviceCode"), "gunCode" to "", "stationName" to p.str("deviceName"), "createTime" to start, "startTime" to start)
            .forEach { addProperty(it.first, it.second) }
        addProperty("ongoing", true)
        addProperty("isPersonalPileProtocol", true)
        addProperty("power", p.str("power").toDoubleOrNull() ?: 7.0)
        addProperty("price", p.get("price")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0)
        addProperty("chargingVoltage", p.str("voltage").toDoubleOrNull() ?: 220.0)
        // a three-phase pile's (isThreePhase 1) voltage is between phases
        addProperty("chargingCurrent", Math.round(get("power").asDouble * 100000 / get("chargingVoltage").asDouble / (if (p.int("isThreePhase") == 1) Math.sqrt(3.0) else 1.0)) / 100.0)
        add("isThreePhase", p.get("isThreePhase"))
        addProperty("chargingTemperature", p.get("temperature")?.asDouble ?: 25.0)
        addProperty("startSource", call.json.str("source").toIntOrNull())
        add("startWay", call.json.get("startWay"))
        addProperty("chargeQuantity", 0.0)
        addProperty("chargingAmount", 0.0)
    })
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

/** The user's NIC orders ("nicOrders", PersonalPileOrder fields) on the pile with this deviceId, of the asked orderType
 * (1: own charges, 2: shared ones (isPersonalShare 1), else all) and created on the asked days, newest first, one page. */
private fun BackendStandIn.orderList(call: BackendStandIn.Call): Any {
    val code = pile(call) { it.str("deviceId") == call.query["deviceId"] }.str("deviceCode")
    val type = call.int("orderType", 0)
    val from = call.query["startTime"].orEmpty(); val to = call.query["endTime"].orEmpty().ifEmpty { "9999" }
    val all = (call.user().getAsJsonArray("nicOrders") ?: JsonArray()).map { it.asJsonObject }
        .filter { it.str("deviceCode") == code && (type !in 1..2 || (it.str("isPersonalShare") == "1") == (type == 2)) &&
            it.str("createTime").take(10).let { d -> d >= from && d <= to } }
        .sortedByDescending { it.str("createTime") }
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
