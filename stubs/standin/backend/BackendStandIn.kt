// Stand-in for the app's backend REST server (it commands charge piles; not rebuilt): an HTTP server on
// 127.0.0.1 (JDK HttpServer) answering the ApiService paths the program calls, from state kept in memory
// and seeded from seed.json. On success it returns the bare data JSON (the app's ResponseDataInterceptor
// wraps every 200 body as {"errorCode":0,"errorMsg":"成功","data":...}); on failure a non-200 status with
// {"code","message"} (read by MyBaseViewModel.parseHttpException); 401 when a path needs a signed-in user
// and the Authorization header carries no token this server issued.
// Each job adds its paths to [routes] ("METHOD /path" -> handler); handlers read [state].
package standin.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalTime
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class BackendStandIn(seedFile: File = File("stubs/standin/backend/seed.json")) {

    /** The whole server state: the seed, changed in place by the handlers. */
    val state: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject

    /** access_token -> userId, for the tokens this server issued. */
    val tokens = ConcurrentHashMap<String, String>()

    /** Every request received, as "METHOD /path?query", in order. */
    val log: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    val gson: Gson = GsonBuilder().serializeNulls().create()

    /** A refusal: [status] with the body {"code","message"} and [extra] fields; [code] is the server's own code (10014 ...). */
    class ApiError(val status: Int, message: String, val code: String = status.toString(), val extra: Map<String, String> = emptyMap()) :
        RuntimeException(message)

    class Call(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val body: String,
        val userId: String?,
        private val server: BackendStandIn,
        /** The request headers, names lower-cased. */
        val headers: Map<String, String> = emptyMap(),
        /** The body's bytes as sent (uploads are binary). */
        val raw: ByteArray = body.toByteArray(),
    ) {
        /** The JSON body (an empty object when the body is not JSON). */
        val json: JsonObject by lazy {
            if (body.trimStart().startsWith("{")) JsonParser.parseString(body).asJsonObject else JsonObject()
        }

        /** The form body (application/x-www-form-urlencoded). */
        val form: Map<String, String> by lazy { parseParams(body) }

        /** The signed-in user, or 401. */
        fun user(): JsonObject = userId?.let { server.user(it) } ?: throw ApiError(401, "token无效，请重新登录")

        fun int(name: String, default: Int): Int = query[name]?.toIntOrNull() ?: default
    }

    private var server: HttpServer? = null

    val port: Int get() = server!!.address.port

    /** The address as the app's custom-address setting takes it (Environments.updateAppUrl(4, ...)). */
    val hostPort: String get() = "127.0.0.1:$port"

    fun start(): BackendStandIn {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Signs [userId] in: the token the app stores (LoginRsp: access_token, token_type). */
    fun issueToken(userId: String): JsonObject {
        val token = UUID.randomUUID().toString()
        tokens[token] = userId
        return JsonObject().apply {
            addProperty("access_token", token)
            addProperty("token_type", "bearer")
        }
    }

    fun user(userId: String): JsonObject? =
        state.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it.str("userId") == userId }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val method = exchange.requestMethod
        val (status, text) = try {
            val handler = routes["$method ${uri.rawPath}"] ?: routes["$method ${uri.rawPath.substringBeforeLast('/')}/*"]
                ?: throw ApiError(404, "没有这个接口: $method ${uri.rawPath}")
            val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty().split(" ")
            val userId = if (auth.size == 2 && !auth[0].equals("Basic", true)) tokens[auth[1]] else null
            val raw = exchange.requestBody.readBytes()
            val call = Call(method, uri.rawPath, parseParams(uri.rawQuery.orEmpty()),
                raw.toString(Charsets.UTF_8), userId, this,
                exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }, raw)
            200 to when (val data = synchronized(state) { handler(call) }) {
                null -> ""
                is String -> data
                is ByteArray -> data
                is Boolean -> data.toString()
                else -> gson.toJson(data)
            }
        } catch (e: ApiError) {
            e.status to gson.toJson(mapOf("code" to e.code, "message" to e.message) + e.extra)
        } catch (e: Exception) {
            500 to gson.toJson(mapOf("code" to "500", "message" to "服务器错误: $e"))
        }
        // logged once handled: a call seen in the log has changed the state
        log.add("$method ${uri.rawPath}${uri.rawQuery?.let { "?$it" } ?: ""}")
        val bytes = text as? ByteArray ?: text.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /** "METHOD /path" -> handler; the handler's result is the response data (String and ByteArray sent as is). */
    val routes: MutableMap<String, (Call) -> Any?> = mutableMapOf(
        "GET /app/system/settings" to ::systemSettings,
        "GET /app/advertising/apaceAdv" to ::advertisingList,
        "GET /app/area/tree" to { _ -> cityTree(state.getAsJsonArray("cityTree"), null) },
        "POST /app/home/station/nearbylistNew" to ::nearbyStation,
        "POST /app/home/station/map/nearbyNew" to { call -> JsonArray().apply { stationsFor(call).forEach { add(it) } } },
        "POST /app/categoryContent/latestContents" to ::latestContents,
        "POST /app/categoryContent/listCategory" to ::listCategory,
        "GET /app/service/list" to ::serviceList,
        "POST /openApi/ota/upgrade/info" to ::upgradeInfo,
        "GET /app/member/personal/userparam" to ::userParams,
        "POST /app/member/personal/userparam/remindparam" to ::saveUserParams,
        "POST /app/member/personal/userparam/selectparam" to ::saveUserParams,
        "POST /app/member/personal/userparam/deductparam" to ::saveUserParams,
        // A web page that needs the user: the address with the caller's token (routeUrl as is for a guest).
        "GET /app/advertising/signUrl" to { call ->
            val url = call.query["routeUrl"].orEmpty()
            val token = call.headers["authorization"]?.substringAfter(' ')?.takeIf { call.userId != null }
            if (token == null) url else url + (if ('?' in url) "&" else "?") + "token=$token"
        },
        "GET /app/member/personal" to { call -> call.user().getAsJsonObject("profile") },
        "POST /app/authuser/userInfo" to ::userInfo,
        "GET /app/home/station/homeCount" to ::homeCount,
        "GET /app/system/message/count" to { call ->
            mapOf("unreadCount" to call.user().getAsJsonArray("messages").count { !it.asJsonObject.bool("read") })
        },
        "GET /order/onGoing/list" to ::ongoingOrders,
        "GET /app/personalPile/manager/list" to { call -> call.user().getAsJsonArray("personalPiles") },
        "GET /app/battery/network/equip/bind/rel/equipList" to { call -> call.user().getAsJsonArray("testDevices") },
        "GET /app/test/appraisal/order/advertisement/pop" to { call -> call.user().bool("lawAdPop") },
        "GET /app/car/mobile/page" to { call -> call.user().getAsJsonArray("cars") },
    )

    init {
        addStationRoutes()
        addChargeRoutes()
        addWalletRoutes()
        addCarTestInvoiceRoutes()
        addNicRoutes()
        addLoginRoutes()
        addCustomerRoutes()
        addMessageRoutes()
        addSharedRoutes()
        addCashierRoutes()
        addParkingRoutes()
    }

    private fun systemSettings(call: Call): Any {
        val settings = state.getAsJsonObject("settings")
        return call.query["cfgKey"].orEmpty().split(",").filter { settings.has(it) }
            .map { mapOf("bsCfgKey" to it, "bsCfgValue" to settings.str(it)) }
    }

    private fun advertisingList(call: Call): Any {
        val space = call.query["advApaceId"]
        val area = call.query["areaCode"].orEmpty()
        val ads = state.getAsJsonArray("ads").map { it.asJsonObject }.filter { ad ->
            val cities = ad.getAsJsonArray("cities").map { it.asString }
            ad.str("advApaceId") == space && (cities.isEmpty() || area in cities)
        }
        return mapOf("defaultList" to emptyList<Any>(), "advAdvertisingList" to ads.map { it.without("cities") })
    }

    private fun cityTree(list: JsonArray, parent: JsonObject?, type: Int = 1): JsonArray = JsonArray().apply {
        list.forEach { e ->
            val c = e.asJsonObject
            add(c.without("children").apply {
                addProperty("parentCode", parent?.str("code").orEmpty())
                addProperty("parentName", parent?.str("name").orEmpty())
                addProperty("type", type)
                add("children", cityTree(c.getAsJsonArray("children"), c, type + 1))
            })
        }
    }

    // ---- stations

    private fun Call.point(lat: String, lng: String): Pair<Double, Double>? {
        val la = json.str(lat).toDoubleOrNull() ?: return null
        val lo = json.str(lng).toDoubleOrNull() ?: return null
        return la to lo
    }

    /** The stations matching the NearbyRO body, nearest to its search centre first, as StationItemNew. */
    fun stationsFor(call: Call): List<JsonObject> {
        val centreSeed = state.getAsJsonObject("defaultCentre")
        val centre = call.point("cityLatitude", "cityLongitude") ?: call.point("myLatitude", "myLongitude")
            ?: (centreSeed.get("latitude").asDouble to centreSeed.get("longitude").asDouble)
        val me = call.point("myLatitude", "myLongitude") ?: centre
        val name = call.json.str("stationName")
        val ids = call.json.getAsJsonArray("stationIdList")?.map { it.asString }.orEmpty()
        val favourites = call.userId?.let { user(it) }?.getAsJsonArray("favorites")?.map { it.asString }.orEmpty()
        val conditions = call.json.getAsJsonArray("stationSelectConditionList")?.map { it.asJsonObject }.orEmpty()
        return state.getAsJsonArray("stations").map { it.asJsonObject }
            .filter { s -> name.isEmpty() || s.str("stationName").contains(name) || s.str("placeAddress").contains(name) }
            .filter { s -> ids.isEmpty() || s.str("stationId") in ids }
            .filter { s -> !call.json.bool("isMyCollect") || s.str("stationId") in favourites }
            .filter { s ->
                // A condition names a station attribute (params): the station passes when it has one of the
                // values asked; an attribute the station does not list does not filter it.
                conditions.all { c ->
                    val have = s.getAsJsonObject("params").get(c.str("aupCode"))?.asString?.split(",")
                    have == null || c.str("value").split(",").any { it in have }
                }
            }
            .sortedBy { distanceKm(centre, it.lat to it.lng) }
            .map { stationItem(it, distanceKm(me, it.lat to it.lng), it.str("stationId") in favourites) }
    }

    private fun nearbyStation(call: Call): Any {
        val all = stationsFor(call)
        val pageSize = call.int("pageSize", 10).coerceAtLeast(1)
        val pageNum = call.int("pageNum", 1).coerceAtLeast(1)
        val pages = (all.size + pageSize - 1) / pageSize
        val list = all.drop((pageNum - 1) * pageSize).take(pageSize)
        val startRow = if (list.isEmpty()) 0 else (pageNum - 1) * pageSize + 1
        return mapOf(
            "list" to list, "pageNum" to pageNum, "pageSize" to pageSize, "size" to list.size, "total" to all.size,
            "pages" to pages, "startRow" to startRow, "endRow" to (if (list.isEmpty()) 0 else startRow + list.size - 1),
            "prePage" to (if (pageNum > 1) pageNum - 1 else 0), "nextPage" to (if (pageNum < pages) pageNum + 1 else 0),
            "isFirstPage" to (pageNum == 1), "isLastPage" to (pageNum >= pages),
            "hasPreviousPage" to (pageNum > 1), "hasNextPage" to (pageNum < pages),
            "navigatePages" to 8, "navigatepageNums" to (1..pages).toList(),
            "navigateFirstPage" to (if (pages > 0) 1 else 0), "navigateLastPage" to pages,
        )
    }

    /** The index of the station's price period holding the time now, the first when none does. */
    fun currentPeriodIndex(station: JsonObject): Int {
        val now = LocalTime.now(ZoneId.of("Asia/Shanghai")).toString().take(5)
        return station.getAsJsonArray("prices").map { it.asJsonObject }
            .indexOfFirst { now >= it.str("start") && now < it.str("end") }.coerceAtLeast(0)
    }

    /** The price (electricity + service, yuan/kWh) of the period holding [now]. */
    fun currentPrice(station: JsonObject, now: LocalTime = LocalTime.now(ZoneId.of("Asia/Shanghai"))): Double {
        val minute = now.hour * 60 + now.minute
        fun minutes(hhmm: String) = hhmm.split(":").let { it[0].toInt() * 60 + it[1].toInt() }
        val period = station.getAsJsonArray("prices").map { it.asJsonObject }
            .first { minute >= minutes(it.str("start")) && minute < minutes(it.str("end")) }
        return Math.round((period.get("electricity").asDouble + period.get("service").asDouble) * 10000) / 10000.0
    }

    /** A station as StationItemNew (gun counts by pile type and gun status, the current period's price). */
    fun stationItem(s: JsonObject, myDistance: Double, collected: Boolean): JsonObject {
        val guns = s.getAsJsonArray("piles").flatMap { p ->
            p.asJsonObject.getAsJsonArray("guns").map { p.asJsonObject.str("type") to it.asJsonObject.str("status") }
        }
        fun total(type: String) = guns.count { it.first == type }
        fun free(type: String) = guns.count { it.first == type && it.second == "free" }
        val price = currentPrice(s)
        return JsonObject().apply {
            listOf("stationId", "stationName", "carrierId", "carrierName", "carrierSimpleName", "carriyType",
                "placeAddress", "placeArea", "phone", "openTimeValue", "openValue", "parkFeeRemark")
                .forEach { add(it, s.get(it)) }
            addProperty("latitude", s.lat)
            addProperty("longitude", s.lng)
            addProperty("myDistance", Math.round(myDistance * 100) / 100.0)
            addProperty("collected", collected)
            add("evaluationGrade", s.get("evaluationGrade"))
            addProperty("supportPark", s.bool("supportPark"))
            addProperty("carrierLogoURL", "")
            add("latestChargeTime", null)
            listOf("fast", "slow", "superFast", "super").forEach {
                addProperty("${it}FreeNum", free(it))
                addProperty("${it}TotalNum", total(it))
            }
            // the test guns are the DC piles' where the station has test plans ("testPlans", which its DC piles offer); the price is the cheapest plan's
            val plans = (s.getAsJsonArray("testPlans") ?: JsonArray()).map { it.asJsonObject }
            val cheapest = plans.minByOrNull { it.get("deviceTestPrice").asDouble }
            val testGuns = if (plans.isEmpty()) emptyList() else guns.filter { it.first != "slow" }
            addProperty("testFreeNum", testGuns.count { it.second == "free" })
            addProperty("testTotalNum", testGuns.size)
            addProperty("supportTest", testGuns.isNotEmpty())
            addProperty("testPlanCount", plans.size)
            addProperty("testPriceDisplayTag", if (plans.map { it.get("deviceTestPrice").asDouble }.distinct().size > 1) 1 else 0)
            addProperty("testPrice", cheapest?.get("deviceTestPrice")?.asDouble ?: 0.0)
            addProperty("testOriginalPrice", cheapest?.get("testOriginalPrice")?.asDouble)
            addProperty("stationActivityCategory", "")
            add("stationParamList", JsonArray())
            addProperty("stationParamTotal", "0")
            addProperty("supportOrderValue", "")
            add("stationTagList", JsonArray().apply {
                s.getAsJsonArray("tags").forEachIndexed { i, t ->
                    add(t.asJsonObject.deepCopy().apply { addProperty("sort", i); add("timeCouponFlag", null) })
                }
            })
            add("innerNoticeContent", s.get("notice"))
            add("assortList", s.get("nearby"))
            addProperty("priceDisplayTag", 0)
            addProperty("chargePrice", price)
            addProperty("originalPrice", price)
            addProperty("stationPrice", price)
            addProperty("priceTag", "")
            addProperty("superPriceTag", "")
            addProperty("supportChargeTimePrice", false)
            addProperty("chargeTimePriceDisplayTag", 0)
            addProperty("memberExclusiveStation", 0)
            addProperty("userStationMemberStatus", 0)
            addProperty("openMemberPrice", 0.0)
            addProperty("totalPromotion", 0.0)
            addProperty("invalidDate", "")
            addProperty("invalidFlag", 0)
            addProperty("title", "")
            add("stationBorderVO", null)
            add("stationDetailCouponInfoDTO", null)
            add("couponUseDes", null)
        }
    }

    // ---- contents

    private fun cityOf(call: Call) = call.json.str("cityCode")

    private fun contentsFor(city: String) = state.getAsJsonArray("contents").map { it.asJsonObject }.filter { c ->
        val cities = c.getAsJsonArray("cities").map { it.asString }
        cities.isEmpty() || city in cities
    }

    private fun latestContents(call: Call): Any {
        val categories = state.getAsJsonArray("contentCategories").map { it.asJsonObject }
        val all = contentsFor(cityOf(call)).sortedByDescending { it.str("createTime") }
        val pageSize = call.int("pageSize", 10).coerceAtLeast(1)
        val pageNum = call.int("pageNum", 1).coerceAtLeast(1)
        val list = all.drop((pageNum - 1) * pageSize).take(pageSize).map { c ->
            val fields = listOf("able", "activityEndTime", "activityStartTime", "activityStatus", "clickTotals",
                "contentCode", "jumpsType", "operateAble", "parseTotals", "shareTotals", "showEndTime",
                "showStartTime", "showTimeTip", "sort", "styleType", "thumbsAndShare", "remarkOne", "remarkOneStr")
            JsonObject().apply {
                fields.forEach { addProperty(it, c.str(it)) }
                addProperty("remarkOneStr", c.str("remarkOne"))
                listOf("id", "categoryId", "headTitle", "subheadTitle", "createTime").forEach { add(it, c.get(it)) }
                addProperty("updateTime", c.str("createTime"))
                addProperty("categoryName", categories.firstOrNull { it.str("id") == c.str("categoryId") }?.str("name").orEmpty())
                add("attachmentVOs", JsonArray())
            }
        }
        return parkResponse(mapOf("list" to list, "pageNum" to pageNum, "pageSize" to pageSize, "size" to list.size,
            "total" to all.size, "pages" to (all.size + pageSize - 1) / pageSize))
    }

    private fun listCategory(call: Call): Any {
        val read = call.userId?.let { user(it) }?.getAsJsonArray("readContents")?.map { it.asString }.orEmpty()
        val contents = contentsFor(cityOf(call))
        return parkResponse(state.getAsJsonArray("contentCategories").mapIndexed { i, e ->
            val c = e.asJsonObject
            val unread = if (call.userId == null) 0
            else contents.count { it.str("categoryId") == c.str("id") && it.str("id") !in read }
            mapOf("id" to c.str("id"), "code" to c.str("code"), "name" to c.str("name"), "sort" to "$i",
                "able" to "1", "status" to "1", "operateAble" to "1", "createTime" to "", "updateTime" to "",
                "countUnread" to "$unread")
        })
    }

    private fun parkResponse(data: Any) = mapOf("data" to data, "code" to 200, "msg" to "成功", "success" to true)

    // ---- services, upgrade, user

    private fun serviceList(call: Call): Any {
        val loginFlag = if (call.userId != null) 1 else 0
        val groups = state.getAsJsonObject("services").getAsJsonArray(call.query["serviceModule"]) ?: JsonArray()
        return groups.map { g ->
            val group = g.asJsonObject
            group.without("items").apply {
                addProperty("loginFlag", loginFlag)
                add("attachmentUrl", null)
                add("selfIconName", null)
                add("detailList", JsonArray().apply {
                    group.getAsJsonArray("items").forEach { i ->
                        add(i.asJsonObject.without("loginRequired").apply {
                            addProperty("serviceTypeId", group.str("serviceTypeId"))
                            addProperty("attachmentUrl", "")
                            addProperty("externalLinks", i.asJsonObject.str("externalLinks"))
                            addProperty("verifyType", i.asJsonObject.get("verifyType")?.asInt ?: if (i.asJsonObject.bool("loginRequired")) 1 else 0)
                            addProperty("miniProgramId", i.asJsonObject.str("miniProgramId"))
                            addProperty("miniProgramVersion", i.asJsonObject.get("miniProgramVersion")?.asInt ?: 0)
                            addProperty("redPoint", 0)
                            addProperty("showTip", false)
                            addProperty("showTipSetting", false)
                            addProperty("tip", "")
                            addProperty("loginFlag", loginFlag)
                            addProperty("headerType", 0)
                            addProperty("paramsValue", "")
                        })
                    }
                })
            }
        }
    }

    /** Read by UpdateOTAChecker itself (not through the interceptor): the body is {"data": UpgradeInfoRsp}. */
    private fun upgradeInfo(call: Call): Any {
        val app = state.getAsJsonObject("app")
        fun parts(v: String) = v.split(".").map { it.toIntOrNull() ?: 0 }
        val mine = parts(call.json.str("version"))
        val latest = parts(app.str("latestVersion"))
        val newer = latest.indices.firstOrNull { latest[it] != mine.getOrElse(it) { 0 } }
            ?.let { latest[it] > mine.getOrElse(it) { 0 } } ?: false
        return mapOf("data" to mapOf(
            "hasUpgradeVersion" to (if (newer) 1 else 0), "versionNumber" to app.str("latestVersion"),
            "forceUpgrade" to app.get("forceUpgrade").asInt, "attachmentUrl" to app.str("attachmentUrl"),
            "upgradeTip" to app.str("upgradeTip"),
        ))
    }

    /** The user parameters of a group (aupTypeCode); aupsrVal is the signed-in user's saved value, else null. */
    private fun userParams(call: Call): Any {
        val saved = call.userId?.let { user(it) }?.getAsJsonObject("params")
        return state.getAsJsonArray("userParams").map { it.asJsonObject }
            .filter { it.str("aupTypeCode") == call.query["aupTypeCode"] }
            .map { p -> p.without("aupTypeCode").apply { add("aupsrVal", saved?.get(p.str("aupCode"))) } }
    }

    /** Saves SaveAupsr values (aupsrUserParamId = the parameter's aupId) on the user under its aupCode. */
    private fun saveUserParams(call: Call): Any {
        val saved = call.user().getAsJsonObject("params") ?: JsonObject().also { call.user().add("params", it) }
        val params = state.getAsJsonArray("userParams").map { it.asJsonObject }
        JsonParser.parseString(call.body).asJsonArray.map { it.asJsonObject }.forEach { v ->
            val p = params.firstOrNull { it.str("aupId") == v.str("aupsrUserParamId") } ?: throw ApiError(400, "参数不存在")
            saved.addProperty(p.str("aupCode"), v.str("aupsrVal"))
        }
        return "保存成功"
    }

    /** Whether an order has a payment order of its own (not the one that paid its advance, which pays it at settlement) at [status]. */
    internal fun ownPayOrder(o: JsonObject, status: String) = state.getAsJsonArray("payOrders")?.map { it.asJsonObject }
        ?.any { it.str("mainOrderCode") == o.str("mainOrderCode") && it.str("status") == status && it.str("payOrderCode") != o.str("advancePayOrder") } == true

    /**
     * The user's ongoing orders, and the stopped ones to be paid after (settleType 1) not yet paid, as ChargingOrder: what each
     * has charged so far (energy, time, SOC, cost, as the charge's polls left it), the time left to a full battery at one per cent
     * a minute, a public-pile charge (businessType 1); its orderStatus 1 charging (a charge whose gun turned to a fault ends on it),
     * 4 ended with the plug in its gun (as the gun reads now), 3 a payment order pending, else 2 to settle; how it is paid, the fault it ended on;
     * outAccountStatus "0" while a stopped order has no final amount (chargeActualAmount) yet. Then the user's unpaid occupation
     * orders (businessType 4): their fee and billed time so far; orderStatus 1 occupying, 3 a payment order pending, else 2 to pay.
     */
    private fun ongoingOrders(call: Call): Any {
        val user = call.user()
        val guns = this.guns()
        return state.getAsJsonArray("orders").map { it.asJsonObject }.filter { it.str("userId") == user.str("userId") &&
                (it.bool("ongoing") || it.get("settleType")?.asInt == 1 && !it.bool("paid") && !ownPayOrder(it, "3")) }.map { o ->
                endOnFault(o)
                val (_, pile, gun) = guns.firstOrNull { it.third.str("gunCode") == o.str("gunCode") } ?: Triple(JsonObject(), JsonObject(), JsonObject())
                val soc = o.get("soc")?.asInt ?: o.get("startSoc")?.asInt
                val left = 100 - (soc ?: 100)
                val cost = o.get("chargingAmount")?.asDouble ?: 0.0
                mapOf("stationName" to o.str("stationName"), "carId" to o.str("carId"),
                    "chargedCapacity" to "${o.get("chargeQuantity")?.asDouble ?: 0.0}", "chargedTime" to o.str("chargeTime").ifEmpty { "00:00:00" },
                    "gunCode" to o.str("gunCode"), "gunName" to gun.str("gunName"), "orderCode" to o.str("orderCode"),
                    "pileCode" to o.str("pileCode"), "pileName" to pile.str("pileName"),
                    "plateNumber" to o.str("plateNumber"),
                    "remainingChargingTime" to timeToFull(soc ?: 100), "chargingRemainingTime" to "$left",
                    "soc" to soc?.toString().orEmpty(), "mainOrderCode" to o.str("mainOrderCode"), "deviceBelong" to 0,
                    "orderStatus" to when { o.bool("ongoing") -> 1; plugIn(o) -> 4; ownPayOrder(o, "2") -> 3; else -> 2 },
                    "isContinueCharge" to continueCharge(o), "faultName" to o.str("faultName").ifEmpty { null }, "personalPay" to 0, "location" to null, "personalPileProtocol" to false,
                    "toType" to 0, "businessType" to 1, "occupyTime" to null, "occupyCapacity" to null, "outAccountStatus" to if (o.bool("ongoing") || o.has("chargeActualAmount")) "1" else "0",
                    "chargeStatus" to (o.str("chargeStatus").toIntOrNull() ?: 1), "chargingCost" to cost, "actualAmount" to cost,
                    "diffPrice" to 0, "paymentMethod" to o.paymentMethod(), "billModel" to 0)
            } + occupyOrders().filter { it.str("userId") == user.str("userId") && !occupyPaid(it) }.map { o ->
                @Suppress("UNCHECKED_CAST") val d = occupyDetail(o) as Map<String, Any?>
                val (_, pile, gun) = guns.firstOrNull { it.third.str("gunCode") == o.str("gunCode") } ?: Triple(JsonObject(), JsonObject(), JsonObject())
                val billed = (d["billingDuration"] as String).removeSuffix("分钟").toInt()
                mapOf("stationName" to d["stationName"], "carId" to "", "chargedCapacity" to "", "chargedTime" to "", "soc" to "",
                    "gunCode" to o.str("gunCode"), "gunName" to gun.str("gunName"), "orderCode" to o.str("orderCode"), "mainOrderCode" to o.str("mainOrderCode"),
                    "pileCode" to o.str("pileCode"), "pileName" to pile.str("pileName"), "plateNumber" to o.str("plateNumber"), "deviceBelong" to 0,
                    "orderStatus" to when { d["status"] == "1" -> 1; ownPayOrder(o, "2") -> 3; else -> 2 }, "businessType" to 4, "outAccountStatus" to "1",
                    "occupyTime" to "%02d:%02d:00".format(billed / 60, billed % 60), "occupyCapacity" to d["actualAmount"])
            }
    }

    private fun userInfo(call: Call): Any {
        val u = call.user()
        return mapOf("userName" to u.getAsJsonObject("profile").str("userName"), "userPhone" to u.str("phone"),
            "userPassword" to (if (u.str("password").isEmpty()) null else "******"),
            "userWxNickname" to u.get("wxNickname")?.takeUnless { it.isJsonNull }?.asString)
    }

    private fun homeCount(call: Call): Any {
        val u = call.user()
        return mapOf(
            "userBalance" to u.get("balance").asDouble,
            "useableCouponCount" to u.getAsJsonArray("coupons").count { it.asJsonObject.get("status").asInt == 0 },
            "collectionCount" to u.getAsJsonArray("favorites").size(),
            "bindIcCardCount" to u.getAsJsonArray("icCards").size(),
            "personalPileShareBalance" to 0.0,
            "mkIntegralBalance" to u.get("meowBeans").asDouble,
            "integralBalance" to u.get("points").asInt,
            "expireIntegral" to 0, "integralExpireTime" to "",
            "friendCount" to u.getAsJsonArray("friends").size(),
            "status" to 1, "canOperate" to walletCanOperate(u),
            "electronicBalanceAmount" to u.get("wallet").asDouble,
            "chargingCardAmount" to u.getAsJsonArray("rechargeCards").sumOf { it.asJsonObject.get("balance").asDouble },
            "useableCouponTip" to null, "mkIntegralTip" to null, "personalPileShareTip" to null,
            "electronicBalanceTip" to null, "chargingCardTip" to null,
            "employeeId" to null, "employeeStatus" to null, "employeeIntegralTotal" to 0.0,
        )
    }

    companion object {
        fun parseParams(raw: String): Map<String, String> = raw.split("&").filter { it.isNotEmpty() }.associate {
            val kv = it.split("=", limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }

        /** Great-circle distance in km. */
        fun distanceKm(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
            val r = Math.toRadians(1.0)
            val h = sin((b.first - a.first) * r / 2).pow(2) +
                cos(a.first * r) * cos(b.first * r) * sin((b.second - a.second) * r / 2).pow(2)
            return 2 * 6371.0 * asin(sqrt(h))
        }

        fun JsonObject.str(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
        fun JsonObject.without(vararg names: String): JsonObject = deepCopy().apply { names.forEach { remove(it) } }
        /** The array under [name], made empty there when it has none yet. */
        fun JsonObject.array(name: String): JsonArray = get(name) as? JsonArray ?: JsonArray().also { add(name, it) }
        val JsonObject.lat: Double get() = get("latitude").asDouble
        val JsonObject.lng: Double get() = get("longitude").asDouble
    }
}

/** Runs the stand-in on its own: prints the address to give the app's custom-address setting. */
fun main() {
    val server = BackendStandIn().start()
    println("backend stand-in on ${server.hostPort}")
}
