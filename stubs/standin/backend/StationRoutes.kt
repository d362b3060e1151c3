// Stand-in for the app's backend REST server: the station jobs' paths (station detail, favourites,
// evaluations, place prompts, city centres, reverse geocoding, parking lots nearby, station coupons and activities,
// shared personal piles), computed from the state and the request.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.backend.BackendStandIn.Companion.bool
import standin.backend.BackendStandIn.Companion.distanceKm
import standin.backend.BackendStandIn.Companion.lat
import standin.backend.BackendStandIn.Companion.lng
import standin.backend.BackendStandIn.Companion.str

/** Pile type in the seed -> the app's chargeType ("6" super fast, "5" super, "1" fast DC, "2" slow AC). */
private val chargeTypes = mapOf("superFast" to "6", "super" to "5", "fast" to "1", "slow" to "2")

/** Gun status in the seed -> the app's workStatus (0 free, 1 charging, 2 fault). */
private val workStatuses = mapOf("free" to 0, "charging" to 1, "fault" to 2)

/**
 * Registers handlers in the routes map, keyed by HTTP method and path, each answering from the
 * request's body or query and the state object. Handlers look their records up in the state's
 * arrays and throw ApiError: 404 for a missing record, 400 for bad coordinates or nothing left to
 * pick. Picking coupons and setting favourites change the user's state arrays in place. A picked
 * coupon is a deep copy with status 0, and a favourite id is removed before it is added, so it is
 * never listed twice. Paged lists count from 1 and raise page numbers below 1 to 1.
 */
