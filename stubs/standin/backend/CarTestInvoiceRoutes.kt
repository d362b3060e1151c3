// Stand-in for the app's backend REST server: the paths of the cars, invoices, real-name authentication
// and OCR, battery-test report and portable test-device jobs, computed from the signed-in user's state
// (kept in the user object; lists this file adds start empty), the tests portable devices ran
// ("portableTestOrders" of the state) and the request.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.backend.BackendStandIn.ApiError
import standin.backend.BackendStandIn.Call
import standin.backend.BackendStandIn.Companion.array
import standin.backend.BackendStandIn.Companion.bool
import standin.backend.BackendStandIn.Companion.str
import standin.backend.BackendStandIn.Companion.without
import java.util.UUID

internal fun BackendStandIn.addCarTestInvoiceRoutes() {
    // cars
    routes["GET /app/car/mobile/defaultcar"] = { call ->
        call.user().getAsJsonArray("cars").map { it.asJsonObject }.firstOrNull { it.get("defaultCar")?.asInt == 1 }
    }
    routes["GET /app/car/mobile/detail"] = { call -> car(call, call.query["id"].orEmpty()) }
    routes["GET /app/car/mobile/delete"] = { call ->
        call.user().getAsJsonArray("cars").remove(car(call, call.query["id"].orEmpty()))
        "删除成功"
    }
    routes["POST /app/car/mobile/add/new"] = { call -> saveCar(call, null) }
    routes["POST /app/car/mobile/update/new"] = { call -> saveCar(call, call.json.str("id")) }
    routes["POST /app/car/mobile/model/page"] = { call -> carModels(call.json) }
    // a driving licence photo read as its QR text, lines "field=value" (plateNumber, vinCode, registerDate, issueDate, owner...),
    // five a day
    routes["POST /app/car/todayResidueCount"] = { call -> park(5 - call.user().intOf("carOcrUsed")) }
    routes["POST /app/car/userDriverLicenseOcr"] = { call ->
        val u = call.user()
        val file = call.json.getAsJsonObject("attachmentVO") ?: JsonObject()
        val picture = state.getAsJsonObject("uploads")?.str(file.str("id")).orEmpty()
        if (picture.isEmpty()) throw ApiError(400, "请先上传行驶证照片")
        if (u.intOf("carOcrUsed") >= 5) throw ApiError(400, "今日识别次数已用完")
        u.addProperty("carOcrUsed", u.intOf("carOcrUsed") + 1)
        park(cardText(java.util.Base64.getDecoder().decode(picture)).lines().filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') } +
            mapOf("id" to "DL" + file.str("id"), "ocrStatus" to "1", "licenseImg" to file.str("attachmentUrl")))
    }
    // the car use types a car can take (state "carUseTypes" as BaseDictDataRsp: moduleType 1 private, 2 commercial)
    routes["POST /app/base/data/config/list"] = { _ -> state.getAsJsonArray("carUseTypes") }
    // a plate (or VIN) another car already has is refused (status 0, the reason); else status 1
    routes["POST /app/car/verify/plateNumberAndVinCode"] = { call ->
        val id = call.query["id"].orEmpty()
        val others = state.getAsJsonArray("users").flatMap { it.asJsonObject.array("cars").map { c -> c.asJsonObject } }.filter { it.str("id") != id }
        val vin = call.query["vinCode"].orEmpty().uppercase()
        val tip = when {
            others.any { it.str("plateNumber") == call.query["plateNumber"].orEmpty().uppercase() } -> "该车牌号已被绑定"
            vin.isNotEmpty() && others.any { it.str("vinCode") == vin } -> "该车架号已被绑定"
            else -> ""
        }
        park(mapOf("status" to (if (tip.isEmpty()) "1" else "0"), "tipMsg" to tip))
    }
    routes["POST /app/car/mobile/update/default/car"] = { call ->
        val car = car(call, call.json.str("id"))
        if (call.json.get("defaultCar")?.asInt == 1) call.user().getAsJsonArray("cars").forEach { it.asJsonObject.addProperty("defaultCar", 0) }
        car.addProperty("defaultCar", call.json.get("defaultCar")?.asInt ?: 0)
        "修改成功"
    }
    // the owner's attribute: a private use type is set at once; a commercial one goes through certifying a car of it
    routes["POST /app/car/mobile/setNonOperationalVehicles"] = { call ->
        setOwnerAttribute(call.user(), call.json.get("carUseType")?.asInt)
        "设置成功"
    }
    routes["POST /app/car/mobile/queryUserCarCount"] = { call ->
        val u = call.user()
        val cars = u.getAsJsonArray("cars").map { it.asJsonObject }
        val ofType = cars.filter { it.get("carUseType")?.asInt == call.json.get("carUseType")?.asInt }
        mapOf("carCount" to ofType.size, "detailDTO" to ofType.singleOrNull(),
            "ifCertifiedCommercialVehicle" to cars.any { it.get("natureType")?.asInt == 2 && it.get("identifyStatus")?.asInt == 3 },
            "userOwnerAttributesImgUrl" to u.getAsJsonObject("profile").str("userOwnerAttributesImgUrl"))
    }
    routes["POST /app/car/mobile/setOperationalVehicles"] = { call -> saveCar(call, call.json.str("id").ifEmpty { null }, certify = true) }
    routes["POST /app/car/mobile/vehicleCertificationUpdate"] = { call -> saveCar(call, call.json.str("id"), certify = true) }
    // the car being certified for the owner's commercial attribute, if any
    routes["GET /app/car/mobile/queryCarCarIdentifyInfo"] = { call ->
        call.user().getAsJsonArray("cars").map { it.asJsonObject }.lastOrNull { it.str("identifyId").isNotEmpty() }
    }
    routes["POST /app/cartype/feedback/add"] = { call ->
        state.array("carModelFeedback").add(call.json.deepCopy().apply { addProperty("userId", call.user().str("userId")) })
        "提交成功"
    }

    // uploads, real-name authentication
    routes["POST /app/attachment/upload/obs"] = { call ->
        call.user()
        val id = UUID.randomUUID().toString()
        keepUpload(id, call)
        mapOf("id" to id, "attachmentId" to id, "originalName" to "${call.query["source"]}.jpg",
            "relativePath" to "$id.jpg", "attachmentUrl" to "http://$hostPort/app/member/personal/center/logo/$id")
    }
    routes["GET /app/personal/pile/info/identity/distinguish/remaining/times"] = { call ->
        5 - call.user().intOf("idDistinguishUsed")
    }
    routes["POST /app/personal/pile/info/identity/distinguish"] = { call ->
        val u = call.user()
        if (5 - u.intOf("idDistinguishUsed") <= 0) throw ApiError(400, "今日识别次数已用完")
        u.addProperty("idDistinguishUsed", u.intOf("idDistinguishUsed") + 1)
        idCardRead(call)
    }
    routes["GET /app/personal/pile/info/bank/authentication/remaining/times"] = { call ->
        if (call.user().getAsJsonObject("profile").bool("realNameFlag")) 0 else 5
    }
    routes["POST /app/personal/pile/info/identity/authentication"] = { call ->
        val u = call.user()
        val no = call.json.str("idcardno").ifEmpty { call.json.str("identityCardNo") }
        if (no.length != 18) throw ApiError(400, "身份证号码有误")
        u.getAsJsonObject("profile").addProperty("realNameFlag", true)
        u.getAsJsonObject("profile").addProperty("userRealName", call.json.str("name"))
        "认证成功"
    }

    // invoices
    routes["GET /app/invoice/user/search"] = { call -> call.user().array("invoiceTitles") }
    routes["POST /app/invoice/user/add"] = { call ->
        val titles = call.user().array("invoiceTitles")
        if (call.json.str("isDefault") == "1") titles.forEach { it.asJsonObject.addProperty("isDefault", "0") }
        titles.add(invoiceTitle(call, UUID.randomUUID().toString()))
        "添加成功"
    }
    routes["POST /app/invoice/user/modify"] = { call ->
        val titles = call.user().array("invoiceTitles")
        val i = titles.indexOfFirst { it.asJsonObject.str("id") == call.json.str("id") }
        if (i < 0) throw ApiError(404, "抬头不存在")
        if (call.json.str("isDefault") == "1") titles.forEach { it.asJsonObject.addProperty("isDefault", "0") }
        titles.set(i, invoiceTitle(call, call.json.str("id")))
        "修改成功"
    }
    routes["POST /app/invoice/user/del"] = { call ->
        val titles = call.user().array("invoiceTitles")
        titles.asList().removeAll { it.asJsonObject.str("id") == call.json.str("id") }
        "删除成功"
    }
    // the carriers of the user's paid orders not yet invoiced, each with those orders' stations
    routes["GET /app/invoice/search/order/carrier"] = { call ->
        invoiceable(call).mapNotNull { it.second }.groupBy { it.str("carrierId") }.map { (id, stations) ->
            mapOf("carrierId" to id, "carrierName" to stations.first().str("carrierName"), "stationList" to stations.distinct()
                .map { mapOf("stationId" to it.str("stationId"), "stationName" to it.str("stationName")) })
        }
    }
    // those orders (charge fees, businessType 1) in the asked carrier, station, days and amounts, newest first; pages count from 0
    routes["POST /app/invoice/search/order/page"] = { call ->
        val q = call.json
        fun asked(name: String) = q.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val orders = invoiceable(call).filter { (o, s) ->
            val day = o.str("createTime").take(10)
            asked("carrierId").let { it.isEmpty() || it == s?.str("carrierId") } && asked("stationId").let { it.isEmpty() || it == o.str("stationId") } &&
                asked("businessType").let { it.isEmpty() || it == "1" } && day >= asked("orderStartTime") && day <= asked("orderEndTime").ifEmpty { "9999" } &&
                o.paidAmount >= (asked("orderMinAmount").toDoubleOrNull() ?: 0.0) && o.paidAmount <= (asked("orderMaxAmount").toDoubleOrNull() ?: Double.MAX_VALUE)
        }.map { (o, _) -> mapOf("businessType" to 1, "orderCode" to o.str("orderCode"), "stationName" to o.str("stationName"),
            "createTime" to o.str("createTime"), "actualAmount" to o.paidAmount) }.sortedByDescending { it["createTime"] as String }
        val size = call.int("pageSize", 10)
        mapOf("list" to orders.drop(call.int("pageNum", 0) * size).take(size), "total" to orders.size)
    }
    routes["POST /app/invoice/check/order"] = { call ->
        val codes = com.google.gson.JsonParser.parseString(call.body).asJsonArray.map { it.asString }
        val total = invoiceable(call).map { it.first }.filter { it.str("orderCode") in codes }.sumOf { it.paidAmount }
        mapOf("invoiceUser" to call.user().array("invoiceTitles").firstOrNull { it.asJsonObject.str("isDefault") == "1" },
            "orderCodes" to codes, "orderTotalAmount" to total)
    }
    routes["POST /app/invoice/search/inv_order/page"] = { call ->
        val type = call.json.str("type").ifEmpty { call.json.str("status") }
        val list = call.user().array("invoices").map { it.asJsonObject }
            .filter { type.isEmpty() || it.str("status") == type }
        page(call, list)
    }
    // an invoice's lines: one a charge order it covers, its amount with the tax (13 %) it holds
    routes["POST /app/invoice/search/inv_order/detail"] = { call ->
        val u = call.user()
        val inv = u.array("invoices").map { it.asJsonObject }.firstOrNull { it.str("reqNo") == call.json.str("reqNo") }
            ?: throw ApiError(404, "发票不存在")
        val codes = inv.getAsJsonArray("orderCodes").map { it.asString }
        state.getAsJsonArray("orders").map { it.asJsonObject }.filter { it.str("orderCode") in codes }.map {
            val amount = it.paidAmount
            mapOf("fphxz" to "0", "id" to it.str("orderCode"), "productAmount" to amount, "productCode" to it.str("orderCode"),
                "productName" to "*供电*充电费", "productPrice" to amount, "productQuantity" to 1, "productType" to "1",
                "reqNo" to inv.str("reqNo"), "specificationModel" to "", "taxAmount" to Math.round(amount * 13 / 113 * 100) / 100.0,
                "taxRate" to "0.13", "unit" to "次", "userId" to u.str("userId"))
        }
    }

    // an invoice opened for picked orders, each the user's paid and not yet invoiced, to the title given; issued at once (status 1)
    routes["POST /app/invoice/open"] = { call ->
        val u = call.user()
        val codes = call.json.getAsJsonArray("orderCodes")?.map { it.asString }.orEmpty().distinct()
        val orders = invoiceable(call).map { it.first }.filter { it.str("orderCode") in codes }
        if (codes.isEmpty() || orders.size != codes.size) throw ApiError(400, "所选订单不可开票")
        val title = call.json.getAsJsonObject("invoiceUser") ?: throw ApiError(400, "请选择发票抬头")
        val invoices = u.array("invoices")
        invoices.add(JsonObject().apply {
            listOf("headType", "invoiceTitle", "taxId", "purchaserPhone", "purchaserAddress", "purchaserBank", "purchaserBankAccount",
                "remarks", "userPhone", "userEmail").forEach { addProperty(it, title.str(it)) }
            addProperty("reqNo", "INV" + UUID.randomUUID().toString().take(8)); addProperty("status", "1")
            addProperty("invoiceCode", "035001"); addProperty("invoiceNo", "%08d".format(invoices.size() + 1))
            addProperty("totalAmount", Math.round(orders.sumOf { it.paidAmount } * 100) / 100.0)
            addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
            add("orderCodes", JsonArray().apply { codes.forEach { add(it) } })
        })
        "开票申请已提交"
    }
    // an issued invoice's file, named by its code and number
    routes["POST /app/invoice/get/link"] = { call ->
        val inv = call.user().array("invoices").map { it.asJsonObject }.firstOrNull { it.str("reqNo") == call.json.str("reqNo") }
            ?: throw ApiError(404, "发票不存在")
        if (inv.str("status") != "1") throw ApiError(400, "发票尚未开具")
        "https://fapiao.invalid/${inv.str("invoiceCode")}${inv.str("invoiceNo")}.pdf"
    }

    // battery-test reports
    // the body's orderStartTime/orderEndTime (yyyy-MM-dd, either may be empty) bound the day a report's test started
    routes["POST /app/test/order/page"] = { call ->
        val from = call.json.str("orderStartTime"); val to = call.json.str("orderEndTime")
        page(call, call.user().array("testReports").map { it.asJsonObject }.filter {
            val day = it.str("orderStartTime").take(10)
            (from.isEmpty() || day >= from) && (to.isEmpty() || day <= to)
        })
    }
    routes["POST /app/test/obd/order/page"] = { call -> page(call, call.user().array("obdReports").toList()) }

    // battery test: a test charge (an order of "orders" with testFlag) is polled through the charging-data route; after
    // its second poll the battery stage is done, the charge stops and its test order ("testOrders" of the user) waits for
    // the safety instrument (testChildType 0). Sent to the instrument, the test order ends on its third poll after with the
    // result it holds ("result": failed when the car has a battery fault, else passed).
    routes["GET /orderValid/professionalTest/testSearch/getTestingData"] = { call -> testingData(call) }
    routes["GET /orderValid/professionalTest/testSearch/getSctTestingData"] = { call ->
        val t = testOrder(call, call.query["testOrderCode"].orEmpty())
        if (t.str("status") == "testing") t.addProperty("polls", t.intOf("polls") + 1)
        if (t.str("status") == "testing" && t.intOf("polls") >= 3) t.addProperty("status", t.str("result"))
        mapOf("testOrderCode" to t.str("testOrderCode"), "testStatus" to when (listStatus(t)) { 1 -> 0; 2 -> 1; else -> 3 },
            "safetyGaugeResult" to testResult(t))
    }
    routes["POST /orderValid/professionalTest/sendSafetyInstrumentTesting"] = { call ->
        val t = testOrder(call, call.json.str("mainOrderNo"))
        if (t.str("status") !in listOf("waiting", "testing")) throw ApiError(400, "检测已结束")
        t.addProperty("status", "testing")
        t.addProperty("polls", 0)
        "发送成功"
    }
    routes["POST /orderValid/professionalTest/stopTest"] = { call ->
        testOrder(call, call.query["mainOrderCode"].orEmpty()).addProperty("status", "stopped")
        mapOf("code" to "200", "message" to "已停止检测", "result" to "1")
    }
    routes["POST /orderValid/professionalTest/ordercenter/test/testFinish"] = { call ->
        testOrder(call, call.query["testOrderCode"].orEmpty()).addProperty("status", "finished")
        "检测已结束"
    }
    routes["GET /orderValid/professionalTest/testSearch/getTestOrderDetail"] = { call -> testOrderDetail(call) }
    // the user's test orders (TestOrderPageDTO), newest first; orderStatus "1,2" / "3" picks list statuses, startDate..endDate the days
    routes["POST /orderValid/professionalTest/testSearch/getOrderPage"] = { call ->
        val statuses = call.json.str("orderStatus").split(",").filter { it.isNotEmpty() }
        val from = call.json.str("startDate"); val to = call.json.str("endDate")
        page(call, call.user().array("testOrders").map { it.asJsonObject }.filter { t ->
            val day = t.str("testCreateTime").take(10)
            (statuses.isEmpty() || listStatus(t).toString() in statuses) && (from.isEmpty() || day >= from) && (to.isEmpty() || day <= to)
        }.sortedByDescending { it.str("testCreateTime") }.map { t ->
            mapOf("testOrderCode" to t.str("testOrderCode"), "mainOrderCode" to t.str("mainOrderCode"), "stationId" to t.str("stationId"),
                "stationName" to t.str("stationName"), "status" to listStatus(t), "testCreateTime" to t.str("testCreateTime"),
                "evaluationFlag" to t.intOf("evaluationFlag"), "refundAmount" to 0.0) + testPaid(call, t).let { (paid, off) ->
                    mapOf("testActualAmount" to paid, "promotionAmount" to off) }
        })
    }
    routes["POST /orderValid/professionalTest/ordercenter/test/deleteOrder"] = { call ->
        val t = testOrder(call, call.json.str("testOrderCode"))
        if (listStatus(t) < 3) throw ApiError(400, "检测中的订单不能删除")
        call.user().getAsJsonArray("testOrders").remove(t)
        "删除成功"
    }
    routes["POST /orderValid/professionalTest/ordercenter/test/evaluate"] = { call ->
        val t = testOrder(call, call.json.str("testOrderCode"))
        if (listStatus(t) != 3) throw ApiError(400, "检测完成后才能评价")
        t.addProperty("evaluationFlag", 1)
        t.add("evaluation", call.json.deepCopy())
        "评价成功"
    }
    // a test's report settings (ConfirmInfoRsp): what the user confirmed for the order, else its car's and user's data;
    // confirming them makes the report (a "testReports" row)
    routes["GET /app/test/report/get/user/setting/*"] = { call ->
        val o = reportOrder(call, call.path.substringAfterLast('/'))
        o.getAsJsonObject("reportSetting") ?: run {
            val car = call.user().getAsJsonArray("cars").map { it.asJsonObject }.firstOrNull { it.str("id") == o.str("carId") }
            mapOf("orderCode" to o.str("orderCode"), "plateNumber" to car?.str("plateNumber"), "vinCode" to car?.str("vinCode"),
                "carBrand" to car?.str("brand"), "carModel" to car?.str("model"), "userPhone" to call.user().str("phone"),
                "userName" to call.user().getAsJsonObject("profile")?.str("userNickname"), "type" to null)
        }
    }
    routes["GET /app/test/result/items/*"] = { call ->
        val o = reportOrder(call, call.path.substringAfterLast('/'))
        mapOf("orderCode" to o.str("orderCode"), "endCause" to o.str("testEndCause").ifEmpty { null },
            "faultCode" to o.str("testFaultCode").ifEmpty { null })
    }
    routes["POST /app/test/report/user/setting"] = { call ->
        val o = reportOrder(call, call.json.str("orderCode"))
        if (call.json.str("type").isEmpty()) throw ApiError(400, "请选择车辆类型")
        o.add("reportSetting", call.json.deepCopy())
        call.user().array("testReports").add(JsonObject().apply {
            addProperty("mainOrderCode", o.str("mainOrderCode")); addProperty("chargeOrderCode", o.str("orderCode"))
            addProperty("plateNumber", call.json.str("plateNumber")); addProperty("stationName", o.str("stationName"))
            addProperty("orderStartTime", o.str("startTime")); addProperty("testResult", "3")
        })
        "保存成功"
    }
    // buying a test's report: its price is the test plan's; the cashier pays the report order ("RB" + test order code)
    routes["POST /order/purchase/report/payment/info"] = { call ->
        val o = reportTest(call, call.json.str("orderCode"))
        mapOf("orderCode" to o.str("testOrderCode"), "chargeStartTime" to o.str("startTime"), "chargeEndTime" to o.str("endTime"),
            "vinCode" to o.str("vinCode"), "paymentMethodDTOS" to emptyList<Any>(), "thirdPayMethodList" to emptyList<Any>(),
            "testPlan" to mapOf("stationId" to o.str("stationId"), "deviceId" to o.str("pileCode"), "deviceTestMode" to 1,
                "planId" to o.str("testPlanId"), "planName" to o.str("testPlanName"), "planCode" to o.str("testPlanId"), "planNote" to "",
                "planItemCount" to "12", "deviceTestPrice" to o.get("testPrice").asDouble, "testOriginalPrice" to o.get("testPrice").asDouble))
    }
    routes["POST /order/purchase/report/order/create"] = { call ->
        val o = reportTest(call, call.json.str("orderCode"))
        val amount = o.get("testPrice").asDouble - (call.json.get("promotionAmount")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0)
        o.addProperty("reportOrderCode", "RB" + o.str("testOrderCode"))
        o.addProperty("reportAmount", amount)
        o.addProperty("reportCouponId", call.json.str("testCouponId"))
        mapOf("orderCode" to o.str("reportOrderCode"), "needRevenue" to if (amount > 0) "1" else "0")
    }
    // the report order is bought once a payment order for it is paid (status 3); the test's report is then to be set up (status 5)
    // and the coupon the report order took is used
    routes["POST /order/purchase/report/order/check/status"] = { call ->
        val code = call.json.str("orderCode")
        val o = state.getAsJsonArray("orders").map { it.asJsonObject }
            .firstOrNull { it.str("userId") == call.user().str("userId") && it.str("reportOrderCode") == code } ?: throw ApiError(404, "订单不存在")
        val paid = state.getAsJsonArray("payOrders")?.any { it.asJsonObject.str("mainOrderCode") == code && it.asJsonObject.str("status") == "3" } == true
        if (!paid && o.get("reportAmount").asDouble > 0) throw ApiError(400, "报告订单未支付")
        o.addProperty("testOrderStatus", "5")
        useCoupon(call.user(), o.str("reportCouponId"))
        "1"
    }
    // portable test devices: a scanned code of a device the backend knows ("portableTestDevices": equipNumber, equipName) is a
    // portable test device to bind (actionType 10, deviceType 5); any other code goes on to the pile scan
    val pileScan = routes.getValue("GET /app/pile/scan/code/3")
    routes["GET /app/pile/scan/code/3"] = { call ->
        val code = call.query["qrCode"].orEmpty().substringAfterLast('/')
        val device = (state.getAsJsonArray("portableTestDevices") ?: JsonArray()).map { it.asJsonObject }.firstOrNull { it.str("equipNumber") == code }
        if (device == null) pileScan(call) else {
            call.user()
            mapOf("deviceName" to device.str("equipName"), "message" to "", "openTime" to "", "result" to 1, "stationName" to "",
                "personalPile" to false, "interactive" to false, "deviceCode" to code, "gunCode" to "",
                "personalOpenTime" to "", "personalShare" to 0, "isPay" to 0, "isBindType" to 0, "deviceId" to null,
                "deviceType" to 5, "actionType" to 10, "jumpType" to 0, "module" to "", "powerType" to 0,
                "occupyOrderCode" to "", "workStatus" to 0, "paramsValue" to "", "testOrderCode" to "",
                "chargeOrderCode" to "", "testOrderStatus" to 0, "stationId" to "", "equipNumber" to code,
                "equipName" to device.str("equipName"))
        }
    }
    // a bound device keeps its detail (TestDeviceDetail: selectAddress the map's address, address the detailed one),
    // its SIM card ("simCard", SimCardInfo fields) if the test data gives one; the tests a device ran are the
    // "portableTestOrders" of the state (deviceCode and TestDeviceOrder fields)
    routes["POST /app/battery/network/equip/bind/rel/binding"] = { call ->
        val u = call.user()
        val number = call.json.str("equipNumber")
        if (number.isEmpty()) throw ApiError(400, "设备编码不能为空")
        val devices = u.getAsJsonArray("testDevices")
        if (devices.any { it.asJsonObject.str("equipNumber") == number }) throw ApiError(400, "该设备已绑定")
        val id = "EQ" + number.takeLast(6)
        devices.add(JsonObject().apply {
            addProperty("equipId", id)
            addProperty("equipNumber", number)
            addProperty("bindTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            add("detail", deviceFields(call.json, "address" to "selectAddress", "gpsAddress" to "address", "cityCodeP" to "provinceCode",
                "cityNameP" to "provinceName", "cityCodeC" to "countyCode", "cityNameC" to "countyName"))
        })
        mapOf("equipId" to id, "siteName" to call.json.str("siteName"))
    }
    routes["GET /app/battery/network/equip/bind/rel/equipDetail"] = { call -> equipDetail(call) }
    routes["GET /app/battery/network/equip/bind/rel/equipMain"] = { call ->
        val d = equipDetail(call)
        val sim = device(call, call.query["equipId"].orEmpty()).getAsJsonObject("simCard")
        val days = deviceOrders(d.str("equipNumber")).map { it.str("createTime") }
        val today = java.time.LocalDate.now().toString()
        d.deepCopy().apply {
            addProperty("iccid", sim?.str("iccid"))
            addProperty("todayOrderCount", days.count { it.startsWith(today) })
            addProperty("monthOrderCount", days.count { it.startsWith(today.take(7)) })
            addProperty("simCardExpiredTime", sim?.str("expiredTime"))
            addProperty("iccidCardInvalidDate", sim?.str("expiredTime"))
            addProperty("simCardExpiredStatus", if (sim != null && sim.str("expiredTime") < today) 1 else 0)
        }
    }
    routes["GET /app/battery/network/equip/bind/rel/simCardDetail"] = { call ->
        device(call, call.query["equipId"].orEmpty()).getAsJsonObject("simCard") ?: throw ApiError(400, "您的流量卡不支持信息查询")
    }
    routes["POST /app/battery/network/equip/bind/rel/update"] = { call ->
        val detail = equipDetail(call, call.json.str("equipId"))
        deviceFields(call.json, "address" to "selectAddress", "detailAddress" to "address", "code" to "provinceCode").entrySet()
            .filter { !it.value.isJsonNull }.forEach { detail.add(it.key, it.value) }
        "修改成功"
    }
    routes["GET /app/portableTest/getPortableTestOrderPage"] = { call ->
        val code = call.query["deviceCode"].orEmpty()
        if (call.user().getAsJsonArray("testDevices").none { it.asJsonObject.str("equipNumber") == code }) throw ApiError(404, "设备不存在")
        page(call, deviceOrders(code).sortedByDescending { it.str("createTime") }.map { it.without("deviceCode") })
    }
    routes["POST /app/battery/network/equip/bind/rel/unbinding"] = { call ->
        val devices = call.user().getAsJsonArray("testDevices")
        val number = call.json.str("equipNumber")
        if (!devices.asList().removeAll { it.asJsonObject.str("equipNumber") == number }) throw ApiError(404, "设备不存在")
        "解绑成功"
    }
    // a test order's pay code shown by the pad (pay-check-reserve-order?orderCode=...): the user's order opens its pay page, signed for the user
    routes["GET /padValid/smartTest/scanValid"] = { call ->
        val qrCode = call.query["qrCode"].orEmpty()
        testOrder(call, BackendStandIn.parseParams(qrCode.substringAfter('?', ""))["orderCode"].orEmpty())
        val token = call.headers["authorization"]?.substringAfter(' ')
        mapOf("url" to qrCode + "&token=$token")
    }
}

