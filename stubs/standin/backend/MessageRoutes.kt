// Stand-in for the app's backend REST server: the message centre's paths (the user's messages, one page at a
// time, each with the link its screen opens, and marking them all read) and the home's news contents (a content's
// detail, and the user's reads, likes and shares of it), computed from the user's messages and the contents in the state.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.backend.BackendStandIn.Companion.array
import standin.backend.BackendStandIn.Companion.bool
import standin.backend.BackendStandIn.Companion.str

internal fun BackendStandIn.addMessageRoutes() {
    routes["GET /app/system/message/content"] = { call ->
        val size = call.int("size", 10).coerceAtLeast(1)
        // MessageContent: bmStatus 2 unread, 1 read; bmUrl is the query MsgCenterActivity reads: the message's link
        // (businessType and its parameters, url last as the screen takes all after it), or an order's (businessType 1)
        call.user().getAsJsonArray("messages").map { it.asJsonObject }.drop(call.int("page", 0) * size).take(size).map { m ->
            val link = m.getAsJsonObject("link")?.entrySet()?.sortedBy { it.key == "url" }?.map { "${it.key}=${it.value.asString}" }
                ?: m.str("orderCode").takeIf { it.isNotEmpty() }?.let { listOf("businessType=1", "orderCode=$it") }
            mapOf("bmTitle" to m.str("title"), "bmContent" to m.str("content").ifEmpty { m.str("title") },
                "bmPrompt" to null, "bmSendTime" to m.str("sendTime"), "bmStatus" to if (m.bool("read")) 1 else 2,
                "bmUrl" to (link?.joinToString("&", "?") ?: ""))
        }
    }
    routes["GET /app/system/message/allread"] = { call ->
        call.user().getAsJsonArray("messages").forEach { it.asJsonObject.addProperty("read", true) }
        "成功"
    }
    // A content's page (WebContents, in the park-style wrapper): its link is remarkOne; userParse 1 when the user likes it.
    routes["GET /app/categoryContent/detailById"] = { call ->
        val c = content(call.query["id"].orEmpty())
        val category = state.getAsJsonArray("contentCategories").map { it.asJsonObject }.firstOrNull { it.str("id") == c.str("categoryId") }
        val data = JsonObject().apply {
            listOf("activityEndTime", "activityStartTime", "content", "contentCode", "creatorId", "jumpsType", "remarkOne",
                "remarkThree", "remarkTwo", "showEndTime", "showStartTime", "showTimeTip", "sort", "styleType").forEach { addProperty(it, c.str(it)) }
            listOf("id", "categoryId", "headTitle", "subheadTitle").forEach { add(it, c.get(it)) }
            addProperty("able", "1"); addProperty("activityStatus", 0); addProperty("operateAble", 0)
            addProperty("categoryName", category?.str("name").orEmpty())
            add("attachmentVOs", JsonArray()); add("attachmentSmallVOs", JsonArray()); add("showCityList", JsonArray())
            addProperty("userParse", if (c.getAsJsonArray("likes")?.any { it.asString == call.userId } == true) 1 else 0)
        }
        mapOf("data" to data, "code" to 200, "msg" to "成功", "success" to true)
    }
    // AddBasicCategoryContentRO: contentType 1 read (counts it read for the user), 2 like, 3 share, 4 like taken back.
    routes["POST /app/categoryContent/addBasicCategoryContentLog"] = { call ->
        val user = call.user()
        val c = content(call.json.str("contentId"))
        val likes = c.array("likes")
        val read = user.array("readContents")
        when (call.json.get("contentType")?.asInt) {
            1 -> if (read.none { it.asString == c.str("id") }) read.add(c.str("id"))
            2 -> if (likes.none { it.asString == user.str("userId") }) likes.add(user.str("userId"))
            3 -> c.addProperty("shares", (c.get("shares")?.asInt ?: 0) + 1)
            4 -> likes.remove(likes.firstOrNull { it.asString == user.str("userId") })
        }
        mapOf("data" to "成功", "code" to 200, "msg" to "成功", "success" to true)
    }
    // ShareManage: a share of an interactive activity (shareManageId), kept on the user.
    routes["POST /app/categoryContent/addBasicShareManageLog"] = { call ->
        val user = call.user()
        user.array("shareLogs").add(call.json)
        "成功"
    }
}

private fun BackendStandIn.content(id: String): JsonObject =
    state.getAsJsonArray("contents").map { it.asJsonObject }.firstOrNull { it.str("id") == id }
        ?: throw BackendStandIn.ApiError(404, "内容不存在")