internal fun BackendStandIn.addStationRoutes() {
    routes["POST /app/home/station/detailNew"] = { call -> stationDetail(call) }
    routes["POST /app/map/key/getMapPromptSearch"] = { call -> mapPrompt(call) }
    routes["POST /app/map/key/getCityCenter"] = { call -> cityCenter(call) }
    routes["POST /app/map/key/getMapPeripheryPoi"] = { call -> peripheryPoi(call) }
    routes["POST /app/map/key/getReGeo"] = { call -> reGeo(call) }
    // Parking lots with a position (ParkingStationRsp), nearest the user first, paged: their spaces, those taken by
    // monthly cards, the rest free.
    routes["POST /app/home/station/park/nearby"] = { call ->
        val me = (call.json.str("myLatitude").toDoubleOrNull() ?: 0.0) to (call.json.str("myLongitude").toDoubleOrNull() ?: 0.0)
        val cards = state.getAsJsonArray("monthCards")?.map { it.asJsonObject }.orEmpty()
        val all = state.getAsJsonArray("parkLots").map { it.asJsonObject }.filter { it.has("latitude") && it.has("longitude") }
            .map { it to distanceKm(me, it.lat to it.lng) }.sortedBy { it.second }
        val pageSize = call.int("pageSize", 10).coerceAtLeast(1)
        val pageNum = call.int("pageNum", 1).coerceAtLeast(1)
        mapOf("total" to all.size, "pageNum" to pageNum, "pageSize" to pageSize, "list" to all.drop((pageNum - 1) * pageSize).take(pageSize).map { (lot, km) ->
            val spaces = lot.get("parkNum")?.asInt ?: 0
            val taken = cards.count { it.str("parkLotId") == lot.str("id") }
            mapOf("parkId" to lot.str("id"), "parkName" to lot.str("name"), "address" to lot.str("address"), "latitude" to lot.lat,
                "longitude" to lot.lng, "myDistance" to Math.round(km * 100) / 100.0, "parkNum" to spaces, "occupyParkNum" to taken,
                "freeParkNum" to (spaces - taken).coerceAtLeast(0), "supportAppointment" to 0,
                "useProportionColour" to if (spaces > 0 && taken * 2 > spaces) 2 else 1)
        })
    }
    // Test stations: the nearby stations supporting the test (a DC pile offering the station's test plans), paged as the list asks.
    routes["POST /app/home/station/nearByTestStationListNew"] = { call ->
        val all = stationsFor(call).filter { it.bool("supportTest") }
        val pageSize = call.int("pageSize", 10).coerceAtLeast(1)
        val pageNum = call.int("pageNum", 1).coerceAtLeast(1)
        val pages = (all.size + pageSize - 1) / pageSize
        mapOf("list" to all.drop((pageNum - 1) * pageSize).take(pageSize), "total" to all.size, "pages" to pages,
            "pageNum" to pageNum, "pageSize" to pageSize, "isLastPage" to (pageNum >= pages), "hasNextPage" to (pageNum < pages))
    }
    // Station coupons: the coupons of the station's activities the user does not hold yet; picking moves them
    // into the user's coupons (unused, as "GET /app/member/coupon/new" lists them).
    routes["GET /app/activity/all/getUserStationNotGetCouponInfo"] = { call ->
        val user = call.user()
        val open = activitiesAt(call.query["stationId"].orEmpty()).associateWith { unpicked(user, it) }.filterValues { it.isNotEmpty() }
        mapOf("coupons" to open.values.flatten().map { couponItem(it) },
            "activityAndSubTypeDTOList" to open.keys.map { mapOf("activityId" to it.str("id"), "subType" to it.get("subType").asInt) },
            "subTypes" to open.keys.map { it.str("subTypeName") }.distinct())
    }
    routes["POST /app/activity/all/getUserStationNotGetCoupon"] = { call ->
        pick(call.user(), activitiesAt(call.json.str("stationId")).flatMap { unpicked(call.user(), it) })
    }
    routes["POST /app/promotion/push/batchPick"] = { call ->
        val ids = call.query["ids"].orEmpty().split(",")
        pick(call.user(), activities().flatMap { unpicked(call.user(), it) }.filter { it.str("couponId") in ids })
    }
    routes["POST /app/member/coupon/activity/get"] = { call ->
        val act = activities().firstOrNull { it.str("id") == call.json.str("activityId") }
            ?.takeIf { call.json.str("stationId") in it.getAsJsonArray("stationIds").map { s -> s.asString } }
            ?: throw BackendStandIn.ApiError(404, "活动不存在")
        pick(call.user(), unpicked(call.user(), act))
    }
    routes["GET /app/member/coupon/activity/detail/*"] = { call ->
        val act = activities().firstOrNull { it.str("id") == call.path.substringAfterLast('/') }
            ?: throw BackendStandIn.ApiError(404, "活动不存在")
        val coupons = act.getAsJsonArray("coupons").map { it.asJsonObject }
        mapOf("id" to act.str("id"), "name" to act.str("name"), "startTime" to act.str("startTime"),
            "endTime" to act.str("endTime"), "sendCouponNum" to coupons.size,
            "activityAmount" to coupons.sumOf { it.get("amount")?.asDouble ?: 0.0 }.toInt())
    }
    // A shared personal pile's evaluations (by device id): those its station holds.
    routes["GET /app/personal/pile/share/evaluation"] = { call ->
        val s = state.getAsJsonArray("sharedPiles").map { it.asJsonObject }
            .firstOrNull { s -> s.getAsJsonArray("piles").any { it.asJsonObject.str("pileId") == call.query["deviceId"] } }
            ?: throw BackendStandIn.ApiError(404, "电桩不存在")
        evaluations(s, call.int("page", 1), call.int("size", 10))
    }
    // Paths carrying the station id, looked up in the state at call time.
    routes["GET /app/home/station/collect/*"] = { call -> setFavourite(call, call.path.substringAfterLast('/'), true) }
    routes["GET /app/home/station/uncollect/*"] = { call -> setFavourite(call, call.path.substringAfterLast('/'), false) }
    routes["GET /app/home/station/stationEvaluation/*"] = { call ->
        evaluations(station(call.path.substringAfterLast('/')), call.int("pageNum", 1), call.int("pageSize", 10))
    }
}

/** StationEvaluationRsp: one page (from 1) of the station's evaluations, newest first, with each writer's nickname. */
private fun BackendStandIn.evaluations(s: JsonObject, page: Int, size: Int): Any {
    val all = s.getAsJsonArray("evaluations")?.map { it.asJsonObject }.orEmpty().sortedByDescending { it.str("evaluateTime") }
    return mapOf("total" to all.size, "list" to all.drop((page.coerceAtLeast(1) - 1) * size).take(size).map { e ->
        mapOf("userId" to e.str("userId"), "grade" to e.get("grade").asInt, "content" to e.str("content"),
            "evaluateTime" to e.str("evaluateTime"), "nickName" to user(e.str("userId"))?.getAsJsonObject("profile")?.str("userNickname"),
            "headImgURL" to null, "attachmentDTO" to null, "photos" to emptyList<Any>(), "replyList" to emptyList<Any>())
    })
}