private fun JsonObject.intOf(name: String): Int = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: 0

private fun page(call: Call, all: List<Any>): Any {
    val pageSize = call.int("pageSize", 10).coerceAtLeast(1)
    val pageNum = call.int("pageNum", call.int("page", 1)).coerceAtLeast(1)
    val list = all.drop((pageNum - 1) * pageSize).take(pageSize)
    val pages = (all.size + pageSize - 1) / pageSize
    return mapOf("list" to list, "pageNum" to pageNum, "pageSize" to pageSize, "size" to list.size,
        "total" to all.size, "pages" to pages, "isLastPage" to (pageNum >= pages), "hasNextPage" to (pageNum < pages))
}

/** The user's charge order of the test [testOrderCode] whose report is to buy (test order status 6 or 7). */
private fun BackendStandIn.reportTest(call: Call, testOrderCode: String): JsonObject =
    state.getAsJsonArray("orders").map { it.asJsonObject }.firstOrNull {
        it.str("userId") == call.user().str("userId") && it.str("testOrderCode") == testOrderCode && it.str("testOrderStatus") in listOf("6", "7")
    } ?: throw ApiError(404, "检测订单不存在")

/** The user's test order with this test or main order code. */
private fun testOrder(call: Call, code: String): JsonObject =
    call.user().array("testOrders").map { it.asJsonObject }
        .firstOrNull { code.isNotEmpty() && (it.str("testOrderCode") == code || it.str("mainOrderCode") == code) }
        ?: throw ApiError(404, "检测订单不存在")

