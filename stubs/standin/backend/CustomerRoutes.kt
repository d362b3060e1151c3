// Stand-in for the app's backend REST server: the customer-service paths (FAQ categories, pages and whether one is gone, feedback,
// complaints and their type list, equipment repair reports, their causes, scanned pile and recent orders, the nearest
// station's and the latest order's phones, uploaded pictures), computed from the request and the state; feedback, complaints
// and repair reports are kept on the user, pictures in the state's uploads.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.backend.BackendStandIn.Companion.str
import java.time.LocalDateTime
import java.util.Base64
import java.util.UUID

private val faqCategories = listOf("Q1" to "充电问题", "Q2" to "支付问题", "Q3" to "账户问题")

private fun BackendStandIn.faqs() = state.getAsJsonArray("faqs").map { it.asJsonObject }

internal fun BackendStandIn.addCustomerRoutes() {
    routes["POST /app/customer/service/center/findQuestionCategoryList"] = { _ ->
        faqCategories.map { mapOf("id" to it.first, "name" to it.second) }
    }
    routes["POST /app/customer/service/center/findFaqPage"] = { call ->
        val category = call.json.str("questionCategoryId")
        val title = call.json.str("questionTitle")
        val all = faqs().filter { (category.isEmpty() || it.str("categoryId") == category) && it.str("questionTitle").contains(title) }
        val pageNum = call.int("pageNum", 1)
        val pageSize = call.int("pageSize", 20)
        val list = all.drop((pageNum - 1) * pageSize).take(pageSize)
            .map { mapOf("id" to it.str("id"), "createTime" to it.str("createTime"), "questionTitle" to it.str("questionTitle")) }
        val pages = (all.size + pageSize - 1) / pageSize
        mapOf("pageNum" to pageNum, "pageSize" to pageSize, "size" to list.size, "total" to all.size, "pages" to pages,
            "list" to list, "isFirstPage" to (pageNum == 1), "isLastPage" to (pageNum >= pages),
            "hasPreviousPage" to (pageNum > 1), "hasNextPage" to (pageNum < pages))
    }
    // whether the FAQ is gone (not in the state's FAQs): false opens its page
    routes["GET /app/customer/service/center/judgeIfDelete"] = { call -> faqs().none { it.str("id") == call.query["id"] } }
    routes["POST /app/customer/service/center/addUserFeedback"] = { call -> keep(call, "feedbacks"); "" }
    routes["POST /app/customer/service/center/addUserComplaint"] = { call -> keep(call, "complaints"); "" }
    routes["POST /app/customer/service/center/user/complaint/list"] = { call ->
        val user = call.user()
        listOf("feedbacks" to 1, "complaints" to 2).flatMap { (name, type) ->
            (user.getAsJsonArray(name) ?: JsonArray()).mapIndexed { i, it ->
                val item = it.asJsonObject
                mapOf("id" to "$name$i", "content" to (item.str("feedbackContent") + item.str("complaintContent")),
                    "handleTime" to "", "name" to if (type == 1) "意见反馈" else item.str("complaintTypeName"),
                    "recoverType" to if (type == 1) "feedback" else "complain", "recoverTypeName" to "待回复", "status" to 0, "statusName" to "处理中", "type" to type,
                    "userId" to user.str("userId"), "userName" to user.str("phone"), "userPhone" to user.str("phone"))
            }
        }
    }
    routes["GET /app/customer/service/center/complaint/details"] = { call ->
        val item = kept(call, call.query["id"].orEmpty())
        val user = call.user()
        mapOf("attachmentVOList" to item.get("attachmentVOList"), "recoverLogs" to item.get("recoverLogs"), "evaluate" to null,
            "basicInfo" to mapOf("complaintContent" to item.str("complaintContent"), "complaintTime" to "", "complaintType" to item.get("complaintType"),
                "complaintTypeName" to item.str("complaintTypeName"), "id" to call.query["id"], "ifFollowUp" to item.get("ifFollowUp"),
                "status" to 1, "userId" to user.str("userId"), "userName" to user.str("phone"), "userPhone" to item.str("userPhone")))
    }
    routes["GET /app/customer/service/center/feedback/details"] = { call ->
        val item = kept(call, call.query["id"].orEmpty())
        val user = call.user()
        mapOf("attachmentVOList" to item.get("attachmentVOList"), "feedbackContent" to item.str("feedbackContent"), "feedbackTime" to "",
            "id" to call.query["id"], "status" to 1, "userId" to user.str("userId"), "userName" to user.str("phone"),
            "userPhone" to item.str("userPhone"), "recoverLogs" to item.get("recoverLogs"), "evaluate" to null)
    }
    routes["POST /app/customer/service/center/recover"] = { call ->
        val id = call.json.str("userComplaintId")
        val item = kept(call, id)
        val log = JsonObject().apply {
            addProperty("complainId", id); addProperty("complainName", call.user().str("phone"))
            addProperty("handleTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
            add("images", call.json.get("images")); addProperty("msg", call.json.str("msg"))
        }
        (item.getAsJsonArray("recoverLogs") ?: JsonArray().also { item.add("recoverLogs", it) }).add(log)
        log
    }
    routes["GET /app/system/dict"] = { call ->
        when (call.query["bddDictName"]) {
            "UserComplaintType" -> listOf("服务态度" to 1, "设备故障" to 2, "收费问题" to 3)
            "EquipmentAbnormalCauses" -> listOf("无法启动" to 1, "充电中断" to 2, "屏幕故障" to 3)
            else -> emptyList()
        }.map { mapOf("bddKeyName" to it.first, "bddKeyValue" to it.second) }
    }
    routes["POST /app/equipment/report/add"] = { call -> keep(call, "repairs"); "" }
    // Whom to call (NearbyPhone): the station nearest the NearbyRO's place and the user's latest order, with their phones.
    routes["POST /app/customer/service/center/user/complaint/nearbylistNew"] = { call ->
        val order = state.getAsJsonArray("orders").map { it.asJsonObject }.filter { it.str("userId") == call.user().str("userId") }
            .maxByOrNull { it.str("createTime") }
        val station = state.getAsJsonArray("stations").map { it.asJsonObject }.firstOrNull { it.str("stationId") == order?.str("stationId") }
        mapOf("stationPageSpeed" to stationsFor(call).firstOrNull(), "orderPageDTO" to order?.let { o ->
            mapOf("orderCode" to o.str("orderCode"), "mainOrderCode" to o.str("mainOrderCode"), "stationId" to o.str("stationId"),
                "stationName" to o.str("stationName"), "startTime" to o.str("startTime"), "phone" to station?.str("phone"),
                "actualAmount" to (o.get("chargingAmount")?.asDouble ?: 0.0))
        })
    }
    // a repair's pile, scanned: its gun and station
    routes["GET /app/equipment/report/query/device"] = { call ->
        val (s, p, g) = guns().firstOrNull { it.second.str("pileCode") == call.query["pileCode"] && it.third.str("gunCode") == call.query["gunCode"] }
            ?: throw BackendStandIn.ApiError(404, "设备不存在")
        mapOf("deviceId" to p.str("pileId"), "deviceName" to p.str("pileName"), "deviceNumber" to p.str("pileCode"), "gunCode" to g.str("gunCode"),
            "gunName" to g.str("gunName"), "stationId" to s.str("stationId"), "stationName" to s.str("stationName"))
    }
    // a repair's order: the user's orders of the last three days, newest first, as RepairOrder
    routes["GET /app/equipment/report/query/order"] = { call ->
        val since = LocalDateTime.now().minusDays(3).format(TIME_FORMAT)
        state.getAsJsonArray("orders").map { it.asJsonObject }.filter { it.str("userId") == call.user().str("userId") && it.str("createTime") >= since }
            .sortedByDescending { it.str("createTime") }.map { o ->
                val gun = guns().firstOrNull { it.third.str("gunCode") == o.str("gunCode") }
                val amount = o.get("chargingAmount")?.asDouble ?: 0.0
                val paid = o.get("paid")?.asBoolean == true
                mapOf("actualAmount" to (o.get("payAmount")?.asDouble ?: amount), "businessType" to (o.get("type")?.asInt ?: 1), "gunCode" to o.str("gunCode"),
                    "gunName" to gun?.third?.str("gunName").orEmpty(), "orderCode" to o.str("orderCode"), "originalAmount" to amount,
                    "pileCode" to o.str("pileCode"), "pileName" to gun?.second?.str("pileName").orEmpty(), "promotionAmount" to (o.get("couponAmount")?.asDouble ?: 0.0),
                    "startTime" to o.str("startTime"), "stationId" to o.str("stationId"), "stationName" to o.str("stationName"),
                    "status" to if (o.get("ongoing")?.asBoolean == true) 1 else 2, "paymentStatusFlag" to paid, "mainOrderCode" to o.str("mainOrderCode"),
                    "settleStatus" to if (paid) 3 else 0, "orderAmount" to amount, "test" to (o.get("testFlag")?.asBoolean == true),
                    "advanceAmount" to (o.get("advanceAmount")?.asDouble ?: 0.0))
            }
    }
    // a picture for the avatar, feedback, complaints, talks, evaluations and repairs: kept in the state, served at its URL
    routes["POST /app/attachment/temp/upload"] = { call ->
        call.user()
        val id = UUID.randomUUID().toString()
        keepUpload(id, call)
        listOf(mapOf("id" to id, "attachmentId" to id, "originalName" to "$id.jpg", "relativePath" to "$id.jpg",
            "attachmentUrl" to "http://$hostPort/app/member/personal/center/logo/$id"))
    }
    routes["GET /app/member/personal/center/logo/*"] = { call ->
        state.getAsJsonObject("uploads")?.get(call.path.substringAfterLast('/'))?.let { Base64.getDecoder().decode(it.asString) }
            ?: throw BackendStandIn.ApiError(404, "文件不存在")
    }
}

internal fun BackendStandIn.guns() = state.getAsJsonArray("stations").map { it.asJsonObject }.flatMap { s ->
    s.getAsJsonArray("piles").map { it.asJsonObject }.flatMap { p -> p.getAsJsonArray("guns").map { Triple(s, p, it.asJsonObject) } }
}

/** A kept feedback or complaint by the list's id ("feedbacks0", "complaints1"). */
private fun kept(call: BackendStandIn.Call, id: String): JsonObject {
    val name = id.trimEnd { it.isDigit() }
    return call.user().getAsJsonArray(name)?.elementAtOrNull(id.removePrefix(name).toIntOrNull() ?: -1)?.asJsonObject
        ?: throw BackendStandIn.ApiError(404, "记录不存在")
}

private fun keep(call: BackendStandIn.Call, name: String) {
    val user = call.user()
    (user.getAsJsonArray(name) ?: JsonArray().also { user.add(name, it) }).add(call.json)
}