private fun BackendStandIn.activities(): List<JsonObject> =
    state.getAsJsonArray("stationActivities").map { it.asJsonObject }

private fun BackendStandIn.activitiesAt(stationId: String): List<JsonObject> =
    activities().filter { a -> a.getAsJsonArray("stationIds").any { it.asString == stationId } }

/** The activity's coupons the user holds none of (by couponId). */
private fun unpicked(user: JsonObject, activity: JsonObject): List<JsonObject> {
    val held = user.getAsJsonArray("coupons").map { it.asJsonObject.str("couponId") }
    return activity.getAsJsonArray("coupons").map { it.asJsonObject }.filter { it.str("couponId") !in held }
}

/** Adds the coupons to the user's coupons as unused ones. */
private fun pick(user: JsonObject, coupons: List<JsonObject>): String {
    if (coupons.isEmpty()) throw BackendStandIn.ApiError(400, "暂无可领取的优惠券")
    coupons.forEach { c ->
        user.getAsJsonArray("coupons").add(c.deepCopy().apply { addProperty("status", 0) })
    }
    return "成功"
}

/** A seeded coupon (a station's, or a user's with its status) as the app's CouponItem; one deducted many times (deductMany) with what it has taken off (deducted) and what is left. */
internal fun couponItem(c: JsonObject) = mapOf(
    "aucId" to c.str("couponId"), "couponUsage" to c.str("couponName"), "aucType" to (c.get("aucType")?.asInt ?: 1),
    "aucDeductAmount" to (c.get("amount")?.asDouble ?: 0.0), "aucDiscount" to (c.get("discount")?.asDouble ?: 0.0),
    "aucMaxDiscountAmount" to (c.get("maxDiscount")?.asDouble ?: 0.0), "aucThresholdAmount" to (c.get("threshold")?.asDouble ?: 0.0),
    "aucValidStartTime" to appDate(c.str("validStartTime")), "aucValidEndTime" to appDate(c.str("validEndTime")), "couponNum" to 1, "couponType" to 1, "aucUsedStatus" to (c.get("status")?.asInt ?: 0), "businessType" to "1",
    "aucIsDeductMany" to (if (c.get("deductMany")?.asBoolean == true) 1 else 0), "hasDeductAmount" to (c.get("deducted")?.asDouble ?: 0.0),
    "aucAvailableAmount" to Math.round(((c.get("amount")?.asDouble ?: 0.0) - (c.get("deducted")?.asDouble ?: 0.0)) * 100) / 100.0,
)

/** A "yyyy-MM-dd HH:mm:ss" time as the date the coupon lists read ("yyyy.MM.dd"). */
private fun appDate(time: String) = time.take(10).replace('-', '.')

/** A seeded station, or a shared personal pile (sharedPiles, carriyType 7), by id. */
private fun BackendStandIn.station(id: String): JsonObject =
    (state.getAsJsonArray("stations") + state.getAsJsonArray("sharedPiles")).map { it.asJsonObject }.firstOrNull { it.str("stationId") == id }
        ?: throw BackendStandIn.ApiError(404, "电站不存在")

private fun BackendStandIn.setFavourite(call: BackendStandIn.Call, id: String, on: Boolean): String {
    station(id)
    val favourites = call.user().getAsJsonArray("favorites")
    favourites.removeAll { it.asString == id }
    if (on) favourites.add(id)
    return "成功"
}