/** A test order's list status: 1 waiting for the instrument, 2 testing, 3 done, 4 stopped. */
private fun listStatus(t: JsonObject): Int = when (t.str("status")) { "waiting" -> 1; "testing" -> 2; "stopped" -> 4; else -> 3 }

/** The user's charge order with this code (the order a test report is for). */
private fun BackendStandIn.reportOrder(call: Call, code: String): JsonObject =
    state.getAsJsonArray("orders").map { it.asJsonObject }
        .firstOrNull { it.str("userId") == call.user().str("userId") && it.str("orderCode") == code } ?: throw ApiError(404, "订单不存在")

/** A request of another path for the same user, to hand a step on to that path's route. */
private fun BackendStandIn.subCall(call: Call, path: String, code: String) =
    Call("GET", path, mapOf("orderCode" to code), "", call.userId, this)

/**
 * OrderDetailRsp of a test charge as polled: the charge's data with the battery test's stage (progress 50 % a poll).
 * When the stage is done the charge is stopped, the station's plan chosen and the result the car's battery gives (failed with a
 * batteryFault) are kept on the test order.
 */
private fun BackendStandIn.testingData(call: Call): Any {
    val code = call.query["mainOrderCode"].orEmpty()
    val o = routes.getValue("GET /order/charging/data")(subCall(call, "/order/charging/data", code)) as JsonObject
    if (!o.bool("testFlag")) throw ApiError(404, "检测订单不存在")
    val minutes = o.intOf("minutes")
    if (minutes >= 2 && o.str("testOrderCode").isEmpty()) {
        routes.getValue("GET /order/stop/charge")(subCall(call, "/order/stop/charge", code))
        val plan = state.getAsJsonArray("stations").map { it.asJsonObject }.firstOrNull { it.str("stationId") == o.str("stationId") }
            ?.getAsJsonArray("testPlans")?.map { it.asJsonObject }?.firstOrNull { it.str("planId") == o.str("testPlanId") }
        val car = call.user().getAsJsonArray("cars").map { it.asJsonObject }.firstOrNull { it.str("id") == o.str("carId") }
        o.addProperty("testOrderCode", "T$code")
        o.addProperty("testPlanName", plan?.str("planName"))
        call.user().array("testOrders").add(JsonObject().apply {
            listOf("stationId", "stationName").forEach { add(it, o.get(it)) }
            addProperty("testOrderCode", "T$code"); addProperty("mainOrderCode", code); addProperty("status", "waiting")
            addProperty("testCreateTime", o.str("startTime")); addProperty("planName", o.str("testPlanName"))
            addProperty("items", plan?.get("planItemCount")?.asInt ?: 0)
            addProperty("amount", plan?.get("deviceTestPrice")?.asDouble ?: 0.0)
            addProperty("result", if (car?.bool("batteryFault") == true) "failed" else "passed")
        })
    }
    val t = o.str("testOrderCode").takeIf { it.isNotEmpty() }?.let { testOrder(call, it) }
    return o.deepCopy().apply {
        addProperty("testChildType", "0")
        addProperty("testProgress", minOf(100, minutes * 50))
        addProperty("testTime", "%02d:%02d:00".format(minutes / 60, minutes % 60))
        addProperty("remainTestTime", if (minutes >= 2) "0" else "${2 - minutes}")
        addProperty("testStatus", if (t != null && listStatus(t) == 3) "3" else "2")
        addProperty("testResult", if (t == null) "0" else "1")
    }
}

