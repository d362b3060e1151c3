// Stand-in for the app's backend REST server: the message centre's paths (the user's messages, one
// page at a time, and marking them all read), computed from the user's messages in the state.
package standin.backend

import standin.backend.BackendStandIn.Companion.bool
import standin.backend.BackendStandIn.Companion.str

internal fun BackendStandIn.addMessageRoutes() {
    routes["GET /app/system/message/content"] = { call ->
        val size = call.int("size", 10).coerceAtLeast(1)
        // MessageContent: bmStatus 2 unread, 1 read; a message about an order links to it (businessType 1)
        call.user().getAsJsonArray("messages").map { it.asJsonObject }.drop(call.int("page", 0) * size).take(size).map { m ->
            mapOf("bmTitle" to m.str("title"), "bmContent" to m.str("content").ifEmpty { m.str("title") },
                "bmPrompt" to null, "bmSendTime" to m.str("sendTime"), "bmStatus" to if (m.bool("read")) 1 else 2,
                "bmUrl" to m.str("orderCode").let { if (it.isEmpty()) "" else "?businessType=1&orderCode=$it" })
        }
    }
    routes["GET /app/system/message/allread"] = { call ->
        call.user().getAsJsonArray("messages").forEach { it.asJsonObject.addProperty("read", true) }
        "成功"
    }
}