/** The price periods of a station as the app's PriceDetail rows. */
internal fun priceDetails(s: JsonObject): JsonArray = JsonArray().apply {
    s.getAsJsonArray("prices").forEach { p ->
        val period = p.asJsonObject
        val electric = period.get("electricity").asDouble
        val service = period.get("service").asDouble
        add(JsonObject().apply {
            addProperty("beginTime", period.str("start"))
            addProperty("endTime", period.str("end"))
            addProperty("basicElectricPrice", electric)
            addProperty("basicServicePrice", service)
            addProperty("retailElectricPrice", electric)
            addProperty("retailServicePrice", service)
            addProperty("stationPrice", electric + service)
            addProperty("stationElectricPrice", electric)
            addProperty("stationServicePrice", service)
        })
    }
}

/** The station's opening hours ("HH:mm-HH:mm" in the seed) as the app's OpenTimeItem list: every day, fixed. */
private fun BackendStandIn.openDuration(s: JsonObject): String = gson.toJson(listOf(mapOf(
    "type" to "固定", "date" to listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日"), "openTypeShow" to true,
    "startDate" to s.str("openTimeValue").substringBefore('-'), "endDate" to s.str("openTimeValue").substringAfter('-'))))

private fun BackendStandIn.stationDetail(call: BackendStandIn.Call): Any {
    val s = station(call.json.str("stationId"))
    val me = call.json.str("myLatitude").toDoubleOrNull()?.let { la -> call.json.str("myLongitude").toDoubleOrNull()?.let { la to it } }
    val favourites = call.userId?.let { user(it) }?.getAsJsonArray("favorites")?.map { it.asString }.orEmpty()
    val price = mapOf("priceDetailList" to priceDetails(s), "priceExecId" to "E${s.str("stationId")}",
        "pricePlanId" to "PP${s.str("stationId")}", "pricePlanName" to "标准电价")
    // Coupons: the user's unused ones usable here (any but other stations' activity coupons), the first discount
    // coupon of this station's activities not picked yet.
    val acts = activitiesAt(s.str("stationId"))
    val elsewhere = activities().filter { it !in acts }.flatMap { a -> a.getAsJsonArray("coupons").map { it.asJsonObject.str("couponId") } }
    val account = call.userId?.let { user(it) }
    val usable = account?.getAsJsonArray("coupons")?.map { it.asJsonObject }.orEmpty()
        .filter { it.get("status").asInt == 0 && it.str("couponId") !in elsewhere }
    val discountActivity = acts.firstOrNull { account != null && unpicked(account, it).any { c -> c.has("discount") } }
    val open = discountActivity?.let { unpicked(account!!, it).first { c -> c.has("discount") } }
    val occupy = state.getAsJsonArray("stationOccupyPrices").map { it.asJsonObject }
        .firstOrNull { o -> o.getAsJsonArray("stationIds").any { it.asString == s.str("stationId") } }?.let { o ->
            mapOf("priceExecId" to "OE${s.str("stationId")}", "pricePlanId" to "OP${s.str("stationId")}",
                "pricePlanName" to o.str("pricePlanName"), "capAmount" to o.get("capAmount")?.asDouble,
                "freeDuration" to o.get("freeDuration").asInt, "remarks" to o.str("remarks"), "priceTimeList" to o.getAsJsonArray("times"))
        }
    val guns = s.getAsJsonArray("piles").flatMap { p -> p.asJsonObject.getAsJsonArray("guns").map { p.asJsonObject.str("type") to it.asJsonObject.str("status") } }
    fun total(type: String) = guns.count { it.first == type }
    fun free(type: String) = guns.count { it.first == type && it.second == "free" }
    val plans = (s.getAsJsonArray("testPlans") ?: JsonArray()).map { it.asJsonObject }
    val cheapest = plans.minByOrNull { it.get("deviceTestPrice").asDouble }
    val piles = s.getAsJsonArray("piles").map { it.asJsonObject }.map { p ->
        mapOf(
            "chargeType" to chargeTypes[p.str("type")], "pileCode" to p.str("pileCode"), "pileId" to p.str("pileId"),
            "pileName" to p.str("pileName"), "pilePrice" to price, "standard" to "国标", "stationId" to s.str("stationId"),
            "workPower" to "${p.str("power")}kW", "workVoltage" to "${p.voltage()}V",
            "isOpen" to true, "openTime" to openDuration(s), "testFlag" to "0", "testPrice" to 0.0,
            "sortWorkStatus" to "", "sortPileName" to p.str("pileName"), "sortGunName" to "", "sortChargePercent" to "",
            "isUrged" to "0", "v2gFlag" to if (p.bool("v2g")) "1" else "0",
            // a DC pile offers the station's test plans (as its test code's selection does), an AC pile none
            "testPlanInfoList" to (if (p.str("type") == "slow") emptyList<JsonObject>() else plans.map {
                it.deepCopy().apply { addProperty("stationId", s.str("stationId")); addProperty("deviceId", p.str("pileCode")) }
            }),
            "gunList" to p.getAsJsonArray("guns").map { it.asJsonObject }.map { g ->
                mapOf("gunName" to g.str("gunName"), "gunNumber" to g.str("gunCode"),
                    "workStatus" to (workStatuses[g.str("status")] ?: 2), "remainingChargingTime" to "", "faultCode" to "",
                    "chargePercent" to (if (g.str("status") == "charging") 50 else null))
            },
        )
    }
    return mapOf(
        "area" to s.str("placeArea"), "attachmentList" to emptyList<Any>(), "carriyType" to s.str("carriyType"),
        "city" to s.str("city"), "evaluationGrade" to s.get("evaluationGrade").asDouble,
        "isCollect" to (s.str("stationId") in favourites), "isPromotion" to false, "latestChargeTime" to "",
        "latitude" to s.lat, "longitude" to s.lng,
        "myDistance" to (me?.let { Math.round(distanceKm(it, s.lat to s.lng) * 100) / 100.0 } ?: 0.0),
        "openDuration" to openDuration(s), "pickCenter" to emptyList<Any>(), "pileList" to piles,
        "placeAddress" to s.str("placeAddress"), "province" to s.str("province"),
        "sendTypeBindingList" to emptyList<Any>(), "newServicePhone" to s.str("phone"),
        "statinParkPriceList" to emptyList<Any>(), "stationChargePriceList" to listOf(price),
        "stationId" to s.str("stationId"), "stationName" to s.str("stationName"), "stationNotice" to s.str("notice"),
        "stationParamList" to emptyList<Any>(), "carrierName" to s.str("carrierName"), "carrierId" to s.str("carrierId"),
        "carrierSimpleName" to s.str("carrierSimpleName"), "carrierLogoURL" to "",
        "stationCouponInfo" to mapOf("stationCouponNum" to usable.size, "activityDTOS" to acts.map { a ->
            mapOf("id" to a.str("id"), "name" to a.str("name"), "activityCategory" to a.get("activityCategory").asInt,
                "description" to a.str("description"), "categoryName" to a.str("categoryName"), "carrierId" to s.str("carrierId"))
        }),
        "stationDetailCouponInfoDTO" to open?.let { c ->
            mapOf("couponId" to c.str("couponId"), "couponName" to c.str("couponName"), "couponType" to c.get("aucType").asInt,
                "couponDiscount" to c.get("discount").asDouble.toBigDecimal().stripTrailingZeros().toPlainString(),
                "maxDiscountAmount" to c.get("maxDiscount")?.asDouble,
                "deductionChargingElectric" to 0, "deductionChargingService" to 1, "couponValidStartTime" to discountActivity?.str("startTime"),
                "couponValidEndTime" to c.str("validEndTime"))
        },
        "stationOccupyPrice" to occupy,
        "supportTest" to (plans.isNotEmpty() && guns.any { it.first != "slow" }), "testPlanCount" to plans.size,
        "testPrice" to (cheapest?.get("deviceTestPrice")?.asDouble ?: 0.0), "testOriginalPrice" to (cheapest?.get("testOriginalPrice")?.asDouble ?: 0.0),
        "parkFeeRemark" to s.str("parkFeeRemark"), "stationDiscount" to false, "stationAndMemberDiscountFlag" to false,
        "innerNoticeContent" to s.str("notice"), "jumpType" to 0, "stationRoadBookUrl" to "",
        "stationTagList" to s.getAsJsonArray("tags"), "stationBannerList" to emptyList<Any>(),
        "stationChargingCardNum" to 0, "stationBenefitsVOList" to emptyList<Any>(),
        "orgStationConfigList" to s.str("nearby").split(",").filter { it.isNotEmpty() }.mapIndexed { i, name ->
            mapOf("id" to "$i", "configName" to name, "active" to true, "flag" to true, "imageUrl" to "", "configType" to "1", "sort" to i)
        },
        "userStationMemberStatusDTO" to mapOf("memberStatus" to 0, "stationId" to s.str("stationId")),
        "coupleNoticeDTOList" to listOf(mapOf("noticeContent" to (s.str("notice").ifEmpty { "客户电话" }))),
        "handlePhone" to s.str("phone"), "hasVVCStation" to false,
        "pileNum" to mapOf("slowFreeNum" to "${free("slow")}", "slowTotalNum" to "${total("slow")}",
            "fastFreeNum" to "${free("fast")}", "fastTotalNum" to "${total("fast")}"),
        "shareDeviceDetailResList" to (if (s.str("carriyType") != "7") null else s.getAsJsonArray("piles").map { it.asJsonObject }.map { p ->
            sharedDevice(s, p, me, occupy)
        }),
    )
}