/** The charge of a test order. */
private fun BackendStandIn.testCharge(t: JsonObject) =
    state.getAsJsonArray("orders").map { it.asJsonObject }.firstOrNull { it.str("mainOrderCode") == t.str("mainOrderCode") }

/** What a test order's payment paid (the payment order that paid its charge) and what the coupon its charge took took off its price. */
private fun BackendStandIn.testPaid(call: Call, t: JsonObject): Pair<Double, Double> {
    val charge = testCharge(t)
    val price = t.get("amount")?.asDouble ?: 0.0
    val coupon = charge?.let { couponOf(call.user(), it.str("couponId")) }
    return (charge?.let { payOrderOf(it) }?.get("amount")?.asDouble ?: 0.0) to (coupon?.let { couponOff(it, price, price) } ?: 0.0)
}

/** OrderDataRsp of a test order (by its main order code): its charge with the test's result and plan items, what its payment paid, its coupon took off and its minutes. */
private fun BackendStandIn.testOrderDetail(call: Call): Any {
    val t = testOrder(call, call.query["mainOrderCode"].orEmpty())
    val (paid, off) = testPaid(call, t)
    val minutes = testCharge(t)?.intOf("minutes") ?: 0
    @Suppress("UNCHECKED_CAST")
    val order = routes.getValue("GET /order/recharge/detailNew")(subCall(call, "/order/recharge/detailNew", t.str("mainOrderCode"))) as Map<String, Any?>
    val passed = t.str("status") == "passed"
    val result = testResult(t)
    val items = t.intOf("items")
    return order + mapOf("test" to true, "testOrderCode" to t.str("testOrderCode"), "testResult" to result,
        "testStatus" to if (listStatus(t) >= 3) 3 else 1, "testPlanName" to t.str("planName"), "evaluationFlag" to t.intOf("evaluationFlag").toString(),
        "testTime" to "$minutes", "originalAmount" to t.get("amount")?.asDouble, "actualAmount" to paid,
        "promotionAmount" to off, "promotionType" to 1,
        "testSuggest" to if (passed) "电池状态良好" else "", "testOrderResultInfoDTO" to mapOf("planName" to t.str("planName"), "planMode" to 1,
            "successCount" to if (passed) items else 0, "failuresCount" to if (t.str("status") == "failed") items else 0,
            "unTestCount" to if (result in listOf(1, 2)) 0 else items, "totalInfo" to when (t.str("status")) { "passed" -> "全部检测项通过"; "failed" -> "检测失败"; else -> "检测未完成" }))
}

/** A test order's result: 1 passed, 2 failed or ended by the user, 5 stopped, 0 not yet known. */
private fun testResult(t: JsonObject): Int = when (t.str("status")) { "passed" -> 1; "failed", "finished" -> 2; "stopped" -> 5; else -> 0 }

/** The user's bound device with this id. */
private fun device(call: Call, id: String): JsonObject =
    call.user().getAsJsonArray("testDevices").map { it.asJsonObject }.firstOrNull { it.str("equipId") == id }
        ?: throw ApiError(404, "设备不存在")

/** The bound device's detail (TestDeviceDetail fields) with the device's ids. */
private fun equipDetail(call: Call, id: String = call.query["equipId"].orEmpty()): JsonObject {
    val device = device(call, id)
    val detail = device.getAsJsonObject("detail") ?: JsonObject().also { device.add("detail", it) }
    detail.addProperty("equipId", id)
    detail.addProperty("equipNumber", device.str("equipNumber"))
    return detail
}

/** A bind or update body's device fields under TestDeviceDetail's names: [renamed] ones under their new name, the rest as sent. */
private fun deviceFields(ro: JsonObject, vararg renamed: Pair<String, String>): JsonObject = JsonObject().apply {
    val names = renamed.toMap()
    ro.entrySet().filter { it.key != "equipId" && (it.key in names || it.key !in names.values) }.forEach { add(names[it.key] ?: it.key, it.value) }
}