/** A shared personal pile's device (ShareDeviceItem): its owner's share terms, the station's prices and hours. */
private fun BackendStandIn.sharedDevice(s: JsonObject, p: JsonObject, me: Pair<Double, Double>?, occupy: Any?): Map<String, Any?> {
    val share = s.getAsJsonObject("share")
    val prices = priceDetails(s)
    val period = prices[currentPeriodIndex(s)].asJsonObject
    val price = period.get("stationPrice").asDouble
    val hours = s.str("openTimeValue")
    return mapOf(
        "attachmentList" to emptyList<Any>(), "chargingPeriodTypeReqList" to prices, "current" to share.str("current"),
        "currentPeriod" to 3, "currentPeriodStartTime" to period.str("beginTime"), "currentPeriodEndTime" to period.str("endTime"),
        "currentPrice" to price, "nextPeriodPrice" to price, "nextPeriodStartTime" to period.str("endTime"),
        "peakPrice" to price, "flatPrice" to price, "ebbPrice" to price, "tipPrice" to price,
        "deviceCode" to p.str("pileCode"), "deviceId" to p.str("pileId"), "evaluateCount" to (s.getAsJsonArray("evaluations")?.size() ?: 0), "openCycle" to share.str("openCycle"),
        "phone" to s.str("phone"), "pileShareTimeReqList" to listOf(mapOf("startOpenTime" to hours.substringBefore('-'),
            "endOpenTime" to hours.substringAfter('-'), "isCurrentPeriod" to 1)),
        "pileStatus" to (workStatuses[p.getAsJsonArray("guns")[0].asJsonObject.str("status")] ?: 2),
        "power" to p.str("power"), "voltage" to "220", "shareId" to "SH${p.str("pileId")}", "shareLabel" to share.str("label"),
        "sharePileAddress" to s.str("placeAddress"), "sharePileDepict" to share.str("depict"), "sharePileName" to p.str("pileName"),
        "sharePriceType" to 1, "userId" to s.str("owner"), "toType" to 0, "deviceAttach" to null,
        "myDistance" to (me?.let { Math.round(distanceKm(it, s.lat to s.lng) * 100) / 100.0 } ?: 0.0),
        "deviceLat" to s.lat, "deviceLng" to s.lng, "deviceSelectAddress" to s.str("placeAddress"),
        "deviceDetailAddress" to s.str("placeAddress"), "styleUrl" to "", "styleType" to "", "styleColor" to "", "styleSize" to 0,
        "occupyPrice" to occupy,
    )
}

/** Place prompts (MyPoiRsp): the stations whose name or address holds the keywords. */
private fun BackendStandIn.mapPrompt(call: BackendStandIn.Call): Any {
    val words = call.json.str("keywords")
    val city = call.json.str("currentCity")
    val pois = state.getAsJsonArray("stations").map { it.asJsonObject }
        .filter { city.isEmpty() || it.str("city") == city }
        .filter { words.isNotEmpty() && (it.str("stationName").contains(words) || it.str("placeAddress").contains(words)) }
        .map { mapOf("id" to it.str("stationId"), "name" to it.str("stationName"), "address" to it.str("placeAddress"),
            "cityname" to it.str("city"), "pname" to it.str("province"), "adname" to it.str("placeArea"),
            "location" to "${it.lng},${it.lat}") }
    return mapOf("pois" to pois)
}

/** A city's centre (CityCenterRsp.districts): the mean position of its stations, else the default centre. */
private fun BackendStandIn.cityCenter(call: BackendStandIn.Call): Any {
    val name = call.json.str("cityName")
    val inCity = state.getAsJsonArray("stations").map { it.asJsonObject }.filter { it.str("city") == name }
    val centre = state.getAsJsonObject("defaultCentre")
    val lat = if (inCity.isEmpty()) centre.get("latitude").asDouble else inCity.map { it.lat }.average()
    val lng = if (inCity.isEmpty()) centre.get("longitude").asDouble else inCity.map { it.lng }.average()
    return mapOf("districts" to listOf(mapOf("name" to name, "center" to "$lng,$lat", "level" to "city",
        "adcode" to (inCity.firstOrNull()?.str("cityCode") ?: ""), "citycode" to "")))
}