/** The tests the portable device with this number ran. */
private fun BackendStandIn.deviceOrders(code: String): List<JsonObject> =
    (state.getAsJsonArray("portableTestOrders") ?: JsonArray()).map { it.asJsonObject }.filter { it.str("deviceCode") == code }

private fun car(call: Call, id: String): JsonObject =
    call.user().getAsJsonArray("cars").map { it.asJsonObject }.firstOrNull { it.str("id") == id }
        ?: throw ApiError(404, "车辆不存在")

/**
 * Adds (id null) or updates a car from an AddCarRO; one plate a user; defaultCar 1 moves the default; its use type is one
 * of the state's carUseTypes. [certify] sends it for certification (identifyStatus 2, under review) as the owner's attribute.
 */
private fun BackendStandIn.saveCar(call: Call, id: String?, certify: Boolean = false): Any {
    val cars = call.user().getAsJsonArray("cars")
    val ro = call.json
    val plate = ro.str("plateNumber").uppercase()
    if (plate.isEmpty()) throw ApiError(400, "请输入车牌号")
    if (cars.any { it.asJsonObject.str("plateNumber") == plate && it.asJsonObject.str("id") != id })
        throw ApiError(400, "该车牌已添加")
    val car = if (id == null) JsonObject().also { cars.add(it); it.addProperty("id", "CAR" + UUID.randomUUID().toString().take(8)) }
    else car(call, id)
    if (ro.get("defaultCar")?.asInt == 1) cars.forEach { it.asJsonObject.addProperty("defaultCar", 0) }
    val model = carModelList.firstOrNull { it["id"] == ro.str("modelId") }
    car.addProperty("plateNumber", plate)
    car.addProperty("defaultCar", ro.get("defaultCar")?.asInt ?: 0)
    car.addProperty("vinCode", ro.str("vinCode"))
    car.addProperty("modelId", ro.str("modelId"))
    model?.let { m ->
        car.addProperty("brand", m["brand"] as String); car.addProperty("model", m["model"] as String)
        car.add("carModelInfo", JsonObject().apply { m.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }; addProperty("path", "") })
    }
    car.addProperty("identifyStatus", if (certify) 2 else if (ro.get("ifCertifiedVehicles")?.asBoolean == true) 1 else 0)
    state.getAsJsonArray("carUseTypes").map { it.asJsonObject }.firstOrNull { it.get("keyValue").asInt == ro.get("carUseType")?.asInt }?.let {
        car.addProperty("carUseType", it.get("keyValue").asInt); car.addProperty("carUseTypeName", it.str("keyName"))
        car.addProperty("natureType", it.get("moduleType").asInt)
    }
    listOf("cityCode", "cityName", "initialRegistrationDate", "dateOfProduction").forEach { car.addProperty(it, ro.str(it)) }
    car.addProperty("ifCertifiedVehicles", ro.get("ifCertifiedVehicles")?.asBoolean == true || certify)
    car.addProperty("licenseId", ro.str("licenseId").ifEmpty { ro.str("driverLicenseRelations") })
    if (certify) {
        car.addProperty("identifyId", ro.str("identifyId").ifEmpty { "ID" + car.str("id") })
        setOwnerAttribute(call.user(), ro.get("carUseType")?.asInt)
    }
    return car.str("id")
}

/** The owner's attribute: one of the state's carUseTypes. */
private fun BackendStandIn.setOwnerAttribute(u: JsonObject, carUseType: Int?) {
    val type = state.getAsJsonArray("carUseTypes").map { it.asJsonObject }.firstOrNull { it.get("keyValue").asInt == carUseType }
        ?: throw ApiError(400, "车辆类型不存在")
    u.getAsJsonObject("profile").addProperty("userOwnerAttributes", carUseType)
    u.getAsJsonObject("profile").addProperty("userOwnerAttributesName", type.str("keyName"))
}

/** A BaseParkResponse holding [data]. */
private fun park(data: Any?) = mapOf("code" to 200, "msg" to "成功", "success" to true, "data" to data)

/** What a paid charge order cost. */
private val JsonObject.paidAmount: Double get() = get("chargingAmount")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0

/** The user's paid charge orders not yet invoiced, each with its station (whose carrier it was charged with). */
private fun BackendStandIn.invoiceable(call: Call): List<Pair<JsonObject, JsonObject?>> {
    val u = call.user()
    val invoiced = u.array("invoices").flatMap { it.asJsonObject.getAsJsonArray("orderCodes").map { c -> c.asString } }
    val stations = state.getAsJsonArray("stations").map { it.asJsonObject }
    return state.getAsJsonArray("orders").map { it.asJsonObject }
        .filter { it.str("userId") == u.str("userId") && it.bool("paid") && it.str("orderCode") !in invoiced }
        .map { o -> o to stations.firstOrNull { it.str("stationId") == o.str("stationId") } }
}