/** POIs around a point (MyPoiRsp): the seeded stations within the radius that list the asked type nearby. */
private fun BackendStandIn.peripheryPoi(call: BackendStandIn.Call): Any {
    val at = call.json.str("location").split(",").mapNotNull { it.toDoubleOrNull() }
    val radiusKm = (call.json.str("radius").toDoubleOrNull() ?: 5000.0) / 1000
    val type = call.json.str("types")
    val pois = if (at.size < 2) emptyList() else state.getAsJsonArray("stations").map { it.asJsonObject }
        .filter { type.isEmpty() || it.str("nearby").split(",").contains(type) }
        .map { it to distanceKm(at[1] to at[0], it.lat to it.lng) }
        .filter { it.second <= radiusKm }
        .sortedBy { it.second }
        .map { (s, km) -> mapOf("id" to "${s.str("stationId")}-$type", "name" to "${s.str("stationName")}$type",
            "address" to s.str("placeAddress"), "type" to type, "distance" to "${Math.round(km * 1000)}",
            "location" to "${s.lng},${s.lat}", "cityname" to s.str("city")) }
    return mapOf("pois" to pois)
}

/**
 * Reverse geocoding (LocationCode, longitude first in "location"): the address of the known place (station) nearest
 * the point, its area codes from the city tree.
 */
private fun BackendStandIn.reGeo(call: BackendStandIn.Call): Any {
    val at = call.json.str("location").split(",").mapNotNull { it.toDoubleOrNull() }
    if (at.size < 2) throw BackendStandIn.ApiError(400, "坐标错误")
    val (s, km) = state.getAsJsonArray("stations").map { it.asJsonObject }.map { it to distanceKm(at[1] to at[0], it.lat to it.lng) }
        .minByOrNull { it.second } ?: throw BackendStandIn.ApiError(404, "未找到地址")
    val city = state.getAsJsonArray("cityTree").flatMap { it.asJsonObject.getAsJsonArray("children") }.map { it.asJsonObject }
        .firstOrNull { it.str("code") == s.str("cityCode") }
    val district = city?.getAsJsonArray("children")?.map { it.asJsonObject }?.firstOrNull { it.str("name") == s.str("placeArea") }
    val none = mapOf("name" to emptyList<Any>(), "type" to emptyList<Any>())
    return mapOf("regeocode" to mapOf(
        "formatted_address" to s.str("province") + s.str("city") + s.str("placeArea") + s.str("placeAddress"),
        "addressComponent" to mapOf("country" to "中国", "province" to s.str("province"), "city" to s.str("city"),
            "citycode" to city?.str("areaCode").orEmpty(), "adcode" to (district?.str("code") ?: s.str("cityCode")),
            "district" to s.str("placeArea"), "township" to "", "towncode" to "", "street" to "", "number" to "", "level" to "",
            "streetNumber" to mapOf("street" to "", "number" to "", "location" to "${s.lng},${s.lat}", "direction" to "",
                "distance" to "${Math.round(km * 1000)}"),
            "businessAreas" to emptyList<Any>(), "building" to none, "neighborhood" to mapOf("name" to s.str("placeAddress"), "type" to ""))))
}