private val carModelList = listOf(
    mapOf("id" to "M1", "brand" to "比亚迪", "series" to "汉", "model" to "2022款 汉EV 创世版", "initial" to "B", "spell" to "biyadi", "type" to 1),
    mapOf("id" to "M2", "brand" to "比亚迪", "series" to "秦PLUS", "model" to "2023款 秦PLUS EV", "initial" to "B", "spell" to "biyadi", "type" to 1),
    mapOf("id" to "M3", "brand" to "特斯拉", "series" to "Model 3", "model" to "2023款 Model 3 后轮驱动版", "initial" to "T", "spell" to "tesila", "type" to 1),
    mapOf("id" to "M4", "brand" to "五菱", "series" to "荣光EV", "model" to "2021款 荣光EV 厢式运输车", "initial" to "W", "spell" to "wuling", "type" to 2),
)

/** CarDto list: by type (one a brand), by brand (one a series) or by brand and series (the models). */
private fun carModels(ro: JsonObject): List<Map<String, Any>> {
    val brand = ro.str("brand")
    val series = ro.str("series")
    val all = carModelList.map { it + mapOf("path" to "", "enduranceMileage" to "500") }
    return when {
        brand.isEmpty() -> all.filter { it["type"] == (ro.get("type")?.asInt ?: 1) }.distinctBy { it["brand"] }
        series.isEmpty() -> all.filter { it["brand"] == brand }.distinctBy { it["series"] }
        else -> all.filter { it["brand"] == brand && it["series"] == series }
    }
}

private fun invoiceTitle(call: Call, id: String): JsonObject = JsonObject().apply {
    val ro = call.json
    listOf("headType", "invoiceTitle", "isDefault", "purchaserAddress", "purchaserBank", "purchaserBankAccount",
        "purchaserPhone", "taxId").forEach { addProperty(it, ro.str(it)) }
    addProperty("id", id)
    addProperty("remarks", "")
    addProperty("userEmail", "")
    addProperty("userId", call.user().str("userId"))
    addProperty("userPhone", call.user().str("phone"))
}
